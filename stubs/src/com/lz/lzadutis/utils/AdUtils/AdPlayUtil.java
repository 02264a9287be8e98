// Stand-in for AdPlayUtil of the maker's ad SDK (com.lz.lzadutis), which no registry serves. It is
// a plain ad service with no ads: each ad asked for is reported, on the main thread, as shown and
// then watched to the end, so the app's own code after an ad runs as it would.
package com.lz.lzadutis.utils.AdUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;
import com.lz.lzadutis.utils.AdAndOcpcInitUtil;

public class AdPlayUtil {
    /**
     * The platform type reported with every ad, and its tap count: nothing was shown to tap.
     */
    private static final String AD_TYPE = "0";
    private static final int AD_CLICK_CNT = 0;

    private static AdPlayUtil sInstance;

    private Context mContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private AdPlayUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized AdPlayUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdPlayUtil(context);
        }
        return sInstance;
    }

    /**
     * Splash ad ("kp") in the given container. Nothing is put into the container.
     */
    public void playKpAd(Activity activity, ViewGroup container, int width, int height, AdPlayStatus adPlayStatus) {
        play(activity, "kp", adPlayStatus);
    }

    /**
     * Rewarded video ad ("jl").
     */
    public void playJlAd(Activity activity, AdPlayStatus adPlayStatus) {
        play(activity, "jl", adPlayStatus);
    }

    private void play(final Activity activity, String adKind, final AdPlayStatus adPlayStatus) {
        if (adPlayStatus == null) {
            return;
        }
        String appId = AdAndOcpcInitUtil.getAdAppId();
        final String codeId = (appId == null || appId.length() == 0 ? mContext.getPackageName() : appId) + "_" + adKind;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An ad cannot come up over a screen that is closing; -1 ends it without a message.
                if (activity == null || activity.isFinishing()) {
                    adPlayStatus.playFailed(new AdErrorBean(-1));
                    return;
                }
                adPlayStatus.playShow(new AdShowBean());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        adPlayStatus.playSuccess(new AdSuccessBean(codeId, AD_TYPE, AD_CLICK_CNT));
                    }
                });
            }
        });
    }

    public interface AdPlayStatus {
        void playShow(AdShowBean adShowBean);

        void playSuccess(AdSuccessBean adSuccessBean);

        void playFailed(AdErrorBean adErrorBean);
    }
}
