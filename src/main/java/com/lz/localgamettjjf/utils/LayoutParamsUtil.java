/*
 * Changes the size and margins in a view's existing layout params, then sets them back on the view
 * so its layout is requested again. The three methods differ only in the params class they cast
 * to, so the view must already sit in the matching parent type or the cast throws
 * ClassCastException. A null view is ignored.
 */
package com.lz.localgamettjjf.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class LayoutParamsUtil {
    /**
     * Only a width or height strictly greater than -1 is applied, so -1 keeps the current value.
     * Because MATCH_PARENT is -1 and WRAP_CONTENT is -2, neither can be set through these methods;
     * both leave the size unchanged.
     */
    public final static int ORIGINNAL_SIZE = -1;
    
    public static void setLinearLayoutParams(View view, int width, int height, int[] margins) {
        if (view == null) {
            return;
        }
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (width > ORIGINNAL_SIZE) {
            param.width = width;
        }
        if (height > ORIGINNAL_SIZE) {
            param.height = height;
        }
        // Margins are read in the order left, top, right, bottom. A shorter array sets only the
        // leading ones, so {10, 20} changes left and top and keeps right and bottom; null keeps
        // all four.
        if (margins != null) {
            if (margins.length > 0) {
                param.leftMargin = margins[0];
            }
            if (margins.length > 1) {
                param.topMargin = margins[1];
            }
            if (margins.length > 2) {
                param.rightMargin = margins[2];
            }
            if (margins.length > 3) {
                param.bottomMargin = margins[3];
            }
        }
        view.setLayoutParams(param);
    }
    
    public static void setFrameLayoutParams(View view, int width, int height, int[] margins) {
        if (view == null) {
            return;
        }
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (width > ORIGINNAL_SIZE) {
            param.width = width;
        }
        if (height > ORIGINNAL_SIZE) {
            param.height = height;
        }
        if (margins != null) {
            if (margins.length > 0) {
                param.leftMargin = margins[0];
            }
            if (margins.length > 1) {
                param.topMargin = margins[1];
            }
            if (margins.length > 2) {
                param.rightMargin = margins[2];
            }
            if (margins.length > 3) {
                param.bottomMargin = margins[3];
            }
        }
        view.setLayoutParams(param);
    }
    
    public static void setRelativeLayoutParams(View view, int width, int height, int[] margins) {
        if (view == null) {
            return;
        }
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (width > ORIGINNAL_SIZE) {
            param.width = width;
        }
        if (height > ORIGINNAL_SIZE) {
            param.height = height;
        }
        if (margins != null) {
            if (margins.length > 0) {
                param.leftMargin = margins[0];
            }
            if (margins.length > 1) {
                param.topMargin = margins[1];
            }
            if (margins.length > 2) {
                param.rightMargin = margins[2];
            }
            if (margins.length > 3) {
                param.bottomMargin = margins[3];
            }
        }
        view.setLayoutParams(param);
    }
    
}
