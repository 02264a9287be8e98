/*
 * Sets up and drives AppLog game reporting: init configures and starts the SDK, onResume and
 * onPause forward lifecycle events, and the two upload methods each send one conversion event.
 * That event is sent only while a flag kept in SharedPreferencesUtil is unset.
 */
package com.lz.localgamettjjf.utils;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;

public class ChuanShanJiaOcpcUtil {

    public static void init(Context context) {
        InitConfig config = new InitConfig(/*APPID*/"YOUR_APP_ID", "your_channel_1");
        config.setUriConfig(0);
        config.setImeiEnable(false);
        config.setEnablePlay(true);
        config.setAbEnable(true);
        // Auto start begins collection as soon as AppLog.init returns, with no separate start
        // call.
        config.setAutoStart(true);
        AppLog.init(context, config);
    }

    public static void onResume(Context context) {
        AppLog.onResume(context);
    }

    public static void onPause(Context context) {
        AppLog.onPause(context);
    }

    //只上报一次
    public static void uploadRegister(Context context) {
        if(SharedPreferencesUtil.getInstance(context).getHasUploadRegister()) return;
        // The flag is saved before reporting, so if the report call fails the event is not
        // retried.
        SharedPreferencesUtil.getInstance(context).setHasUploadRegister(true);
        GameReportHelper.onEventRegister("wechat",true);
    }

    //只上报一次
    public static void uploadPurchase(Context context) {
        if(SharedPreferencesUtil.getInstance(context).getHasUploadPurcase()) return;
        SharedPreferencesUtil.getInstance(context).setHasUploadPurcase(true);
        GameReportHelper.onEventPurchase("gift", "flower", "008", 1, "wechat", "¥", true, 1);
    }
}
