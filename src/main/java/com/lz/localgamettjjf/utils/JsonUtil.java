/*
 * Null-tolerant helpers for org.json that parse strings into objects or arrays and read typed
 * values by key with a fallback. Each getter returns its default when the JSONObject is null, the
 * key is empty or absent, or org.json cannot convert the stored value; object and array getters
 * return null instead. Errors are swallowed, so a missing key and a wrongly typed value look the
 * same to the caller.
 */
package com.lz.localgamettjjf.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtil {
    /**
     * Parse errors, and input that is not a JSON object, yield null; callers must null-check.
     */
    public static JSONObject JsonStringFormat(String str) {
        JSONObject json = null;
        JSONTokener jsonParser = new JSONTokener(str);
        try {
            json = (JSONObject) jsonParser.nextValue();
        }catch (Exception e){}
        return json;
    }

    public static JSONArray JsonListFormat(String str){
        JSONArray jsonArray = null;
        try {
            // A parse failure is printed and yields null.
            jsonArray = new JSONArray(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
    
    public static int getIntInJson(JSONObject json, String jsonKey, int def) {
        int value = def;
        if (json != null && !TextUtils.isEmpty(jsonKey) && json.has(jsonKey)) {
            try {
                // org.json coerces where it can, so a stored "12" or 12.7 returns 12; a stored
                // "abc" keeps def.
                value = json.getInt(jsonKey);
            } catch (Exception e) {
            }
        }
        return value;
    }
    
    public static boolean getBooleanInJson(JSONObject json, String jsonKey, boolean def) {
        boolean value = def;
        if (json != null && !TextUtils.isEmpty(jsonKey) && json.has(jsonKey)) {
            try {
                value = json.getBoolean(jsonKey);
            } catch (Exception e) {
            }
        }
        return value;
    }
    
    public static JSONObject getJsonInJson(JSONObject json, String jsonKey) {
        JSONObject value = null;
        if (json != null && !TextUtils.isEmpty(jsonKey) && json.has(jsonKey)) {
            try {
                value = json.getJSONObject(jsonKey);
                
            } catch (Exception e) {
            }
        }
        return value;
    }
    
    public static JSONArray getJSONArrayInJson(JSONObject json, String jsonKey) {
        JSONArray jsonArray = null;
        if (json != null && !TextUtils.isEmpty(jsonKey) && json.has(jsonKey)) {
            try {
                jsonArray = json.getJSONArray(jsonKey);
            } catch (Exception e) {
            }
        }
        return jsonArray;
    }
    
    public static String getStringInJson(JSONObject json, String jsonKey, String def) {
        String value = def;
        if (json != null && !TextUtils.isEmpty(jsonKey) && json.has(jsonKey)) {
            try {
                // getString turns non-string values into text, so a stored number 5 comes back as
                // "5" rather than def.
                value = json.getString(jsonKey);
            } catch (Exception e) {
            }
        }
        return value;
    }
    
}
