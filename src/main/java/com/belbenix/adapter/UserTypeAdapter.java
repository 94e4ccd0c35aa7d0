/*
 * Lists ad types from BaseDataResult by title and price through CommonAdapter.
 */
package com.belbenix.adapter;

import android.content.Context;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.callbackresult.BaseDataResult;

import java.util.List;

public class UserTypeAdapter extends CommonAdapter<BaseDataResult.AdTypeBean> {

    public UserTypeAdapter(Context context, List<BaseDataResult.AdTypeBean> datas) {
        super(context, R.layout.item_list_ad_type, datas);
    }


    @Override
    protected void convert(ViewHolder holder, BaseDataResult.AdTypeBean adTypeBean, int position) {
        holder.setText(R.id.tv_title, adTypeBean.getTitle());
        // The price gets a "$ " prefix as is, with no number formatting, so a price of "20" shows
        // "$ 20".
        holder.setText(R.id.tv_price, "$ " + adTypeBean.getPrice());
    }

}
