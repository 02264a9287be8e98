/*
 * Loads the configured url exactly as given, with no server mapping and no userid.
 */
package com.lz.localgamettjjf.activity;

/**
 * 网页页面（协议、隐私政策等）：extra "config" 里的url原样打开，不加任何参数。
 */
public class CommonWebViewWithoutParams extends CommonWebView {

    @Override
    protected String getLoadUrl(String url) {
        return url;
    }
}
