// Stand-in for the WeChat OpenSDK's WXAPIFactory. Nothing is ever paid or shared: registration and shares answer false; a PayReq, with WeChat on the phone, is
// accepted and answered as cancelled (errCode -2) by starting the app's <package>.wxapi.WXPayEntryActivity, whose handleIntent hands that PayResp to onResp.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String PAY_ERR_CODE = "stand_in_pay_resp_err_code";
    private static final int ERR_USER_CANCEL = -2;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * The app id and checkSignature are ignored here, unlike the OpenSDK, which uses them for
     * registration and for checking WeChat's signature.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Always false, where the OpenSDK reports whether registering the app id with
                // WeChat succeeded.
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq) || !isWXAppInstalled()) {
                    Log.w("WXAPI", "not sent, no WeChat channel: " + req.getClass().getSimpleName());
                    return false;
                }
                // No request reaches WeChat: the app's own entry activity is started with a cancel
                // code, where in the OpenSDK WeChat itself answers.
                context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(PAY_ERR_CODE, ERR_USER_CANCEL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(PAY_ERR_CODE)) return false;
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(PAY_ERR_CODE, ERR_USER_CANCEL);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
