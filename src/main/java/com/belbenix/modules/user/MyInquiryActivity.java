/*
 * Shows inquiries as two swipeable tabs, Inbox and Sent, each backed by a fragment from
 * FragmentFactory. initTabFragment adds the fragments in the same order as mTitles, so tab i shows
 * fragment i. The pager gets its adapter before the SlidingTabLayout is attached to it.
 */
package com.belbenix.modules.user;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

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
import java.util.List;

public class MyInquiryActivity extends BaseActivity {
    TitleBar titleBar;
    SlidingTabLayout mTabHost;
    ViewPager pager;

    private List<BaseFragment> mFragments = new ArrayList<>();
    private BaseFragment inboxFragment;
    private BaseFragment sendFragment;
    /**
     * Order must match the order in which fragments are added to mFragments, because index i pairs
     * this title with page i.
     */
    private String[] mTitles = {"Inbox", "Sent"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inquery);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Inquiries", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        initTabFragment();

    }

    private void initTabFragment() {
        LogUtil.e("TAG", "initTabFragment");
        inboxFragment = FragmentFactory.create(FragmentFactory.TYPE_INBOX);
        mFragments.add(inboxFragment);
        sendFragment = FragmentFactory.create(FragmentFactory.TYPE_SEND);
        mFragments.add(sendFragment);
        // The same fragment list and titles go to the adapter, so the pager has two pages.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        LogUtil.e("TAG", "page count = " + mFragments.size());
        LogUtil.e("TAG", "Titles Length = " + mTitles.length);
        // Must run after the pager has its adapter, and the title count must equal the page count,
        // two here.
        mTabHost.setViewPager(pager, mTitles);
    }
}
