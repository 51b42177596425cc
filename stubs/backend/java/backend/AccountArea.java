/*
 * Stand-in for the back office: the officer's account, session, transfers and receipts (see Areas).
 */
package backend;

import com.google.gson.JsonElement;

import java.util.Map;

final class AccountArea {
    static void before(String path, Map<String, String> q) {
    }

    static JsonElement after(String path, Map<String, String> q, JsonElement data) {
        return data;
    }
}
