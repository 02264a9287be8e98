/*
 * Callback passing the MyErrorByTimeItemBean on which the click occurred.
 */
package com.lz.localgamettjjf.interfac;

import com.lz.localgamettjjf.bean.MyErrorByTimeItemBean;

public interface IOnZhanKaiClick {
    void onZhanKaiClick(MyErrorByTimeItemBean bean);
}
