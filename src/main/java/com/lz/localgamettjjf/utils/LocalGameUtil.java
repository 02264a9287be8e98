package com.lz.localgamettjjf.utils;

import android.app.Application;

import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.FileDownLoad.FileDownLoadUtil;
import com.lz.lzadutis.utils.AdAndOcpcInitUtil;

public class LocalGameUtil {
    /**
     * A null application is ignored, leaving every helper uninitialized. appName goes both to
     * preferences and to ad setup.
     */
    public static void init(Application application,String adAppId ,String adSecret, long adTimeout, String adChannel, String appName, String appCompany) {
        if (application == null) {
            return;
        }
        FileDownLoadUtil.init(application);
        ToastUtils.init(application);
        SharedPreferencesUtil.getInstance(application).setAppCompany(appCompany);
        SharedPreferencesUtil.getInstance(application).setAppName(appName);
        AdAndOcpcInitUtil.initIds(application, adAppId, adSecret, adTimeout, adChannel, appName);
    }
}
