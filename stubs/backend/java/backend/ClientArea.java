/*
 * Stand-in for the back office: clients, sign-up, credit requests and guarantees (see Areas).
 */
package backend;

import com.google.gson.JsonElement;

import java.util.Map;

final class ClientArea {
    static void before(String path, Map<String, String> q) {
    }

    static JsonElement after(String path, Map<String, String> q, JsonElement data) {
        return data;
    }
}
