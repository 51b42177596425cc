/*
 * Stand-in for the back office: assets, personal files, incomes and residence (see Areas).
 */
package backend;

import com.google.gson.JsonElement;

import java.util.Map;

final class AssetArea {
    static void before(String path, Map<String, String> q) {
    }

    static JsonElement after(String path, Map<String, String> q, JsonElement data) {
        return data;
    }
}
