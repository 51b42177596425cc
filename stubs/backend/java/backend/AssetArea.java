/*
 * Stand-in for the back office: assets, personal files, incomes and residence (see Areas).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class AssetArea {
    /** Routes whose addresses come as region codes id1..id4 and are read back with their names (id1_text..). */
    static final Set<String> REGIONS = new HashSet<>(Arrays.asList("officer.edit.member.residence.place.php",
            "co/submit.member.income.salary.v2.php", "co/edit.member.income.salary.v2.php"));

    static void before(String path, Map<String, String> q) {
        // a residence change is a new residence; the one before stays in the history
        if (path.equals("officer.edit.member.residence.place.php")) q.remove("address_id");
        if (path.equals("officer.edit.member.residence.place.php") || path.equals("co/edit.client.address.map.info.php")) {
            // the residence screens send cord_x/cord_y and read coord_x/coord_y
            if (q.containsKey("cord_x")) q.put("coord_x", q.remove("cord_x"));
            if (q.containsKey("cord_y")) q.put("coord_y", q.remove("cord_y"));
        }
        if (REGIONS.contains(path)) {
            for (int i = 1; i <= 4; i++) if (q.containsKey("id" + i)) q.put("id" + i + "_text", regionName(q.get("id" + i)));
        }
        if (path.equals("officer.delete.member.asset.rental.research.php")) {
            // the asset whose rental figure changes
            JsonObject rental = record("rentals", q.get("uid"));
            if (rental != null) q.put("asset_id", Routes.str(rental, "asset_id"));
        }
    }

    static JsonElement after(String path, Map<String, String> q, JsonElement data) {
        switch (path) {
            case "co/submit.member.asset.cert.v2.php": {
                JsonObject rec = record("assets", Routes.str(data.getAsJsonObject(), "uid"));
                String cert = Routes.str(rec, "cert_id");
                if (cert.isEmpty() || cert.equals("0")) rec.add("cert_id", rec.get("uid"));
                for (JsonElement t : Routes.coll("asset_types"))
                    if (Routes.str(t.getAsJsonObject(), "asset_type").equals(Routes.str(rec, "asset_type")))
                        rec.add("asset_type_name", t.getAsJsonObject().get("type_name"));
                // the asset's pictures go to the picture library, where its detail and other images read them
                if (rec.get("image_list") instanceof JsonArray && rec.getAsJsonArray("image_list").size() > 0) {
                    Map<String, String> p = new HashMap<>();
                    p.put("member_id", Routes.str(rec, "member_id"));
                    p.put("ref_id", Routes.str(rec, "cert_id"));
                    p.put("image_list", rec.get("image_list").toString());
                    String[] r = Routes.routes().get("co/user.picture.lib.add.image.asset.php");
                    Routes.run(r[1], r[2], r[3], Arrays.copyOfRange(r, 4, r.length), p);
                }
                return Routes.resolve(rec, null);
            }
            case "co/member.asset.social.survey.add.php": {
                // a new survey keeps the texts sent empty as empty texts
                JsonObject rec = record("asset_surveys", Routes.str(data.getAsJsonObject(), "uid"));
                for (String k : new String[]{"name", "type", "evaluate", "comment"}) if (!rec.has(k)) rec.addProperty(k, "");
                return Routes.resolve(rec, null);
            }
            case "officer.submit.member.assets.evaluate.php": {
                // the asset's detail and list show its latest evaluation
                Map<String, String> ren = new HashMap<>();
                ren.put("officer_evaluation", "valuation");
                ren.put("officer_owner_price", "owner_price");
                ren.put("officer_online_sale_price", "online_sale_price");
                ren.put("officer_max_allow_pawn", "max_allow_pawn");
                ren.put("force_sale_price", "force_sale_price");
                ren.put("market_price", "market_price");
                JsonObject asset = record("assets", q.get("id"));
                if (asset != null) Routes.put(asset, q, ren);
                // the history row's date is when the evaluation was given
                record("evaluation_history", Routes.str(data.getAsJsonObject(), "uid")).add("evaluate_time", data.getAsJsonObject().get("create_time"));
                return data;
            }
            case "co/submit.asset.rental.research.v2.php":
            case "co/edit.asset.rental.research.v2.php":
            case "officer.delete.member.asset.rental.research.php": {
                // the asset's rental figure: the monthly rents of its rentals
                JsonObject asset = record("assets", q.get("asset_id"));
                double rent = 0;
                for (JsonElement r : Routes.coll("rentals"))
                    if (Routes.str(r.getAsJsonObject(), "asset_id").equals(q.get("asset_id"))) rent += amount(r, "monthly_rent");
                if (asset != null) asset.addProperty("officer_rent", rent);
                return data;
            }
            case "co/co.edit.asset.address.by.business.php":
                // no extend location and no address id: the main location changes, no extra row is added
                if (q.getOrDefault("asset_address_id", "").isEmpty() && q.getOrDefault("asset_extend_location", "").isEmpty()) {
                    Routes.del("asset_addresses", Routes.str(data.getAsJsonObject(), "uid"));
                    JsonObject asset = record("assets", q.get("asset_id")), place = record("business_locations", q.get("business_id"));
                    asset.addProperty("address_ref_type", "business_location");
                    asset.addProperty("address_ref_id", q.get("business_id"));
                    if (place != null) asset.add("address_detail", place.get("business_name"));
                }
                return data;
            case "co/co.get.asset.address.extend.list.php":
                // the asset's extra addresses a page at a time, with the page number and page total of that list
                for (Map.Entry<String, JsonElement> e : Routes.page(data.getAsJsonObject().getAsJsonArray("list"), q, "list").entrySet())
                    data.getAsJsonObject().add(e.getKey(), e.getValue());
                return data;
            case "co/get.member.personal.cert.result.php":
                // each type's status, values and expire time: those of the member's last file of the type (-10: none yet)
                for (JsonElement t : data.getAsJsonObject().getAsJsonArray("page_data")) {
                    JsonObject cert = null;
                    for (JsonElement c : Routes.coll("certs"))
                        if (Routes.str(c.getAsJsonObject(), "member_id").equals(q.get("member_id"))
                                && Routes.str(c.getAsJsonObject(), "cert_type").equals(Routes.str(t.getAsJsonObject(), "type")))
                            cert = c.getAsJsonObject();
                    t.getAsJsonObject().add("member_cert_result", cert != null ? cert.get("verify_state") : new JsonPrimitive(-10));
                    if (cert == null) continue;
                    t.getAsJsonObject().add("cert_expire_time", cert.get("cert_expire_time"));
                    for (JsonElement f : t.getAsJsonObject().getAsJsonArray("input_field_list"))
                        f.getAsJsonObject().add("uploadStr", cert.get(Routes.str(f.getAsJsonObject(), "field_name")));
                }
                return data;
            case "officer.get.member.assets.evaluate.php": {
                double total = 0;
                for (JsonElement a : data.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject o = a.getAsJsonObject();
                    double v = amount(o, Routes.str(o, "officer_evaluation").isEmpty() ? "valuation" : "officer_evaluation");
                    o.addProperty("evaluation", v);
                    total += v;
                }
                data.getAsJsonObject().addProperty("total_amount", total);
                return data;
            }
            case "officer.get.member.industry.list.php":
                data.getAsJsonObject().addProperty("total_profit", profits(data.getAsJsonObject().getAsJsonArray("industry_list")));
                return data;
            case "co/get.member.income.business.research.detail.php": {
                // the relatives to pick from: the member's own
                JsonArray mine = new JsonArray();
                for (JsonElement r : data.getAsJsonObject().getAsJsonArray("relative_list"))
                    if (Routes.str(r.getAsJsonObject(), "member_id").equals(q.get("member_id"))) mine.add(r);
                data.getAsJsonObject().add("relative_list", mine);
                return data;
            }
            case "officer.get.last.member.income.business.research.php":
                profits(data.getAsJsonArray());
                return data;
            case "officer.get.last.member.income.salary.php":
                data.getAsJsonObject().addProperty("total_income", sum(data.getAsJsonObject().getAsJsonArray("list"), "salary", null));
                // a salary given no address has no region names: empty, not missing
                for (JsonElement i : data.getAsJsonObject().getAsJsonArray("list"))
                    for (int n = 1; n <= 4; n++) if (!i.getAsJsonObject().has("id" + n + "_text")) i.getAsJsonObject().addProperty("id" + n + "_text", "");
                return data;
            case "officer.get.member.attachment.list.php": {
                // incomes less payments
                JsonArray list = data.getAsJsonObject().getAsJsonArray("list");
                data.getAsJsonObject().addProperty("total_income", sum(list, "ext_amount", "1") - sum(list, "ext_amount", "2"));
                return data;
            }
            case "officer.get.member.residence.place.php":
                return residence(data.getAsJsonObject());
            default:
                return data;
        }
    }

    /** The name of the region whose code is id in the address tree (system.address.list), "" for none. */
    static String regionName(String id) {
        for (JsonElement a : Routes.coll("addresses"))
            if (Routes.str(a.getAsJsonObject(), "uid").equals(id)) return Routes.str(a.getAsJsonObject(), "node_text");
        return "";
    }

    /** The stored record of c whose uid is id, null when there is none. */
    static JsonObject record(String c, String id) {
        for (JsonElement e : Routes.coll(c)) if (Routes.str(e.getAsJsonObject(), "uid").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The number in o's field k ("1,200.50" as 1200.5), 0 when empty. */
    static double amount(JsonElement o, String k) {
        try {
            return Double.parseDouble(Routes.str(o.getAsJsonObject(), k).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The sum of field k over the items (only those whose ext_type is type, when given). */
    static double sum(JsonArray items, String k, String type) {
        double s = 0;
        for (JsonElement i : items) if (type == null || type.equals(Routes.str(i.getAsJsonObject(), "ext_type"))) s += amount(i, k);
        return s;
    }

    /** Sets each business's total_profit from its researches; answers the total of all. */
    static double profits(JsonArray businesses) {
        double all = 0;
        for (JsonElement b : businesses) {
            double p = sum(b.getAsJsonObject().getAsJsonArray("research_list"), "profit", null);
            b.getAsJsonObject().addProperty("total_profit", p);
            all += p;
        }
        return all;
    }

    /** The residence with its house image slots (the init's sample image keys) apart from its other pictures. */
    static JsonObject residence(JsonObject data) {
        JsonElement info = data.get("address_info"), map = data.get("address_map_info");
        if (info instanceof JsonObject) {
            Set<String> keys = new HashSet<>();
            for (JsonElement s : Backend.db.getAsJsonObject("init").getAsJsonObject("system_define").getAsJsonArray("residence_place_sample_image"))
                keys.add(Routes.str(s.getAsJsonObject(), "field_name"));
            JsonArray slots = new JsonArray(), other = new JsonArray();
            JsonElement images = info.getAsJsonObject().get("image_list");
            for (JsonElement i : images instanceof JsonArray ? images.getAsJsonArray() : new JsonArray())
                (keys.contains(Routes.str(i.getAsJsonObject(), "image_key")) ? slots : other).add(i);
            info.getAsJsonObject().add("field_image_list", slots);
            info.getAsJsonObject().add("image_list", other);
        }
        // a residence with no place on the map yet has no map info
        if (map instanceof JsonObject && Routes.str(map.getAsJsonObject(), "coord_x").isEmpty()) data.add("address_map_info", JsonNull.INSTANCE);
        return data;
    }
}
