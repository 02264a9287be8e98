package com.lz.localgamettjjf.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.bean.TiliBean;

import java.util.TimeZone;

/**
 * Tili (体力): free tries per tili scene (Config.TiLiScene), counted on this device.
 * <p>
 * The quota comes from the server's scene config (IndexActivity.getTiliBean): tl_num free tries
 * per period of tl_reset_day days; a watched ad refills to tl_num_zs tries (tl_num when unset);
 * ads are limited to day_max_ad_times a day and max_ad_times in all (0 or unset: no limit). A
 * scene the config lacks, or any scene while the config is not loaded, gets the built-in quota
 * below. VIP users are never limited and spend nothing. An empty scene (a practice type in no
 * tili group) has no limit.
 */
public class TiLiUtil {

    /**
     * What the no-tili panel may offer: AD = a rewarded ad still refills, VIP = the ad limit is
     * reached and only buying VIP is left.
     */
    public enum TiliFloatType {
        AD, VIP
    }

    private static final String FILE_NAME = "ttjjf_tili";
    private static final String KEY_PERIOD_DAY = "tl_period_day_";  // 当前周期开始的日期（天序号）
    private static final String KEY_LEFT = "tl_left_";              // 当前周期剩余次数
    private static final String KEY_AD_DAY = "tl_ad_day_";          // 广告计数的日期（天序号）
    private static final String KEY_AD_DAY_CNT = "tl_ad_day_cnt_";  // 当天看广告次数
    private static final String KEY_AD_TOTAL_CNT = "tl_ad_total_cnt_"; // 累计看广告次数

    //没有场景配置时的默认值
    private static final int DEFAULT_TL_NUM = 3;
    private static final int DEFAULT_RESET_DAY = 1;
    private static final int DEFAULT_DAY_MAX_AD_TIMES = 5;
    private static final int DEFAULT_MAX_AD_TIMES = 0;

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * Whether a try is left (always for VIP and for an empty scene).
     */
    public static synchronized boolean hasTili(Context context, String scene) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(scene) || UserAccountUtil.canUseVip(context)) {
            return true;
        }
        return getLeft(context, scene, getConfig(scene)) > 0;
    }

    /**
     * Spends one try (nothing for VIP or an empty scene).
     */
    public static synchronized void cutTili(Context context, String scene) {
        if (context == null || TextUtils.isEmpty(scene) || UserAccountUtil.canUseVip(context)) {
            return;
        }
        int left = getLeft(context, scene, getConfig(scene));
        getPreferences(context).edit().putInt(KEY_LEFT + scene, Math.max(0, left - 1)).apply();
    }

    /**
     * Refills after a watched ad: the tries left become getDefaultTiliCnt (never fewer than
     * before).
     */
    public static synchronized void clearTili(Context context, String scene) {
        if (context == null || TextUtils.isEmpty(scene)) {
            return;
        }
        int left = getLeft(context, scene, getConfig(scene));
        int refill = getDefaultTiliCnt(scene);
        getPreferences(context).edit().putInt(KEY_LEFT + scene, Math.max(left, refill)).apply();
    }

    /**
     * Counts a watched ad, today's and in all.
     */
    public static synchronized void addAdTimes(Context context, String scene) {
        if (context == null || TextUtils.isEmpty(scene)) {
            return;
        }
        SharedPreferences preferences = getPreferences(context);
        int dayCnt = getAdDayCnt(preferences, scene);
        int totalCnt = preferences.getInt(KEY_AD_TOTAL_CNT + scene, 0);
        preferences.edit()
                .putLong(KEY_AD_DAY + scene, today())
                .putInt(KEY_AD_DAY_CNT + scene, dayCnt + 1)
                .putInt(KEY_AD_TOTAL_CNT + scene, totalCnt + 1)
                .apply();
    }

    /**
     * The tries a watched ad gives: the N of "获取N次".
     */
    public static int getDefaultTiliCnt(String scene) {
        Config config = getConfig(scene);
        return config.adTiliNum;
    }

    /**
     * VIP when no ad may be watched any more (today's or the total ad limit reached), else AD.
     */
    public static synchronized TiliFloatType checkFloatType(Context context, String scene) {
        if (context == null || TextUtils.isEmpty(scene)) {
            return TiliFloatType.AD;
        }
        Config config = getConfig(scene);
        SharedPreferences preferences = getPreferences(context);
        int dayCnt = getAdDayCnt(preferences, scene);
        int totalCnt = preferences.getInt(KEY_AD_TOTAL_CNT + scene, 0);
        if (config.dayMaxAdTimes > 0 && dayCnt >= config.dayMaxAdTimes) {
            return TiliFloatType.VIP;
        }
        if (config.maxAdTimes > 0 && totalCnt >= config.maxAdTimes) {
            return TiliFloatType.VIP;
        }
        return TiliFloatType.AD;
    }

    /**
     * The tries left in the current period; a new period starts with tl_num.
     */
    private static int getLeft(Context context, String scene, Config config) {
        SharedPreferences preferences = getPreferences(context);
        long today = today();
        long periodDay = preferences.getLong(KEY_PERIOD_DAY + scene, Long.MIN_VALUE);
        if (periodDay == Long.MIN_VALUE || today < periodDay || today - periodDay >= config.resetDay) {
            preferences.edit()
                    .putLong(KEY_PERIOD_DAY + scene, today)
                    .putInt(KEY_LEFT + scene, config.tlNum)
                    .apply();
            return config.tlNum;
        }
        return preferences.getInt(KEY_LEFT + scene, config.tlNum);
    }

    private static int getAdDayCnt(SharedPreferences preferences, String scene) {
        if (preferences.getLong(KEY_AD_DAY + scene, Long.MIN_VALUE) != today()) {
            return 0;
        }
        return preferences.getInt(KEY_AD_DAY_CNT + scene, 0);
    }

    /**
     * Days since 1970-01-01 in local time.
     */
    private static long today() {
        long now = System.currentTimeMillis();
        return (now + TimeZone.getDefault().getOffset(now)) / DAY_MS;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The scene's quota from IndexActivity's scene config, field by field falling back to the
     * built-in values.
     */
    private static Config getConfig(String scene) {
        Config config = new Config();
        if (TextUtils.isEmpty(scene)) {
            return config;
        }
        Activity activity = AppManager.getInstance().getActivity(IndexActivity.class);
        if (activity == null) {
            return config;
        }
        TiliBean tiliBean = ((IndexActivity) activity).getTiliBean(scene);
        if (tiliBean == null) {
            return config;
        }
        config.tlNum = parse(tiliBean.getTl_num(), DEFAULT_TL_NUM);
        int adTiliNum = parse(tiliBean.getTl_num_zs(), 0);
        config.adTiliNum = adTiliNum > 0 ? adTiliNum : Math.max(1, config.tlNum);
        int resetDay = parse(tiliBean.getTl_reset_day(), DEFAULT_RESET_DAY);
        config.resetDay = resetDay > 0 ? resetDay : DEFAULT_RESET_DAY;
        config.dayMaxAdTimes = parse(tiliBean.getDay_max_ad_times(), DEFAULT_DAY_MAX_AD_TIMES);
        config.maxAdTimes = parse(tiliBean.getMax_ad_times(), DEFAULT_MAX_AD_TIMES);
        return config;
    }

    private static int parse(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Math.max(0, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static class Config {
        int tlNum = DEFAULT_TL_NUM;
        int adTiliNum = DEFAULT_TL_NUM;
        int resetDay = DEFAULT_RESET_DAY;
        int dayMaxAdTimes = DEFAULT_DAY_MAX_AD_TIMES;
        int maxAdTimes = DEFAULT_MAX_AD_TIMES;
    }
}
