package com.lz.localgamettjjf.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

/**
 * Screen sizes in pixels, and sizes scaled from the design: the pages are drawn for a screen 375dp
 * wide (750px in the px-based drafts).
 */
public class ScreenUtils {
    private static final float DESIGN_WIDTH_DP = 375f;
    private static final float DESIGN_WIDTH_PX = 750f;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A size from the 375dp-wide design, scaled to this screen's width.
     */
    public static int getFitScreenSizeDp2Px(Context context, float size) {
        return fit(size * getScreenWidth(context) / DESIGN_WIDTH_DP);
    }

    /**
     * A size from the 750px-wide design, scaled to this screen's width.
     */
    public static int getFitScreenSizePx2Px(Context context, float size) {
        return fit(size * getScreenWidth(context) / DESIGN_WIDTH_PX);
    }

    /**
     * Full screen: the content is laid out under the status bar (which the pages then make
     * transparent and pad for) and the navigation bar is hidden until the user swipes it in.
     */
    public static void hideSystemUI(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(flags);
    }

    private static int fit(float px) {
        // A non-zero size never rounds away to nothing (a 1.5px line stays visible).
        if (px > 0 && px < 1) {
            return 1;
        }
        return Math.round(px);
    }
}
