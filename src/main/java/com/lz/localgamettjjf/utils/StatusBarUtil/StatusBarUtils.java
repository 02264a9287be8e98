/*
 * Each setter works on the activity's window and returns at once when the activity or its window
 * is null. The status bar height comes from the platform's dimension resource, with a fallback
 * computed from screen density. Changes to system UI visibility read the decor view's current
 * flags and set or clear single bits, so flags set elsewhere stay in place. On Lollipop and later,
 * both setTranslucentStatusBar and setStatusBarBg clear FLAG_TRANSLUCENT_STATUS and set the bar
 * colour, so whichever of them runs last decides the colour.
 */
package com.lz.localgamettjjf.utils.StatusBarUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, icon colour and height. Each call keeps the system UI flags set by the others
 * (and by ScreenUtils.hideSystemUI).
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such resource, and the code then falls
        // through to the density fallback.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int height = context.getResources().getDimensionPixelSize(resourceId);
            if (height > 0) {
                return height;
            }
        }
        // The fallback is 24dp rounded to whole pixels; at density 3 that is 24*3+0.5 = 72.5,
        // which the cast turns into 72.
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The content is drawn under a transparent status bar; the page pads itself by
     * getStatusBarHeight.
     */
    public static void setTranslucentStatusBar(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which is why these two lines come first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            // The flags are ORed into the current ones, so a light-icon flag or the
            // hide-navigation flags set earlier are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no setStatusBarColor, so this version can only request a translucent
            // status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * dark = dark icons and text (for a light status bar). Before Android 6 the icons stay light.
     */
    public static void setStatusBarFontColor(Activity activity, boolean dark) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Only the light-status-bar bit is masked out; every other visibility flag is
                // written back unchanged.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * Colours the status bar with the drawable's colour (a ColorDrawable's own, or the drawable's
     * centre pixel).
     */
    public static void setStatusBarBg(Activity activity, Drawable drawable) {
        if (activity == null || activity.getWindow() == null || drawable == null) {
            return;
        }
        // Below Lollipop the call does nothing, because the window cannot colour the status bar
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(drawable));
        }
    }

    private static int getColor(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        // Any drawable that is not a ColorDrawable is drawn scaled into a single pixel, and that
        // pixel's ARGB value becomes the colour.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's own bounds are left at 1x1 after this call.
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(canvas);
        int color = bitmap.getPixel(0, 0);
        // The temporary bitmap is recycled as soon as its one pixel has been read.
        bitmap.recycle();
        return color;
    }
}
