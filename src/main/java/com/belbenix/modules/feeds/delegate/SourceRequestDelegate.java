/*
 * Binds every RfqListBean to one request-for-quote row layout; isForViewType accepts all items, so
 * this delegate covers the whole list it is registered with. convert fills product name,
 * description, country and date, loads a country flag, and makes the quotes button open
 * SourceRequestDetailActivity with the item's cc_id as the extra "id".
 */
package com.belbenix.modules.feeds.delegate;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.base.ItemViewDelegate;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.RfqListBean;
import com.belbenix.modules.main.ui.SourceRequestDetailActivity;
import com.belbenix.util.UIUtils;

public class SourceRequestDelegate implements ItemViewDelegate<RfqListBean> {
    private BaseActivity mActivity;

    public SourceRequestDelegate(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public boolean isForViewType(RfqListBean item, int position) {
        return true;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_list_rfq;
    }

    @Override
    public void convert(final ViewHolder holder, final RfqListBean feedsBean, final int position) {

        holder.getView(R.id.tv_quotes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, SourceRequestDetailActivity.class).putExtra("id", feedsBean.getCc_id()));
            }
        });
        holder.setText(R.id.tv_title, feedsBean.getProduct_name());
        String desc = feedsBean.getDescription();
        // Description must be non-null; each literal "<br />" is removed, so "a<br />b" displays
        // as "ab".
        desc = desc.replace("<br />", "");
        holder.setText(R.id.tv_content, desc);
        holder.setText(R.id.tv_country, feedsBean.getCountry());
        holder.setText(R.id.tv_date, feedsBean.getPost_date());
        // The flag URL is a fixed base path plus the country code and ".png"; Glide is given the
        // context from UIUtils rather than the activity.
        Glide.with(UIUtils.getContext())
                .load("http://cdn.example/v2/images/guoqi/" + feedsBean.getCountry_code() + ".png")
                .into((ImageView) holder.getView(R.id.iv_country));
    }
}
