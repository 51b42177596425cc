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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TaskArea {
    /** The visit results the app offers (result_state) and their labels. */
    private static final Map<String, String> VISIT_RESULTS = Map.of("0", "Pending", "-10", "Fail", "100", "Success");
    /** The write-off tab of each state (write_off_states: Pending, Promised, Done). */
    private static final String[] WRITE_OFF_TABS = {"checking", "promise", "done"};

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
                done(q);
                break;
            case "co/submit.falling.due.trace.log.php":
                log(q, "falling_due_log_form", "promise_paid_date");
                q.put("image_list", paths(q.get("image_list")).toString());
                break;
            case "co/submit.write.off.contract.trace.log.php":
            case "co/submit.write.off.old.trace.log.php":
                q.put("user_name", Routes.str(Routes.officer(), "user_name"));
                break;
            case "co/submit.write.off.contract.info.php":
            case "co/submit.write.off.old.info.php":
                writeOffState(q);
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
                return page("overdue", q, "overdue_logs", "task_id", "paid_date");
            case "co/get.check.falling.due.list.php":
                return page("falling_due", q, "falling_due_logs", "scheme_id", "promise_paid_date");
            case "co/get.check.write.off.list.php":
                return page("write_off", q, "write_off_logs", "contract_id", "promise_paid_date");
            case "co/get.check.write.off.old.list.php":
                return page("old_write_off", q, "old_write_off_logs", "contract_id", "promise_paid_date");
            case "co/get.check.overdue.detail.php": {
                // the task's reason late: that of its latest log, "" before any
                JsonArray logs = data.getAsJsonObject().getAsJsonArray("list");
                sums(data.getAsJsonObject().getAsJsonObject("detail")).addProperty("reason_late",
                        logs.size() == 0 ? "" : Routes.str(logs.get(logs.size() - 1).getAsJsonObject(), "reason_late"));
                return data;
            }
            case "co/get.check.falling.due.detail.php":
            case "co/get.check.write.off.detail.php":
            case "co/get.check.write.off.old.detail.php":
                return sums(data.getAsJsonObject());
            case "co/get.check.falling.due.trace.log.detail.php":
                data.getAsJsonObject().add("relative_list", relatives(q.getOrDefault("member_id", "")));
                return data;
            case "cbc_pms/get.cbc.enquiry.member.list.daily.php":
                return portfolio(q, data.getAsJsonArray());
            case "schedule_task/add.vehicle.tracking.log.php":
                return addressKept(data, "vehicle_logs");
            case "trace_log/submit.audit.spot.check.log.by.list.php":
                for (JsonElement e : data.getAsJsonArray()) addressKept(e, "audit_logs");
                return audited(data.getAsJsonArray());
            case "schedule_task/get.schedule.task.asset.list.php":
            case "trace_log/get.audit.spot.check.log.list.php":
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("list"))
                    asset(e.getAsJsonObject(), path.startsWith("schedule") ? "vehicle_logs" : "audit_logs");
                if (path.startsWith("trace_log")) {
                    data.getAsJsonObject().addProperty("total_contract_num", distinct(Routes.filter("audits", q), "contract_id"));
                    data.getAsJsonObject().addProperty("total_client_num", distinct(Routes.filter("audits", q), "member_id"));
                }
                return data;
            case "schedule_task/get.schedule.task.asset.detail.php":
                return asset(data.getAsJsonObject(), "vehicle_logs");
            case "trace_log/get.audit.spot.check.log.detail.php":
                return asset(data.getAsJsonObject(), "audit_logs");
            case "trace_log/get.advance.tracking.report.list.php":
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("list")) advance(e.getAsJsonObject());
                return data;
            case "trace_log/get.advance.tracking.report.detail.php":
                return advance(data.getAsJsonObject());
            case "trace_log/get.support.task.list.php":
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("data")) support(e.getAsJsonObject());
                return data;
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
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            q.put("id" + i + "_text", AssetArea.regionName(q.get("id" + i)));
            ids.add(q.get("id" + i));
        }
        // the address tree gives the order, whichever id holds each level: the village first, the province last
        ids.sort(Comparator.comparingInt(TaskArea::depth).reversed());
        List<String> names = new ArrayList<>();
        for (String id : ids) names.add(AssetArea.regionName(id));
        q.put("full_text", text.append(String.join(", ", names)).toString());
    }

    /** How deep the place lies in the address tree (a province is 1). */
    static int depth(String id) {
        int d = 0;
        for (JsonObject a = record("addresses", id); a != null; a = record("addresses", Routes.str(a, "pid"))) d++;
        return d;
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
        q.put("user_name", Routes.str(Routes.officer(), "user_name"));
        q.put("vehicle_result_msg", title(f.getAsJsonArray("search_vehicle_result"), key, q.get("vehicle_result"), label));
        q.put("location_address_detail", title(f.getAsJsonArray("business_list"), "uid", q.get("business_id"), "business_name"));
        StringBuilder names = new StringBuilder();
        for (JsonElement o : officers(q.get(users)))
            names.append(names.length() > 0 ? "," : "").append(Routes.str(o.getAsJsonObject(), "user_name"));
        q.put("join_user", names.toString());
        q.put("image_list", paths(q.get("image_list")).toString());
        for (String d : new String[]{"next_visit_date", "take_in_date", "take_out_date"}) withTime(q, d);
    }

    /**
     * A tracked vehicle (or audited asset) as its list and detail show it: its contract's sums,
     * periods (those repaid from the principal repaid) and dates, the client's phone, and the
     * result, next visit, officer and time of its last log.
     */
    static JsonObject asset(JsonObject r, String logs) {
        JsonObject contract = record("contracts", Routes.str(r, "contract_id"));
        if (contract != null) {
            BigDecimal lent = new BigDecimal(Routes.str(contract, "disbursed_principal"));
            BigDecimal left = new BigDecimal(Routes.str(contract, "outstanding"));
            int term = Integer.parseInt(Routes.str(contract, "loan_term"));
            LocalDate start = LocalDate.parse(Routes.str(contract, "start_date"));
            r.add("disbursed_principal", contract.get("disbursed_principal"));
            r.add("principal_balance", contract.get("outstanding"));
            r.add("currency", contract.get("currency"));
            r.addProperty("total_period_num", String.valueOf(term));
            r.addProperty("complete_period_num", lent.subtract(left).multiply(BigDecimal.valueOf(term)).divideToIntegralValue(lent).toPlainString());
            r.addProperty("last_disbursed_time", start + " 00:00:00");
            r.addProperty("end_date", start.plusMonths(term) + " 00:00:00");
        }
        r.addProperty("phone_number", field("clients", Routes.str(r, "member_id"), "phone_number"));
        for (JsonElement e : Routes.coll(logs)) {
            JsonObject l = e.getAsJsonObject();
            if (!Routes.str(l, "asset_id").equals(Routes.str(r, "asset_id"))) continue;
            r.add("vehicle_result_msg", l.get("vehicle_result_msg"));
            r.add("next_visit_date", l.get("next_visit_date"));
            r.add("last_add_log_by", l.get("user_name"));
            r.add("last_add_log_date", l.get("create_time"));
        }
        return r;
    }

    /**
     * An advance as its list and detail show it: the credit, currency, terms, loan type and creator of
     * its credit request, the contract disbursed for that request and the client's branch.
     */
    static JsonObject advance(JsonObject r) {
        JsonObject req = record("requests", Routes.str(r, "request_id"));
        if (req == null) return r;
        boolean usd = AssetArea.amount(req, "credit_usd") > 0;
        r.add("credit_request_id", r.get("request_id"));
        r.addProperty("currency", usd ? "USD" : "KHR");
        r.add("credit", req.get(usd ? "credit_usd" : "credit_khr"));
        for (String k : new String[]{"credit_terms", "interest_rate", "category_name", "create_time"}) r.add(k, req.get(k));
        r.add("creator_name", req.get("operator_name"));
        r.add("co_name", req.get("operator_name"));
        JsonArray cycles = Backend.db.getAsJsonObject("init").getAsJsonObject("system_define").getAsJsonArray("loan_cycle_type_list");
        r.addProperty("loan_cycle_type_desc", title(cycles, "type", Routes.str(req, "loan_cycle_type"), "name"));
        for (JsonElement e : Routes.coll("contracts")) {
            if (!Routes.str(e.getAsJsonObject(), "request_id").equals(Routes.str(req, "uid"))) continue;
            r.add("contract_sn", e.getAsJsonObject().get("contract_sn"));
            r.add("loan_contract_id", e.getAsJsonObject().get("uid"));
        }
        r.addProperty("branch_code", field("branches", field("clients", Routes.str(req, "member_id"), "branch_id"), "branch_code"));
        return r;
    }

    /** A supported contract as its row shows it: the contract's balance, the client's phone, the officers it names. */
    static void support(JsonObject r) {
        JsonObject contract = record("contracts", Routes.str(r, "contract_id"));
        if (contract != null) {
            r.add("currency", contract.get("currency"));
            r.add("settlement_balance", contract.get("outstanding"));
        }
        r.addProperty("phone_id", field("clients", Routes.str(r, "member_id"), "phone_number"));
        for (String k : new String[]{"primary_user", "to_user"}) {
            JsonObject o = record("officers", Routes.str(r, k + "_id"));
            r.addProperty(k + "_code_name", o == null ? "" : Routes.str(o, "user_code") + " / " + Routes.str(o, "user_name"));
        }
    }

    /** A log keeps the address as sent, empty too (the lookup found none), where save leaves a new record without it. */
    static JsonElement addressKept(JsonElement saved, String logs) {
        JsonObject rec = record(logs, Routes.str(saved.getAsJsonObject(), "uid"));
        if (!rec.has("log_address_detail")) rec.addProperty("log_address_detail", "");
        return Routes.resolve(rec, null);
    }

    /** How many different values of k the records hold. */
    static int distinct(JsonArray records, String k) {
        Set<String> seen = new HashSet<>();
        for (JsonElement e : records) seen.add(Routes.str(e.getAsJsonObject(), k));
        return seen.size();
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

    /**
     * A task list page: the records of the tab's type (and the other filters), whose name holds the
     * name searched, with their sums and whether their last promise falls today. The tab badges:
     * notify counts the list (a write-off's one badge sits on its promise tab, so there it counts the
     * promises of today, as promise_number does).
     */
    static JsonObject page(String c, Map<String, String> q, String logs, String key, String date) {
        String name = q.getOrDefault("client_name", "").trim().toLowerCase();
        Map<String, String> rest = new HashMap<>(q);
        rest.remove("client_name");
        JsonArray keep = new JsonArray();
        for (JsonElement e : Routes.filter(c, rest)) {
            JsonObject r = sums(e.getAsJsonObject());
            r.addProperty("today_promise", promisedToday(Routes.str(r, "uid"), logs, key, date) ? "1" : "0");
            if ((Routes.str(r, "client_name") + " " + Routes.str(r, "display_name")).toLowerCase().contains(name)) keep.add(r);
        }
        int today = 0;
        for (JsonElement e : Routes.coll(c))
            if ("promise".equals(Routes.str(e.getAsJsonObject(), "type")) && promisedToday(Routes.str(e.getAsJsonObject(), "uid"), logs, key, date)) today++;
        JsonObject o = Routes.page(keep, q, null);
        o.addProperty("notify", String.valueOf(c.endsWith("write_off") ? today : keep.size()));
        o.addProperty("promise_number", String.valueOf(today));
        return o;
    }

    /** Whether the last log of the task (the log's key holding the task's uid) promises payment today. */
    static boolean promisedToday(String uid, String logs, String key, String date) {
        String last = "";
        for (JsonElement e : Routes.coll(logs))
            if (uid.equals(Routes.str(e.getAsJsonObject(), key))) last = Routes.str(e.getAsJsonObject(), date);
        return last.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    /**
     * A task's sums from its parts: an overdue installment's receivable, payable and total (with
     * the penalty); a falling-due installment's total; a write-off's total, collected and balance.
     */
    static JsonObject sums(JsonObject r) {
        sum(r, "ref_amount", "receivable_principal", "receivable_interest", "receivable_operation_fee");
        sum(r, "payable_amount", "ref_amount", "-actual_payment_amount");
        sum(r, "amount", "payable_amount", "penalty");
        sum(r, "total_installment_amount", "principal", "interest", "operation_fee", "penalty");
        sum(r, "wo_total", "loss_principal", "loss_air", "loss_afr");
        sum(r, "wo_collect_total", "wo_collect_principal", "wo_collect_interest", "wo_collect_fee");
        sum(r, "wo_balance", "wo_total", "-wo_collect_total");
        return r;
    }

    /** k = the sum of the record's number fields named (a "-" before a name subtracts it); none when the first is missing. */
    static void sum(JsonObject r, String k, String... parts) {
        if (!r.has(parts[0])) return;
        BigDecimal total = BigDecimal.ZERO;
        for (String p : parts) {
            String v = Routes.str(r, p.replace("-", ""));
            BigDecimal n = v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
            total = p.startsWith("-") ? total.subtract(n) : total.add(n);
        }
        r.addProperty(k, total.stripTrailingZeros().toPlainString());
    }

    /** A log the officer files as Done closes the overdue task: it moves to the done tab with the log's remark. */
    static void done(Map<String, String> q) {
        JsonObject task = record("overdue", q.get("task_id"));
        if (task == null || !"2".equals(q.get("type"))) return;
        task.addProperty("type", "done");
        task.addProperty("is_show_done_btn", 0);
        JsonObject detail = task.get("task_detail") instanceof JsonObject ? task.getAsJsonObject("task_detail") : new JsonObject();
        detail.addProperty("remark", q.getOrDefault("remark", ""));
        task.add("task_detail", detail);
    }

    /**
     * A write-off's state as the officer sets it (the app sends Pending, "0", as ""): its title, the
     * tab it is listed in, and who changed it.
     */
    static void writeOffState(Map<String, String> q) {
        String state = q.getOrDefault("state_id", "").isEmpty() ? "0" : q.get("state_id");
        String title = title(Backend.db.getAsJsonArray("write_off_states"), "uid", state, "title");
        if (title.isEmpty()) throw new Routes.Fail(400, "No write-off state " + state);
        q.put("state_id", state);
        q.put("state_title", title);
        q.put("type", WRITE_OFF_TABS[Integer.parseInt(state)]);
        q.put("update_user_name", Routes.str(Routes.officer(), "user_name"));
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
