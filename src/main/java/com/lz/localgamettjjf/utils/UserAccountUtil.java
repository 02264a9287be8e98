package com.lz.localgamettjjf.utils;

import android.content.Context;

import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;

public class UserAccountUtil {

    /**
     * VIP features are open to a VIP (the flag the server's VIP info sets) and in test mode.
     */
    public static boolean canUseVip(Context context) {
        if (context == null) {
            return false;
        }
        return SharedPreferencesUtil.getInstance(context).getIsVip() || isTestMode(context);
    }

    /**
     * Store-review mode, in which everyone would count as VIP. No source for it exists (no server
     * flag, no build setting), so it is always off.
     */
    public static boolean isTestMode(Context context) {
        return false;
    }
}
