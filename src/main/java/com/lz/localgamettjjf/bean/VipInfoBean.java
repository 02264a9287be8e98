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

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }
}
