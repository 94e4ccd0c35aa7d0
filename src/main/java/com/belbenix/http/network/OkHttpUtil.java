/*
 * Sends HTTP calls through one lazily built OkHttp client and hands parsed results back on the
 * main thread. getInstance builds the client once with retry, timeouts and a status-line logger,
 * then swaps it for a copy that trusts only a bundled certificate. request and upload enqueue a
 * prebuilt Request, and their background callbacks read the body and, for request, may cache it.
 * The body then goes to invokeSuccessCallback or invokeUploadSuccessCallback, which parse it with
 * Gson and post onSuccess or onError through mMainHandler. From request and upload, listener
 * callbacks are skipped whenever BaseActivity reports no current activity.
 */
package com.belbenix.http.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belbenix.app.APP;
import com.belbenix.base.BaseActivity;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.util.UmengEventUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpUtil {
    /**
     * 主线程操作
     */
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until the first getInstance call, is assigned there, and is then replaced once
     * more by setCertificates with a copy carrying the custom trust settings.
     */
    private static OkHttpClient mOkHttpClient = null;

    /**
     * The interceptor built at the top is attached only on the first call; later calls return the
     * stored client unchanged.
     */
    public static OkHttpClient getInstance() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // At BODY level the response status line reads like "<-- 200 OK url (123ms)", so
                // only 200 responses, with their elapsed time, are logged and passed to the
                // request-time event.
                if (message.contains("<-- 200")){
                    LogUtil.e("network","OkHttpUtil request time =" + message);
                    UmengEventUtils.toApiRequestTime(UIUtils.getContext(),message);
                }
            }
        });

        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        if (mOkHttpClient == null) {
            // RetryIntercepter is an application interceptor and runs once per call, while the
            // logger is a network interceptor and sees each network attempt, including retries and
            // redirects.
            mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new RetryIntercepter(3))
                    .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(20, TimeUnit.SECONDS)//设置写的超时时间
                    .connectTimeout(20, TimeUnit.SECONDS)//设置连接超时时间
                    .addNetworkInterceptor(logInterceptor)
                    .retryOnConnectionFailure(true)
                    .build();

            try {
                // Runs after mOkHttpClient is assigned, so the getInstance call inside
                // setCertificates returns this client instead of recursing; if the asset cannot be
                // opened the client keeps the platform's default trust.
                setCertificates(APP.getContext().getAssets().open("drugduhttps.cer"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return mOkHttpClient;
    }

    /**
     * Builds an in-memory key store from the given X.509 certificate streams and replaces the
     * shared client with a copy whose TLS connections trust only those certificates. Each stream
     * is closed after parsing; a failure before the final assignment is printed and leaves the
     * client as it was.
     */
    public static void setCertificates(InputStream... certificates){

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store, which has to happen before entries can be
            // added.
            keyStore.load(null);
            int index = 0;
            for(InputStream certificate : certificates) {
                // Aliases are the argument positions, "0", "1" and so on, so each certificate gets
                // its own entry.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null) {
                        certificate.close();
                    }
                } catch (IOException e) {
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising from this key store makes the resulting trust managers accept only
            // server chains that end in the certificates added above, not the system CAs.
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

            // newBuilder keeps the existing interceptors, timeouts and connection settings; the
            // cast takes the first trust manager as the X509TrustManager that OkHttp requires
            // alongside the socket factory.
            mOkHttpClient = getInstance().newBuilder().sslSocketFactory(sslContext.getSocketFactory(),
                    (X509TrustManager) trustManagerFactory.getTrustManagers()[0]).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enqueues HttpReqInstance asynchronously; url is used only for the log line and as the cache
     * key, so a cached body is stored under url, not the request's own URL.
     */
    public static <T> void request(final String url,final boolean cache, Request HttpReqInstance, final Class<T> clz, NetworkListener<T> listener) {
        LogUtil.e("HTTP", "Request Url=" + url);
        final NetworkListener<T> networkListener = listener;
        getInstance().newCall(HttpReqInstance).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtil.e("HTTP", "Failed IOException==" + e.getMessage());
                // 回调到主线程中
                if (networkListener != null && BaseActivity.getCurrentActivity() != null) {
                    // Posting is needed because onFailure runs on an OkHttp worker thread, and the
                    // listener expects the main thread.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            networkListener.onError("1000", null, null);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses close the body to free the connection and go through the same
                // onFailure path, so the listener sees code "1000" just as for a transport error.
                if (!response.isSuccessful()) {
                    response.body().close();
                    onFailure(call, new IOException("Unexpected code " + response));
                    return;
                }

                Headers headers = response.headers();
                LogUtil.d("Http Header: ============================== Begin.");
                for (int i = 0; i < headers.size(); i++) {
                    LogUtil.d(headers.name(i) + ": " + headers.value(i));
                }
                LogUtil.d("Http Header: ============================== End.");

                // string() reads the whole body and closes it and may be called only once, which
                // is why the logging and caching below reuse responseData.
                final String responseData = response.body().string();
                LogUtil.e("HTTP", "Response==" + responseData.toString());
                // Empty bodies are never cached, and nothing is cached when cache is false.
                if(! TextUtils.isEmpty(responseData) && cache){
                    CacheUtils.save(url, responseData);
                }
                // The cache write above happens even when no activity is current; only the
                // listener callback is skipped.
                if (BaseActivity.getCurrentActivity() != null) {
                    invokeSuccessCallback(false, responseData, clz, networkListener);
                }
            }
        });
    }

    /**
     * Same flow as request but without caching, with "TimeOut" as the message for transport
     * failures, and with success judged by invokeUploadSuccessCallback's err field instead of
     * code.
     */
    public static <T> void upload(final String url, Request HttpReqInstance, final Class<T> clz, NetworkListener<T> listener) {
        LogUtil.d("HTTP", "upload Url=" + HttpReqInstance.url().toString());
        final NetworkListener<T> networkListener = listener;
        getInstance().newCall(HttpReqInstance).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtil.e("HTTP", "Failed IOException==" + e.getMessage());

                // 回调到主线程中
                if (networkListener != null && BaseActivity.getCurrentActivity() != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            networkListener.onError("1000", "TimeOut", null);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike request, a non-2xx response posts onError directly with a null message
                // instead of going through onFailure.
                if (!response.isSuccessful()) {
                    LogUtil.e("HTTP", "Unexpected code " + response);
                    response.body().close();
                    if (networkListener != null && BaseActivity.getCurrentActivity() != null) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                networkListener.onError("1000", null, null);
                            }
                        });
                    }
                    return;
                }

                Headers headers = response.headers();
                LogUtil.d("Http Header: ============================== Begin.");
                for (int i = 0; i < headers.size(); i++) {
                    LogUtil.d(headers.name(i) + ": " + headers.value(i));
                }
                LogUtil.d("Http Header: ============================== End.");

                final String responseData = response.body().string();
                LogUtil.e("HTTP", "Response==" + responseData.toString());
                if (BaseActivity.getCurrentActivity() != null) {
                    invokeUploadSuccessCallback(responseData, clz, networkListener);
                }
            }
        });
    }

    /**
     * 请求成功的回调
     */
    public static <T> void invokeSuccessCallback(final boolean isCache, final String responseData, final Class<T> tClass,
                                                  final NetworkListener<T> listener) {
        // Without a listener neither the parse nor the post happens.
        if (listener != null) {
            T parsed = null;
            try {
                // Parsing runs on the caller's thread before posting; on malformed JSON, or an
                // empty body for which Gson returns null, result stays null and the callback below
                // falls to onError.
                parsed = new Gson().fromJson(responseData, tClass);
            } catch (Exception e) {
                System.out.println("6666666666666666666667" + e.getMessage());
                e.printStackTrace();
            }
            final T result = parsed;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("TAG","网络请求返回=="+responseData.toString());
                    // code keeps "0" only when the body is not a JSON object; optString turns a
                    // numeric 200 into "200" and a missing key into "", so {"code":200} and
                    // {"code":"200"} both match below.
                    String code = "0";
                    String msg = null;
                    try {
                        JSONObject json = new JSONObject(responseData);
                        code = json.optString("code");
                        msg = json.optString("msg");
                    } catch (JSONException e) {
                            System.out.println("6666666666666666666666");
                    }
                    // Success needs both code "200" and a non-null parse, so a "200" body that
                    // Gson fails to map still reaches onError; every other code, 204 included,
                    // reaches onError with code, msg and whatever was parsed.
                    if (code.equals("200") && result != null){
                        listener.onSuccess(result);
                    } else if (code.equals("204")) {
                        listener.onError(code, msg, result);
                    } else {
                        listener.onError(code, msg, result);
                    }
                }
            });
        }
    }

    /**
     * Counterpart of invokeSuccessCallback for upload responses, judged by an integer err field
     * where 0 means success.
     */
    public static <T> void invokeUploadSuccessCallback(final String responseData, final Class<T> tClass, final NetworkListener<T> listener) {
        if (listener != null) {
            T parsed = null;
            try {
                parsed = new Gson().fromJson(responseData, tClass);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final T result = parsed;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("TAG","网络请求返回=="+responseData.toString());
                    int err = 0;
                    String msg = null;
                    try {
                        JSONObject json = new JSONObject(responseData);
                        // optInt gives 0 when err is absent, and err also stays 0 when the body is
                        // not a JSON object, so in both cases a non-null parse counts as success.
                        err = json.optInt("err");
                        msg = json.optString("msg");
                    } catch (JSONException e) {
                    }

                    if (err == 0 && result != null){
                        listener.onSuccess(result);
                    } else if (err == 1000) {
                        // err 1000 with an empty or missing msg gets a default network-error text;
                        // the code reaches the listener as a string, so 1000 becomes "1000".
                        if (TextUtils.isEmpty(msg)) {
                            msg = "网络异常";
                        }
                        listener.onError(err + "", msg, result);
                    } else {
                        listener.onError(err + "", msg, result);
                    }
                }
            });
        }
    }
}
