/*
 * Application subclass that sets up process-wide services at startup and exposes static accessors
 * for shared state. onCreate registers it on the EventBus. It then builds the location service,
 * vibrator, map SDK, LitePal, activity list, static context, main thread id, Handler, QR scanner,
 * image loader and a growable IoBuffer. EventBus events drive a 20-second IM heartbeat: a type-4
 * MainEvent starts it, and CloseHeartBeatEvent or ResetLoginEvent stops it. ResetLoginEvent also
 * stops IMService and wipes the stored login. Static helpers read the token, uid, profile and base
 * data from EasySP preferences, keep search keywords in LitePal, and finish tracked activities.
 */
package com.belbenix.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.danikula.videocache.HttpProxyCacheServer;
import com.belbenix.R;
import com.belbenix.bean.BaseDataBean;
import com.belbenix.bean.BaseDataBean2;
import com.belbenix.bean.ProfileBean;
import com.belbenix.db.SearchKeyBean;
import com.belbenix.event.ChatMsgEvent;
import com.belbenix.event.CloseHeartBeatEvent;
import com.belbenix.event.DduEvent;
import com.belbenix.event.MainEvent;
import com.belbenix.event.ResetLoginEvent;
import com.belbenix.im.IMSendUtils;
import com.belbenix.im.IMService;
import com.belbenix.service.LocationService;
import com.belbenix.util.FileUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;
import com.google.gson.Gson;
import com.netease.scan.QrScan;
import com.netease.scan.QrScanConfiguration;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.white.easysp.EasySP;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.mina.core.buffer.IoBuffer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class APP extends MultiDexApplication {
    /**
     * Set in onCreate to the application context, so it outlives any single activity; it stays
     * null until onCreate runs.
     */
    private static Context context;

    private static int mainThreadId;

    private static Handler handler;

    /**
     * Created in onCreate with 2048 bytes to start; auto-expand lets writes grow past that size,
     * and auto-shrink lets it give space back later.
     */
    public static IoBuffer message;
    private static String rechargeMoney;

    public static APP mInstance;

    /**
     * Activities kept for exit and the finish helpers; only finishActivity removes entries, while
     * exit and closeMainOtherActivity leave finished activities in the list.
     */
    public static List<Activity> allActivity;

    private HttpProxyCacheServer proxy;

    /**
     * Builds the video cache proxy on the first call and keeps it on the APP instance for later
     * calls. The context's application context is cast to APP, so it must come from this app.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        APP app = (APP) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // Caps the cache at 100 files and 1024*1024*1024/2 = 536,870,912 bytes (512 MiB); that
        // product still fits in an int.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheFilesCount(100)
                .maxCacheSize(1024 * 1024 * 1024 / 2)
                .cacheDirectory(FileUtils.getVideoCacheDir(this))
                .build();
    }

    //定位的
    public LocationService locationService;
    private Vibrator vibrator;

    /**
     * One heartbeat timer at a time: each start cancels the previous timer, and each stop nulls
     * the field.
     */
    private Timer heartTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering first means a sticky ResetLoginEvent that was posted earlier is delivered
        // during this call, before the rest of onCreate runs.
        EventBus.getDefault().register(this);

        // 定位
        locationService = new LocationService(getApplicationContext());
        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());

        mInstance = this;

        LitePal.initialize(this);

        allActivity = new LinkedList<>();

        // Must be set before initImageLoader, which builds its configuration from APP.context.
        this.context = getApplicationContext();

        // onCreate runs on the main thread, so this records the main thread's id.
        this.mainThreadId = android.os.Process.myTid();

        // Created on the main thread, so posted work runs on the main looper.
        this.handler = new Handler();

        //初始化二维码扫描库
        initQrscan();
        //初始化图片选择框
        initPickPhoto();
        //初始化图片加载工具类
        initImageLoader();
        //相关数据缓存
        message = IoBuffer.allocate(2048).setAutoExpand(true).setAutoShrink(true);
        // 日志调试
        setDebug(true);
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent msg) {
        if (msg.getType() == 4) {//当初始化登录的消息结束了在进行心跳检测
            // Cancelling the old timer first keeps repeated type-4 events from stacking several
            // heartbeat schedules.
            if (heartTimer != null) {
                heartTimer.cancel();
            }
            heartTimer = new Timer(); // 心跳接口
            // The first beat comes 1 s after scheduling, then one every 20 s; run executes on the
            // Timer's own thread, not the main thread.
            heartTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtil.e("", "hearting");
                    IMSendUtils.getInstance().sendHeartBeatMsg();

                }
            }, 1000, 20 * 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseHeartBeatEvent msg) {
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
            Log.e("IM_TAG", "onMessageEvent: 关闭心跳检测的定时器");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetLoginEvent msg) {
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
            Log.e("IM_TAG", "onMessageEvent: 关闭心跳检测的定时器");
        }

        //dduim断开的时候,消息全设置为加载完成
        EventBus.getDefault().post(new ChatMsgEvent(null, 3));
        EventBus.getDefault().post(new DduEvent(1, 0));


        stopService(new Intent(this, IMService.class));




        // Empties the token, so isLogin returns false and the stored profile is replaced; sp_uid
        // is not touched, so getUid still returns the earlier id.
        clearUserInfo();
        Log.e("IM_TAG", "onMessageEvent: restart login");

    }

    private void setDebug(boolean isPrint) {
        // Applies to LogUtil for the whole process; onCreate passes true.
        LogUtil.isPrint = isPrint;
    }

    //二维码扫描
    private void initQrscan() {
        // Sets the scanner's title bar, tip text, mask, corner color and scan line image once; the
        // init call below applies the configuration for the process.
        QrScanConfiguration configuration = new QrScanConfiguration.Builder(this)
                .setTitleHeight(53)                      // 标题栏高度值
                .setTitleText("来扫一扫")                      // 标题栏文本
                .setTitleTextSize(18)                    // 标题栏文字大小
                .setTitleTextColor(R.color.white)  // 标题栏文字颜色
                .setTipText("Align QR Code Within Frame To Scan")                        // 提示文本
                .setTipTextSize(14)                      // 提示文本的大小
                .setTipMarginTop(40)                     // 提示文本距离控件上边的距离值
                .setTipTextColor(R.color.white)   // 提示文本颜色
                .setMaskColor(R.color.scan_color)          // 遮罩层颜色
                .setSlideIcon(R.drawable.capture_add_scanning)                // 线条扫描图
                .setAngleColor(R.color.white)              // 角边颜色
                .setScanFrameRectRate(0.8f)
                .build();
        QrScan.getInstance().init(configuration);                          // 初始化配置及SDK
    }

    //初始化图片选择框
    private void initPickPhoto() {
    }

    //初始化图片加载框
    public void initImageLoader() {
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(),
                "MyApp/Cache");
        // Uses three loader threads at priority NORM_PRIORITY - 2 = 3. LIFO loads the most
        // recently requested images first, and only one decoded size per image is kept in memory.
        // The disk cache lives in MyApp/Cache under the app's own cache directory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(APP.context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .build();
        // Turns off the image loader library's internal logging.
        L.writeLogs(false);
        ImageLoader.getInstance().init(config);
    }

    /**
     * getContext
     *
     * @return Context 这个是全局可以使用的,特别是在非activity里面进行取资源
     */

    public static Context getContext() {
        return context;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static String getRechargeMoney() {
        return rechargeMoney;
    }

    public static void setRechargeMoney(String rechargeMoney) {
        APP.rechargeMoney = rechargeMoney;
    }

    /**
     * Parses the JSON stored under sp_base_data. When nothing is stored, the default "" is parsed
     * and Gson returns null, so callers must handle null.
     */
    public static BaseDataBean getBaseData() {
        String BaseData = EasySP.init(UIUtils.getContext()).getString(R.string.sp_base_data, "");
          Gson gson=new Gson();
        return gson.fromJson(BaseData,BaseDataBean.class);
    }

    public static BaseDataBean2 getBaseData2() {
        String BaseData = EasySP.init(UIUtils.getContext()).getString(R.string.sp_base_data2, "");
        Gson gson=new Gson();
        return gson.fromJson(BaseData,BaseDataBean2.class);
    }

    public static String getToken() {
        return EasySP.init(UIUtils.getContext()).getString(R.string.sp_token, "");
    }

    public static String getUid() {
        return EasySP.init(UIUtils.getContext()).getString(R.string.sp_uid, "");
    }

    /**
     * Follows the same rule as getBaseData: with no stored user, the result is null.
     */
    public static ProfileBean getUserProfille() {
        String user = EasySP.init(UIUtils.getContext()).getString(R.string.sp_user, "");
        Gson gson=new Gson();
        return gson.fromJson(user,ProfileBean.class);
    }


    /**
     * Reverses the list LitePal returns, so rows come back in the opposite of findAll's order.
     */
    public static List<SearchKeyBean> getSeatchKeys() {
        List<SearchKeyBean> seatchKeyBeans = DataSupport.findAll(SearchKeyBean.class);
        Collections.reverse(seatchKeyBeans);
        return seatchKeyBeans;
    }

    //保存搜索关键词
    public static void saveSearchKeys(String key) {
        // Each call inserts a new row without looking for the same keyword, so repeats are stored
        // again. The save runs asynchronously, and its success flag is ignored.
        SearchKeyBean keyBean = new SearchKeyBean(key);
        keyBean.saveAsync().listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {

            }
        });
    }

    //清除最近搜索记录
    public static void clearRecentSearch() {
        // Deletes every SearchKeyBean row at once, on the calling thread.
        DataSupport.deleteAll(SearchKeyBean.class);
    }


    public static void clearUserInfo() {
        EasySP.init(APP.context).put(R.string.sp_token, "");
        ProfileBean bean=new ProfileBean();
        EasySP.init(APP.context).put(R.string.sp_user, bean);
    }


    /**
     * Returns true for any non-empty stored token.
     */
    public static boolean isLogin() {
        if (getToken().equals("")) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Finishes each tracked activity, then kills its own process by pid, so nothing after this
     * call runs.
     */
    public void exit() {
        for (Activity activity : allActivity) {
            activity.finish();
        }
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    /**
     * Matching is by simple class name, so a class named MainActivity in any package is kept open.
     */
    public void closeMainOtherActivity() {
        int sizeactivity = allActivity.size();
        for (int i = 0; i < sizeactivity; i++) {
            if (!allActivity.get(i).getClass().getSimpleName().equals("MainActivity")) {
                allActivity.get(i).finish();
            }
        }
    }

    /**
     * Removes the activity from the list before finishing it; a null argument does nothing.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            allActivity.remove(activity);
            activity.finish();
        }
    }
    public static String getUserToken() {
        return null;
    }
}
