/*
 * Shows company requests as list rows. Each CompanyRequestBean supplies the product name, address
 * name, quote count, unit, quantity, validity time and country icon. A tap on a row's content
 * layout passes that row's position to the listener registered through setOnItemClickListenr.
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
import com.belbenix.bean.CompanySpaceBean;
import com.belbenix.util.UIUtils;

import java.util.List;

public class CompanySourceAdapter extends RecyclerView.Adapter<CompanySourceAdapter.ItemViewHolder> {
    /**
     * Stored by reference; item count and binding read it directly.
     */
    private List<CompanySpaceBean.CompanyRequestBean> mData;
    private final LayoutInflater inflater;
    private Context mContext;

    public interface onItemClickListenr {

        void onItemClick(int position);
    }

    /**
     * No default is set, so a tap before setOnItemClickListenr is called throws
     * NullPointerException.
     */
    private onItemClickListenr mOnItemClickListenr;

    public CompanySourceAdapter(Context context, List<CompanySpaceBean.CompanyRequestBean> mDatas) {
        mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.mData = mDatas;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, so RecyclerView attaches the row itself.
        return new ItemViewHolder(inflater.inflate(R.layout.item_list_result_source, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        CompanySpaceBean.CompanyRequestBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getProduct_name()); //product name
        holder.tvCountry.setText(bean.getAddr_name());
        // The quotes text is shown only when it is non-null and non-empty; otherwise it is cleared.
        if (bean.getQuotas() != null && !bean.getQuotas().equals("")) {
            holder.tvQuotes.setText(bean.getQuotas());
        } else {
            holder.tvQuotes.setText("");
        }
        // The two leading spaces separate the unit from the quantity text beside it.
        holder.tvUnit.setText("  " + bean.getUnit());
        holder.tvQuantity.setText(bean.getQuanty());
        holder.tvTime.setText(bean.getValid_time());
        // Uses the app-wide context from UIUtils, so the load is not tied to an Activity's
        // lifecycle.
        Glide.with(UIUtils.getContext()).load(bean.getCountry_icon()).into(holder.ivCountry);

        // Reset on each bind; the position delivered is the one captured when this row was bound.
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnItemClickListenr.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListenr(onItemClickListenr mOnItemClickListenr) {

        this.mOnItemClickListenr = mOnItemClickListenr;
    }

    /**
     * Caches the row's views once so binding only sets values.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layoutContent;
        private ImageView ivCountry;
        private TextView tvTitle, tvCountry, tvQuantity, tvUnit, tvTime, tvQuotes;

        public ItemViewHolder(final View itemView) {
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

    /**
     * Reports the size of mData; a null list would throw NullPointerException.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }
}
