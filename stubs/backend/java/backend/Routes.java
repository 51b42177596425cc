/*
 * Stand-in for the back office: what each endpoint does with the in-memory data (see Backend).
 * Replies use the envelope HttpUtils reads: STS, CODE, MSG, DATA; 1004 means a lost login.
 */
package backend;

import com.google.gson.*;

import java.text.SimpleDateFormat;
import java.util.*;

final class Routes {
    /** Request fields that say who asks or how to page, never record fields. */
    static final Set<String> SYS = new HashSet<>(Arrays.asList("token", "officer_id", "lang", "client_type",
            "page_number", "page_num", "page_size", "pageNumber", "pageSize", "page", "search_text", "app_name"));
    static Map<String, String[]> routes;

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static JsonObject answer(String path, Map<String, String> q) {
        JsonObject o = new JsonObject();
        try {
            String[] r = routes().get(path);
            if (r == null) throw new Fail(404, "Unknown endpoint " + path);
            JsonObject cs = Backend.db.getAsJsonObject("init").getAsJsonObject("system_define")
                    .getAsJsonObject("credit_officer_app_closed_state");
            if (!r[1].equals("obj!") && cs != null && "1".equals(str(cs, "is_closed"))) throw new Fail(90000, str(cs, "remark"));
            String kind = r[1].replace("!", "");
            if (!kind.equals("login") && !authorized(q, r[1].endsWith("!")))
                throw new Fail(1004, "Token is invalid, please log in again");
            Areas.before(path, q);
            JsonElement data = Areas.after(path, q, run(kind, r.length > 2 ? r[2] : "-", r.length > 3 ? r[3] : "-",
                    Arrays.copyOfRange(r, Math.min(4, r.length), r.length), q));
            o.addProperty("STS", true);
            o.addProperty("CODE", 200);
            o.addProperty("MSG", "success");
            o.add("DATA", data);
        } catch (Fail f) {
            o.addProperty("STS", false);
            o.addProperty("CODE", f.code);
            o.addProperty("MSG", f.getMessage());
            o.add("DATA", JsonNull.INSTANCE);
        }
        return o;
    }

    static Map<String, String[]> routes() {
        if (routes == null) {
            routes = new HashMap<>();
            for (String line : Table.TABLE) {
                String[] f = line.trim().split("\\s+");
                routes.put(f[0], f);
            }
        }
        return routes;
    }

    static JsonObject officer() {
        return Backend.db.getAsJsonObject("officer");
    }

    static boolean authorized(Map<String, String> q, boolean open) {
        String t = q.get("token");
        if (t != null && !t.isEmpty()) return Backend.TOKENS.contains(t);
        return open || (!Backend.TOKENS.isEmpty() && officer().get("uid").getAsString().equals(q.get("officer_id")));
    }

    static JsonElement run(String kind, String c, String id, String[] opt, Map<String, String> q) {
        String wrap = null;
        Map<String, String> ren = new LinkedHashMap<>();
        List<String> alias = new ArrayList<>();
        for (String o : opt) {
            if (o.startsWith(">")) wrap = o.substring(1);
            else if (o.startsWith("^")) alias.add(o.substring(1));
            else if (o.startsWith("+")) q.put(o.substring(1, o.indexOf('=')), o.startsWith(":", o.indexOf('=') + 1)
                    ? o.substring(o.indexOf('=') + 2) : q.getOrDefault(o.substring(o.indexOf('=') + 1), ""));
            else ren.put(o.substring(0, o.indexOf('=')), o.substring(o.indexOf('=') + 1));
        }
        ren.forEach((k, v) -> { if (v.startsWith("*") && v.substring(1).equals(q.get(k))) q.remove(k); });
        JsonObject key = new JsonObject();
        key.addProperty("uid", q.getOrDefault(id, ""));
        JsonElement out;
        switch (kind) {
            case "login":
                out = login(q);
                break;
            case "ok":
                out = JsonNull.INSTANCE;
                break;
            case "obj":
                for (Map.Entry<String, String> p : q.entrySet()) if (!key.has(p.getKey())) key.addProperty(p.getKey(), p.getValue());
                out = resolve(Backend.db.get(c), key);
                // a business research's relatives: those named in its relative_id own the business
                if (out.isJsonObject() && out.getAsJsonObject().get("last_research_info") instanceof JsonObject
                        && out.getAsJsonObject().get("relative_list") instanceof JsonArray) {
                    List<String> owners = Arrays.asList(str(out.getAsJsonObject().getAsJsonObject("last_research_info"), "relative_id").split(","));
                    for (JsonElement r : out.getAsJsonObject().getAsJsonArray("relative_list"))
                        r.getAsJsonObject().addProperty("is_business_owner", owners.contains(str(r.getAsJsonObject(), "uid")) ? 1 : 0);
                }
                break;
            case "check":
                key = new JsonObject();
                key.addProperty(wrap, officer().get("password").getAsString().equals(q.get(id)) ? 1 : 0);
                out = key;
                wrap = null;
                break;
            case "count":
                out = new JsonPrimitive(filter(c, q).size());
                break;
            case "set": {
                JsonObject rec = Backend.db.getAsJsonObject(c);
                put(rec, q, ren);
                out = resolve(rec, null);
                out.getAsJsonObject().remove("password");
                out.getAsJsonObject().remove("trading_password");
                break;
            }
            case "pwd": {
                if (!officer().get("password").getAsString().equals(q.get(id)))
                    throw new Fail(1002, "Password is wrong");
                put(officer(), q, ren);
                out = resolve(officer(), null);
                out.getAsJsonObject().remove("password");
                out.getAsJsonObject().remove("trading_password");
                break;
            }
            case "pay": {
                JsonElement tp = officer().get("trading_password");
                if (tp == null || !tp.getAsString().equals(q.get("trading_password")))
                    throw new Fail(1003, "Trading password is wrong");
                q.remove("trading_password");
                JsonObject rec = save(c, id, q, ren);
                for (String a : alias) rec.add(a, rec.get("uid"));
                out = resolve(rec, null);
                break;
            }
            case "list":
                out = filter(c, q);
                break;
            case "group": {
                JsonObject g = new JsonObject();
                JsonArray all = filter(c, q);
                for (Map.Entry<String, String> e : ren.entrySet()) {
                    JsonArray part = new JsonArray();
                    for (JsonElement x : all) if (e.getValue().equals(str(x.getAsJsonObject(), id))) part.add(x);
                    g.add(e.getKey(), part);
                }
                out = g;
                break;
            }
            case "first": {
                JsonArray a = filter(c, q);
                if (a.size() == 0) throw new Fail(404, "Not found");
                out = a.get(0);
                break;
            }
            case "bytype": {
                // a page of c's matching records, split over the catalog id by the field named in ren
                JsonObject p = page(filter(c, q), q, "x"), l = new JsonObject();
                JsonArray groups = new JsonArray();
                for (Map.Entry<String, String> e : ren.entrySet())
                    for (JsonElement t : coll(id)) {
                        JsonObject g = resolve(t, null).getAsJsonObject();
                        JsonArray part = new JsonArray();
                        for (JsonElement x : p.getAsJsonArray("x"))
                            if (str(g, e.getValue()).equals(str(x.getAsJsonObject(), e.getValue()))) part.add(x);
                        g.add(e.getKey(), part);
                        groups.add(g);
                    }
                for (String k : new String[]{"total", "pageTotal", "pageNumber", "pageSize"}) l.add(k, p.get(k));
                p = new JsonObject();
                p.add("list", l);
                p.add(wrap, groups);
                out = p;
                wrap = null;
                break;
            }
            case "page":
                out = page(filter(c, q), q, wrap);
                if (!ren.isEmpty()) put(out.getAsJsonObject(), q, ren);
                wrap = null;
                break;
            case "get":
                out = resolve(find(c, id, q), null);
                break;
            case "save": {
                if (c.equals("follow_up")) situations(q);
                JsonObject rec = save(c, id, q, ren);
                for (String a : alias) rec.add(a, rec.get("uid"));
                out = resolve(rec, null);
                break;
            }
            case "saveid":
                out = save(c, id, q, ren).get("uid");
                break;
            case "each": {
                String list = q.getOrDefault(id, "[]");
                if (list.startsWith("%")) list = java.net.URLDecoder.decode(list, java.nio.charset.StandardCharsets.UTF_8);
                JsonArray saved = new JsonArray();
                for (JsonElement it : JsonParser.parseString(list).getAsJsonArray()) {
                    Map<String, String> one = new LinkedHashMap<>(q);
                    one.remove(id);
                    for (String k : it.getAsJsonObject().keySet()) one.putIfAbsent(k, str(it.getAsJsonObject(), k));
                    for (Map.Entry<String, String> r : ren.entrySet()) one.put(r.getKey(), one.get(r.getValue()));
                    JsonObject rec = save(c, "-", one, Collections.emptyMap());
                    for (String x : alias) rec.add(x, rec.get("uid"));
                    saved.add(resolve(rec, null));
                }
                out = saved;
                break;
            }
            case "codes": {
                // custom code form: each code of the first option's collection with the value the
                // record holds under the second option's field, and who saved those values when
                JsonObject rec = find(c, id, q);
                Iterator<Map.Entry<String, String>> it = ren.entrySet().iterator();
                Map.Entry<String, String> codes = it.next(), info = it.next();
                JsonElement saved = rec.get(info.getValue());
                JsonArray list = new JsonArray();
                for (JsonElement d : coll(codes.getValue())) {
                    JsonObject code = d.getAsJsonObject().deepCopy();
                    if (saved != null && saved.isJsonArray()) for (JsonElement v : saved.getAsJsonArray())
                        if (str(code, "contract_code_id").equals(str(v.getAsJsonObject(), "contract_code_id")))
                            code.add("input_value", v.getAsJsonObject().get("value"));
                    list.add(code);
                }
                JsonObject form = new JsonObject(), who = null;
                form.add(codes.getKey(), list);
                if (saved != null && saved.isJsonArray()) {
                    who = new JsonObject();
                    who.add("operator_name", resolve(rec.get(info.getValue() + "_operator"), rec));
                    who.add("update_time", rec.get("update_time"));
                }
                form.add(info.getKey(), who);
                out = form;
                break;
            }
            case "del":
                del(c, q.get(id));
                out = JsonNull.INSTANCE;
                break;
            default:
                throw new Fail(500, "Bad route kind " + kind);
        }
        if (wrap != null) {
            JsonObject w = new JsonObject();
            w.add(wrap, out);
            out = w;
        }
        return out;
    }

    /** Cloud video upload (its own reply shape): the signature must be the one video_sign handed out. */
    static JsonObject videoUpload(Map<String, String> q) {
        JsonObject o = new JsonObject();
        boolean ok = str(Backend.db.getAsJsonObject("video_sign"), "sign").equals(q.get("signature"));
        o.addProperty("code", ok ? 0 : 1001);
        o.addProperty("message", ok ? "ok" : "Signature is invalid");
        if (!ok) return o;
        Map<String, String> ren = new LinkedHashMap<>();
        ren.put("video_url", "video");
        ren.put("cover_url", "cover");
        JsonObject rec = save("cloud_videos", "-", q, ren), d = new JsonObject();
        d.add("video_id", rec.get("uid"));
        d.add("video_url", rec.get("video_url"));
        d.add("cover_url", rec.get("cover_url"));
        o.add("data", d);
        return o;
    }

    /** A follow-up's chosen situation ids (x_situation_id) as the titled lists its detail shows; no images as []. */
    static void situations(Map<String, String> q) {
        JsonObject opt = JsonParser.parseString(str(Backend.db.getAsJsonObject("init").getAsJsonObject("system_define"),
                "loan_follow_up_category_option")).getAsJsonObject(), sel = new JsonObject();
        for (String k : new String[]{"family_situation", "debt_situation", "collateral_situation", "income_situation"}) {
            JsonArray a = new JsonArray();
            List<String> ids = Arrays.asList(q.getOrDefault(k + "_id", "").split(","));
            for (JsonElement o : opt.has(k) ? opt.getAsJsonArray(k) : new JsonArray()) {
                if (!ids.contains(str(o.getAsJsonObject(), "uid"))) continue;
                JsonObject it = new JsonObject();
                it.add("category_id", o.getAsJsonObject().get("uid"));
                it.add("title", o.getAsJsonObject().get("title"));
                a.add(it);
            }
            sel.add(k, a);
        }
        q.put("selected_item", sel.toString());
        if (q.getOrDefault("image_list", "").isEmpty()) q.put("image_list", "[]");
    }

    static JsonElement login(Map<String, String> q) {
        JsonObject o = officer();
        String pwd = q.getOrDefault("password", ""), gesture = q.getOrDefault("gesture_password", ""),
                finger = q.getOrDefault("fingerprint_password", "");
        boolean ok;
        if (!pwd.isEmpty()) ok = o.get("user_code").getAsString().equalsIgnoreCase(q.getOrDefault("user_code", ""))
                && o.get("password").getAsString().equals(pwd);
        else if (!gesture.isEmpty()) ok = gesture.equals(str(o, "gesture_password"));
        else ok = !finger.isEmpty() && finger.equals(str(o, "fingerprint_password"));
        if (!ok) throw new Fail(1001, "Account or password is wrong");
        String token = UUID.randomUUID().toString().replace("-", "");
        Backend.TOKENS.add(token);
        JsonObject info = o.deepCopy();
        info.remove("password");
        info.remove("trading_password");
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.add("user_info", info);
        return d;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray coll(String c) {
        JsonElement e = Backend.db.get(c);
        if (e == null) Backend.db.add(c, e = new JsonArray());
        return e.getAsJsonArray();
    }

    /** Records of c whose fields match every non-empty request field they have; search_text matches any value. */
    static JsonArray filter(String c, Map<String, String> q) {
        JsonArray out = new JsonArray();
        String text = q.getOrDefault("search_text", "").toLowerCase();
        for (JsonElement e : coll(c)) {
            JsonObject r = e.getAsJsonObject();
            boolean keep = text.isEmpty() || r.toString().toLowerCase().contains(text);
            for (Map.Entry<String, String> p : q.entrySet()) {
                if (!keep) break;
                JsonElement v = r.has(p.getKey()) || !p.getKey().equals("lib_id") ? r.get(p.getKey()) : new JsonPrimitive("0"); // one in no library is in none
                if (SYS.contains(p.getKey()) || p.getValue().isEmpty() || v == null || !v.isJsonPrimitive()) continue;
                keep = v.getAsString().equals(p.getValue());
            }
            if (keep) out.add(resolve(r, r));
        }
        return out;
    }

    static JsonObject page(JsonArray all, Map<String, String> q, String key) {
        int n = num(q, 1, "page_number", "page_num", "pageNumber", "page");
        int size = num(q, 20, "page_size", "pageSize");
        JsonArray part = new JsonArray();
        for (int i = (n - 1) * size; i < Math.min(all.size(), n * size); i++) part.add(all.get(i));
        int pages = Math.max(1, (all.size() + size - 1) / size);
        JsonObject o = new JsonObject();
        o.add(key == null ? "list" : key, part);
        for (String k : new String[]{"total", "total_num", "total_count"}) o.addProperty(k, all.size());
        for (String k : new String[]{"pageTotal", "total_pages", "page_total"}) o.addProperty(k, pages);
        for (String k : new String[]{"pageNumber", "current_page", "page_number"}) o.addProperty(k, n);
        for (String k : new String[]{"pageSize", "page_size"}) o.addProperty(k, size);
        return o;
    }

    static int num(Map<String, String> q, int def, String... keys) {
        for (String k : keys) {
            try {
                if (q.containsKey(k)) return Math.max(1, Integer.parseInt(q.get(k)));
            } catch (NumberFormatException ignored) {
            }
        }
        return def;
    }

    static JsonObject find(String c, String id, Map<String, String> q) {
        String v = q.get(id);
        for (JsonElement e : coll(c))
            if (v != null && v.equals(str(e.getAsJsonObject(), "uid"))) return e.getAsJsonObject();
        throw new Fail(404, "No record " + id + "=" + v);
    }

    /** Stores the request's fields in the record named by q[id], or in a new record. */
    static JsonObject save(String c, String id, Map<String, String> q, Map<String, String> ren) {
        JsonObject rec = null;
        String v = q.get(id);
        if (v != null && !v.isEmpty() && !v.equals("0"))
            for (JsonElement e : coll(c)) if (v.equals(str(e.getAsJsonObject(), "uid"))) rec = e.getAsJsonObject();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("uid", String.valueOf(++Backend.seq));
            rec.addProperty("create_time", now);
            coll(c).add(rec);
        }
        q.putIfAbsent("uid", str(rec, "uid")); // lets a route store the record's own uid (field=uid)
        // each stored picture gets a uid; an edit sends only the pictures it adds and the uids of
        // those it removes (delete_image_ids, "12,34"), and keeps the others
        String gone = q.remove("delete_image_ids");
        JsonElement old = rec.get("image_list");
        put(rec, q, ren);
        if (rec.get("image_list") instanceof JsonArray) {
            JsonArray list = gone != null && old instanceof JsonArray && old != rec.get("image_list") ? old.getAsJsonArray() : new JsonArray();
            list.addAll(rec.getAsJsonArray("image_list"));
            List<String> del = Arrays.asList(String.valueOf(gone).split(","));
            for (JsonElement p : list) if (p.isJsonObject() && !p.getAsJsonObject().has("uid")) p.getAsJsonObject().addProperty("uid", String.valueOf(++Backend.seq));
            for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).isJsonObject() && del.contains(str(list.get(i).getAsJsonObject(), "uid"))) list.remove(i);
            rec.add("image_list", list);
        }
        rec.addProperty("update_time", now);
        return rec;
    }

    /** Copies request fields into rec (only the renamed ones when ren is given); JSON text is kept as JSON. */
    static void put(JsonObject rec, Map<String, String> q, Map<String, String> ren) {
        Map<String, String> m = new LinkedHashMap<>();
        if (ren.isEmpty()) {
            for (String k : q.keySet()) if (!SYS.contains(k) && !k.equals("uid")) m.put(k, k);
        } else m.putAll(ren);
        for (Map.Entry<String, String> e : m.entrySet()) {
            String v = e.getValue().startsWith(":") ? e.getValue().substring(1) : q.get(e.getValue().replaceFirst("^'", ""));
            if (e.getValue().startsWith(":~")) v = new SimpleDateFormat(v.substring(1), Locale.US).format(new Date());
            if (v == null) continue;
            if (v.isEmpty() && !e.getValue().startsWith(":")) {
                // sent empty: what the record holds is cleared (a list to no items, a number to none,
                // a text to ""); a field it doesn't hold stays unset
                JsonElement old = rec.get(e.getKey());
                if (old == null || old.isJsonNull()) continue;
                if (old.isJsonArray()) {
                    rec.add(e.getKey(), new JsonArray());
                    continue;
                }
                if (!old.isJsonPrimitive() || old.getAsString().matches("-?[\\d.,]+")) {
                    rec.remove(e.getKey());
                    continue;
                }
            }
            // JSON text the app URL-encodes itself before sending
            if (v.startsWith("%5B") || v.startsWith("%7B")) v = java.net.URLDecoder.decode(v, java.nio.charset.StandardCharsets.UTF_8);
            JsonElement j = null;
            if (!e.getValue().startsWith("'") && (v.startsWith("[") || v.startsWith("{"))) {
                try {
                    j = JsonParser.parseString(v);
                } catch (JsonParseException ignored) {
                }
            }
            rec.add(e.getKey(), j != null ? j : new JsonPrimitive(v));
        }
    }

    static void del(String c, String ids) {
        Set<String> set = new HashSet<>(Arrays.asList(String.valueOf(ids).split("[\\s,\\[\\]\"]+")));
        JsonArray a = coll(c);
        int before = a.size();
        for (int i = a.size() - 1; i >= 0; i--) if (set.contains(str(a.get(i).getAsJsonObject(), "uid"))) a.remove(i);
        if (a.size() == before) throw new Fail(404, "No record " + ids);
    }

    /** A copy where "@c.key" becomes the records of c whose key is this record's uid, "@c" all of c, "#…" their count. */
    static JsonElement resolve(JsonElement e, JsonObject top) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject top2 = top == null && e.getAsJsonObject().has("uid") ? e.getAsJsonObject() : top;
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = resolve(m.getValue(), top2);
                // "*" spreads the fields of the object it names into this one
                if (m.getKey().equals("*") && v.isJsonObject()) v.getAsJsonObject().entrySet().forEach(f -> o.add(f.getKey(), f.getValue()));
                else o.add(m.getKey(), v);
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x, top));
            return a;
        }
        String s = e.getAsJsonPrimitive().isString() ? e.getAsString() : "";
        // "$c.field": that field of the object c
        if (s.matches("\\$[a-z_]+(\\.[a-z_]+)?")) {
            String[] f = s.substring(1).split("\\.");
            return resolve(f.length > 1 ? Backend.db.getAsJsonObject(f[0]).get(f[1]) : Backend.db.get(f[0]), top);
        }
        // "%c.key.field": that field of the record of c whose uid is this record's key
        if (s.matches("%[a-z_]+(\\.[a-z_0-9]+){0,2}")) {
            String[] f = s.substring(1).split("\\.");
            for (JsonElement x : coll(f[0]))
                if (top != null && str(top, f.length > 1 ? f[1] : "uid").equals(str(x.getAsJsonObject(), "uid")))
                    return f.length > 2 ? x.getAsJsonObject().get(f[2]) : resolve(x, x.getAsJsonObject());
            return JsonNull.INSTANCE;
        }
        if (!s.matches("[@#!][a-z_]+(\\.[a-z_]+){0,2}(=\\w*)?")) return e;
        // "@c.key=v": the records of c whose key is v ("" also when they lack it)
        String v = s.contains("=") ? s.substring(s.indexOf('=') + 1) : null;
        String[] f = s.substring(1).replaceAll("=.*", "").split("\\.");
        JsonArray a = new JsonArray();
        for (JsonElement x : coll(f[0])) {
            if (f.length == 1 || (v != null ? v.equals(str(x.getAsJsonObject(), f[1]))
                    : top != null && str(top, "uid").equals(str(x.getAsJsonObject(), f[1]))))
                a.add(resolve(x, x.getAsJsonObject()));
        }
        // "@c.key.field": that field of the last of those records, 0 when there is none
        if (f.length > 2) return a.size() == 0 ? new JsonPrimitive(0) : a.get(a.size() - 1).getAsJsonObject().get(f[2]);
        // "!c.key": the last of those records, null when there is none
        if (s.startsWith("!")) return a.size() == 0 ? JsonNull.INSTANCE : a.get(a.size() - 1);
        return s.startsWith("#") ? new JsonPrimitive(a.size()) : a;
    }
}
