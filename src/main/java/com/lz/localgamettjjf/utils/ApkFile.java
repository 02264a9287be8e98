package com.lz.localgamettjjf.utils;

import android.content.Context;

public class ApkFile {

    /**
     * Whether the app with this package name is installed (Android 11+ sees only the packages the
     * manifest's queries element names); the ad SDK's ApkFile answers it.
     */
    public static boolean isAPKinstall(Context context, String packageName) {
        return com.lz.lzadutis.utils.ApkFile.isAPKinstall(context, packageName);
    }

    /**
     * The authority of the manifest's FileProvider.
     */
    public static String getProviderAuthor(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
