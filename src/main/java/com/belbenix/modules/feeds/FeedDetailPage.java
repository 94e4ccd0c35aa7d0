/*
 * Shows one feed post in full: it loads the post by the id in the launching intent, then renders a
 * header for it above a ListView that switches between a likes adapter and a comments adapter
 * through two synced tab bars. getFeedInfo fetches the post and hands off to loadData, which
 * builds the header and tabs and loads likes; the like callback then loads comments, so one
 * request chain fills both lists. The pid and r_uid fields hold the reply target shared by comment
 * taps, EventBus reply events, the send button and keyboard-close handling, with both empty
 * meaning a top-level comment. Likes, comments and deletions go through FeedsBiz, and each success
 * reloads the affected list from page 1 and posts a FeedItemEvent.
 */
package com.belbenix.modules.feeds;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.VideoStartListener;

import com.bumptech.glide.Glide;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.belbenix.R;
import com.belbenix.adapter.CommentAdapter;
import com.belbenix.adapter.FeedPhotoAdapter;
import com.belbenix.adapter.LikeAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.CommentBean;
import com.belbenix.bean.CommentResultBean;
import com.belbenix.bean.FeedsBean;
import com.belbenix.bean.LikedResultBean;
import com.belbenix.biz.FeedsBiz;
import com.belbenix.callbackresult.FeedCommentResult;
import com.belbenix.callbackresult.FeedInfoResult;
import com.belbenix.callbackresult.FeedLikedResult;
import com.belbenix.event.FeedDetailEvent;
import com.belbenix.event.FeedItemEvent;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.listener.NavListViewScrollListener;
import com.belbenix.modules.company.NewCompanyDetailActivity;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.product.ProductDetailActivity;
import com.belbenix.modules.request.PhotoViewPagerActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.ClickUtil;
import com.belbenix.util.Clickable;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.FillContent;
import com.belbenix.util.ImageManager;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.CircleTextImageView;
import com.belbenix.widget.MultiImageViewDetail;
import com.belbenix.widget.stickynavbar.NavBean;
import com.belbenix.widget.stickynavbar.StickNavHostSubject;
import com.belbenix.widget.stickynavbar.StickyNavHost;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as tab listener for both StickyNavHost bars, click handler for the bottom input bar and
 * back button, row listener for the comment adapter, and layout-change listener on the root view,
 * which is how keyboard show and hide are detected.
 */
public class FeedDetailPage extends NewBaseActivity implements StickyNavHost.TabItemClickListener, View.OnClickListener, CommentAdapter.onItemClickListenr, View.OnLayoutChangeListener {

    /**
     * Intent extra keys; newInstance fills only KEY_ID and KEY_TYPE, so a launch through it leaves
     * isNotice at its default of false.
     */
    private static final String KEY_ID = "key_id";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_NOTICE = "key_notice";
    /**
     * Post loaded by getFeedInfo; null until that request succeeds, and the header, tabs, like and
     * send actions all read it afterwards.
     */
    private FeedsBean feedsBean;
    /**
     * feedid and type are read from the launch intent in initData; type "comment" steers the page
     * to the comment tab.
     */
    private String feedid;
    private String type;
    /**
     * Both are filled in initView; keyHeight is the root height change that onLayoutChange treats
     * as the soft keyboard moving.
     */
    private int screenHeight = 0;
    private int keyHeight = 0; // 屏幕高度的1/3

    /**
     * Paging for the like list; every load here resets to page 1 with size 100, so the list holds
     * at most the first 100 likes.
     */
    private int page;
    private int pn;


    /**
     * Paging for the comment list; size is 500 after posting a comment or reply, and 100 after
     * likes load or a comment is deleted.
     */
    private int cPage;
    private int cPn;

    /**
     * Bottom-bar and title views, looked up in initHeader from the activity layout, so they are
     * null until the post has loaded.
     */
    TextView tvTitleContent;
    EditText edtContent;
    ImageView ivLike;
    ImageView ivShare;
    TextView tvSend;
    ImageView ivBack;
    ImageView ivUserHead;
    RelativeLayout bottomLayout;
    RelativeLayout contentRly;
    Button emptyBtn;
    LinearLayout emptyLly;
    private ImageView ivLoading;

    private static final String TAG = "FeedDetailPage";
    private static final int NAV_LENGTH = 2;
    /**
     * Reply target: when either is empty the send button posts a top-level comment, otherwise a
     * reply to comment pid addressed to user r_uid. Set by onItemClick and onMessageEvent, cleared
     * by resetSend and by onLayoutChange when the keyboard closes.
     */
    private String pid;
    private String r_uid;//pid和r_uid永远成对出现

    /**
     * Nav beans keyed by tab type, 1 for likes and 2 for comments; each bean carries its list
     * adapter, its like state, its count and its own saved scroll position.
     */
    private SparseArray<NavBean> mNavs;
    /**
     * These lists are passed to the adapters at construction and again through setData after each
     * reload; the load callbacks clear and refill them in place.
     */
    private List<LikedResultBean> likeDatas;
    private LikeAdapter feedLikeAdapter;
    private List<CommentResultBean> commentDatas;
    private CommentAdapter feedCommentAdapter;

    private NavBean commentNav;
    private NavBean likeNav;

    /**
     * topView is the post header and stickView holds the in-list tab bar, both added to the
     * ListView as headers; stickyNavHostRoot is a second tab bar from the activity layout that
     * starts invisible over the list.
     */
    private View topView;
    private View stickView;
    private StickyNavHost stickyNavHostHead;
    private StickyNavHost stickyNavHostRoot;
    private ListView mListView;
    private LinearLayout topRootView;
    private CircleImageView userHeadContent;
    private CircleTextImageView userTextHeadContent;

    private CircleTextImageView userTextHead;
    private CircleImageView userHead;
    private TextView tvadddu;
    private LinearLayout containerNews;
    private LinearLayout containerEx;
    private TextView tvContent;
    private TextView tvViewMore;
    private TextView tvLocation;
    private TextView tvDate;
    private ImageView ivPhotoImage;
    private ImageView ivExImage;
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvUsername;
    private TextView tvTime;
    /**
     * Image grid for photo posts, shown only when the post has images.
     */
    MultiImageViewDetail photoRcView;
    private LinearLayout containerProduct;
    private RecyclerView prodRcView;
    private TextView tv_min_order;
    private TextView tv_fob_price;
    private TextView tvExViewMore;
    private TextView tvExContent;
    private TextView tvFeedLocation;
    private LinearLayout containerLocation;
    JZVideoPlayerStandard sampleVideo;
    /**
     * Registered with the shared video cache proxy for video posts only, and unregistered in
     * onDestroy.
     */
    private CacheListener cacheListener;


    /**
     * Entry in likeDatas that belongs to the logged-in user, located by removeLike.
     */
    private LikedResultBean currentLike;

    private NavListViewScrollListener scrollListener;
    /**
     * Keeps the tab data and the selected tab of both bars in step.
     */
    private StickNavHostSubject stickNavHostSubject;
    private NavBean currNav;
    /**
     * Counts start from the post's string fields in initHeader and are replaced by the num
     * returned with each list reload.
     */
    private int currentCommentNum;
    private int currentLikeNum;
    /**
     * Set when send is tapped while logged out, so the keyboard closing as LoginActivity opens
     * does not wipe the draft or the reply target.
     */
    private boolean isToLogin;
    /**
     * Share dialog inputs, filled per post kind in initHeader and passed to goToShare by the share
     * button.
     */
    private String imgUrl;
    private String content;
    private String title;
    private String currentUrl;
    private View activityRootView;
    private boolean isNotice;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_page;
    }

    /**
     * Starts this page for a feed id; a type of "comment" opens the comments tab and raises the
     * keyboard once comments load, any other type opens the likes tab.
     */
    public static void newInstance(Context context, String id, String type) {
        Intent intent = new Intent(context, FeedDetailPage.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on each resume so that root height changes, which is how keyboard show and hide
        // appear, reach onLayoutChange.
        activityRootView.addOnLayoutChangeListener(this);
        // EventBus throws when the same subscriber registers twice, so the check lets the activity
        // resume repeatedly; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            LogUtil.e("TAG", "FeedDetailPage 注册 EventBus");
        }
        LogUtil.e("TAG", "FeedDetailPage onResume");
    }

    /**
     * Handles reply and delete requests raised from nested comment rows: getParent indexes
     * commentDatas and getChild indexes that comment's child list, with -1 meaning the top-level
     * comment itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedDetailEvent event) {
        switch (event.getType()) {
            case 1://回复别人的评论
                if (event.getChild() == -1) {
                    showSoftInputFromWindow();
                    // A top-level reply targets the parent comment's own id and author, matching
                    // what onItemClick does for direct taps.
                    pid = commentDatas.get(event.getParent()).getComment_id();
                    r_uid = commentDatas.get(event.getParent()).getUid();
                    edtContent.setHint("Reply " + commentDatas.get(event.getParent()).getName());
                } else {
                    //二级评论的回复
                    showSoftInputFromWindow();
                    // A reply to a child comment takes the child's p_id rather than its own
                    // comment id, while r_uid points at the child's author.
                    CommentBean commentBean = commentDatas.get(event.getParent()).getCommentBeans().get(event.getChild());
                    pid = commentBean.getP_id();
                    r_uid = commentBean.getUid();
                    // The hint names the child's parentUserName when it is set and falls back to
                    // its childUserName otherwise.
                    if (commentDatas.get(event.getParent()).getCommentBeans().get(event.getChild()).getParentUserName() == null) {
                        edtContent.setHint("Reply " + commentDatas.get(event.getParent()).getCommentBeans().get(event.getChild()).getChildUserName());
                    } else {
                        edtContent.setHint("Reply " + commentDatas.get(event.getParent()).getCommentBeans().get(event.getChild()).getParentUserName());
                    }


                }
                break;
            case 2://删除自己的评论
                Log.e("TAG", "点击回复自己");
                // Deletion through this event always targets a child comment; top-level deletions
                // come through onItemClick.
                showDelDialog(commentDatas.get(event.getParent()).getCommentBeans().get(event.getChild()).getComment_id());
                break;
        }

    }


    /**
     * Delayed 100 ms so focus and showSoftInput run after pending layout; the focusable flags are
     * set first because requestFocus does nothing on a view that cannot take focus, and
     * showSoftInput needs the focused view.
     */
    public void showSoftInputFromWindow() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    edtContent.setFocusable(true);
                    edtContent.setFocusableInTouchMode(true);
                    edtContent.requestFocus();
                    imm.showSoftInput(edtContent, 0);
                }
            }
        }, 100);
    }

    @Override
    public void initView() {

        activityRootView = findViewById(R.id.root_layout);
        // Example: a 1920-pixel display gives keyHeight 640, so only a root height change of more
        // than 640 pixels counts as the keyboard opening or closing.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;//阀值设置为屏幕高度的1/3

        ivLoading = (ImageView) findViewById(R.id.iv_frame_loading);
        ivLoading.setVisibility(View.VISIBLE);
        // Started in a post so the AnimationDrawable runs once the view is attached; the spinner
        // is hidden again by getFeedInfo's callbacks and by each successful comment load.
        ivLoading.post(new Runnable() {
            @Override
            public void run() {
                AnimationDrawable drawable = (AnimationDrawable) ivLoading.getDrawable();
                drawable.start();
            }
        });
        mListView = (ListView) findViewById(R.id.list_view);
        stickyNavHostRoot = (StickyNavHost) findViewById(R.id.sticky_nav_layout);//固定在ListView上面的tab栏
        // Kept invisible at first; the in-list copy added below is the bar shown while the header
        // is on screen.
        stickyNavHostRoot.setVisibility(View.INVISIBLE);

        topView = LayoutInflater.from(this).inflate(R.layout.layout_feed_detail_header2, null);
        topRootView = (LinearLayout) topView.findViewById(R.id.top_rootview);

        // Added before the tab bar so the post header sits above it; this order fixes the header
        // positions that STICKY_POSITION_IN_HEADER relies on.
        mListView.addHeaderView(topView);

        stickView = LayoutInflater.from(this).inflate(R.layout.sticky_nav_host_layout, null);

        stickyNavHostHead = (StickyNavHost) stickView.findViewById(R.id.sticky_nav_layout);
        stickyNavHostHead.setVisibility(View.VISIBLE);
        mListView.addHeaderView(stickyNavHostHead);
        // Taken after both headers are added; with these two headers the value is 2, the first
        // adapter row, which onTabItemSelected uses as the lowest position to restore while the
        // overlay bar is visible.
        STICKY_POSITION_IN_HEADER = mListView.getHeaderViewsCount();
        // initData starts the post request; the views bound in initHeader are looked up only after
        // that request succeeds.
        initData();

        // The empty-state button retries by repeating the post request.
        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFeedInfo();
            }
        });
    }

    /**
     * Must run after feedsBean is set, because the like tab's state comes from getIs_liked, and
     * before any onTabItemSelected call, which needs mNavs, stickNavHostSubject and
     * scrollListener.
     */
    private void initNavsView() {
        initNavsData();
        stickyNavHostRoot.setTabItemClickListener(this);
        stickyNavHostHead.setTabItemClickListener(this);

        stickyNavHostRoot.setShowTopLine(false);
        stickNavHostSubject = new StickNavHostSubject();
        stickNavHostSubject.attachObserver(stickyNavHostRoot);
        stickNavHostSubject.attachObserver(stickyNavHostHead);

        // mNavs holds two entries, so index 0 gets the like tab (type 1) and index 1 the comment
        // tab (type 2), fixing the tab order in both bars.
        NavBean[] navBeen = new NavBean[mNavs.size()];
        navBeen[0] = mNavs.get(1);
        navBeen[1] = mNavs.get(2);

        // Is_liked is a string flag; only "1" marks the like tab as liked.
        if (feedsBean.getIs_liked().equals("1")) {
            navBeen[0].setLike(true);
        } else {
            navBeen[0].setLike(false);
        }


        stickNavHostSubject.initTabData(navBeen);
        // The scroll listener receives both bars here and, through setNav in onTabItemSelected,
        // the tab currently shown.
        scrollListener = new NavListViewScrollListener(stickyNavHostRoot, stickyNavHostHead);
        mListView.setOnScrollListener(scrollListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onResume.
        EventBus.getDefault().unregister(this);
        // The cache listener is only created for video posts, hence the null check before
        // unregistering it from the proxy.
        if (cacheListener != null) {
            APP.getProxy(this).unregisterCacheListener(cacheListener);
            cacheListener = null;
        }
    }

    /**
     * Builds fresh empty data lists and adapters; the comment adapter reports row taps to
     * onItemClick, and each bean is stored under its tab type.
     */
    protected void initNavsData() {
        mNavs = new SparseArray<NavBean>(NAV_LENGTH);
        likeDatas = new ArrayList<>();
        feedLikeAdapter = new LikeAdapter(likeDatas, this);
        commentDatas = new ArrayList<>();
        feedCommentAdapter = new CommentAdapter(commentDatas, this);
        feedCommentAdapter.setOnItemClickListenr(this);
        likeNav = new NavBean(1, feedLikeAdapter);
        commentNav = new NavBean(2, feedCommentAdapter);
        mNavs.put(1, likeNav);
        mNavs.put(2, commentNav);
    }

    /**
     * Swaps the ListView adapter to the chosen tab and restores a scroll position. When the
     * overlay bar is visible, the tab's own saved position is used, raised to the first adapter
     * row if it is above it: a saved first item 0 with STICKY_POSITION_IN_HEADER 2 scrolls to
     * position 2, offset by the bar height minus 2 pixels. Otherwise the universal position stored
     * on NavBean is used for either tab.
     */
    @Override
    public void onTabItemSelected(int type) {
        currNav = mNavs.get(type);
        stickNavHostSubject.setSelectedType(type);
        // Only the comment tab shows the input bar here; loadData then makes it visible for
        // whichever tab it opens first.
        if (currNav.type == 2) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        // Static field on NavBean, so the selected type is shared class-wide rather than held per
        // instance.
        NavBean.TYPE_CURRENT = currNav.type;
        scrollListener.setNav(currNav);
        // Setting the adapter resets the list scroll, which is why a position is restored right
        // after.
        mListView.setAdapter(currNav.adapter);
        if (stickyNavHostRoot.getVisibility() == View.VISIBLE) {
            int position = currNav.getFirstVisibleItem() < STICKY_POSITION_IN_HEADER ? STICKY_POSITION_IN_HEADER : currNav.getFirstVisibleItem();
            int topDistance = currNav.getFirstVisibleItem() < STICKY_POSITION_IN_HEADER ? stickyNavHostRoot.getHeight() -
                    2 : currNav.getTopDistance();
            mListView.setSelectionFromTop(position, topDistance);
        } else {
            mListView.setSelectionFromTop(NavBean.firstVisibleItemUniversal, NavBean.topDistanceUniversal);
        }
    }

    /**
     * Like tab action: a post that is already liked is left as is, since only posting a like is
     * reachable from here; logged-out users are sent to login.
     */
    @Override
    public void onLikeItemSelected(int type) {
        //  点赞
        if (APP.isLogin()) {
            if (feedsBean.getIs_liked().equals("0")) {
                postFeedLike(feedsBean.getId());
            }
        } else {
            startActivity(this, LoginActivity.class);
        }
    }

    /**
     * Set once in initView after the headers are added.
     */
    private int STICKY_POSITION_IN_HEADER;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                // Ignores a rapid second tap so one message is not sent twice.
                if (ClickUtil.isFastDoubelClick()) {
                    return;
                }
                final String strEdtContent = edtContent.getText().toString().trim();
                // Text containing Chinese characters is rejected with a toast before any network
                // call.
                if (StringUtils.isContainChinese(strEdtContent)) {
                    ToastUtil.show(this, "Sorry , you have to enter English characters or integer numbers");
                    return;
                }
                // Input that is blank after trimming sends nothing.
                if (!strEdtContent.equals("")) {
                    if (APP.isLogin()) {
                        // Empty pid or r_uid means a new top-level comment; otherwise the text
                        // goes as a reply to the stored target.
                        if (pid.equals("") || r_uid.equals("")) {
                            postFeedComment(feedsBean.getId(), strEdtContent);
                        } else {
                            postFeedCommentReply(feedsBean.getId(), pid, r_uid, strEdtContent);
                        }
                    } else {
                        // Set so that onLayoutChange leaves the draft alone when the keyboard
                        // drops as login opens.
                        isToLogin=true;
                        startActivity(this, LoginActivity.class);
                    }

                }
                break;
            // Tapping the input raises the keyboard and scrolls the comment tab into view.
            case R.id.edt_content:
                showSoftInputFromWindow();
                setTabTop();
                break;
            case R.id.iv_like:
                if (APP.isLogin()) {
                    if (feedsBean.getIs_liked().equals("0")) {
                        postFeedLike(feedsBean.getId());
                    }
                } else {
                    startActivity(this, LoginActivity.class);
                }
                break;
            case R.id.iv_share:
                goToShare(title, content, imgUrl, currentUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 点赞
     */
    private void postFeedLike(String id) {
        // On success the local flag, bar icon and like tab state flip to liked in both bars, the
        // like list reloads from page 1 (which in turn reloads comments), and a FeedItemEvent with
        // code 3 is posted; errors only toast retMsg.
        FeedsBiz.getInstance().postFeedLike(id, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                feedsBean.setIs_liked("1");
                ivLike.setImageLevel(1);
                page = 1;
                pn = 100;
                likeNav.setLike(true);
                stickyNavHostRoot.refreshTabData(likeNav);
                stickyNavHostHead.refreshTabData(likeNav);
                loadLikeData(page, pn);
                //修改FeedFragment
                EventBus.getDefault().post(new FeedItemEvent(3, 0));

            }

            @Override
            public void onError(String retCode, String retMsg, Object result) {
                ToastUtil.show(FeedDetailPage.this, retMsg);
            }
        });
    }

    /**
     * 取消点赞
     */
    private void cancelFeedLike(String id) {
        // Mirror of postFeedLike: clears the liked flag and icon, reloads likes and posts code 4,
        // but does not refresh the like tab state in the bars.
        FeedsBiz.getInstance().delFeedLike(id, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                feedsBean.setIs_liked("0");
                ivLike.setImageLevel(0);
                page = 1;
                pn = 100;
                loadLikeData(page, pn);
                EventBus.getDefault().post(new FeedItemEvent(4, 0));
            }

            @Override
            public void onError(String retCode, String retMsg, Object result) {
                ToastUtil.show(FeedDetailPage.this, retMsg);
            }
        });
    }

    /**
     * Finds the current user's like by uid, skipping placeholder entries whose isEmpty is true,
     * removes it from likeDatas, then hands the adapter a copy without placeholders. If no entry
     * matches, currentLike keeps whatever it held before.
     */
    private void removeLike() {
        for (LikedResultBean like : likeDatas) {
            if (!like.isEmpty()) {
                if (like.getUid().equals(APP.getUid())) {
                    currentLike = like;
                }
            }
        }
        likeDatas.remove(currentLike);
        List<LikedResultBean> listTest = new ArrayList<>();
        for (LikedResultBean like : likeDatas) {
            listTest.add(like);
        }
        for (LikedResultBean like : listTest) {
            if (like.isEmpty()) {
                listTest.remove(like);
            }
        }
        feedLikeAdapter.setData(listTest);
    }

    /**
     * 评论接口
     */
    private void postFeedComment(final String feedId, final String content) {
        // Shows a loading dialog for the request; on success it hides the keyboard, clears the
        // text, reloads comments with size 500 and posts code 5, and on error only toasts retMsg.
        // pid and r_uid are already empty on this path, so they need no reset.
        showLoadingDialog();
        FeedsBiz.getInstance().postFeedComment(feedId, content, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                hideKeyboard();
                edtContent.setText("");
                cPage = 1;
                cPn = 500;
                loadCommentData(cPage, cPn);
                EventBus.getDefault().post(new FeedItemEvent(5, 0));
                dismissLoadingDialog();
                ToastUtil.show(FeedDetailPage.this, "Sent Successfully");
            }

            @Override
            public void onError(String retCode, String retMsg, Object result) {
                ToastUtil.show(FeedDetailPage.this, retMsg);
                dismissLoadingDialog();
            }
        });
    }


    /**
     * 评论回复接口
     */
    private void postFeedCommentReply(String feedId, String pid, String r_uid, String content) {
        // Same flow as postFeedComment, but it ends with resetSend so the hint and reply target go
        // back to a top-level comment.
        showLoadingDialog();
        FeedsBiz.getInstance().postFeedCommentReply(feedId, pid, r_uid, content, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                cPage = 1;
                cPn = 500;
                loadCommentData(cPage, cPn);
                EventBus.getDefault().post(new FeedItemEvent(5, 0));
                dismissLoadingDialog();
                ToastUtil.show(FeedDetailPage.this, "Sent Successfully");
                resetSend();
            }

            @Override
            public void onError(String retCode, String retMsg, Object result) {
                ToastUtil.show(FeedDetailPage.this, retMsg);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Returns the input bar to its default state: no text, the default hint and no reply target,
     * so the next send is a top-level comment.
     */
    private void resetSend() {
        hideKeyboard();
        edtContent.setText("");
        edtContent.setHint("Write a comment...");
        pid = "";
        r_uid = "";
    }

    @Override
    protected void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Acts only when the input method is active and a focused view has a window token; it then
        // hides using the decor view's token rather than the focused view's.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all playback whenever the page leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Hands the share fields prepared in initHeader to the share dialog.
     */
    public void goToShare(String shareTitle, String shareContent, String shareImgUrl, String
            shareUri) {
        LogUtil.e("TAG", "share uri==" + shareUri);
        DialogUtils.showShareDialog(this, shareTitle, shareContent, shareImgUrl, shareUri);
    }

    //--------------------------------------------

    private void initData() {
        // The reply target starts empty so the first send is a top-level comment and the equals
        // checks in onClick have strings to test.
        pid = "";
        r_uid = "";
        if (getIntent() != null) {
            feedid = getIntent().getStringExtra(KEY_ID);
            type = getIntent().getStringExtra(KEY_TYPE);
            isNotice = getIntent().getBooleanExtra(KEY_NOTICE, false);
            LogUtil.e("FeedDetailPage", "传递过来的数据ID==" + feedid);
            getFeedInfo();
        }

    }

    /**
     * On success shows the content and runs loadData. On error the spinner hides; a non-empty
     * retMsg is only toasted and the layouts stay as they were, while an empty message switches to
     * the empty view whose button retries.
     */
    private void getFeedInfo() {
        FeedsBiz.getInstance().getFeedInfo(feedid, new NetworkListener<FeedInfoResult>() {
            @Override
            public void onSuccess(FeedInfoResult feedInfoResult) {
                contentRly.setVisibility(View.VISIBLE);
                emptyLly.setVisibility(View.GONE);
                ivLoading.setVisibility(View.GONE);
                LogUtil.e("TAG", "Feed详情==" + feedInfoResult.getRt().getData());
                // feedsBean must be set before loadData, which does nothing when the response held
                // no data.
                feedsBean = feedInfoResult.getRt().getData();
                loadData();

            }

            @Override
            public void onError(String retCode, String retMsg, FeedInfoResult feedInfoResult) {
                LogUtil.e("TAG", "Feed详情失败==" + retMsg);
                ivLoading.setVisibility(View.GONE);


                if (!TextUtils.isEmpty(retMsg)) {
                    ToastUtil.show(FeedDetailPage.this, retMsg);
                } else {
                    contentRly.setVisibility(View.GONE);
                    emptyLly.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Order matters: initHeader needs feedsBean, initNavsView builds the tabs that
     * onTabItemSelected uses, and the like load needs the like nav to exist for its count.
     */
    private void loadData() {
        if (feedsBean != null) {
            initHeader();
            initNavsView();
            // type is the launch extra; "comment" opens the comment tab and anything else the like
            // tab, with the input bar shown either way.
            if (type.equals("comment")) {
                onTabItemSelected(2);
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                onTabItemSelected(1);
                bottomLayout.setVisibility(View.VISIBLE);
            }

            // The bar icon uses image level 1 for liked and 0 otherwise, the same levels
            // postFeedLike and cancelFeedLike set.
            if (feedsBean.getIs_liked().equals("1")) {
                ivLike.setImageLevel(1);
            } else {
                ivLike.setImageLevel(0);
            }

            // Likes load first; the like callback then loads comments, so both lists fill from
            // this one call.
            page = 1;
            pn = 100;
            loadLikeData(page, pn);
        }

    }


    /**
     * Opens a chat with the product's company admin, passing id, title and avatar through the
     * param map.
     */
    private void gotoCompanyChat() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",feedsBean.getPrd_admin_id());
        params.put("title",feedsBean.getPrd_comp_name());
        params.put("headImage",feedsBean.getPrd_comp_logo());
        startActivityWithParam(this, ChatActivity.class,params);
    }

    /**
     * Opens a chat with the post's author, passing the same three params taken from the media user
     * fields.
     */
    private void gotoUserChat() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",feedsBean.getMedia_user_id());
        params.put("title",feedsBean.getMedia_user_name());
        params.put("headImage",feedsBean.getMedia_user_head());
        startActivityWithParam(this, ChatActivity.class,params);
    }


    /**
     * Binds views and fills the header by post kind: type "1" user posts with media_type "1"
     * images or "2" video, type "2" articles with info_type "1" news or "2" exhibition, and type
     * "3" company products. Bar views come from the activity layout and header views from topView;
     * ids such as iv_user_head exist in both, so the root searched decides which view is filled.
     */
    private void initHeader() {
        tvTitleContent = (TextView) findViewById(R.id.tv_top_title);
        ivUserHead = (ImageView) findViewById(R.id.iv_user_head);
        edtContent = (EditText) findViewById(R.id.edt_content);
        edtContent.setOnClickListener(this);
        // Focusing the input, not only tapping it, scrolls the comment tab up.
        edtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setTabTop();
                }

            }
        });
        ivLike = (ImageView) findViewById(R.id.iv_like);
        ivLike.setOnClickListener(this);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivShare.setOnClickListener(this);
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        userTextHead = (CircleTextImageView) findViewById(R.id.iv_user);
        userHead = (CircleImageView) findViewById(R.id.iv_user_head);

        userTextHeadContent = (CircleTextImageView) topView.findViewById(R.id.iv_user);
        userHeadContent = (CircleImageView) topView.findViewById(R.id.iv_user_head);
        containerNews = (LinearLayout) topView.findViewById(R.id.container_news);
        containerEx = (LinearLayout) topView.findViewById(R.id.container_exhibition);
        containerLocation = (LinearLayout) topView.findViewById(R.id.container_location);
        containerProduct = (LinearLayout) topView.findViewById(R.id.containerProduct);
        tvFeedLocation = (TextView) topView.findViewById(R.id.tv_feed_location);
        tvContent = (TextView) topView.findViewById(R.id.tv_content);
        tvViewMore = (TextView) topView.findViewById(R.id.tv_view_more);
        tvExViewMore = (TextView) topView.findViewById(R.id.tv_ex_view_more);
        tvExContent = (TextView) topView.findViewById(R.id.tv_ex_content);
        tvLocation = (TextView) topView.findViewById(R.id.tv_location);
        tvDate = (TextView) topView.findViewById(R.id.tv_date);
        ivPhotoImage = (ImageView) topView.findViewById(R.id.iv_photo_image);
        ivExImage = (ImageView) topView.findViewById(R.id.iv_ex_image);
        ivImage = (ImageView) topView.findViewById(R.id.iv_image);
        tvTitle = (TextView) topView.findViewById(R.id.tv_title);
        tvUsername = (TextView) topView.findViewById(R.id.tv_username);
        tvTime = (TextView) topView.findViewById(R.id.tv_time);
        photoRcView = (MultiImageViewDetail) topView.findViewById(R.id.photoRcView);
        sampleVideo = (JZVideoPlayerStandard) topView.findViewById(R.id.sampleVideo);
        tvadddu = (TextView) topView.findViewById(R.id.tv_addud);

        tv_min_order = (TextView) topView.findViewById(R.id.tv_min_order);
        tv_fob_price = (TextView) topView.findViewById(R.id.tv_fob_price);
        prodRcView = (RecyclerView) topView.findViewById(R.id.prodRcView);

        if (feedsBean.getType().equals("1") && feedsBean.getMedia_type().equals("1")) {
            //用户发布-图片
            ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivUserHead);

            // The bar title shows the author name through StringUtils.captureName.
            tvTitleContent.setText(StringUtils.captureName(feedsBean.getMedia_user_name()));

            // A null or empty description hides the title and falls back to a generic share title.
            if (feedsBean.getMedia_desc() == null || feedsBean.getMedia_desc().equals("")) {
                tvTitle.setVisibility(View.GONE);
                title = "Photo Share";
                content = "From : " + feedsBean.getMedia_user_name();
            } else {
                tvTitle.setText(feedsBean.getMedia_desc());
                title = feedsBean.getMedia_desc();
                content = "From : " + feedsBean.getMedia_user_name();
            }
            // Share image is the first post image, or the author's avatar when there are no
            // images.
            if (feedsBean.getMedia_imgs() == null || feedsBean.getMedia_imgs().size() <= 0) {
                imgUrl = feedsBean.getMedia_user_head();
            } else {
                imgUrl = feedsBean.getMedia_imgs().get(0);
            }

            // Share link is the H5 feed path with the post id appended.
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();

            if (feedsBean.getMedia_lbs_name() == null || feedsBean.getMedia_lbs_name().equals("")) {
                containerLocation.setVisibility(View.GONE);
            } else {
                containerLocation.setVisibility(View.VISIBLE);
                tvFeedLocation.setText(feedsBean.getMedia_lbs_name());
            }

            if (feedsBean.getIs_addud().equals("0")) {//是否为广告1是0否
                tvadddu.setVisibility(View.GONE);
            } else {
                tvadddu.setVisibility(View.VISIBLE);
                // An ad with a non-empty link type makes the title tappable, opening the target
                // chosen in gotoAdDetail.
                if (!feedsBean.getLink_type().equals("")){
                    tvTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoAdDetail(feedsBean.getLink_type(), feedsBean.getLink_info());
                        }
                    });
                }
            }
            // Both avatar pairs, in the header and in the bar, get the same name and head image.
            FillContent.fillUserhead(userHeadContent, userTextHeadContent, feedsBean
                    .getMedia_user_name(), feedsBean
                    .getMedia_user_head());
            FillContent.fillUserhead(userHead, userTextHead, feedsBean
                    .getMedia_user_name(), feedsBean
                    .getMedia_user_head());
            tvUsername.setText(StringUtils.captureName(feedsBean.getMedia_user_name()));

            userHeadContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoUserChat();
                }
            });

            userTextHeadContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoUserChat();
                    
                }
            });

            userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoUserChat();
                }
            });

            userTextHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoUserChat();
                }
            });



            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                photoRcView.setVisibility(View.VISIBLE);
                // setTabTop measures the header, so when the page was opened for comments it runs
                // again once the images have loaded.
                photoRcView.setList(feedsBean.getMedia_imgs(), new MultiImageViewDetail.OnLoadFinishListener() {
                    @Override
                    public void onFinish() {
                        if (type.equals("comment")) {
                            setTabTop();
                        }

                    }
                });
                // Tapping an image opens the photo viewer at that index over the full image list.
                photoRcView.setOnItemClickListener(new MultiImageViewDetail.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("index", position);
                        params.put("images", feedsBean.getMedia_imgs());
                        startActivityWithParam(FeedDetailPage.this, PhotoViewPagerActivity.class, params);
                    }
                });
            } else {
                photoRcView.setVisibility(View.GONE);
            }

        } else if (feedsBean.getType().equals("1") && feedsBean.getMedia_type().equals("2")) {
            //用户发布 - 视频
            if (!this.isFinishing()) {
                ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivUserHead);
            }
            tvTitleContent.setText(StringUtils.captureName(feedsBean.getMedia_user_name()));
            photoRcView.setVisibility(View.GONE);
            if (feedsBean.getMedia_desc() == null || feedsBean.getMedia_desc().equals("")) {
                tvTitle.setVisibility(View.GONE);
                title = "Video Share";
                content = "From : " + feedsBean.getMedia_user_name();
            } else {
                tvTitle.setText(feedsBean.getMedia_desc());
                title = feedsBean.getMedia_desc();
                content = "From : " + feedsBean.getMedia_user_name();
            }

            if (feedsBean.getMedia_imgs() == null || feedsBean.getMedia_imgs().size() <= 0) {
                imgUrl = feedsBean.getMedia_user_head();
            } else {
                imgUrl = feedsBean.getMedia_imgs().get(0);
            }
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();

            // The player is shown only for video posts; the image grid is hidden in this branch.
            sampleVideo.setVisibility(View.VISIBLE);
            if (feedsBean.getMedia_lbs_name() == null || feedsBean.getMedia_lbs_name().equals("")) {
                containerLocation.setVisibility(View.GONE);
            } else {
                containerLocation.setVisibility(View.VISIBLE);
                tvFeedLocation.setText(feedsBean.getMedia_lbs_name());
            }

            // Playback goes through the local cache proxy: the listener is registered for the
            // original URL and the player is set up with the proxy URL from getProxyUrl.
            String videoUrl = feedsBean.getMedia_video_url();
            String coverUrl = "";
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                coverUrl = feedsBean.getMedia_imgs().get(0);
            }
            LogUtil.e("TAG", "视频地址==" + videoUrl);
            LogUtil.e("TAG", "视频封面地址==" + coverUrl);

            HttpProxyCacheServer proxy = APP.getProxy(this);
            cacheListener = new CacheListener() {
                @Override
                public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                }
            };
            proxy.registerCacheListener(cacheListener, videoUrl);
            String proxyUrl = proxy.getProxyUrl(videoUrl);
            sampleVideo.setUp(proxyUrl, 0, "");
            // A network dialog is shown each time playback starts.
            sampleVideo.setStartListener(new VideoStartListener() {
                @Override
                public void onStartVideo() {
                    DialogUtils.showNetWorkDialog(FeedDetailPage.this);
                }

                @Override
                public void onPlayVideo() {
                }
            });

            // The cover is the first post image, or an empty URL when there are none.
            Glide.with(this).load(coverUrl).into(sampleVideo.thumbImageView);
            sampleVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (feedsBean.getIs_addud().equals("0")) {
                tvadddu.setVisibility(View.GONE);
            } else {
                tvadddu.setVisibility(View.VISIBLE);
            }
            FillContent.fillUserhead(userHeadContent, userTextHeadContent, feedsBean
                    .getMedia_user_name(), feedsBean
                    .getMedia_user_head());
            FillContent.fillUserhead(userHead, userTextHead, feedsBean
                    .getMedia_user_name(), feedsBean
                    .getMedia_user_head());


            userHeadContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoUserChat();
                }
            });

            userTextHeadContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoUserChat();
                }
            });

            userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoUserChat();
                }
            });

            userTextHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoUserChat();
                }
            });
            tvUsername.setText(StringUtils.captureName(feedsBean.getMedia_user_name()));
        } else if (feedsBean.getType().equals("2") && feedsBean.getInfo_type().equals("1")) {
            //资讯 -- 正常资讯
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_news, ivUserHead);
            // Article posts use a fixed title and a local icon instead of an author.
            tvTitleContent.setText("Fresh Focus");
            photoRcView.setVisibility(View.GONE);
            containerLocation.setVisibility(View.GONE);
            containerNews.setVisibility(View.VISIBLE);
            tvTitle.setText(feedsBean.getInfo_title());
            content = "From portal.example";
            // The intro is rendered with a clickable part that opens the article URL in
            // CustomWebView; LinkMovementMethod is set right after because a clickable span
            // receives taps only with it.
            tvContent.setText(StringUtils
                    .fillFeedText(feedsBean.getInfo_intro(), new Clickable(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, Object> params = new HashMap<>();
                            LogUtil.e("TAG", "资讯地址==" + feedsBean.getInfo_url());
                            params.put("urlPath", feedsBean.getInfo_url());
                            params.put("title", feedsBean.getInfo_title());
                            params.put("content", feedsBean.getInfo_intro());
                            params.put("imageUrl", feedsBean.getInfo_img());
                            startActivityWithParam(FeedDetailPage.this, CustomWebView.class, params);
                        }
                    })));
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            title = feedsBean.getInfo_title();
            imgUrl = feedsBean.getInfo_img();
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();

            if (feedsBean.getIs_addud().equals("0")) {
                tvadddu.setVisibility(View.GONE);
            } else {
                tvadddu.setVisibility(View.VISIBLE);
            }

            userHeadContent.setVisibility(View.VISIBLE);
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_news, userHeadContent);

            userHead.setVisibility(View.VISIBLE);
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_news, userHead);
            tvUsername.setText("Fresh Focus");

            // Tapping the article image opens the photo viewer on a one-item list.
            ImageManager.loadSizeImageFileByPercent(this, feedsBean.getInfo_img(), ivImage);

            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> mImages = new ArrayList<>();
                    mImages.add(feedsBean.getInfo_img());
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("index", 0);
                    params.put("images", mImages);
                    startActivityWithParam(FeedDetailPage.this, PhotoViewPagerActivity.class, params);
                }
            });

        } else if (feedsBean.getType().equals("2") && feedsBean.getInfo_type().equals("2")) {
            //资讯 -- 展会资讯
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_exhibition, ivUserHead);
            tvTitleContent.setText("Exhibition");
            photoRcView.setVisibility(View.GONE);
            containerLocation.setVisibility(View.GONE);
            content = "From portal.example";
            // Same clickable intro as the news branch, shown in the exhibition container together
            // with the place and date fields.
            tvExContent.setText(StringUtils.fillFeedText(feedsBean.getInfo_intro(),
                    new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, Object> params = new HashMap<>();
                    LogUtil.e("TAG", "资讯地址==" + feedsBean.getInfo_url());
                    params.put("urlPath", feedsBean.getInfo_url());
                    params.put("title", feedsBean.getInfo_title());
                    params.put("content", feedsBean.getInfo_intro());
                    params.put("imageUrl", feedsBean.getInfo_img());
                    startActivityWithParam(FeedDetailPage.this, CustomWebView.class, params);
                }
            })));
            tvExContent.setMovementMethod(LinkMovementMethod.getInstance());
            containerEx.setVisibility(View.VISIBLE);
            tvTitle.setText(feedsBean.getInfo_title());
            tvLocation.setText(feedsBean.getInfo_exh_place());
            tvDate.setText(feedsBean.getInfo_exh_date());
            title = feedsBean.getInfo_title();
            imgUrl = feedsBean.getInfo_img();
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();

            if (feedsBean.getIs_addud().equals("0")) {
                tvadddu.setVisibility(View.GONE);
            } else {
                tvadddu.setVisibility(View.VISIBLE);
            }

            userHeadContent.setVisibility(View.VISIBLE);
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_exhibition, userHeadContent);

            userHead.setVisibility(View.VISIBLE);
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_exhibition, userHead);
            tvUsername.setText("Exhibition");


            ImageManager.loadSizeImageFileByPercent(this, feedsBean.getInfo_img(), ivExImage);

            ivExImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> mImages = new ArrayList<>();
                    mImages.add(feedsBean.getInfo_img());
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("index", 0);
                    params.put("images", mImages);
                    startActivityWithParam(FeedDetailPage.this, PhotoViewPagerActivity.class, params);
                }
            });


        } else if (feedsBean.getType().equals("3")) {
            //公司发布
            tvTitleContent.setText(StringUtils.captureName(feedsBean.getPrd_comp_name()));

            // Product posts show minimum order and FOB price as labelled text.
            containerProduct.setVisibility(View.VISIBLE);
            tv_min_order.setText("Min. Order：" + feedsBean.getPrd_min_order());
            tv_fob_price.setText("FOB Price：" + feedsBean.getPrd_fob());
            // Product images go into a three-column grid with nested scrolling turned off inside
            // the list; without images the grid gets an adapter over an empty list.
            if (feedsBean.getPrd_imgs() != null && feedsBean.getPrd_imgs().size() > 0) {
                GridLayoutManager gridLayout = new GridLayoutManager(UIUtils.getContext(), 3);
                prodRcView.setLayoutManager(gridLayout);
                prodRcView.setNestedScrollingEnabled(false);
                FeedPhotoAdapter productPhotoAdapter = new FeedPhotoAdapter(UIUtils.getContext(), feedsBean.getPrd_imgs());
                prodRcView.setAdapter(productPhotoAdapter);
                productPhotoAdapter.setOnItemClickListenr(new FeedPhotoAdapter.onItemClickListenr() {
                    @Override
                    public void onItemClick(int position) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("index", position);
                        params.put("images", feedsBean.getPrd_imgs());
                        startActivityWithParam(FeedDetailPage.this, PhotoViewPagerActivity.class, params);
                    }
                });
            } else {
                List<String> mImgList = new ArrayList<>();
                FeedPhotoAdapter productPhotoAdapter = new FeedPhotoAdapter(UIUtils.getContext(), mImgList);
                prodRcView.setAdapter(productPhotoAdapter);
            }

            if (feedsBean.getIs_addud().equals("0")) {
                tvadddu.setVisibility(View.GONE);
            } else {
                tvadddu.setVisibility(View.VISIBLE);
            }
            FillContent.fillUserhead(userHeadContent, userTextHeadContent, feedsBean
                    .getPrd_comp_name(), feedsBean
                    .getPrd_comp_logo());
            FillContent.fillUserhead(userHead, userTextHead, feedsBean
                    .getPrd_comp_name(), feedsBean
                    .getPrd_comp_logo());

            // In product posts every avatar opens a chat with the company rather than a user.
            userHeadContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoCompanyChat();
                }
            });

            userTextHeadContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoCompanyChat();
                }
            });

            userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoCompanyChat();
                }
            });

            userTextHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoCompanyChat();
                }
            });

            containerLocation.setVisibility(View.GONE);
            tvUsername.setText(StringUtils.captureName(feedsBean.getPrd_comp_name()));
            // A null or empty product title hides the title view.
            if (feedsBean.getPrd_title() == null || feedsBean.getPrd_title().equals("")) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(feedsBean.getPrd_title());
            }
        }
        // Push time is shown for every post kind.
        tvTime.setText(feedsBean.getPush_time());


        // Initial counts are parsed from the post's string fields, and Integer.valueOf throws
        // NumberFormatException on non-numeric text; the list loads later overwrite both with the
        // server's num.
        currentCommentNum = Integer.valueOf(feedsBean.getComment_num());

        currentLikeNum = Integer.valueOf(feedsBean.getLike_num());

    }

    /**
     * Routes an ad by link type: t_web opens linkInfo in CustomWebView, t_i_prod opens the product
     * page with linkInfo as pid, t_i_comp opens the company page by linkInfo, t_i_rfq opens the
     * request page; any other type does nothing.
     */
    private void gotoAdDetail(String linkType, String linkInfo) {
        if (linkType.equals("t_web")) {
            HashMap<String, Object> params = new HashMap<>();
            LogUtil.e("TAG", "广告地址==" + linkInfo);
            params.put("urlPath", linkInfo);
            params.put("title", feedsBean.getMedia_desc());
            params.put("content", feedsBean.getMedia_desc());
            params.put("imageUrl", feedsBean.getMedia_imgs().get(0));
            startActivityWithParam(this, CustomWebView.class, params);
        } else if (linkType.equals("t_i_prod")) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("urlPath", C.H5_PATH_PRODUCT + linkInfo);
            params.put("pid", linkInfo);
            params.put("title", feedsBean.getMedia_desc());
            params.put("content", feedsBean.getMedia_desc());
            // The product route falls back to an empty image URL when the post has no images.
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                params.put("imageUrl", feedsBean.getMedia_imgs().get(0));
            } else {
                params.put("imageUrl", "");
            }

            startActivityWithParam(this, ProductDetailActivity.class, params);
        } else if (linkType.equals("t_i_comp")) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("urlPath", C.H5_PATH_COMPANY + linkInfo);
            params.put("title", feedsBean.getMedia_desc());
            params.put("sid", linkInfo);
            params.put("content", feedsBean.getMedia_desc());
            params.put("imageUrl", feedsBean.getMedia_desc());
            NewCompanyDetailActivity.newInstance(this, linkInfo);
        } else if (linkType.equals("t_i_rfq")) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", linkInfo);
            startActivityWithParam(this, RequestDetailActivity.class, params);
        }
    }

    /**
     * Both loaders read the id from feedsBean, so they can run only after getFeedInfo succeeds.
     */
    private void loadLikeData(int pageNo, int pageSize) {
        getLikedList(feedsBean.getId(), pageNo, pageSize);
    }

    private void loadCommentData(int pageNo, int pageSize) {
        getCommentList(feedsBean.getId(), pageNo, pageSize);
    }

    /**
     * 获取某条朋友圈信息点赞列表
     */
    private void getLikedList(String feedid, final int page, final int pageSize) {
        // Replaces rather than appends: the tab count comes from num, and likeDatas is cleared and
        // refilled with the page that came back, including a short last page. Success and failure
        // both go on to load comments, so a failed like request still fills the comment list.
        FeedsBiz.getInstance().getFeedLikedList(feedid, page, pageSize, new NetworkListener<FeedLikedResult>() {
            @Override
            public void onSuccess(FeedLikedResult feedLikedResult) {
                currentLikeNum = feedLikedResult.getRt().getNum();
                likeNav.setCount(currentLikeNum);
                stickyNavHostRoot.refreshTabData(likeNav);
                stickyNavHostHead.refreshTabData(likeNav);

                likeDatas.clear();

                // Both branches copy the returned data when it exists; a null data list leaves
                // likeDatas empty.
                if (feedLikedResult.getRt().getData() == null || feedLikedResult.getRt()
                        .getData().size() < pageSize) {
                    if (feedLikedResult.getRt().getData() != null) {
                        likeDatas.addAll(feedLikedResult.getRt().getData());
                    }
                } else {
                    likeDatas.addAll(feedLikedResult.getRt().getData());
                }

                // The adapter is refreshed even when the list ends up empty, clearing any rows
                // shown before.
                feedLikeAdapter.setData(likeDatas);

                //点赞评论同时加载

                cPage = 1;
                cPn = 100;
                loadCommentData(cPage, cPn);
            }

            @Override
            public void onError(String retCode, String retMsg, FeedLikedResult feedLikedResult) {
                cPage = 1;
                cPn = 100;
                loadCommentData(cPage, cPn);
            }
        });
    }

    private void setTabTop() {
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stores the negative header height as the comment tab's top offset before
                // selecting it: a measured header of 900 pixels gives -900. The offset applies
                // only when onTabItemSelected restores the tab's own position, that is when the
                // overlay bar is visible and the saved first item is past the headers.
                commentNav.setTopDistance(-getHeight());

                onTabItemSelected(2);
            }
        }, 100);
    }

    /**
     * Measuring with UNSPECIFIED specs yields the header's full natural height regardless of the
     * screen; the 0 sizes are ignored in that mode.
     */
    private int getHeight() {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //先测量一下
        topView.measure(w, h);
// 获取高度
        int height = topView.getMeasuredHeight();
        System.out.println("11111height1=" + height);
        System.out.println("11111height2=" + UIUtils.dip2px(44));
        return height;
    }

    /**
     * 获取某条朋友圈信息评论列表
     */
    private void getCommentList(String feedid, final int page, final int pageSize) {
        // Like getLikedList, replaces commentDatas with the returned page and updates the tab
        // count from num. When the page was opened with type "comment", each successful load
        // raises the keyboard and scrolls to comments, including reloads after sending. Errors are
        // ignored, so the previous list stays on screen.
        FeedsBiz.getInstance().getFeedCommentList(feedid, page, pageSize, new NetworkListener<FeedCommentResult>() {
            @Override
            public void onSuccess(FeedCommentResult feedCommentResult) {
                currentCommentNum = feedCommentResult.getRt().getNum();
                commentNav.setCount(currentCommentNum);
                stickyNavHostRoot.refreshTabData(commentNav);
                stickyNavHostHead.refreshTabData(commentNav);

                commentDatas.clear();

                // Either branch adds the data when it is non-null; null leaves the list empty.
                if (feedCommentResult.getRt().getData() == null || feedCommentResult.getRt
                        ().getData().size() == 0) {
                    if (feedCommentResult.getRt().getData() != null) {
                        commentDatas.addAll(feedCommentResult.getRt().getData());
                    }
                } else {
                    commentDatas.addAll(feedCommentResult.getRt().getData());
                }

                feedCommentAdapter.setData(commentDatas);
                if (type.equals("comment")) {
                    showSoftInputFromWindow();
                    setTabTop();
                }
                // Comments load last in the chain, so the spinner is hidden here as well.
                ivLoading.setVisibility(View.GONE);
            }

            @Override
            public void onError(String retCode, String retMsg, FeedCommentResult feedCommentResult) {
            }
        });
    }


    /**
     * Bottom sheet confirming deletion; Delete sends the request and closes the sheet, Cancel only
     * closes it.
     */
    private void showDelDialog(final String id) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.layout_del_dialog, null);
        dialog.setContentView(view);
        dialog.show();
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteComment(id);
                dialog.dismiss();
            }
        });
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * After deletion, reloads comments from page 1 with size 100 and posts code 6; failures only
     * toast retMsg.
     */
    private void deleteComment(final String commentid) {
        FeedsBiz.getInstance().delComment(commentid, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                cPage = 1;
                cPn = 100;
                loadCommentData(cPage, cPn);
                EventBus.getDefault().post(new FeedItemEvent(6, 0));
            }

            @Override
            public void onError(String retCode, String retMsg, Object result) {
                ToastUtil.show(FeedDetailPage.this, retMsg);
            }
        });
    }


    /**
     * Tap on a top-level comment: the user's own comment offers deletion, any other prepares a
     * reply to it. The comment uid is concatenated with "" so the comparison is between strings,
     * giving "null" when the uid is absent.
     */
    @Override
    public void onItemClick(int position) {
        if (APP.getUid().equals(commentDatas.get(position).getUid() + "")) {
            showDelDialog(commentDatas.get(position).getComment_id());
        } else {
            showSoftInputFromWindow();
            // Stores the tapped comment as the reply target so the next send posts a reply instead
            // of a new comment.
            pid = commentDatas.get(position).getComment_id();
            r_uid = commentDatas.get(position).getUid();
            edtContent.setHint("Reply " + commentDatas.get(position).getName());

        }
    }

    /**
     * Detects keyboard movement from the root's bottom edge: both edges must be non-zero, and only
     * growth larger than keyHeight counts as the keyboard closing. Example: with keyHeight 640,
     * bottom going from 1100 to 1800 (700) clears the draft and reply target, while a shrink of
     * the same size falls into the first branch, which does nothing.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            //收起键盘

            if (!isToLogin) {
                edtContent.setText("");
                edtContent.setHint("Write a comment...");
                pid = "";
                r_uid = "";
            }

        }
    }
}
