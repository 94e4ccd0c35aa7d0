/*
 * Shows the results screen for a search, with three tabs: products, suppliers and requests.
 * onCreate reads the query, key, category and starting tab from the launch intent's extras and
 * normalises missing values. It shows the query text, then initTabFragment builds the three
 * fragments from FragmentFactory, gives them one shared argument bundle, and attaches them to the
 * ViewPager and the SlidingTabLayout. Every exit path (back arrow, search bar, back button) writes
 * the visible tab index into C.CurrentTab. Activity results are passed on to every tab fragment.
 */
package com.belbenix.modules.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.MyPagerAdapter;
import com.belbenix.app.C;
import com.belbenix.base.BaseActivity;
import com.belbenix.base.BaseFragment;
import com.belbenix.util.FragmentFactory;
import com.belbenix.util.LogUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultActivity extends BaseActivity {
    SlidingTabLayout mTabHost;
    ViewPager pager;
    ImageView ivBack;
    TextView tvSearch;

    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private BaseFragment productFragment;
    private BaseFragment supplierFragment;
    private BaseFragment sourceFragment;
    private String[] mTitles = {"Products", "Suppliers", "Requests"};
    private String category_id;
    private BaseFragment agencyFragment;
    private String country_id;
    private String searchkey;
    private String key;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initTabFragment, so each FragmentFactory.create call below comes after the
        // factory has been cleared.
        FragmentFactory.clear();
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            // Reads the optional entries keyStr, key, category_id and type from this map, and
            // null-checks each one before use.
            HashMap<String, Object> param = getIntentParams(extras);
            LogUtil.e("TAG","keyStr=="+param.get("keyStr"));
            LogUtil.e("TAG","key=="+param.get("key"));
            // A missing category becomes the empty string, so the fragments always receive a
            // non-null category_id argument.
            if (param.get("category_id") == null) {
                category_id = "";
            } else {
                category_id = String.valueOf(param.get("category_id"));
            }

            // Both branches take searchkey from keyStr, and String.valueOf turns a missing keyStr
            // into the text "null"; the branches differ only in whether key stays empty.
            if (param.get("key") != null) {
                searchkey = String.valueOf(param.get("keyStr"));
                key = String.valueOf(param.get("key"));

            } else {
                searchkey = String.valueOf(param.get("keyStr"));
                key = "";
            }
            if (param.get("type") == null) {
                type = 0;
            } else {
                // The cast unboxes the value, so the type extra must be an Integer or this line
                // throws ClassCastException.
                type = (int) param.get("type");
            }
            // Turns the literal "null" from a missing keyStr back into an empty query, but only
            // when key is empty too.
            if(TextUtils.isEmpty(key)&&searchkey.equals("null")){
                searchkey="";
            }
            tvSearch.setText(searchkey);
        }
        // A limit of 3 covers all three tab pages, so none is destroyed while the user swipes
        // between them.
        pager.setOffscreenPageLimit(3);
        initTabFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One Bundle instance is set as the arguments of all three fragments, so they all see the same
     * category_id, key and searchkey. mFragments must stay in the same order as mTitles, because
     * the adapter and the tab strip pair them by index.
     */
    private void initTabFragment() {
        Bundle extras = new Bundle();
        extras.putString("category_id", category_id);
        extras.putString("key", key);
        extras.putString("searchkey", searchkey);
        LogUtil.e("TAG", "initTabFragment");
        // Emptying the list first keeps it at exactly three fragments if this method runs again.
        mFragments.clear();
        productFragment = FragmentFactory.create(FragmentFactory.TYPE_PRODUCT);
        productFragment.setArguments(extras);
        mFragments.add(productFragment);

        supplierFragment = FragmentFactory.create(FragmentFactory.TYPE_SUPPLIER);
        supplierFragment.setArguments(extras);
        mFragments.add(supplierFragment);

        sourceFragment = FragmentFactory.create(FragmentFactory.TYPE_SOURCE);
        sourceFragment.setArguments(extras);
        mFragments.add(sourceFragment);

        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        LogUtil.e("TAG", "page count = " + mFragments.size());
        LogUtil.e("TAG", "Titles Length = " + mTitles.length);
        mTabHost.setViewPager(pager, mTitles);
        // type picks the opening tab (0 products, 1 suppliers, 2 requests); ViewPager clamps
        // out-of-range values to the nearest page.
        pager.setCurrentItem(type);
    }

    /**
     * Both handled views save the current tab before the screen closes. The search bar finishes
     * straight back when C.IsFromSearch is set, clearing the flag; otherwise it opens
     * SearchActivity first.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                C.CurrentTab = mTabHost.getCurrentTab();
                finish();
                break;
            case R.id.tv_search:
                C.CurrentTab = mTabHost.getCurrentTab();
                if (C.IsFromSearch) {
                    C.IsFromSearch = false;
                    finish();
                } else {
                    startActivity(this, SearchActivity.class);
                    finish();
                }

                break;
        }
    }
    /**
     * Forwards the result to each tab fragment in list order, so the fragment that started the
     * request can handle it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : mFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saved after super.onBackPressed, which finishes the activity; mTabHost is still readable
        // at this point.
        C.CurrentTab=mTabHost.getCurrentTab();
    }
}
