/*
 * Stores and reads small app settings in the EasySP preference store, obtaining the store from the
 * application context on every call. Each value has a getter and setter pair under a fixed key: a
 * picture/video URL, an IP-derived location, a password, an avatar, and two per-account
 * fingerprint flags. The two fingerprint flags are keyed by the login account, so each account
 * keeps its own value.
 */
package com.belbenix.appsp;

import com.belbenix.app.APP;
import com.white.easysp.EasySP;

public class AppShareSp {

    private static final String KEY_PIC_VIDEO_URL = "key_pic_video_url";
    private static final String KEY_LOCATION_BY_IP = "key_location_by_ip";
    private static final String KEY_IS_FINGERPRINT_TIP_TOAST = "key_is_fingerprint_account_toast";
    private static final String KEY_IS_FINGERPRINT_LOGIN = "key_is_fingerprint_login";
    private static final String KEY_PWD = "key_pwd";
    private static final String KEY_AVATAR = "key_avatar";

    public static void setPicVideoUrl(String url) {
        EasySP.init(APP.getContext()).putString(KEY_PIC_VIDEO_URL, url);
    }

    public static String getPicVideoUrl() {
        return EasySP.init(APP.getContext()).getString(KEY_PIC_VIDEO_URL, "");
    }

    public static void setLocationByIp(String location) {
        EasySP.init(APP.getContext()).putString(KEY_LOCATION_BY_IP, location);
    }

    public static String getLocationByIp() {
        // Returns "CN" until a location has been stored.
        return EasySP.init(APP.getContext()).getString(KEY_LOCATION_BY_IP, "CN");
    }

    public static void setFingerprintTipToast(String loginAccount,boolean isFingerprintTipToast) {
        // The key is the prefix plus the account, so account "user01" is stored under
        // "key_is_fingerprint_account_toast" followed by "user01"; an account never set reads as
        // false.
        EasySP.init(APP.getContext()).putBoolean(KEY_IS_FINGERPRINT_TIP_TOAST+loginAccount, isFingerprintTipToast);
    }

    public static boolean getIsFingerprintTipToast(String loginAccount) {
        return EasySP.init(APP.getContext()).getBoolean(KEY_IS_FINGERPRINT_TIP_TOAST+loginAccount, false);
    }

    public static void setFingerprintLogin(String loginAccount,boolean isFingerprintLogin) {
        // The preference key is the account string itself, with no prefix, and
        // getIsFingerprintLogin reads it back the same way with a default of false.
        EasySP.init(APP.getContext()).putBoolean(loginAccount, isFingerprintLogin);
    }

    public static boolean getIsFingerprintLogin(String loginAccount) {
        return EasySP.init(APP.getContext()).getBoolean(loginAccount, false);
    }

    public static void setPwd(String pwd) {
        EasySP.init(APP.getContext()).putString(KEY_PWD, pwd);
    }

    public static String getPwd() {
        return EasySP.init(APP.getContext()).getString(KEY_PWD);
    }

    public static void setAvatar(String avatar) {
        EasySP.init(APP.getContext()).putString(KEY_AVATAR,avatar);
    }

    public static String getAvatar() {
        return EasySP.init(APP.getContext()).getString(KEY_AVATAR);
    }
}
