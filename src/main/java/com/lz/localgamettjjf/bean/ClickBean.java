package com.lz.localgamettjjf.bean;

/**
 * A command for ClickUtil.click: the method name and what it needs (a url, a JSON config
 * or a QQ number).
 */
public class ClickBean {

    private String method;          // 方法名
    private String url;             // 链接
    private String config;          // 配置(JSON)
    private String qq;              // QQ号

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getQq() {
        return qq;
    }
}
