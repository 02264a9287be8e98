package com.lz.localgamettjjf.utils;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.net.URLDecoder;

public class RequestFailStausUtil {

    /**
     * A server reply with a non-zero status: shows its msg (URL-decoded when it is encoded) as a
     * toast. A reply that is not JSON, has status 0 or has no msg shows nothing.
     */
    public static void handlerRequestErrorStatus(Context context, String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("status", -1);
            if (status == 0) {
                return;
            }
            String msg = jsonObject.optString("msg", "");
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                msg = URLDecoder.decode(msg, "UTF-8");
            } catch (Exception e) {
                // Not encoded: shown as it came.
            }
            ToastUtils.showShortToast(context, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
