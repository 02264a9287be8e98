// Stand-in for ApkFile of the maker's ad SDK (com.lz.lzadutis), which no registry serves: whether
// an app is installed, asked of the system's PackageManager.
package com.lz.lzadutis.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkFile {

    public static boolean isAPKinstall(Context context, String packageName) {
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
