/*
 * Shows one web page in a WebView, with a back button and a header that follows the page's title.
 * onCreate reads the url from the JSON "config" extra and closes the screen when that url is
 * missing or unreadable. Otherwise it loads whatever getLoadUrl returns, and that is the only step
 * subclasses replace. The back key walks the page history before it leaves the screen, and
 * onDestroy tears the WebView down.
 */
package com.lz.localgamettjjf.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;

import org.json.JSONObject;

/**
 * 网页页面：extra "config" 为 {"url": ...}。服务器页面会带上本机的userid参数。
 */
public class CommonWebView extends BaseActivity {
    protected WebView mWebView;
    private TextView mTextTitle;
    /**
     * Routes through onPageViewClick so that the AntiShake check applies to every tap.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        StatusBarUtils.setStatusBarBg(this, getResources().getDrawable(android.R.color.white));
        StatusBarUtils.setStatusBarFontColor(this, true);
        findViewById(R.id.tv_back).setOnClickListener(mClickListener);
        mTextTitle = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on so that pages using scripts or localStorage
        // work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 页面内的链接仍在本页打开
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page without a title can report its address as the title. Those values are
                // skipped so the header keeps its earlier text.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http") && !title.startsWith("file:")) {
                    mTextTitle.setText(title);
                }
            }
        });
        String url = getConfigUrl();
        // A missing or unparsable config ends the screen before anything loads. mWebView is
        // already set and is still destroyed in onDestroy.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mWebView.loadUrl(getLoadUrl(url));
    }

    private String getConfigUrl() {
        String config = getIntent().getStringExtra("config");
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        try {
            // With a null fallback, optString returns null when "url" is absent. Invalid JSON is
            // caught below and also yields null.
            return new JSONObject(config).optString("url", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 服务器页面：地址指向设置的服务器（HttpUtil.hostUrl），并带上userid。
     */
    protected String getLoadUrl(String url) {
        url = HttpUtil.hostUrl(url);
        String userid = SharedPreferencesUtil.getInstance(this).getUserid();
        if (TextUtils.isEmpty(userid)) {
            return url;
        }
        // The builder appends userid after any existing query and encodes it: "page?x=1" with
        // userid 42 becomes "page?x=1&userid=42".
        return Uri.parse(url).buildUpon().appendQueryParameter("userid", userid).build().toString();
    }

    private void onPageViewClick(View v) {
        if (mAntiShake.check(v)) {
            return;
        }
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While page history exists, back returns to the previous page. Only on the first page
        // does it close the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            // Nulling the field makes the null check in onBackPressed skip a WebView that has
            // already been destroyed.
            mWebView = null;
        }
        super.onDestroy();
    }
}
