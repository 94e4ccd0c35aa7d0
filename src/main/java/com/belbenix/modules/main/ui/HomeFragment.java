/*
 * Home screen fragment that shows a banner carousel, a menu grid and a two-page tab pager, and
 * asks its presenter for easy-source data. onCreateView inflates and binds the views.
 * onActivityCreated, which runs after it, fills those views and starts the presenter request, and
 * onDestroyView releases the bindings. Results come back through the HomeView callbacks. Of these,
 * only showErrorMsg and onGetEasySourceData do anything, and both only log.
 */
package com.belbenix.modules.main.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.DataControl;
import com.belbenix.base.BaseFragment;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.EasySourceResult;
import com.belbenix.bean.FeedsResult;
import com.belbenix.bean.MarqueeBean;
import com.belbenix.bean.MenuBean;
import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.modules.main.presenter.HomePresenterImpl;
import com.belbenix.modules.main.view.HomeView;
import com.belbenix.util.FragmentFactory;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.Carousel;
import com.belbenix.widget.Marquee.MarqueeFactory;
import com.belbenix.widget.Marquee.MarqueeView;
import com.belbenix.widget.MessageMF;
import com.belbenix.widget.ScrollGridView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomeView, HomePresenterImpl> implements HomeView, AdapterView.OnItemClickListener {

    /**
     * These are the argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.marquee)
    MarqueeView marquee;
    @BindView(R.id.home_banner)
    Carousel carousel;
    @BindView(R.id.gv_menu)
    ScrollGridView gvMenu;
    @BindView(R.id.iv_ad_pic_1)
    ImageView ivAdPic1;
    @BindView(R.id.iv_ad_pic_2)
    ImageView ivAdPic2;
    @BindView(R.id.iv_ad_pic_3)
    ImageView ivAdPic3;
    @BindView(R.id.iv_ad_pic_4)
    ImageView ivAdPic4;
    @BindView(R.id.tabHost)
    SlidingTabLayout mTabHost;
    @BindView(R.id.pager)
    ViewPager pager;

    private String mParam1;
    private String mParam2;

    /**
     * Set to true in onCreateView and never reset; lazyLoad does nothing until it is true.
     */
    private boolean isPrepared;

    private Unbinder unbinder;

    private BaseFragment realtimeFragment;
    private BaseFragment infomationFragment;

    /**
     * mFragments and mTitles are parallel by position, so index 0 is the information page titled
     * "News-feed" and index 1 is the real-time page. The adapter reads both with the same index,
     * so they must stay the same length.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"News-feed", "Real-Time"};

    /**
     * The paging values are kept as strings because they are passed to the presenter in that form.
     */
    private String start;
    private String page;
    private String pageSize;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        // The parameters go into the arguments Bundle, which the framework restores when it
        // recreates the fragment, so onCreate can read them again.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor; both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        LogUtil.e("TAG", "HomeFragment is onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        isPrepared = true;
        // isPrepared is set just before inflating. attachToRoot is false because the fragment
        // manager adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initMenu() {
        LogUtil.e("TAG", "initMenu");
        // Each MenuBean becomes one item_gv_menu cell, with its title in the text view and its
        // icon resource ID in the image view.
        QuickAdapter<MenuBean> quickAdapter = new QuickAdapter<MenuBean>(UIUtils.getContext(), R.layout.item_gv_menu) {
            @Override
            protected void convert(BaseAdapterHelper helper, MenuBean item) {
                helper.setText(R.id.tv_item_category, item.getTitle());
                helper.setImageResourceID(R.id.iv_item_category, item.getIcon());
            }
        };
        quickAdapter.addAll(DataControl.getMenuData());
        gvMenu.setAdapter(quickAdapter);
        gvMenu.setOnItemClickListener(this);

    }

    private void initMarquee(List<MarqueeBean> marqueeBeen) {
        LogUtil.e("TAG", "initMarquee");
        // The marquee draws its items through this factory, so the data is given to the factory
        // rather than to the marquee.
        MarqueeFactory<View, MarqueeBean> messageMF = new MessageMF(UIUtils.getContext());
        marquee.setMarqueeFactory(messageMF);
        marquee.startFlipping();
        messageMF.setData(marqueeBeen);
    }

    private void initTabFragment() {
        LogUtil.e("TAG", "initTabFragment");
        // Clearing first means a second call replaces the two pages instead of appending a third
        // and fourth.
        mFragments.clear();
        infomationFragment = FragmentFactory.create(FragmentFactory.TYPE_INFOMATION);
        mFragments.add(infomationFragment);
        realtimeFragment = FragmentFactory.create(FragmentFactory.TYPE_REALTIME);
        mFragments.add(realtimeFragment);

        // The child fragment manager is used because the pages are nested inside this fragment.
        pager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        LogUtil.e("TAG", "page count = " + mFragments.size());
        LogUtil.e("TAG", "Titles Length = " + mTitles.length);

        // The tab strip takes its labels from mTitles, matching the pager's positions.
        mTabHost.setViewPager(pager, mTitles);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "HomeFragment ErrorMsg=" + msg);
    }

    @Override
    public void onGetFeedsData(FeedsResult feedsResult) {

    }

    @Override
    public void onGetRealTimeData(RealTimeDataResult realTimeResult) {

    }

    @Override
    public void onFavoriteSuccess(Object object) {

    }

    @Override
    public void onGetEasySourceData(EasySourceResult easySourceData) {
        LogUtil.e("TAG", "EasySourceResult=" + easySourceData.getData().toString());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from mFragments. For example, getPageTitle(1) returns
            // "Real-Time" for the real-time page at the same index.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment for that position yet,
            // and then returns the prebuilt instance.
            return mFragments.get(position);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bound views exist here because onCreateView has already run.
        carousel.startup(DataControl.getBannerData());
        start = "0";
        page = "1";
        pageSize = "10";
        // This requests the first page of ten items starting at offset 0, and the result is
        // delivered to onGetEasySourceData.
        presenter.doGetEasySource(start, page, pageSize);
        initMenu();
        initTabFragment();
    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited from the base class, so the log only happens once the view is
        // inflated and the fragment is visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.e("TAG", "lazyLoad");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use makes a later call skip unbind rather than clearing the
        // bindings twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("TAG", "HomeFragment is onDestroy");
    }

    @Override
    public HomePresenterImpl initPresenter() {
        // The presenter receives this fragment as the HomeView it reports results and errors to.
        return new HomePresenterImpl(this);
    }


}
