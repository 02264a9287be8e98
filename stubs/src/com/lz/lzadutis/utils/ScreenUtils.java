// Stand-in for ScreenUtils of the maker's ad SDK (com.lz.lzadutis), which no registry serves:
// the dp to pixel conversion the app borrows from it.
package com.lz.lzadutis.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
