/*
 * Supplies a pager with fragments and tab titles, matched by index, from a list and an array
 * passed in. getCount follows the fragment list, so titles needs at least as many entries. The
 * FragmentManager-only constructor sets neither field, so the three-argument one must be used.
 */
package com.belbenix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PhotoPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    private List<Fragment> mFragments;

    public PhotoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public PhotoPagerAdapter(FragmentManager fm, List<Fragment> fragmentArrayList, String[] titles) {
        super(fm);
        mFragments = fragmentArrayList;
        mTitles = titles;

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
