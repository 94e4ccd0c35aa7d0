/*
 * Shows one feed in detail: it reads a feed id and a tab type from its Intent, fetches the feed
 * through FeedsBiz, then builds a header whose layout depends on the feed's type and its media or
 * info type, and lists the feed's likes or comments under it in a single IRecyclerView. loadData
 * runs only once feedsBean has arrived, and it calls initHeader, initData and initListView in that
 * order. The header binds the tab buttons that initData checks, and initListView attaches the
 * header and picks up the load-more footer that the list callbacks update. The like and comment
 * lists each keep their own page counter, data list and has-more flag, but they share one footer,
 * one refresh state and one saved scroll position. The checked tab decides which list paging,
 * refresh and the adapter act on. Liking, unliking, commenting and deleting a comment call
 * FeedsBiz, update the local counts and lists, and post a FeedItemEvent on the default EventBus.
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
import android.widget.EditText;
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
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.ClickUtil;
import com.belbenix.util.Clickable;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.FillContent;
import com.belbenix.util.ImageManager;
import com.belbenix.util.InputTxtFilter;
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
 * 资讯的详情Activity
 */

public class FeedsDetailActivity extends NewBaseActivity implements OnRefreshListener, OnLoadMoreListener, CompoundButton.OnCheckedChangeListener, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Tag for this screen's log lines, though several log calls below pass the literal "TAG"
     * instead.
     */
    private static final String TAG = "FeedsDetailActivity";
    /**
     * Intent extra keys; newInstance writes them and initView reads them back, so both sides must
     * keep using these constants.
     */
    private static final String KEY_ID = "key_id";
    private static final String KEY_TYPE = "key_type";

    /**
     * Created in initListView; the scroll listener and onCheckedChanged read positions through the
     * list's layout manager.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Load-more footer shared by both tabs; it is null until initListView runs, and the list
     * callbacks and onLoadMore set its status.
     */
    private LoadMoreFooterView loadMoreFooterView;

    //当前最新资讯数据
    private FeedsBean feedsBean;
    //点赞列表和评论列表
    private List<LikedResultBean> likeDatas;
    /**
     * Backing lists are created once in initData and handed to every adapter built later, so clear
     * and addAll on them show up after notifyDataSetChanged.
     */
    private List<CommentResultBean> commentDatas;
    private FeedCommentAdapter feedCommentAdapter;
    private FeedLikeAdapter feedLikeAdapter;
    //分页参数
    private int page;
    /**
     * Like page size; set to 10 in initData and postFeedLike. A like page that returns at least
     * this many items counts as "may have more".
     */
    private int pn;
    /**
     * Comment page counter and page size, paged separately from the like list so switching tabs
     * doesn't reset either.
     */
    private int cPage;
    private int cPn;

    /**
     * First visible child's top offset and adapter position, recorded by onScrollListener and used
     * to restore scrolling when the tab changes; both tabs share these values.
     */
    private int lastOffset = 0;
    private int lastPosition = 0;
    //传值过来的数据
    private String feedid;
    /**
     * Tab to open on: "like" selects the like list, and any other value selects comments. initData
     * calls equals on it, so it must not be null.
     */
    private String type;
    //是否有更多的数据
    private boolean ishasMoreLike = true;
    /**
     * Set from the last page of each list; a page shorter than the page size turns it false and
     * disables load-more for that tab.
     */
    private boolean ishasMoreComment = true;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    private LinearLayout containerNews;
    private LinearLayout containerEx;
    private LinearLayout containerLocation;
    private TextView tvContent;
    private TextView tvViewMore;
    private TextView tvExViewMore;
    private TextView tvExContent;
    private TextView tvLocation;
    private TextView tvFeedLocation;
    private TextView tvDate;
    private ImageView ivPhotoImage;
    private ImageView ivExImage;
    private ImageView ivLogo;
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvUsername;
    private TextView tvTime;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ed_content)
    EditText edtContent;
    @BindView(R.id.like_rbtn)
    RadioButton likeRbtn;
    @BindView(R.id.comment_rbtn)
    RadioButton commentRbtn;
    @BindView(R.id.container_bottom)
    RelativeLayout containerBottom;
    @BindView(R.id.contentRcv)
    IRecyclerView contentRcv;
    @BindView(R.id.photoRcView)
    RecyclerView photoRcView;
    @BindView(R.id.sampleVideo)
    JZVideoPlayerStandard sampleVideo;
    @BindView(R.id.mWebview)
    WebView mWebview;
    /**
     * Shown in place of the author avatar and name when the feed's is_addud flag is not "0".
     */
    private TextView tvadddu;
    /**
     * Inflated anew in each initHeader call and added to contentRcv as its header in initListView.
     */
    private View headerView;  //头部视图
    private View footerView;  //底部视图
    //主要是用于分享Share 的传递数据
    private String imgUrl;
    private String title;
    private String content;
    private String currentUrl;
    /**
     * Entry removed from likeDatas by removeLike; it keeps its value between calls.
     */
    private LikedResultBean currentLike;
    /**
     * Comment picked in onItemClick and removed from commentDatas once deleteComment succeeds.
     */
    private CommentResultBean currentComment;
    /**
     * Local totals that start from the feed's own counts, are overwritten by each list response's
     * num, and are decremented locally after an unlike or a comment delete.
     */
    private int currentLikeNum;
    private int currentCommentNum;

    /**
     * Opens the detail screen for a feed id. A type of "like" starts on the like tab, and any
     * other non-null value starts on comments.
     */
    public static void newInstance(Context context, String id, String type) {
        Intent intent = new Intent(context, FeedsDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feeds_detail;
    }

    @Override
    public void initView() {
        // The loading dialog is dismissed in both network callbacks below, whichever way the fetch
        // ends.
        showLoadingDialog();
        if (getIntent() != null) {
            feedid = getIntent().getStringExtra(KEY_ID);
            type = getIntent().getStringExtra(KEY_TYPE);
            LogUtil.e(TAG, "传递过来的数据ID==" + feedid);
            // Fetches the feed asynchronously. Only on success is feedsBean stored and the screen
            // built, so on error the header and lists are never created.
            FeedsBiz.getInstance().getFeedInfo(feedid, new NetworkListener<FeedInfoResult>() {
                @Override
                public void onSuccess(FeedInfoResult result) {
                    dismissLoadingDialog();
                    LogUtil.e("TAG", "Feed详情==" + result.getRt().getData());
                    feedsBean = result.getRt().getData();
                    loadData();
                }

                @Override
                public void onError(String code, String message, FeedInfoResult result) {
                    LogUtil.e("TAG", "Feed详情失败==" + message);
                    ToastUtil.show(FeedsDetailActivity.this, message);
                    dismissLoadingDialog();
                }

            });
        }
        InputTxtFilter.inputFilter(edtContent);
    }

    private void loadData() {
        if (feedsBean != null) {
            // is_liked is a string flag: "1" shows image level 1 and anything else level 0. The
            // same flag later decides whether a tap likes or unlikes. A null value would throw
            // here.
            if (feedsBean.getIs_liked().equals("1")) {
                ivLike.setImageLevel(1);
            } else {
                ivLike.setImageLevel(0);
            }
            // Order matters: initHeader binds the header's tab buttons and attaches their listener
            // before initData checks one, and initListView then adds the header and fetches the
            // footer the list callbacks use.
            initHeader();
            initData();


            initListView();
        }
    }

    /**
     * Inflates the header and fills it in one of four branches chosen by type and media_type or
     * info_type: 1/1 photo post, 1/2 video post, 2/1 news, 2/2 exhibition. Each branch sets the
     * share fields title, content, imgUrl and currentUrl. Any other combination skips them all and
     * only the shared tail at the end runs.
     */
    private void initHeader() {
        headerView = View.inflate(this, R.layout.layout_feed_detail_header, null);
        footerView = View.inflate(this, R.layout.layout_feed_footer, null);
        containerNews = (LinearLayout) headerView.findViewById(R.id.container_news);
        containerEx = (LinearLayout) headerView.findViewById(R.id.container_exhibition);
        containerLocation = (LinearLayout) headerView.findViewById(R.id.container_location);
        tvFeedLocation = (TextView) headerView.findViewById(R.id.tv_feed_location);
        tvContent = (TextView) headerView.findViewById(R.id.tv_content);
        tvViewMore = (TextView) headerView.findViewById(R.id.tv_view_more);
        tvExViewMore = (TextView) headerView.findViewById(R.id.tv_ex_view_more);
        tvExContent = (TextView) headerView.findViewById(R.id.tv_ex_content);
        tvLocation = (TextView) headerView.findViewById(R.id.tv_location);
        tvDate = (TextView) headerView.findViewById(R.id.tv_date);
        ivPhotoImage = (ImageView) headerView.findViewById(R.id.iv_photo_image);
        ivExImage = (ImageView) headerView.findViewById(R.id.iv_ex_image);
        ivImage = (ImageView) headerView.findViewById(R.id.iv_image);
        tvTitle = (TextView) headerView.findViewById(R.id.tv_title);
        tvUsername = (TextView) headerView.findViewById(R.id.tv_username);
        tvTime = (TextView) headerView.findViewById(R.id.tv_time);
        ivLogo = (ImageView) headerView.findViewById(R.id.iv_logo);
        // These lines point the tab buttons, photo list, video player and web view at the views
        // inside the header, replacing the ButterKnife-bound ones, so all later tab and media code
        // works on the header's copies.
        likeRbtn = (RadioButton) headerView.findViewById(R.id.like_rbtn);
        commentRbtn = (RadioButton) headerView.findViewById(R.id.comment_rbtn);
        photoRcView = (RecyclerView) headerView.findViewById(R.id.photoRcView);
        sampleVideo = (JZVideoPlayerStandard) headerView.findViewById(R.id.sampleVideo);
        likeRbtn.setOnCheckedChangeListener(this);
        commentRbtn.setOnCheckedChangeListener(this);
        mWebview = (WebView) headerView.findViewById(R.id.mWebview);
        tvadddu = (TextView) headerView.findViewById(R.id.tv_addud);
        if (feedsBean.getType().equals("1") && feedsBean.getMedia_type().equals("1")) {
            //动态图片
            ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivUserHead);
            tvTitleContent.setText(feedsBean.getMedia_user_name());
            // An empty or missing description hides the title, and sharing falls back to the fixed
            // "Feed" and "Feed Content" text.
            if (feedsBean.getMedia_desc() != null && !feedsBean.getMedia_desc().equals("")) {
                tvTitle.setText(feedsBean.getMedia_desc());

                title = feedsBean.getMedia_desc();
                content = feedsBean.getMedia_desc();

            } else {
                tvTitle.setVisibility(View.GONE);

                title = "Feed";
                content = "Feed Content";
            }
            // The share image is the first post image; without images, the author's avatar is used
            // instead.
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                imgUrl = feedsBean.getMedia_imgs().get(0);
            } else {
                imgUrl = feedsBean.getMedia_user_head();
            }

            // The share link is the H5 feed path followed by the feed id; for example, id 42 gives
            // C.H5_FEED_PATH + "42".
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();

            if (feedsBean.getMedia_lbs_name() != null && !feedsBean.getMedia_lbs_name().equals("")) {
                tvFeedLocation.setText(feedsBean.getMedia_lbs_name());

            } else {
                containerLocation.setVisibility(View.GONE);

            }
            // is_addud "0" shows the author's avatar and name; any other value hides both and
            // shows the tvadddu label.
            if (feedsBean.getIs_addud().equals("0")) {
                ImageManager.loadImage(this, feedsBean.getMedia_user_head(), ivLogo);
                tvUsername.setText(feedsBean.getMedia_user_name());
            } else {
                ivLogo.setVisibility(View.GONE);
                tvUsername.setVisibility(View.GONE);
                tvadddu.setVisibility(View.VISIBLE);
            }
            // A single image goes full size into ivPhotoImage with the grid hidden. Two or more
            // images fill the grid through FillContent. With none, the grid still gets an empty
            // FeedPhotoAdapter.
            if ((feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0)) {
                if (feedsBean.getMedia_imgs().size() == 1) {
                    photoRcView.setVisibility(View.GONE);
                    ivPhotoImage.setVisibility(View.VISIBLE);
                    ImageManager.loadSizeImageFileFull(this, feedsBean.getMedia_imgs().get(0), ivPhotoImage);

                } else {
                    FillContent.fillFeedImgList(feedsBean.getMedia_imgs(), this, photoRcView);
                }
            } else {
                ArrayList<String> list = new ArrayList<>();
                FeedPhotoAdapter adapter = new FeedPhotoAdapter(UIUtils.getContext(), list);
                photoRcView.setAdapter(adapter);
            }
        } else if (feedsBean.getType().equals("1") && feedsBean.getMedia_type().equals("2")) {
            //视频详情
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

            sampleVideo.setVisibility(View.VISIBLE);
            if (feedsBean.getMedia_lbs_name() != null && !feedsBean.getMedia_lbs_name().equals("")) {
                tvFeedLocation.setText(feedsBean.getMedia_lbs_name());

            } else {
                containerLocation.setVisibility(View.GONE);

            }
            // The cover is the first media image, or an empty string when there are none, and
            // Glide loads it into the player's thumbnail.
            String videoUrl = feedsBean.getMedia_video_url();
            String coverUrl = "";
            if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                coverUrl = feedsBean.getMedia_imgs().get(0);
            }
            LogUtil.e("TAG", "视频地址==" + videoUrl);
            LogUtil.e("TAG", "视频封面地址==" + coverUrl);
            // Hands the video URL to the player with screen mode 0 and an empty title; playback
            // starts only when the user taps.
            sampleVideo.setUp(videoUrl, 0, "");
            Glide.with(this)
                    .load(coverUrl)
                    .into(sampleVideo.thumbImageView);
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
            //资讯
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_news, ivUserHead);
            tvTitleContent.setText("Fresh Focus");
            photoRcView.setVisibility(View.GONE);
            containerLocation.setVisibility(View.GONE);
            containerNews.setVisibility(View.VISIBLE);
            tvTitle.setText(feedsBean.getInfo_title());
            content = feedsBean.getInfo_intro();
            tvContent.setText(StringUtils.fillFeedText(content, new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, Object> map = new HashMap<>();
                    LogUtil.e("TAG", "资讯地址==" + feedsBean.getInfo_url());
                    map.put("urlPath", feedsBean.getInfo_url());
                    map.put("title", feedsBean.getInfo_title());
                    map.put("content", feedsBean.getInfo_intro());
                    map.put("imageUrl", feedsBean.getInfo_img());
                    startActivityWithParam(FeedsDetailActivity.this, CustomWebView.class, map);
                }
            })));
            // Without LinkMovementMethod, the clickable span in the text would not receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            title = feedsBean.getInfo_title();
            imgUrl = feedsBean.getInfo_img();
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();

            ImageManager.loadImageLocal(this, R.drawable.icon_feed_news, ivLogo);
            tvUsername.setText("Fresh Focus");
            ImageManager.loadSizeImageFileByPercent(this, feedsBean.getInfo_img(), ivImage);
            // Tapping the news image opens PhotoViewPagerActivity on a one-image list at index 0.
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> list = new ArrayList<>();
                    list.add(feedsBean.getInfo_img());
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("index", 0);
                    map.put("images", list);
                    startActivityWithParam(FeedsDetailActivity.this, PhotoViewPagerActivity.class, map);
                }
            });
        } else if (feedsBean.getType().equals("2") && feedsBean.getInfo_type().equals("2")) {
            //展览会
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_exhibition, ivUserHead);
            tvTitleContent.setText("Exhibition");
            photoRcView.setVisibility(View.GONE);
            containerLocation.setVisibility(View.GONE);
            content = feedsBean.getInfo_intro();
            tvExContent.setText(StringUtils.fillFeedText(content, new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, Object> map = new HashMap<>();
                    LogUtil.e("TAG", "资讯地址==" + feedsBean.getInfo_url());
                    map.put("urlPath", feedsBean.getInfo_url());
                    map.put("title", feedsBean.getInfo_title());
                    map.put("content", feedsBean.getInfo_intro());
                    map.put("imageUrl", feedsBean.getInfo_img());
                    startActivityWithParam(FeedsDetailActivity.this, CustomWebView.class, map);
                }
            })));
            tvExContent.setMovementMethod(LinkMovementMethod.getInstance());
            containerEx.setVisibility(View.VISIBLE);
            tvTitle.setText(feedsBean.getInfo_title());
            tvLocation.setText(feedsBean.getInfo_exh_place());
            tvDate.setText(feedsBean.getInfo_exh_date());
            ImageManager.loadImageLocal(this, R.drawable.icon_feed_exhibition, ivLogo);
            tvUsername.setText("Exhibition");

            title = feedsBean.getInfo_title();
            imgUrl = feedsBean.getInfo_img();
            currentUrl = C.H5_FEED_PATH + feedsBean.getId();

            ImageManager.loadSizeImageFileByPercent(this, feedsBean.getInfo_img(), ivExImage);
            ivExImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> list = new ArrayList<>();
                    list.add(feedsBean.getInfo_img());
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("index", 0);
                    map.put("images", list);
                    startActivityWithParam(FeedsDetailActivity.this, PhotoViewPagerActivity.class, map);
                }
            });
        }
        // This tail runs for every feed type. parseInt throws if comment_num or like_num is null
        // or not a plain integer, so the server must send numeric strings.
        tvTime.setText(feedsBean.getPush_time());
        currentCommentNum = Integer.parseInt(feedsBean.getComment_num());
        currentLikeNum = Integer.parseInt(feedsBean.getLike_num());
        likeRbtn.setText("Like " + feedsBean.getLike_num());
        commentRbtn.setText("Comment " + feedsBean.getComment_num());

    }

    /**
     * Both adapters wrap the lists created here. Both lists are then requested as page 1 of 10, so
     * both tab labels get server totals whichever tab is shown.
     */
    private void initData() {
        likeDatas = new ArrayList<>();
        feedLikeAdapter = new FeedLikeAdapter(this, likeDatas);
        commentDatas = new ArrayList<>();
        feedCommentAdapter = new FeedCommentAdapter(this, commentDatas);
        feedCommentAdapter.setOnItemClickListener(this);
        // setChecked fires onCheckedChanged only if the button was not already checked. When it
        // fires, it replaces the adapter field with a new one over the same list, and setIAdapter
        // below then installs that replacement.
        if (type.equals("like")) {
            //蓝色就是点赞列表
            likeRbtn.setChecked(true);
            // The comment input bar at the bottom is shown only on the comment tab.
            containerBottom.setVisibility(View.GONE);
            contentRcv.setIAdapter(feedLikeAdapter);
        } else {
            //蓝色就是评论列表
            commentRbtn.setChecked(true);
            containerBottom.setVisibility(View.VISIBLE);
            contentRcv.setIAdapter(feedCommentAdapter);
        }

        //加载点赞和评论列表的数据
        page = 1;
        pn = 10;
        loadLikeData(page, pn);
        cPage = 1;
        cPn = 10;
        loadCommentData(cPage, cPn);
    }

    /**
     * Thin wrappers that add the loaded feed's id; they need feedsBean to be set.
     */
    private void loadLikeData(int page, int pn) {
        getLikedList(feedsBean.getId(), page, pn);
    }

    private void loadCommentData(int page, int pn) {
        getCommentList(feedsBean.getId(), page, pn);
    }

    /**
     * 获取赞列表
     *
     * @param feedId 最新资讯的ID
     * @param page
     * @param pn
     */
    private void getLikedList(String feedId, final int page, final int pn) {
        // Page 1 (first load, refresh, or reload after liking) clears likeDatas so the response
        // replaces the list; later pages append. The response's num replaces the like count on the
        // tab label.
        FeedsBiz.getInstance().getFeedLikedList(feedId, page, pn, new NetworkListener<FeedLikedResult>() {
            @Override
            public void onSuccess(FeedLikedResult result) {
                currentLikeNum = result.getRt().getNum();
                likeRbtn.setText("Like " + result.getRt().getNum());
                if (page == 1) {
                    contentRcv.setRefreshing(false);
                    likeDatas.clear();
                }
                // A full page means there may be more. With pn 10, a page of 10 keeps load-more
                // on; a page of 7 appends the 7 and marks the end.
                if (result.getRt().getData() != null && result.getRt().getData().size() >= pn) {
                    ishasMoreLike = true;   //有更多数据
                    if (likeRbtn.isChecked()) loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE); //底部不可见
                    likeDatas.addAll(result.getRt().getData());
                    feedLikeAdapter.notifyDataSetChanged();
                } else {
                    ishasMoreLike = false;  //没有更多数据
                    if (result.getRt().getData() != null) {
                        likeDatas.addAll(result.getRt().getData());
                    }
                    feedLikeAdapter.notifyDataSetChanged();
                    if (likeRbtn.isChecked()) loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
                // The footer and load-more switch are shared with the comment list. They are only
                // updated here while the like tab is shown.
                if (likeRbtn.isChecked()) contentRcv.setLoadMoreEnabled(ishasMoreLike);
            }

            // If a load-more request fails, the page counter steps back, but only if it still
            // equals the failed page. For example, page 3 failing returns the counter to 2, so the
            // next onLoadMore asks for 3 again.
            @Override
            public void onError(String code, String message, FeedLikedResult result) {
                if (page == 1) contentRcv.setRefreshing(false);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                if (page > 1 && FeedsDetailActivity.this.page == page) FeedsDetailActivity.this.page--;
            }
        });
    }


    /**
     * 获取评论列表
     *
     * @param feedId
     * @param page
     * @param pageSize
     */
    private void getCommentList(String feedId, final int page, int pageSize) {
        // Same replace-or-append rule as the like list. Here the "full page" test uses the cPn
        // field rather than the pageSize argument, and the shared footer and load-more switch are
        // set from this result whichever tab is checked.
        FeedsBiz.getInstance().getFeedCommentList(feedId, page, pageSize, new NetworkListener<FeedCommentResult>() {
            @Override
            public void onSuccess(FeedCommentResult result) {
                currentCommentNum = result.getRt().getNum();
                commentRbtn.setText("Comment " + result.getRt().getNum());
                if (page == 1) {
                    contentRcv.setRefreshing(false);
                    commentDatas.clear();
                }
                if (result.getRt().getData() != null && result.getRt().getData().size() >= cPn) {
                    ishasMoreComment = true;   //有更多数据
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE); //底部不可见
                    commentDatas.addAll(result.getRt().getData());
                    feedCommentAdapter.notifyDataSetChanged();
                } else {
                    ishasMoreComment = false;  //没有更多数据
                    if (result.getRt().getData() != null) {
                        commentDatas.addAll(result.getRt().getData());
                    }
                    feedCommentAdapter.notifyDataSetChanged();
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
                contentRcv.setLoadMoreEnabled(ishasMoreComment);
            }

            @Override
            public void onError(String code, String message, FeedCommentResult result) {
                if (page == 1) contentRcv.setRefreshing(false);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        });
    }

    /**
     * Adds the header before anything else scrolls. It also fetches the library's load-more
     * footer, which the list callbacks and onLoadMore need, and attaches the refresh, load-more
     * and scroll listeners.
     */
    private void initListView() {
        contentRcv.addHeaderView(headerView);
        linearLayoutManager = new LinearLayoutManager(this);
        contentRcv.setLayoutManager(linearLayoutManager);
        loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();
        contentRcv.setOnRefreshListener(this);
        contentRcv.setOnLoadMoreListener(this);
        contentRcv.setOnScrollListener(onScrollListener);
    }

    //监听到滑到底部开始加载更多
    @Override
    public void onLoadMore() {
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

    //下拉刷新的操作事件
    @Override
    public void onRefresh() {
        // Only the visible tab's page counter goes back to 1, and only that tab is reloaded. The
        // other tab keeps its paging.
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
     * iv_back, iv_share, iv_like and tv_send are wired by ButterKnife on the activity layout, not
     * in the header.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_like, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                goToShare(title, content, imgUrl, currentUrl);
                break;
            case R.id.iv_like:
                //赞操作
                if (feedsBean.getIs_liked().equals("0")) {
                    postFeedLike(feedsBean.getId());
                } else {
                    //取消赞
                    cancelFeedLike(feedsBean.getId());
                }
                break;
            case R.id.tv_send:
                // Fast repeated taps on send are dropped. A comment that is empty after trimming
                // is never sent.
                if (ClickUtil.isFastDoubelClick())
                    return;
                //发送评论
                String content = edtContent.getText().toString().trim();
                if (!content.equals("")) {
                    //执行发布评论操作
                    postFeedComment(feedsBean.getId(), content);
                }
                break;
        }
    }

    /**
     * 跳转到分享
     *
     * @param shareTitle
     * @param shareContent
     * @param shareImgUrl
     * @param shareUrl
     */
    public void goToShare(String shareTitle, String shareContent, String shareImgUrl, String shareUrl) {
        LogUtil.e("TAG", "share uri==" + shareUrl);
        DialogUtils.showShareDialog(this, shareTitle, shareContent, shareImgUrl, shareUrl);
    }

    //RadioButton监听事件
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.like_rbtn:
                if (compoundButton.isChecked()) {
                    containerBottom.setVisibility(View.GONE);
                    likeRbtn.setTextColor(UIUtils.getColor(R.color.main_text_color));
                    commentRbtn.setTextColor(UIUtils.getColor(R.color.third_text_color));
                    feedLikeAdapter = new FeedLikeAdapter(this, likeDatas);
                    contentRcv.setIAdapter(feedLikeAdapter);
                    LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager) contentRcv.getLayoutManager();
                    if (linearLayoutManager1 != null) {
                        linearLayoutManager1.scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                }
                break;
            case R.id.comment_rbtn:
                if (compoundButton.isChecked()) {
                    containerBottom.setVisibility(View.VISIBLE);
                    likeRbtn.setTextColor(UIUtils.getColor(R.color.third_text_color));
                    commentRbtn.setTextColor(UIUtils.getColor(R.color.main_text_color));
                    feedCommentAdapter = new FeedCommentAdapter(this, commentDatas);
                    feedCommentAdapter.setOnItemClickListener(this);
                    contentRcv.setIAdapter(feedCommentAdapter);
                    LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) contentRcv.getLayoutManager();
                    if (linearLayoutManager2 != null) {
                        linearLayoutManager2.scrollToPositionWithOffset(lastPosition, lastOffset);
                    }
                }
                break;
        }
    }

    /**
     * 点赞
     *
     * @param feedId
     */
    private void postFeedLike(String feedId) {
        FeedsBiz.getInstance().postFeedLike(feedId, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                feedsBean.setIs_liked("1");
                ivLike.setImageLevel(1);
                page = 1;
                pn = 10;
                loadLikeData(page, pn);
                EventBus.getDefault().post(new FeedItemEvent(3, 0));
            }

            @Override
            public void onError(String code, String message, Object response) {
                ToastUtil.show(FeedsDetailActivity.this, message);
            }
        });
    }

    /**
     * 取消赞
     *
     * @param feedId
     */
    private void cancelFeedLike(String feedId) {
        FeedsBiz.getInstance().delFeedLike(feedId, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                feedsBean.setIs_liked("0");
                ivLike.setImageLevel(0);
                currentLikeNum--;
                likeRbtn.setText("Like " + currentLikeNum);
                removeLike();
                EventBus.getDefault().post(new FeedItemEvent(4, 0));

            }

            @Override
            public void onError(String code, String message, Object response) {
                ToastUtil.show(FeedsDetailActivity.this, message);
            }
        });
    }

    //移除掉自己的这个赞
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
     * 发表评论
     *
     * @param feedId
     * @param content
     */
    private void postFeedComment(String feedId, String content) {
        showLoadingDialog();
        FeedsBiz.getInstance().postFeedComment(feedId, content, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideKeyboard();
                edtContent.setText("");
                cPage = 1;
                cPn = 10;
                loadCommentData(cPage, cPn);
                EventBus.getDefault().post(new FeedItemEvent(5, 0));
                dismissLoadingDialog();
            }

            @Override
            public void onError(String code, String message, Object response) {
                ToastUtil.show(FeedsDetailActivity.this, message);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //滑动监听
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (contentRcv != null) {
                View view = contentRcv.getLayoutManager().getChildAt(0);
                if (view != null) {
                    lastOffset = view.getTop();
                    lastPosition = recyclerView.getLayoutManager().getPosition(view);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View view = contentRcv.getLayoutManager().getChildAt(0);
            if (view != null) {
                lastOffset = view.getTop();
                lastPosition = recyclerView.getLayoutManager().getPosition(view);
            }
        }
    };

    /**
     * When the video player library handles the back press itself, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releases all players whenever the screen pauses, so video does not keep playing in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * The clicked position is shifted by 2 to index commentDatas, so position 2 maps to the first
     * comment. Only comments whose uid matches the current user's open the delete sheet, and the
     * chosen comment is remembered in currentComment for deleteComment.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        String uid = APP.getUid();
        if (uid.equals("" + commentDatas.get(position - 2).getUid())) {
            //如果是自己发布的评论则可以有删除掉操作
            showDelDialog(commentDatas.get(position - 2).getComment_id());
            currentComment = commentDatas.get(position - 2);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * 删除的Dialog操作框
     *
     * @param id
     */
    private void showDelDialog(String id) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        int layout = R.layout.layout_del_dialog;
        View view = View.inflate(this, layout, null);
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
     * 删除掉评论操作
     *
     * @param commentId
     */
    private void deleteComment(String commentId) {
        FeedsBiz.getInstance().delComment(commentId, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                currentCommentNum--;
                commentRbtn.setText("Comment " + currentCommentNum);
                commentDatas.remove(currentComment);
                feedCommentAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new FeedItemEvent(6, 0));
            }

            @Override
            public void onError(String code, String message, Object response) {
                ToastUtil.show(FeedsDetailActivity.this, message);
            }
        });
    }

}
