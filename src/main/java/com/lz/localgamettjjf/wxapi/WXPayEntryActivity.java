/*
 * Handles the result of a pay request and confirms it with the server before reporting success. A
 * non-pay response, a user cancel, a failed result or a missing order id each close the screen,
 * and the last two show a toast first. Otherwise checkOrder() posts the order id to
 * UrlFianl.WXPAY_CHECK_ORDER. Only a paid reply fetches the pay-success callback held by the
 * running IndexActivity, clears it and then calls it. Every branch in onResp and in both HTTP
 * callbacks ends with finish().
 */
package com.lz.localgamettjjf.wxapi;

import android.app.Activity;
import android.text.TextUtils;

import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.interfac.IOnPaySuccess;
import com.lz.localgamettjjf.utils.AppManager;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

/**
 * 微信支付的回调页：支付结果里的订单号(extData)交给服务器查询，只有服务器确认已支付的订单才通知首页保存的支付成功回调。
 */
public class WXPayEntryActivity extends WXEntryActivity {

    /**
     * The checks run in order. A response that is not of the pay type closes silently, and a
     * cancel gets its own toast. Only ERR_OK with a non-empty order id reaches the server check.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp == null || baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showShortToast(this, "已取消支付");
            finish();
            return;
        }
        // extData carries the order id. A pay-type response that is not a PayResp gives null here
        // and so falls into the failure branch below.
        String orderid = baseResp instanceof PayResp ? ((PayResp) baseResp).extData : null;
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK || TextUtils.isEmpty(orderid)) {
            ToastUtils.showShortToast(this, "支付失败");
            finish();
            return;
        }
        checkOrder(orderid);
    }

    /**
     * 向服务器查询订单，已支付才算成功。
     */
    private void checkOrder(String orderid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderid);
        // The activity is not finished here but only inside one of the two callbacks below.
        HttpUtil.getInstance().postFormRequest(this, UrlFianl.WXPAY_CHECK_ORDER, params, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                try {
                    boolean paid = false;
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // Both fields must agree. For example, {"status":0,"paystatus":"1"} counts
                        // as paid, while paystatus "0" or a missing status (read as -1) does not.
                        // An empty result skips parsing and counts as unpaid.
                        paid = jsonObject.optInt("status", -1) == 0 && "1".equals(jsonObject.optString("paystatus"));
                    }
                    if (paid) {
                        // If AppManager holds no IndexActivity, a confirmed payment runs no
                        // callback and shows no toast.
                        Activity activity = AppManager.getInstance().getActivity(IndexActivity.class);
                        if (activity != null) {
                            IOnPaySuccess iOnPaySuccess = ((IndexActivity) activity).getiOnPaySuccess();
                            // 一笔订单只通知一次
                            ((IndexActivity) activity).setiOnPaySuccess(null);
                            if (iOnPaySuccess != null) {
                                iOnPaySuccess.onSuccess();
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(WXPayEntryActivity.this, "订单未支付成功");
                    }
                } finally {
                    // Sitting in finally, this closes the screen even when the JSON is malformed
                    // or the callback throws; the exception still leaves requestSuccess.
                    finish();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure closes the screen without knowing whether the payment went
                // through.
                ToastUtils.showShortToast(WXPayEntryActivity.this, "请检查当前网络!");
                finish();
            }
        });
    }
}
