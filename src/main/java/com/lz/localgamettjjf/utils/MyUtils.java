package com.lz.localgamettjjf.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lz.localgamettjjf.activity.PracticeActivity;
import com.lz.localgamettjjf.bean.LockPointBean;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.interfac.IUnlockSuccess;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;

import java.util.Locale;

public class MyUtils {

    /**
     * A practice card was tapped: the scene's lock is checked and, if needed, offered for an ad or
     * VIP. Unlocked (0) or unlocked by an ad (2): the unlock is kept, the card's ad badge hidden and
     * PracticeActivity opens with extra "type" = scene. Sent to buy VIP (1): onGoBuyVip is called,
     * so the caller can refresh its badges after the purchase.
     */
    public static void clickCard(final Activity activity, final String scene, final ImageView adBadge,
                                 final IOnBtnClick onGoBuyVip) {
        if (activity == null) {
            return;
        }
        LockPointBean lockPointBean = LockUtil.checkUnLockStatus(scene);
        LockUtil.unLockScene(activity, lockPointBean, new IUnlockSuccess() {
            @Override
            public void onSuccess(int mode) {
                // 0 and 2 unlock the scene directly, 1 waits for a VIP purchase
                if (mode == 0 || mode == 2) {
                    SharedPreferencesUtil.getInstance(activity).setUnlock(scene, true);
                    if (adBadge != null) {
                        adBadge.setVisibility(View.GONE);
                    }
                    Intent intent = new Intent(activity, PracticeActivity.class);
                    intent.putExtra("type", scene);
                    activity.startActivity(intent);
                } else if (mode == 1) {
                    if (onGoBuyVip != null) {
                        onGoBuyVip.onClick();
                    }
                }
            }
        });
    }

    /**
     * Seconds as a clock text: "mm:ss", or "h:mm:ss" from one hour on. 75 gives "01:15".
     */
    public static String second2TimeSecond(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
