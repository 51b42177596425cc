/*
 * Stand-in for the back office: clients, sign-up, credit requests and guarantees (see Areas).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

final class ClientArea {
    static final SecureRandom RANDOM = new SecureRandom();
    /** A created credit request's state code in the app (0); submitted to audit, it stays created with is_submitted 1. */
    static final String CREATED = "0";
    static final String[] CHECK_ITEMS = {"login_account", "avatar", "id_card", "trading_password", "phone", "fingerprint"};
    /** The client's field that a check item is done by, for the items the client record shows. */
    static final Map<String, String> CLIENT_FIELDS = Map.of("login_account", "login_code", "avatar", "member_icon",
            "trading_password", "trading_password", "phone", "phone_number");

    static void before(String path, Map<String, String> q) {
        switch (path) {
            case "phone.code.send.php": {
                // no SMS here: the code goes to the stand-in's log, where a person reads it
                String code = String.format("%04d", RANDOM.nextInt(10000));
                q.put("verify_code", code);
                System.out.println("Backend: SMS to +" + q.getOrDefault("country_code", "") + " " + q.getOrDefault("phone", "") + ": code " + code);
                break;
            }
            case "phone.code.verify.php":
                checkCode(q.get("verify_id"), q.get("verify_code"), null);
                break;
            case "officer.followed.member.php":
                // a phone typed without its country code is the client's local number
                if (!q.getOrDefault("phone_number", "").isEmpty() && !q.get("phone_number").startsWith(q.getOrDefault("phone_country", "")))
                    q.put("phone", q.remove("phone_number"));
                if (q.containsKey("search_branch_id")) q.put("branch_id", q.remove("search_branch_id"));
                break;
            case "officer.member.phone.register.php": {
                checkCode(q.remove("sms_id"), q.remove("sms_code"), q.get("phone"));
                long cid = 0;
                for (JsonElement c : Routes.coll("clients")) {
                    String g = Routes.str(c.getAsJsonObject(), "obj_guid");
                    if (g.matches("\\d+")) cid = Math.max(cid, Long.parseLong(g));
                }
                q.put("obj_guid", String.valueOf(cid + 1));
                q.put("member_icon", q.getOrDefault("member_image", ""));
                q.put("member_state", "1");
                q.put("credit_info", "{\"credit\":\"0\",\"balance\":\"0\"}");
                break;
            }
            case "co/member.credit.request.add.relative.v2.php":
                q.put("member_id", Routes.str(Routes.find("requests", "credit_request_id", q), "member_id"));
                break;
            case "co/member.relative.profile.cert.submit.php":
                q.put("verify_state", "0");
                break;
            case "officer.edit.member.credit.request.php": {
                // the app sends the rate empty and carries it in the fee items (interest_rate, or
                // interest_rate_khr for KHR); an edit without fee items keeps the request's rate
                if (!q.getOrDefault("interest_rate", "").isEmpty()) break;
                String fees = q.getOrDefault("fee_list", "");
                if (fees.startsWith("%")) fees = java.net.URLDecoder.decode(fees, java.nio.charset.StandardCharsets.UTF_8);
                JsonObject items = fees.startsWith("{") ? JsonParser.parseString(fees).getAsJsonObject() : new JsonObject();
                String rate = Routes.str(items, items.has("interest_rate") ? "interest_rate" : "interest_rate_khr");
                if (rate.isEmpty()) q.remove("interest_rate");
                else q.put("interest_rate", rate);
                break;
            }
            case "co/member.credit.request.submit.to.audit.php":
            case "co/member.credit.request.cancel.submit.to.audit.php": {
                // only a created request is submitted, only a submitted one withdrawn
                boolean submit = path.equals("co/member.credit.request.submit.to.audit.php");
                JsonObject request = Routes.find("requests", "request_id", q);
                boolean created = CREATED.equals(Routes.str(request, "state"));
                if (submit ? !created || submitted(request) : !submitted(request))
                    throw new Routes.Fail(400, submit ? "The request is not a new one" : "The request is not submitted");
                break;
            }
            case "officer.delete.business.scene.php":
                // the uid names a business scene, or a picture of a business income, which is kept in its image_list
                for (JsonElement r : Routes.coll("business_research")) {
                    JsonElement images = r.getAsJsonObject().get("image_list");
                    if (images instanceof JsonArray) for (JsonElement p : images.getAsJsonArray())
                        if (p.isJsonObject() && Routes.str(p.getAsJsonObject(), "uid").equals(q.get("uid"))) {
                            images.getAsJsonArray().remove(p);
                            return;
                        }
                }
                Routes.del("scenes", q.get("uid"));
                break;
            default:
                break;
        }
    }

    static JsonElement after(String path, Map<String, String> q, JsonElement data) {
        switch (path) {
            case "phone.code.send.php":
            case "phone.code.verify.php":
                data.getAsJsonObject().remove("verify_code");
                return data;
            case "officer.search.member.php":
                return searchMember(q);
            case "officer.followed.member.php":
                // each row's limit and balance: those of the client's credit
                for (JsonElement c : data.getAsJsonObject().getAsJsonArray("list")) {
                    JsonElement credit = c.getAsJsonObject().get("credit_info");
                    if (!(credit instanceof JsonObject)) continue;
                    c.getAsJsonObject().add("credit", credit.getAsJsonObject().get("credit"));
                    c.getAsJsonObject().add("credit_balance", credit.getAsJsonObject().get("balance"));
                }
                return data;
            case "officer.get.member.detail.info.php":
                return memberDetail(data.getAsJsonObject(), q.get("member_id"));
            case "co/get.member.activate.list.state.php":
                data.getAsJsonObject().add("activate_list", activateList(q.get("member_id")));
                return data;
            case "officer.edit.member.credit.request.php":
                return Routes.resolve(saveRequest(record("requests", data), q), null);
            case "co/get.member.credit.request.page.list.php":
                for (JsonElement r : data.getAsJsonObject().getAsJsonArray("list")) offers(r.getAsJsonObject());
                return data;
            case "co/get.member.credit.request.setting.info.php":
                if (data.getAsJsonObject().get("last_request") instanceof JsonObject) offers(data.getAsJsonObject().getAsJsonObject("last_request"));
                return data;
            case "co/member.credit.request.add.asset.php":
            case "co/member.credit.request.add.asset.or.image.php":
            case "co/member.credit.request.add.image.php":
                keep("request_assets", q.get("request_id"), q.get("asset_list"));
                keep("request_images", q.get("request_id"), q.get("image_list"));
                return data;
            case "co/get.member.credit.request.detail.v2.php": {
                JsonObject info = data.getAsJsonObject().getAsJsonObject("detail_info");
                info.add("mortgage_asset_list", byIds("assets", Routes.str(info, "mortgage_asset_ids")));
                info.add("relative_list_v2", byIds("relatives", Routes.str(info, "relative_ids")));
                return data;
            }
            case "co/edit.credit.request.mortgage.asset.php":
                record("requests", data).addProperty("mortgage_asset_ids", q.getOrDefault("mortgage_asset_list", ""));
                return byIds("assets", q.getOrDefault("mortgage_asset_list", ""));
            case "co/member.credit.request.add.relative.v3.php":
                record("requests", data).addProperty("relative_ids", q.getOrDefault("relative_ids", ""));
                return byIds("relatives", q.getOrDefault("relative_ids", ""));
            case "co/member.credit.request.remove.relative.v3.php": {
                List<String> ids = new ArrayList<>(Arrays.asList(Routes.str(data.getAsJsonObject(), "relative_ids").split(",")));
                ids.remove(q.get("relative_id"));
                record("requests", data).addProperty("relative_ids", String.join(",", ids));
                return JsonNull.INSTANCE;
            }
            case "co/member.credit.request.add.relative.v2.php": {
                keepFile(Routes.str(data.getAsJsonObject(), "uid"), q);
                JsonObject request = Routes.find("requests", "credit_request_id", q);
                String ids = Routes.str(request, "relative_ids");
                request.addProperty("relative_ids", (ids.isEmpty() ? "" : ids + ",") + Routes.str(data.getAsJsonObject(), "uid"));
                return data;
            }
            case "co/member.relative.add.v3.php":
                keepFile(Routes.str(data.getAsJsonObject(), "uid"), q);
                // fall through: its address as the edit screen reads it
            case "co/member.relative.edit.info.php": {
                JsonObject rec = record("relatives", data);
                rec.add("residence_place", residencePlace(rec));
                return Routes.resolve(rec, null);
            }
            case "co/get.credit.request.mortgage.asset.php":
                data.getAsJsonObject().add("type_list", assetGroups(Routes.str(Routes.find("requests", "request_id", q), "mortgage_asset_ids")));
                return data;
            case "co/get.credit.request.asset.research.data.php": {
                JsonObject detail = new JsonObject();
                detail.add("asset_info", data);
                detail.add("asset_survey_data", data.getAsJsonObject().get("survey_info"));
                return detail;
            }
            case "co/member.relative.detail.info.php": {
                JsonObject results = new JsonObject();
                for (JsonElement t : Routes.coll("relative_cert_files"))
                    results.add(Routes.str(t.getAsJsonObject(), "type"), certFile(t.getAsJsonObject(), q.get("relative_id")));
                data.getAsJsonObject().add("profile_cert_result", results);
                return data;
            }
            case "co/member.relative.get.profile.result.by.type.php": {
                JsonElement t = data.getAsJsonObject().get("page_data");
                if (t != null && t.isJsonObject()) data.getAsJsonObject().add("page_data", certFile(t.getAsJsonObject(), q.get("relative_id")));
                return data;
            }
            case "credit_request/get.member.add.request.relative.page.data.php":
            case "officer.get.member.add.request.asset.page.data.php": {
                // what the requests of the contracts repaid held: their guarantors' ids, their mortgage assets
                JsonArray old = new JsonArray();
                for (JsonElement c : byIds("contracts", q.getOrDefault("repay_contract_id", "")))
                    for (JsonElement r : byIds("requests", Routes.str(c.getAsJsonObject(), "request_id"))) {
                        if (path.startsWith("officer")) old.addAll(byIds("assets", Routes.str(r.getAsJsonObject(), "mortgage_asset_ids")));
                        else for (JsonElement g : byIds("relatives", Routes.str(r.getAsJsonObject(), "relative_ids"))) old.add(g.getAsJsonObject().get("uid"));
                    }
                data.getAsJsonObject().add(path.startsWith("officer") ? "default_asset_list" : "default_relative_id_arr", old);
                return data;
            }
            case "co/get.member.credit.request.fee.default.php":
                data.getAsJsonObject().add("fee_setting", fee(q, "USD", "credit_usd"));
                data.getAsJsonObject().add("fee_khr_setting", fee(q, "KHR", "credit_khr"));
                return data;
            default:
                return data;
        }
    }

    /** The code must be the one sent for that verify id (and that phone, when given); 11013 otherwise. */
    static void checkCode(String verifyId, String code, String phone) {
        for (JsonElement e : Routes.coll("sms")) {
            JsonObject s = e.getAsJsonObject();
            if (Routes.str(s, "uid").equals(verifyId) && Routes.str(s, "verify_code").equals(code)
                    && (phone == null || Routes.str(s, "phone").equals(phone))) return;
        }
        throw new Routes.Fail(11013, "The verification code is wrong");
    }

    /** The live record of collection c whose uid is the reply's uid. */
    static JsonObject record(String c, JsonElement reply) {
        String uid = Routes.str(reply.getAsJsonObject(), "uid");
        for (JsonElement e : Routes.coll(c)) if (uid.equals(Routes.str(e.getAsJsonObject(), "uid"))) return e.getAsJsonObject();
        throw new Routes.Fail(404, "No record uid=" + uid);
    }

    /** Type 1: the client whose CID or login code is guid; type 2: the client with that phone (and country). */
    static JsonElement searchMember(Map<String, String> q) {
        String guid = q.getOrDefault("guid", ""), cc = q.getOrDefault("country_code", ""), pn = q.getOrDefault("phone_number", "");
        for (JsonElement e : Routes.coll("clients")) {
            JsonObject c = e.getAsJsonObject();
            boolean hit = "2".equals(q.get("type"))
                    ? !pn.isEmpty() && (cc.isEmpty() || cc.equals(Routes.str(c, "phone_country")))
                    && (pn.equals(Routes.str(c, "phone")) || pn.equals(Routes.str(c, "phone_number")) || (cc + pn).equals(Routes.str(c, "phone_number")))
                    : !guid.isEmpty() && (guid.equals(Routes.str(c, "obj_guid")) || guid.equalsIgnoreCase(Routes.str(c, "login_code")));
            if (hit) return Routes.resolve(c, c);
        }
        throw new Routes.Fail(404, "No client found");
    }

    /** The client's contracts as their cards read them, how many are active, and when a personal file was last given. */
    static JsonObject memberDetail(JsonObject data, String memberId) {
        int active = 0;
        for (JsonElement e : data.getAsJsonArray("active_contract_list")) {
            JsonObject c = e.getAsJsonObject();
            String state = Routes.str(c, "state");
            if (state.equals("active")) active++;
            c.add("contract_id", c.get("uid"));
            c.add("amount", c.get("loan_amount"));
            c.addProperty("state_des", state.isEmpty() ? "" : Character.toUpperCase(state.charAt(0)) + state.substring(1));
            c.add("phone", data.getAsJsonObject("member_detail").get("phone_number"));
            for (JsonElement r : Routes.coll("requests"))
                if (Routes.str(r.getAsJsonObject(), "uid").equals(Routes.str(c, "request_id"))) c.add("category_name", r.getAsJsonObject().get("category_name"));
        }
        data.getAsJsonObject("member_detail").addProperty("contract_valid_num", active);
        String last = "";
        for (JsonElement e : Routes.coll("certs"))
            if (memberId.equals(Routes.str(e.getAsJsonObject(), "member_id")) && Routes.str(e.getAsJsonObject(), "relative_id").isEmpty())
                last = Routes.str(e.getAsJsonObject(), "create_time");
        data.getAsJsonObject("officer_research_result").getAsJsonObject("verification_file").addProperty("last_time", last);
        return data;
    }

    /** Each check item's state: the client's activation record for it, else what the client's records show (-1: none). */
    static JsonObject activateList(String memberId) {
        JsonObject client = Routes.find("clients", "member_id", Collections.singletonMap("member_id", memberId)), list = new JsonObject();
        for (String item : CHECK_ITEMS) {
            JsonObject row = null;
            if (Backend.db.has("activate_" + item)) for (JsonElement e : Routes.coll("activate_" + item))
                if (memberId.equals(Routes.str(e.getAsJsonObject(), "member_id"))) row = e.getAsJsonObject();
            if (row == null) {
                int state = -1;
                if (item.equals("fingerprint")) {
                    for (JsonElement f : Routes.coll("fingerprints"))
                        if (memberId.equals(Routes.str(f.getAsJsonObject(), "member_id"))) state = 100;
                } else if (item.equals("id_card")) {
                    // the ID card file: checked (10) is activated, waiting (0) is under audit, else refused
                    for (JsonElement f : Routes.coll("certs")) {
                        JsonObject cert = f.getAsJsonObject();
                        if (memberId.equals(Routes.str(cert, "member_id")) && "1".equals(Routes.str(cert, "cert_type"))) {
                            String v = Routes.str(cert, "verify_state");
                            state = v.equals("10") ? 100 : v.equals("0") ? 10 : 20;
                        }
                    }
                } else if (!Routes.str(client, CLIENT_FIELDS.get(item)).isEmpty()) {
                    state = 100;
                }
                row = new JsonObject();
                row.addProperty("member_id", memberId);
                row.addProperty("check_item", item);
                row.addProperty("state", state);
            }
            list.add(item, row);
        }
        return list;
    }

    /** A saved request: its new assets and images as records of their own, its amount in USD, SN and the fields a new one starts with. */
    static JsonObject saveRequest(JsonObject rec, Map<String, String> q) {
        String rid = Routes.str(rec, "uid");
        keep("request_assets", rid, q.get("asset_list"));
        keep("request_images", rid, q.get("image_list"));
        rec.remove("asset_list");
        rec.remove("image_list");
        rec.remove("mortgage_asset_list");
        if (q.containsKey("mortgage_asset_list")) rec.addProperty("mortgage_asset_ids", q.get("mortgage_asset_list"));
        if (rec.get("slave_category_list") instanceof JsonArray) rec.add("slave_list", rec.get("slave_category_list"));
        BigDecimal rate = new BigDecimal(Routes.str(Backend.db.getAsJsonObject("account"), "nbc_rate"));
        rec.addProperty("credit", amount(rec, "credit_usd").add(amount(rec, "credit_khr").divide(rate, 2, RoundingMode.HALF_UP))
                .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        if (!rec.has("sn_no")) {
            String year = new SimpleDateFormat("yyyy").format(new Date());
            rec.addProperty("sn_no", "CR-" + year + "-" + (rid.length() < 4 ? String.format("%04d", Integer.parseInt(rid)) : rid));
            JsonObject fresh = JsonParser.parseString("{\"state\":\"0\",\"operator_name\":\"$officer.user_name\",\"total_income\":\"0\",\"total_expense\":\"0\",\"suggest\":{\"suggest_product\":[]},\"slave_list\":[],"
                    + "\"is_can_edit\":1,\"is_can_edit_relative\":1,"
                    + "\"process_step_state\":{\"approve_request\":1,\"co_research\":0,\"committee_grant\":0,\"sign_credit_contract\":0}}").getAsJsonObject();
            for (Map.Entry<String, JsonElement> f : fresh.entrySet()) if (!rec.has(f.getKey())) rec.add(f.getKey(), f.getValue());
        }
        return rec;
    }

    /** Whether a created request is submitted to audit and not withdrawn. */
    static boolean submitted(JsonObject request) {
        return CREATED.equals(Routes.str(request, "state")) && "1".equals(Routes.str(request, "is_submitted"));
    }

    /** What a request offers: submit to audit while created and not submitted, its cancel while submitted. */
    static void offers(JsonObject request) {
        boolean created = CREATED.equals(Routes.str(request, "state"));
        request.addProperty("is_show_submit_op", created && !submitted(request) ? 1 : 0);
        request.addProperty("is_show_cancel_submit", submitted(request) ? 1 : 0);
    }

    static BigDecimal amount(JsonObject rec, String field) {
        String v = Routes.str(rec, field);
        return v.matches("-?\\d+(\\.\\d+)?") ? new BigDecimal(v) : BigDecimal.ZERO;
    }

    /** One record of c for each item of the JSON list, belonging to request rid. */
    static void keep(String c, String rid, String list) {
        if (list == null || list.isEmpty()) return;
        if (list.startsWith("%")) list = java.net.URLDecoder.decode(list, java.nio.charset.StandardCharsets.UTF_8);
        for (JsonElement it : JsonParser.parseString(list).getAsJsonArray()) {
            Map<String, String> one = new LinkedHashMap<>();
            one.put("request_id", rid);
            for (String k : it.getAsJsonObject().keySet()) one.put(k, Routes.str(it.getAsJsonObject(), k));
            Routes.save(c, "-", one, Collections.emptyMap());
        }
    }

    /** The records of c named in a comma-separated id list, in its order. */
    static JsonArray byIds(String c, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(","))
            for (JsonElement e : Routes.coll(c))
                if (!id.isEmpty() && id.equals(Routes.str(e.getAsJsonObject(), "uid"))) out.add(Routes.resolve(e, e.getAsJsonObject()));
        return out;
    }

    /** The request's mortgage assets in one group a type, named as the asset types name them. */
    static JsonArray assetGroups(String ids) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement a : byIds("assets", ids)) {
            String type = Routes.str(a.getAsJsonObject(), "asset_type");
            JsonObject g = groups.get(type);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("type_name", Routes.str(a.getAsJsonObject(), "asset_type_name"));
                for (JsonElement t : Routes.coll("asset_types"))
                    if (type.equals(Routes.str(t.getAsJsonObject(), "asset_type"))) g.add("type_name", t.getAsJsonObject().get("type_name"));
                g.add("asset_list", new JsonArray());
                groups.put(type, g);
            }
            g.getAsJsonArray("asset_list").add(a);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    /** A relative's address as the address screen writes it: "No. n,Street s,Group g,village, commune, district, province". */
    static JsonObject residencePlace(JsonObject rec) {
        JsonObject place = new JsonObject();
        StringBuilder text = new StringBuilder();
        String[][] parts = {{"house_number", "No. "}, {"street", "Street "}, {"address_group", "Group "}};
        for (String[] p : parts) if (!Routes.str(rec, p[0]).isEmpty()) text.append(p[1]).append(Routes.str(rec, p[0])).append(",");
        List<String> names = new ArrayList<>();
        for (String id : new String[]{"id1", "id2", "id3", "id4"}) {
            place.add(id, rec.get(id));
            String name = AssetArea.regionName(Routes.str(rec, id));
            if (!name.isEmpty()) names.add(0, name);
        }
        place.addProperty("full_text", text + String.join(", ", names));
        return place;
    }

    /** The file a guarantor is given with on its add screen, kept as one submitted from its file screen. */
    static void keepFile(String relativeId, Map<String, String> q) {
        if (!"1".equals(q.get("is_submit_profile"))) return;
        Map<String, String> file = new LinkedHashMap<>();
        file.put("relative_id", relativeId);
        file.put("type", q.get("type"));
        file.put("verify_state", "0");
        file.put("image_list", q.getOrDefault("image_list", ""));
        for (JsonElement t : Routes.coll("relative_cert_files"))
            if (Routes.str(t.getAsJsonObject(), "type").equals(q.get("type")))
                for (JsonElement f : t.getAsJsonObject().getAsJsonArray("input_field_list"))
                    file.put(Routes.str(f.getAsJsonObject(), "field_name"), q.getOrDefault(Routes.str(f.getAsJsonObject(), "field_name"), ""));
        Routes.save("certs", "-", file, Collections.emptyMap());
    }

    /** A guarantor file of this type with what was last submitted for the relative: values, pictures, state (-10: none). */
    static JsonObject certFile(JsonObject type, String relativeId) {
        JsonObject file = type.deepCopy(), cert = null;
        for (JsonElement e : Routes.coll("certs"))
            if (Routes.str(e.getAsJsonObject(), "relative_id").equals(relativeId)
                    && Routes.str(e.getAsJsonObject(), "type").equals(Routes.str(type, "type"))) cert = e.getAsJsonObject();
        file.addProperty("relative_cert_result", cert == null ? "-10" : Routes.str(cert, "verify_state"));
        if (cert == null) return file;
        for (JsonElement f : file.getAsJsonArray("input_field_list"))
            f.getAsJsonObject().add("uploadStr", cert.get(Routes.str(f.getAsJsonObject(), "field_name")));
        for (JsonElement f : file.getAsJsonArray("upload_image_list"))
            if (cert.get("image_list") instanceof JsonArray) for (JsonElement i : cert.getAsJsonArray("image_list"))
                if (Routes.str(i.getAsJsonObject(), "image_key").equals(Routes.str(f.getAsJsonObject(), "field_name")))
                    f.getAsJsonObject().add("fill_image", i.getAsJsonObject().get("image_url"));
        return file;
    }

    /** The product's fee row for this currency whose amount and term limits hold the request; null when none does. */
    static JsonElement fee(Map<String, String> q, String currency, String field) {
        String amount = q.getOrDefault(field, ""), terms = q.getOrDefault("credit_terms", "");
        if (!amount.matches("\\d+(\\.\\d+)?") || !terms.matches("\\d+")) return JsonNull.INSTANCE;
        for (JsonElement p : Routes.coll("loan_products")) {
            if (!Routes.str(p.getAsJsonObject(), "uid").equals(q.get("member_category_id"))) continue;
            for (JsonElement r : p.getAsJsonObject().getAsJsonArray("fee_table")) {
                JsonObject row = r.getAsJsonObject();
                if (currency.equals(Routes.str(row, "currency")) && new BigDecimal(amount).compareTo(new BigDecimal(Routes.str(row, "max_amount"))) <= 0
                        && Integer.parseInt(terms) <= Integer.parseInt(Routes.str(row, "max_terms"))) return row.deepCopy();
            }
        }
        return JsonNull.INSTANCE;
    }
}
