/*
 * Stand-in for the back office: the officer's tasks (see Areas).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TaskArea {
    /** The visit results the app offers (result_state) and their labels. */
    private static final Map<String, String> VISIT_RESULTS = Map.of("0", "Pending", "-10", "Fail", "100", "Success");

    static void before(String path, Map<String, String> q) {
        switch (path) {
            case "co/co.add.loan.request.register.php":
            case "co/co.edit.loan.request.register.info.php":
            case "co/co.edit.loan.request.register.image.php":
            case "co/co.edit.loan.request.register.business.php":
                register(q);
                break;
            case "co/client.promotion.add.new.php":
            case "co/client.promotion.edit.info.php":
                promotion(q);
                break;
            case "cbc_pms/post.visit.record.php":
                visit(q);
                break;
            case "co/submit.overdue.contract.dun.info.php":
                log(q, "overdue_log_form", "paid_date");
                q.put("dun_response", q.getOrDefault("remark", ""));
                break;
            case "co/submit.falling.due.trace.log.php":
                log(q, "falling_due_log_form", "promise_paid_date");
                q.put("image_list", paths(q.get("image_list")).toString());
                break;
            case "co/submit.write.off.contract.trace.log.php":
            case "co/submit.write.off.old.trace.log.php":
                q.put("user_name", Routes.str(Routes.officer(), "user_name"));
                withTime(q, "promise_paid_date");
                break;
            case "schedule_task/add.vehicle.tracking.log.php":
                vehicleLog(q, "vehicle_log_form", "field_name", "field_label", "join_user_id");
                break;
            case "trace_log/submit.audit.spot.check.log.by.list.php":
                vehicleLog(q, "audit_form", "item_key", "item_title", "join_user_id_list");
                break;
            default:
        }
    }

    static JsonElement after(String path, Map<String, String> q, JsonElement data) {
        switch (path) {
            case "co/get.check.overdue.list.php":
                return page("overdue", q);
            case "co/get.check.falling.due.list.php":
                return page("falling_due", q);
            case "co/get.check.write.off.list.php":
                return page("write_off", q);
            case "co/get.check.write.off.old.list.php":
                return page("old_write_off", q);
            case "co/get.check.falling.due.trace.log.detail.php":
                data.getAsJsonObject().add("relative_list", relatives(q.getOrDefault("member_id", "")));
                return data;
            case "cbc_pms/get.cbc.enquiry.member.list.daily.php":
                return portfolio(q, data.getAsJsonArray());
            case "trace_log/submit.audit.spot.check.log.by.list.php":
                return audited(data.getAsJsonArray());
            case "trace_log/get.advance.tracking.report.attachment.list.php":
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("attachment_final_list"))
                    e.getAsJsonObject().add("images_list", e.getAsJsonObject().get("image_list"));
                return data;
            default:
                return data;
        }
    }

    /**
     * A registration: the amount as a number ("1,500.00" is 1500.00), the address text from the
     * ids, added pictures and occupations (each given a uid) joined to the stored ones, and those
     * named in del_image / del_business removed.
     */
    static void register(Map<String, String> q) {
        JsonObject rec = record("registers", q.get("request_id"));
        for (String[] k : new String[][]{{"image_list", "add_image", "del_image"}, {"business_list", "add_business", "del_business"}}) {
            String add = q.containsKey(k[1]) ? q.remove(k[1]) : q.get(k[0]);
            String del = q.remove(k[2]);
            if (add == null && del == null) continue;
            JsonArray list = rec != null && rec.get(k[0]) instanceof JsonArray ? rec.getAsJsonArray(k[0]).deepCopy() : new JsonArray();
            List<String> gone = Arrays.asList(String.valueOf(del).split(","));
            for (int i = list.size() - 1; i >= 0; i--)
                if (gone.contains(Routes.str(list.get(i).getAsJsonObject(), "uid"))) list.remove(i);
            for (JsonElement e : array(add)) {
                e.getAsJsonObject().addProperty("uid", String.valueOf(++Backend.seq));
                list.add(e);
            }
            q.put(k[0], list.toString());
        }
        String amount = q.getOrDefault("loan_amount", "");
        if (!amount.isEmpty()) {
            try {
                q.put("loan_amount", new BigDecimal(amount.replace(",", "").trim()).toPlainString());
            } catch (NumberFormatException e) {
                throw new Routes.Fail(400, "Loan amount is not a number: " + amount);
            }
        }
        address(q);
    }

    /** A promotion: its address text; a new one starts an empty log, each edit adds its detail and pictures to it. */
    static void promotion(Map<String, String> q) {
        address(q);
        JsonObject rec = record("promotions", q.get("uid"));
        JsonArray log = rec != null && rec.get("detail_list") instanceof JsonArray ? rec.getAsJsonArray("detail_list").deepCopy() : new JsonArray();
        if (rec != null) {
            JsonObject entry = new JsonObject();
            entry.addProperty("idx", String.valueOf(log.size() + 1));
            entry.addProperty("promote_detail", q.getOrDefault("promote_detail", ""));
            entry.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            entry.add("user_name", Routes.officer().get("user_name"));
            entry.add("user_position", Routes.officer().get("user_position"));
            entry.add("image_list", array(q.get("image_list")));
            log.add(entry);
        }
        q.put("detail_list", log.toString());
    }

    /** The address as the app writes it ("No. 27B,Street 182,Group 4,village, commune, district, province"), its names from the address tree. */
    static void address(Map<String, String> q) {
        if (q.getOrDefault("id1", "").isEmpty()) return;
        StringBuilder text = new StringBuilder();
        String[][] parts = {{"house_number", "No. "}, {"street", "Street "}, {"address_group", "Group "}};
        for (String[] p : parts) if (!q.getOrDefault(p[0], "").isEmpty()) text.append(p[1]).append(q.get(p[0])).append(",");
        for (int i = 4; i >= 1; i--) {
            String name = AssetArea.regionName(q.get("id" + i));
            q.put("id" + i + "_text", name);
            text.append(name).append(i > 1 ? ", " : "");
        }
        q.put("full_text", text.toString());
    }

    /** A visit: its result label, institution name and categories, from the codes sent. */
    static void visit(Map<String, String> q) {
        q.put("visit_result", VISIT_RESULTS.getOrDefault(q.getOrDefault("result_state", ""), ""));
        q.put("institution_name", title(Routes.coll("institutions"), "institution_id", q.get("institution_id"), "institution_name"));
        List<String> ids = Arrays.asList(q.getOrDefault("visit_categorys", "").split(","));
        JsonArray cats = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonElement c : Routes.coll("visit_categories")) {
            if (!ids.contains(Routes.str(c.getAsJsonObject(), "cate_id"))) continue;
            cats.add(c);
            names.append(names.length() > 0 ? "," : "").append(Routes.str(c.getAsJsonObject(), "category_name"));
        }
        q.put("category_list", cats.toString());
        q.put("survey_category", names.toString());
    }

    /** A contact log: its status and result titles (from the form's option lists), joined officers, creator and date with time. */
    static void log(Map<String, String> q, String form, String date) {
        JsonObject f = Backend.db.getAsJsonObject(form);
        q.put("status_title", title(f.getAsJsonArray("status_list"), "uid", q.get("status_id"), "title"));
        q.put("result_title", title(f.getAsJsonArray("result_list"), "uid", q.get("result_id"), "title"));
        q.put("join_user_list", officers(q.get("join_user_id")).toString());
        q.put("user_name", Routes.str(Routes.officer(), "user_name"));
        withTime(q, date);
    }

    /** A vehicle or audit log: the result's label, the place's name, the joined officers' names and dates with time. */
    static void vehicleLog(Map<String, String> q, String form, String key, String label, String users) {
        JsonObject f = Backend.db.getAsJsonObject(form);
        q.put("vehicle_result_msg", title(f.getAsJsonArray("search_vehicle_result"), key, q.get("vehicle_result"), label));
        q.put("location_address_detail", title(f.getAsJsonArray("business_list"), "uid", q.get("business_id"), "business_name"));
        StringBuilder names = new StringBuilder();
        for (JsonElement o : officers(q.get(users)))
            names.append(names.length() > 0 ? "," : "").append(Routes.str(o.getAsJsonObject(), "user_name"));
        q.put("join_user", names.toString());
        q.put("image_list", paths(q.get("image_list")).toString());
        for (String d : new String[]{"next_visit_date", "take_in_date", "take_out_date"}) withTime(q, d);
    }

    /** An audit submit: how many assets were logged; a log of an asset the back office has no audit of fails and is not kept. */
    static JsonObject audited(JsonArray saved) {
        JsonObject o = new JsonObject();
        JsonArray fails = new JsonArray();
        for (JsonElement e : saved) {
            String asset = Routes.str(e.getAsJsonObject(), "asset_id");
            if (record("audits", asset) != null) continue;
            Routes.del("audit_logs", Routes.str(e.getAsJsonObject(), "uid"));
            fails.add("No audit for asset " + asset);
        }
        o.addProperty("success_num", saved.size() - fails.size());
        o.addProperty("fail_num", fails.size());
        o.add("fail_msg_list", fails);
        return o;
    }

    /** A task list page: the records of the tab's type (and the other filters), whose name holds the name searched. */
    static JsonObject page(String c, Map<String, String> q) {
        String name = q.getOrDefault("client_name", "").trim().toLowerCase();
        Map<String, String> rest = new HashMap<>(q);
        rest.remove("client_name");
        JsonArray keep = new JsonArray();
        for (JsonElement e : Routes.filter(c, rest))
            if ((Routes.str(e.getAsJsonObject(), "client_name") + " " + Routes.str(e.getAsJsonObject(), "display_name")).toLowerCase().contains(name))
                keep.add(e);
        return Routes.page(keep, q, null);
    }

    /** The portfolio clients of the login code and enquiry dates searched. */
    static JsonArray portfolio(Map<String, String> q, JsonArray all) {
        String code = q.getOrDefault("login_code", ""), from = q.getOrDefault("start_date", ""), to = q.getOrDefault("end_date", "");
        JsonArray keep = new JsonArray();
        for (JsonElement e : all) {
            JsonObject p = e.getAsJsonObject();
            String date = Routes.str(p, "enquiry_date").replaceAll(" .*", "");
            if (!code.isEmpty() && !code.equalsIgnoreCase(field("clients", Routes.str(p, "member_id"), "login_code"))) continue;
            if ((!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) continue;
            keep.add(p);
        }
        return keep;
    }

    /** Whom a falling-due log may name: the member as borrower, then the member's relatives. */
    static JsonArray relatives(String member) {
        JsonArray out = new JsonArray();
        JsonObject client = record("clients", member);
        if (client != null) out.add(relative(member, Routes.str(client, "display_name"), Routes.str(client, "phone_number"), "borrower"));
        for (JsonElement e : Routes.coll("relatives")) {
            JsonObject r = e.getAsJsonObject();
            if (member.equals(Routes.str(r, "member_id")))
                out.add(relative(Routes.str(r, "uid"), Routes.str(r, "name"), Routes.str(r, "contact_phone"), Routes.str(r, "relation_type")));
        }
        return out;
    }

    static JsonObject relative(String id, String name, String phone, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("relative_id", id);
        o.addProperty("name", name);
        o.addProperty("contact_phone", phone);
        o.addProperty("relation_type", type);
        return o;
    }

    /** The officers whose uids the JSON list text names, as {user_id, user_name}. */
    static JsonArray officers(String ids) {
        List<String> want = new ArrayList<>();
        for (JsonElement e : array(ids)) want.add(e.getAsString());
        JsonArray out = new JsonArray();
        for (JsonElement e : Routes.coll("officers")) {
            if (!want.contains(Routes.str(e.getAsJsonObject(), "uid"))) continue;
            JsonObject u = new JsonObject();
            u.add("user_id", e.getAsJsonObject().get("uid"));
            u.add("user_name", e.getAsJsonObject().get("user_name"));
            out.add(u);
        }
        return out;
    }

    /** Pictures sent as {image_url, …}, each also answered under path (the name the log screens read). */
    static JsonArray paths(String images) {
        JsonArray list = array(images);
        for (JsonElement e : list) if (e.isJsonObject()) e.getAsJsonObject().add("path", e.getAsJsonObject().get("image_url"));
        return list;
    }

    /** A date the app sends as yyyy-MM-dd, kept with the time as the app reads it back (yyyy-MM-dd HH:mm:ss). */
    static void withTime(Map<String, String> q, String k) {
        String d = q.getOrDefault(k, "");
        if (d.matches("\\d{4}-\\d{2}-\\d{2}")) q.put(k, d + " 00:00:00");
    }

    static String title(JsonArray options, String key, String value, String label) {
        for (JsonElement o : options == null ? new JsonArray() : options)
            if (Routes.str(o.getAsJsonObject(), key).equals(value)) return Routes.str(o.getAsJsonObject(), label);
        return "";
    }

    static String field(String c, String uid, String k) {
        JsonObject r = record(c, uid);
        return r == null ? "" : Routes.str(r, k);
    }

    /** The record of c with that uid, null when there is none. */
    static JsonObject record(String c, String uid) {
        for (JsonElement e : Routes.coll(c)) if (Routes.str(e.getAsJsonObject(), "uid").equals(uid)) return e.getAsJsonObject();
        return null;
    }

    /** JSON list text as sent (URL-encoded or not); empty when there is none. */
    static JsonArray array(String v) {
        if (v == null || v.isEmpty()) return new JsonArray();
        if (v.startsWith("%")) v = URLDecoder.decode(v, StandardCharsets.UTF_8);
        JsonElement e = JsonParser.parseString(v);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
