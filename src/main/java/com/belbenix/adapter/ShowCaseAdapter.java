/*
 * Shows showcase entries as image-and-title rows using the same item_list_relate layout as the
 * related-product list. Each row loads getImg_url with Glide and a placeholder, and a tap on its
 * root layout calls onProductItemClick with the position. The list is held by reference, so
 * getItemCount follows the caller's list. The listener is looked up at click time, so it can be
 * set at any point before a tap.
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
import com.belbenix.bean.CompanySpaceBean;
import com.belbenix.util.UIUtils;

import java.util.List;

public class ShowCaseAdapter extends RecyclerView.Adapter<ShowCaseAdapter.ListViewHolder> {

    private final Context context;
    private List<CompanySpaceBean.ShowCaseBean> list;
    private final LayoutInflater inflater;
    private onItemClickListenr mOnItemClickListenr;

    public ShowCaseAdapter(Context context, List<CompanySpaceBean.ShowCaseBean> data) {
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

        // position is final so the click listener below keeps the index this holder was bound to.
        final CompanySpaceBean.ShowCaseBean showCaseBean = list.get(position);

        // Glide gets its context from UIUtils.getContext() rather than the context field, and the
        // placeholder shows until the image arrives.
        Glide.with(UIUtils.getContext())
                .load(showCaseBean.getImg_url())
                .placeholder(R.drawable.placeholder_1_1)
                .into(holder.iv_product);
        holder.tv_title.setText(showCaseBean.getTitle());

        // A fresh listener on each bind keeps a recycled row from reporting an old position.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onProductItemClick(position);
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
        void onProductItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row views once per inflated layout for reuse across binds.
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
