/*
 * Callback delivering the UserAccountBean produced by a login or bind attempt.
 */
package com.lz.localgamettjjf.interfac;

import com.lz.localgamettjjf.bean.UserAccountBean;

public interface IOnWxLoginOrBind {
    void onBindOrLoginResult(UserAccountBean userAccountBean);
}
