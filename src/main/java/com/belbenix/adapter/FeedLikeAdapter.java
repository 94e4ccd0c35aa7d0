/*
 * Fills the likes list from LikedResultBean with the liker's name and time. The head image is
 * loaded through ImageManager, which needs the adapter's context as a BaseActivity.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.LikedResultBean;
import com.belbenix.util.ImageManager;

import java.util.List;

/**
 * 类描述：social 点赞列表
 */
public class FeedLikeAdapter extends CommonAdapter<LikedResultBean> {

    /**
     * Kept here so that convert can cast it to BaseActivity.
     */
    private Context mContext;
    public FeedLikeAdapter(Context context, List<LikedResultBean> data) {

        super(context, R.layout.item_feed_like, data);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, LikedResultBean bean, int position) {

        holder.setText(R.id.tv_username, bean.getName());
        holder.setText(R.id.tv_time, bean.getCreate_date());

        // The cast requires the adapter to be built with a BaseActivity; any other Context throws
        // ClassCastException at bind time.
        ImageManager.loadImage((BaseActivity) mContext, bean.getHead_img(), (ImageView) holder.getView(R.id.iv_logo));
    }
}
