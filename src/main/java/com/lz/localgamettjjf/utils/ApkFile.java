package com.lz.localgamettjjf.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ApkFile {

    /**
     * Whether the app with this package name is installed (Android 11+ sees only the packages the
     * manifest's queries element names).
     */
    public static boolean isAPKinstall(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The authority of the manifest's FileProvider.
     */
    public static String getProviderAuthor(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
