/*
 * App-wide constants and mutable globals. Server paths are read once from EasySP preferences when
 * the class is first loaded. The API and H5 paths are then built from BASE_PATH in declaration
 * order. The static flags and objects below are shared state that screens set and read to tell
 * each other where navigation came from or which item is current.
 */
package com.belbenix.app;

import DduIM.DduChat;

import com.belbenix.R;
import com.belbenix.bean.ActBean;
import com.belbenix.bean.CategoryBean;
import com.belbenix.bean.CountryBean;
import com.belbenix.bean.InquiryCartBean;
import com.belbenix.bean.ProductBean;
import com.belbenix.util.UIUtils;
import com.white.easysp.EasySP;

import java.util.List;

/**
 * Constant属性类
 */
public class C {

    public static final String APIKey = "YOUR_API_KEY";
    public static final String APISecret = "YOUR_API_SECRET";

    /**
     * These reads need UIUtils.getContext() to return a context when C is first touched; an unset
     * preference gives "".
     */
    public static String BASE_PATH_ = EasySP.init(UIUtils.getContext()).getString(R.string.sp_base_path_, "");
    public static String BASE_PATH = EasySP.init(UIUtils.getContext()).getString(R.string.sp_base_path, "");
    public static String FILE_HOST_URL = EasySP.init(UIUtils.getContext()).getString(R.string.sp_file_host_url, "");
    public static String OUT_MATCH_PATH =EasySP.init(UIUtils.getContext()).getString(R.string.sp_out_match_path, "");
    public static int TYPE_PRO = 1;

    public static int WEB_MATCH_PORT = 9501;

    //api相关路径===================================================开始==========
    //正式APi地址
    public static String DEV_HOST_URL = BASE_PATH + "api/";


    //h5相关路径
    public static String H5_BASE_PATH = BASE_PATH + "h5/";

    /**
     * Built on BASE_PATH, not H5_BASE_PATH; the caller appends the feed id, so "X/" and id 42 give
     * "X/feedDetail.html?feedid=42".
     */
    public static String H5_FEED_PATH=BASE_PATH + "feedDetail.html?feedid=";

    /**
     * Built on H5_BASE_PATH, so BASE_PATH "X/" yields "X/h5/company/company_space?cid=" and the
     * company id is appended after it.
     */
    public static String H5_PATH_COMPANY=H5_BASE_PATH+"company/company_space?cid=";

    public static String H5_PATH_PRODUCT=H5_BASE_PATH+"company/product_detail?pid=";

    public static String GAMMA_HOST_URL="";

    public static String PRODUCT_HOST_URL = "";

    //    接口参数
    public static String APPID = "2";
    public static String VER = "201701";
    public static String SECRET = "YOUR_SECRET";


    public final static String EXTRA_BUNDLE = "EXTRA_BUNDLE";

    public static CountryBean registerCountry = null;

    //从搜索跳转到求购
    public static boolean IsFromSearch = false;

    //从求购跳转到选择type
    public static boolean IsFromRequest = false;

    //从发布跳转到选择type
    public static boolean IsFromPublish = false;

    //从发布相似跳转到选择type
    public static boolean IsFromPostSimilar = false;

    /**
     * Like the other mutable statics here, this flag lives as long as the process and is shared by
     * all screens. A value left set carries over to the next screen that reads it unless it is
     * reset.
     */
    public static boolean IsFromWebview = false;

    public static boolean IsFromWebviewProduct=false;

    public static boolean IsFromWebviewSupplier=false;

    public static CategoryBean requestCategoryBean = null;

    public static boolean IsSendSeccess = false;
    public static boolean IsAutoLogout = true;

    public static boolean isFromProduct = true;

    public static boolean isEditProduct = false;

    public static boolean isAddImage = false;

    public static int ImageSize = 6;

    public static boolean isFromSupplier = true;//是否是供应商进来的
    public static boolean isFromNotify = false;//是否是从CommunityFragment进来的

    public static boolean isBigImage = false;//是否是展示的是大图，false表示小图

    public static boolean hasAct = false;//是否有活动

    public static boolean FROMAD=false;//询价跳转

    public static List<String> ImageInfos;//服务器返回的imageurl地址

    public static DduChat.Chat ChatModel = null;

    public static List<InquiryCartBean> sendInquirys;

    public static int CurrentTab=0;

    public static List<ActBean> ActBeanList =null;

    public static ProductBean CurrentBean=null;



}
