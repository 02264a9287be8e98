/*
 * Singleton sending form-encoded POSTs through one OkHttpClient with 10-second connect and
 * 15-second read and write timeouts. postFormRequest copies the params into a FormBody, rewrites
 * the url with hostUrl and enqueues the call. OkHttp's callback thread reads the whole body, then
 * each outcome is posted to mHandler so DataCallBack runs on the main looper. A malformed url ends
 * the request before it is sent, with only a log line. Exceptions thrown inside the callbacks are
 * logged and go no further.
 */
package com.lz.localgamettjjf.utils.HTTPUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 表单POST请求。自动带上本机用户的userid；服务器地址取系统属性 ttjjf.host（默认 UrlFianl.HOST_URL）；
 * 结果在主线程回调。
 */
public class HttpUtil {

    private static final String TAG = "HttpUtil";

    private static HttpUtil mInstance;

    private OkHttpClient mClient;
    private Handler mHandler;

    private HttpUtil() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazy creation under the class lock, so concurrent first calls still share one client and
     * handler.
     */
    public static synchronized HttpUtil getInstance() {
        if (mInstance == null) {
            mInstance = new HttpUtil();
        }
        return mInstance;
    }

    public void postFormRequest(Context ctx, String url, HashMap<String, String> params, String unused, final DataCallBack cb) {
        FormBody.Builder builder = new FormBody.Builder();
        boolean hasUserid = false;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key are skipped, and a null value is sent as an empty field
                // rather than dropped.
                if (entry.getKey() == null) {
                    continue;
                }
                // Any caller-supplied userid entry wins, even an empty one: a map with userid ""
                // sends that and never adds the stored id.
                if ("userid".equals(entry.getKey())) {
                    hasUserid = true;
                }
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // Without a context there is no settings store to read, so no userid is added.
        if (!hasUserid && ctx != null) {
            String userid = SharedPreferencesUtil.getInstance(ctx).getUserid();
            if (!TextUtils.isEmpty(userid)) {
                builder.add("userid", userid);
            }
        }
        final Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a url that is not a valid
            // http or https address; the request is then dropped with a log line and cb is never
            // called.
            request = new Request.Builder().url(hostUrl(url)).post(builder.build()).build();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "bad url: " + url, e);
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancelled calls all arrive here and reach
                // requestFailure on the main thread.
                postFailure(cb, request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    // A non-2xx status becomes an IOException whose message carries the code, for
                    // example "HTTP 404", and goes to requestFailure.
                    if (!response.isSuccessful()) {
                        postFailure(cb, request, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // string() blocks while reading, so the body is read here on OkHttp's thread;
                    // a missing body is treated as an empty string.
                    final String result = body == null ? "" : body.string();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cb == null) {
                                return;
                            }
                            try {
                                cb.requestSuccess(result);
                            } catch (Exception e) {
                                Log.e(TAG, "requestSuccess: " + request.url(), e);
                            }
                        }
                    });
                } catch (IOException e) {
                    postFailure(cb, request, e);
                } finally {
                    // Closing in finally runs on every path, including the non-2xx return and a
                    // read failure.
                    response.close();
                }
            }
        });
    }

    /**
     * 把地址开头的 UrlFianl.HOST_URL 换成设置的服务器地址（网页和图片地址也用它）
     */
    public static String hostUrl(String url) {
        // Example: with ttjjf.host set to H, the url UrlFianl.HOST_URL + "/x" becomes H + "/x";
        // without the property the url comes back unchanged.
        String host = System.getProperty("ttjjf.host", UrlFianl.HOST_URL);
        if (url != null && url.startsWith(UrlFianl.HOST_URL)) {
            return host + url.substring(UrlFianl.HOST_URL.length());
        }
        // A null url or one with another prefix is returned as given.
        return url;
    }

    /**
     * Failures from every path go through the main-thread handler, so both callbacks always run on
     * the UI thread.
     */
    private void postFailure(final DataCallBack cb, final Request request, final IOException e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) {
                    return;
                }
                try {
                    cb.requestFailure(request, e);
                } catch (Exception ex) {
                    Log.e(TAG, "requestFailure: " + request.url(), ex);
                }
            }
        });
    }

    public interface DataCallBack {
        /**
         * May throw, for example while parsing; the exception is caught and logged by the posting
         * runnable, and requestFailure is not called in that case.
         */
        void requestSuccess(String result) throws Exception;

        void requestFailure(Request request, IOException e);
    }
}
