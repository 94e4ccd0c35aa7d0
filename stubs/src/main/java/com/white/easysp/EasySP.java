// Stand-in for EasySP (com.white.easysp): the app's default SharedPreferences; an int key is a string resource id whose text is the key.
package com.white.easysp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class EasySP {
    private final Context context;
    private final SharedPreferences sp;

    private EasySP(Context context) {
        this.context = context;
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }

    public EasySP putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return this;
    }

    public EasySP putString(int keyRes, String value) {
        return putString(context.getString(keyRes), value);
    }

    public EasySP putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
        return this;
    }

    public EasySP putBoolean(int keyRes, boolean value) {
        return putBoolean(context.getString(keyRes), value);
    }

    /** Kept as its text (String.valueOf). */
    public EasySP put(int keyRes, Object value) {
        return putString(keyRes, String.valueOf(value));
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public String getString(int keyRes, String defValue) {
        return getString(context.getString(keyRes), defValue);
    }

    /** "" when unset. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(int keyRes) {
        return getString(keyRes, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public boolean getBoolean(int keyRes, boolean defValue) {
        return getBoolean(context.getString(keyRes), defValue);
    }
}
