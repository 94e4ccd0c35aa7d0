/*
 * Shows a list of image file paths in a RecyclerView, one image per row from
 * item_list_feed_photo_image_2, loaded through ImageManager.loadSizeImageFile. A tap on an image
 * is passed on as its position to the single listener given to setOnItemClickListenr, which must
 * be set before the list can be tapped. The row count follows the list handed to the constructor.
 */
package com.belbenix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belbenix.R;
import com.belbenix.base.BaseActivity;
import com.belbenix.util.ImageManager;

import java.util.List;

public class FeedPhotoAdapter2 extends RecyclerView.Adapter<FeedPhotoAdapter2.ListViewHolder> {


    private final LayoutInflater inflater;
    private List<String> list;
    private final BaseActivity context;
    private onItemClickListenr mOnItemClickListenr;

    public FeedPhotoAdapter2(BaseActivity context, List<String> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(inflater.inflate(R.layout.item_list_feed_photo_image_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {
        // The click handler is replaced on every bind, so a recycled holder reports the position
        // it was last bound to, not an earlier one.
        holder.iv_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position);
            }
        });

        ImageManager.loadSizeImageFile(context, list.get(position), holder.iv_product);
    }

    public void setOnItemClickListenr(onItemClickListenr onItemClickListenr) {
        mOnItemClickListenr = onItemClickListenr;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private ImageView iv_product;


        public ListViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rootLayout);
            iv_product = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Receives the index into the path list of the tapped image.
     */
    public interface onItemClickListenr {
        public void onItemClick(int position);
    }
}
