package com.lz.localgamettjjf.bean;

/**
 * Reply of the login and registration calls: the user id of this install.
 */
public class UserAccountBean {

    private int status;             // 0成功
    private String msg;             // 提示信息
    private String userid;          // 用户id

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserid() {
        return userid;
    }
}
