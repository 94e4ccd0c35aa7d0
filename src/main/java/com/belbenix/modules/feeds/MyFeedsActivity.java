/*
 * Shows the signed-in user's own feed timeline: a header with name, avatar, comment and like
 * totals and a five-column album strip, above a paged list of feed items drawn by per-type
 * delegates. initView builds the header, wires the list and then requests page 1 of feeds and the
 * album images. Refresh resets the page to 1, and load-more advances mPageIndex before asking,
 * which getFeeds rolls back if that page fails. Delete, share and like actions reach the activity
 * as FeedItemEvent on the main thread through EventBus, registered in onResume and unregistered in
 * onDestroy.
 */
package com.belbenix.modules.feeds;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.adapter.AlbumImageAdapter;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.AlbumImageBean;
import com.belbenix.bean.FeedsBean;
import com.belbenix.biz.FeedsBiz;
import com.belbenix.callbackresult.FeedsAlbumResult;
import com.belbenix.callbackresult.FeedsListResult2;
import com.belbenix.event.FeedItemEvent;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.feeds.delegate.FeedExhibitionDelegate;
import com.belbenix.modules.feeds.delegate.FeedNewsDelegate;
import com.belbenix.modules.feeds.delegate.FeedProductDelegate;
import com.belbenix.modules.feeds.delegate.MyFeedJCVideoDelegate;
import com.belbenix.modules.feeds.delegate.MyFeedPhotoDelegate;
import com.belbenix.modules.request.AlbumPagerActivity;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.FillContent;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.CircleTextImageView;
import com.belbenix.widget.LoadMoreFooterView;
import com.belbenix.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Feed Timeline
 */
public class MyFeedsActivity extends NewBaseActivity implements OnRefreshListener, OnLoadMoreListener, AlbumImageAdapter.onItemClickListenr {
    private static final String TAG = "MyFeedsActivity";
    /**
     * titleBar, contentRcv and emptyView are assigned by MyFeedsActivity_ViewBinding, and initView
     * relies on the first two already being set; the header views below are looked up by initView
     * in the inflated header layout.
     */
    TitleBar titleBar;
    IRecyclerView contentRcv;
    CircleTextImageView ivHead;
    CircleImageView ivUserHead;
    TextView tvName;
    TextView tvComments;
    TextView tvLikes;
    RecyclerView rcvAlbum;
    LinearLayout emptyView;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private View headerView;
    /**
     * Feed items given to multiItemTypeAdapter when it is built; they are changed in place and
     * each change is followed by notifyDataSetChanged. Positions carried by FeedItemEvent and by
     * the delete dialogs index into this list.
     */
    private List<FeedsBean> mDatas;
    /**
     * Album images shown in the header strip, at most five, and also passed as a whole to
     * AlbumPagerActivity when a thumbnail is tapped.
     */
    private List<AlbumImageBean> albumImages;
    private MultiItemTypeAdapter multiItemTypeAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    private AlbumImageAdapter albumAdapter;
    /**
     * Page 1 replaces the list and refreshes the header totals; any higher page appends. getFeeds
     * checks its pageIndex argument, so a response is handled as the page it was requested for.
     */
    private int mPageIndex = 1;
    /**
     * Number of feed items asked for per request, sent as a string with each page.
     */
    private int pagesize = 10;
    /**
     * Whether the last response returned items; it is copied into setLoadMoreEnabled after every
     * successful response.
     */
    private boolean ishasMore = true;
    /**
     * Kept as fields so the confirm button's network callback can dismiss the dialog once the
     * server accepts the delete.
     */
    private Dialog delDialog;
    private View delView;
    /**
     * Scratch values for the share being built in onMessageEvent; they are overwritten on each
     * share and passed straight to goToShare.
     */
    private String imgUrl;
    private String title;
    private String content;
    private String currentUrl;

    /**
     * No extras are passed; the activity loads all of its content itself in initView.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyFeedsActivity.class));
    }

    /**
     * The event position must be a valid index into mDatas, because the item is fetched before the
     * switch for every event type. Type 8 starts the two-step delete, type 9 builds share text,
     * and type 10 toggles the like.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedItemEvent event) {
        FeedsBean feedsBean = mDatas.get(event.getPosition());
        switch (event.getType()) {
            case 8://delete Feed
                showDelDialog(event.getPosition());
                break;
            case 9://分享
                // Type "1" is a media post. A non-empty description becomes the title, otherwise
                // the title is "Photo Share" for media_type "1" and "Video Share" for any other
                // value. For example, an empty description with media_type "2" gives the title
                // "Video Share" and the content "From " plus the poster's name.
                if (feedsBean.getType().equals("1")) {
                    if (feedsBean.getMedia_desc() == null || feedsBean.getMedia_desc().equals("")) {
                        if (feedsBean.getMedia_type().equals("1")) {
                            title = "Photo Share";//title
                        } else {
                            title = "Video Share";//title
                        }
                        content = "From " + feedsBean.getMedia_user_name();
                    } else {
                        title = feedsBean.getMedia_desc();
                        content = "From : " + feedsBean.getMedia_user_name();
                    }
                    // The share image is the first media image, falling back to the poster's head
                    // image when there is no media image.
                    if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
                        imgUrl = feedsBean.getMedia_imgs().get(0);
                    } else {
                        imgUrl = feedsBean.getMedia_user_head();
                    }
                    currentUrl = C.H5_FEED_PATH + feedsBean.getId();
                    goToShare(title, content, imgUrl, currentUrl);
                } else if (feedsBean.getType().equals("2")) {
                    if (feedsBean.getInfo_title() == null || feedsBean.getInfo_title().equals("")) {
                        title = "News Share";
                    } else {
                        title = feedsBean.getInfo_title();
                    }
                    content = "From Belbenix.com";
                    imgUrl = feedsBean.getInfo_img();
                    currentUrl = C.H5_FEED_PATH + feedsBean.getId();
                    goToShare(title, content, imgUrl, currentUrl);
                }
                break;
            case 10://Like
                // A null is_liked or any value other than "1" counts as not liked, so a like is
                // posted; only "1" cancels it. Neither call updates mDatas or the adapter on
                // success.
                if (feedsBean.getIs_liked() == null || !feedsBean.getIs_liked().equals("1")) {
                    postFeedLike(feedsBean.getId());
                } else {
                    cancelFeedLike(feedsBean.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only errors are reported, as a toast with the server message; success leaves the list as it
     * is.
     */
    private void postFeedLike(String id) {
        FeedsBiz.getInstance().postFeedLike(id, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(String code, String message, Object o) {
                ToastUtil.show(MyFeedsActivity.this, message);
            }
        });
    }

    /**
     * Mirror of postFeedLike for removing a like: a toast on error, nothing on success.
     */
    private void cancelFeedLike(String id) {
        FeedsBiz.getInstance().delFeedLike(id, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(String code, String message, Object o) {
                ToastUtil.show(MyFeedsActivity.this, message);
            }
        });
    }

    public void goToShare(String title, String des, String imgUrl, String currentUrl) {
        LogUtil.e("TAG", "share uri==" + currentUrl);
        DialogUtils.showShareDialog(this, title, des, imgUrl, currentUrl);
    }

    /**
     * First step of deleting: a bottom sheet whose Delete button closes the sheet and opens the
     * confirmation dialog from showDelete for the same position, while Cancel only closes it.
     */
    private void showDelDialog(final int position) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View inflate = View.inflate(this, R.layout.layout_del_feed_dialog, null);
        dialog.setContentView(inflate);
        dialog.show();
        //删除
        inflate.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDelete(position);
                dialog.dismiss();
            }
        });

        //取消
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Second step of deleting. The position captured when the event arrived is used unchanged
     * after the network call to pick the row to remove.
     */
    private void showDelete(final int position) {
        delView = UIUtils.inflate(R.layout.dialog_delete_feed);
        delDialog = DialogUtils.getCommWarnDialog(this, delView);
        delView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delDialog.dismiss();
            }
        });
        delView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The server is asked to delete by the item's media id, not by its feed id.
                FeedsBiz.getInstance().deleteFeed(mDatas.get(position).getMedia_id(), new NetworkListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // Only a successful response closes the dialog and removes the row; on
                        // error the dialog stays open and a toast shows the message.
                        delDialog.dismiss();
                        mDatas.remove(position);
                        multiItemTypeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String code, String message, Object o) {
                        ToastUtil.show(MyFeedsActivity.this, message);
                    }
                });

            }
        });
        delDialog.show();

    }

    /**
     * Registers on every resume, guarded by isRegistered so repeated resumes do not register
     * twice. Unregistering happens only in onDestroy, so events are still received while the
     * activity is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            LogUtil.e("TAG", "MyFeedsActivity 注册 EventBus");
        }
        LogUtil.e("TAG", "MyFeedsActivity onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The order of steps matters: the header must be inflated and its album grid set up before
     * initListView adds headerView to contentRcv, and initListView must create mDatas and the
     * adapter before the getFeeds callback writes to them.
     */
    @Override
    public void initView() {
        headerView = UIUtils.inflate(R.layout.layout_my_feed_header);
        ivHead = headerView.findViewById(R.id.iv_user);
        ivUserHead = headerView.findViewById(R.id.iv_user_head);
        tvName = headerView.findViewById(R.id.tv_name);
        tvName.setText(APP.getUserProfille().getName());
        tvComments = headerView.findViewById(R.id.tv_comments);
        tvLikes = headerView.findViewById(R.id.tv_likes);
        rcvAlbum = headerView.findViewById(R.id.rcv_album);
        initAlbumList();
        titleBar.setTitle("Trade Circle");
        titleBar.setLeftImageResource(R.drawable.back_black);
        titleBar.setTitleColor(UIUtils.getColor(R.color.second_text_color));
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        FillContent.fillUserhead(ivUserHead, ivHead, APP.getUserProfille().getName(), APP.getUserProfille().getHeadimg());
        initListView();
        getFeeds(mPageIndex, pagesize);
        getFeedImages();
    }

    /**
     * Five columns match the cap of five images applied in getFeedImages. Nested scrolling is off
     * so the strip does not scroll on its own inside the list header, and the count starts at "0"
     * until the album response sets the total.
     */
    private void initAlbumList() {
        gridLayoutManager = new GridLayoutManager(this, 5);
        rcvAlbum.setLayoutManager(gridLayoutManager);
        rcvAlbum.setNestedScrollingEnabled(false);
        albumImages = new ArrayList<>();
        albumAdapter = new AlbumImageAdapter(this, albumImages);
        albumAdapter.setCount("0");
        rcvAlbum.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListenr(this);
    }

    private void initListView() {
        mDatas = new ArrayList<>();
        loadMoreFooterView = (LoadMoreFooterView) contentRcv.getLoadMoreFooterView();
        multiItemTypeAdapter = new MultiItemTypeAdapter<>(this, mDatas);
        //展会信息
        multiItemTypeAdapter.addItemViewDelegate(new FeedExhibitionDelegate(this));
        //Video Share
        multiItemTypeAdapter.addItemViewDelegate(new MyFeedJCVideoDelegate(this));
        //Photo share
        multiItemTypeAdapter.addItemViewDelegate(new MyFeedPhotoDelegate(this));
        //产品信息
        multiItemTypeAdapter.addItemViewDelegate(new FeedProductDelegate(this));
        //新闻信息
        multiItemTypeAdapter.addItemViewDelegate(new FeedNewsDelegate(this));
        linearLayoutManager = new LinearLayoutManager(this);
        contentRcv.setLayoutManager(linearLayoutManager);
        contentRcv.setOnRefreshListener(this);
        contentRcv.setOnLoadMoreListener(this);
        contentRcv.setIAdapter(multiItemTypeAdapter);
        contentRcv.addHeaderView(headerView);
        // When a row leaves the window and holds the player whose data source is the one playing,
        // all videos are released, unless that player is in fullscreen. Scrolling a playing video
        // off screen therefore stops it, while a fullscreen session keeps playing.
        contentRcv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                //播放视频资源释放
                JZVideoPlayer jzVideoPlayer = (JZVideoPlayer) view.findViewById(R.id.video_item_player);
                if (jzVideoPlayer != null && JZVideoPlayerManager.getCurrentJzvd() != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    if (JZVideoPlayerManager.getCurrentJzvd().currentScreen != cn.jzvd.JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }

        });
    }

    /**
     * pageIndex is final and captured by the callback, so each response is handled as the page it
     * asked for, whatever mPageIndex has become meanwhile. Page 1 stops the refresh spinner,
     * clears and refills mDatas and updates the header totals, while later pages append. An empty
     * or null list sets the footer to THE_END and turns load-more off. For example, if page 3
     * returns 10 items and page 4 returns none, the list keeps 30 items and stops asking.
     */
    private void getFeeds(final int pageIndex, int pagesize) {
        FeedsBiz.getInstance().getMyFeeds(String.valueOf(pageIndex), String.valueOf(pagesize), new NetworkListener<FeedsListResult2>() {
            @Override
            public void onSuccess(FeedsListResult2 feedsListResult2) {
                Log.e(TAG, "getFeeds onSuccess: " + feedsListResult2.toString());
                if (pageIndex == 1) {
                    contentRcv.setRefreshing(false);
                    mDatas.clear();
                    if (feedsListResult2.getRt().getData().getList() == null || feedsListResult2.getRt().getData().getList().size() == 0) {
                        ishasMore = false;
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        multiItemTypeAdapter.notifyDataSetChanged();
                    } else {
                        ishasMore = true;
                        mDatas.addAll(feedsListResult2.getRt().getData().getList());
                        multiItemTypeAdapter.notifyDataSetChanged();
                    }
                    contentRcv.setLoadMoreEnabled(ishasMore);
                    tvComments.setText(feedsListResult2.getRt().getData().getSum_Comment());
                    tvLikes.setText(feedsListResult2.getRt().getData().getSum_Like());
                } else {
                    if (feedsListResult2.getRt().getData().getList() == null || feedsListResult2.getRt().getData().getList().size() == 0) {
                        ishasMore = false;
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        ishasMore = true;
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        mDatas.addAll(feedsListResult2.getRt().getData().getList());
                        multiItemTypeAdapter.notifyDataSetChanged();
                    }
                    contentRcv.setLoadMoreEnabled(ishasMore);
                }
            }

            @Override
            public void onError(String code, String message, FeedsListResult2 feedsListResult2) {
                Log.e(TAG, "getFeeds onError: " + message);
                // A failed refresh only stops the spinner and keeps the items already shown. A
                // failed later page rolls mPageIndex back only while it still equals the failed
                // page, so a reset to 1 by a refresh in between is kept. For example, load-more
                // raises it to 3 and the request fails: it goes back to 2, and the next load-more
                // asks for 3 again.
                if (pageIndex == 1) {
                    contentRcv.setRefreshing(false);
                } else {
                    if (mPageIndex == pageIndex) {
                        mPageIndex--;
                    }
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
        });
    }

    /**
     * Asks for page "1" with 10 album images but keeps at most the first five, one grid row, while
     * the adapter count is set to the server's total rather than the number kept. Images are
     * appended to albumImages, and errors are ignored, so the strip stays empty when the request
     * fails.
     */
    private void getFeedImages() {
        FeedsBiz.getInstance().getMyFeedImages("1", "10", new NetworkListener<FeedsAlbumResult>() {
            @Override
            public void onSuccess(FeedsAlbumResult result) {
                Log.e(TAG, "getFeedImages onSuccess: " + result.toString());
                if (result.getRt().getData().getList() != null && result.getRt().getData().getList().size() > 0) {
                    if (result.getRt().getData().getList().size() >= 5) {
                        albumImages.addAll(result.getRt().getData().getList().subList(0, 5));
                    } else {
                        albumImages.addAll(result.getRt().getData().getList());
                    }
                    albumAdapter.setCount(result.getRt().getData().getCount());
                    albumAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message, FeedsAlbumResult result) {
            }
        });
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        getFeeds(mPageIndex, pagesize);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, so the request asks for the next page.
        // Nothing is requested while the footer reports it cannot load more.
        if (!loadMoreFooterView.canLoadMore()) {
            return;
        }
        mPageIndex++;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        getFeeds(mPageIndex, pagesize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_feeds;
    }

    /**
     * Position 4, the last of the five cells, opens the full album screen instead of a preview.
     * Positions 0 to 3 open AlbumPagerActivity at that index with every loaded album image.
     */
    @Override
    public void onItemClick(int position) {
        Log.e(TAG, "onItemClick: " + position);
        if (position == 4) {//点击跳转到更多图片页
            AlbumImageActivity.newInstance(MyFeedsActivity.this);
        } else {//跳转到预览页
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("index", position);
            extras.put("images", albumImages);
            startActivityWithParam(MyFeedsActivity.this, AlbumPagerActivity.class, extras);
        }
    }
}
