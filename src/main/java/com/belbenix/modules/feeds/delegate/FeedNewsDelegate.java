/*
 * Binds news entries of the feed list (type "2" with info_type "1") into item_list_feed_news rows.
 * convert copies title, intro, push time and counts from a FeedsBean and fixes the header to
 * "Fresh Focus" with a bundled icon. It wires the cover image to the photo viewer, the comment
 * area to FeedDetailPage, and the like and share areas to FeedItemEvents on the default EventBus.
 * A like also updates the bean and row in place through delLike.
 */
package com.belbenix.modules.feeds.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.base.ItemViewDelegate;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.app.APP;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.FeedsBean;
import com.belbenix.event.FeedItemEvent;
import com.belbenix.modules.feeds.FeedDetailPage;
import com.belbenix.modules.request.PhotoViewPagerActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.ImageManager;
import com.belbenix.util.UmengEventUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻item代理
 *
 */
public class FeedNewsDelegate implements ItemViewDelegate<FeedsBean> {

    private BaseActivity mActivity;

    public FeedNewsDelegate(BaseActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_list_feed_news;
    }

    @Override
    public boolean isForViewType(FeedsBean item, int position) {
        // Both fields are compared as text; type "2" with any info_type other than "1" returns
        // false, as does any other type.
        if (item.getType().equals("2")) {
            return item.getInfo_type().equals("1");
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, final FeedsBean feedsBean, final int position) {
        //标题、内容、时间、点赞数、评论数、是否addud
        holder.setText(R.id.tv_title,feedsBean.getInfo_title());
        holder.setText(R.id.tv_content,feedsBean.getInfo_intro());
        holder.setText(R.id.tv_time,feedsBean.getPush_time());
        // Only the exact text "0" hides a count label; every other value, including an empty
        // string, is shown as it is.
        if (!feedsBean.getLike_num().equals("0")) {
            holder.setVisible(R.id.tv_like,true);
            holder.setText(R.id.tv_like,feedsBean.getLike_num());
        } else {
            holder.setVisible(R.id.tv_like,false);
        }
        if (!feedsBean.getComment_num().equals("0")) {
            holder.setVisible(R.id.tv_comment,true);
            holder.setText(R.id.tv_comment,feedsBean.getComment_num());
        } else {
            holder.setVisible(R.id.tv_comment,false);
        }
        // Any is_addud value other than "0" shows the marker.
        if (feedsBean.getIs_addud().equals("0")) {
            holder.setVisible(R.id.tv_addud,false);
        } else {
            holder.setVisible(R.id.tv_addud,true);
        }
        holder.setVisible(R.id.tv_name,true);
        holder.setVisible(R.id.iv_logo,true);
        holder.setText(R.id.tv_name,"Fresh Focus");
        ImageManager.loadImageLocal(mActivity, R.drawable.icon_feed_news,
                (ImageView) holder.getView(R.id.iv_logo));
        ImageManager.loadSizeImageFileByPercent(mActivity, feedsBean.getInfo_img(),
                (ImageView) holder.getView(R.id.iv_image));
        // Opens PhotoViewPagerActivity on a one-element list holding info_img, starting at index
        // 0.
        holder.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> img = new ArrayList<>();
                img.add(feedsBean.getInfo_img());
                HashMap<String, Object> map = new HashMap<>();
                map.put("index", 0);
                map.put("images", img);
                mActivity.startActivityWithParam(mActivity, PhotoViewPagerActivity.class, map);
            }
        });
        // 喜欢
        final ImageView ivlike = (ImageView) holder.getView(R.id.iv_like);
        // is_liked "1" selects image level 1 and any other value selects level 0, matching the
        // levels that delLike and addLike set.
        if (feedsBean.getIs_liked().equals("1")) {
            ivlike.setImageLevel(1);
        } else {
            ivlike.setImageLevel(0);
        }
        final TextView tvLike = (TextView) holder.getView(R.id.tv_like);
        // A logged-out tap opens LoginActivity. A logged-in tap on an item not yet liked posts
        // code 1 with position minus two (e.g. 5 gives 3), then bumps the count. A tap on a liked
        // item does nothing.
        holder.getView(R.id.container_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (APP.isLogin()) {
                    if (!feedsBean.getIs_liked().equals("1")) {
                        EventBus.getDefault().post(new FeedItemEvent(1,position - 2));
                        delLike(feedsBean,ivlike,tvLike);
                    }
                } else {
                    mActivity.startActivity(mActivity, LoginActivity.class);
                }
            }
        });
        holder.getView(R.id.container_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A share tap records the "FEED_NEWS" label and posts code 2 with the same shifted
                // position.
                UmengEventUtils.toClickFeedShare(mActivity,"FEED_NEWS");
                EventBus.getDefault().post(new FeedItemEvent(2,position - 2));
            }
        });
        holder.getView(R.id.container_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedDetailPage.newInstance(mActivity, feedsBean.getId(), "comment");
            }
        });
    }

    /**
     * Opposite of delLike: marks the item unliked, subtracts one (e.g. "5" becomes "4") and sets
     * level 0, leaving the label visible even at "0".
     */
    private void addLike(FeedsBean feedsBean,ImageView imageView,TextView tv) {
        int num = Integer.parseInt(feedsBean.getLike_num());
        feedsBean.setIs_liked("0");
        feedsBean.setLike_num("" + (num - 1));
        imageView.setImageLevel(0);
        tv.setText(""+(num - 1));
    }

    /**
     * Marks the item liked and adds one (e.g. "4" becomes "5") in both bean and label, and makes
     * the label visible because a "0" count hid it. A null or non-numeric like_num makes parseInt
     * throw NumberFormatException.
     */
    private void delLike(FeedsBean feedsBean,ImageView imageView,TextView tv) {
        int num = Integer.parseInt(feedsBean.getLike_num());
        feedsBean.setIs_liked("1");
        feedsBean.setLike_num("" + (num + 1));
        imageView.setImageLevel(1);
        tv.setVisibility(View.VISIBLE);
        tv.setText("" + (num + 1));
    }
}
