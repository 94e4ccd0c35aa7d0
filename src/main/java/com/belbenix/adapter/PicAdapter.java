/*
 * Binds image paths into square grid cells, each a quarter of the screen width after side margins.
 * Each cell has a delete icon that reports its position to an optional OnDeleteListener. After
 * setHasFooter(true), the last path becomes a footer cell with no delete icon, loaded by its path
 * string, while the other cells are loaded as File objects.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.netease.scan.zxing.util.DeviceUtil;

import java.io.File;
import java.util.List;

/**
 * @detail 图片适配器
 */

public class PicAdapter extends CommonAdapter<String> {

    private OnDeleteListener onDeleteListener;

    /**
     * Set through setHasFooter. When true, the last data entry is drawn as a footer instead of a
     * deletable photo, starting with the next bind.
     */
    private boolean isHasFooter;

    public PicAdapter(Context context, List<String> data) {
        super(context, R.layout.item_grid_pic, data);
    }

    public void setHasFooter(boolean hasFooter) {
        isHasFooter = hasFooter;
    }

    @Override
    protected void convert(ViewHolder holder, String path, final int position) {
        FrameLayout rootLayout = (FrameLayout) holder.getView(R.id.root_fly);
        ImageView  ivImage = (ImageView) holder.getView(R.id.iv_image);
        ImageView  ivDel = (ImageView) holder.getView(R.id.iv_del);
        // 动态设置item高度
        int width = (DeviceUtil.getScreenWidthPx(mContext)
                - DeviceUtil.dip2px(16f) * 2) / 4;

        // The width is the screen width minus two 16dp margins, divided into four columns. For
        // example, on a 1080px screen where dip2px(16f) returns 48, (1080 - 96) / 4 = 246, so each
        // cell is 246 by 246 px and stays square.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(width, width));

        // Icon visibility is set in every branch because a recycled holder may still carry the
        // icon state of a previous cell.
        if (isHasFooter) {
            if (position == mDatas.size()-1) {
                ivDel.setVisibility(View.GONE);
                Glide.with(mContext).load(path).into(ivImage);
            } else {
                ivDel.setVisibility(View.VISIBLE);
                File file = new File(path);
                Glide.with(mContext).load(file).into(ivImage);
            }
        } else {
            ivDel.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(path).into(ivImage);
        }
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete listener is optional. Without one, taps on the icon do nothing.
                if (null != onDeleteListener) {
                    onDeleteListener.onDeleteClick(position);
                }
            }
        });
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void onDeleteClick(int position);
    }
}
