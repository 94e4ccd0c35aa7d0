/*
 * Lists showcase entries as rows of image and title, loading each image through Glide with a
 * placeholder. Each bind attaches a row click that reports the position to onProductItemClick. The
 * listener must be set beforehand, because it is called without a null check. The list is held by
 * reference, so the caller updates it and notifies the adapter to refresh the rows.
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
import com.belbenix.bean.ShowcaseResult;
import com.belbenix.util.UIUtils;

import java.util.List;

public class ProductShowCaseAdapter extends RecyclerView.Adapter<ProductShowCaseAdapter.ListViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<ShowcaseResult.ShowCaseBean> list;
    private  onItemClickListenr mOnItemClickListenr;


    public ProductShowCaseAdapter(Context context, List<ShowcaseResult.ShowCaseBean> dictionaryList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = dictionaryList;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_list_relate, parent, false);
        ListViewHolder holder = new ListViewHolder(itemView);
        return holder;
    }



    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {

        // position is captured by the click listener below. Rebinding a recycled holder replaces
        // that listener, so the reported position follows the row now shown.
        ShowcaseResult.ShowCaseBean bean = list.get(position);
        // Glide is given the context from UIUtils.getContext rather than the adapter's own context
        // field.
        Glide.with(UIUtils.getContext()).load(bean.getImg_url()).placeholder(R.drawable.placeholder_1_1).into(holder.iv_product);

        holder.tv_title.setText(bean.getTitle());
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onProductItemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootLayout;
        private ImageView iv_product;
        private TextView tv_title;
        private TextView tv_time;


        /**
         * Only rootLayout, iv_product and tv_title are looked up, and onBindViewHolder uses just
         * these three.
         */
        public ListViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rootLayout) ;
            iv_product =  (ImageView) itemView.findViewById(R.id.iv_product);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public void setOnItemClickListenr(onItemClickListenr onItemClickListenr) {
        mOnItemClickListenr = onItemClickListenr;
    }

    public interface onItemClickListenr {
        void onProductItemClick(int position);
    }
}
