/*
 * Wraps Gson and org.json to convert between JSON text and Java objects. It tests a string's first
 * character to decide whether it looks like a JSON object or array. It also packs lists or map
 * values into a URL-encoded JSON array string. getGson lazily creates one shared Gson used by
 * getObj and getJsonString, while getObjList builds its own.
 */
package com.selvovik.co.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    private static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * json字符串 转成 java对象
     */
    public static <T> T getObj(String json, Class<T> cls) {
        return getGson().fromJson(json, cls);
    }

    /**
     * java对象 转成 json对象
     */
    public static <T> String getJsonString(T t) {
        // Serializes by the runtime class, so a subclass's extra fields are included; a null
        // argument throws at t.getClass().
        return getGson().toJson(t, t.getClass());

    }


    public static <T> List<T> getObjList(String jsonData, Class<T> cls) {
        Gson gson = new Gson ();
        // TypeToken.getParameterized builds the List-of-cls type at runtime, so Gson creates real
        // cls elements instead of generic maps.
        return gson.fromJson(jsonData, TypeToken.getParameterized(List.class, cls).getType());
    }

    //判断是否可以JSONObject
    public static boolean IsCanJsonObj(String text) {
        boolean IsCanJsonObj = false;
        // Rejects empty text and the literal null forms in any letter case, then checks only the
        // first character: "{abc" passes, while " {}" with a leading space fails.
        if (!TextUtils.isEmpty(text) && !"null".equalsIgnoreCase(text) && !"(null)".equalsIgnoreCase(text) && !"[null]".equalsIgnoreCase(text) && !"{null}".equalsIgnoreCase(text)) {
            char[] strChar = text.substring(0, 1).toCharArray();
            char firstChar = strChar[0];
            if (firstChar == '{') {
                IsCanJsonObj = true;
            }
        }
        return IsCanJsonObj;
    }

    //判断是否可以转JSONArray
    public static boolean IsCanJsonArr(String text) {
        boolean IsCanJsonArr = false;
        // Uses the same filters as IsCanJsonObj; the result is true only when the first character
        // is '['.
        if (!TextUtils.isEmpty(text) && !"null".equalsIgnoreCase(text) && !"(null)".equalsIgnoreCase(text) && !"[null]".equalsIgnoreCase(text) && !"{null}".equalsIgnoreCase(text)) {
            char[] strChar = text.substring(0, 1).toCharArray();
            char firstChar = strChar[0];
            if (firstChar == '[') {
                IsCanJsonArr = true;
            }
        }
        return IsCanJsonArr;
    }

    /**
     * Example: ["1", "", "2"] keeps "1" and "2" and returns %5B%221%22%2C%222%22%5D; null or empty
     * input returns an empty string.
     */
    public static String stringListToArray(List<String> stringList) {
        if (stringList == null||stringList.isEmpty()){
            return "";
        }
        try {

            JSONArray jsonArray = new JSONArray();
            for (String id : stringList
            ) {
                if (!TextUtils.isEmpty(id)) {
                    jsonArray.put(id);
                }
            }
            Log.i("stringListToArray:", jsonArray.toString());
            return URLEncoder.encode(jsonArray.toString(), "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    public static String hashMapToArray(HashMap<String, String> keyMap) {
        JSONArray jsonArray = new JSONArray();
        // A value with commas adds one element per piece, so "a,b" adds a and b, with pieces not
        // trimmed. A value without commas is added only if non-empty. Element order follows
        // HashMap iteration, which is unspecified.
        for (Map.Entry<String, String> pair : keyMap.entrySet()) {
            if (pair.getValue().contains(",")) {
                String[] spaceString = pair.getValue().split(",");
                for (int i = 0; i < spaceString.length; i++) {
                    jsonArray.put(spaceString[i]);
                }

            } else if (!TextUtils.isEmpty(pair.getValue())) {
                jsonArray.put(pair.getValue());
            }
        }
        Log. i("选择的数据监听: ", jsonArray.toString());

        // This single-argument encode uses the platform default charset, while the other methods
        // here pass UTF-8.
        return URLEncoder.encode(jsonArray.toString());

    }


    /**
     * Null entries are skipped; null or an empty list gives an empty string, as in
     * stringListToArray.
     */
    public static String jsonObjectListToArray(List<JSONObject> jsonObjectList) {
        if (jsonObjectList == null||jsonObjectList.isEmpty()){
            return "";
        }
        try {

            JSONArray jsonArray = new JSONArray();
            for (JSONObject jsonObject : jsonObjectList
            ) {
                if (jsonObject != null) {
                    jsonArray.put(jsonObject);
                }
            }
            Log.i("jsonObjectListToArray:", jsonArray.toString());
            return URLEncoder.encode(jsonArray.toString(), "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }


}
