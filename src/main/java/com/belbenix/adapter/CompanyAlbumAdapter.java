/*
 * Shows a company's album images in a RecyclerView, loading each Imagebean's small image into a
 * SquareImageView with Glide and the constructor's context. The holder finds the image and its
 * FrameLayout root once per inflated row. Binding loads the image and wires a root tap that
 * reports the bound position to onItemClickListenr, which must be set before any tap.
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
import com.belbenix.callbackresult.CompanyProfileResult;
import com.belbenix.widget.SquareImageView;

import java.util.List;

public class CompanyAlbumAdapter extends RecyclerView.Adapter<CompanyAlbumAdapter.ItemViewHolder> {

    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * Kept by reference: binding and getItemCount read it directly, so the caller must notify the
     * adapter after changing it.
     */
    private List<CompanyProfileResult.Imagebean> mData;
    private onItemClickListenr mOnItemClickListenr;

    public interface onItemClickListenr {
        void onItemClick(int position);
    }

    public CompanyAlbumAdapter(Context context, List<CompanyProfileResult.Imagebean> data) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData = data;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_list_album_image2, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        CompanyProfileResult.Imagebean imagebean = mData.get(position);

        // The placeholder shows until Glide finishes. Loading into a reused holder's view replaces
        // the load started for that holder's previous row.
        Glide.with(mContext)
                .load(imagebean.getImg_small())
                .placeholder(R.drawable.placeholder_1_1)
                .into(holder.iv_image);

        holder.rootLayoout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position bound in this call, with no null check on the listener.
                mOnItemClickListenr.onItemClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListenr(onItemClickListenr mOnItemClickListenr) {
        this.mOnItemClickListenr = mOnItemClickListenr;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout rootLayoout;
        private SquareImageView iv_image;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rootLayoout = (FrameLayout) itemView.findViewById(R.id.root);
            iv_image = (SquareImageView) itemView.findViewById(R.id.iv_photo);
        }
    }

}
