/*
 * Loads a network image off the main thread and sets it on an ImageView as a circular drawable.
 * loadCircleBitmap records the latest url for the view and runs download on ThreadPoolUtils.
 * download fetches through one lazily created OkHttpClient and decodes with a power-of-two sample
 * size. The bitmap is then posted to the main looper, where it is applied only if the view still
 * wants that url and a hosting activity is still alive.
 */
package com.lz.localgamettjjf.utils.GlideUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.ThreadPoolUtils;

import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Network images without Glide: fetched with OkHttp on the pool, decoded there and shown on the
 * main thread.
 */
public class GlideUtil {
    /**
     * Smallest side size the sampling aims for: the sample size doubles only while both decoded
     * sides would stay at or above this value.
     */
    private static final int MAX_SIZE = 512;
    private static OkHttpClient sClient;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The url each view last asked for: a slower earlier load never replaces a newer one.
     */
    private static final Map<ImageView, String> REQUESTS = new WeakHashMap<>();

    /**
     * Shows the image at url in imageView, cut to a circle. On any failure the view keeps its
     * current image.
     */
    public static void loadCircleBitmap(final Context context, final ImageView imageView, final String url) {
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The map is written on the calling thread and read on the main thread, so every access
        // goes through this lock.
        synchronized (REQUESTS) {
            REQUESTS.put(imageView, url);
        }
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) {
                    return;
                }
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (REQUESTS) {
                            // A later call for the same view replaced the url, so this older
                            // result is dropped; calls for A then B where A finishes last leave B
                            // shown.
                            if (!url.equals(REQUESTS.get(imageView))) {
                                return;
                            }
                            // Removing the entry after use keeps the map from holding finished
                            // requests.
                            REQUESTS.remove(imageView);
                        }
                        // Only an Activity context is checked; an application context skips
                        // straight to setting the drawable.
                        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                            return;
                        }
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        drawable.setCircular(true);
                        drawable.setAntiAlias(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) {
        Response response = null;
        try {
            // hostUrl swaps the default host prefix for the configured one before the request is
            // built.
            Request request = new Request.Builder().url(HttpUtil.hostUrl(url)).build();
            response = getClient().newCall(request).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            byte[] bytes = body.bytes();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the image size into options without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sampleSize = 1;
            // Example: for a 2000x1500 image, 1000 and 750 are both at least 512, so sampleSize
            // becomes 2; then 2000/4 is 500, below 512, so decoding yields about 1000x750.
            while (options.outWidth / (sampleSize * 2) >= MAX_SIZE && options.outHeight / (sampleSize * 2) >= MAX_SIZE) {
                sampleSize *= 2;
            }
            // Fresh Options so the real decode does not keep inJustDecodeBounds and actually
            // returns a bitmap.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing in finally releases the connection on every path, including the early null
            // return for a failed response.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * Synchronized so pool threads loading at the same time share one client instead of each
     * creating its own.
     */
    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
