package com.lz.localgamettjjf.utils;

import com.lz.localgamettjjf.activity.IndexActivity;

public class PageUtils {

    /**
     * Switches IndexActivity to a tab: IndexActivity.MENU_INDEX, MENU_TIJI or MENU_MINE. extra is
     * not used by any tab yet.
     */
    public static void selectPage(IndexActivity indexActivity, int menu, String extra) {
        if (indexActivity == null || indexActivity.isFinishing()) {
            return;
        }
        indexActivity.selectMenu(menu);
    }
}
