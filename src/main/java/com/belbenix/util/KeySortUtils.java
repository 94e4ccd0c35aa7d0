/*
 * Builds request parameters and their signature. getParams gives the common entries, callers add
 * their own, and getSignature signs the whole map.
 */
package com.belbenix.util;

import com.belbenix.app.APP;
import com.belbenix.app.C;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名: 参数按 key 升序排列，拼成 key1=value1key2=value2...，末尾接 secret，取 MD5(UTF-8) 的小写十六进制
 */
public class KeySortUtils {

    /** 每个请求都带的公共参数 appid、ver、token */
    public static HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", C.APPID);
        params.put("ver", C.VER);
        params.put("token", APP.getToken());
        return params;
    }

    /** 值为 null 的参数不会被发送，也不参与签名 */
    public static String getSignature(HashMap<String, String> params, String secret) throws IOException {
        StringBuilder base = new StringBuilder();
        // The TreeMap copy fixes the key order, so the HashMap's order does not matter. Example:
        // {ver=2, appid=a} with secret s signs the string "appid=aver=2s".
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            if (param.getValue() != null) {
                base.append(param.getKey()).append('=').append(param.getValue());
            }
        }
        return SignUtil.md5(base.append(secret).toString());
    }
}
