/*
 * Shows the user's feed images as a three-column paged grid with pull-to-refresh and load-more, 10
 * images per request. getFeedImages requests the page in mPageIndex; page 1 replaces albumImages,
 * later pages append to it, and an empty later page ends paging. onRefresh and onLoadMore move
 * mPageIndex before each request. The callbacks compare it with the page they asked for, so late
 * responses do not disturb a newer state. Tapping an image opens AlbumPagerActivity at that index
 * over the whole list.
 */
package com.belbenix.modules.feeds;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.belbenix.R;
import com.belbenix.adapter.AlbumImageAdapter2;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.AlbumImageBean;
import com.belbenix.biz.FeedsBiz;
import com.belbenix.callbackresult.FeedsAlbumResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.request.AlbumPagerActivity;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.LoadMoreFooterView;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class AlbumImageActivity extends NewBaseActivity implements OnRefreshListener,
        OnLoadMoreListener, AlbumImageAdapter2.onItemClickListenr {
    private static final String TAG = "AlbumImageActivity";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcv_albums)
    IRecyclerView rcvAlbum;

    /**
     * Shared with the adapter; the callbacks change it in place and then notify the adapter.
     */
    private List<AlbumImageBean> albumImages;
    private AlbumImageAdapter2 albumAdapter;
    private GridLayoutManager gridLayoutManager;

    private LoadMoreFooterView loadMoreFooterView;

    /**
     * Page to request next, 1-based. onLoadMore raises it, onRefresh resets it, and a failed later
     * page lowers it.
     */
    private int mPageIndex = 1;
    /**
     * Sent as a string with every request.
     */
    private int pagesize = 10;
    /**
     * Set to false once a later page comes back empty, and passed to setLoadMoreEnabled; onRefresh
     * sets it back to true.
     */
    private boolean ishasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_image;
    }

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, AlbumImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        titleBar.setTitle("Album");
        titleBar.setLeftImageResource(R.drawable.back_black);
        titleBar.setTitleColor(UIUtils.getColor(R.color.second_text_color));
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumImageActivity.this.finish();
            }
        });
        initAlbumList();
    }

    private void initAlbumList() {
        loadMoreFooterView = (LoadMoreFooterView) rcvAlbum.getLoadMoreFooterView();
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcvAlbum.setLayoutManager(gridLayoutManager);
        rcvAlbum.setNestedScrollingEnabled(false);

        albumImages = new ArrayList<>();
        albumAdapter = new AlbumImageAdapter2(this, albumImages);
        rcvAlbum.setIAdapter(albumAdapter);
        rcvAlbum.setOnRefreshListener(this);
        rcvAlbum.setOnLoadMoreListener(this);
        albumAdapter.setOnItemClickListenr(this);
        // The first load requests page 1, since mPageIndex starts at 1.
        getFeedImages();
    }

    @Override
    public void onLoadMore() {//加载
        // The page index goes up before the request is sent. It is rolled back when the
        // request fails.
        if (!loadMoreFooterView.canLoadMore()) {
            // Returns without touching mPageIndex when the footer reports it cannot load.
            return;
        }
        mPageIndex++;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        getFeedImages();
    }

    @Override
    public void onRefresh() {//刷新
        // Resetting the index first also makes onSuccess drop any later page still in flight.
        mPageIndex = 1;
        ishasMore = true;
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        rcvAlbum.setLoadMoreEnabled(ishasMore);
        getFeedImages();
    }

    @Override
    public void onItemClick(int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", position);
        // The whole list is passed so the pager can move beyond the tapped image, with position
        // used directly as the start index.
        map.put("images", albumImages);
        startActivityWithParam(AlbumImageActivity.this, AlbumPagerActivity.class, map);
    }

    private void getFeedImages() {
        // Captured because mPageIndex can change before a callback runs; both callbacks compare
        // the two values.
        final int requestPage = mPageIndex;
        FeedsBiz.getInstance().getMyFeedImages(String.valueOf(requestPage), String.valueOf(pagesize), new
                NetworkListener<FeedsAlbumResult>() {
                    @Override
                    public void onSuccess(FeedsAlbumResult albumResult) {
                        Log.e(TAG, "getFeedImages onSuccess: " + albumResult.toString());
                        // A later page that arrives after a refresh belongs to the old list.
                        if (requestPage != 1 && mPageIndex == 1) {
                            // For example, page 3 is in flight and the user refreshes, so
                            // mPageIndex becomes 1; the page 3 result then returns here unused.
                            return;
                        }
                        if (requestPage == 1) {
                            // Page 1 ends the refresh indicator and replaces the list; no footer
                            // or load-more change is made on this path.
                            rcvAlbum.setRefreshing(false);
                            albumImages.clear();
                            albumImages.addAll(albumResult.getRt().getData().getList());
                            albumAdapter.notifyDataSetChanged();
                        } else {
                            if (albumResult.getRt().getData().getList() == null || albumResult.getRt().getData().getList().size() == 0) {
                                // An empty or missing later page marks the end: the footer shows
                                // THE_END and load-more is switched off.
                                ishasMore = false;
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                ishasMore = true;
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                albumImages.addAll(albumResult.getRt().getData().getList());
                                albumAdapter.notifyDataSetChanged();
                            }
                            rcvAlbum.setLoadMoreEnabled(ishasMore);
                        }
                    }

                    // Errors stop the refresh indicator or roll back the page index of a load-more.
                    @Override
                    public void onError(String code, String message, FeedsAlbumResult albumResult) {
                        Log.e(TAG, "getFeedImages onError: " + code + " " + message);
                        if (requestPage == 1) {
                            rcvAlbum.setRefreshing(false);
                        } else if (mPageIndex == requestPage) {
                            // Rolled back only when no refresh has moved the index since the
                            // request. For example, a failed page 2 sets mPageIndex to 1, and the
                            // next load-more asks for page 2 again.
                            mPageIndex--;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        // Shown after failures of page 1 and of later pages alike.
                        Toast.makeText(AlbumImageActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
