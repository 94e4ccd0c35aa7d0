/*
 * Binds every item of a request list. isForViewType accepts any bean, and convert copies the
 * bean's product name, description, purchaser, date, country and contact fields into text views.
 * It also loads a flag image named after the country code and routes delete taps to a UIInterface.
 */
package com.belbenix.modules.feeds.delegate;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.base.ItemViewDelegate;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.RfqListBean;
import com.belbenix.modules.main.ui.UIInterface;
import com.belbenix.util.UIUtils;

public class InterstedRequestDelegate implements ItemViewDelegate<RfqListBean> {
    private BaseActivity mActivity;
    /**
     * Receives delete taps. setUIInterface must be called before any delete tap, because the
     * listener calls this field without a null check.
     */
    private UIInterface uiInterface;

    public InterstedRequestDelegate(BaseActivity mActivity) {
        this.mActivity=mActivity;
    }

    public void setUIInterface(UIInterface uiInterface) {
        this.uiInterface = uiInterface;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_list_interest_request;
    }

    @Override
    public boolean isForViewType(RfqListBean bean, int viewType) {

        // Both the bean and viewType are ignored, so this delegate claims every item it is asked
        // about.
        return  true;
    }

    @Override
    public void convert(ViewHolder holder, final RfqListBean feedsBean, final int position) {

        holder.setText(R.id.tv_title, feedsBean.getProduct_name());
        holder.setText(R.id.tv_content, feedsBean.getDescription());
        holder.setText(R.id.tv_purchaser, feedsBean.getPurchaser());
        holder.setText(R.id.tv_date, feedsBean.getPost_date());
        holder.setText(R.id.tv_country, feedsBean.getCountry());
        holder.setText(R.id.tv_email, feedsBean.getEmail());
        holder.setText(R.id.tv_mob, feedsBean.getMobile());
        holder.setText(R.id.tv_tel, feedsBean.getTelphone());
        // The flag path is the country code plus ".png" appended to a fixed image path, loaded by
        // Glide with the application context.
        Glide.with(UIUtils.getContext()).load("http://images.example/v2/images/guoqi/"+feedsBean.getCountry_code()+".png").into((ImageView) holder.getView(R.id.iv_country));
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the bean and the adapter position minus two, so position 3
                // passes 1.
                uiInterface.OnDeleteEvent(feedsBean,position-2);
            }
        });
    }

}
