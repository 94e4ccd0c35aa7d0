package com.belbenix.event;

import DduIM.DduChat;

/**
 * An IM frame passed on from MinaClientHandler. type 1 联系人列表已存, 3 IM断开 (msg null), 5 收到聊天消息.
 */
public class ChatMsgEvent {
    private DduChat.Chat msg;
    private int type;

    public ChatMsgEvent(DduChat.Chat msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    public DduChat.Chat getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}
