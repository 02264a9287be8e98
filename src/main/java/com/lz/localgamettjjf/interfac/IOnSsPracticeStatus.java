package com.lz.localgamettjjf.interfac;

import android.view.View;

/**
 * Both outcomes receive the view; failure also gets a message.
 */
public interface IOnSsPracticeStatus {
    void onSsSuccess(View view);
    void onSsfailed(String msg, View view);
}
