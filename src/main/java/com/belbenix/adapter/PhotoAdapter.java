/*
 * Shows a list of image paths, one row per string in the supplied list, and loads each path into
 * an ImageView with Glide, showing a placeholder until the image arrives. Tapping a row's delete
 * icon reports that row's position to the listener set through setOnItemClickListenr. The adapter
 * removes nothing itself, so the caller must change the list and notify the adapter.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ItemViewHolder> {

    private Context mContext;
    private final LayoutInflater inflater;
    private  onItemClickListenr mOnItemClickListenr;

    /**
     * The caller's list is kept by reference. getItemCount and onBindViewHolder read it directly,
     * so the caller's edits appear after a notify call.
     */
    private List<String> mData;

    public PhotoAdapter(Context context, List<String> dictionaryList) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.mData = dictionaryList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_list_photo, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        String path = mData.get(position);
        Glide.with(mContext).load(path).placeholder(R.drawable.placeholder_1_1).into(holder.iv_image);
        // A new listener is attached on every bind and replaces the one from the holder's previous
        // row, so the captured position always matches the row now shown. A listener must be set
        // before the icon is tapped, because the callback is called without a null check.
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout rootLayoout;
        private ImageView iv_image;
        private ImageView iv_del;
        private TextView tv_money;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rootLayoout = (FrameLayout) itemView.findViewById(R.id.root);
            iv_image =  (ImageView) itemView.findViewById(R.id.iv_photo);
            iv_del =  (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }

    public void setOnItemClickListenr(onItemClickListenr onItemClickListenr) {
        mOnItemClickListenr = onItemClickListenr;
    }

    public interface onItemClickListenr {
        void onItemClick(int position);
    }
}
