/*
 * Shows the message tab: a system-notification badge plus the IM contact list stored in the local
 * database, both only for logged-in users. The notification count arrives from the presenter into
 * notifySize. Contacts are reread from DBUtils in loadContacts on each resume, each chat event and
 * each count update, and every reload posts MainEvent(3, total) with notifications plus all
 * contacts' unread counts. Incoming chat messages update the stored contact before the reload.
 * Tapping a row opens the chat, and tapping the notification area opens notifications or the login
 * screen.
 */
package com.belbenix.modules.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.MessageNotifyBean;
import com.belbenix.db.ContactBean;
import com.belbenix.db.DBUtils;
import com.belbenix.event.ChatMsgEvent;
import com.belbenix.event.MainEvent;
import com.belbenix.im.IMSendUtils;
import com.belbenix.modules.main.presenter.MessagePresenterImpl;
import com.belbenix.modules.main.view.MessageView;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.message.NotificationActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.LogUtil;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import DduIM.DduChat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息Fragment：通知未读数和IM会话列表
 */
public class MessageFragment extends BaseMvpFragment<MessageView, MessagePresenterImpl> implements MessageView, AdapterView.OnItemClickListener {
    private static final String TAG = "TAG";

    TextView tvNotifySize;
    ListView lvMessage;
    View emptyView;

    private QuickAdapter<ContactBean> adapter;
    private int notifySize;
    /**
     * Times show as two-digit month-day and 24-hour time in the English locale; one instance is
     * shared by all rows.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new QuickAdapter<ContactBean>(getContext(), R.layout.item_list_message) {
            @Override
            protected void convert(BaseAdapterHelper helper, ContactBean item) {
                ImageView ivHead = helper.getView(R.id.iv_head);
                Glide.with(getContext()).load(item.getHeadimg_()).placeholder(R.drawable.placeholder_1_1).into(ivHead);
                helper.setText(R.id.tv_name, item.getName_());
                helper.setText(R.id.tv_subject, item.getSubject_());
                // Timestamps are stored in seconds and multiplied by 1000 for Date; a zero
                // timestamp shows an empty time instead of the epoch.
                helper.setText(R.id.tv_time, item.getTimestamp() == 0 ? "" : format.format(new Date(item.getTimestamp() * 1000)));
                TextView tvUnread = helper.getView(R.id.tv_unread);
                // The unread badge hides at zero, but its text is still set.
                tvUnread.setVisibility(item.getUnReadSize() == 0 ? View.GONE : View.VISIBLE);
                tvUnread.setText(String.valueOf(item.getUnReadSize()));
            }
        };
        lvMessage.setAdapter(adapter);
        // The list shows emptyView by itself whenever the adapter has no rows, which is always the
        // case for guests.
        lvMessage.setEmptyView(emptyView);
        lvMessage.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The count request answers later in onMessageNotifySuccess, which reloads again;
        // loadContacts runs now so the list shows at once with the previous count.
        if (APP.isLogin()) {
            presenter.doGetMessageNotify();
        } else {
            // Guests have no notifications, so the badge hides and the total posted becomes 0.
            notifySize = 0;
        }
        loadContacts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 1 联系人已存库，3 IM断开，5 收到聊天消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatMsgEvent event) {
        if (event.getType() == 5) {
            DduChat.ChatMessage msg = event.getMsg().getCmsg();
            // The contact is looked up by the current user's uid and the sender's uid.
            ContactBean contact = DBUtils.getContactBean(APP.getUid(), msg.getFUser().getUid());
            // The history request runs on its own thread because this handler runs on the main
            // thread.
            if (contact == null) {
                // 新联系人：重新拉取联系人列表，存库后收到类型1再刷新
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        IMSendUtils.getInstance().sendContactHistory();
                    }
                }).start();
                return;
            }
            // The subject preview takes the text if it is non-empty, otherwise "[photo]" when an
            // image url exists, otherwise "[product]".
            contact.setSubject_(!msg.getText().equals("") ? msg.getText() : !msg.getImageUrl().equals("") ? "[photo]" : "[product]");
            // Stored in seconds to match the *1000 conversion used when rows are drawn.
            contact.setTimestamp(System.currentTimeMillis() / 1000);
            contact.setUnReadSize(contact.getUnReadSize() + 1);
            DBUtils.updateContact(APP.getUid(), contact);
        }
        // Every event type, not only 5, ends in a reload.
        loadContacts();
    }

    private void loadContacts() {
        // The total starts from notifySize and adds each loaded contact's unread count: notifySize
        // 2 with contacts at 1 and 3 posts MainEvent(3, 6), while the badge here shows only 2.
        adapter.clear();
        int unread = notifySize;
        if (APP.isLogin()) {
            adapter.addAll(DBUtils.getContacts(APP.getUid()));
            for (int i = 0; i < adapter.getCount(); i++) {
                unread += adapter.getItem(i).getUnReadSize();
            }
        }
        tvNotifySize.setVisibility(notifySize == 0 ? View.GONE : View.VISIBLE);
        tvNotifySize.setText(String.valueOf(notifySize));
        //发送eventbus消息到mainactivity
        EventBus.getDefault().post(new MainEvent(3, unread));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactBean contact = adapter.getItem(position);
        // The read-size update is written to the database before the chat opens, and the row is
        // redrawn from it on the next resume.
        DBUtils.updateContactReadSize(APP.getUid(), contact.getUid_());
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", contact.getUid_());
        map.put("title", contact.getName_());
        // A null head image is sent as an empty string.
        map.put("headImage", contact.getHeadimg_() == null ? "" : contact.getHeadimg_());
        startActivityWithParam(getContext(), ChatActivity.class, map);
    }

    public void onClick(View view) {
        // Opening notifications needs a login; guests are sent to LoginActivity instead.
        if (APP.isLogin()) {
            startActivity(getContext(), NotificationActivity.class);
        } else {
            startActivity(getContext(), LoginActivity.class);
        }
    }

    @Override
    public void onMessageNotifySuccess(MessageNotifyBean result) {
        // Stores the server count, then reloads so the badge and the posted total both include it.
        notifySize = result.getCount();
        loadContacts();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public MessagePresenterImpl initPresenter() {
        return new MessagePresenterImpl(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Failures are only logged; notifySize keeps its last value.
        LogUtil.e(TAG, "MessageFragment ErrorMsg == " + msg);
    }
}
