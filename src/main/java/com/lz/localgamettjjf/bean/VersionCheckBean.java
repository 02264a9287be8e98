package com.lz.localgamettjjf.bean;

/**
 * Reply of versionCheck: the newest version and where to get it.
 */
public class VersionCheckBean {

    private int status;             // 0成功
    private String versionname;     // 最新版本号
    private String forceupdate;     // 是否强制更新
    private String note;            // 更新说明
    private String url;             // 下载地址
    private String dloadtype;       // 下载方式

    public int getStatus() {
        return status;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getForceupdate() {
        return forceupdate;
    }

    public String getNote() {
        return note;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDloadtype() {
        return dloadtype;
    }
}
