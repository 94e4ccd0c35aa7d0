/*
 * Binds video entries of the feed list (type "1" with media_type "0" or "2") into
 * item_list_feed_jc_video rows. convert fills caption, counts, time, uploader name and avatar,
 * location and like state from a FeedsBean, with null checks on most string fields. It also sets
 * up a JZVideoPlayerStandard whose stream goes through the app's HttpProxyCacheServer. Avatar taps
 * open ChatActivity for the uploader. Like and share taps post FeedItemEvents on the default
 * EventBus, and a like also updates the bean and row through delLike.
 */
package com.belbenix.modules.feeds.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.VideoStartListener;

import com.bumptech.glide.Glide;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.base.ItemViewDelegate;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.app.APP;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.FeedsBean;
import com.belbenix.event.FeedItemEvent;
import com.belbenix.modules.feeds.FeedDetailPage;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.FillContent;
import com.belbenix.util.StringUtils;
import com.belbenix.util.UmengEventUtils;
import com.belbenix.widget.CircleTextImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频item代理
 *
 */
public class FeedJCVideoDelegate implements ItemViewDelegate<FeedsBean> {
    private BaseActivity mActivity;
    /**
     * A single listener instance serves the whole delegate and its callback ignores progress.
     * Because it is always the same object, convert can unregister it and register it again for
     * each new video URL.
     */
    private final CacheListener mCacheListener = new CacheListener() {
        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        }
    };

    public FeedJCVideoDelegate(BaseActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_list_feed_jc_video;
    }

    @Override
    public boolean isForViewType(FeedsBean item, int position) {
        // media_type is compared as text; "0" and "2" both select this delegate, and any other
        // value with type "1" returns false.
        if (item.getType().equals("1")) {
            if (item.getMedia_type().equals("2") || item.getMedia_type().equals("0")) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, final FeedsBean feedsBean, final int position) {
        //视频标题、点赞数、评论数、时间、是否addud，视频用户，定位
        if (feedsBean.getMedia_desc() != null && !feedsBean.getMedia_desc().equals("")) {
            holder.setVisible(R.id.tv_title,true);
            holder.setText(R.id.tv_title,feedsBean.getMedia_desc());
        } else {
            holder.setVisible(R.id.tv_title,false);
        }
        // A null count is treated like "0" and hides its label.
        if (feedsBean.getLike_num() != null && !feedsBean.getLike_num().equals("0")) {
            holder.setVisible(R.id.tv_like,true);
            holder.setText(R.id.tv_like,feedsBean.getLike_num());
        } else {
            holder.setVisible(R.id.tv_like,false);
        }
        if (feedsBean.getComment_num() != null && !feedsBean.getComment_num().equals("0")) {
            holder.setVisible(R.id.tv_comment,true);
            holder.setText(R.id.tv_comment,feedsBean.getComment_num());
        } else {
            holder.setVisible(R.id.tv_comment,false);
        }
        holder.setText(R.id.tv_time,feedsBean.getPush_time());
        if (feedsBean.getIs_addud() != null && !feedsBean.getIs_addud().equals("0")) {
            holder.setVisible(R.id.tv_addud,true);
        } else {
            holder.setVisible(R.id.tv_addud,false);
        }
        holder.setVisible(R.id.tv_username,true);
        holder.setVisible(R.id.head_container,true);
        // The displayed name goes through StringUtils.captureName, while the raw name goes to
        // fillUserhead and the chat screen.
        holder.setText(R.id.tv_username, StringUtils.captureName(feedsBean.getMedia_user_name()));
        CircleTextImageView textHead = (CircleTextImageView) holder.getView(R.id.iv_user);
        CircleImageView imageHead = (CircleImageView) holder.getView(R.id.iv_user_head);
        FillContent.fillUserhead(imageHead, textHead, feedsBean.getMedia_user_name(), feedsBean.getMedia_user_head());
        // Both avatar views open ChatActivity with the same id, title and headImage extras, so a
        // tap on either opens the same conversation.
        textHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", feedsBean.getMedia_user_id());
                map.put("title", feedsBean.getMedia_user_name());
                map.put("headImage", feedsBean.getMedia_user_head());
                mActivity.startActivityWithParam(mActivity, ChatActivity.class, map);
            }
        });
        imageHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", feedsBean.getMedia_user_id());
                map.put("title", feedsBean.getMedia_user_name());
                map.put("headImage", feedsBean.getMedia_user_head());
                mActivity.startActivityWithParam(mActivity, ChatActivity.class, map);
            }
        });
        //视频
        String videoUrl = feedsBean.getMedia_video_url();
        // The first entry of media_imgs becomes the thumbnail; with a null or empty list, the
        // empty string is handed to Glide.
        String firstImg = "";
        if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
            firstImg = feedsBean.getMedia_imgs().get(0);
        }
        JZVideoPlayerStandard videoPlayer = (JZVideoPlayerStandard) holder.getView(R.id.video_item_player);
        // Reset on every bind: onStartVideo shows the network dialog from DialogUtils, and
        // onPlayVideo only records an analytics event.
        videoPlayer.setStartListener(new VideoStartListener() {
            @Override
            public void onStartVideo() {
                DialogUtils.showNetWorkDialog(mActivity);
            }

            @Override
            public void onPlayVideo() {
                UmengEventUtils.toPlayFeedVideo(mActivity);
            }
        });
        // The player's tag holds the URL it was last set up with, so rebinding a row to the same
        // video skips setUp and keeps the player's current state and thumbnail. Only a first or
        // changed URL re-registers the cache listener, routes the stream through the proxy URL and
        // reloads the thumbnail with center crop.
        if (videoPlayer.getTag() == null || !videoPlayer.getTag().equals(videoUrl)) {
            HttpProxyCacheServer proxy = APP.getProxy(mActivity);
            proxy.unregisterCacheListener(mCacheListener);
            proxy.registerCacheListener(mCacheListener, videoUrl);
            videoPlayer.setUp(proxy.getProxyUrl(videoUrl), 0, "");//网络地址
            Glide.with(mActivity).load(firstImg).into(videoPlayer.thumbImageView);
            videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The tag is written after the check on every bind, so the next bind compares against this
        // item's URL.
        videoPlayer.setTag(videoUrl);
        // 定位
        if (feedsBean.getMedia_lbs_name() != null && !feedsBean.getMedia_lbs_name().equals("")) {
            holder.setVisible(R.id.container_location,true);
            holder.setText(R.id.tv_feed_location,feedsBean.getMedia_lbs_name());
        } else {
            holder.setVisible(R.id.container_location,false);
        }
        // 喜欢
        final ImageView ivlike = (ImageView) holder.getView(R.id.iv_like);
        // A null is_liked shows the unliked level 0.
        if (feedsBean.getIs_liked() != null && feedsBean.getIs_liked().equals("1")) {
            ivlike.setImageLevel(1);
        } else {
            ivlike.setImageLevel(0);
        }
        final TextView tvLike = (TextView) holder.getView(R.id.tv_like);
        holder.getView(R.id.container_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (APP.isLogin()) {
                    // Here a null is_liked counts as not liked, so the tap goes through. The event
                    // with code 1 and position minus two (e.g. 5 gives 3) is posted before delLike
                    // bumps the count.
                    if (feedsBean.getIs_liked() == null || !feedsBean.getIs_liked().equals("1")) {
                        EventBus.getDefault().post(new FeedItemEvent(1,position - 2));
                        delLike(feedsBean,ivlike,tvLike);
                    }
                } else {
                    mActivity.startActivity(mActivity, LoginActivity.class);
                }
            }
        });
        // A share tap records the "FEED_VIDEO" label and posts code 2 with the same shifted
        // position.
        holder.getView(R.id.container_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengEventUtils.toClickFeedShare(mActivity,"FEED_VIDEO");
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
     * Opposite of delLike but without its null guard: marks the item unliked, subtracts one (e.g.
     * "5" becomes "4") and sets level 0. The label stays visible even at "0", and a null or
     * non-numeric like_num makes parseInt throw.
     */
    private void addLike(FeedsBean feedsBean,ImageView imageView,TextView tv) {
        int num = Integer.parseInt(feedsBean.getLike_num());
        feedsBean.setIs_liked("0");
        feedsBean.setLike_num("" + (num - 1));
        imageView.setImageLevel(0);
        tv.setText(""+(num - 1));
    }

    /**
     * Marks the item liked and adds one to its count, e.g. "4" becomes "5", then shows the count
     * view that a zero count had hidden. A null like_num counts as zero; a non-numeric one makes
     * parseInt throw NumberFormatException.
     */
    private void delLike(FeedsBean feedsBean,ImageView imageView,TextView tv) {
        int num = feedsBean.getLike_num() == null ? 0 : Integer.parseInt(feedsBean.getLike_num());
        feedsBean.setIs_liked("1");
        feedsBean.setLike_num("" + (num + 1));
        imageView.setImageLevel(1);
        tv.setVisibility(View.VISIBLE);
        tv.setText("" + (num + 1));
    }
}
