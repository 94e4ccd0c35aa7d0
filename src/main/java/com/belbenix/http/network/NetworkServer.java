/*
 * Builds OkHttp requests for the app's API and hands them to OkHttpUtil. The GET and POST paths
 * first look up a cached response keyed by the url plus the caller's own parameters. If the caller
 * passed a "cache" parameter, they deliver that response. They then add appid, ver and token, sign
 * the parameters into "hash", and send the request together with the cache key. upload posts one
 * file as a multipart form part with a progress listener attached.
 */
package com.belbenix.http.network;

import android.text.TextUtils;

import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.app.Constants;
import com.belbenix.http.download.ProgressHelper;
import com.belbenix.http.download.ProgressUIListener;
import com.belbenix.util.KeySortUtils;
import com.belbenix.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class NetworkServer {
    /**
     * Content type given to the uploaded file part.
     */
    private final static MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpeg");
    /**
     * Body type for postRequest, whose body is the encoded key=value string.
     */
    private final static MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    public static <T> void upload(String url, Map<String, String> params, String key, File file, final Class<T> clazz,
            final NetworkListener<T> listener, ProgressUIListener progressUIListener) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Upload parameters go into the query unsigned; no appid, ver, token or hash is added on
        // this path.
        String newUrl = url + Constants.STRING_QUESTION + getQueryParamsWithEmpty(params);
        LogUtil.e("TAG", newUrl);


        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // The part's field name is "file" and its filename is the key argument.
        multipartBuilder.addFormDataPart("file", key, RequestBody.create(MEDIA_TYPE_PNG, file));

        RequestBody requestBody = multipartBuilder.build();
        // The wrapped body, not the plain multipart one, is what gets posted.
        requestBody = ProgressHelper.withProgress(requestBody, progressUIListener);
        Request request = new Request.Builder().url(newUrl).post(requestBody).build();
        // Passes the original url alongside the request built from newUrl.
        OkHttpUtil.upload(url, request, clazz, listener);
    }


    public static <T> void request(String url, HashMap<String, String> params, Class<T> clazz,
                                   NetworkListener<T> listener) {
        if (params == null) {
            params = new HashMap<>();
        }

        //读取缓存数据
        // The cache is read by url and params, so calls with different params keep their own
        // entries.
        String cacheKey = url + Constants.STRING_QUESTION + getQueryParamsWithEmpty(params);
        String cacheData = CacheUtils.get(cacheKey);
        // Removing the flag keeps it out of the signature and the sent query. The flag is on only
        // when the map held a non-null value under "cache".
        boolean cache = params.remove("cache") != null;
        String newUrl = null;
        // A cached result is delivered first and the network request still follows, so onSuccess
        // can run twice.
        if (!TextUtils.isEmpty(cacheData) && cache) {
            OkHttpUtil.invokeSuccessCallback(true, cacheData, clazz, listener);
        }

        params.put("appid", C.APPID);
        params.put("ver", C.VER);
        params.put("token", APP.getToken());

        try {
            // The signature covers the caller's entries plus appid, ver and token, but not hash
            // itself. On IOException, hash is left out and the request is still sent.
            String hash = KeySortUtils.getSignature(params, C.SECRET);
            params.put("hash", hash);
            LogUtil.e("KEY", "###SignKey###" + hash);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The query is rebuilt so it carries the signing entries and hash.
        newUrl = url + Constants.STRING_QUESTION + getQueryParamsWithEmpty(params);

        LogUtil.e("HTTPGETTAG", newUrl);
        Request request = new Request.Builder().url(newUrl).build();
        OkHttpUtil.request(cacheKey, cache, request, clazz, listener);

    }

	/*
     * 获取URL请求参数
	 * 
	 * @param hashMap 参数集合，以键值对方式拼接
	 */

    private static String getQueryParams(HashMap<String, String> hashMap) {
        // Drops any entry whose key or value is empty, and URL-encodes the remaining values in the
        // map's iteration order.
        StringBuilder sbResult = new StringBuilder("");
        if (hashMap != null) {
            // 集合转迭代器
            Iterator<String> iterator = hashMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = hashMap.get(key);
                // 过滤key或value为空情况
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    try {
                        // 编码字符
                        value = URLEncoder.encode(value, Constants.CHARSET_UTF8);
                    } catch (UnsupportedEncodingException e) {
                    }

                    sbResult.append(String.format(Constants.STRING_EQUAL_EXPRESSION, key, value));
                    if (iterator.hasNext()) {
                        sbResult.append(Constants.STRING_AND);
                    }

                }
            }

        }
        return sbResult.toString();
    }

    /*
     * 获取URL请求参数
     *
     * @param hashMap 参数集合，以键值对方式拼接
     */

    public static String getQueryParamsWithEmpty(Map<String, String> hashMap) {
        // Unlike getQueryParams, keeps every entry, including empty values. The order follows the
        // HashMap's iteration, so it can differ from insertion order. URLEncoder turns a space
        // into "+".
        StringBuilder sbResult = new StringBuilder("");
        if (hashMap != null) {
            // 集合转迭代器
            Iterator<String> iterator = hashMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = hashMap.get(key);

                try {
                    // 编码字符
                    value = URLEncoder.encode(value, Constants.CHARSET_UTF8);
                } catch (UnsupportedEncodingException e) {
                }

                sbResult.append(String.format(Constants.STRING_EQUAL_EXPRESSION, key, value));
                if (iterator.hasNext()) {
                    sbResult.append(Constants.STRING_AND);
                }
            }
        }
        return sbResult.toString();
    }

    /**
     * Logs each key and value under the tag "Param".
     */
    private static void printParams(Map<String, String> params) {
        StringBuilder sbResult = new StringBuilder("");
        if (params != null) {
            for (String key : params.keySet()) {
                LogUtil.e("Param", "key=" + key + "||value=" + params.get(key));
            }
        }
    }

    /**
     * Same cache, flag and signing steps as request. The signed parameters go in a form body
     * instead of the URL.
     */
    public static <T> void postRequest(String url, HashMap<String, String> params, Class<T> clazz,
                                       NetworkListener<T> listener) {
        if (params == null) {
            params = new HashMap<>();
        }
        //读取缓存数据
        String cacheKey = url + Constants.STRING_QUESTION + getQueryParamsWithEmpty(params);
        String cacheData = CacheUtils.get(cacheKey);
        boolean cache = params.remove("cache") != null;
        String newUrl = null;
        if (!TextUtils.isEmpty(cacheData) && cache) {
            OkHttpUtil.invokeSuccessCallback(true, cacheData, clazz, listener);
        }

        params.put("appid", C.APPID);
        params.put("ver", C.VER);
        params.put("token", APP.getToken());
        try {
            String hash = KeySortUtils.getSignature(params, C.SECRET);
            params.put("hash", hash);
            LogUtil.e("KEY", "###SignKey###" + hash);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only the bare url is logged, because the parameters travel in the body.
        LogUtil.e("HTTPPOSTTAG", url);
        // The body is the same encoded string the GET path appends after the question mark.
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, getQueryParamsWithEmpty(params));
        Request request = new Request.Builder().url(url).post(requestBody).build();
        OkHttpUtil.request(cacheKey, cache, request, clazz, listener);
    }
}
