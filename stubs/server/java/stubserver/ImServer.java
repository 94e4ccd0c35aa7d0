// Stand-in for the app company's IM socket server: Apache MINA, bare DduIM.DduChat protobuf frames, port C.WEB_MATCH_PORT.
package stubserver;

import DduIM.DduChat.Chat;
import DduIM.DduChat.Chat.MsgType;
import DduIM.DduChat.ChatMessage;
import DduIM.DduChat.Response;
import DduIM.DduChat.User;
import DduIM.DduChat.UserList;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store.Rec;

final class ImServer extends IoHandlerAdapter {
    private final Store store;
    private final NioSocketAcceptor acceptor = new NioSocketAcceptor();
    private final Map<String, IoSession> online = new HashMap<>();

    ImServer(Store store, int port) throws IOException {
        this.store = store;
        acceptor.setReuseAddress(true);
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new ProtocolEncoderAdapter() {
            @Override
            public void encode(IoSession s, Object m, ProtocolEncoderOutput out) {
                out.write(IoBuffer.wrap(((Chat) m).toByteArray()));
            }
        }, new CumulativeProtocolDecoder() {
            /**
             * The client writes each Chat as bare protobuf bytes. Its fields come in rising number order, so a number not
             * above the one before starts the next Chat; bytes that end inside a field wait for the rest.
             */
            @Override
            protected boolean doDecode(IoSession s, IoBuffer in, ProtocolDecoderOutput out) throws IOException {
                byte[] b = new byte[in.remaining()];
                in.mark();
                in.get(b);
                CodedInputStream c = CodedInputStream.newInstance(b);
                int last = 0, cut = b.length;
                try {
                    for (int at, tag; !c.isAtEnd(); last = tag >>> 3, c.skipField(tag)) {
                        at = c.getTotalBytesRead();
                        if (((tag = c.readTag()) >>> 3) <= last) {
                            cut = at;
                            break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    in.reset();
                    return false;
                }
                in.reset().skip(cut);
                out.write(Chat.parseFrom(CodedInputStream.newInstance(b, 0, cut)));
                return true;
            }
        }));
        acceptor.setHandler(this);
        try {
            acceptor.bind(new InetSocketAddress("127.0.0.1", port));
        } catch (IOException e) {
            acceptor.dispose();
            throw e;
        }
    }

    void stop() {
        acceptor.dispose(true);
    }

    @Override
    public void sessionClosed(IoSession s) {
        synchronized (store) {
            online.values().remove(s);
        }
    }

    /** Check-in with uid and the token the API server issued ("1001" when wrong), heartbeat, messages, contact and chat history. */
    @Override
    public void messageReceived(IoSession s, Object m) {
        Chat c = (Chat) m;
        synchronized (store) {
            String uid = (String) s.getAttribute("uid");
            if (c.getCmd() == MsgType.CheckIn) {
                Rec u = store.one("users", "uid", c.getIn().getUid());
                uid = u != null && !c.getIn().getToken().isEmpty() && u.is("token", c.getIn().getToken()) ? c.getIn().getUid() : null;
                if (uid == null) s.removeAttribute("uid");
                else {
                    s.setAttribute("uid", uid);
                    online.put(uid, s);
                }
            }
            Chat.Builder r = Chat.newBuilder().setResp(Response.newBuilder().setResult(uid != null).setErrorCode(uid != null ? "" : "1001"));
            switch (c.getCmd()) {
                case SendMsg:
                    if (uid == null) break;
                    ChatMessage in = c.getCmsg();
                    Rec x = store.add("im_messages", "msg_id", Store.rec("f_uid", uid, "t_uid", in.getTUid(), "text", in.getText(), "url", in.getUrl(),
                            "image_url", in.getImageUrl(), "timestamp", String.valueOf(in.getTimestamp() != 0 ? in.getTimestamp() : System.currentTimeMillis() / 1000)));
                    r.getRespBuilder().setMsgId(x.s("msg_id"));
                    if (online.containsKey(in.getTUid())) online.get(in.getTUid()).write(Chat.newBuilder().setCmd(MsgType.Notification).setCmsg(message(x)).build());
                    break;
                case NotificationResponse:
                    for (Rec y : store.where("im_messages", "msg_id", c.getResp().getMsgId())) if (y.is("t_uid", uid)) y.put("received", "1");
                    return;
                case ContactHistory:
                    Map<String, Rec> latest = new LinkedHashMap<>();
                    for (Rec y : store.all("im_messages")) {
                        String other = y.is("f_uid", uid) ? y.s("t_uid") : y.is("t_uid", uid) ? y.s("f_uid") : null;
                        if (other == null) continue;
                        latest.remove(other);
                        latest.put(other, y);
                    }
                    List<Rec> talks = new ArrayList<>(latest.values());
                    UserList.Builder ul = UserList.newBuilder();
                    for (int i = talks.size() - 1 - num(c.getContactHistory().getStart(), 0), n = num(c.getContactHistory().getNum(), 500); i >= 0 && n-- > 0; i--) {
                        Rec y = talks.get(i);
                        ul.addUList(user(y.is("f_uid", uid) ? y.s("t_uid") : y.s("f_uid")).setSubject(y.s("text")).setTimestamp(num(y.s("timestamp"), 0)));
                    }
                    r.setContactHistoryList(ul);
                    break;
                case ChatHistory:
                    String f = c.getChatHistory().getFUid();
                    List<Rec> both = new ArrayList<>();
                    for (Rec y : store.all("im_messages")) if (uid != null && (y.is("f_uid", uid) && y.is("t_uid", f) || y.is("f_uid", f) && y.is("t_uid", uid))) both.add(y);
                    for (int i = num(c.getChatHistory().getStart(), 0), n = num(c.getChatHistory().getNum(), 100); i < both.size() && n-- > 0; i++) r.addChatHistoryList(message(both.get(i)));
                    break;
                case CheckIn:
                case Heartbeat:
                    break;
                default:
                    return;
            }
            s.write(r.setCmd(MsgType.forNumber(c.getCmdValue() + 1)).build());
        }
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private User.Builder user(String uid) {
        Rec u = store.one("users", "uid", uid);
        return User.newBuilder().setUid(uid).setName(u == null ? "" : u.s("name")).setHeadimg(u == null ? "" : u.s("headimg"));
    }

    private ChatMessage message(Rec x) {
        return ChatMessage.newBuilder().setMsgId(x.s("msg_id")).setFUser(user(x.s("f_uid"))).setTUid(x.s("t_uid")).setText(x.s("text")).setUrl(x.s("url"))
                .setImageUrl(x.s("image_url")).setTimestamp(num(x.s("timestamp"), 0)).build();
    }
}
