package com.lz.localgamettjjf.interfac;

import android.view.View;

/**
 * Both outcomes receive the view; failure also gets the answer as the user wrote it.
 */
public interface IOnSsPracticeStatus {
    void onSsSuccess(View view);
    void onSsfailed(String userAnswer, View view);
}
