/*
 * Stand-in for the back office: family survey, MOU, contracts, follow-ups and libraries (see Areas).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MemberArea {
    /** Routes whose date fields are kept in the form the app parses (utils/DateUtil). */
    private static final List<String> DATED = Arrays.asList("co/member.family.members.add.php",
            "co/edit.member.family.member.info.php", "co/member.family.transport.add.php",
            "co/edit.member.family.transport.info.php", "co/add.family.member.education.php",
            "co/edit.family.member.education.php", "co/add.family.member.work.php", "co/edit.family.member.work.php");
    /** MOU edits written to the history: path, collection, id field, history table. */
    private static final String[][] HISTORY = {
            {"member_co/submit.mou.contract.info.php", "mou_contracts", "mou_contract_id", "member_mou_contract"},
            {"member_co/submit.mou.member.php", "mou_members", "mou_member_id", "member_mou_member"},
            {"member_co/delete.mou.member.php", "mou_members", "mou_member_id", "member_mou_member"}};
    /** The record an MOU edit changes, as it was before the edit (null for an add). */
    private static JsonObject sOld;

    static void before(String path, Map<String, String> q) {
        if (DATED.contains(path)) {
            for (String k : new String[]{"birthday", "buy_time", "start_date", "end_date"}) {
                if (q.containsKey(k)) q.put(k, dateTime(q.get(k)));
            }
        }
        for (String[] h : HISTORY) {
            if (!h[0].equals(path)) continue;
            JsonObject old = record(h[1], q.get(h[2]));
            sOld = old == null ? null : old.deepCopy();
        }
        // a contract's MOU, as the seeded contract names it
        if (path.equals("member_co/submit.mou.contract.info.php")) q.put("main_info", "%mous.mou_id");
        if (path.equals("member_co/submit.mou.location.address.php")) {
            StringBuilder text = new StringBuilder();
            for (String k : new String[]{"house_number", "street", "address_group", "id4", "id3", "id2", "id1"}) {
                String v = k.startsWith("id") ? AssetArea.regionName(q.get(k)) : q.getOrDefault(k, "");
                if (k.startsWith("id")) q.put(k + "_text", v);
                if (!v.isEmpty()) text.append(text.length() > 0 ? ", " : "").append(v);
            }
            q.put("full_text", text.toString());
            if (!q.getOrDefault("coord_x", "").isEmpty()) q.put("coord_code", q.getOrDefault("coord_y", "") + "," + q.get("coord_x"));
        }
        if (path.equals("co/loan.follow.up.log.add.php")) {
            // the client whose contract is followed up
            for (JsonElement e : Routes.coll("contracts")) {
                if (!Routes.str(e.getAsJsonObject(), "contract_sn").equals(q.get("contract_sn"))) continue;
                String id = Routes.str(e.getAsJsonObject(), "member_id");
                q.put("member_id", id);
                q.put("display_name", field("clients", id, "display_name"));
                q.put("cid", field("clients", id, "obj_guid"));
                q.put("obj_guid", q.get("cid"));
            }
        }
        if (path.equals("co/user.document.lib.create.php") || path.equals("co/user.document.lib.edit.php")) {
            // a library whose phone is a client's belongs to that client
            String phone = q.getOrDefault("phone_number", "").replaceFirst("^0+", "");
            String country = q.getOrDefault("country_code", "").replace("+", "");
            q.put("member_id", "0");
            for (JsonElement e : Routes.coll("clients")) {
                JsonObject c = e.getAsJsonObject();
                if (!phone.isEmpty() && (phone.equals(Routes.str(c, "phone")) || (country + phone).equals(Routes.str(c, "phone_number")))) {
                    q.put("member_id", Routes.str(c, "uid"));
                    q.put("member_guid", Routes.str(c, "obj_guid"));
                }
            }
        }
    }

    static JsonElement after(String path, Map<String, String> q, JsonElement data) {
        surveyAndContracts(path, q, data);
        switch (path) {
            case "co/get.member.family.summary.data.php":
                for (JsonElement m : data.getAsJsonObject().getAsJsonArray("family_members")) relation(m.getAsJsonObject());
                break;
            case "co/get.family.member.detail.info.php":
                relation(data.getAsJsonObject());
                break;
            case "co/user.document.lib.create.php": {
                // the code as the app sent it, also when it sent none
                JsonObject lib = record("doc_libs", Routes.str(data.getAsJsonObject(), "uid"));
                if (!lib.has("phone_country")) lib.addProperty("phone_country", q.getOrDefault("country_code", ""));
                break;
            }
            case "member_co/get.member.address.all.base.info.list.php":
                return addressGroups(q.getOrDefault("member_id", ""));
            case "member_co/get.mou.list.php":
                for (JsonElement m : data.getAsJsonObject().getAsJsonArray("list")) mouRow(m.getAsJsonObject());
                break;
            case "member_co/get.mou.list.total.php": {
                // over the MOUs the search finds
                JsonArray mous = Routes.filter("mous", q);
                double loans = 0, owed = 0;
                for (JsonElement m : mous) {
                    loans += AssetArea.amount(mouRow(m.getAsJsonObject()), "active_loan_num");
                    owed += AssetArea.amount(m, "limit_outstanding");
                }
                JsonObject total = new JsonObject();
                total.addProperty("total_mou", mous.size());
                total.addProperty("total_loan", (int) loans);
                total.addProperty("total_principal_balance", owed);
                return total;
            }
            case "member_co/get.mou.detail.php": {
                JsonObject d = data.getAsJsonObject();
                if (d.get("info") instanceof JsonObject) contract(d.getAsJsonObject("info"));
                for (JsonElement m : d.getAsJsonArray("member_list")) member(m.getAsJsonObject());
                for (JsonElement a : d.getAsJsonArray("mou_attachment_list")) attachment(a.getAsJsonObject());
                break;
            }
            case "member_co/get.mou.contract.list.php":
                for (JsonElement c : data.getAsJsonObject().getAsJsonArray("list")) contract(c.getAsJsonObject());
                break;
            case "member_co/get.mou.fee.list.php":
                for (JsonElement f : data.getAsJsonArray())
                    f.getAsJsonObject().addProperty("ifc_title", option("mou_fee_form", "upfront_fee_list", Routes.str(f.getAsJsonObject(), "ifc_id")));
                break;
            case "member_co/get.mou.business.list.php":
                for (JsonElement b : data.getAsJsonArray())
                    b.getAsJsonObject().addProperty("profit", AssetArea.amount(b, "income") - AssetArea.amount(b, "expense"));
                break;
            case "member_co/get.mou.location.list.php":
                for (JsonElement l : data.getAsJsonObject().getAsJsonArray("list")) location(l.getAsJsonObject());
                break;
            case "member_co/get.mou.attachment.edit.data.php":
                if (data.getAsJsonObject().get("info") instanceof JsonObject) attachment(data.getAsJsonObject().getAsJsonObject("info"));
                break;
            default:
                for (String[] h : HISTORY) {
                    if (h[0].equals(path)) history(h, q, data);
                }
        }
        return data;
    }

    /** Family survey and contract replies: pictures as records of their own, names and counts from the records. */
    static void surveyAndContracts(String path, Map<String, String> q, JsonElement data) {
        switch (path) {
            case "co/member.family.members.add.php": {
                // the pictures sent with a new member are that member's pictures, one record each
                JsonObject m = record("family_members", Routes.str(data.getAsJsonObject(), "uid"));
                JsonElement images = m.remove("image_list");
                data.getAsJsonObject().remove("image_list");
                if (!(images instanceof JsonArray) || images.getAsJsonArray().size() == 0) break;
                Map<String, String> p = new HashMap<>();
                p.put("family_member_id", Routes.str(m, "uid"));
                p.put("image_list", images.toString());
                String[] r = Routes.routes().get("co/add.family.member.image.php");
                Routes.run(r[1], r[2], r[3], Arrays.copyOfRange(r, 4, r.length), p);
                break;
            }
            case "co/get.member.family.summary.data.php":
                for (JsonElement t : data.getAsJsonObject().getAsJsonArray("family_transport"))
                    named(t.getAsJsonObject(), "transport_type", "transport_type", "transport_name");
                break;
            case "co/get.family.member.detail.info.php":
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("education_list"))
                    named(e.getAsJsonObject(), "degree_type", "education_degree_type", "degree_name");
                break;
            case "co/officer.get.member.credit.request.contract.code.list.php":
                // a contract is disbursed on its start date; its class from its days late, its status its request's
                for (JsonElement e : data.getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    if (!c.has("disbursable_date")) c.add("disbursable_date", c.get("start_date"));
                    c.addProperty("classification", classification(c));
                    c.addProperty("request_status", Routes.str(Backend.db.getAsJsonObject("init").getAsJsonObject("system_define")
                            .getAsJsonObject("request_search").getAsJsonObject("state"), field("requests", Routes.str(c, "request_id"), "state")));
                }
                break;
            case "officer.get.member.detail.info.php": {
                // the client's contracts, as the custom contract list lists them
                int n = 0;
                for (JsonElement c : Routes.coll("contracts")) if (Routes.str(c.getAsJsonObject(), "member_id").equals(q.get("member_id"))) n++;
                if (data.getAsJsonObject().get("member_detail") instanceof JsonObject)
                    data.getAsJsonObject().getAsJsonObject("member_detail").addProperty("contract_valid_num", n);
                break;
            }
            default:
        }
    }

    /** A loan's class by the central bank's rule: its days late against the limits for its term (a year or less, or longer). */
    static String classification(JsonObject c) {
        double late = AssetArea.amount(c, "overdue_days");
        double[] limits = AssetArea.amount(c, "loan_term") <= 12 ? new double[]{14, 30, 60, 90} : new double[]{30, 90, 180, 360};
        int k = 0;
        while (k < limits.length && late > limits[k]) k++;
        return new String[]{"Normal", "Special mention", "Substandard", "Doubtful", "Loss"}[k];
    }

    /** Sets o's name field from the init's list of that kind ({type, name}) for o's code field. */
    static void named(JsonObject o, String code, String kind, String name) {
        for (JsonElement d : Backend.db.getAsJsonObject("init").getAsJsonObject("system_define").getAsJsonArray(kind)) {
            if (Routes.str(d.getAsJsonObject(), "type").equals(Routes.str(o, code))) o.add(name, d.getAsJsonObject().get("name"));
        }
    }

    /** "1990-3-14" or "1990-03-14" as "1990-03-14 00:00:00"; anything else as sent. */
    static String dateTime(String v) {
        if (v == null || !v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return v;
        try {
            return new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.US).format(new SimpleDateFormat("yyyy-M-d", Locale.US).parse(v));
        } catch (ParseException e) {
            return v;
        }
    }

    static JsonObject record(String c, String uid) {
        for (JsonElement e : Routes.coll(c)) {
            if (uid != null && uid.equals(Routes.str(e.getAsJsonObject(), "uid"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Field k of the record of c whose uid is id, "" when there is none. */
    static String field(String c, String id, String k) {
        JsonObject r = record(c, id);
        return r == null ? "" : Routes.str(r, k);
    }

    /** The title of the option whose key is code in a list of the seed's form, "" for none. */
    static String option(String form, String list, String code) {
        for (JsonElement e : Backend.db.getAsJsonObject(form).getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (Routes.str(o, o.has("item_key") ? "item_key" : "uid").equals(code)) return Routes.str(o, o.has("item_title") ? "item_title" : "ifc_title");
        }
        return "";
    }

    /** An MOU contract's labels, its place among the MOU's contracts, its locations and staff, and the loans against its limit. */
    static JsonObject contract(JsonObject c) {
        String uid = Routes.str(c, "uid"), primary = Routes.str(c, "mou_primary_member_id");
        // a contract added later has its MOU's primary member (that of the MOU's contract)
        if (primary.isEmpty()) primary = field("mou_contracts", field("mous", Routes.str(c, "mou_id"), "mou_contract_id"), "mou_primary_member_id");
        c.addProperty("mou_primary_member_id", primary);
        c.addProperty("type_msg", option("mou_contract_form", "type_list", Routes.str(c, "type")));
        c.addProperty("state_msg", option("mou_contract_form", "state_list", Routes.str(c, "state")));
        c.addProperty("branch_code", field("branches", Routes.str(c, "branch_id"), "branch_code"));
        c.addProperty("user_name", field("officers", Routes.str(c, "user_id"), "user_name"));
        int n = 0, cycle = 0, places = 0, staff = 0, loans = 0;
        for (JsonElement e : Routes.coll("mou_contracts")) {
            if (!Routes.str(e.getAsJsonObject(), "mou_id").equals(Routes.str(c, "mou_id"))) continue;
            n++;
            if (Routes.str(e.getAsJsonObject(), "uid").equals(uid)) cycle = n;
        }
        for (JsonElement e : Routes.coll("mou_locations")) {
            if (!Routes.str(e.getAsJsonObject(), "mou_contract_id").equals(uid)) continue;
            places++;
            staff += (int) AssetArea.amount(e, "total_staff");
        }
        // its members' active loans, those in riel at the national bank's rate
        double owed = 0, rate = AssetArea.amount(Backend.db.get("account"), "nbc_rate");
        for (JsonElement m : Routes.coll("mou_members")) {
            if (!Routes.str(m.getAsJsonObject(), "mou_contract_id").equals(uid)) continue;
            for (JsonElement e : Routes.coll("contracts")) {
                JsonObject l = e.getAsJsonObject();
                if (!Routes.str(l, "member_id").equals(Routes.str(m.getAsJsonObject(), "member_id")) || !Routes.str(l, "state").equals("active")) continue;
                loans++;
                owed += AssetArea.amount(l, "outstanding") / (Routes.str(l, "currency").equals("KHR") ? rate : 1);
            }
        }
        c.addProperty("mou_cycle", cycle);
        c.addProperty("total_location", places);
        c.addProperty("total_staff", staff);
        c.addProperty("active_loan_num", loans);
        c.addProperty("limit_outstanding", owed);
        c.addProperty("limit_amount_balance", AssetArea.amount(c, "limit_amount") - owed);
        JsonObject client = new JsonObject();
        client.addProperty("member_id", primary);
        client.addProperty("client_name", field("clients", primary, "display_name"));
        JsonArray clients = new JsonArray();
        clients.add(client);
        c.add("primary_client_list", clients);
        return c;
    }

    /** An index row: the MOU with its contract's labels and figures where it has none, and its primary client. */
    static JsonObject mouRow(JsonObject m) {
        JsonObject c = record("mou_contracts", Routes.str(m, "mou_contract_id"));
        if (c == null) return m;
        c = contract(Routes.resolve(c, null).getAsJsonObject());
        for (String k : c.keySet()) if (!m.has(k)) m.add(k, c.get(k));
        String primary = Routes.str(c, "mou_primary_member_id");
        m.addProperty("primary_member_id", primary);
        m.addProperty("primary_client_name", field("clients", primary, "display_name"));
        m.addProperty("primary_phone_id", field("clients", primary, "phone_number"));
        return m;
    }

    /** An MOU member's type and relation titles, and its client's CID, phone and picture. */
    static void member(JsonObject m) {
        String id = Routes.str(m, "member_id");
        m.addProperty("type_msg", option("mou_member_form", "type_list", Routes.str(m, "type")));
        m.addProperty("relation_name", option("mou_member_form", "guarantee_list", Routes.str(m, "relation_name_code")));
        m.addProperty("obj_guid", field("clients", id, "obj_guid"));
        m.addProperty("phone_id", field("clients", id, "phone_number"));
        m.addProperty("member_icon", field("clients", id, "member_image"));
    }

    /** An MOU location's type, ownership and state titles, its phone with the country code, and its attachments' titles. */
    static void location(JsonObject l) {
        l.addProperty("location_type", option("mou_location_form", "location_type_list", Routes.str(l, "location_type_id")));
        l.addProperty("company_ownership_msg", option("mou_location_form", "ownership_list", Routes.str(l, "company_ownership")));
        l.addProperty("state_msg", option("mou_location_form", "state_list", Routes.str(l, "state")));
        if (!Routes.str(l, "phone_number").isEmpty())
            l.addProperty("company_phone", (option("mou_location_form", "phone_code_list", Routes.str(l, "phone_country")) + " " + Routes.str(l, "phone_number")).trim());
        if (l.get("mou_attachment_list") instanceof JsonArray)
            for (JsonElement a : l.getAsJsonArray("mou_attachment_list")) attachment(a.getAsJsonObject());
    }

    /** An MOU attachment's title, from the title the app picked. */
    static void attachment(JsonObject a) {
        a.addProperty("title", option("mou_attachment_form", "title_list", Routes.str(a, "title_id")));
    }

    /** A family member's relation_name, from the relation definitions the app offers. */
    static void relation(JsonObject m) {
        JsonArray defs = Backend.db.getAsJsonObject("init").getAsJsonObject("user_define").getAsJsonArray("guarantee_relationship");
        for (JsonElement d : defs) {
            if (Routes.str(d.getAsJsonObject(), "item_code").equals(Routes.str(m, "relation_type")))
                m.add("relation_name", d.getAsJsonObject().get("item_name"));
        }
    }

    /** Writes an MOU edit to the history: the fields it changed, with their old and new values. */
    static void history(String[] h, Map<String, String> q, JsonElement data) {
        boolean delete = h[0].contains("delete");
        JsonObject now = delete ? null : record(h[1], data.isJsonObject() ? Routes.str(data.getAsJsonObject(), "uid") : data.getAsString());
        // values as the screens read them (names the records refer to, resolved)
        JsonObject fields = new JsonObject(), from = sOld == null ? new JsonObject() : Routes.resolve(sOld, null).getAsJsonObject(),
                to = now == null ? new JsonObject() : Routes.resolve(now, null).getAsJsonObject();
        String type = delete ? "delete" : sOld == null ? "add" : "edit";
        JsonObject rec = delete ? from : to;
        for (String k : rec.keySet()) {
            String old = Routes.str(from, k), neu = Routes.str(to, k);
            // the fields the request set (all of a deleted record), not ids, times or JSON parts
            if (k.equals("uid") || k.endsWith("_time") || k.equals(h[2]) || k.equals("mou_id") || k.equals("mou_contract_id")
                    || (!delete && !q.containsKey(k)) || old.equals(neu) || !rec.get(k).isJsonPrimitive()) continue;
            JsonObject f = new JsonObject();
            f.addProperty("type", type);
            f.addProperty("title", (k.substring(0, 1).toUpperCase() + k.substring(1)).replaceFirst("(_name_code|_id)$", "").replace('_', ' '));
            f.addProperty("old_value", old);
            f.addProperty("new_value", neu);
            f.addProperty("old_value_title", valueName(h[1], k, old));
            f.addProperty("new_value_title", valueName(h[1], k, neu));
            fields.add(k, f);
        }
        sOld = null;
        if (fields.size() == 0) return;
        JsonObject e = new JsonObject();
        e.addProperty("uid", String.valueOf(++Backend.seq));
        e.addProperty("mou_contract_id", Routes.str(rec, "mou_contract_id"));
        e.addProperty("ref_table", h[3]);
        e.addProperty("operate_type", type);
        e.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        e.addProperty("create_user_name", Routes.str(Routes.officer(), "user_name"));
        e.add("field_data", fields);
        Routes.coll("mou_history").add(e);
    }

    /** The name a history value stands for in collection c: the client, branch, officer or form option; else the value. */
    static String valueName(String c, String k, String v) {
        switch (k) {
            case "member_id": return field("clients", v, "display_name");
            case "branch_id": return field("branches", v, "branch_code");
            case "user_id": return field("officers", v, "user_name");
            case "relation_name_code": return option("mou_member_form", "guarantee_list", v);
            case "type": return option(c.equals("mou_members") ? "mou_member_form" : "mou_contract_form", "type_list", v);
            case "state": return c.equals("mou_contracts") ? option("mou_contract_form", "state_list", v) : v;
            default: return v;
        }
    }

    /** A member's places, one group a kind of stored address: residence, then assets with a position. */
    static JsonArray addressGroups(String memberId) {
        JsonArray groups = new JsonArray(), residence = new JsonArray(), assets = new JsonArray();
        for (JsonElement e : Routes.coll("residences")) {
            JsonObject r = e.getAsJsonObject();
            String x = Routes.str(r, r.has("coord_x") ? "coord_x" : "cord_x"), y = Routes.str(r, r.has("coord_y") ? "coord_y" : "cord_y");
            if (memberId.equals(Routes.str(r, "member_id"))) residence.add(place(memberId, Routes.str(r, "full_text"), x, y));
        }
        for (JsonElement e : Routes.coll("assets")) {
            JsonObject a = e.getAsJsonObject();
            if (memberId.equals(Routes.str(a, "member_id")) && !Routes.str(a, "coord_x").isEmpty())
                assets.add(place(memberId, Routes.str(a, "asset_name") + ", " + Routes.str(a, "address_detail"), Routes.str(a, "coord_x"), Routes.str(a, "coord_y")));
        }
        String[] titles = {"Residence", "Assets"};
        JsonArray[] lists = {residence, assets};
        for (int i = 0; i < titles.length; i++) {
            if (lists[i].size() == 0) continue;
            JsonObject g = new JsonObject();
            g.addProperty("title", titles[i]);
            g.add("list", lists[i]);
            groups.add(g);
        }
        return groups;
    }

    static JsonObject place(String memberId, String title, String x, String y) {
        JsonObject p = new JsonObject();
        p.addProperty("member_id", memberId);
        p.addProperty("show_title", title);
        p.addProperty("coord_code", y + "," + x);
        p.addProperty("coord_x", x);
        p.addProperty("coord_y", y);
        return p;
    }
}
