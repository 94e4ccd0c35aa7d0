/*
 * Binds photo feed entries in a multi-type list. isForViewType claims beans whose type and
 * media_type are both "1", and convert fills one row's views from a FeedsBean and wires its click
 * handlers. The row shows either a single promotion image or a nine-image grid, followed by text,
 * counts, avatar and location. Taps on the avatar, comment and share areas open screens or post
 * FeedItemEvents through the default EventBus. A like tap also updates the bean and the row in
 * place through delLike, so a later rebind of the same bean shows the new state.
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

/**
 * Keeps the hosting activity, which the click handlers use to start screens and to log the share
 * tap.
 */
public class FeedPhotoDelegate implements ItemViewDelegate<FeedsBean> {
    private BaseActivity mActivity;
    public FeedPhotoDelegate(BaseActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_list_feed_photo;
    }

    @Override
    public boolean isForViewType(FeedsBean bean, int viewType) {
        // Both checks must pass; for example, type "1" with media_type "2" returns false here.
        if (bean.getType().equals("1")){
            if (bean.getMedia_type().equals("1")){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }

    }

    @Override
    public void convert(ViewHolder holder, final FeedsBean feedsBean, final int position) {
        NineGridTestLayout nineGridTestLayout = (NineGridTestLayout) holder.getView(R.id.nine_layout);
        ImageView promotionImage=(ImageView) holder.getView(R.id.promotion_iv);
        // A non-empty promotion id other than "0" switches the row to promotion mode, where only
        // the first entry of media_imgs is shown in promotionImage and the grid is hidden. An id
        // of "0" or empty gives the grid the full list instead, or hides the grid when the list is
        // null or empty.
        if(!TextUtils.isEmpty(feedsBean.getAd_promotionid())&&!feedsBean.getAd_promotionid().equals("0")){
            promotionImage.setVisibility(View.VISIBLE);
            nineGridTestLayout.setVisibility(View.GONE);
            // When media_imgs is null or empty, promotionImage stays visible but nothing is loaded
            // into it on this bind.
            if(feedsBean.getMedia_imgs()!=null&&feedsBean.getMedia_imgs().size()>0){
                ImageLoader.getInstance().displayImage(feedsBean.getMedia_imgs().get(0),promotionImage);
            }
        }else{
            promotionImage.setVisibility(View.GONE);
            if(feedsBean.getMedia_imgs()!=null&&feedsBean.getMedia_imgs().size()>0){
                nineGridTestLayout.setVisibility(View.VISIBLE);
                nineGridTestLayout.setIsShowAll(true);
                nineGridTestLayout.setUrlList(feedsBean.getMedia_imgs());
            }else{
                nineGridTestLayout.setVisibility(View.GONE);
            }
        }
        // The description, like count and comment count each hide their view when empty or "0", so
        // a row with like_num "0" shows no number next to the like icon.
        if (feedsBean.getMedia_desc()!=null&&!feedsBean.getMedia_desc().equals("")){
            holder.setVisible(R.id.tv_title,true);
            holder.setText(R.id.tv_title, feedsBean.getMedia_desc());
        }else {
            holder.setVisible(R.id.tv_title,false);
        }

        if (!feedsBean.getLike_num().equals("0")){
            holder.setVisible(R.id.tv_like,true);
            holder.setText(R.id.tv_like, feedsBean.getLike_num());
        }else {
            holder.setVisible(R.id.tv_like,false);
        }
        if (!feedsBean.getComment_num().equals("0")){
            holder.setVisible(R.id.tv_comment,true);
            holder.setText(R.id.tv_comment, feedsBean.getComment_num());
        }else {
            holder.setVisible(R.id.tv_comment,false);
        }
        holder.setText(R.id.tv_time, feedsBean.getPush_time());
        // tv_addud is hidden when is_addud is null or "0" and shown for any other value.
        if (feedsBean.getIs_addud()==null||feedsBean.getIs_addud().equals("0")){
            holder.setVisible(R.id.tv_addud,false);
        }else {
            holder.setVisible(R.id.tv_addud,true);
        }
        holder.setVisible(R.id.tv_username,true);
        holder.setVisible(R.id.head_container,true);
        // captureName changes only the displayed name; the raw name is what goes to fillUserhead
        // and to the chat screen.
        holder.setText(R.id.tv_username, StringUtils.captureName(feedsBean.getMedia_user_name()));

        CircleTextImageView iv_user =(CircleTextImageView)holder.getView(R.id.iv_user);
        CircleImageView iv_user_head=(CircleImageView)holder.getView(R.id.iv_user_head);
        FillContent.fillUserhead(iv_user_head,iv_user,feedsBean.getMedia_user_name(),feedsBean.getMedia_user_head());
        // Each bind sets new listeners that capture this bind's feedsBean and position, replacing
        // those left by the previous bind of the row. Both avatar views open ChatActivity with the
        // same map of the poster's id, name and head image, so a tap on either has the same
        // effect.
        iv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id",feedsBean.getMedia_user_id());
                map.put("title",feedsBean.getMedia_user_name());
                map.put("headImage",feedsBean.getMedia_user_head());
                mActivity.startActivityWithParam(mActivity, ChatActivity.class,map);
            }
        });
        iv_user_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id",feedsBean.getMedia_user_id());
                map.put("title",feedsBean.getMedia_user_name());
                map.put("headImage",feedsBean.getMedia_user_head());
                mActivity.startActivityWithParam(mActivity, ChatActivity.class,map);
            }
        });

        // The location container is hidden when media_lbs_name is null or empty.
        if (feedsBean.getMedia_lbs_name()!=null&&!feedsBean.getMedia_lbs_name().equals("")){
            holder.getView(R.id.container_location).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_feed_location,feedsBean.getMedia_lbs_name());
        }else {
            holder.getView(R.id.container_location).setVisibility(View.GONE);
        }

        final ImageView ivlike = (ImageView) holder.getView(R.id.iv_like);



        // Only is_liked "1" selects image level 1; null or any other value selects level 0.
        if (feedsBean.getIs_liked()!=null&&feedsBean.getIs_liked().equals("1")){
            ivlike.setImageLevel(1);
        }else {
            ivlike.setImageLevel(0);
        }

        final TextView tvLike = (TextView) holder.getView(R.id.tv_like);
        holder.getView(R.id.container_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, the tap opens LoginActivity. When logged in, it acts only if
                // the feed is not yet liked, so this row offers no way to unlike.
                if (APP.isLogin()){
                    if (feedsBean.getIs_liked()==null||!feedsBean.getIs_liked().equals("1")){
                        // The event carries code 1 and the adapter position minus two, so position
                        // 5 posts index 3; the local update runs after the post.
                        EventBus.getDefault().post(new FeedItemEvent(1,position-2));
                        delLike(feedsBean,ivlike,tvLike);
                    }
                }else {
                    mActivity.startActivity(mActivity,LoginActivity.class);
                }
            }
        });
        holder.getView(R.id.container_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page for this feed's id, passing the extra argument "comment".
                FeedDetailPage.newInstance(mActivity,feedsBean.getId(),"comment");
            }
        });
        holder.getView(R.id.container_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap with the tag FEED_PHOTO, then posts code 2 with the same
                // position-minus-two index as the like event.
                UmengEventUtils.toClickFeedShare(mActivity,"FEED_PHOTO");
                EventBus.getDefault().post(new FeedItemEvent(2,position-2));
            }
        });
    }
    // Marks the feed as not liked and decrements its like count locally.
    private void addLike(FeedsBean feedsBean, ImageView icon, TextView tvLike) {
        int likeNum = Integer.parseInt(feedsBean.getLike_num());
        feedsBean.setIs_liked("0");
        likeNum-=1;
        feedsBean.setLike_num(""+likeNum);
        icon.setImageLevel(0);
        tvLike.setText(likeNum + "");
    }
    // Marks the feed as liked and increments its like count locally.
    private void delLike(FeedsBean feedsBean,ImageView icon,TextView tvLike) {
        // like_num must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise. For example, "4" becomes "5" in both the bean and the
        // label.
        int likeNum = Integer.parseInt(feedsBean.getLike_num());
        feedsBean.setIs_liked("1");
        likeNum+=1;
        feedsBean.setLike_num(""+likeNum);
        icon.setImageLevel(1);
        // convert hides tv_like when the count is "0", so it must be made visible here for a new
        // count such as "1" to appear.
        tvLike.setVisibility(View.VISIBLE);
        tvLike.setText(likeNum+"");
    }
}
