package com.lz.localgamettjjf.bean;

/**
 * Reply of getUserVipInfo: isvip is "1" for a VIP.
 */
public class VipInfoBean {

    private int status;             // 0成功
    private String isvip;           // 是否VIP
    private String expire_date;     // 到期时间

    public int getStatus() {
        return status;
    }

    public String getIsvip() {
        return isvip;
    }

    public String getExpire_date() {
        return expire_date;
    }
}
