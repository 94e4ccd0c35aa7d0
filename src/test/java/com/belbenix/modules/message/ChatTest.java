/*
 * Tests IM chat between the buyer (uid 1001) and a supplier (uid 2001). The supplier's device is a
 * MINA NioSocketConnector connected to the IM server. It checks in with a token obtained through
 * the app's own login model, and every frame it receives is parsed as a protobuf Chat and queued
 * in supplierInbox, which received() drains. openTalkWithSupplier fixes the order of steps: the
 * supplier comes online and writes while the buyer is offline, then the buyer signs in, IMService
 * is created, the Message tab shows the talk, and ChatActivity opens. openTalkWithSupplier also
 * sets the supplier and talks fields that later steps use. @Before and @After give each test a
 * fresh EventBus and empty chat tables, and take the supplier offline.
 */
package com.belbenix.modules.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenix.JobTestSupport;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.CustomMessageBean;
import com.belbenix.bean.UserBean;
import com.belbenix.db.ChatMessageBean;
import com.belbenix.db.ContactBean;
import com.belbenix.event.ResetLoginEvent;
import com.belbenix.http.MySubscriber;
import com.belbenix.im.IMService;
import com.belbenix.modules.main.MainActivity;
import com.belbenix.modules.product.ProductDetailActivity;
import com.belbenix.modules.splash.SplashActivity;
import com.belbenix.modules.user.model.LoginModelImpl;
import com.belbenix.util.SerMap;
import com.belbenix.util.StringUtils;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import DduIM.DduChat.Chat;
import DduIM.DduChat.Chat.MsgType;
import DduIM.DduChat.ChatMessage;
import DduIM.DduChat.CheckIn;
import stubserver.StubServers;

/** Chat with a supplier over IM. */
public class ChatTest extends JobTestSupport {
    /**
     * Filled on MINA's I/O thread and polled on the test thread, so it has to be a thread-safe
     * queue.
     */
    private final BlockingQueue<Chat> supplierInbox = new LinkedBlockingQueue<>();
    private NioSocketConnector supplierDevice;
    private IoSession supplier;
    private ListView talks;

    /**
     * As a fresh install's first process: EventBus outlives a test's screens in one JVM, so subscribers left by earlier
     * tests (a MessageFragment counts unread messages too) go with a new bus the app registers on again; the local chat
     * store (LitePal, kept by the stand-in for the whole run) starts empty.
     */
    @Before
    public void freshProcess() throws Exception {
        // Clearing the static default instance makes EventBus.getDefault() build a new bus. The
        // app's own subscription was on the old bus, so it is registered again on the new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        EventBus.getDefault().register(app);
        // Contacts and messages from earlier tests would otherwise show up in the Message tab and
        // the chat list.
        DataSupport.deleteAll(ContactBean.class);
        DataSupport.deleteAll(ChatMessageBean.class);
    }

    /** The supplier's device goes offline; the next test's process would not see this one's sticky logout. */
    @After
    public void offline() {
        // supplierDevice is still null when the test never brought the supplier online, as in the
        // stale-token test.
        if (supplierDevice != null) supplierDevice.dispose();
        EventBus.getDefault().removeStickyEvent(ResetLoginEvent.class);
    }

    /** Signs in on another device through the app's own login call; returns the token the server issued there. */
    private static String signInElsewhere(String email, String pwd) throws Exception {
        // A one-element array lets the anonymous subscriber hand back a value. It stays null until
        // a callback fires, which is what waitFor below watches.
        final String[] token = {null};
        new LoginModelImpl(null).login(email, pwd, "", new MySubscriber<UserBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure still ends the wait. The returned text is not a real token, so a later
                // check-in with it fails the assertion in supplierOnline.
                token[0] = "failed: " + e;
            }

            @Override
            public void onNext(UserBean b) {
                token[0] = b.getToken();
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return token[0] != null;
            }
        });
        return token[0];
    }

    /** The supplier (uid 2001) on their own device: a MINA client checked in with its token, keeping what the IM server sends. */
    private IoSession supplierOnline() throws Exception {
        String token = signInElsewhere("supplier@example.com", "supplier123");
        supplierDevice = new NioSocketConnector();
        supplierDevice.setHandler(new IoHandlerAdapter() {
            @Override
            public void messageReceived(IoSession s, Object m) throws Exception {
                supplierInbox.add(Chat.parseFrom(((IoBuffer) m).asInputStream()));
            }
        });
        // awaitUninterruptibly blocks until the connect attempt finishes, so getSession returns
        // the connected session.
        IoSession s = supplierDevice.connect(new InetSocketAddress(servers.imHost, StubServers.IM_PORT)).awaitUninterruptibly().getSession();
        // Check-in has to come first: the server confirms it with a CheckInResponse before the
        // session takes part in chat.
        write(s, Chat.newBuilder().setCmd(MsgType.CheckIn).setIn(CheckIn.newBuilder().setUid("2001").setToken(token)).build());
        assertTrue(received(MsgType.CheckInResponse).getResp().getResult());
        return s;
    }

    private static void write(IoSession s, Chat c) {
        // Each Chat goes out as its raw protobuf bytes in one buffer, and the handler above parses
        // each received buffer as one whole Chat.
        s.write(IoBuffer.wrap(c.toByteArray()));
    }

    private static Chat toBuyer(String text) {
        // A SendMsg addressed to uid 1001, the buyer.
        return Chat.newBuilder().setCmd(MsgType.SendMsg).setCmsg(ChatMessage.newBuilder().setTUid("1001").setText(text)).build();
    }

    /** Waits (running the app's posted work meanwhile) for the next message of this type the supplier's device gets. */
    private Chat received(final MsgType type) throws Exception {
        final Chat[] got = {null};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Messages of other types are polled and dropped. The loop stops at the first
                // match, so anything queued after it stays for the next call. For example, an
                // inbox of [Notification, SendMsgResponse] drained for SendMsgResponse discards
                // the Notification.
                for (Chat c; got[0] == null && (c = supplierInbox.poll()) != null; ) if (c.getCmd() == type) got[0] = c;
                return got[0] != null;
            }
        });
        return got[0];
    }

    /** The system creates the IMService that LoginActivity started. */
    private void imServiceRuns() {
        // Robolectric only records the start, so the service is built from the intent recorded on
        // the application.
        Robolectric.buildService(IMService.class, shadowOf(app).getNextStartedService()).create();
    }

    private static String row(ListView l, int pos, int id) {
        // The adapter builds a fresh row view for the position, so this works whether or not the
        // row is laid out on screen.
        return ((TextView) l.getAdapter().getView(pos, null, l).findViewById(id)).getText().toString();
    }

    private static Callable<Boolean> shows(final ListView l, final int pos, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count check comes first so that row() is never asked for a position the
                // adapter does not have.
                return l.getAdapter().getCount() > pos && text.equals(row(l, pos, id));
            }
        };
    }

    /** The supplier wrote while the buyer was offline; once signed in, the buyer finds the talk in the Message tab and opens it. */
    private ChatActivity openTalkWithSupplier() throws Exception {
        supplier = supplierOnline();
        // The message is sent before the buyer signs in, so the server has to hold it. The
        // SendMsgResponse confirms the server accepted it.
        write(supplier, toBuyer("Hello Anna, our tea offer is ready."));
        received(MsgType.SendMsgResponse);
        loginAsBuyer();
        imServiceRuns();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_message).performClick();
        talks = (ListView) main.findViewById(R.id.lv_message);
        waitFor(shows(talks, 0, R.id.tv_subject, "Hello Anna, our tea offer is ready."));
        assertEquals("Li Wei", row(talks, 0, R.id.tv_name));
        // The click makes MainActivity start ChatActivity; the test then creates that activity
        // from the recorded intent.
        talks.performItemClick(null, 0, 0);
        return start(ChatActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void buyerAndSupplierChat() throws Exception {
        ChatActivity chat = openTalkWithSupplier();
        ((EditText) chat.findViewById(R.id.edt_content)).setText("Please send the price list.");
        chat.findViewById(R.id.tv_send).performClick();
        // The server relays the buyer's message to the supplier as a Notification, carrying the
        // sender's name and a non-empty message id.
        ChatMessage sent = received(MsgType.Notification).getCmsg();
        assertEquals("Please send the price list.", sent.getText());
        assertEquals("Anna Berg", sent.getFUser().getName());
        assertTrue(sent.getMsgId().length() > 0);
        ListView lines = (ListView) chat.findViewById(R.id.lv_chat);
        waitFor(shows(lines, 0, R.id.tv_content, "Please send the price list."));

        write(supplier, toBuyer("Sent to your email."));
        waitFor(shows(lines, 1, R.id.tv_content, "Sent to your email."));
        // The talk list in MainActivity follows the chat too, taking the newest text as its
        // subject and showing an unread count of "1" on the row.
        waitFor(shows(talks, 0, R.id.tv_subject, "Sent to your email."));
        assertEquals("1", row(talks, 0, R.id.tv_unread));
    }

    @Test
    public void buyerSendsPhoto() throws Exception {
        ChatActivity chat = openTalkWithSupplier();
        // With both permissions granted, the camera button proceeds without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.iv_camera).performClick();
        pickPhoto(chat);
        ChatMessage sent = received(MsgType.Notification).getCmsg();
        // A photo message has empty text and an image URL on the file host.
        assertEquals("", sent.getText());
        assertTrue(sent.getImageUrl().startsWith(servers.fileHostUrl));
        chat.onBackPressed();
        // After leaving the chat, the talk's subject shows the placeholder "[photo]" rather than
        // any text.
        waitFor(shows(talks, 0, R.id.tv_subject, "[photo]"));
    }

    /** With no task of the app in front (the person left it), the supplier's message raises a notification; tapped, it starts the app on the talk. */
    @Test
    public void messageInBackgroundNotifiesAndOpensTalk() throws Exception {
        openTalkWithSupplier();
        write(supplier, toBuyer("Are you still interested?"));
        // No running task is set on the ActivityManager shadow in this test, which is what counts
        // as the app being in the background here.
        final ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return nm.getNotification(0) != null;
            }
        });
        Notification n = nm.getNotification(0);
        assertEquals("Li Wei", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Are you still interested?", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification's PendingIntent opens the splash screen; from there the chain runs
        // splash, then MainActivity, then ChatActivity, each built from the intent the previous
        // one started.
        final SplashActivity splash = start(SplashActivity.class, shadowOf(n.contentIntent).getSavedIntent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll advances the main looper by one second so the splash's delayed
                // hand-over can fire.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return shadowOf(splash).peekNextStartedActivity() != null;
            }
        });
        MainActivity main = start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        ChatActivity chat = start(ChatActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(shows((ListView) chat.findViewById(R.id.lv_chat), 0, R.id.tv_content, "Are you still interested?"));
    }

    /** From a product page the chat opens with the product as a card; sent, it travels as JSON in the message url, and a card back opens its page. */
    @Test
    public void buyerSendsProductCard() throws Exception {
        openTalkWithSupplier();
        HashMap<String, Object> pid = new HashMap<>();
        // ProductDetailActivity reads its parameters as a SerMap under the "KEY" extra.
        pid.put("pid", "401");
        SerMap m = new SerMap();
        m.setMap(pid);
        final ProductDetailActivity page = start(ProductDetailActivity.class, new Intent(app, ProductDetailActivity.class).putExtra("KEY", m));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The chat button is clicked on every poll, because it only leads somewhere once
                // the product details have loaded; polling stops when a start is recorded.
                page.findViewById(R.id.btn_chat).performClick();
                return shadowOf(page).peekNextStartedActivity() != null;
            }
        });
        ChatActivity chat = start(ChatActivity.class, shadowOf(page).getNextStartedActivity());
        ListView lines = (ListView) chat.findViewById(R.id.lv_chat);
        // The chat opens with the product card as row 0, and the send button inside that row sends
        // the card.
        assertEquals("Green Tea Leaves", row(lines, 0, R.id.tv_name));
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.tv_send).performClick();
        // The card travels as JSON in the message's url field and parses back into a
        // CustomMessageBean.
        String card = received(MsgType.Notification).getCmsg().getUrl();
        CustomMessageBean sent = StringUtils.jsonToObj(card, CustomMessageBean.class);
        assertEquals(C.H5_PATH_PRODUCT + "401", sent.getContent().getLink());
        assertEquals("Green Tea Leaves", sent.getContent().getTitle());

        // The supplier sends the same card JSON back. It lands at position 2 of the chat list, and
        // tapping its bubble opens the product page.
        write(supplier, Chat.newBuilder().setCmd(MsgType.SendMsg).setCmsg(ChatMessage.newBuilder().setTUid("1001").setUrl(card)).build());
        waitFor(shows(lines, 2, R.id.tv_name, "Green Tea Leaves"));
        lines.getAdapter().getView(2, null, lines).findViewById(R.id.bubble_layout).performClick();
        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals(C.H5_PATH_PRODUCT + "401", ((SerMap) web.getSerializableExtra("KEY")).getMap().get("urlPath"));
    }

    /** The buyer signed in again on another device, so the token this app checks in with is stale. */
    @Test
    public void checkInWithStaleTokenLogsOut() throws Exception {
        loginAsBuyer();
        // Signing in again issues a new token, so the token the app holds is no longer valid when
        // IMService checks in.
        signInElsewhere(BUYER_EMAIL, BUYER_PASSWORD);
        imServiceRuns();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The rejected check-in has to end the app's login state.
                return !APP.isLogin();
            }
        });
        // Logging out also stops IMService.
        assertEquals(IMService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
