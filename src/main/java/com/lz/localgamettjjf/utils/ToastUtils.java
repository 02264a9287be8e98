package com.lz.localgamettjjf.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts, callable from any thread: a toast asked for off the main thread is posted to it.
 */
public class ToastUtils {
    private static Application sApplication;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * Shows with the context's application, or the one given to init.
     */
    public static void showShortToast(Context context, final String msg) {
        Context appContext = context != null ? context.getApplicationContext() : null;
        if (appContext == null) {
            appContext = sApplication;
        }
        show(appContext, msg);
    }

    /**
     * Shows with the application given to init; does nothing before init.
     */
    public static void showShortToast(final String msg) {
        show(sApplication, msg);
    }

    private static void show(final Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
