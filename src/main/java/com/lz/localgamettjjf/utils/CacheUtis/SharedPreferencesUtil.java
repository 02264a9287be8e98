/*
 * Wraps one private SharedPreferences file holding account state, ad unlocks, per-question-type
 * counts, page styles and app metadata. getInstance caches a single wrapper, rebuilt whenever it
 * is asked for with a different application context. Every setter writes with apply, so it returns
 * before the disk write, while clearData uses commit. Counts and the number-decomposition mode are
 * checked on read against fixed choice arrays, with the first element of each array as the
 * fallback.
 */
package com.lz.localgamettjjf.utils.CacheUtis;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * The app's settings store, one SharedPreferences file. Getters never return a value the pages
 * cannot show: counts and modes outside their choices read as the default.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "ttjjf_config";

    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_APP_COMPANY = "app_company";
    private static final String KEY_USERID = "userid";
    private static final String KEY_IS_WX_LOGIN = "is_wx_login";
    private static final String KEY_IS_VIP = "is_vip";
    private static final String KEY_UNLOCK = "unlock_";                 // + 场景
    /**
     * Per-type keys are the prefix plus the type string; mtype "x" reads and writes
     * "tiji_print_cnt_x", so each question type keeps its own count.
     */
    private static final String KEY_TIJI_PRINT_CNT = "tiji_print_cnt_"; // + 题型
    private static final String KEY_PRACTICE_CNT = "practice_cnt_";     // + 题型
    private static final String KEY_SZFJ_MODE = "szfj_mode";
    private static final String KEY_JIA_JIAN_LIST_TYPE = "jia_jian_list_type";
    private static final String KEY_CHENG_CHU_LIST_TYPE = "cheng_chu_list_type";
    private static final String KEY_SHARE_URL = "share_url";

    /**
     * Kept by clearData: they belong to the app, not to the deleted account.
     */
    private static final List<String> KEYS_KEPT_BY_CLEAR = Arrays.asList(KEY_APP_NAME, KEY_APP_COMPANY, KEY_SHARE_URL);

    /**
     * The first element of each array is the default for a missing key and the replacement for any
     * stored value not in the array.
     */
    private static final int[] PRACTICE_CNTS = {10, 20, 30, 50, 100};
    private static final int[] TIJI_PRINT_CNTS = {10, 20, 50, 100};
    private static final String[] SZFJ_MODES = {"szfj_mode_ten", "szfj_mode_twenty", "szfj_mode_fifty", "szfj_mode_one_hundred"};

    private static SharedPreferencesUtil sInstance;
    private final Context mAppContext;
    private final SharedPreferences mPreferences;

    private SharedPreferencesUtil(Context appContext) {
        mAppContext = appContext;
        mPreferences = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context (a new Application, as in a test run, gets a new one).
     */
    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        // Keying the cache by the application context keeps an activity passed in from being held
        // by the static instance; the given context is used only when getApplicationContext
        // returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compared by identity: any other application context object replaces the cached instance
        // and its SharedPreferences handle.
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new SharedPreferencesUtil(appContext);
        }
        return sInstance;
    }

    //应用名称
    public String getAppName() {
        return mPreferences.getString(KEY_APP_NAME, "");
    }

    public void setAppName(String appName) {
        mPreferences.edit().putString(KEY_APP_NAME, appName).apply();
    }

    //公司名称
    public String getAppCompany() {
        return mPreferences.getString(KEY_APP_COMPANY, "");
    }

    public void setAppCompany(String appCompany) {
        mPreferences.edit().putString(KEY_APP_COMPANY, appCompany).apply();
    }

    //用户id，没有时为空字符串
    public String getUserid() {
        // Empty string rather than null when no user is stored; HttpUtil checks for emptiness
        // before attaching the userid.
        return mPreferences.getString(KEY_USERID, "");
    }

    public void setUserid(String userid) {
        mPreferences.edit().putString(KEY_USERID, userid).apply();
    }

    //是否微信登录
    public boolean getIsWxLogin() {
        return mPreferences.getBoolean(KEY_IS_WX_LOGIN, false);
    }

    public void setIsWxLogin(boolean isWxLogin) {
        mPreferences.edit().putBoolean(KEY_IS_WX_LOGIN, isWxLogin).apply();
    }

    //是否VIP，以服务器返回为准
    public boolean getIsVip() {
        return mPreferences.getBoolean(KEY_IS_VIP, false);
    }

    public void setIsVip(boolean isVip) {
        mPreferences.edit().putBoolean(KEY_IS_VIP, isVip).apply();
    }

    //场景是否已看广告解锁
    public boolean getUnlock(String scene) {
        // The scene is appended by string concatenation, so a null scene reads and writes the key
        // "unlock_null".
        return mPreferences.getBoolean(KEY_UNLOCK + scene, false);
    }

    public void setUnlock(String scene, boolean unlock) {
        mPreferences.edit().putBoolean(KEY_UNLOCK + scene, unlock).apply();
    }

    //题集打印题量：10、20、50、100，默认10
    public int getTiJiPrintCnt(String mtype) {
        int cnt = mPreferences.getInt(KEY_TIJI_PRINT_CNT + mtype, TIJI_PRINT_CNTS[0]);
        // Example: a stored 30 is valid for practice counts but not in {10, 20, 50, 100}, so this
        // returns 10.
        return contains(TIJI_PRINT_CNTS, cnt) ? cnt : TIJI_PRINT_CNTS[0];
    }

    public void setTiJiPrintCnt(String mtype, int cnt) {
        mPreferences.edit().putInt(KEY_TIJI_PRINT_CNT + mtype, cnt).apply();
    }

    //练习题量：10、20、30、50、100，默认10
    public int getPracticeCnt(String mtype) {
        int cnt = mPreferences.getInt(KEY_PRACTICE_CNT + mtype, PRACTICE_CNTS[0]);
        // Example: a stored 40 is not in {10, 20, 30, 50, 100}, so the practice count reads as 10.
        return contains(PRACTICE_CNTS, cnt) ? cnt : PRACTICE_CNTS[0];
    }

    public void setPracticeCnt(String mtype, int cnt) {
        mPreferences.edit().putInt(KEY_PRACTICE_CNT + mtype, cnt).apply();
    }

    //数字分解模式，默认10以内
    public String getSzfjMode() {
        // Any string other than the four known modes, including a mode stored in different letter
        // case, falls through to SZFJ_MODES[0].
        String mode = mPreferences.getString(KEY_SZFJ_MODE, SZFJ_MODES[0]);
        for (String szfjMode : SZFJ_MODES) {
            if (szfjMode.equals(mode)) {
                return mode;
            }
        }
        return SZFJ_MODES[0];
    }

    public void setSzfjMode(String mode) {
        mPreferences.edit().putString(KEY_SZFJ_MODE, mode).apply();
    }

    //加减法页面样式：0卡片 1列表
    public int getJiaJianListType() {
        // Unlike the counts, the style is not checked: any stored int is returned as is, and 0
        // when nothing is stored.
        return mPreferences.getInt(KEY_JIA_JIAN_LIST_TYPE, 0);
    }

    public void setJiaJianListType(int type) {
        mPreferences.edit().putInt(KEY_JIA_JIAN_LIST_TYPE, type).apply();
    }

    //乘除法页面样式：0卡片 1列表
    public int getChengChuListType() {
        return mPreferences.getInt(KEY_CHENG_CHU_LIST_TYPE, 0);
    }

    public void setChengChuListType(int type) {
        mPreferences.edit().putInt(KEY_CHENG_CHU_LIST_TYPE, type).apply();
    }

    //分享链接（启动配置下发）
    public String getShareUrl() {
        return mPreferences.getString(KEY_SHARE_URL, "");
    }

    public void setShareUrl(String shareUrl) {
        mPreferences.edit().putString(KEY_SHARE_URL, shareUrl).apply();
    }

    /**
     * After the account is deleted: removes the user's data (user id, login, VIP, unlocks and the
     * user's choices). The app name and company and the share url stay.
     */
    public void clearData() {
        SharedPreferences.Editor editor = mPreferences.edit();
        // Removals queued on the editor take effect only at commit, so iterating the getAll key
        // set while queueing them does not change what the loop sees.
        for (String key : mPreferences.getAll().keySet()) {
            if (!KEYS_KEPT_BY_CLEAR.contains(key)) {
                editor.remove(key);
            }
        }
        // commit writes synchronously, so the removed keys are gone before clearData returns,
        // unlike the apply used by every setter.
        editor.commit();
    }

    /**
     * Linear scan; the arrays hold at most five values.
     */
    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
