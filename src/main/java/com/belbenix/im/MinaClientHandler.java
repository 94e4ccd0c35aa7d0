/*
 * Receives events from a MINA client session, turns each incoming buffer into a protobuf Chat
 * message, and acts on its command type. Incoming bytes pass through the shared APP.message
 * buffer, which is written, flipped, parsed and cleared on every message, so two messages handled
 * at once would mix in it. Results go to the local database through DBUtils, to subscribers
 * through EventBus, to system notifications through MsgUtils, and back to the server through
 * IMSendUtils on new threads. The other callbacks only log after running the adapter's default
 * behaviour.
 */
package com.belbenix.im;

import DduIM.DduChat;

import com.belbenix.app.APP;
import com.belbenix.db.DBUtils;
import com.belbenix.event.ChatMsgEvent;
import com.belbenix.event.MainEvent;
import com.belbenix.event.ResetLoginEvent;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;

import java.util.List;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.greenrobot.eventbus.EventBus;

/*
客户端IoHandlerAdapter
 */
public class MinaClientHandler extends IoHandlerAdapter {

    public MinaClientHandler() {
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        super.exceptionCaught(session, cause);
        LogUtil.e("IM_TAG", "客户端发生异常" + cause.getMessage());
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        super.messageReceived(session, message);
        //客户端接收消息
        IoBuffer tmp_rec = (IoBuffer) message;
        //tmp_rec可在bug时候断点看看！
        LogUtil.e("IM_TAG", "tmp_rec capacity = " + tmp_rec.capacity());

        // Copies the remaining bytes of the received buffer into APP.message at its current
        // position; the clear below leaves that position at zero, so each message starts at the
        // front.
        APP.message.put(tmp_rec.buf());

        LogUtil.e("IM_TAG", "message capacity = " + APP.message.capacity());

        // Flipping sets the limit to the end of the written bytes and the position to zero, so the
        // stream below reads exactly the received payload and not the unused space after it.
        APP.message.flip();

        LogUtil.e("IM_TAG", "message flip capacity = " + APP.message.capacity());

        // The whole flipped content is parsed as one Chat, so one received buffer is expected to
        // hold exactly one encoded message.
        DduChat.Chat chat_model = DduChat.Chat.parseFrom(APP.message.asInputStream());

        // Clearing resets the position to zero and the limit to the capacity for the next message;
        // without it the next put would append after this payload.
        APP.message.clear();

        LogUtil.e("IM_TAG", "message chat_model capacity = " + APP.message.capacity());

        LogUtil.e("IM_TAG", "客户端收到DduChat消息==" + chat_model.toString());

        DduChat.Chat.MsgType msgType = chat_model.getCmd();

        LogUtil.e("IM_TAG", "客户端收到消息类型==" + chat_model.getCmd());

        if (msgType == DduChat.Chat.MsgType.CheckInResponse) {
            // A successful check-in posts a MainEvent and, for a logged-in user, requests the
            // contact list on a fresh thread, so the send runs outside this I/O callback.
            if (chat_model.getResp().getResult()) {
                EventBus.getDefault().post(new MainEvent(4, 0));
                LogUtil.e("IM_TAG", "CheckIn Success");
                if (APP.isLogin()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e("IM_TAG", "获取联系人");
                            IMSendUtils.getInstance().sendContactHistory();
                        }
                    }).start();
                }
            } else {
                // A failed check-in with this error code posts a sticky ResetLoginEvent, so a
                // subscriber that registers later still receives it; other failure codes are
                // ignored.
                if (chat_model.getResp().getErrorCode().equals("1001")) {
                    EventBus.getDefault().postSticky(new ResetLoginEvent());
                    LogUtil.e("IM_TAG", "CheckIn Failed判断用户是否是主动退出");
                }
            }
        } else if (msgType == DduChat.Chat.MsgType.ContactHistoryResponse) {
            // Contacts are saved under the current user's uid before the ChatMsgEvent is posted,
            // so subscribers that read the database see the new list.
            List<DduChat.User> alist = chat_model.getContactHistoryList().getUListList();
            DBUtils.saveContacts(APP.getUid(), alist);
            EventBus.getDefault().post(new ChatMsgEvent(chat_model, 1));
        } else if (msgType == DduChat.Chat.MsgType.ChatHistoryResponse) {
            // Chat history, send and heartbeat responses are only logged, and GoAwayResponse takes
            // no action.
            LogUtil.e("IM_TAG", "ChatHistoryResponse==>" + chat_model.getResp());
        } else if (msgType == DduChat.Chat.MsgType.GoAwayResponse) {
        } else if (msgType == DduChat.Chat.MsgType.Notification) {
            LogUtil.e("IM_TAG", "存储推送的消息==>");
            // A pushed message is stored first and then announced; the system notification is
            // shown only when the app is not running.
            DBUtils.saveChatMessageFrom(chat_model.getCmsg());
            LogUtil.w("IM_TAG", "获取推送的消息==>" + chat_model.getCmsg());
            EventBus.getDefault().post(new ChatMsgEvent(chat_model, 5));
            if (UIUtils.isAppRunning()) {
                LogUtil.e("IM_TAG", "已经运行中......");
            } else {
                MsgUtils.sendNotifications(chat_model);
            }
            // The id is copied into a final local so the anonymous Runnable can capture it, and
            // the acknowledgement is sent on its own thread.
            final String msgid = chat_model.getCmsg().getMsgId();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    IMSendUtils.getInstance().sendResponse(msgid);
                }
            }).start();
        } else if (msgType == DduChat.Chat.MsgType.SendMsgResponse) {
            LogUtil.e("IM_TAG", "SendMsgResponse==>" + chat_model.getResp());
        } else if (msgType == DduChat.Chat.MsgType.HeartbeatResponse) {
            LogUtil.e("IM_TAG", "HeartbeatResponse==>" + chat_model.getResp());
        }
    }

    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        super.messageSent(session, message);
        LogUtil.e("IM_TAG", "messageSent");
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
        LogUtil.e("IM_TAG", "sessionClosed");
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
        super.sessionIdle(session, status);
        LogUtil.e("IM_TAG", "sessionIdle");
    }

    @Override
    public void inputClosed(IoSession session) throws Exception {
        super.inputClosed(session);
        LogUtil.e("IM_TAG", "inputClosed");
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {
        super.sessionCreated(session);
        LogUtil.e("IM_TAG", "sessionCreated");
    }
}
