/*
 * Runs a server-configured ClickBean by the action its method string names. Actions are: in-app
 * web views given the URL-decoded config, the system browser for the bean's URL, a QQ chat for its
 * qq number, a WX customer-service chat, the feedback screen, or the VIP purchase screen. A null
 * context, null bean or empty method returns at once, and an unknown method does nothing. Every
 * exception is caught and printed, so a failing action ends quietly without telling the caller.
 */
package com.lz.localgamettjjf.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lz.localgamettjjf.activity.CommonWebView;
import com.lz.localgamettjjf.activity.CommonWebViewWithoutParams;
import com.lz.localgamettjjf.activity.CzVipActivity;
import com.lz.localgamettjjf.activity.FanKuiActivity;
import com.lz.localgamettjjf.bean.ClickBean;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;

public class ClickUtil {
    
    public static void click(final Context context, ClickBean clickBean) {
        if (context == null || clickBean == null) {
            return;
        }
        try {
            String method = clickBean.getMethod();
            if (TextUtils.isEmpty(method)) {
                return;
            }
            if ("ShowSharePannel".equals(method)) {
            } else if ("Share".equals(method)) {
            } else if ("WebView".equals(method)) {
                Intent intent = new Intent(context, CommonWebView.class);
                // URLDecoder.decode without a charset uses the platform default encoding; the
                // decoded text travels as the "config" extra.
                intent.putExtra("config", URLDecoder.decode(clickBean.getConfig()));
                context.startActivity(intent);
            } else if ("WebViewWithoutParams".equals(method)) {
                Intent intent = new Intent(context, CommonWebViewWithoutParams.class);
                intent.putExtra("config", URLDecoder.decode(clickBean.getConfig()));
                context.startActivity(intent);
            } else if ("Browser".equals(method)) {
                try {
                    String urlString = clickBean.getUrl();
                    if (!TextUtils.isEmpty(urlString)) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(urlString));
                        // Implicit ACTION_VIEW intent, so whichever installed app handles the URI
                        // scheme opens it; an empty URL is skipped.
                        intent.setAction("android.intent.action.VIEW");
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("OpenQQ".equals(method)) {
                try {
                    String url = "mqqwpa://im/chat?chat_type=crm&uin=" + clickBean.getQq() + "&version=1&src_type=web&web_src=oicqzone.com";
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("OpenWxfk".equals(method)) {
                IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
                int supportApi = api.getWXAppSupportAPI();
                // The chat is requested only when the installed WX app reports a supported API
                // level at or above this fixed minimum; otherwise a toast asks the user to
                // upgrade.
                if (supportApi >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "WX_CORP_ID_PLACEHOLDER";
                    req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER";
                    api.sendReq(req);
                } else {
                    ToastUtils.showShortToast(context, "微信版本过低，请先升级微信");
                }
            } else if ("OpenFanKui".equals(method)){
                Intent intent = new Intent(context, FanKuiActivity.class);
                context.startActivity(intent);
            } else if ("czVip".equals(method)){
                // startActivityForResult needs an Activity, so with any other context this branch
                // does nothing. The result returns to that activity's onActivityResult with
                // request code 10001.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, CzVipActivity.class);
                    activity.startActivityForResult(intent, 10001);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
