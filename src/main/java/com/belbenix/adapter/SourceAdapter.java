/*
 * Shows source listings as rows giving title, country name, quote count, quantity with its unit, a
 * validity date and a country flag image. onBindViewHolder copies one SourceBean's fields into a
 * recycled ItemViewHolder and builds the flag image address from the country code. Taps on a row's
 * content layout are passed by position to the listener from setOnItemClickListenr, which is
 * looked up at click time. The bean list is held by reference and sets getItemCount.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.SourceBean;
import com.belbenix.util.UIUtils;

import java.util.List;

public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.ItemViewHolder> {

    private Context mContext;

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;
    private List<SourceBean> mData;
    private onItemClickListenr mOnItemClickListenr;

    public SourceAdapter(Context context, List<SourceBean> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mData = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_result_source, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        SourceBean sourceBean = mData.get(position);

        holder.tvTitle.setText(sourceBean.getTitle());
        holder.tvCountry.setText(sourceBean.getCountry_name());
        // A null or empty quote count clears this view's text.
        if (sourceBean.getQuotes_num() != null && !sourceBean.getQuotes_num().equals("")) {
            holder.tvQuotes.setText(sourceBean.getQuotes_num());
        } else {
            holder.tvQuotes.setText("");
        }
        // Two leading spaces put a gap between the unit and the quantity text shown next to it.
        holder.tvUnit.setText("  " + sourceBean.getQuantity_unit());
        holder.tvQuantity.setText(sourceBean.getQuantity());
        holder.tvTime.setText(sourceBean.getValid_to_date());
        // The flag image comes from a fixed image path plus the country code and ".png", so a code
        // of "us" loads "us.png" from that path. No placeholder is set, so the flag view stays as
        // it is until the image loads.
        Glide.with(UIUtils.getContext())
                .load("http://images.example/v2/images/guoqi/" + sourceBean.getCountry_code() + ".png")
                .into(holder.ivCountry);

        // A new listener on each bind captures this bind's position, so a recycled row reports its
        // current index.
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnItemClickListenr.onItemClick(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return mData.size();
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

    /**
     * Caches the row views once per inflated layout so binds skip findViewById.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layoutContent;

        private ImageView ivCountry;
        private TextView tvTitle;
        private TextView tvCountry;
        private TextView tvQuotes;
        private TextView tvUnit;
        private TextView tvQuantity;
        private TextView tvTime;

        public ItemViewHolder(View itemView) {
            super(itemView);

            layoutContent = (RelativeLayout) itemView.findViewById(R.id.layout_content);
            ivCountry = (ImageView) itemView.findViewById(R.id.iv_country);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvCountry = (TextView) itemView.findViewById(R.id.tv_country);
            tvQuantity = (TextView) itemView.findViewById(R.id.tv_quantity);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvQuotes = (TextView) itemView.findViewById(R.id.tv_quotes);
        }

    }
}
