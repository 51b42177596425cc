/*
 * Small lookups for display text: one picks the current language's entry from a JSON object of
 * translations, the other maps a numeric account handler type to a fixed English label.
 */
package com.selvovik.co.utils;

import android.content.Context;

import com.selvovik.co.common.GlobalModel;

import cz.msebera.android.httpclient.util.TextUtils;

import org.json.JSONObject;

public class InitUtil {
    public static String TAG = "InitUtil";

    /**
     * @param itemNameJson kh，en
     */
    public static String jsonLanguage(Context context, String itemNameJson) {
        // LanguageUnit sets this to kh, zh_cn or en when it applies the locale. Example: with en
        // and input {"kh":"x","en":"Cash"} the result is Cash.
        String currentLanguage = GlobalModel.LANGMODEL;
        String name = "";
        // Empty or null input returns an empty string, and so does a language code outside the
        // three cases.
        if (!TextUtils.isEmpty(itemNameJson) && itemNameJson != null) {
            try {
                final JSONObject obj = new JSONObject(itemNameJson);
                switch (currentLanguage) {
                    case "kh":
                        name = (String) obj.get(currentLanguage);
                        break;
                    case "zh_cn":
                        name = (String) obj.get(currentLanguage);
                        break;
                    case "en":
                        name = (String) obj.get(currentLanguage);
                        break;
                }

            } catch (Exception e) {
                // A missing key, a non-string value or malformed JSON all end here and give null,
                // unlike the empty string for empty input.
                return null;
            }
        }
        return name;
    }

    /**
     * Unlisted codes, such as 20, map to Unknown.
     */
    public static String getAccountHandlerTypeName(Context context, int handlerType) {
        switch (handlerType) {
            case 0:
                //现金
                return "Cash";
            case 10:
                //银行账号
                return "Bank";
            case 21:
                //狮银
                return "Asiaweiluy";
            case 30:
                //存折
                return "Passbook";
            default:
                return "Unknown";
        }
    }


}
