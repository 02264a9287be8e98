package com.lz.localgamettjjf.bean;

/**
 * Reply of getUserInfo. headurl and nickname come URL-encoded.
 */
public class UserInfoBean {

    private int status;             // 0成功
    private String headurl;         // 头像
    private String nickname;        // 昵称
    private String bindwx;          // 是否绑定微信

    public int getStatus() {
        return status;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBindwx() {
        return bindwx;
    }
}
