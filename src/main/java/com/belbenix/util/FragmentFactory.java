/*
 * Hands out one BaseFragment per TYPE_ constant and caches it in a static SparseArray. Repeated
 * create calls with the same type return the same instance until clear is called. create looks in
 * the cache first, builds the matching fragment only on a miss, and stores it. The cache is
 * static, so instances outlive the screens that used them unless clear is called.
 */
package com.belbenix.util;

import android.util.SparseArray;

import com.belbenix.base.BaseFragment;
import com.belbenix.camera.AlbumFragment;
import com.belbenix.camera.CameraFragment;
import com.belbenix.modules.agency.AgentIntentFragment;
import com.belbenix.modules.agency.RecruitAgencyFragment;
import com.belbenix.modules.inquiry.ProInquiryFragment;
import com.belbenix.modules.inquiry.SuppInquiryFragment;
import com.belbenix.modules.main.ui.CartFragment;
import com.belbenix.modules.main.ui.FeedsFragment;
import com.belbenix.modules.main.ui.HomeFragment2;
import com.belbenix.modules.main.ui.HomeFragmentOld;
import com.belbenix.modules.main.ui.HomePage;
import com.belbenix.modules.main.ui.InfomationFragment;
import com.belbenix.modules.main.ui.MessageFragment;
import com.belbenix.modules.main.ui.MyFragment;
import com.belbenix.modules.main.ui.RealTimeFragment;
import com.belbenix.modules.main.ui.SourceRequestListFragment;
import com.belbenix.modules.search.AgencyResultFragment;
import com.belbenix.modules.search.ProductResultFragment;
import com.belbenix.modules.search.SourceResultFragment;
import com.belbenix.modules.search.SupplierResultFragment;
import com.belbenix.modules.user.InboxFragment;
import com.belbenix.modules.user.SendFragment;

/**
 * 借鉴工程设计模式中的工程模式，将所有Fragment统一创建方便管理
 * 如果有多个Fragment使用同一个Fragment，可以直接将该引用存储到SparseArray中
 */
public class FragmentFactory {
    /**
     * Keys 0 to 21 serve both as switch cases and cache keys, and each maps to one distinct
     * fragment class in create.
     */
    public static final int TYPE_HOME_NEW =0;//首页新
    public static final int TYPE_HOME =1;//首页
    public static final int TYPE_CART = 2;//购物车
    public static final int TYPE_MESSAGE = 3;//消息
    public static final int TYPE_MY = 4;//我的
    public static final int TYPE_INFOMATION = 5;//新闻资讯
    public static final int TYPE_REALTIME = 6;//实时
    public static final int TYPE_INBOX = 7;//收件箱
    public static final int TYPE_SEND = 8;//发件箱
    public static final int TYPE_PRODUCT = 9;//产品
    public static final int TYPE_SOURCE = 10;//货源
    public static final int TYPE_SUPPLIER = 11;//供应商
    public static final int TYPE_AGENCY = 12;//代理商
    public static final int TYPE_RECRUIT_AGENT = 13;//招募代理商
    public static final int TYPE_AGENT_INTENT = 14;//代理意向
    public static final int TYPE_INQUIRY_PRO = 15;//产品询盘
    public static final int TYPE_INQUIRY_SUPP = 16;//供应商询盘
    public static final int TYPE_HOME_OLD = 17;//首页旧
    public static final int TYPE_ALBUM = 18;//相册
    public static final int TYPE_CAMERA = 19;//相机
    public static final int TYPE_HOME_FEED = 20;//主页feed
    public static final int TYPE_SOURCE_REQUEST = 21;//货源rfq

    /**
     * Cache keyed by type, holding at most one fragment per type.
     */
    private static SparseArray<BaseFragment> mFragments;
    static {
        mFragments = new SparseArray<>();
    }
    /**
     * Drops every cached fragment so the next create for any type builds a new one. Fragments
     * already handed out keep running as they are.
     */
    public static void clear(){
        mFragments.clear();
    }

    /**
     * index is unboxed for the lookup and the switch, so a null Integer throws
     * NullPointerException.
     */
    public static BaseFragment create(Integer index){

        // A cache hit skips the switch entirely: create(TYPE_CART) called twice returns the same
        // CartFragment.
        BaseFragment fragment = mFragments.get(index);

        if (fragment==null) {
            switch (index) {
                case TYPE_HOME_NEW:
                    fragment = new HomePage();
                    break;
                case TYPE_HOME:
                    fragment = new HomeFragment2();
                    break;
                case TYPE_CART:
                    fragment = new CartFragment();
                    break;
                case TYPE_MESSAGE:
                    fragment = new MessageFragment();
                    break;
                case TYPE_MY:
                    fragment = new MyFragment();
                    break;
                case TYPE_INFOMATION:
                    fragment = new InfomationFragment();
                    break;
                case TYPE_REALTIME:
                    fragment = new RealTimeFragment();
                    break;
                case TYPE_INBOX:
                    fragment = new InboxFragment();
                    break;
                case TYPE_SEND:
                    fragment = new SendFragment();
                    break;
                case TYPE_PRODUCT:
                    fragment = new ProductResultFragment();
                    break;
                case TYPE_SOURCE:
                    fragment = new SourceResultFragment();
                    break;
                case TYPE_SUPPLIER:
                    fragment = new SupplierResultFragment();
                    break;
                case TYPE_AGENCY:
                    fragment = new AgencyResultFragment();
                    break;
                case TYPE_RECRUIT_AGENT:
                    fragment = new RecruitAgencyFragment();
                    break;
                case TYPE_AGENT_INTENT:
                    fragment = new AgentIntentFragment();
                    break;
                case TYPE_INQUIRY_PRO:
                    fragment = new ProInquiryFragment();
                    break;
                case TYPE_INQUIRY_SUPP:
                    fragment = new SuppInquiryFragment();
                    break;
                case TYPE_HOME_OLD:
                    fragment = new HomeFragmentOld();
                    break;
                case TYPE_ALBUM:
                    fragment = new AlbumFragment();
                    break;
                case TYPE_CAMERA:
                    fragment = new CameraFragment();
                    break;
                case TYPE_HOME_FEED:
                    fragment = new FeedsFragment();
                    break;
                case TYPE_SOURCE_REQUEST:
                    fragment = new SourceRequestListFragment();
                    break;
                // A type outside 0 to 21 builds nothing, so create returns null and caches
                // nothing.
                default:
                    break;
            }
        }

        // On a cache hit this stores the same instance again, leaving the cache unchanged.
        if(fragment!=null){
            mFragments.put(index, fragment);
        }

        return fragment;
    }





}
