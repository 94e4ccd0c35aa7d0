/*
 * Shows related products as rows of an image and a title, loading each image with Glide and
 * passing taps on a row's root layout to a listener by position. The data list is kept by
 * reference, and getItemCount reads its current size. The listener from setOnItemClickListenr is
 * looked up when a click happens, not when the row is bound, so it can be set after the adapter is
 * attached.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.ProductDetailBean;
import com.belbenix.util.UIUtils;

import java.util.List;

public class RelateAdapter extends RecyclerView.Adapter<RelateAdapter.ListViewHolder> {

    private final Context context;
    private List<ProductDetailBean.RelateProductBean> list;
    /**
     * Built once from the constructor's context and reused to inflate every row.
     */
    private final LayoutInflater inflater;
    private onItemClickListenr mOnItemClickListenr;

    public RelateAdapter(Context context, List<ProductDetailBean.RelateProductBean> data) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = data;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_relate, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {

        final ProductDetailBean.RelateProductBean relateProductBean = list.get(position);

        // Glide gets its context from UIUtils.getContext(), not from the adapter's context field.
        Glide.with(UIUtils.getContext())
                .load(relateProductBean.getImg())
                .placeholder(R.drawable.placeholder_1_1)
                .into(holder.iv_product);
        holder.tv_title.setText(relateProductBean.getTitle());

        // Each bind replaces the previous listener, so a recycled row reports the position it was
        // last bound to.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position);
            }
        });

    }

    /**
     * 定义set点击方法
     *
     * @param onItemClickListenr
     */
    public void setOnItemClickListenr(onItemClickListenr onItemClickListenr) {
        this.mOnItemClickListenr = onItemClickListenr;
    }

    public interface onItemClickListenr {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row views once per inflated layout, so binds don't repeat findViewById.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootLayout;
        private ImageView iv_product;
        private TextView tv_title;
        private TextView tv_time;

        public ListViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rootLayout);
            iv_product = (ImageView) itemView.findViewById(R.id.iv_product);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }

    }
}
