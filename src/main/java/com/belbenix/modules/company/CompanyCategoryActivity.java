/*
 * Lists a company's product categories and opens the product list for a tapped one. The categories
 * come from the launching Intent, with no network call. newInstance stores the list and the
 * company id as extras. loadListData reads the list back and hands it to handleEvent, and
 * dispatchActivity reuses the company id.
 */
package com.belbenix.modules.company;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belbenix.R;
import com.belbenix.adapter.CompanyCategoryAdapter;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.base.BaseListActivity;
import com.belbenix.callbackresult.CompanyDetailResult.RtBean.CategoryBean;
import com.belbenix.event.BaseListEvent;

import java.io.Serializable;
import java.util.List;

public class CompanyCategoryActivity extends BaseListActivity<CategoryBean> {

    private static final String KEY_CATEGORY = "key_category";
    private static final String KEY_COMPANY_ID = "key_company_id";

    @Override
    public void initView() {
        super.initView();
        // Refresh and load-more are switched off because the whole list already arrives with the
        // Intent.
        contentRcv.setRefreshEnabled(false);
        contentRcv.setLoadMoreEnabled(false);
        titleBar.setTitleWithBack("Categories",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitleColor(getResources().getColor(R.color.colorMainText));
    }

    @Override
    protected CommonAdapter<CategoryBean> getListAdapter() {

        return new CompanyCategoryAdapter( this, mDatas);
    }

    @Override
    protected void dispatchActivity(CategoryBean companyContactBean) {
        if (getIntent()!=null){
            // Passes the company id from the extra that newInstance wrote, together with the
            // tapped category's cid and type.
            ProductListActivity.newInstance(this,0,getIntent().getStringExtra(KEY_COMPANY_ID),companyContactBean.getCid(),companyContactBean.getType(),"");
        }
    }

    @Override
    protected int getEmptyIcon() {
        return R.drawable.icon_empty;
    }

    @Override
    protected CharSequence getEmptyText() {
        return "No Result";
    }


    public static void newInstance(Context context, String companyId, List<CategoryBean> list){
        Intent intent = new Intent(context,CompanyCategoryActivity.class);
        // This cast needs the runtime list to be Serializable. A list type that is not will throw
        // ClassCastException here.
        intent.putExtra(KEY_CATEGORY, (Serializable) list);
        intent.putExtra(KEY_COMPANY_ID,companyId);
        context.startActivity(intent);
    }

    @Override
    protected void loadListData(int pageIndex) {
        List<CategoryBean> companyContactList = (List<CategoryBean>) getIntent().getSerializableExtra(KEY_CATEGORY);
        // Every call, whatever pageIndex is, delivers the same full list from the extras.
        handleEvent(new BaseListEvent<>(true,companyContactList,""));
    }
}
