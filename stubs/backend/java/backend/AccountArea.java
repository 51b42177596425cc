/*
 * Stand-in for the back office: the officer's account, session, transfers and receipts (see Areas).
 */
package backend;

import com.google.gson.JsonElement;

import java.util.Map;

final class AccountArea {
    static void before(String path, Map<String, String> q) {
        if (path.equals("co/user.edit.phone.php")) {
            // the officer's mobile_phone is kept with its country code in front, as the account's is
            q.put("phone_number", q.getOrDefault("country_code", "") + q.getOrDefault("phone_number", ""));
        }
    }

    static JsonElement after(String path, Map<String, String> q, JsonElement data) {
        return data;
    }
}
