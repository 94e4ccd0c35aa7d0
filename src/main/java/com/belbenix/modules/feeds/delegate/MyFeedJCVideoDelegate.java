/*
 * Binds feed rows of type "1" whose media type is "0" or "2" to a layout with an embedded video
 * player, as one delegate of a multi-type recycler adapter. The adapter asks isForViewType,
 * inflates getItemViewLayoutId, then calls convert on each bind; convert fills text, avatar,
 * location and like state from the FeedsBean and installs click handlers. Playback goes through
 * the app-wide caching proxy from APP.getProxy, and the player's tag remembers the bound URL so a
 * recycled row showing the same video is not set up again. Like, share and delete clicks post
 * FeedItemEvent codes on the default EventBus, and a like also updates the bean and views locally
 * through delLike.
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

public class MyFeedJCVideoDelegate implements ItemViewDelegate<FeedsBean> {
    /**
     * Static, so one listener instance is shared by every delegate and row; its callback ignores
     * cache progress, and convert moves it to each newly bound URL.
     */
    private static final CacheListener CACHE_LISTENER = new CacheListener() {
        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        }
    };
    /**
     * Host activity used to launch screens, load images and report events for every row this
     * delegate binds.
     */
    private BaseActivity mActivity;

    public MyFeedJCVideoDelegate(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public boolean isForViewType(FeedsBean item, int position) {
        // Both getType and getMedia_type must be non-null or this throws; media type "1" under
        // type "1" goes to MyFeedPhotoDelegate instead.
        return item.getType().equals("1") && (item.getMedia_type().equals("2") || item.getMedia_type().equals("0"));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_list_my_feed_jc_video;
    }

    @Override
    public void convert(ViewHolder holder, final FeedsBean feedsBean, final int position) {
        // Each optional view is hidden explicitly in the else branch because a recycled row may
        // still show the previous item's values.
        if (feedsBean.getMedia_desc() != null
                && !feedsBean.getMedia_desc().equals("")) {
            holder.setVisible(R.id.tv_title, true);
            holder.setText(R.id.tv_title, feedsBean.getMedia_desc());
        } else {
            holder.setVisible(R.id.tv_title, false);
        }

        // Counts arrive as strings; null and "0" both hide the number.
        if (feedsBean.getLike_num() != null
                && !feedsBean.getLike_num().equals("0")) {
            holder.setVisible(R.id.tv_like, true);
            holder.setText(R.id.tv_like, feedsBean.getLike_num());
        } else {
            holder.setVisible(R.id.tv_like, false);
        }

        if (feedsBean.getComment_num() != null
                && !feedsBean.getComment_num().equals("0")) {
            holder.setVisible(R.id.tv_comment, true);
            holder.setText(R.id.tv_comment, feedsBean.getComment_num());
        } else {
            holder.setVisible(R.id.tv_comment, false);
        }
        holder.setText(R.id.tv_time, feedsBean.getPush_time());

        // Any non-null value other than "0" shows the tv_addud label.
        if (feedsBean.getIs_addud() != null
                && !feedsBean.getIs_addud().equals("0")) {
            holder.setVisible(R.id.tv_addud, true);
        } else {
            holder.setVisible(R.id.tv_addud, false);
        }

        holder.setVisible(R.id.tv_username, true);
        holder.setVisible(R.id.head_container, true);
        holder.setText(R.id.tv_username,
                StringUtils.captureName(feedsBean
                        .getMedia_user_name()));

        CircleTextImageView userTextHead = holder.getView(R.id.iv_user);
        CircleImageView userHead = holder.getView(R.id.iv_user_head);
        // FillContent chooses between the image avatar and the text avatar from the name and head
        // URL; both views get the same chat-opening handler below.
        FillContent.fillUserhead(userHead, userTextHead, feedsBean
                .getMedia_user_name(), feedsBean.getMedia_user_head());
        userTextHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat screen receives the poster's id, name and head image under the keys id,
                // title and headImage.
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", feedsBean.getMedia_user_id());
                map.put("title", feedsBean.getMedia_user_name());
                map.put("headImage", feedsBean.getMedia_user_head());
                mActivity.startActivityWithParam(mActivity, ChatActivity.class, map);
            }
        });
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", feedsBean.getMedia_user_id());
                map.put("title", feedsBean.getMedia_user_name());
                map.put("headImage", feedsBean.getMedia_user_head());
                mActivity.startActivityWithParam(mActivity, ChatActivity.class, map);
            }
        });

        String url = feedsBean.getMedia_video_url();

        // The thumbnail is the first entry of media_imgs when that list is non-empty.
        String imgUrl = "";
        if (feedsBean.getMedia_imgs() != null && feedsBean.getMedia_imgs().size() > 0) {
            imgUrl = feedsBean.getMedia_imgs().get(0);
        }


        final JZVideoPlayerStandard videoPlayer = holder.getView(R.id.video_item_player);
        // Set on every bind, outside the URL check below, so the listener is replaced even when
        // setUp is skipped.
        videoPlayer.setStartListener(new VideoStartListener() {
            @Override
            public void onPlayVideo() {
                UmengEventUtils.toPlayFeedVideo(mActivity);
            }

            @Override
            public void onStartVideo() {
                DialogUtils.showNetWorkDialog(mActivity);
            }
        });
        // Only re-bind the player when the row shows a different video
        if (videoPlayer.getTag() == null || !videoPlayer.getTag().equals(url)) {
            // getProxyUrl maps the remote URL to one served by the local caching proxy, so
            // playback also fills the disk cache; unregistering first detaches the shared listener
            // from the previous URL before it is attached to this one.
            HttpProxyCacheServer proxy = APP.getProxy(mActivity);
            proxy.unregisterCacheListener(CACHE_LISTENER);
            proxy.registerCacheListener(CACHE_LISTENER, url);


            videoPlayer.setUp(proxy.getProxyUrl(url)
                    , 0, "");
            // Thumbnail and scale type are applied only on a fresh setUp; a row rebinding the same
            // URL keeps its current thumbnail.
            Glide.with(mActivity).load(imgUrl).into(videoPlayer.thumbImageView);
            videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Stored after the check so the next bind of this view compares against the URL just
        // shown; binding URL A twice in a row runs setUp once.
        videoPlayer.setTag(url);

        if (feedsBean.getMedia_lbs_name() != null
                && !feedsBean.getMedia_lbs_name().equals("")) {
            holder.setVisible(R.id.container_location, true);
            holder.setText(R.id.tv_feed_location,
                    feedsBean.getMedia_lbs_name());
        } else {
            holder.setVisible(R.id.container_location, false);
        }


        final ImageView ivlike = holder.getView(R.id.iv_like);
        // Image level 1 marks a liked row and 0 an unliked one; delLike switches to level 1 the
        // same way.
        if (feedsBean.getIs_liked() != null
                && feedsBean.getIs_liked().equals("1")) {
            ivlike.setImageLevel(1);
        } else {
            ivlike.setImageLevel(0);
        }
        final TextView tvLike = holder.getView(R.id.tv_like);
        holder.getView(R.id.container_like).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Logged-out users go to LoginActivity instead. The handler reads
                        // feedsBean at click time, so once delLike sets is_liked to "1" a second
                        // click does nothing; no branch here removes a like.
                        if (APP.isLogin()) {
                            if (feedsBean.getIs_liked() == null
                                    || !feedsBean.getIs_liked().equals("1")) {
                                // Code 10 is posted with the position minus two, so adapter
                                // position 5 posts 3; the event goes out before the local count
                                // changes.
                                EventBus.getDefault().post(new FeedItemEvent(10,position - 2));
                                delLike(feedsBean, ivlike, tvLike);
                            }
                        } else {
                            mActivity.startActivity(mActivity,
                                    LoginActivity.class);
                        }

                    }
                });

        holder.getView(R.id.container_share).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        UmengEventUtils.toClickFeedShare(mActivity,
                                "FEED_VIDEO");
                        // Share reports the FEED_VIDEO type, then posts code 9 with the same
                        // minus-two offset.
                        EventBus.getDefault().post(new FeedItemEvent(9,position - 2));

                    }
                });

        holder.getView(R.id.container_comment).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        FeedDetailPage.newInstance(mActivity, feedsBean.getId(),
                                "comment");

                    }
                });
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete only posts code 8; the row is not removed here, which is left to the
                // event's subscriber.
                EventBus.getDefault().post(new FeedItemEvent(8,position - 2));
            }
        });

    }

    /**
     * Reverse of delLike: marks the bean unliked and decrements the parsed count, so "42" becomes
     * 41; like_num must parse as an int.
     */
    private void addLike(FeedsBean feedsBean, ImageView ivlike, TextView tvLike) {
        int likeNum = Integer.parseInt(feedsBean.getLike_num());
        feedsBean.setIs_liked("0");
        likeNum = likeNum - 1;
        feedsBean.setLike_num(likeNum + "");
        ivlike.setImageLevel(0);
        tvLike.setText("" + likeNum);
    }

    private void delLike(FeedsBean feedsBean, ImageView ivlike, TextView tvLike) {
        // The like count must hold a decimal integer or be null, which counts as zero; a
        // non-numeric value makes parseInt throw. For example, "41" becomes 42.
        int likeNum = feedsBean.getLike_num() == null ? 0 : Integer.parseInt(feedsBean.getLike_num());

        feedsBean.setIs_liked("1");
        likeNum = likeNum + 1;
        feedsBean.setLike_num(likeNum + "");
        ivlike.setImageLevel(1);
        // The count view was hidden while the count was "0", so it is shown again before
        // displaying 1.
        tvLike.setVisibility(View.VISIBLE);
        tvLike.setText("" + likeNum);
    }
}
