/*
 * Runs a one-to-one chat screen between the logged-in user and a peer whose id lands in uid by one
 * of three launch paths, chosen by static flags in C. Stored history from DBUtils fills a
 * QuickAdapter that picks each row's layout from the message type. Incoming messages arrive
 * through EventBus on the main thread and are filtered to this peer. Text, product cards and
 * images go out through IMSendUtils off the main thread, and callbacks return via runOnUiThread
 * before touching the adapter. Images flow picker → compressed file → presenter upload →
 * onUploadImageSuccess → IM send.
 */
package com.belbenix.modules.message;

import DduIM.DduChat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.MultiItemTypeSupport;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.ActBean;
import com.belbenix.bean.CustomMessageBean;
import com.belbenix.bean.MessageContentBean;
import com.belbenix.bean.UploadResult;
import com.belbenix.db.ChatMessageBean;
import com.belbenix.db.DBUtils;
import com.belbenix.event.ChatMsgEvent;
import com.belbenix.im.IMSendUtils;
import com.belbenix.im.ThreadPool;
import com.belbenix.listener.OnSendMsgListener;
import com.belbenix.modules.request.PhotoViewPagerActivity;
import com.belbenix.modules.request.presenter.PostPresenterImpl;
import com.belbenix.modules.request.view.PostView;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.BitmapUtils;
import com.belbenix.util.FillContent;
import com.belbenix.util.ImageManager;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.BubbleImageView;
import com.belbenix.widget.CircleTextImageView;
import com.belbenix.widget.TitleBar;
import com.github.library.bubbleview.BubbleLinearLayout;
import com.werb.permissionschecker.PermissionChecker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pickphotoview.PickPhotoView;

/**
 * Implements PostView so the presenter's image-upload result reaches onUploadImageSuccess; the
 * post, inquiry and activity-list callbacks are left empty here.
 */
public class ChatActivity extends BaseMvpActivity<PostView, PostPresenterImpl> implements PostView {

    TitleBar titleBar;
    ListView lvChat;
    EditText edtContent;

    private QuickAdapter<ChatMessageBean> mAdapter;

    /**
     * Peer's user id, set from the launch extras in onCreate; it is the target of every send, the
     * filter for incoming events and half of the history query key.
     */
    private String uid;
    /**
     * Logged-in user's id from APP.getUid(), paired with uid when reading history, updating the
     * contact entry and resetting its read count.
     */
    private String userid;
    private MultiItemTypeSupport<ChatMessageBean> multiItemTypeSupport;
    /**
     * Stored history returned by DBUtils for this pair of ids, appended to the adapter once in
     * initData.
     */
    private List<ChatMessageBean> oldChatMsgs;
    /**
     * Backing list handed to the QuickAdapter; rows are added through mAdapter rather than to this
     * list directly.
     */
    private ArrayList<ChatMessageBean> chatMsgs;
    private String msgContent;
    private InputMethodManager imm;
    private PermissionChecker permissionChecker;
    /**
     * Both permissions are checked together before the picker opens, since the picker can show a
     * camera tile and the compressed upload file is written to external storage.
     */
    private String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private String imageUrl;
    private String title;
    private String headImage;
    private String product_name;
    private String product_id;
    private String prodcut_desc;
    private String product_url;
    private String company_name;
    /**
     * Type 4 preview card shown only locally, after history; it is non-null only on the product
     * launch path, so initData adds it only then.
     */
    private ChatMessageBean productBean;
    /**
     * Type 6 copy that is sent, saved and shown when the preview's send button is pressed; its url
     * field holds the serialized product message.
     */
    private ChatMessageBean sendProductBean;
    private CustomMessageBean messageBean;
    private MessageContentBean contentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Binding has to happen before initView, which configures titleBar.
        ButterKnife.bind(this);

        initView();

        // Static flags select the launch path, and each is cleared as soon as it is read, so a
        // later launch takes the default contact path unless the flag is set again.
        if (C.IsFromWebviewProduct) {
            C.IsFromWebviewProduct = false;

            if (getIntent() != null) {
                // The product path expects userid, product_name, product_id, imageUrl,
                // prodcut_desc and company_name all present, because each value is read with
                // toString without a null check.
                HashMap<String, Object> params = getIntentParams(getIntent().getExtras());
                uid = params.get("userid").toString();
                product_name = params.get("product_name").toString();
                product_id = params.get("product_id").toString();
                imageUrl = params.get("imageUrl").toString();
                prodcut_desc = params.get("prodcut_desc").toString();
                // The detail link is the product id appended to C.H5_PATH_PRODUCT; for id 42 it is
                // that path followed by 42.
                product_url = C.H5_PATH_PRODUCT + product_id;
                company_name = params.get("company_name").toString();

                titleBar.setTitle(company_name);

                // Two beans are built from the same fields: type 4 renders the unsent preview with
                // its send button, type 6 renders the sent card on the own side.
                productBean = new ChatMessageBean();

                productBean.setUserid(APP.getUid());
                productBean.settUid(uid);
                // Own avatar is attached only when both a profile and its head image exist;
                // otherwise the field stays unset.
                if (APP.getUserProfille() != null && APP.getUserProfille().getHeadimg() != null)
                    productBean.setHeadImageTo(APP.getUserProfille().getHeadimg());
                productBean.settName(product_name);
                productBean.setText(prodcut_desc);
                productBean.setImageUrl(imageUrl);
                productBean.setType(4);

                sendProductBean = new ChatMessageBean();
                sendProductBean.setUserid(APP.getUid());
                sendProductBean.settUid(uid);
                if (APP.getUserProfille() != null && APP.getUserProfille().getHeadimg() != null)
                    sendProductBean.setHeadImageTo(APP.getUserProfille().getHeadimg());
                sendProductBean.settName(product_name);
                sendProductBean.setText(prodcut_desc);
                sendProductBean.setImageUrl(imageUrl);
                sendProductBean.setType(6);

                // The outgoing payload is a product message whose content holds image, link and
                // title; received product rows parse these same fields back from JSON.
                messageBean = new CustomMessageBean();
                messageBean.setType("product");
                contentBean = new MessageContentBean();
                contentBean.setImg(imageUrl);
                contentBean.setLink(C.H5_PATH_PRODUCT + product_id);
                contentBean.setTitle(product_name);

                messageBean.setContent(contentBean);
                // The serialized payload rides in url; the send button later passes this string as
                // the argument right after the empty text.
                sendProductBean.setUrl(messageBean.toString());
            }
        } else if (C.IsFromWebviewSupplier) {
            C.IsFromWebviewSupplier = false;

            if (getIntent() != null) {
                HashMap<String, Object> params = getIntentParams(getIntent().getExtras());
                // The supplier path tolerates missing keys: uid and title stay null when absent,
                // and the title bar is only set if a title came in.
                if (params.get("userid") != null) {
                    uid = params.get("userid").toString();
                }
                if (params.get("title") != null) {
                    title = params.get("title").toString();
                    titleBar.setTitle(title);
                }
            }
        } else if (getIntent() != null) {
            // The default path reads the peer id from the id key rather than userid, plus title
            // and the peer avatar used for every received row.
            HashMap<String, Object> params = getIntentParams(getIntent().getExtras());
            uid = params.get("id").toString();
            title = params.get("title").toString();
            headImage = params.get("headImage").toString();

            titleBar.setTitle(title);
        }

        // Set after the branch and before initData so the history query has both ids.
        userid = APP.getUid();

        // initListView must run before initData, which adds rows to mAdapter.
        initListView();
        initData(uid);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Touching the list hides the keyboard; returning false leaves the event to the ListView
        // so scrolling still works.
        lvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Appends stored history in the order DBUtils returns it, then the product preview if present,
     * so the preview sits after history and before any live message.
     */
    private void initData(String uid) {
        oldChatMsgs = DBUtils.getChatMessages(userid, uid);
        mAdapter.addAll(oldChatMsgs);
        if (productBean != null) mAdapter.add(productBean);
        LogUtil.e("IM_TAG", "从数据库查询的消息数据");
    }

    @Override
    public PostPresenterImpl initPresenter() {
        return new PostPresenterImpl(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded because onStart runs on every return to the foreground while unregistering
        // happens only in onDestroy, and EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册本对象
            LogUtil.e("IM_TAG", "ChatActivity 注册 event bus");
        }
    }

    private void initView() {
        // The back icon performs the same exit as onBackPressed: the read-count reset and
        // contact-history request run on a new thread while the activity finishes.
        titleBar.setTitle(R.drawable.back_black, "", "LYCM", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("IM_TAG", "从服务端获取用户列表");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("IM_TAG", "获取联系人");
                        //更新联系人表
                        DBUtils.updateContactReadSize(userid, String.valueOf(uid));
                        IMSendUtils.getInstance().sendContactHistory();
                    }
                }).start();
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);

        // Bound to this activity so its permission request result comes back to
        // onRequestPermissionsResult.
        permissionChecker = new PermissionChecker(this);
    }

    /**
     * event bus 接收聊天消息,只显示当前会话对方发来的消息
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatMsgEvent messageEvent) {
        // Only events of type 5 are handled here; any other type is ignored.
        if (messageEvent.getType() != 5) {
            return;
        }
        DduChat.ChatMessage msg = messageEvent.getMsg().getCmsg();
        // Messages from any sender other than the current peer are dropped; accepted ones are
        // converted by DBUtils.changeToMessage and appended without being saved here.
        if (!msg.getFUser().getUid().equals(uid)) {
            return;
        }
        mAdapter.add(DBUtils.changeToMessage(msg));
    }

    @Override
    public void onStop() {
        // Only logs; the EventBus subscription stays active until onDestroy, so messages still
        // reach the list while the activity is stopped.
        super.onStop();
        LogUtil.e("IM", "注销ChatActivity EventBus");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onStart.
        EventBus.getDefault().unregister(this);
    }

    private void initListView() {
        chatMsgs = new ArrayList<ChatMessageBean>();
        multiItemTypeSupport = new MultiItemTypeSupport<ChatMessageBean>() {

            // 消息类型: 0 文本(收) 1 文本(发) 2 图片(收) 3 图片(发) 4 待发送产品 5 产品(收) 6 产品(发)
            @Override
            public int getLayoutId(int position, ChatMessageBean ChatMessageBean) {
                // Maps the message type to a row layout as listed above; any type outside 0 to 6
                // falls back to the received text layout.
                if (ChatMessageBean.getType() == 0) {
                    return R.layout.item_chat_text_from;
                } else if (ChatMessageBean.getType() == 1) {
                    return R.layout.item_chat_text_to;
                } else if (ChatMessageBean.getType() == 2) {
                    return R.layout.item_chat_image_from;
                } else if (ChatMessageBean.getType() == 3) {
                    return R.layout.item_chat_image_to;
                } else if (ChatMessageBean.getType() == 4) {
                    return R.layout.item_chat_product;
                } else if (ChatMessageBean.getType() == 5) {
                    return R.layout.item_chat_product_from;
                } else if (ChatMessageBean.getType() == 6) {
                    return R.layout.item_chat_product_to;
                } else {
                    return R.layout.item_chat_text_from;
                }
            }


            @Override
            public int getItemViewType(int position, ChatMessageBean ChatMessageBean) {
                if (position == 0)
                    return 1;
                if (position == 1)
                    return 2;
                if (position == 2)
                    return 3;
                if (position == 3)
                    return 4;
                if (position == 4)
                    return 5;
                if (position == 5)
                    return 6;

                return 7;
            }

            @Override
            public int getViewTypeCount() {
                return 7;
            }
        };

        // convert switches on helper.layoutId, the layout chosen by getLayoutId, so each case
        // fills the views of exactly one layout; the avatar views are looked up for every row.
        mAdapter = new QuickAdapter<ChatMessageBean>(this, chatMsgs, multiItemTypeSupport) {
            @Override
            protected void convert(BaseAdapterHelper helper, ChatMessageBean item) {
                CircleTextImageView ivUser = helper.getView(R.id.iv_user);
                CircleImageView ivHead = helper.getView(R.id.iv_user_head);
                switch (helper.layoutId) {
                    case R.layout.item_chat_image_from:
                        // Received rows use the sender name on the message and the peer avatar
                        // from the launch extras, which is null on the product and supplier paths.
                        FillContent.fillUserhead(ivHead, ivUser, item.gettName(), headImage);
                        BubbleImageView ivContent = helper.getView(R.id.iv_content_image);
                        ImageManager.loadCustomeSizeImage(ChatActivity.this, item.getImageUrl(), ivContent);
                        // Tapping opens the full-screen viewer on a one-element list starting at
                        // index 0.
                        ivContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> arrayList = new ArrayList<String>();
                                arrayList.add(item.getImageUrl());
                                HashMap<String, Object> params = new HashMap<String, Object>();
                                params.put("index", 0);
                                params.put("images", arrayList);
                                startActivityWithParam(ChatActivity.this, PhotoViewPagerActivity.class, params);
                            }
                        });
                        break;
                    case R.layout.item_chat_image_to:
                        // Sent rows take name and avatar from the logged-in profile rather than
                        // from the message.
                        FillContent.fillUserhead(ivHead, ivUser, APP.getUserProfille().getName(), APP.getUserProfille().getHeadimg());
                        BubbleImageView ivContent2 = helper.getView(R.id.iv_content_image);

                        // A local file, when set on the bean, is shown in preference to the remote
                        // URL; the viewer opened on tap still uses the URL.
                        if (item.getFile() != null)
                            ImageManager.loadCustomeSizeImageFile(ChatActivity.this, item.getFile(), ivContent2);
                        else
                            ImageManager.loadCustomeSizeImage(ChatActivity.this, item.getImageUrl(), ivContent2);

                        ivContent2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> arrayList = new ArrayList<String>();
                                arrayList.add(item.getImageUrl());
                                HashMap<String, Object> params = new HashMap<String, Object>();
                                params.put("index", 0);
                                params.put("images", arrayList);
                                startActivityWithParam(ChatActivity.this, PhotoViewPagerActivity.class, params);
                            }
                        });
                        break;
                    case R.layout.item_chat_text_from:
                        FillContent.fillUserhead(ivHead, ivUser, item.gettName(), headImage);
                        helper.setText(R.id.tv_content, item.getText());
                        break;
                    case R.layout.item_chat_text_to:
                        FillContent.fillUserhead(ivHead, ivUser, APP.getUserProfille().getName(), APP.getUserProfille().getHeadimg());
                        helper.setText(R.id.tv_content, item.getText());
                        helper.setText(R.id.tv_content, item.getText());
                        break;
                    case R.layout.item_chat_product:
                        // The preview shows image, name and description straight from the bean
                        // fields set in onCreate.
                        ImageView ivImage = helper.getView(R.id.iv_image);
                        Glide.with(ChatActivity.this).load(item.getImageUrl()).placeholder(R.drawable.placeholder_1_1).into(ivImage);
                        helper.setText(R.id.tv_name, item.gettName());
                        helper.setText(R.id.tv_desc, item.getText());
                        // Sending the product saves and shows the type 6 copy and updates the
                        // contact entry only after the send succeeds.
                        helper.getView(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The send runs on its own thread; both callbacks hop back with
                                // runOnUiThread before touching the adapter or showing a toast.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //发送
                                        IMSendUtils.getInstance().sendChatMsg(uid, "", sendProductBean.getUrl(), "", new OnSendMsgListener() {
                                            @Override
                                            public void OnSendSuccess() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The sent card is stored through the bean's own
                                                        // save and appended; the type 4 preview stays in the
                                                        // list, so every press sends and appends another
                                                        // card.
                                                        sendProductBean.save();
                                                        mAdapter.add(sendProductBean);
                                                        //更新联系人表
                                                        DBUtils.updateContact(APP.getUid(), String.valueOf(uid), System.currentTimeMillis() / 1000, "[product]");
                                                    }
                                                });
                                            }

                                            @Override
                                            public void OnSendFailed() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // On failure nothing is stored or shown except the
                                                        // toast.
                                                        ToastUtil.show(ChatActivity.this, "send message failed");
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }).start();
                            }
                        });
                        break;
                    case R.layout.item_chat_product_from:
                        //头像
                        FillContent.fillUserhead(ivHead, ivUser, item.gettName(), headImage);

                        // Received product rows carry the JSON payload in url, parsed on every
                        // bind; its content supplies the image, the title and the link opened on
                        // tap.
                        final CustomMessageBean bean_from = (CustomMessageBean) StringUtils.jsonToObj(item.getUrl(), CustomMessageBean.class);
                        ImageView ivImage_from = helper.getView(R.id.iv_image);
                        Glide.with(ChatActivity.this).load(bean_from.getContent().getImg()).placeholder(R.drawable.placeholder_1_1).into(ivImage_from);
                        TextView tvName_from = helper.getView(R.id.tv_name);
                        tvName_from.setText(bean_from.getContent().getTitle());
                        BubbleLinearLayout bubbleLayoutFrom = helper.getView(R.id.bubble_layout);
                        bubbleLayoutFrom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //打开产品详情
                                HashMap<String, Object> params = new HashMap<String, Object>();
                                params.put("urlPath", bean_from.getContent().getLink());
                                // The detail page opens in CustomWebView with the payload link and
                                // a fixed title.
                                params.put("title", "Topic");
                                startActivityWithParam(ChatActivity.this, CustomWebView.class, params);
                            }
                        });
                        break;
                    case R.layout.item_chat_product_to:
                        //头像
                        FillContent.fillUserhead(ivHead, ivUser, APP.getUserProfille().getName(), APP.getUserProfille().getHeadimg());

                        ImageView ivImage_to = helper.getView(R.id.iv_image);
                        // Sent product rows draw image and name from the bean fields, while the
                        // link is parsed from the JSON in url only when the bubble is tapped.
                        Glide.with(ChatActivity.this).load(item.getImageUrl()).placeholder(R.drawable.placeholder_1_1).into(ivImage_to);
                        helper.setText(R.id.tv_name, item.gettName());
                        BubbleLinearLayout bubbleLayout = helper.getView(R.id.bubble_layout);
                        bubbleLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //打开产品详情
                                CustomMessageBean bean = (CustomMessageBean) StringUtils.jsonToObj(item.getUrl(), CustomMessageBean.class);
                                HashMap<String, Object> params = new HashMap<String, Object>();
                                params.put("urlPath", bean.getContent().getLink());
                                params.put("title", "Topic");
                                startActivityWithParam(ChatActivity.this, CustomWebView.class, params);
                            }
                        });
                        break;

                }
            }
        };
        // From here the list shows rows through mAdapter and its multi-type layouts.
        lvChat.setAdapter(mAdapter);
    }

    @OnClick({R.id.root_view, R.id.iv_camera, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_view:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.iv_camera:
                // Missing either permission triggers a request instead; the picker then opens from
                // onRequestPermissionsResult once all are granted.
                if (permissionChecker.isLackPermissions(PERMISSIONS)) {
                    permissionChecker.requestPermissions();
                } else {
                    startPickPhoto();
                }
                break;
            case R.id.tv_send:
                // Sending needs a logged-in user; otherwise only a toast is shown.
                if (!APP.isLogin()) {
                    ToastUtil.show(this, "please login ...");
                    return;
                }
                // Input is trimmed first, so whitespace such as three spaces becomes empty and
                // nothing is sent.
                msgContent = edtContent.getText().toString().trim();
                if (msgContent.equals("")) {
                    return;
                }

                // Copied to a final local because the callbacks run later, after msgContent may
                // have been overwritten by another press.
                final String content = msgContent;
                final ChatMessageBean bean = new ChatMessageBean();
                bean.setText(msgContent);
                bean.setUserid(APP.getUid());
                bean.settUid(uid);
                // Type 1 selects the sent text layout.
                bean.setType(1);
                if (APP.getUserProfille() != null && APP.getUserProfille().getHeadimg() != null)
                    bean.setHeadImageTo(APP.getUserProfille().getHeadimg());

                // Nothing is added before the send completes, so a failed send leaves no row.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //发送
                        IMSendUtils.getInstance().sendChatMsg(uid, content, "", "", new OnSendMsgListener() {
                            @Override
                            public void OnSendSuccess() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The row is shown, saved and the input cleared only after
                                        // success, so on failure the typed text stays for retry;
                                        // updateContact gets seconds, e.g. 5,500 ms becomes 5.
                                        mAdapter.add(bean);
                                        DBUtils.saveChatMessageTo(bean);
                                        //更新联系人表
                                        DBUtils.updateContact(APP.getUid(), String.valueOf(uid), System.currentTimeMillis() / 1000, content);
                                        edtContent.setText("");
                                    }
                                });

                            }

                            @Override
                            public void OnSendFailed() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Failure only shows a toast and keeps the typed text.
                                        ToastUtil.show(ChatActivity.this, "send message failed");
                                    }
                                });
                            }
                        });

                    }
                }).start();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //取消选中图片不做处理
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // A non-cancelled result with no data is ignored as well.
        if (data == null) {
            return;
        }


        // 选择图片的返回结果
        if (requestCode == PickPhotoView.PICK_PHOTO_DATA) {
            // The picker returns selected paths under this extra; startPickPhoto limits selection
            // to one, so only the first path is used.
            List<String> selectList = (List<String>) data.getSerializableExtra("intent_img_list_select");
            LogUtil.e("TAG", selectList.toString());

            // The first image is compressed with the bounds 480 and 800 and turned into bytes.
            Bitmap bitmap = BitmapUtils.compressImageFromFile(selectList.get(0), 480f, 800f);
            byte[] imgBuff = BitmapUtils.Bitmap2Bytes(bitmap);
            // The file is named from the current milliseconds, e.g. 1234.jpg for 1234 ms, so
            // successive picks get distinct names.
            String filename = System.currentTimeMillis() + ".jpg";
            BitmapUtils.createFileWithByte(imgBuff, filename);
            File file = new File(Environment.getExternalStorageDirectory(), filename);
            // The upload starts only if a file of that name exists in the external storage root;
            // the result comes back through onUploadImageSuccess.
            if (file.exists()) {
                presenter.doUploadImage(file);
            }
        }
    }


    private void startPickPhoto() {

        // Opens the picker for one photo with a camera tile and five columns; the selection
        // returns to onActivityResult under PickPhotoView.PICK_PHOTO_DATA.
        new PickPhotoView.Builder(this)
                .setPickPhotoSize(1)
                .setShowCamera(true)
                .setSpanCount(5)
                .start();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled, and the picker opens only when every requested
        // permission was granted; otherwise nothing happens.
        if (requestCode == 0) {
            // 检测授权结果
            if (permissionChecker.hasAllPermissionsGranted(grantResults)) {
                // 授权成功的逻辑
                startPickPhoto();
            }
        }
    }


    /**
     * No loading indicator is shown while the upload runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Presenter errors are shown as a toast.
        ToastUtil.show(this, msg);
    }

    @Override
    public void onUploadImageSuccess(UploadResult result) {
        // The uploaded URL is sent as the image argument on the shared ThreadPool, and both send
        // callbacks are empty.
        final String imageUrl = result.getUrl();
        ThreadPool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                //发送
                IMSendUtils.getInstance().sendChatMsg(uid, "", "", imageUrl, new OnSendMsgListener() {
                    @Override
                    public void OnSendSuccess() {

                    }

                    @Override
                    public void OnSendFailed() {

                    }
                });

            }
        });

        // Unlike text and product sends, the type 3 row is shown, saved and the contact updated
        // right away, without waiting for the send result.
        ChatMessageBean bean = new ChatMessageBean();
        bean.setImageUrl(result.getUrl());
        bean.setUserid(APP.getUid());
        bean.settUid(uid);
        bean.setType(3);
        if (APP.getUserProfille() != null && APP.getUserProfille().getHeadimg() != null)
            bean.setHeadImageTo(APP.getUserProfille().getHeadimg());

        mAdapter.add(bean);
        DBUtils.saveChatMessageTo(bean);
        //更新联系人表
        DBUtils.updateContact(APP.getUid(), String.valueOf(uid), System.currentTimeMillis() / 1000, "[photo]");
    }

    @Override
    public void onBackPressed() {
        // Mirrors the title bar's back action: the thread below resets the read count for this
        // peer and asks for contact history.
        super.onBackPressed();
        LogUtil.e("IM_TAG", "从服务端获取用户列表");
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("IM_TAG", "获取联系人");
                //更新联系人表
                DBUtils.updateContactReadSize(userid, String.valueOf(uid));
                IMSendUtils.getInstance().sendContactHistory();
            }
        }).start();
        finish();
    }

    /**
     * Post, inquiry and activity-list results are part of PostView but unused on the chat screen.
     */
    @Override
    public void onPostSuccess(Object data) {

    }


    @Override
    public void onPostInquiry(Object data) {

    }

    @Override
    public void onGetActListSuccess(List<ActBean> data) {

    }
}
