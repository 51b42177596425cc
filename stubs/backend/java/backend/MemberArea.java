/*
 * Stand-in for the back office: family survey, MOU, contracts, follow-ups and libraries (see Areas).
 */
package backend;

import com.google.gson.JsonElement;

import java.util.Map;

final class MemberArea {
    static void before(String path, Map<String, String> q) {
    }

    static JsonElement after(String path, Map<String, String> q, JsonElement data) {
        return data;
    }
}
