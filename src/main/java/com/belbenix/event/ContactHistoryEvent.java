/*
 * Event wrapping one DduChat.Chat message so receivers can read contact history from it.
 */
package com.belbenix.event;

import DduIM.DduChat;

public class ContactHistoryEvent {
    private DduChat.Chat msg;

    public ContactHistoryEvent(DduChat.Chat msg) {
        this.msg = msg;
    }

    public DduChat.Chat getMsg() {
        return msg;
    }

    public void setMsg(DduChat.Chat msg) {
        this.msg = msg;
    }
}
