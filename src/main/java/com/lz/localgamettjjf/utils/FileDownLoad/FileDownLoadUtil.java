package com.lz.localgamettjjf.utils.FileDownLoad;

import android.app.Application;

/**
 * Holds the application for file downloads. Only init is used: updates open their url in the
 * browser (DialogUtil), so nothing is downloaded in the app yet.
 */
public class FileDownLoadUtil {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }
}
