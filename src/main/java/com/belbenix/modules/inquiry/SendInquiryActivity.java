/*
 * Hosts the product and supplier inquiry tabs in a ViewPager under a sliding tab strip. onCreate
 * publishes the activity in instance, reads the "product" and "supplier" JSON strings from the
 * intent, and gives both strings to each tab's fragment as arguments. The activity starts on the
 * supplier tab when the product list is "[]". Activity results go to the current tab's fragment,
 * which is how a photo picked in a form reaches that form.
 */
package com.belbenix.modules.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.MyPagerAdapter;
import com.belbenix.base.BaseActivity;
import com.belbenix.base.BaseFragment;
import com.belbenix.util.FragmentFactory;
import com.belbenix.util.LogUtil;
import com.belbenix.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendInquiryActivity extends BaseActivity {

    /**
     * Static handle SendSuccessActivity uses to finish this screen after a send.
     */
    public static SendInquiryActivity instance;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tabHost)
    SlidingTabLayout mTabHost;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Order matches mTitles: index 0 is the product tab and index 1 the supplier tab.
     * onActivityResult relies on the same indexes.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private BaseFragment productInquiryFragment;
    private BaseFragment supplierInquiryFragment;
    private String products;
    private String suppliers;
    private String[] mTitles = {"Inquiry For Product", "Inquiry For Supplier"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_inquery);
        instance = this;
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        if (getIntent() == null){
            return;
        }
        Bundle bundle = getIntent().getExtras();
        HashMap<String, Object> map = getIntentParams(bundle);
        // Both extras must be present, since toString is called on each value.
        products = map.get("product").toString();
        suppliers = map.get("supplier").toString();
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black,"","Send Inquiry",0,"", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        initTabFragment();
    }

    private void initTabFragment() {
        LogUtil.e("TAG","initTabFragment");
        // The null checks make each fragment be created and added only once.
        if (productInquiryFragment == null) {
            productInquiryFragment = FragmentFactory.create(FragmentFactory.TYPE_INQUIRY_PRO);
            Bundle bundle = new Bundle();
            bundle.putString("product", products);
            bundle.putString("supplier", suppliers);
            productInquiryFragment.setArguments(bundle);
            mFragments.add(productInquiryFragment);
        }
        if (supplierInquiryFragment == null) {
            supplierInquiryFragment = FragmentFactory.create(FragmentFactory.TYPE_INQUIRY_SUPP);
            Bundle bundle = new Bundle();
            bundle.putString("product", products);
            bundle.putString("supplier", suppliers);
            supplierInquiryFragment.setArguments(bundle);
            mFragments.add(supplierInquiryFragment);
        }

        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        LogUtil.e("TAG","page count = "+ mFragments.size());
        LogUtil.e("TAG","Titles Length = "+ mTitles.length);
        mTabHost.setViewPager(pager, mTitles);

         // "[]" is the JSON form of an empty product list, so the supplier tab is selected
         // instead.
         if (products.equals("[]")) {
             mTabHost.setCurrentTab(1);
         }else {
             mTabHost.setCurrentTab(0);
         }
    }

    /**
     * 上传照片回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes the result to the fragment on the visible tab, the one whose picker started the
        // request.
        if (mTabHost.getCurrentTab() == 0) {
            productInquiryFragment.onActivityResult(requestCode, resultCode, data);
        }else {
            supplierInquiryFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points here, so a newer instance is not
        // erased.
        if (instance == this) {
            instance = null;
        }
        LogUtil.e("TAG","SendInquiryActivity销毁");
    }
}
