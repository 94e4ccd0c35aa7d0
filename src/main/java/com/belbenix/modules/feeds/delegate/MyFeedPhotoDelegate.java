/*
 * Binds feed rows of type "1" with media type "1" to a photo layout, as another delegate of the
 * same multi-type feed adapter as MyFeedJCVideoDelegate. convert picks between a nine-image grid
 * and a single promotion image based on ad_promotionid, then fills text, avatar, location and like
 * state and installs click handlers. Like, share and delete clicks post FeedItemEvent codes 10, 9
 * and 8 with the position minus two on the default EventBus, and a like also updates the bean and
 * views through delLike.
 */
package com.belbenix.modules.feeds.delegate;

import android.text.TextUtils;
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
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.FillContent;
import com.belbenix.util.StringUtils;
import com.belbenix.util.UmengEventUtils;
import com.belbenix.widget.CircleTextImageView;
import com.belbenix.widget.NineGridTestLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MyFeedPhotoDelegate implements ItemViewDelegate<FeedsBean> {
    private BaseActivity mActivity;

    public MyFeedPhotoDelegate(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public boolean isForViewType(FeedsBean item, int position) {
        // getType and getMedia_type must be non-null; other media types under type "1" are left to
        // other delegates, such as the video one for "0" and "2".
        if (item.getType().equals("1")) {
            return item.getMedia_type().equals("1");
        }
        return false;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_list_my_feed_photo;
    }


    @Override
    public void convert(ViewHolder holder, final FeedsBean feedsBean, final int position) {

        NineGridTestLayout nineLayout = holder.getView(R.id.nine_layout);
        ImageView promotionIv = holder.getView(R.id.promotion_iv);
        // A null, empty or "0" promotion id means an ordinary post shown in the grid; any other
        // value is treated as promoted.
        if (TextUtils.isEmpty(feedsBean.getAd_promotionid()) || feedsBean.getAd_promotionid().equals("0")) {
            promotionIv.setVisibility(View.GONE);
            if (feedsBean.getMedia_imgs() != null
                    && feedsBean.getMedia_imgs().size() > 0) {
                nineLayout.setVisibility(View.VISIBLE);
                nineLayout.setIsShowAll(true);
                nineLayout.setUrlList(feedsBean.getMedia_imgs());
            } else {
                nineLayout.setVisibility(View.GONE);
            }
        } else {
            // Promoted feeds show only their first image
            if (feedsBean.getMedia_imgs() != null
                    && feedsBean.getMedia_imgs().size() > 0) {
                // With no images no load is issued, so the view keeps whatever drawable it already
                // holds while still being made visible.
                ImageLoader.getInstance().displayImage(feedsBean.getMedia_imgs().get(0), promotionIv);
            }
            promotionIv.setVisibility(View.VISIBLE);
            nineLayout.setVisibility(View.GONE);
        }


        // Title is hidden when null or empty; visibility is set both ways so a recycled row does
        // not keep an earlier item's state.
        if (feedsBean.getMedia_desc() != null
                && !feedsBean.getMedia_desc().equals("")) {
            holder.setVisible(R.id.tv_title, true);
            holder.setText(R.id.tv_title, feedsBean.getMedia_desc());
        } else {
            holder.setVisible(R.id.tv_title, false);
        }

        // Unlike the video delegate, like_num and comment_num are not null-checked here, so both
        // must be non-null.
        if (!feedsBean.getLike_num().equals("0")) {
            holder.setVisible(R.id.tv_like, true);
            holder.setText(R.id.tv_like, feedsBean.getLike_num());
        } else {
            holder.setVisible(R.id.tv_like, false);
        }

        if (!feedsBean.getComment_num().equals("0")) {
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
        // FillContent chooses between the image avatar and the text avatar; both get the same
        // chat-opening handler.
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

        if (feedsBean.getMedia_lbs_name() != null
                && !feedsBean.getMedia_lbs_name().equals("")) {
            // Same effect as holder.setVisible, done through the view directly.
            holder.getView(R.id.container_location).setVisibility(
                    View.VISIBLE);
            holder.setText(R.id.tv_feed_location,
                    feedsBean.getMedia_lbs_name());
        } else {
            holder.getView(R.id.container_location).setVisibility(
                    View.GONE);
        }

        final ImageView ivlike = holder.getView(R.id.iv_like);
        // Image level 1 marks a liked row and 0 an unliked one, matching what delLike sets.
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
                        // Logged-out users go to LoginActivity. feedsBean is read at click time,
                        // so after delLike sets is_liked to "1" further clicks do nothing.
                        if (APP.isLogin()) {
                            if (feedsBean.getIs_liked() == null
                                    || !feedsBean.getIs_liked().equals("1")) {
                                // Code 10 is posted with the position minus two, so adapter
                                // position 2 posts 0; the event goes out before the local update.
                                EventBus.getDefault().post(new FeedItemEvent(10,position - 2));
                                delLike(feedsBean, ivlike, tvLike);
                            }
                        } else {
                            mActivity.startActivity(mActivity,
                                    LoginActivity.class);
                        }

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

        holder.getView(R.id.container_share).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        UmengEventUtils.toClickFeedShare(mActivity,
                                "FEED_PHOTO");
                        // Share reports the FEED_PHOTO type, then posts code 9 with the same
                        // minus-two offset.
                        EventBus.getDefault().post(new FeedItemEvent(9,position - 2));

                    }
                });

        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete only posts code 8; removing the row is left to the event's subscriber.
                EventBus.getDefault().post(new FeedItemEvent(8,position - 2));

            }
        });

    }

    /**
     * Reverse of delLike: marks the bean unliked and decrements the count, so "42" becomes 41;
     * like_num must parse as an int.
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
        // like_num must be a decimal int string; null or non-numeric text makes parseInt throw.
        // For example "0" becomes 1.
        int likeNum = Integer.parseInt(feedsBean.getLike_num());

        feedsBean.setIs_liked("1");
        likeNum = likeNum + 1;
        feedsBean.setLike_num(likeNum + "");
        ivlike.setImageLevel(1);
        // The count was hidden while it was "0", so it is shown again before displaying the new
        // value.
        tvLike.setVisibility(View.VISIBLE);
        tvLike.setText("" + likeNum);
    }
}
