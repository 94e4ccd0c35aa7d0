/*
 * Builds and shows the app's dialogs. It has two DialogView prompts wired through OnPartListener
 * and a bottom share sheet. It also has a loading dialog and a warning dialog that callers show
 * themselves. The share sheet stores its image address in the static imgPath field. Each share
 * button reads that field at click time, then hands title, description, link and image to
 * ShareManager, FaceBookShareUtils, TweetComposer or StringUtils. Every option in the sheet
 * dismisses it after starting its action.
 */
package com.belbenix.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.bean.ApplyResponse;
import com.belbenix.http.MySubscriber;
import com.belbenix.listener.OnPartListener;
import com.belbenix.modules.main.model.RfqModelImpl;
import com.belbenix.widget.DialogView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

public class DialogUtils {

    /**
     * Log tag for the applyView results in showDelAdDialog.
     */
    private static final String TAG = "DialogUtils";
    /**
     * Image address read by the share sheet's click handlers. Each showShareDialog call overwrites
     * it, so any sheet still open uses the latest value.
     */
    private static  String imgPath;

    /**
     * Shows a one-button notice. Only the left button is visible and it just dismisses the dialog,
     * so the right-click handler stays empty.
     */
    public static void showNetWorkDialog(Context context) {
        DialogView dialogView=new DialogView(context);
        dialogView.setTitle("Internet environment reminder");
        dialogView.setContent("Switched from Wifi to data roaming");
        dialogView.setLeftText("Got it");
        dialogView.showRightBtn(false);
        dialogView.setOnPartListenr(new OnPartListener() {
            @Override
            public void onLeftClick(View leftBtn) {
                dialogView.dismiss();
            }

            @Override
            public void onRightClick(View rightBtn) {

            }
        });
        dialogView.show();
    }
    /**
     * Asks before using one of the daily views of a sourcing request. The text shows chances and
     * chances minus one, so chances 3 reads as 3 per day with 2 left.
     */
    public static void showDelAdDialog(Context context, int chances, String id) {
        DialogView dialogView=new DialogView(context);
        dialogView.setContent("You have "+chances+" chance(s) to view the sourcing requests daily.\n"
                +" Now You have "+(chances-1)+" chance(s) left, do you want to continue?");
        dialogView.setLeftText("Yes");
        dialogView.setRightTextColor(R.color.green_btn_color);
        dialogView.setRightText("Return");

        dialogView.setOnPartListenr(new OnPartListener() {
            @Override
            public void onLeftClick(View leftBtn) {
                // The dialog stays open while the request runs and closes on either onNext or
                // onError, so a failed request still closes it. The response is only logged.
                new RfqModelImpl().applyView("0",id,new MySubscriber<ApplyResponse>(){
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d(TAG,"applyView onError:"+e.getMessage());
                        dialogView.dismiss();
                    }

                    @Override
                    public void onNext(ApplyResponse applyResponse) {
                        LogUtil.d(TAG,"applyView onNext:"+applyResponse.getLeft_time());
                        dialogView.dismiss();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
            }

            @Override
            public void onRightClick(View rightBtn) {
                dialogView.dismiss();
            }
        });
        dialogView.show();
    }
    /**
     * 获取一个加载中的对话框
     */
    public static Dialog getLoadingDialog(Context context){
        // Uses the netLoadingDialog style with loading_layout as content and can be cancelled with
        // the back key. Nothing is shown here; the caller calls show and dismiss.
        Dialog dialog=new Dialog(context,R.style.netLoadingDialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.loading_layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        return dialog;
    }

    /**
     * 分享dialog
     */
    public static void showShareDialog(Activity activity, String title, String desc, String imgPath, String url) {
        // Bottom sheet built from layout_share_dialog. Each TextView below gets a click handler
        // that starts one share route and then dismisses the sheet.
        BottomSheetDialog dialog = new BottomSheetDialog(activity);

        View view = View.inflate(activity, R.layout.layout_share_dialog, null);
        dialog.setContentView(view);

        TextView tv_wechat = (TextView) view.findViewById(R.id.tv_wechat);
        // A null or empty imgPath is replaced by a fixed default image address. The Facebook route
        // skips sharing without an image, so it always gets one.
        if (imgPath != null&&!imgPath.equals("")) {
            DialogUtils.imgPath=imgPath;
        } else {
            DialogUtils.imgPath="https://b-ssl.duitang.com/uploads/item/201801/11/20180111155124_vTe5N.png";
        }
        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static field rather than the parameter, so the image used is the one
                // set by the latest showShareDialog call.
                ShareManager.shareToWechat(activity, title, desc, url, DialogUtils.imgPath);
                dialog.dismiss();
            }
        });
        TextView tv_moments = (TextView) view.findViewById(R.id.tv_moments);
        tv_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.shareToCircle(activity, title, desc, url, DialogUtils.imgPath);
                dialog.dismiss();
            }
        });

        TextView tv_fb = (TextView) view.findViewById(R.id.tv_facebook);
        tv_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click makes a new FaceBookShareUtils with a fresh CallbackManager and
                // callbacks that do nothing, so the share outcome is not reported anywhere.
                new FaceBookShareUtils(activity, CallbackManager.Factory.create(), new FacebookCallback() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException e) {

                    }
                }).share(title, DialogUtils.imgPath, desc, url);
                dialog.dismiss();
            }
        });

        TextView tv_twetter = (TextView) view.findViewById(R.id.tv_twitter);
        tv_twetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TweetComposer.Builder builder = new TweetComposer.Builder(activity);
                // Only the title and link reach the tweet composer; the image is not used on this
                // route.
                builder.text(title+" link:" + url);
                builder.show();

                dialog.dismiss();
            }
        });


        TextView tv_link = (TextView) view.findViewById(R.id.tv_link);
        tv_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only the url, without title or description.
                StringUtils.copyLink(activity, url);
                dialog.dismiss();
            }
        });

        //取消按钮
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 警告弹框
     */
    public static Dialog getCommWarnDialog(Context context,View view){
        // Same style as the loading dialog, but the caller supplies the content view and a touch
        // outside closes it. The caller shows the returned dialog.
        Dialog dialog=new Dialog(context,R.style.netLoadingDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        return dialog;
    }

}
