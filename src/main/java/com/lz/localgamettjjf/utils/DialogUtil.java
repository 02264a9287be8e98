/*
 * Singleton that builds and shows AlertDialogs on a given activity: a version-update prompt that
 * hands the download url to whatever app handles it, and a message with one or two buttons whose
 * choice comes back through IOnBtnClick as 0 or 1. Both methods return without showing anything
 * when the activity is null or finishing. They create views, so callers stay on the UI thread.
 */
package com.lz.localgamettjjf.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lz.localgamettjjf.interfac.IOnBtnClick;

public class DialogUtil {
    private static final DialogUtil INSTANCE = new DialogUtil();

    private DialogUtil() {
    }

    public static DialogUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Offers a new version. "立即更新" opens the download url in the browser. mode "1" is the check
     * the user asked for; dloadtype names how the server means the file to be fetched, and every
     * type goes through the browser here.
     */
    public void showUpdataVersionDialog(final Activity activity, String mode, String versionName, String note,
                                        final String url, String dloadtype) {
        // Showing a dialog on an activity that is going away would attach a window to a dying
        // activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A non-empty versionName gets a "V" prefix in the title; an empty one leaves only the
        // plain heading.
        String title = TextUtils.isEmpty(versionName) ? "发现新版本" : "发现新版本 V" + versionName;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(TextUtils.isEmpty(note) ? "是否更新到最新版本？" : note);
        builder.setCancelable(true);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The url is checked only at click time, so an empty url still shows the dialog
                // and reports the problem after the tap.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShortToast(activity, "下载地址无效");
                    return;
                }
                try {
                    // ACTION_VIEW lets the system pick the handling app; when none exists
                    // startActivity throws and the catch below shows a toast instead of crashing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShortToast(activity, "没有可以打开下载地址的应用");
                }
            }
        });
        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * A message with one or two buttons: btn0 calls back onClick(0), btn1 onClick(1). An empty
     * btn1 leaves only btn0. Dismissing a cancelable dialog calls back nothing.
     */
    public void showZhuxiaoDialog(Activity activity, String title, String msg, String btn0, String btn1,
                                  boolean cancelable, final IOnBtnClick iOnBtnClick) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        builder.setCancelable(cancelable);
        // The positive button is always added, so even a single-button dialog reports its choice
        // as 0.
        builder.setPositiveButton(btn0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A null listener just lets the button close the dialog.
                if (iOnBtnClick != null) {
                    iOnBtnClick.onClick(0);
                }
            }
        });
        if (!TextUtils.isEmpty(btn1)) {
            builder.setNegativeButton(btn1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (iOnBtnClick != null) {
                        iOnBtnClick.onClick(1);
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        // Touching outside follows the same flag, so a non-cancelable dialog closes only through
        // one of its buttons.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
