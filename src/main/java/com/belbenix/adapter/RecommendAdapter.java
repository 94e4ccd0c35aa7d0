/*
 * Binds ProductBean items to the item_list_feed_recommend layout through CommonAdapter, and
 * convert sets nothing, so each row shows only what the layout defines.
 */
package com.belbenix.adapter;

import android.content.Context;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.bean.ProductBean;

import java.util.List;

public class RecommendAdapter extends CommonAdapter<ProductBean> {

    public RecommendAdapter(Context context, List<ProductBean> datas) {
        super(context, R.layout.item_list_feed_recommend, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProductBean productBean, int position) {
    }

}
