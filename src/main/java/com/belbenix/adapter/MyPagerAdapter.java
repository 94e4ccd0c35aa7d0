/*
 * Serves a fixed list of fragments to a ViewPager, with page i taking its title from mTitles[i];
 * the page count is the fragment list's size, so the titles array needs at least that many
 * entries.
 */
package com.belbenix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belbenix.base.BaseFragment;

import java.util.List;

/**
 * Description: The adapter of viewpager
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;
    private String[] mTitles;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public MyPagerAdapter(FragmentManager fm, List<BaseFragment> datas, String[] mTitles) {
        super(fm);
        mFragments = datas;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
