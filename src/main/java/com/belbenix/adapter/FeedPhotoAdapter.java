/*
 * Shows a list of image URL strings, one image per row, loaded with Glide behind a placeholder.
 * Tapping an image passes its position to the listener registered through setOnItemClickListenr.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.util.UIUtils;

import java.util.List;

/**
 * 类描述：social-动态item(商品图片)
 */
public class FeedPhotoAdapter extends RecyclerView.Adapter<FeedPhotoAdapter.ListViewHolder> {

    /**
     * The URLs, stored by reference; each position maps to one image.
     */
    private List<String> list;
    private final LayoutInflater inflater;
    /**
     * Null until setOnItemClickListenr is called; a tap before then throws NullPointerException.
     */
    private onItemClickListenr mOnItemClickListenr;

    public interface onItemClickListenr {

        void onItemClick(int position);
    }

    private final Context context;

    public FeedPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself.
        return new ListViewHolder(inflater.inflate(R.layout.item_list_feed_photo_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {

        // Set again on every bind, so the position delivered is the one captured for this row.
        holder.iv_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListenr.onItemClick(position);
            }
        });

        // Uses the app-wide context from UIUtils, so the request is not tied to an Activity's
        // lifecycle. The placeholder shows until the image arrives.
        Glide.with(UIUtils.getContext()).load(list.get(position)).placeholder(R.drawable.placeholder_1_1).into(holder.iv_product);
    }

    public void setOnItemClickListenr(onItemClickListenr mOnItemClickListenr) {
        this.mOnItemClickListenr = mOnItemClickListenr;
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootLayout;
        private ImageView iv_product;

        public ListViewHolder(View view) {
            super(view);

            // The cast requires the layout's rootLayout to be a LinearLayout, or construction
            // throws.
            rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
            iv_product = (ImageView) view.findViewById(R.id.iv_image);
        }
    }

    /**
     * Reports the number of URLs; a null list would throw NullPointerException.
     */
    @Override
    public int getItemCount() {

        return list.size();
    }
}
