/*
 * Gives every screen that extends it the same base: it registers with AppManager in onCreate and
 * unregisters in onDestroy, and it has a Gson and an AntiShake filter created with the object.
 * versionCheck runs one update check per process. Two static flags, shared by all screens, track
 * that check, so whichever screen calls it first does the work. The reply is parsed into
 * VersionCheckBean and its version name is compared part by part with the installed versionName.
 * The update dialog appears only when the server's version is higher and the screen is not
 * finishing.
 */
package com.lz.localgamettjjf.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.bean.VersionCheckBean;
import com.lz.localgamettjjf.utils.AppManager;
import com.lz.localgamettjjf.utils.DialogUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.ShakeUtils.AntiShake;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

/**
 * Base of every screen but ActivityShare: a Gson and a double-tap filter ready before the
 * subclass's onCreate body runs, registration in AppManager, and the automatic version check.
 */
public class BaseActivity extends AppCompatActivity {
    protected Gson mGson = new Gson();
    /**
     * Subclass click handlers call check(v) first and return when it is true, which drops repeated
     * taps.
     */
    protected AntiShake mAntiShake = new AntiShake();

    // 自动升级检查一次运行只做一次：收到服务器应答后置为true；请求失败时允许稍后再查
    private static boolean sBooleanVersionChecked;
    /**
     * Set while the request is in flight so that a call from another screen in the meantime sends
     * nothing. Either callback clears it.
     */
    private static boolean sBooleanVersionChecking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with removeActivity in onDestroy, so the screen is tracked from creation until it
        // is destroyed.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * True once this run has asked the server (or is asking it) for the newest version.
     */
    protected static boolean isVersionCheckDone() {
        return sBooleanVersionChecked || sBooleanVersionChecking;
    }

    /**
     * 自动版本检查：每次运行只查一次，只有服务器的版本比本应用新时才弹出升级对话框。
     */
    public void versionCheck() {
        if (isVersionCheckDone()) {
            return;
        }
        // Marked before the request goes out, so a call made while waiting returns at the check
        // above.
        sBooleanVersionChecking = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "versionCheck");
        HttpUtil.getInstance().postFormRequest(this, UrlFianl.VERISON_CHECK, params, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Setting checked before any parsing means an empty, unreadable or non-zero reply
                // still ends the check for this process. Only requestFailure leaves it open for a
                // later retry.
                sBooleanVersionChecking = false;
                sBooleanVersionChecked = true;
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                VersionCheckBean versionCheckBean = mGson.fromJson(result, VersionCheckBean.class);
                if (versionCheckBean == null || versionCheckBean.getStatus() != 0) {
                    return;
                }
                String serverVersion = versionCheckBean.getVersionname();
                // A null local version, which getAppVersionName returns when the lookup throws,
                // counts as not newer, so no dialog appears.
                if (!isNewerVersion(serverVersion, getAppVersionName())) {
                    return;
                }
                // The reply can arrive after the user has left the screen, and no dialog is shown
                // on a finishing activity.
                if (isFinishing()) {
                    return;
                }
                DialogUtil.getInstance().showUpdataVersionDialog(BaseActivity.this, "1", serverVersion,
                        versionCheckBean.getNote(), versionCheckBean.getUrl(), versionCheckBean.getDloadtype());
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                sBooleanVersionChecking = false;
            }
        });
    }

    private String getAppVersionName() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares dotted versions number by number ("1.0.10" is newer than "1.0.9"). An empty or
     * unreadable version on either side never counts as newer.
     */
    private static boolean isNewerVersion(String serverVersion, String localVersion) {
        if (TextUtils.isEmpty(serverVersion) || TextUtils.isEmpty(localVersion)) {
            return false;
        }
        // Example: server "1.0.10" against local "1.0.9" gives parts [1,0,10] and [1,0,9]. The
        // first two are equal and 10 > 9, so it returns true.
        String[] server = serverVersion.trim().split("\\.");
        String[] local = localVersion.trim().split("\\.");
        int count = Math.max(server.length, local.length);
        for (int i = 0; i < count; i++) {
            // A missing part counts as 0, so "1.2" and "1.2.0" compare equal and the loop ends
            // with false.
            int s = i < server.length ? leadingNumber(server[i]) : 0;
            int l = i < local.length ? leadingNumber(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    /**
     * Reads only the digits at the start of a part, so "3beta" gives 3 and "rc1" gives 0.
     */
    private static int leadingNumber(String part) {
        int end = 0;
        // Stopping at 9 digits keeps the value at most 999999999, below Integer.MAX_VALUE, so
        // parseInt cannot overflow on a long part.
        while (end < part.length() && end < 9 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }
}
