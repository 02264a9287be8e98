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

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
