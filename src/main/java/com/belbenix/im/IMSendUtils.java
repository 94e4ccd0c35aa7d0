/*
 * Keeps one MINA socket connection to the chat server and sends protobuf DduChat.Chat commands
 * over it. getInstance creates the connector and registers a listener that retries the connection
 * every five seconds after a session is destroyed. It then connects synchronously, and the
 * resulting static session serves each send method. Builder methods assemble each command type,
 * and the send methods write their serialized bytes. stopIm closes the session and disposes the
 * connector, which also ends the reconnect loop.
 */
package com.belbenix.im;

import DduIM.DduChat;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.listener.OnSendMsgListener;
import com.belbenix.util.LogUtil;

import java.net.InetSocketAddress;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoService;
import org.apache.mina.core.service.IoServiceListener;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class IMSendUtils {
    /**
     * Static and shared; getInstance replaces it with a new connector each time it has to create
     * the instance.
     */
    private static
    IoConnector connector;

    private static IMSendUtils instance;

    /**
     * Written by getInstance and by the reconnect loop, read by every send method, and those
     * methods write only while it is connected.
     */
    private static IoSession session;

    private IMSendUtils(){}

    /**
     * closeOnFlush lets pending writes finish first; disposing the connector makes isDisposing
     * true, which ends the reconnect loop, and clearing instance makes the next getInstance build
     * a new connection.
     */
    public void stopIm() {
        if (session != null) {
            session.closeOnFlush();
        }
        instance = null;
        connector.dispose();
    }

    /**
     * Holds the class lock and blocks until the connect attempt finishes, up to the 10 second
     * timeout, so callers run it off the main thread, as IMService does; once an instance exists
     * it is returned without reconnecting.
     */
    public static synchronized IMSendUtils getInstance(){
        if(instance==null){
            instance = new IMSendUtils();
            LogUtil.e("TAG", "第一次进行初始化--IMSendUtils");
        } else {
            return instance;
        }
        // 创建一个socket连接
        connector = new NioSocketConnector();
        // 创建日志过滤器
        connector.getFilterChain().addLast("logger",new LoggingFilter());
        // 创建消息处理器
        connector.setConnectTimeoutMillis(10000);
        connector.setHandler(new MinaClientHandler());
        // 设置连接地址和端口
        connector.setDefaultRemoteAddress(new InetSocketAddress(C.OUT_MATCH_PATH, C.WEB_MATCH_PORT));
        /**
         * 添加掉线监听处理器
         */
        connector.addListener(new IoListener(){
            @Override
            public void sessionDestroyed(IoSession session) throws Exception {
                super.sessionDestroyed(session);
                // Waits 5 seconds, stops if the connector is being disposed, and otherwise
                // connects again; an exception or a session that is not connected loops for
                // another attempt.
                while (true) {
                    try {
                        Thread.sleep(5000);
                        // Checked after each sleep, so stopIm ends the loop within about five
                        // seconds.
                        if (session.getService().isDisposing()) {
                            break;
                        }
                        ConnectFuture future = connector.connect(new InetSocketAddress(C.OUT_MATCH_PATH, C.WEB_MATCH_PORT));
                        future.awaitUninterruptibly();
                        IMSendUtils.session = future.getSession();
                        if (IMSendUtils.session.isConnected()) {
                            LogUtil.e("TAG","重新连接上之后，要向服务器发送checkin消息");
                            // instance is still set here, so getInstance returns it without
                            // opening another connection, and the check-in resends the uid and
                            // token on the new session.
                            IMSendUtils.getInstance().sendCheckIn();
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        try {
            // 连接服务器端
            ConnectFuture connectFuture = connector.connect();
            connectFuture.awaitUninterruptibly();
            // getSession throws when the connect failed, which lands in the catch below.
            session = connectFuture.getSession();
        } catch (Exception e) {
            LogUtil.e("TAG", "IM服务器异常");
            // The instance is cleared and the connector disposed, yet the object is still
            // returned, so callers get a non-null IMSendUtils whose sends write only if session is
            // connected; the next getInstance tries a fresh connection.
            IMSendUtils created = instance;
            instance = null;
            connector.dispose();
            return created;
        }
        return instance;
    }

    public void sendCheckIn(){
        LogUtil.e("IM_TAG","发送CheckIn操作");
        sendMessage(getCheckInData());
    }

    public void sendContactHistory(){
        LogUtil.e("IM_TAG","发送ContactHistory操作");
        sendMessage(getContactHistoryData());
    }

    public void sendResponse(String msgId){
        LogUtil.e("IM_TAG","发送收到消息后回传操作");
        LogUtil.e("IM_TAG","回传ID=="+msgId);
        sendMessage(getSendRespoenseData(msgId));
    }

    /**
     * Writes only when the session is connected; otherwise it logs and drops the message without
     * telling the caller.
     */
    public void sendMessage(DduChat.Chat data){
        LogUtil.e("IM_TAG","客户端链接开始...");
        if(session!= null && session.isConnected()){
            // The buffer grows past 2048 bytes if needed; flip sets the limit to the bytes written
            // and the position to zero, so the write sends exactly the serialized message, with no
            // length prefix added here.
            IoBuffer buffer = IoBuffer.allocate(2048).setAutoExpand(true);
            buffer.setAutoShrink(true);
            buffer.put(data.toByteArray());
            buffer.flip();

            session.write(buffer);
            LogUtil.e("IM_TAG","写入数据");
            LogUtil.e("IM_TAG","数据内容=="+data.toString());
        }else{
            if (session == null) {
                LogUtil.e("IM_TAG", "session==null");
            }
            if (session != null && (!session.isConnected())) {
                LogUtil.e("IM_TAG", "Session is not Connected");
            }
            LogUtil.e("IM_TAG","写数据失败");
        }
    }

    public void sendChatMsg(String targetUid, String text, String url, String imageUrl, OnSendMsgListener listener){
        LogUtil.e("IM","ChatMessage");
        sendMessageWithListener(getSendMsgData(targetUid ,text, url, imageUrl),listener);
    }

    /**
     * Blocks until the write finishes and reports OnSendSuccess only if it was written; a missing
     * or disconnected session, a failed write or any exception reports OnSendFailed.
     */
    public void sendMessageWithListener(DduChat.Chat data, OnSendMsgListener listener){
        LogUtil.e("IM","客户端链接开始...");
        LogUtil.e("IM", "客户端发送数据===" + data.toString());
        try {
            if (session != null && session.isConnected()) {
                IoBuffer buffer = IoBuffer.allocate(2048).setAutoExpand(true);
                buffer.setAutoShrink(true);
                buffer.put(data.toByteArray());
                buffer.flip();

                WriteFuture writeFuture = session.write(buffer);
                writeFuture.awaitUninterruptibly();
                LogUtil.e("IM", "写入数据");
                if (listener != null) {
                    if (writeFuture.isWritten()) {
                        listener.OnSendSuccess();
                    } else {
                        listener.OnSendFailed();
                    }
                }
            } else {
                if (session == null) {
                    LogUtil.e("IM", "session==null");
                }
                if (session != null && (!session.isConnected())) {
                    LogUtil.e("IM", "Session is not Connected");
                }
                LogUtil.e("IM", "写数据失败");
                if (listener != null) {
                    listener.OnSendFailed();
                }
            }
        }catch (Exception e){
            if(listener!=null){
                listener.OnSendFailed();
            }
            LogUtil.e("IM","客户端链接异常..." + e.getMessage());
        }
        if (session != null){
            session.isConnected();
        }
    }

    //客户端IM主动触发发送checkin命令
    public DduChat.Chat getCheckInData(){
        // Carries the uid and token from APP; sent on first connect and after each reconnect.
        DduChat.Chat.Builder allData = DduChat.Chat.newBuilder();
        allData.setCmd(DduChat.Chat.MsgType.CheckIn);

        DduChat.CheckIn.Builder userData = DduChat.CheckIn.newBuilder();
        userData.setUid(APP.getUid());
        userData.setToken(APP.getToken());
        // 把userData赋值给allData
        allData.setIn(userData.build());
        return allData.build();
    }

    //客户端IM主动触发发送联系人信息命令
    public DduChat.Chat getContactHistoryData(){
        DduChat.Chat.Builder allData = DduChat.Chat.newBuilder();
        allData.setCmd(DduChat.Chat.MsgType.ContactHistory);

        DduChat.ContactHistory.Builder contactData = DduChat.ContactHistory.newBuilder();
        contactData.setUid(APP.getUid());
        // Paging values go as strings: offset "0" and count "500".
        contactData.setStart("0");
        contactData.setNum("500");

        allData.setContactHistory(contactData.build());
        return allData.build();
    }

    //收到消息后的回传数据
    public DduChat.Chat getSendRespoenseData(String msgId){
        DduChat.Chat.Builder allData = DduChat.Chat.newBuilder();
        allData.setCmd(DduChat.Chat.MsgType.NotificationResponse);

        DduChat.Response.Builder responseData = DduChat.Response.newBuilder();
        responseData.setResult(true);
        responseData.setMsgId(msgId);
        // Acknowledges msgId as a success with an empty error code.
        responseData.setErrorCode("");

        allData.setResp(responseData);
        return allData.build();
    }

    public DduChat.Chat getChatHistoryData(String fUid){
        DduChat.Chat.Builder allData = DduChat.Chat.newBuilder();
        allData.setCmd(DduChat.Chat.MsgType.ChatHistory);

        // Same paging shape as the contact history request but scoped to fUid, with count "100".
        DduChat.ChatHistory.Builder chatHistoryData = DduChat.ChatHistory.newBuilder();
        chatHistoryData.setUid(APP.getUid());
        chatHistoryData.setFUid(fUid);
        chatHistoryData.setStart("0");
        chatHistoryData.setNum("100");
        allData.setChatHistory(chatHistoryData.build());
        return allData.build();
    }


    public DduChat.Chat getSendMsgData(String targetUid, String text, String url, String imageUrl){
        DduChat.Chat.Builder allData = DduChat.Chat.newBuilder();
        allData.setCmd(DduChat.Chat.MsgType.SendMsg);

        DduChat.ChatMessage.Builder messageData = DduChat.ChatMessage.newBuilder();
        messageData.setTUid(targetUid);
        messageData.setText(text);
        messageData.setUrl(url);
        messageData.setImageUrl(imageUrl);
        // Seconds since the epoch, so 1,700,000,000,123 ms becomes 1,700,000,000.
        messageData.setTimestamp((int) (System.currentTimeMillis()/1000));
        allData.setCmsg(messageData.build());
        DduChat.Chat data = allData.build();

        LogUtil.e("IM_TAG","IMService发送的信息=="+data.toString());
        return data;
    }

    public void sendHeartBeatMsg() {
        LogUtil.e("IM_TAG", "ChatMessage");
        sendMessage(getHeartBeatMsgData());
    }

    /**
     * No-op IoServiceListener, so the anonymous listener in getInstance needs to override only
     * sessionDestroyed.
     */
    private static class IoListener implements IoServiceListener {

        @Override
        public void serviceActivated(IoService ioService) throws Exception {

        }

        @Override
        public void serviceDeactivated(IoService ioService) throws Exception {

        }

        @Override
        public void serviceIdle(IoService ioService, IdleStatus idleStatus) throws Exception {

        }

        @Override
        public void sessionCreated(IoSession ioSession) throws Exception {

        }

        @Override
        public void sessionClosed(IoSession ioSession) throws Exception {

        }
        @Override
        public void sessionDestroyed(IoSession session) throws Exception { }
    }

    public DduChat.Chat getHeartBeatMsgData(){
        // A heartbeat carries only the command type and no payload.
        DduChat.Chat.Builder chatData = DduChat.Chat.newBuilder();
        chatData.setCmd(DduChat.Chat.MsgType.Heartbeat);
        DduChat.Chat cData = chatData.build();
        return cData;
    }
}
