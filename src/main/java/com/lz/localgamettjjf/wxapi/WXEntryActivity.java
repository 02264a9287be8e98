/*
 * Receives the intents the WeChat SDK sends back. onCreate and onNewIntent both hand the intent to
 * the SDK, which then calls onReq or onResp on this activity. Only a successful send-auth response
 * that carries a code goes on to the form POST to the login endpoint. Every other path shown shows
 * a toast where relevant and then calls finish, and the login path finishes from inside its HTTP
 * callbacks, so the page does not stay open once the server has replied.
 */
package com.lz.localgamettjjf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.bean.Config;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.bean.UserAccountBean;
import com.lz.localgamettjjf.interfac.IOnWxLoginOrBind;
import com.lz.localgamettjjf.utils.AppManager;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

/**
 * 微信登录的回调页：用授权code向服务器换取用户，保存用户id并标记为微信已登录，再通知首页保存的登录回调。
 * 微信支付的回调页(WXPayEntryActivity)沿用这里对微信回调Intent的处理。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate before the first handleWxIntent call; onNewIntent relies on it already
     * existing.
     */
    private IWXAPI mIwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIwxapi = WXAPIFactory.createWXAPI(this, Config.wx_appid, false);
        handleWxIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest callback instead of the launch
        // intent.
        setIntent(intent);
        handleWxIntent(intent);
    }

    private void handleWxIntent(Intent intent) {
        boolean handled = false;
        try {
            // handleIntent returning false (an intent that is not a WeChat callback) and an
            // exception are treated the same way: the page closes.
            handled = mIwxapi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests that WeChat starts toward the app are not served; the page simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only auth (login) responses go on; a null response or any other type closes the page.
        if (baseResp == null || baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        // Success needs ERR_OK, a SendAuth.Resp and a non-empty code; an OK response without a
        // code falls through to the generic "登录失败" toast.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && baseResp instanceof SendAuth.Resp
                && !TextUtils.isEmpty(((SendAuth.Resp) baseResp).code)) {
            // There is no finish here, because the HTTP callbacks close the page once the server
            // answers.
            loginWeChat(((SendAuth.Resp) baseResp).code);
            return;
        }
        if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showShortToast(this, "已取消微信登录");
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            ToastUtils.showShortToast(this, "微信授权被拒绝");
        } else {
            ToastUtils.showShortToast(this, "微信登录失败");
        }
        finish();
    }

    /**
     * 微信登录：code换用户id。
     */
    private void loginWeChat(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpUtil.getInstance().postFormRequest(this, UrlFianl.WX_LOGIN, params, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                try {
                    // An empty body counts as a failure; a Gson parse error escapes
                    // requestSuccess, but only after the finally block has closed the page.
                    UserAccountBean userAccountBean = TextUtils.isEmpty(result) ? null : new Gson().fromJson(result, UserAccountBean.class);
                    // The login is accepted only with status 0 and a non-empty user id; otherwise
                    // the server's msg is shown, or the generic text when msg is empty.
                    if (userAccountBean != null && userAccountBean.getStatus() == 0 && !TextUtils.isEmpty(userAccountBean.getUserid())) {
                        SharedPreferencesUtil.getInstance(WXEntryActivity.this).setUserid(userAccountBean.getUserid());
                        SharedPreferencesUtil.getInstance(WXEntryActivity.this).setIsWxLogin(true);
                        // The id and login flag are already saved here, so they persist even when
                        // IndexActivity is not running or holds no listener.
                        Activity activity = AppManager.getInstance().getActivity(IndexActivity.class);
                        if (activity != null) {
                            IOnWxLoginOrBind iOnWxLoginOrBind = ((IndexActivity) activity).getiOnWxLoginOrBind();
                            if (iOnWxLoginOrBind != null) {
                                iOnWxLoginOrBind.onBindOrLoginResult(userAccountBean);
                            }
                        }
                    } else {
                        String msg = userAccountBean == null ? null : userAccountBean.getMsg();
                        ToastUtils.showShortToast(WXEntryActivity.this, TextUtils.isEmpty(msg) ? "微信登录失败" : msg);
                    }
                } finally {
                    // The finally block closes the page on every outcome of a success reply,
                    // including failed logins and thrown exceptions.
                    finish();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Any IOException gets the same network toast, and then the page closes.
                ToastUtils.showShortToast(WXEntryActivity.this, "请检查当前网络!");
                finish();
            }
        });
    }
}
