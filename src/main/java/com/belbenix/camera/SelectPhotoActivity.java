/*
 * Photo picking screen with two swipeable tabs, an album picker and the camera fragment, in the
 * order of mTitles. Views are bound by ButterKnife before the tabs are built, and the activity
 * publishes itself in a static instance field that is cleared on destroy only if it still points
 * at this activity.
 */
package com.belbenix.camera;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.PhotoPagerAdapter;
import com.belbenix.base.BaseActivity;
import com.belbenix.base.BaseFragment;
import com.belbenix.util.FragmentFactory;
import com.belbenix.util.LogUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import pickphotoview.PickPhotoFragment;

public class SelectPhotoActivity extends BaseActivity {

    // bound by SelectPhotoActivity_ViewBinding
    ViewPager pager;
    SlidingTabLayout mTabHost;

    private Fragment albumFragment;
    private BaseFragment cameraFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Passed to both the pager adapter and the tab layout alongside mFragments; index 0 is the
     * album tab and 1 the camera tab.
     */
    private String[] mTitles = {"Album", "Camera"};
    /**
     * Assigned in onCreate after the tabs exist, giving other code a reference to the live
     * activity.
     */
    public static SelectPhotoActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        ButterKnife.bind(this);
        initTabFragment();
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still refers to this activity, so a newer instance created before
        // this one is destroyed stays registered.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initTabFragment() {
        albumFragment = new PickPhotoFragment();
        cameraFragment = FragmentFactory.create(FragmentFactory.TYPE_CAMERA);
        mFragments.add(albumFragment);
        mFragments.add(cameraFragment);
        pager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        LogUtil.e("TAG", "page count = " + mFragments.size());
        LogUtil.e("TAG", "Titles Length = " + mTitles.length);
        mTabHost.setViewPager(pager, mTitles);
        // Opens on the album tab.
        pager.setCurrentItem(0);
    }
}
