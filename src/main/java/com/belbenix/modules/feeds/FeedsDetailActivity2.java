/*
 * Shows one feed item in full: a header, a likes tab and a comments tab. From this screen the user
 * can like, unlike, comment, delete their own comments and share. initView fetches the feed by the
 * id passed through newInstance. On success loadData fills the header, builds both lists and
 * starts the first like and comment page requests. Both lists share one IRecyclerView, whose
 * adapter and empty view swap when the radio tabs change, while page/pn and cPage/cPn track paging
 * per tab. Each successful like, unlike, comment or deletion posts a FeedItemEvent on the
 * EventBus.
 */
package com.belbenix.modules.feeds;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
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
import android.widget.RelativeLayout;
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
import com.belbenix.modules.user.LoginActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own refresh, load-more, tab-change and comment-click listener, so list and tab
 * events all come back into the methods of this class.
 */
public class FeedsDetailActivity2 extends NewBaseActivity implements OnRefreshListener,
        OnLoadMoreListener, CompoundButton.OnCheckedChangeListener, MultiItemTypeAdapter.OnItemClickListener {
    private static final String TAG = "FeedsDetailActivity";
    /**
     * Intent extra keys written by newInstance and read back in initView.
     */
    private static final String KEY_ID = "key_id";
    private static final String KEY_TYPE = "key_type";
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.contentRcv)
    IRecyclerView contentRcv;
    @BindView(R.id.edt_content)
    TextView edtContent;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;


    /**
     * Feed id from the intent; once the feed has loaded, the list and action requests use
     * feedsBean.getId() instead.
     */
    private String feedid;
    /**
     * Selects the first tab: "like" opens the likes tab and any other value opens the comments
     * tab. It is compared with equals, so callers must pass a non-null value.
     */
    private String type;
    /**
     * Set once, when the feed request succeeds; every header branch and click handler reads from
     * it.
     */
    private FeedsBean feedsBean;
    private TextView tvContent;
    private TextView tvExContent;
    private TextView tvTitle;
    private TextView tvLocation;
    private TextView tvDate;
    private ImageView ivImage;
    private ImageView ivExImage;
    private TextView tvUsername;
    private TextView tvTime;
    private TextView tvFeedLocation;
    private ImageView ivLogo;
    /**
     * Tab buttons found in initHeader. Their checked state decides which list, empty text and
     * input row are shown, and their labels carry the counts.
     */
    RadioButton likeRbtn;
    RadioButton commentRbtn;
    private LoadMoreFooterView loadMoreFooterView;
    private FeedLikeAdapter feedLikeAdapter;
    private FeedCommentAdapter feedCommentAdapter;
    /**
     * Entry that removeLike takes out of likeDatas: the last entry whose uid matches the logged-in
     * user.
     */
    private LikedResultBean currentLike;
    /**
     * Comment picked in onItemClick and removed from commentDatas when deleteComment succeeds.
     */
    private CommentResultBean currentComment;
    /**
     * 1-based page number and page size for the likes list. pn starts at 100 in initData and
     * becomes 10 after a successful like.
     */
    private int page;
    private int pn;
    private List<LikedResultBean> likeDatas;
    private List<CommentResultBean> commentDatas;
    /**
     * title, content, imgUrl and currentUrl are filled by initHeader for each kind of feed and
     * handed to the share dialog.
     */
    private String title;
    private String content;
    private String imgUrl;
    private String currentUrl;
    ImageView ivUserHead;
    /**
     * Comment paging, kept the same way as page and pn; cPn becomes 10 after a comment is posted.
     */
    private int cPage;
    private int cPn;
    ImageView ivLike;
    private TextView tvViewMore;
    private TextView tvExViewMore;
    private TextView tvadddu;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Adapter position and pixel top of the first visible row. onScrollListener keeps them
     * current, and they restore the scroll when the tab changes; a single pair serves both tabs.
     */
    private int lastOffset = 0;
    private int lastPosition = 0;
    NestedScrollView emptyView;
    TextView tvEmpty;
    /**
     * Set from each like response: a page holding at least pn entries counts as possibly followed
     * by more.
     */
    private boolean ishasMoreLike = true;
    /**
     * Set true whenever a comment page is non-empty, and false when it is empty or null.
     */
    private boolean ishasMoreComment = true;
    /**
     * Counts behind the tab labels. They are seeded from the feed, replaced by the server total
     * after each list response, and lowered by one on unlike or comment deletion.
     */
    private int currentLikeNum;
    private int currentCommentNum;
    WebView mWebview;
    private LinearLayout containerNews;
    private LinearLayout containerEx;
    private LinearLayout containerLocation;
    private ImageView ivPhotoImage;
    RecyclerView photoRcView;
    private View footerView;
    /**
     * Bound by ButterKnife and looked up again in initHeader; it is made visible only for video
     * posts.
     */
    @BindView(R.id.sampleVideo)
    JZVideoPlayerStandard sampleVideo;

    /**
     * Starts the screen rather than returning an instance; the id and type travel as intent extras
     * and are read back in initView.
     */
    public static void newInstance(Context context, String id, String type) {
        Intent intent = new Intent(context, FeedsDetailActivity2.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feeds_detail2;
    }

    /**
     * The loading dialog is dismissed in both callbacks. On error only the message is shown, so
     * the screen stays without content.
     */
    @Override
    public void initView() {
        showLoadingDialog();
        if (getIntent() != null) {
            feedid = getIntent().getStringExtra(KEY_ID);
            type = getIntent().getStringExtra(KEY_TYPE);
            LogUtil.e(TAG, "传递过来的数据ID==" + feedid);
            FeedsBiz.getInstance().getFeedInfo(feedid, new NetworkListener<FeedInfoResult>() {
                @Override
                public void onSuccess(FeedInfoResult o) {
                    dismissLoadingDialog();
                    LogUtil.e("TAG", "Feed详情==" + o.getRt().getData());
                    // Everything else on the screen depends on this bean, so loadData runs only
                    // after it is stored.
                    feedsBean = o.getRt().getData();
                    loadData();
                }

                @Override
                public void onError(String code, String message, FeedInfoResult o) {
                    LogUtil.e("TAG", "Feed详情失败==" + message);
                    ToastUtil.show(FeedsDetailActivity2.this, message);
                    dismissLoadingDialog();
                }
            });
        }
    }

    private void loadData() {
        if (feedsBean != null) {
            // is_liked is compared as the string "1". Image level 1 marks the icon as liked and
            // level 0 as not liked.
            if (feedsBean.getIs_liked().equals("1")) {
                ivLike.setImageLevel(1);
            } else {
                ivLike.setImageLevel(0);
            }
            if (type.equals("comment")) {
                moveToTab();
            }
            // Order matters. initHeader attaches the tab listeners and reads the counts; initData
            // sets the adapters and starts both list requests; initListView sets the layout
            // manager and the footer the callbacks use.
            initHeader();
            initData();
            initListView();
            edtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        clickMoveToTab();
                    }
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initHeader() {
        footerView = View.inflate(this,R.layout.layout_feed_footer, null);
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
        likeRbtn.setOnCheckedChangeListener(this);
        commentRbtn.setOnCheckedChangeListener(this);
        mWebview = (WebView) findViewById(R.id.mWebview);
        tvadddu = (TextView) findViewById(R.id.tv_addud);

        // Two string codes choose one of four layouts. Type "1" with media_type "1" is an image
        // post and with media_type "2" a video post; type "2" with info_type "1" is a news item
        // and with info_type "2" an exhibition. Any other combination leaves the header as laid
        // out and the share fields null.
        if (feedsBean.getType().equals("1") && feedsBean.getMedia_type().equals("1")) {
            ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivUserHead);
            tvTitleContent.setText(feedsBean.getMedia_user_name());
            // A missing or empty description hides the title, and the share texts fall back to the
            // fixed "Feed" and "Feed Content".
            if (feedsBean.getMedia_desc() != null && !feedsBean.getMedia_desc().equals("")) {
                tvTitle.setText(feedsBean.getMedia_desc());
                title = feedsBean.getMedia_desc();
                content = feedsBean.getMedia_desc();
            } else {
                tvTitle.setVisibility(View.GONE);
                title = "Feed";
                content = "Feed Content";
            }
            // The share image is the first post image, or the author's avatar when the post has
            // none.
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                imgUrl = feedsBean.getMedia_imgs().get(0);
            } else {
                imgUrl = feedsBean.getMedia_user_head();
            }
            // The share link is the H5 feed path with the feed id appended.
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();

            if (feedsBean.getMedia_lbs_name() != null && !feedsBean.getMedia_lbs_name().equals("")) {
                tvFeedLocation.setText(feedsBean.getMedia_lbs_name());
            } else {
                containerLocation.setVisibility(View.GONE);
            }
            // is_addud "0" shows the author's avatar and name; any other value hides both and
            // shows tvadddu in their place.
            if (feedsBean.getIs_addud().equals("0")) {
                ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivLogo);
                tvUsername.setText(feedsBean.getMedia_user_name());
            } else {
                ivLogo.setVisibility(View.GONE);
                tvUsername.setVisibility(View.GONE);
                tvadddu.setVisibility(View.VISIBLE);
            }
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                // A single image is shown full-size in ivPhotoImage, and a tap opens the pager at
                // index 0 with the whole list. Two or more images are laid out in photoRcView by
                // FillContent.fillFeedImgList.
                if (feedsBean.getMedia_imgs().size() == 1) {
                    //如果是一张图片
                    photoRcView.setVisibility(View.GONE);
                    ivPhotoImage.setVisibility(View.VISIBLE);
                    ivPhotoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("index", 0);
                            map.put("images", feedsBean.getMedia_imgs());
                            startActivityWithParam(FeedsDetailActivity2.this, PhotoViewPagerActivity.class, map);
                        }
                    });
                    ImageManager.loadSizeImageFileFull(this, feedsBean.getMedia_imgs().get(0), ivPhotoImage);
                } else {
                    //如果是多张图片
                    FillContent.fillFeedImgList(feedsBean.getMedia_imgs(), this, photoRcView);
                }

            } else {

                // With no images the grid still gets an adapter, built over an empty list.
                ArrayList<String > list = new ArrayList<>();
                FeedPhotoAdapter adapter = new FeedPhotoAdapter(UIUtils.getContext(),list);
                photoRcView.setAdapter(adapter);
            }
        }else if(feedsBean.getType().equals("1") && feedsBean.getMedia_type().equals("2")){
            ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivUserHead);
            tvTitleContent.setText(feedsBean.getMedia_user_name());
            photoRcView.setVisibility(View.GONE);
            if (feedsBean.getMedia_desc() != null && !feedsBean.getMedia_desc().equals("")) {
                tvTitle.setText(feedsBean.getMedia_desc());
                title = feedsBean.getMedia_desc();
                content = feedsBean.getMedia_desc();
            } else {
                tvTitle.setVisibility(View.GONE);
                title = "Feed";
                content = "Feed Content";
            }
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                imgUrl = feedsBean.getMedia_imgs().get(0);
            } else {
                imgUrl = feedsBean.getMedia_user_head();
            }
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();

            //视频
            sampleVideo.setVisibility(View.VISIBLE);
            if (feedsBean.getMedia_lbs_name() != null && !feedsBean.getMedia_lbs_name().equals("")) {
                tvFeedLocation.setText(feedsBean.getMedia_lbs_name());
            } else {
                containerLocation.setVisibility(View.GONE);
            }

            // The video URL comes from the feed and the cover is its first image. With no images
            // the cover is an empty string, which is still handed to Glide for the player
            // thumbnail.
            String url = feedsBean.getMedia_video_url();
            String imageUrl = "";
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                imageUrl = feedsBean.getMedia_imgs().get(0);
            }

            LogUtil.e("TAG", "视频地址==" + url);
            LogUtil.e("TAG", "视频封面地址==" + imageUrl);

            sampleVideo.setUp(url, 0, "");
            Glide.with(this).load(imageUrl).into(sampleVideo.thumbImageView);
            sampleVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (feedsBean.getIs_addud().equals("0")) {
                ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivLogo);
                tvUsername.setText(feedsBean.getMedia_user_name());
            } else {
                ivLogo.setVisibility(View.GONE);
                tvUsername.setVisibility(View.GONE);
                tvadddu.setVisibility(View.VISIBLE);
            }
        } else if (feedsBean.getType().equals("2") && feedsBean.getInfo_type().equals("1")) {
            // News items use a bundled icon and the fixed name "Fresh Focus" where the other kinds
            // show a user's avatar and name.
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_news, ivUserHead);
            tvTitleContent.setText("Fresh Focus");

            photoRcView.setVisibility(View.GONE);
            //新闻
            containerLocation.setVisibility(View.GONE);
            containerNews.setVisibility(View.VISIBLE);
            tvTitle.setText(feedsBean.getInfo_title());
            content = feedsBean.getInfo_intro();
            // The intro text gets a Clickable whose listener opens CustomWebView with the article
            // URL, title, intro and image. LinkMovementMethod is set so that clicks in the text
            // reach that clickable part.
            tvContent.setText(StringUtils.fillFeedText(content, new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> map = new HashMap<>();
                    LogUtil.e("TAG", "资讯地址==" + feedsBean.getInfo_url());
                    map.put("urlPath", feedsBean.getInfo_url());
                    map.put("title", feedsBean.getInfo_title());
                    map.put("content", feedsBean.getInfo_intro());
                    map.put("imageUrl", feedsBean.getInfo_img());
                    startActivityWithParam(FeedsDetailActivity2.this, CustomWebView.class, map);
                }
            })));
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // content was already set from the intro above; the share title and image come from
            // the article.
            title = feedsBean.getInfo_title();
            imgUrl = feedsBean.getInfo_img();
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();
            if (feedsBean.getIs_addud().equals("0")) {
                ImageManager.loadImageLocal(this, R.drawable.icon_feed_news, ivLogo);
                tvUsername.setText("Fresh Focus");
            } else {
                ivLogo.setVisibility(View.GONE);
                tvUsername.setVisibility(View.GONE);
                tvadddu.setVisibility(View.VISIBLE);
            }
            ImageManager.loadSizeImageFileByPercent(this, feedsBean.getInfo_img(), ivImage);
            // Tapping the picture opens the pager on a one-element list holding the article image.
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<String> list = new ArrayList<>();
                    list.add(feedsBean.getInfo_img());

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("index", 0);
                    map.put("images", list);
                    startActivityWithParam(FeedsDetailActivity2.this, PhotoViewPagerActivity.class, map);
                }
            });
        } else if (feedsBean.getType().equals("2") && feedsBean.getInfo_type().equals("2")) {
            // Mirrors the news branch with an exhibition icon and name, and also fills containerEx
            // with the place and date.
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_exhibition, ivUserHead);
            tvTitleContent.setText("Exhibition");
            photoRcView.setVisibility(View.GONE);
            containerLocation.setVisibility(View.GONE);
            content = feedsBean.getInfo_intro();
            tvExContent.setText(StringUtils.fillFeedText(content, new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HashMap<String, Object> map = new HashMap<>();
                    LogUtil.e("TAG", "资讯地址==" + feedsBean.getInfo_url());
                    map.put("urlPath", feedsBean.getInfo_url());
                    map.put("title", feedsBean.getInfo_title());
                    map.put("content", feedsBean.getInfo_intro());
                    map.put("imageUrl", feedsBean.getInfo_img());
                    startActivityWithParam(FeedsDetailActivity2.this, CustomWebView.class, map);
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
                    List<String> list = new ArrayList<>();
                    list.add(feedsBean.getInfo_img());

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("index", 0);
                    map.put("images", list);
                    startActivityWithParam(FeedsDetailActivity2.this, PhotoViewPagerActivity.class, map);
                }
            });
        }

        // Counts arrive as strings. Integer.parseInt throws NumberFormatException if either is not
        // a plain integer, while the labels show the raw strings; for example like_num "12" gives
        // "Like 12".
        tvTime.setText(feedsBean.getPush_time());
        currentCommentNum = Integer.parseInt(feedsBean.getComment_num());
        currentLikeNum = Integer.parseInt(feedsBean.getLike_num());
        likeRbtn.setText("Like " + feedsBean.getLike_num());
        commentRbtn.setText("Comment " + feedsBean.getComment_num());
    }

    private void initData() {
        // Both adapters wrap lists that the list callbacks fill in place, so notifyDataSetChanged
        // is enough to redraw them.
        likeDatas = new ArrayList<>();
        feedLikeAdapter = new FeedLikeAdapter(this, likeDatas);
        commentDatas = new ArrayList<>();
        feedCommentAdapter = new FeedCommentAdapter(this, commentDatas);
        feedCommentAdapter.setOnItemClickListener(this);

        // initHeader has already attached the tab listeners. Checking a tab here therefore runs
        // onCheckedChanged whenever the state changes, which replaces the adapter just built and
        // shows the empty view while the list is still empty. The comment input row is hidden on
        // the likes tab.
        if (type.equals("like")) {
            likeRbtn.setChecked(true);
            contentRcv.setRefreshEnabled(false);
            contentRcv.setAdapter(feedLikeAdapter);

            bottomLayout.setVisibility(View.GONE);
        } else {
            commentRbtn.setChecked(true);
            contentRcv.setRefreshEnabled(false);
            contentRcv.setAdapter(feedCommentAdapter);

            bottomLayout.setVisibility(View.VISIBLE);
        }
        // Both tabs load a first page of up to 100 entries right away, so switching tabs shows
        // data without a new request.
        page = 1;
        pn = 100;
        loadLikeData(page, pn);
        cPage = 1;
        cPn = 100;
        loadCommentData(cPage, cPn);
    }

    /**
     * Always requests for the loaded feed's id, so it needs feedsBean to be set.
     */
    private void loadLikeData(int page, int pn) {
        getLikedList(feedsBean.getId(), page, pn);
    }

    private void loadCommentData(int page, int pn) {
        getCommentList(feedsBean.getId(), page, pn);
    }

    /**
     * 获取Feed点赞列表
     */
    private void getLikedList(String id, final int page, final int pn) {
        FeedsBiz.getInstance().getFeedLikedList(id, page, pn, new NetworkListener<FeedLikedResult>() {


            @Override
            public void onSuccess(FeedLikedResult o) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                currentLikeNum = o.getRt().getNum();
                likeRbtn.setText("Like " + o.getRt().getNum());
                // Page 1 replaces the list, whether from the first load, a refresh or a reload
                // after liking; later pages append.
                if (page == 1) {
                    contentRcv.setRefreshing(false);
                    likeDatas.clear();
                }
                // A full page signals more may follow. With pn 100, a reply of 100 entries sets
                // ishasMoreLike true, and a reply of 37 sets it false.
                if (o.getRt().getData() != null && o.getRt().getData().size() >= pn) {
                    ishasMoreLike = true;
                    likeDatas.addAll(o.getRt().getData());
                } else {
                    ishasMoreLike = false;
                    if (o.getRt().getData() != null) {
                        likeDatas.addAll(o.getRt().getData());
                    }
                }

                // Load-more is switched only when the list ends up empty; with data the earlier
                // setting stays.
                if (likeDatas.size() == 0) {
                    showLikeList(false);
                    contentRcv.setLoadMoreEnabled(ishasMoreLike);
                } else {
                    showLikeList(true);
                }

                feedLikeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message, FeedLikedResult o) {
                contentRcv.setRefreshing(false);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                // Undoes the increment made by onLoadMore so that the next load asks for the same
                // page again; for example a failed page 3 sets page back to 2. The check reads the
                // request's page, while the decrement applies to the field.
                if (page > 1) {
                    FeedsDetailActivity2.this.page--;
                }
            }
        });
    }

    /**
     * Changes visibility only while the likes tab is checked, so a like response that arrives
     * while comments are shown leaves that view alone; onCheckedChanged calls it again when the
     * tab switches.
     */
    private void showLikeList(boolean hasData) {
        if (likeRbtn.isChecked()) {
            if (hasData) {
                emptyView.setVisibility(View.GONE);
                contentRcv.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                tvEmpty.setText("No Like");
                contentRcv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same rule as showLikeList, applied only while the comments tab is checked.
     */
    private void showCommentList(boolean hasData) {
        if (commentRbtn.isChecked()) {
            if (hasData) {
                emptyView.setVisibility(View.GONE);
                contentRcv.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                contentRcv.setVisibility(View.GONE);
                tvEmpty.setText("No Comment");
            }
        }
    }

    /**
     * 获取Feed评论列表
     */
    private void getCommentList(String id, final int page, final int pn) {
        FeedsBiz.getInstance().getFeedCommentList(id, page, pn, new NetworkListener<FeedCommentResult>() {


            @Override
            public void onSuccess(FeedCommentResult o) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                currentCommentNum = o.getRt().getNum();
                commentRbtn.setText("Comment " + o.getRt().getNum());
                if (page == 1) {
                    contentRcv.setRefreshing(false);
                    commentDatas.clear();
                }
                // Any non-empty page counts as possibly followed by more; for example 3 comments
                // with cPn 10 still set ishasMoreComment true. Only an empty or null page sets it
                // false.
                if (o.getRt().getData() != null && o.getRt().getData().size() != 0) {
                    ishasMoreComment = true;
                    commentDatas.addAll(o.getRt().getData());
                } else {
                    ishasMoreComment = false;
                    if (o.getRt().getData() != null) {
                        commentDatas.addAll(o.getRt().getData());
                    }
                }

                if (commentDatas.size() == 0) {
                    showCommentList(false);
                } else {
                    showCommentList(true);
                }

                feedCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message, FeedCommentResult o) {
                contentRcv.setRefreshing(false);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                if (page > 1) {
                    // Steps cPage back after a failed later page, the same way page is restored
                    // for likes.
                    cPage--;
                }
            }
        });
    }

    /**
     * Records the first visible child's adapter position and top offset on every scroll and every
     * scroll-state change. getTop is negative for a row partly scrolled off, for example -40 for a
     * row 40 px above the top.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (contentRcv != null) {
                View topView = contentRcv.getLayoutManager().getChildAt(0);              //获取可视的第一个view
                if (topView != null) {
                    lastOffset = topView.getTop();                                  //获取与该view的顶部的偏移量
                    lastPosition = recyclerView.getLayoutManager().getPosition(topView);  //得到该View的数组位置
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View topView = contentRcv.getLayoutManager().getChildAt(0);              //获取可视的第一个view
            if (topView != null) {
                lastOffset = topView.getTop();                                  //获取与该view的顶部的偏移量
                lastPosition = recyclerView.getLayoutManager().getPosition(topView);  //得到该View的数组位置
            }
        }
    };

    private void initListView() {
        // loadMoreFooterView is taken from the IRecyclerView here; every list callback and
        // onLoadMore read it.
        linearLayoutManager = new LinearLayoutManager(this);
        contentRcv.setLayoutManager(linearLayoutManager);
        loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();
        contentRcv.setOnScrollListener(onScrollListener);
        contentRcv.setOnLoadMoreListener(this);
        contentRcv.setOnRefreshListener(this);

    }

    /**
     * Runs only when the footer allows loading and at least one adapter has items, whichever tab
     * is checked. The checked tab's page counter is advanced before its request, and the error
     * callbacks step it back.
     */
    @Override
    public void onLoadMore() {
        if (loadMoreFooterView.canLoadMore()
                && (feedLikeAdapter.getItemCount() > 0 || feedCommentAdapter.getItemCount() > 0)) {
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

    /**
     * Resets the checked tab's page counter and reloads only that tab; pn and cPn keep their
     * current values, which may be 10 after a post.
     */
    @Override
    public void onRefresh() {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        if (likeRbtn.isChecked()) {
            page = 1;
            loadLikeData(page, pn);
        } else if (commentRbtn.isChecked()) {
            cPage = 1;
            loadCommentData(cPage, cPn);
        }
    }

    /**
     * Only a button that becomes checked acts; a call for one becoming unchecked does nothing. A
     * fresh adapter over the same data list is attached, the input row shows only for comments,
     * and the shared lastPosition/lastOffset are applied. For example, after likes are scrolled to
     * row 5 at -40 px, switching to comments asks for row 5 at -40 px there.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean b) {
        switch (button.getId()) {
            case R.id.like_rbtn:
                if (button.isChecked()) {
                    likeRbtn.setTextColor(UIUtils.getColor(R.color.main_text_color));
                    commentRbtn.setTextColor(UIUtils.getColor(R.color.third_text_color));
                    feedLikeAdapter = new FeedLikeAdapter(this, likeDatas);
                    bottomLayout.setVisibility(View.GONE);
                    if (likeDatas.size() == 0) {
                        showLikeList(false);
                    } else {
                        showLikeList(true);
                    }
                    contentRcv.setAdapter(feedLikeAdapter);
                    // 主动回滚到之前所在位置
                    LinearLayoutManager rvLayout = (LinearLayoutManager) contentRcv.getLayoutManager();
                    if (rvLayout != null) {
                        rvLayout.scrollToPositionWithOffset(lastPosition, lastOffset);
                    }


                }
                break;
            case R.id.comment_rbtn:
                if (button.isChecked()) {
                    likeRbtn.setTextColor(UIUtils.getColor(R.color.third_text_color));
                    commentRbtn.setTextColor(UIUtils.getColor(R.color.main_text_color));
                    // The new adapter is a separate instance, so the comment click listener has to
                    // be set on it again.
                    feedCommentAdapter = new FeedCommentAdapter(this, commentDatas);
                    feedCommentAdapter.setOnItemClickListener(this);
                    bottomLayout.setVisibility(View.VISIBLE);
                    if (commentDatas.size() == 0) {
                        showCommentList(false);
                    } else {
                        showCommentList(true);
                    }
                    contentRcv.setAdapter(feedCommentAdapter);
                    // 主动回滚到之前所在位置
                    LinearLayoutManager rvLayout = (LinearLayoutManager) contentRcv.getLayoutManager();
                    if (rvLayout != null) {
                        rvLayout.scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                }
                break;
        }
    }

    /**
     * Feed点赞
     */
    private void postFeedLike(String feedId) {
        // On success the like state is set locally and the first 10 likes are reloaded, which also
        // replaces the count with the server total. pn stays 10 for later refreshes and load-more.
        FeedsBiz.getInstance().postFeedLike(feedId, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                feedsBean.setIs_liked("1");
                ivLike.setImageLevel(1);
                page = 1;
                pn = 10;
                loadLikeData(page, pn);
                //通知外边刷新
                EventBus.getDefault().post(new FeedItemEvent(3, 0));
            }

            @Override
            public void onError(String code, String message, Object o) {
                ToastUtil.show(FeedsDetailActivity2.this, message);
            }
        });
    }

    /**
     * 取消Feed点赞
     */
    private void cancelFeedLike(String feedId) {
        // Unliking does not reload the list. The count drops by one and the user's own entry is
        // removed locally; for example "Like 5" becomes "Like 4".
        FeedsBiz.getInstance().delFeedLike(feedId, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                feedsBean.setIs_liked("0");
                ivLike.setImageLevel(0);
                currentLikeNum--;
                likeRbtn.setText("Like " + currentLikeNum);
                removeLike();
                EventBus.getDefault().post(new FeedItemEvent(4, 0));
            }

            @Override
            public void onError(String code, String message, Object o) {
                ToastUtil.show(FeedsDetailActivity2.this, message);
            }
        });
    }

    /**
     * The loop keeps the last entry whose uid equals APP.getUid(); if no entry matches,
     * currentLike keeps its earlier value. The adapter is notified only when entries remain; an
     * empty list is shown through the empty view instead.
     */
    private void removeLike() {
        for (LikedResultBean bean : likeDatas) {
            if (bean.getUid().equals(APP.getUid())) {
                currentLike = bean;
            }
        }
        likeDatas.remove(currentLike);
        if (likeDatas.size() == 0) {
            showLikeList(false);
        } else {
            showLikeList(true);
            feedLikeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The loading dialog covers the request and is dismissed on both paths. On success the
     * keyboard is hidden, the input cleared and the first 10 comments reloaded so the new one
     * appears; cPn stays 10 afterwards.
     */
    private void postFeedComment(String feedId, String content) {
        showLoadingDialog();
        FeedsBiz.getInstance().postFeedComment(feedId, content, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                //隐藏键盘
                hideKeyboard();
                edtContent.setText("");
                cPage = 1;
                cPn = 10;
                loadCommentData(cPage, cPn);
                EventBus.getDefault().post(new FeedItemEvent(5, 0));
                dismissLoadingDialog();
            }

            @Override
            public void onError(String code, String message, Object o) {
                ToastUtil.show(FeedsDetailActivity2.this, message);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void hideKeyboard() {
        // Hides the soft keyboard only when the input method is active and a focused view with a
        // window token exists; otherwise it does nothing.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback once the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_send,R.id.iv_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Uses the fields filled by initHeader; before the feed loads they are still null.
                goToShare(title, content, imgUrl, currentUrl);
                break;
            case R.id.iv_like:
                // is_liked decides the call: "0" likes the feed and any other value unlikes it.
                if (feedsBean.getIs_liked().equals("0")) {
                    postFeedLike(feedsBean.getId());
                } else {
                    cancelFeedLike(feedsBean.getId());
                }
                break;
            case R.id.tv_send:
                // Rapid repeated taps are dropped before the text is read.
                if (ClickUtil.isFastDoubelClick()) {
                    return;
                }
                // This local content shadows the field used for sharing, which is left untouched.
                String content = edtContent.getText().toString().trim();
                // Text that StringUtils.isContainChinese flags is refused with a toast and stays
                // in the box.
                if (StringUtils.isContainChinese(content)) {
                    ToastUtil.show(this, "Sorry , you have to enter English characters or integer numbers");
                    return;
                }
                // Empty text is ignored. A logged-out user is sent to LoginActivity and the text
                // remains in the box.
                if (!content.equals("")) {
                    if (APP.isLogin()) {
                        postFeedComment(feedsBean.getId(), content);
                    } else {
                        startActivity(this, LoginActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * 分享
     */
    public void goToShare(String title, String content, String imgUrl, String currentUrl) {
        LogUtil.e("TAG", "share uri==" + currentUrl);
        DialogUtils.showShareDialog(this, title, content, imgUrl, currentUrl);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Only a comment's author gets the delete sheet; the uid is turned into a string by
        // concatenation before it is compared with APP.getUid(). currentComment is set right after
        // the sheet shows, before the user can tap delete, and deleteComment later removes that
        // object.
        if (APP.getUid().equals(""+commentDatas.get(position).getUid())) {
            showDelDialog(commentDatas.get(position).getComment_id());
            currentComment = commentDatas.get(position);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    /**
     * Bottom sheet with delete and cancel actions. Delete starts the request and closes the sheet
     * without waiting for the response.
     */
    private void showDelDialog(final String commentId) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.layout_del_dialog, null);
        dialog.setContentView(view);
        dialog.show();

        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteComment(commentId);
                dialog.dismiss();
            }
        });
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * On success the count drops by one locally and currentComment is removed without a reload;
     * for example "Comment 3" becomes "Comment 2".
     */
    private void deleteComment(String commentId) {
        FeedsBiz.getInstance().delComment(commentId, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                currentCommentNum --;
                commentRbtn.setText("Comment "+currentCommentNum);
                commentDatas.remove(currentComment);
                if (commentDatas.size() == 0) {
                    showCommentList(false);
                } else {
                    showCommentList(true);
                    feedCommentAdapter.notifyDataSetChanged();
                }
                EventBus.getDefault().post(new FeedItemEvent(6, 0));
            }

            @Override
            public void onError(String code, String message, Object o) {
                ToastUtil.show(FeedsDetailActivity2.this, message);
            }
        });
    }

    private void clickMoveToTab() {
    }

    private void moveToTab() {
    }
}
