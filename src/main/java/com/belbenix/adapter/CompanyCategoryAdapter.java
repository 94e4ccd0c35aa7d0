/*
 * Shows company categories through CommonAdapter, inflating item_company_category for each
 * CategoryBean and setting only its title into title_tv. CommonAdapter creates the holders and
 * calls convert once per bound position.
 */
package com.belbenix.adapter;

import android.content.Context;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.callbackresult.CompanyDetailResult;

import java.util.List;

public class CompanyCategoryAdapter extends CommonAdapter<CompanyDetailResult.RtBean.CategoryBean> {

    public CompanyCategoryAdapter(Context context, List<CompanyDetailResult.RtBean.CategoryBean> mDatas) {
        super(context, R.layout.item_company_category, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, CompanyDetailResult.RtBean.CategoryBean bean, int position) {
        holder.setText(R.id.title_tv,bean.getTitle());
    }

}
