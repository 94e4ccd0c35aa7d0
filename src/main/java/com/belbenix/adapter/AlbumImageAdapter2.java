/*
 * Binds a list of album images into a RecyclerView. It inflates item_list_album_image2 for each
 * item and loads each image path through Glide with a placeholder. A tap on an item's root layout
 * is reported by adapter position to a listener set through setOnItemClickListenr. No count
 * overlay is drawn.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.AlbumImageBean;
import com.belbenix.widget.SquareImageView;

import java.util.List;

public class AlbumImageAdapter2 extends RecyclerView.Adapter<AlbumImageAdapter2.ItemViewHolder> {

    private List<AlbumImageBean> mData;
    private Context mContext;
    private final LayoutInflater inflater;



    /**
     * This is invoked directly from each item's click handler, so it must be set before any item
     * can be tapped.
     */
    private onItemClickListenr mOnItemClickListenr;


    public AlbumImageAdapter2(Context context, List<AlbumImageBean> data) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout because there is only one view type, so viewType is
        // ignored.
        return new ItemViewHolder(inflater.inflate(R.layout.item_list_album_image2, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        AlbumImageBean imageBean = mData.get(position);
        // Glide shows placeholder_1_1 until the image at getImage_path() loads into the square
        // view.
        Glide.with(mContext).load(imageBean.getImage_path()).placeholder(R.drawable.placeholder_1_1)
                .into(holder.iv_image);

        // The handler captures the position passed to this bind and reports it unchanged when the
        // item is tapped.
        holder.rootLayoout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position);
            }
        });



    }

    @Override
    public int getItemCount() {
        // The item count follows the list passed to the constructor, which is stored without
        // copying.
        return mData.size();
    }


    public void setOnItemClickListenr(onItemClickListenr mOnItemClickListenr) {
        this.mOnItemClickListenr = mOnItemClickListenr;
    }

    public  class ItemViewHolder extends RecyclerView.ViewHolder{
        private FrameLayout rootLayoout;
        private SquareImageView iv_image;


        public ItemViewHolder(View itemView) {
            super(itemView);
            rootLayoout = (FrameLayout) itemView.findViewById(R.id.root);
            iv_image = (SquareImageView)itemView.findViewById(R.id.iv_photo);

        }
    }


    public interface onItemClickListenr {
        void onItemClick(int position);
    }
}
