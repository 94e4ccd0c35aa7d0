/*
 * Binds product feed entries (type "3") in a multi-type list. convert fills the row from a
 * FeedsBean: title, minimum order, FOB price, time, company name and logo, an image grid, two
 * verification badges, and the like and comment counts. Image taps open a photo pager and the
 * comment area opens the feed's detail page. Share and like taps post FeedItemEvents on the
 * default EventBus. A like tap also updates the bean and the row through delLike, so the new liked
 * state and count survive a rebind.
 */
package com.belbenix.modules.feeds.delegate;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.FeedPhotoAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ItemViewDelegate;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.app.APP;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.FeedsBean;
import com.belbenix.event.FeedItemEvent;
import com.belbenix.modules.feeds.FeedDetailPage;
import com.belbenix.modules.request.PhotoViewPagerActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.FillContent;
import com.belbenix.util.StringUtils;
import com.belbenix.util.UIUtils;
import com.belbenix.util.UmengEventUtils;
import com.belbenix.widget.CircleTextImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the hosting activity so the click handlers can start screens and log the share tap.
 */
public class FeedProductDelegate implements ItemViewDelegate<FeedsBean> {
    private BaseActivity mActivity;

    public FeedProductDelegate(BaseActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_list_feed_product;
    }

    @Override
    public boolean isForViewType(FeedsBean bean, int viewType) {
        // Only type "3" matches; media_type is not consulted here.
        if (bean.getType().equals("3")){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, final FeedsBean feedsBean, final int position) {
        holder.setText(R.id.tv_title, feedsBean.getPrd_title());
        holder.setText(R.id.tv_min_order, "Min. Order："+feedsBean.getPrd_min_order());
        holder.setText(R.id.tv_fob_price, "FOB Price："+feedsBean.getPrd_fob());
        holder.setText(R.id.tv_time, feedsBean.getPush_time());
        // tv_addud shows for any is_addud value except "0".
        if (feedsBean.getIs_addud().equals("0")){
            holder.setVisible(R.id.tv_addud,false);
        }else {
            holder.setVisible(R.id.tv_addud,true);
        }
        holder.setVisible(R.id.tv_company_name,true);
        holder.setVisible(R.id.head_container,true);
        holder.setText(R.id.tv_company_name, StringUtils.captureName(feedsBean.getPrd_comp_name()));


        CircleTextImageView iv_user = (CircleTextImageView) holder.getView(R.id.iv_user);
        CircleImageView iv_user_head=(CircleImageView)holder.getView(R.id.iv_user_head);
        // The company name and logo take the place of a user name and head image in fillUserhead.
        FillContent.fillUserhead(iv_user_head,iv_user,feedsBean.getPrd_comp_name(),feedsBean.getPrd_comp_logo());

        RecyclerView prodRecyclerView = (RecyclerView) holder.getView(R.id.prodRcView);
        // With images present, a three-column grid is attached with nested scrolling off, so it
        // moves with the outer list instead of scrolling on its own.
        if (feedsBean.getPrd_imgs()!=null&&feedsBean.getPrd_imgs().size()>0){
            prodRecyclerView.setLayoutManager(new GridLayoutManager(UIUtils.getContext(), 3));
            prodRecyclerView.setNestedScrollingEnabled(false);
            FeedPhotoAdapter adapter=new FeedPhotoAdapter(UIUtils.getContext(), feedsBean.getPrd_imgs());
            prodRecyclerView.setAdapter(adapter);
            // The listener's position parameter is the tapped image's index reported by
            // FeedPhotoAdapter, shadowing the row position. The pager receives that index together
            // with the full prd_imgs list.
            adapter.setOnItemClickListenr(new FeedPhotoAdapter.onItemClickListenr() {
                @Override
                public void onItemClick(int position) {
                    HashMap<String, Object> map =new HashMap<>();
                    map.put("index",position);
                    map.put("images",feedsBean.getPrd_imgs());
                    mActivity.startActivityWithParam(mActivity, PhotoViewPagerActivity.class,map);
                }
            });
        }else {
            // With no images, an adapter over an empty list replaces whatever adapter an earlier
            // bind attached, so no images from another feed remain.
            ArrayList<String> list=new ArrayList<>();
            prodRecyclerView.setAdapter(new FeedPhotoAdapter(UIUtils.getContext(),list));
        }

        ImageView iv_gmp = (ImageView) holder.getView(R.id.iv_gmp);
        ImageView iv_gold=(ImageView) holder.getView(R.id.iv_gold);

        // Each badge uses its colored asset only when verified_icons contains its exact tag, "GMP"
        // or "GOLD". A null or empty list gives two grey badges, and ["GOLD"] gives a grey GMP
        // badge next to a colored gold one.
        if (feedsBean.getVerified_icons()!=null&&feedsBean.getVerified_icons().size()>0){
            if (feedsBean.getVerified_icons().contains("GMP")){
                Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp.png").into(iv_gmp);
            }else {
                Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp_grey.png").into(iv_gmp);
            }
            if (feedsBean.getVerified_icons().contains("GOLD")){
                Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp.png").into(iv_gold);
            }else {
                Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp_grey.png").into(iv_gold);
            }
        }else {
            Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp_grey.png").into(iv_gmp);
            Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp_grey.png").into(iv_gold);
        }
        // A count of "0" hides its label, so only non-zero like and comment counts are shown.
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
        final ImageView ivlike = (ImageView) holder.getView(R.id.iv_like);
        // Image level 1 marks a liked feed; level 0 covers every other is_liked value.
        if (feedsBean.getIs_liked().equals("1")){
            ivlike.setImageLevel(1);
        }else {
            ivlike.setImageLevel(0);
        }
        final TextView tvLike = (TextView) holder.getView(R.id.tv_like);
        holder.getView(R.id.container_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, the tap opens LoginActivity. When logged in, it acts only while
                // the feed is not liked, posting code 1 with the position minus two (position 4
                // gives 2) before updating locally.
                if(APP.isLogin()){
                    if (!feedsBean.getIs_liked().equals("1")){
                        EventBus.getDefault().post(new FeedItemEvent(1,position-2));
                        delLike(feedsBean,ivlike,tvLike);
                    }
                }else {
                    mActivity.startActivity(mActivity, LoginActivity.class);
                }
            }
        });
        holder.getView(R.id.container_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share tap is logged under FEED_PRODUCT, then code 2 is posted with the same
                // shifted index.
                UmengEventUtils.toClickFeedShare(mActivity,"FEED_PRODUCT");
                EventBus.getDefault().post(new FeedItemEvent(2,position-2));
            }
        });

        holder.getView(R.id.container_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the same detail-page call as the photo row: this feed's id plus "comment".
                FeedDetailPage.newInstance(mActivity,feedsBean.getId(),"comment");
            }
        });
    }
    // Marks the feed as liked and increments its like count locally.
    private void delLike(FeedsBean feedsBean,ImageView icon,TextView tvLike) {
        // Integer.parseInt requires like_num to be a decimal integer string and throws
        // NumberFormatException otherwise. For example, "0" becomes "1", and the previously hidden
        // tv_like is shown.
        int likeNum = Integer.parseInt(feedsBean.getLike_num());
        feedsBean.setIs_liked("1");
        likeNum+=1;
        feedsBean.setLike_num(""+likeNum);
        icon.setImageLevel(1);
        tvLike.setVisibility(View.VISIBLE);
        tvLike.setText(likeNum+"");
    }
}
