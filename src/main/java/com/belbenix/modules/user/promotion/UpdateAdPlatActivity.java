/*
 * Lets the user choose which platforms an ad promotion targets, App and Exhibition, using two
 * check boxes, and returns the choice to the caller as a result. initView reads the launch extras,
 * checks the boxes that match the current platform code and loads the same image into both
 * previews. The confirm click turns the box states into a platform code and a title. In edit mode
 * that code is sent to the server with updatePromotion before the screen closes; otherwise the
 * screen closes at once.
 */
package com.belbenix.modules.user.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.biz.AdPromotionBiz;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.util.ToastUtil;

public class UpdateAdPlatActivity extends NewBaseActivity {


    ImageView ivApp;
    ImageView ivExhibition;
    CheckBox rbtnApp;
    CheckBox rbtnEx;
    private String imageUrl;
    private String platID;
    private String platTitle;
    private static final String key_url = "EXTRA_IMAGE_URL";
    private static final String key_app = "EXTRA_APP";
    private boolean isEdit;
    private String promotionId;
    private String platid;

    /**
     * Starts the screen without expecting a result and without the platform, edit or promotion id
     * extras. initView therefore touches neither box and leaves isEdit false, so confirm never
     * calls the server.
     */
    public static void newInstance(Context context, String image_url) {
        Intent intent = new Intent(context, UpdateAdPlatActivity.class);
        intent.putExtra(key_url, image_url);

        context.startActivity(intent);
    }

    /**
     * platId is the current code ("1", "2" or "1,2") used to check the boxes at start. On confirm
     * the result carries the new code in "id" and a readable label in "title".
     */
    public static void newInstanceForResult(Activity activity, String promotionId, boolean isEdit, String image_url,int requestCode,String platId) {
        Intent intent = new Intent(activity, UpdateAdPlatActivity.class);
        intent.putExtra(key_url, image_url);
        intent.putExtra(key_app, platId);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("promotion_id", promotionId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_platform;
    }

    @Override
    public void initView() {
        promotionId = getIntent().getStringExtra("promotion_id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        platID = getIntent().getStringExtra(key_app);
        // Only these three exact strings are recognised. Any other value, including null or "2,1",
        // leaves both boxes untouched.
        if("1".equals(platID)){
            rbtnApp.setChecked(true);
            rbtnEx.setChecked(false);
        }else if("2".equals(platID)){
            rbtnApp.setChecked(false);
            rbtnEx.setChecked(true);
        }else if("1,2".equals(platID)){
            rbtnApp.setChecked(true);
            rbtnEx.setChecked(true);
        }
        imageUrl = getIntent().getStringExtra(key_url);
        Glide.with(this)
                .load(imageUrl)
                .into(ivApp);
        Glide.with(this)
                .load(imageUrl)
                .into(ivExhibition);

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:


                // The checks run in order and later ones override earlier ones. App alone gives
                // "1"/"App", Exhibition alone gives "2"/"Exhibition", and both give
                // "1,2"/"App,Exhibition". With neither box checked the last check falls back to
                // "1"/"App", so a code is always set.
                if (rbtnApp.isChecked()){
                    platid = "1";
                    platTitle = "App";
                }
                if (rbtnEx.isChecked()) {
                    platid = "2";
                    platTitle = "Exhibition";
                }
                if (rbtnEx.isChecked() && rbtnApp.isChecked()){
                    platid = "1,2";
                    platTitle = "App,Exhibition";
                }
                if (!rbtnEx.isChecked() && !rbtnApp.isChecked()){
                    platid = "1";
                    platTitle = "App";
                }

                // platid and platTitle are fields, so the callback that runs later reads the
                // values set just above.
                if (isEdit) {
                    AdPromotionBiz.getInstance().updatePromotion(promotionId, "tar_platforms", platid, new NetworkListener<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            // A plain success returns no "show" extra, which is what separates it
                            // from the "208" path below.
                            Intent intent = new Intent();
                            intent.putExtra("id", platid);
                            intent.putExtra("title", platTitle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(String errCode, String msg, Object data) {
                            // Code "208" is handled like success, with "show" set to true for the
                            // caller. Any other error keeps the screen open and shows the message.
                            if (errCode.equals("208")) {
                                Intent intent = new Intent();
                                intent.putExtra("show", true);
                                intent.putExtra("id", platid);
                                intent.putExtra("title", platTitle);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtil.show(UpdateAdPlatActivity.this, msg);
                            }
                        }
                    });
                } else {
                    // Outside edit mode nothing is sent to the server, and the choice is handed
                    // back right away.
                    Intent intent = new Intent();
                    intent.putExtra("id", platid);
                    intent.putExtra("title", platTitle);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }
}
