/*
 * Reports an ad event to UrlFianl.TONGJI as a form POST with action addAdAction; null strings
 * become empty fields.
 */
package com.lz.localgamettjjf.utils.HTTPUtils;

import android.content.Context;

import com.lz.localgamettjjf.bean.UrlFianl;

import java.util.HashMap;

/**
 * 上报广告行为（看过/展示过的广告）
 */
public class GameActionUpLoadUtil {

    public static void submitAdAction(Context context, String scene, String adType, String codeId, int clickCnt) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "addAdAction");
        map.put("scene", scene == null ? "" : scene);
        map.put("adtype", adType == null ? "" : adType);
        map.put("codeid", codeId == null ? "" : codeId);
        map.put("clickcnt", String.valueOf(clickCnt));
        // With no callback, any reply or failure is dropped, and HttpUtil adds the stored userid
        // because the map has none.
        HttpUtil.getInstance().postFormRequest(context, UrlFianl.TONGJI, map, "", null);
    }
}
