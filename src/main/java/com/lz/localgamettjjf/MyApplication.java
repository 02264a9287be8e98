/*
 * Runs once when the process creates the Application, passing the ad SDK settings, the app name
 * from resources and the company name to LocalGameUtil.init before any screen starts.
 */
package com.lz.localgamettjjf;

import android.app.Application;

import com.lz.localgamettjjf.utils.LocalGameUtil;

/**
 * 应用入口：初始化下载、提示、偏好设置中的应用名称与公司，以及广告SDK的参数。
 */
public class MyApplication extends Application {
    // 广告平台参数（占位值）
    private static final String AD_APP_ID = "AD_APP_ID_PLACEHOLDER";
    private static final String AD_SECRET = "AD_SECRET_PLACEHOLDER";
    private static final long AD_TIMEOUT = 3000L;
    private static final String AD_CHANNEL = "AD_CHANNEL_PLACEHOLDER";
    private static final String APP_COMPANY = "天天加减法开发团队";

    @Override
    public void onCreate() {
        super.onCreate();
        LocalGameUtil.init(this, AD_APP_ID, AD_SECRET, AD_TIMEOUT, AD_CHANNEL, getString(R.string.app_name), APP_COMPANY);
    }
}
