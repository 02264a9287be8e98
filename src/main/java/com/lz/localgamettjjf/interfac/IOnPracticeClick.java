/*
 * Callback receiving the MyErrorByTimeItemBean on which a practice click occurred.
 */
package com.lz.localgamettjjf.interfac;

import com.lz.localgamettjjf.bean.MyErrorByTimeItemBean;

public interface IOnPracticeClick {
    void onPracticeClick(MyErrorByTimeItemBean bean);
}
