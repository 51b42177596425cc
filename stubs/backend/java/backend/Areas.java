/*
 * Stand-in for the back office: what each area's endpoints check before the table's step and
 * compute after it (titles, totals, balances, links), one class an area.
 */
package backend;

import com.google.gson.JsonElement;

import java.util.Map;

final class Areas {
    /** Checks and normalises the request before the table's step; a refusal throws Routes.Fail. */
    static void before(String path, Map<String, String> q) {
        // phone country codes are kept as digits ("855"), however a screen shows them
        for (String k : new String[]{"country_code", "phone_country"}) {
            if (q.containsKey(k)) q.put(k, q.get(k).trim().replaceFirst("^\\+", ""));
        }
        AccountArea.before(path, q);
        ClientArea.before(path, q);
        AssetArea.before(path, q);
        MemberArea.before(path, q);
        TaskArea.before(path, q);
    }

    /** The reply the app reads, computed from the records after the table's step. */
    static JsonElement after(String path, Map<String, String> q, JsonElement data) {
        data = AccountArea.after(path, q, data);
        data = ClientArea.after(path, q, data);
        data = AssetArea.after(path, q, data);
        data = MemberArea.after(path, q, data);
        return TaskArea.after(path, q, data);
    }
}
