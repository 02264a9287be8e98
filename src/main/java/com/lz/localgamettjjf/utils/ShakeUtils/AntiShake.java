package com.lz.localgamettjjf.utils.ShakeUtils;

import android.os.SystemClock;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Drops repeat taps: a tap on a view within 120 ms of that view's last accepted tap. Each view
 * has its own window, so a tap on one never drops a tap on another.
 */
public class AntiShake {
    private static final long WINDOW_MS = 120;
    private final Map<Object, Long> mLastClickTimes = new WeakHashMap<>();

    /**
     * @return true when the tap is a repeat and must be dropped
     */
    public boolean check(Object view) {
        if (view == null) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        Long last = mLastClickTimes.get(view);
        if (last != null && now - last < WINDOW_MS) {
            return true;
        }
        mLastClickTimes.put(view, now);
        return false;
    }
}
