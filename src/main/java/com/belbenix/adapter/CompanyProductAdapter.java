/*
 * List adapter over strings that inflates item_company_product for each entry. Its convert binds
 * nothing, so every row shows the layout exactly as inflated.
 */
package com.belbenix.adapter;

import android.content.Context;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;

import java.util.List;

public class CompanyProductAdapter extends CommonAdapter<String> {

    public CompanyProductAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_company_product, datas);
    }

    /**
     * Neither the string item nor the position is read.
     */
    @Override
    protected void convert(ViewHolder holder, String str, int position) {

    }
}
