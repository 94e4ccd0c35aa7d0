/*
 * Downloads an app update in a background service and shows its progress, outcome and install
 * prompt as notifications. beginUpdate checks its arguments, stores the name, URL and icon in
 * static fields and starts the service; onStartCommand then builds a progress notification and
 * starts the download. DownloadUtil callbacks limit how often progress is redrawn and post success
 * or failure to a main-looper handler, which replaces the notification under the same id. On
 * success installApk opens the package installer through getFileIntent, which picks a FileProvider
 * or file URI depending on the SDK level.
 */
package com.belbenix.modules.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;

import com.belbenix.R;
import com.belbenix.util.DownloadUtil;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;

import java.io.File;

/**
 * 版本更新服务
 */

public class VersionUpdateService extends Service {

    RemoteViews contentView;
    /**
     * Overwritten by beginUpdate, together with URL and ICON_ID; the service reads these statics
     * rather than intent extras, so they must be set before startService.
     */
    public static String APP_NAME = "APP_NAME";
    public static String URL = "URL";

    /**
     * APP 图标
     */
    public static int ICON_ID = -1;
    /**
     * Every notification this service posts uses id 0, so the success and error notifications
     * replace the progress one instead of stacking.
     */
    private int notification_id = 0;
    private Notification notification;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private Intent updateIntent;

    private static final int DOWN_OK = 1;
    private static final int DOWN_SUCCESS = 2;
    private static final int DOWN_ERROR = 0;
    private static File updateFile;
    private static String type;

    Notification.Builder builder;



    /**
     * Throws RuntimeException if context, appName, url or activityReference is null;
     * activityReference is only checked and not used otherwise, and iconResId is taken as given.
     */
    public static void beginUpdate(Context context, String appName, String url, int iconResId,
                                   Class<?> activityReference) {

        if (context == null) {
            throw new RuntimeException("Can't beginUpdate when the context is null!");
        }
        if (appName == null) {
            throw new RuntimeException("Can't beginUpdate when the appName is null!");
        }
        if (url == null) {
            throw new RuntimeException("Can't beginUpdate when the url is null!");
        }
        if (activityReference == null) {
            throw new RuntimeException("Can't beginUpdate when the activityReference is null!");
        }
        Intent intent = new Intent(context, VersionUpdateService.class);

        APP_NAME = appName;
        URL = url;
        ICON_ID = iconResId;
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Time of the last progress redraw, starting at service creation, so no progress update is
     * shown during the first second.
     */
    long timeMillis=System.currentTimeMillis();


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent skips both the notification and the download; the return value comes from
        // Service's default handling.
        if (intent != null) {
            createNotification();
            downloadUpdateFile(URL);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void createNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        builder = new Notification.Builder(getBaseContext());

        /**
         *设置图标
         * */

        builder.setSmallIcon(ICON_ID);
        builder.setAutoCancel(true);
        builder.setOngoing(true);
        //        构建RemoteViews
        contentView = new RemoteViews(getPackageName(), R.layout.layout_notification_item);
        contentView.setImageViewResource(R.id.notificationImage, ICON_ID);
        contentView.setTextViewText(R.id.notificationTitle, APP_NAME+"downloading");
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);

        //指定个性化视图
        builder.setContent(contentView);
        //文字
        builder.setTicker("start download");
        notification = builder.build();
        updateIntent = new Intent();
        updateIntent.getPackage();
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Wraps updateIntent, which has no action or component set; the error notification later
        // reuses this pendingIntent unless a success has replaced it.
        pendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
        notification.contentIntent = pendingIntent;
        notificationManager.notify(notification_id, notification);

    }

    /**
     * 更新状态栏
     */
    private void updateNotification(int progress) {
        // Edits the RemoteViews already attached to notification and re-posts it under the same
        // id, so the status bar redraws with the new percentage; progress should stay within 0 to
        // 100 to match the bar's maximum.
        contentView.setTextViewText(R.id.notificationPercent, progress + "%");
        contentView.setProgressBar(R.id.notificationProgress, 100, progress, false);
        notificationManager.notify(notification_id, notification);
    }

    /**
     * 开始下载
     *
     * @param url 下载地址
     */
    public void downloadUpdateFile(String url) {

        DownloadUtil.get().download(url, "belbenix", new DownloadUtil.OnDownloadListener() {

            /**
             * 下载成功
             */
            @Override
            public void onDownloadSuccess(File file) {
                // The handler posts to the main looper, so the notification is rebuilt on the main
                // thread whatever thread DownloadUtil calls back on; the file is also handed
                // straight to installApk here.
                Message message = handler.obtainMessage();
                message.what = DOWN_SUCCESS;
                handler.sendMessage(message);
                updateFile = file;
                installApk(file,VersionUpdateService.this);
            }

            /**
             * @param progress 下载进度
             */
            @Override
            public void onDownloading(int progress) {
                LogUtil.e("TAG","progress=="+progress);
                // Redraws only if more than 1000 ms have passed since the last redraw: with calls
                // at 400, 900 and 1100 ms after timeMillis, only the 1100 ms call updates the bar,
                // and the next window starts from there.
                if (System.currentTimeMillis()-timeMillis>1000){//控制通知栏更新效率
                    updateNotification(progress);
                    timeMillis=System.currentTimeMillis();
                }

            }

            @Override
            public void onDownloadFailed() {
                Message message = handler.obtainMessage();
                message.what = DOWN_ERROR;
                handler.sendMessage(message);
            }


        });
    }

    /**
     * Runs on the main looper: DOWN_SUCCESS swaps in a tap-to-install notification pointing at
     * updateFile, DOWN_ERROR posts a retry message, and DOWN_OK does nothing.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case DOWN_OK:
                    break;
                case DOWN_SUCCESS://安装应用
                Intent intent=getFileIntent(updateFile);
                pendingIntent = PendingIntent.getActivity(VersionUpdateService.this, 0, intent,0);
                // 创建一个Notification
                Notification.Builder builder = new Notification.Builder(getBaseContext());
                /**
                 *设置图标
                 * */
                builder.setSmallIcon(ICON_ID);

                builder.setAutoCancel(true);
                builder.setOngoing(true);
                builder.setShowWhen(true);
                builder.setContentTitle(APP_NAME+" download success , click to install ");
                builder.setOngoing(true);
                builder.setShowWhen(false);

                Notification notification1=builder.build();
                notification1.contentIntent=pendingIntent;
                notificationManager.notify(notification_id, notification1);
                    break;
                case DOWN_ERROR://下载失败
                    // 创建一个Notification
                    Notification.Builder builder1 = new Notification.Builder(getBaseContext());
                    /**
                     *设置图标
                     * */
                    builder1.setSmallIcon(ICON_ID);

                    builder1.setAutoCancel(true);
                    builder1.setOngoing(true);
                    builder1.setShowWhen(true);
                    builder1.setContentTitle(APP_NAME+"download error, please do it again");
                    builder1.setOngoing(true);
                    builder1.setShowWhen(false);

                    Notification notification2=builder1.build();
                    notification2.contentIntent=pendingIntent;
                    notificationManager.notify(notification_id, notification2);
                    break;
                default:
                    stopService(updateIntent);
                    break;
            }
        }
    };

    public static void installApk(File apkFile, Context context) {
        // A null file only logs an error; otherwise the install intent is started from the given
        // context, which works from a service because getFileIntent adds FLAG_ACTIVITY_NEW_TASK.
        if (apkFile != null){
            context.startActivity(getFileIntent(apkFile));
        }else {
            Log.e("TAG", "installApk: APK file not exist");
        }
    }

    public static Intent getFileIntent(File param) {
        Uri uri = Uri.fromFile(param);
        String type = getMIMEType(param);
        //设置intent的Action属性
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri file = FileProvider.getUriForFile(UIUtils.getContext(), "com.belbenix"+".fileprovider", param);
            intent.setDataAndType(file, type);
        } else {
            intent.setDataAndType(uri, type);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    public static String getMIMEType(File file) {
        //文件名
        String name = file.getName();
        //获取文件的后缀名
        String suffix = name.substring(name.lastIndexOf(".") + 1, name.length());
        if (suffix.equals("apk")) {
            type = "application/vnd.android.package-archive";
        }else {
            type = "*/*";
        }
        return type;
    }

}
