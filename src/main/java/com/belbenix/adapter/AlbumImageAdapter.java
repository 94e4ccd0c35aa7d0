/*
 * Shows album images in a RecyclerView, loading each image path into a square image view through
 * Glide with a placeholder. It reports taps by adapter position to a listener registered with
 * setOnItemClickListenr. A count string supplied through setCount drives an overlay on the fifth
 * tile that shows how many images remain beyond the first five. Both the count and the listener
 * must be set before binding and clicking.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.AlbumImageBean;
import com.belbenix.widget.SquareImageView;

import java.util.List;

public class AlbumImageAdapter extends RecyclerView.Adapter<AlbumImageAdapter.ItemViewHolder> {

    private List<AlbumImageBean> mData;
    private Context mContext;
    private final LayoutInflater inflater;

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * This holds a decimal total that is parsed on every bind, so setCount must be called with a
     * numeric string before the first bind.
     */
    private String count;

    /**
     * This is called directly on each tap, so it must be registered before any item can be
     * clicked.
     */
    private onItemClickListenr mOnItemClickListenr;


    public AlbumImageAdapter(Context context, List<AlbumImageBean> data) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_list_album_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        AlbumImageBean imageBean = mData.get(position);
        Glide.with(mContext).load(imageBean.getImage_path()).placeholder(R.drawable.placeholder_1_1)
                .into(holder.iv_image);

        // The listener captures the position given at bind time and reports that value.
        holder.rootLayoout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position);
            }
        });

        // Only the fifth tile carries the overlay, and only when the total is not exactly five.
        // For example, count "12" shows "7" on position 4.
        if(position == 4  && Integer.parseInt(count) -5 != 0) {
            holder.countContainer.setVisibility(View.VISIBLE);
            holder.tvCount.setText(Integer.parseInt(count) -5 + "");
        }
        else {
            // Holders are recycled, so every other position hides the container explicitly to stop
            // a reused position-4 holder from keeping its overlay.
            holder.countContainer.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setOnItemClickListenr(onItemClickListenr mOnItemClickListenr) {
        this.mOnItemClickListenr = mOnItemClickListenr;
    }

    public  class ItemViewHolder extends RecyclerView.ViewHolder{
        private FrameLayout rootLayoout;
        private SquareImageView iv_image;
        private TextView tvCount;

        private RelativeLayout countContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rootLayoout = (FrameLayout) itemView.findViewById(R.id.root);
            iv_image = (SquareImageView)itemView.findViewById(R.id.iv_photo);
            tvCount = (TextView)itemView.findViewById(R.id.tv_count);
            countContainer = (RelativeLayout)itemView.findViewById(R.id.countContainer);
        }
    }


    public interface onItemClickListenr {
        void onItemClick(int position);
    }
}
