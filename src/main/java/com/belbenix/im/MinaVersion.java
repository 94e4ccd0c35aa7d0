/*
 * Opens a MINA NIO client connection, sends one ContactHistory request as a protobuf Chat and
 * prints the Chat messages that come back. The constructor connects and blocks until the session
 * exists. sendMessage then writes through the static session field, which every construction
 * overwrites, so the last instance created owns it. The same object is the connector's handler, so
 * all callbacks print to standard output and then defer to the adapter.
 */
package com.belbenix.im;

import DduIM.DduChat;

import java.net.InetSocketAddress;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/*
客户端
 */
public class MinaVersion extends IoHandlerAdapter {
    private IoConnector connector;//客户端连接器
    /**
     * Static, so all instances share it and each constructor call replaces it.
     */
    private static IoSession session;//客户端session

    public MinaVersion() {
        //创建客户端链接器
        connector = new NioSocketConnector();
        connector.setHandler(this);

        //连接到服务器，ip地址是服务器地址
        ConnectFuture connectFuture = connector.connect(new InetSocketAddress("192.168.1.191", 9501));
        // Blocks until the connect attempt finishes, so getSession below returns the resulting
        // session.
        connectFuture.awaitUninterruptibly();
        session = connectFuture.getSession();
        System.out.println("TCP 客户端启动");
    }

    public void sendMessage() {
        // Constructing here connects again and replaces the static session, so the write below
        // goes over this new connection.
        MinaVersion client = new MinaVersion();

        IoBuffer buf = IoBuffer.allocate(200);
        // Auto-expand lets a payload larger than the initial 200 bytes grow the buffer instead of
        // overflowing it.
        buf.setAutoExpand(true);
        buf.setAutoShrink(true);

        DduChat.Chat.Builder builder = DduChat.Chat.newBuilder();
        builder.setCmd(DduChat.Chat.MsgType.ContactHistory);
        DduChat.Chat c = builder.build();
        buf.put(c.toByteArray());

        //注意：这里的flip()方法会改变buf的pos值
        buf.flip();
        // Blocks until the write completes, so disposing the connectors below does not cut it
        // short.
        session.write(buf).awaitUninterruptibly();

        //在这里完成后，说明客户端的异步请求发送已结束，就可以关闭连接
        client.connector.dispose(true);
        // Both the new client's connector and this instance's connector are disposed, and
        // dispose(true) waits for each to finish shutting down.
        connector.dispose(true);
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        //客户端接收消息
        IoBuffer tmp = (IoBuffer) message;
        // Copies the bytes into an array sized to the buffer's limit, then parses a single Chat
        // from it.
        byte[] newBuf = new byte[tmp.limit()];
        tmp.get(newBuf, tmp.position(), tmp.limit());

        DduChat.Chat chat_model = DduChat.Chat.parseFrom(newBuf);
        System.out.println("客户端收到消息" + chat_model.toString());
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        System.out.println("客户端异常");
        super.exceptionCaught(session, cause);
    }

    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        System.out.println("客户端消息发送");
        super.messageSent(session, message);
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        System.out.println("客户端会话关闭");
        super.sessionClosed(session);
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {
        System.out.println("客户端会话创建");
        super.sessionCreated(session);
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
        System.out.println("客户端会话休眠");
        super.sessionIdle(session, status);
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        System.out.println("客户端会话打开");
        super.sessionOpened(session);
    }
}
