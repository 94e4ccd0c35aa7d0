/*
 * Hosts two tabbed pages under a title bar with a back button. onCreate inflates and binds the
 * layout, then builds two fragments from FragmentFactory into mFragments. It wraps them in a pager
 * adapter and attaches the sliding tab strip to the pager with mTitles. The adapter reads both the
 * fragment list and the titles by the same index, so they must keep equal length and matching
 * order.
 */
package com.belbenix.modules.agency;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.base.BaseActivity;
import com.belbenix.base.BaseFragment;
import com.belbenix.util.FragmentFactory;
import com.belbenix.util.LogUtil;
import com.belbenix.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class AgencyServiceActivity extends BaseActivity {

    SlidingTabLayout mTabHost;
    TitleBar titleBar;

    ViewPager pager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private BaseFragment recruitAgentsFragment;
    private BaseFragment agentIntentFragment;

    /**
     * Entry i names the page held at mFragments index i; getPageTitle has no bounds check.
     */
    private String[] mTitles = {
            "Recruit Agents",
            "Agent Intent"
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_service);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Agency Service", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgencyServiceActivity.this.finish();
            }
        }, null);

        titleBar.setTitleColor(R.color.black);
        initTabFragment();
    }

    private void initTabFragment() {

        LogUtil.e("TAG", "initTabFragment");
        // Order of adding sets page order: recruit agents is page 0, agent intent page 1.
        recruitAgentsFragment = FragmentFactory.create(FragmentFactory.TYPE_RECRUIT_AGENT);
        mFragments.add(recruitAgentsFragment);
        agentIntentFragment = FragmentFactory.create(FragmentFactory.TYPE_AGENT_INTENT);
        mFragments.add(agentIntentFragment);

        // The adapter is set before the tab strip is attached, so the pager already has pages when
        // setViewPager runs.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // Logs the two lengths that must match for titles to line up with pages.
        LogUtil.e("TAG", "page count = " + mFragments.size());
        LogUtil.e("TAG", "Titles Length = " + mTitles.length);

        mTabHost.setViewPager(pager, mTitles);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count comes from the fragment list, not from mTitles.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter asks for it only when its
            // manager holds no fragment for that position.
            return mFragments.get(position);
        }
    }
}
