/*
 * Shows the detail screen for one feed, which it fetches by id. The screen has a header whose
 * layout depends on the feed's kind (image, video, news or exhibition) and a tabbed list of likes
 * and comments below it. initView requests the feed. On success loadData fills the header, builds
 * both lists, loads page 1 of each and, after a delay, scrolls to the tab bar and records its
 * offset. Like, unlike, comment and delete actions call FeedsBiz, then update the local lists and
 * counters and post a FeedItemEvent on EventBus. On scroll, the tab bar RadioGroup moves between
 * an inline container and a fixed container, depending on the scroll offset compared with that
 * recorded offset.
 */
package com.belbenix.modules.feeds;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.FeedCommentAdapter;
import com.belbenix.adapter.FeedLikeAdapter;
import com.belbenix.adapter.FeedPhotoAdapter;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.CommentResultBean;
import com.belbenix.bean.FeedsBean;
import com.belbenix.bean.LikedResultBean;
import com.belbenix.biz.FeedsBiz;
import com.belbenix.callbackresult.FeedCommentResult;
import com.belbenix.callbackresult.FeedInfoResult;
import com.belbenix.callbackresult.FeedLikedResult;
import com.belbenix.event.FeedItemEvent;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.request.PhotoViewPagerActivity;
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
import com.belbenix.widget.LoadMoreFooterView;
import com.belbenix.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for load-more and refresh, the two tab radio buttons, comment row
 * clicks and the outer scroll view, so every callback below reads and writes the same activity
 * fields.
 */
public class FeedsDetailActivity3 extends NewBaseActivity implements OnRefreshListener,
        OnLoadMoreListener, CompoundButton.OnCheckedChangeListener, MultiItemTypeAdapter.OnItemClickListener, ObservableScrollView.OnObservableScrollViewScrollChanged {
    /**
     * Intent extra keys. For KEY_TYPE, the value "like" opens on the likes tab and any other value
     * opens on the comments tab (see initData).
     */
    private static final String KEY_ID = "key_id";
    private static final String KEY_TYPE = "key_type";
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.like_rbtn)
    RadioButton likeRbtn;
    @BindView(R.id.comment_rbtn)
    RadioButton commentRbtn;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_topView)
    RadioGroup tv_topView;
    @BindView(R.id.edt_content)
    TextView edtContent;
    @BindView(R.id.ll_topView)
    LinearLayout ll_topView;
    @BindView(R.id.ll_headView)
    LinearLayout ll_headView;
    @BindView(R.id.ll_fixedView)
    LinearLayout ll_fixedView;
    @BindView(R.id.sv_contentView)
    ObservableScrollView sv_contentView;
    @BindView(R.id.content_rcv)
    IRecyclerView contentRcv;
    private static final String TAG = "FeedsDetailActivity";
    private LoadMoreFooterView loadMoreFooterView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * lastOffset is the top pixel offset and lastPosition the layout position of the first
     * attached row of contentRcv. onScrollListener keeps them current and onCheckedChanged
     * reapplies them after swapping adapters. Both tabs share this one pair.
     */
    private int lastOffset = 0;
    /**
     * Top of ll_topView, recorded 2 seconds after loadData. Until then it stays 0, so any scroll
     * event (t >= 0) moves the tab bar into ll_fixedView.
     */
    private int mHeight;
    private int lastPosition = 0;

    /**
     * Saves the first attached child's top and position both on every scroll step and on every
     * scroll state change, so the saved pair always reflects the most recent layout.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (contentRcv != null) {

                // getChildAt(0) returns null when no rows are attached, for example while the list
                // is empty; the previously saved values are then kept.
                View firstChild = contentRcv.getLayoutManager().getChildAt(0);
                if (firstChild != null) {
                    lastOffset = firstChild.getTop();
                    lastPosition = recyclerView.getLayoutManager().getPosition(firstChild);
                }
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View firstChild = contentRcv.getLayoutManager().getChildAt(0);
            if (firstChild != null) {
                lastOffset = firstChild.getTop();
                lastPosition = recyclerView.getLayoutManager().getPosition(firstChild);
            }
        }
    };

    /**
     * Starts this screen. ID is the feed id later passed to getFeedInfo, and type picks which tab
     * is checked first.
     */
    public static void newInstance(Context context, String ID, String type) {
        Intent intent = new Intent(context, FeedsDetailActivity3.class);
        intent.putExtra(KEY_ID, ID);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The dialog is dismissed in both network callbacks below.
        showLoadingDialog();

        if (getIntent() != null) {//获取到从上一个界面传递的ID
            feedid = getIntent().getStringExtra(KEY_ID);
            type = getIntent().getStringExtra(KEY_TYPE);
            LogUtil.e(TAG, "传递过来的数据ID==" + feedid);
            // Everything else on the screen waits for this response: feedsBean is assigned and
            // loadData runs only in onSuccess. The like, share and send clicks read feedsBean, so
            // they assume this request succeeded.
            FeedsBiz.getInstance().getFeedInfo(feedid, new NetworkListener<FeedInfoResult>() {
                @Override
                public void onSuccess(FeedInfoResult result) {
                    dismissLoadingDialog();
                    LogUtil.e("TAG", "Feed详情==" + result.getRt().getData());
                    feedsBean = result.getRt().getData();
                    loadData();
                }

                @Override
                public void onError(String code, String msg, FeedInfoResult result) {
                    LogUtil.e("TAG", "Feed详情失败==" + msg);
                    dismissLoadingDialog();
                    ToastUtil.show(FeedsDetailActivity3.this, msg);
                }
            });
        }
    }

    RecyclerView photoRcView;
    private String feedid;
    private FeedsBean feedsBean;
    private TextView tvTitle;
    private ImageView ivPhotoImage;

    /**
     * Share payload that initHeader fills per feed kind and that the share button passes unchanged
     * to goToShare. For a feed kind that initHeader does not match, these fields stay null.
     */
    private String imgUrl;
    private String title;
    private String content;
    private String currentUrl;
    /**
     * Video player, made visible and set up only in the video branch of initHeader.
     */
    JZVideoPlayerStandard sampleVideo;

    /**
     * Runs once per successful getFeedInfo. initHeader attaches the tab listeners before initData
     * checks a tab, so that checking can fire onCheckedChanged before initListView has set a
     * layout manager; this is why onCheckedChanged tests the layout manager for null.
     */
    private void loadData() {
        if (feedsBean != null) {
            //点赞图标切换
            if (feedsBean.getIs_liked().equals("1")) {
                // Level 1 shows the liked icon and level 0 the unliked one. Only "1" counts as
                // liked, and getIs_liked() must be non-null for the equals call.
                ivLike.setImageLevel(1);
            } else {
                ivLike.setImageLevel(0);
            }

            initHeader();
            initData();
            initListView();
            sv_contentView.setOnObservableScrollViewScrollChanged(this);
            // getTop() is read only after 2000 ms, so the threshold reflects the layout once the
            // header content has been bound.
            sv_contentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // smoothScrollTo animates, but mHeight takes the target offset right away, so
                    // scrolling at or past that offset pins the tab bar.
                    sv_contentView.smoothScrollTo(0, ll_topView.getTop());
                    mHeight = ll_topView.getTop();//得到需要滚动的高度
                }
            }, 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Header views are looked up with findViewById in initHeader rather than bound by annotation,
     * so they stay null until loadData has run.
     */
    private LinearLayout containerLocation;
    private TextView tvFeedLocation;
    private LinearLayout containerEx;
    private ImageView ivExImage;
    private ImageView ivImage;
    private LinearLayout containerNews;
    private TextView tvLocation;
    private TextView tvDate;
    private TextView tvContent;
    private TextView tvExContent;
    private TextView tvExViewMore;
    private TextView tvViewMore;
    private ImageView ivLogo;
    private TextView tvUsername;
    private TextView tvadddu;
    private TextView tvTime;

    WebView mWebview;

    /**
     * Picks the header layout from two string fields. Type "1" with media_type "1" is an image
     * post, and "1" with "2" is a video post. Type "2" with info_type "1" is news, and "2" with
     * "2" is an exhibition. Only the first matching branch runs. For any other combination the
     * header keeps its laid-out defaults, but the time and counts below are still set.
     */
    private void initHeader() {
        containerNews = (LinearLayout) findViewById(R.id.container_news);
        containerEx = (LinearLayout) findViewById(R.id.container_exhibition);
        containerLocation = (LinearLayout) findViewById(R.id.container_location);
        tvFeedLocation = (TextView) findViewById(R.id.tv_feed_location);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvViewMore = (TextView) findViewById(R.id.tv_view_more);
        tvExViewMore = (TextView) findViewById(R.id.tv_ex_view_more);
        tvExContent = (TextView) findViewById(R.id.tv_ex_content);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        tvDate = (TextView) findViewById(R.id.tv_date);
        ivPhotoImage = (ImageView) findViewById(R.id.iv_photo_image);
        ivExImage = (ImageView) findViewById(R.id.iv_ex_image);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvUsername = (TextView) findViewById(R.id.tv_username);
        tvTime = (TextView) findViewById(R.id.tv_time);
        ivLogo = (ImageView) findViewById(R.id.iv_logo);
        likeRbtn = (RadioButton) findViewById(R.id.like_rbtn);
        commentRbtn = (RadioButton) findViewById(R.id.comment_rbtn);
        photoRcView = (RecyclerView) findViewById(R.id.photoRcView);
        sampleVideo = (JZVideoPlayerStandard) findViewById(R.id.sampleVideo);
        // Attached here, before initData calls setChecked, so the initial tab selection goes
        // through onCheckedChanged.
        likeRbtn.setOnCheckedChangeListener(this);
        commentRbtn.setOnCheckedChangeListener(this);
        mWebview = (WebView) findViewById(R.id.mWebview);
        tvadddu = (TextView) findViewById(R.id.tv_addud);
        // getType() and the second field compared in each condition must be non-null, because
        // equals is called on them.
        if (feedsBean.getType().equals("1") && feedsBean.getMedia_type().equals("1")) {
            //图片feed
            ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivUserHead);
            tvTitleContent.setText(feedsBean.getMedia_user_name());
            //文字内容
            if (feedsBean.getMedia_desc() != null && !feedsBean.getMedia_desc().equals("")) {
                // With a null or empty description the title view is hidden and fixed text is used
                // for sharing instead.
                tvTitle.setText(feedsBean.getMedia_desc());
                title = feedsBean.getMedia_desc();
                content = feedsBean.getMedia_desc();
            } else {
                tvTitle.setVisibility(View.GONE);
                title = "Feed";
                content = "Feed Content";
            }
            //分享图片
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                // The share image is the first media image, or the poster's head image when there
                // are none. The share link is C.H5_FEED_PATH followed by the feed id, for example
                // id "42" gives C.H5_FEED_PATH + "42".
                imgUrl = feedsBean.getMedia_imgs().get(0);
            } else {
                imgUrl = feedsBean.getMedia_user_head();
            }
            //分享地址
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();
            if (feedsBean.getMedia_lbs_name() != null && !feedsBean.getMedia_lbs_name().equals("")) {
                tvFeedLocation.setText(feedsBean.getMedia_lbs_name());
            } else {
                containerLocation.setVisibility(View.GONE);
            }
            //发布人和logo

            if (feedsBean.getIs_addud().equals("0")) {
                // is_addud "0" shows the poster's avatar and name. Any other value hides both and
                // shows tvadddu instead. The same rule repeats in every branch.
                ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivLogo);
                tvUsername.setText(feedsBean.getMedia_user_name());
            } else {
                ivLogo.setVisibility(View.GONE);
                tvUsername.setVisibility(View.GONE);
                tvadddu.setVisibility(View.VISIBLE);
            }

            // With exactly one image the grid is hidden and that image is shown enlarged; a tap
            // opens the pager at index 0. With two or more, FillContent fills photoRcView. With
            // none, an empty FeedPhotoAdapter is attached, so the grid shows nothing.
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                if (feedsBean.getMedia_imgs().size() == 1) {
                    //只有一张图片的的时候背景放大
                    photoRcView.setVisibility(View.GONE);
                    ivPhotoImage.setVisibility(View.VISIBLE);
                    ivPhotoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The pager receives the full image list under "images" and the start
                            // index under "index".
                            HashMap<String, Object> request = new HashMap<>();
                            request.put("index", 0);
                            request.put("images", feedsBean.getMedia_imgs());
                            startActivityWithParam(FeedsDetailActivity3.this, PhotoViewPagerActivity.class, request);
                        }
                    });
                    ImageManager.loadSizeImageFileFull(this, feedsBean.getMedia_imgs().get(0), ivPhotoImage);
                } else {
                    FillContent.fillFeedImgList(feedsBean.getMedia_imgs(), this, photoRcView);
                }
            } else {
                List<String> strings = new ArrayList<>();
                FeedPhotoAdapter photoAdapter = new FeedPhotoAdapter(UIUtils.getContext(), strings);
                photoRcView.setAdapter(photoAdapter);
            }
        } else if (feedsBean.getType().equals("1") && feedsBean.getMedia_type().equals("2")) {
            //视频类型Feed
            ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivUserHead);
            tvTitleContent.setText(feedsBean.getMedia_user_name());
            photoRcView.setVisibility(View.GONE);
            //文字内容
            if (feedsBean.getMedia_desc() != null && !feedsBean.getMedia_desc().equals("")) {
                tvTitle.setText(feedsBean.getMedia_desc());
                title = feedsBean.getMedia_desc();
                content = feedsBean.getMedia_desc();
            } else {
                tvTitle.setVisibility(View.GONE);
                title = "Feed";
                content = "Feed Content";
            }
            //分享图片
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                imgUrl = feedsBean.getMedia_imgs().get(0);
            } else {
                imgUrl = feedsBean.getMedia_user_head();
            }
            //分享地址
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();
            sampleVideo.setVisibility(View.VISIBLE);
            if (feedsBean.getMedia_lbs_name() != null && !feedsBean.getMedia_lbs_name().equals("")) {
                tvFeedLocation.setText(feedsBean.getMedia_lbs_name());
            } else {
                containerLocation.setVisibility(View.GONE);
            }
            //Feed：视频地址 videoUrl ,封面地址 coverUrl
            String videoUrl = feedsBean.getMedia_video_url();
            // coverUrl is the first media image and is left unchanged when the feed has no images.
            // Glide is called with it in either case.
            String coverUrl = "";
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                coverUrl = feedsBean.getMedia_imgs().get(0);
            }
            LogUtil.e("TAG", "视频地址==" + videoUrl);
            LogUtil.e("TAG", "视频封面地址==" + coverUrl);
            // The video is set up but not started. The next two lines put the cover into the
            // player's thumbnail, cropped to fill.
            sampleVideo.setUp(videoUrl, 0, "");
            Glide.with(this).load(coverUrl).into(sampleVideo.thumbImageView);
            sampleVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //发布人和logo
            if (feedsBean.getIs_addud().equals("0")) {
                ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivLogo);
                tvUsername.setText(feedsBean.getMedia_user_name());
            } else {
                ivLogo.setVisibility(View.GONE);
                tvUsername.setVisibility(View.GONE);
                tvadddu.setVisibility(View.VISIBLE);
            }
        } else if (feedsBean.getType().equals("2") && feedsBean.getInfo_type().equals("1")) {
            //资讯Feed
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_news, ivUserHead);
            // News header: a local icon and a fixed label replace the poster, the location row is
            // hidden and the news container is shown.
            tvTitleContent.setText("Fresh Focus");
            photoRcView.setVisibility(View.GONE);
            containerLocation.setVisibility(View.GONE);
            containerNews.setVisibility(View.VISIBLE);
            tvTitle.setText(feedsBean.getInfo_title());
            content = feedsBean.getInfo_intro();
            // The intro is passed with a Clickable to StringUtils.fillFeedText. The
            // LinkMovementMethod set next is what lets clickable spans in a TextView receive taps.
            // The tap opens CustomWebView with the info URL, title, intro and image.
            tvContent.setText(StringUtils.fillFeedText(content, new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //内容内部点击事件跳转
                    HashMap<String, Object> request = new HashMap<>();
                    LogUtil.e("TAG", "资讯地址==" + feedsBean.getInfo_url());
                    request.put("urlPath", feedsBean.getInfo_url());
                    request.put("title", feedsBean.getInfo_title());
                    request.put("content", feedsBean.getInfo_intro());
                    request.put("imageUrl", feedsBean.getInfo_img());
                    startActivityWithParam(FeedsDetailActivity3.this, CustomWebView.class, request);
                }
            })));
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            title = feedsBean.getInfo_title();
            imgUrl = feedsBean.getInfo_img();
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();
            //发布人和logo
            if (feedsBean.getIs_addud().equals("0")) {
                ImageManager.loadImageLocal(this, R.drawable.icon_feed_news, ivLogo);
                tvUsername.setText("Fresh Focus");
            } else {
                ivLogo.setVisibility(View.GONE);
                tvUsername.setVisibility(View.GONE);
                tvadddu.setVisibility(View.VISIBLE);
            }
            // A tap on the news image opens the pager with a one-element list built at click time.
            ImageManager.loadSizeImageFileByPercent(this, feedsBean.getInfo_img(), ivImage);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> images = new ArrayList<>();
                    images.add(feedsBean.getInfo_img());
                    HashMap<String, Object> request = new HashMap<>();
                    request.put("index", 0);
                    request.put("images", images);
                    startActivityWithParam(FeedsDetailActivity3.this, PhotoViewPagerActivity.class, request);
                }
            });
        } else if (feedsBean.getType().equals("2") && feedsBean.getInfo_type().equals("2")) {
            //展览Feed
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_exhibition, ivUserHead);
            // Same pattern as news, but the intro goes to tvExContent inside containerEx, and the
            // exhibition place and date are shown as well.
            tvTitleContent.setText("Exhibition");
            photoRcView.setVisibility(View.GONE);
            containerLocation.setVisibility(View.GONE);
            content = feedsBean.getInfo_intro();
            tvExContent.setText(StringUtils.fillFeedText(content, new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//展览的内部点击事件跳转

                    HashMap<String, Object> request = new HashMap<>();
                    LogUtil.e("TAG", "资讯地址==" + feedsBean.getInfo_url());
                    request.put("urlPath", feedsBean.getInfo_url());
                    request.put("title", feedsBean.getInfo_title());
                    request.put("content", feedsBean.getInfo_intro());
                    request.put("imageUrl", feedsBean.getInfo_img());
                    startActivityWithParam(FeedsDetailActivity3.this, CustomWebView.class, request);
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
            //发布人和logo
            if (feedsBean.getIs_addud().equals("0")) {
                ImageManager.loadImageLocal(this, R.drawable.icon_feed_exhibition, ivLogo);
                tvUsername.setText("Exhibition");
            } else {
                ivLogo.setVisibility(View.GONE);
                tvUsername.setVisibility(View.GONE);
                tvadddu.setVisibility(View.VISIBLE);
            }
            ImageManager.loadSizeImageFileByPercent(this, feedsBean.getInfo_img(), ivExImage);
            ivExImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> images = new ArrayList<>();
                    images.add(feedsBean.getInfo_img());
                    HashMap<String, Object> request = new HashMap<>();
                    request.put("index", 0);
                    request.put("images", images);
                    startActivityWithParam(FeedsDetailActivity3.this, PhotoViewPagerActivity.class, request);
                }
            });
        }
        //发布时间
        tvTime.setText(feedsBean.getPush_time());

        // The counts arrive as strings. Integer.parseInt throws NumberFormatException on null,
        // empty or non-numeric text. These starting values are later replaced by the totals from
        // the list responses.
        currentCommentNum = Integer.parseInt(feedsBean.getComment_num());
        currentLikeNum = Integer.parseInt(feedsBean.getLike_num());
        likeRbtn.setText("Like " + feedsBean.getLike_num());
        commentRbtn.setText("Comment " + feedsBean.getComment_num());
    }

    private FeedLikeAdapter feedLikeAdapter;
    private List<LikedResultBean> likeDatas;
    /**
     * page is the current like-list page and pn its page size; cPage and cPn below do the same for
     * comments. initData sets both sizes to 100 and both pages to 1.
     */
    private int pn;
    private int page;
    /**
     * Tab name taken from KEY_TYPE.
     */
    private String type;

    /**
     * Creates both backing lists and adapters and requests page 1 of both lists, whichever tab is
     * shown, so switching tabs later reuses loaded data without a request. Pull-to-refresh is
     * turned off on contentRcv in both branches.
     */
    private void initData() {
        likeDatas = new ArrayList<>();
        feedLikeAdapter = new FeedLikeAdapter(this, likeDatas);
        commentDatas = new ArrayList<>();
        feedCommentAdapter = new FeedCommentAdapter(this, commentDatas);
        feedCommentAdapter.setOnItemClickListener(this);
        //默认选中like
        if (type.equals("like")) {
            // type must be non-null here. Checking a button fires onCheckedChanged, which replaces
            // the adapter field, so the setAdapter on the next lines attaches that replacement.
            likeRbtn.setChecked(true);
            contentRcv.setRefreshEnabled(false);
            contentRcv.setAdapter(feedLikeAdapter);
        } else {
            commentRbtn.setChecked(true);
            contentRcv.setRefreshEnabled(false);
            contentRcv.setAdapter(feedCommentAdapter);
        }
        page = 1;
        pn = 100;
        loadLikeData(page, pn);
        cPage = 1;
        cPn = 100;
        loadCommentData(cPage, cPn);
    }

    /**
     * These wrappers bind the current feed id. Both loaders require feedsBean to be set.
     */
    private void loadLikeData(int page, int pn) {
        getLikedList(feedsBean.getId(), page, pn);
    }

    private void loadCommentData(int page, int pn) {
        getCommentList(feedsBean.getId(), page, pn);
    }

    /**
     * page and pn are final parameters captured by the callback, so a response is judged by the
     * page it was requested for, not by the field's value when it arrives. On success the server
     * total replaces currentLikeNum and the tab label. Page 1 clears the list and stops the
     * refresh indicator. Any non-null data list is then appended whatever its size; a null list
     * adds nothing. Errors only show a toast and leave the list as it was.
     */
    private void getLikedList(String id, final int page, final int pn) {
        FeedsBiz.getInstance().getFeedLikedList(id, page, pn, new NetworkListener<FeedLikedResult>() {
            @Override
            public void onSuccess(FeedLikedResult result) {
                currentLikeNum = result.getRt().getNum();
                likeRbtn.setText("Like " + result.getRt().getNum());
                if (page == 1) {//第一页先清除之前的数据
                    contentRcv.setRefreshing(false);
                    likeDatas.clear();
                }
                if (result.getRt().getData() != null && result.getRt().getData().size() >= pn) {
                    likeDatas.addAll(result.getRt().getData());
                } else if (result.getRt().getData() != null) {
                    likeDatas.addAll(result.getRt().getData());
                }
                feedLikeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg, FeedLikedResult result) {
                ToastUtil.show(FeedsDetailActivity3.this, msg);
            }
        });
    }

    /**
     * Displayed totals. Each list response overwrites them, and they are decremented locally after
     * an unlike or a comment deletion without a refetch.
     */
    private int currentCommentNum;
    private int currentLikeNum;
    private List<CommentResultBean> commentDatas;
    private FeedCommentAdapter feedCommentAdapter;
    private int cPage;
    private int cPn;

    /**
     * Same flow as getLikedList, for comments: the server total replaces currentCommentNum and the
     * label, any non-null result list is appended, and then the adapter field is notified.
     */
    private void getCommentList(String id, final int page, final int pn) {
        FeedsBiz.getInstance().getFeedCommentList(id, page, pn, new NetworkListener<FeedCommentResult>() {
            @Override
            public void onSuccess(FeedCommentResult result) {
                currentCommentNum = result.getRt().getNum();
                commentRbtn.setText("Comment " + result.getRt().getNum());
                // Tests the page this request was made with, so only a page 1 response clears the
                // list.
                if (page == 1) {//第一页先清除之前的数据
                    contentRcv.setRefreshing(false);
                    commentDatas.clear();
                }
                if (result.getRt().getData() != null && result.getRt().getData().size() != 0) {
                    commentDatas.addAll(result.getRt().getData());
                } else if (result.getRt().getData() != null) {
                    commentDatas.addAll(result.getRt().getData());
                }
                feedCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg, FeedCommentResult result) {
                ToastUtil.show(FeedsDetailActivity3.this, msg);
            }
        });
    }

    /**
     * Sets a vertical LinearLayoutManager and the scroll listener, and keeps the footer from
     * IRecyclerView. onLoadMore and onRefresh read the footer, so both assume this method has
     * already run.
     */
    private void initListView() {
        linearLayoutManager = new LinearLayoutManager(this);
        contentRcv.setLayoutManager(linearLayoutManager);
        loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();
        contentRcv.setOnScrollListener(onScrollListener);

    }

    /**
     * Runs only when the footer allows loading and at least one of the two adapters has rows.
     * Because either adapter satisfies the check, the comments tab can page while only likes are
     * loaded. Only the checked tab's page is advanced, and the size stays 100. For example, after
     * the first load page is 1, so the first load-more on likes requests page 2 with pn 100.
     */
    @Override
    public void onLoadMore() {
        //只在初始化完成列表数据后才能加载更多
        if (loadMoreFooterView.canLoadMore() && (feedLikeAdapter.getItemCount() > 0 || feedCommentAdapter.getItemCount() > 0)) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            if (likeRbtn.isChecked()) {
                page++;
                loadLikeData(page, pn);
            } else if (commentRbtn.isChecked()) {
                cPage++;
                loadCommentData(cPage, cPn);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only the visible tab's page counter resets and only that tab is reloaded. The other tab
        // keeps its paging.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // The footer is hidden before page 1 is reloaded, and a page 1 response turns off the
        // refresh indicator.
        if (likeRbtn.isChecked()) {
            page = 1;
            loadLikeData(page, pn);
        } else if (commentRbtn.isChecked()) {
            cPage = 1;
            loadCommentData(cPage, cPn);
        }
    }

    /**
     * Called for both buttons, but work happens only for the one becoming checked, so the other
     * button's uncheck is ignored. A new adapter is built over the shared list. The field is
     * reassigned so that later notifyDataSetChanged calls reach the adapter that is actually
     * attached. The comment adapter needs its item click listener attached again. The saved
     * lastPosition and lastOffset are then reapplied; the layout manager is still null when
     * initData checks the first tab.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.like_rbtn:
                if (compoundButton.isChecked()) {
                    likeRbtn.setTextColor(UIUtils.getColor(R.color.main_text_color));
                    commentRbtn.setTextColor(UIUtils.getColor(R.color.third_text_color));
                    feedLikeAdapter = new FeedLikeAdapter(this, likeDatas);
                    contentRcv.setAdapter(feedLikeAdapter);
                    if ((LinearLayoutManager) contentRcv.getLayoutManager() != null) {
                        ((LinearLayoutManager) contentRcv.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                }
                break;
            case R.id.comment_rbtn:
                if (compoundButton.isChecked()) {
                    likeRbtn.setTextColor(UIUtils.getColor(R.color.third_text_color));
                    commentRbtn.setTextColor(UIUtils.getColor(R.color.main_text_color));
                    feedCommentAdapter = new FeedCommentAdapter(this, commentDatas);
                    feedCommentAdapter.setOnItemClickListener(this);
                    contentRcv.setAdapter(feedCommentAdapter);
                    if ((LinearLayoutManager) contentRcv.getLayoutManager() != null) {
                        ((LinearLayoutManager) contentRcv.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                }
                break;
        }
    }

    /**
     * On success the feed is marked liked, the icon switches to level 1, like page 1 is reloaded
     * and FeedItemEvent(3, 0) is posted. currentLikeNum is not incremented here; the reload's
     * total supplies the new count.
     */
    private void postFeedLike(String feedId) {
        FeedsBiz.getInstance().postFeedLike(feedId, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                // Reloads the first page with the page size set in initData.
                feedsBean.setIs_liked("1");
                ivLike.setImageLevel(1);
                page = 1;
                loadLikeData(page, pn);
                //修改上一个界面的数据
                EventBus.getDefault().post(new FeedItemEvent(3, 0));
            }

            @Override
            public void onError(String code, String msg, Object object) {
                ToastUtil.show(FeedsDetailActivity3.this, msg);
            }
        });
    }

    /**
     * The row to drop once an unlike or a delete succeeds. removeLike finds currentLike, and
     * onItemClick sets currentComment.
     */
    private LikedResultBean currentLike;
    private CommentResultBean currentComment;

    /**
     * Unlike updates local state instead of reloading: the flag becomes "0", the icon goes to
     * level 0, the counter drops by one and the current user's row is removed, then
     * FeedItemEvent(4, 0) is posted. For example, a label of "Like 5" becomes "Like 4".
     */
    private void cancelFeedLike(String feedId) {
        FeedsBiz.getInstance().delFeedLike(feedId, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                feedsBean.setIs_liked("0");
                ivLike.setImageLevel(0);
                --currentLikeNum;
                likeRbtn.setText("Like " + currentLikeNum);
                removeLike();
                //修改上一个界面的数据
                EventBus.getDefault().post(new FeedItemEvent(4, 0));
            }

            @Override
            public void onError(String code, String msg, Object object) {
                ToastUtil.show(FeedsDetailActivity3.this, msg);
            }
        });
    }

    /**
     * Scans every row and keeps the last one whose uid matches APP.getUid(), so each row's
     * getUid() must be non-null. If no row matches, currentLike keeps its previous value, which is
     * null at first, and remove leaves the list unchanged when that value is not in it.
     */
    private void removeLike() {
        for (LikedResultBean likedResultBean : likeDatas) {
            if (likedResultBean.getUid().equals(APP.getUid())) {
                currentLike = likedResultBean;
            }
        }
        likeDatas.remove(currentLike);
        feedLikeAdapter.notifyDataSetChanged();
    }

    /**
     * The loading dialog covers the request and is dismissed on both outcomes. On success the
     * keyboard is hidden, the input is cleared, comment page 1 is reloaded and FeedItemEvent(5, 0)
     * is posted; the new count comes from the reload. On error the typed text stays in the field.
     */
    private void postFeedComment(String id, String content) {
        showLoadingDialog();
        FeedsBiz.getInstance().postFeedComment(id, content, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                hideKeyboard();
                edtContent.setText("");
                cPage = 1;
                // Reloads the first page with the page size set in initData.
                loadCommentData(cPage, cPn);
                //修改上一个界面的数据
                EventBus.getDefault().post(new FeedItemEvent(5, 0));
                dismissLoadingDialog();
            }

            @Override
            public void onError(String code, String msg, Object object) {
                ToastUtil.show(FeedsDetailActivity3.this, msg);
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Does nothing when the input method is inactive, when no view has focus or when the focused
     * view has no window token. HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it
     * open.
     */
    @Override
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * When JZVideoPlayer.backPress() returns true the player has consumed the press, and the
     * activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releases every JZ video player whenever this screen is paused, so playback stops while the
     * screen is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Bound by annotation to four views. The like button toggles on the current is_liked value:
     * "0" posts a like and any other value removes it. Send trims the input and posts only
     * non-empty text.
     */
    @OnClick({R.id.iv_back, R.id.iv_like, R.id.iv_share, R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_like:
                if (feedsBean.getIs_liked().equals("0")) {//未赞
                    postFeedLike(feedsBean.getId());
                } else {//已经赞过
                    cancelFeedLike(feedsBean.getId());
                }
                break;
            case R.id.iv_share:
                goToShare(title, content, imgUrl, currentUrl);
                break;
            case R.id.tv_send:
                // Returns early when ClickUtil reports a fast repeat tap, so one burst of taps
                // posts a comment once at most.
                if (ClickUtil.isFastDoubelClick()) {
                    return;
                }
                String commentContent = edtContent.getText().toString().trim();
                if (!commentContent.equals("")) {
                    postFeedComment(feedsBean.getId(), commentContent);
                }
                break;
        }
    }


    /**
     * Passes the four share fields from initHeader to DialogUtils.showShareDialog. They can be
     * null for a feed kind that initHeader does not match.
     */
    public void goToShare(String title, String description, String imageUrl, String uri) {
        LogUtil.e("TAG", "share uri==" + uri);
        DialogUtils.showShareDialog(FeedsDetailActivity3.this, title, description, imageUrl, uri);
    }

    /**
     * Only the author of a comment gets the delete sheet. The row's uid is turned into a String by
     * concatenation so it compares as text with APP.getUid(). position indexes commentDatas
     * directly. currentComment is set after showDelDialog, which is still before any tap on
     * Delete, because the sheet reacts only to later clicks.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (APP.getUid().equals("" + commentDatas.get(position).getUid())) {
            showDelDialog(commentDatas.get(position).getComment_id());
            currentComment = commentDatas.get(position);
        }
    }

    /**
     * Returning false leaves long clicks on comment rows unhandled.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * A bottom sheet with Delete and Cancel. Both close it, and Delete first calls deleteComment
     * with the id captured when the sheet opened.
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
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * On success the counter drops by one, the label is updated and currentComment is removed from
     * the list without a reload, then FeedItemEvent(6, 0) is posted. On error only a toast is
     * shown.
     */
    private void deleteComment(String id) {
        FeedsBiz.getInstance().delComment(id, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                --currentCommentNum;
                commentRbtn.setText("Comment " + currentCommentNum);
                commentDatas.remove(currentComment);
                feedCommentAdapter.notifyDataSetChanged();
                //修改上一个界面的数据
                EventBus.getDefault().post(new FeedItemEvent(6, 0));
            }

            @Override
            public void onError(String code, String msg, Object object) {
                ToastUtil.show(FeedsDetailActivity3.this, msg);
            }
        });
    }

    /**
     * Once the scroll offset t reaches mHeight, tv_topView moves from ll_topView into
     * ll_fixedView; below that offset it moves back. The parent checks keep a move from repeating
     * on every scroll event, and the view is removed first because a View can have only one
     * parent. For example, with mHeight 600, t = 650 pins the bar and t = 580 returns it.
     */
    @Override
    public void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt) {
        if (t >= mHeight) {
            if (tv_topView.getParent() != ll_fixedView) {
                ll_topView.removeView(tv_topView);//先移除item，再添加到悬浮父view
                ll_fixedView.addView(tv_topView);
            }
        } else {//说明是上拉状态
            if (tv_topView.getParent() != ll_topView) {
                ll_fixedView.removeView(tv_topView);
                ll_topView.addView(tv_topView);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feeds_detail3;
    }
}
