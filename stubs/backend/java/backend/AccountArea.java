/*
 * Stand-in for the back office: the officer's account, session, transfers and receipts (see Areas).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

final class AccountArea {
    static void before(String path, Map<String, String> q) {
        switch (path) {
            case "co/change.login.password.by.account.php":
                // the old password is checked for the officer whose code is sent
                if (!Routes.str(Routes.officer(), "user_code").equalsIgnoreCase(q.getOrDefault("login_code", "")))
                    throw new Routes.Fail(1001, "Account or password is wrong");
                break;
            case "co/user.edit.phone.php":
                ClientArea.checkCode(q.get("sms_id"), q.get("sms_code"), q.get("phone_number"));
                // the officer's mobile_phone is kept with its country code in front, as the account's is
                q.put("phone_number", q.getOrDefault("country_code", "") + q.getOrDefault("phone_number", ""));
                break;
            case "officer.transfer.to.teller.submit.php":
                q.put("receiver_handler_name", Routes.str(Routes.find("tellers", "teller_id", q), "user_name"));
                if (amount(q).compareTo(balance(q.get("currency"))) > 0)
                    throw new Routes.Fail(1005, "Not sufficient funds");
                break;
            case "officer.receive.loan.from.member.php": {
                JsonObject contract = Routes.find("receive_contracts", "loan_contract_id", q);
                JsonObject member = contract.getAsJsonObject("member_info");
                amount(q);
                q.put("contract_sn", Routes.str(contract, "contract_sn"));
                q.put("member_name", Routes.str(member, "display_name"));
                q.put("phone_id", Routes.str(member, "phone_id"));
                q.put("member_icon", Routes.str(member, "member_image"));
                break;
            }
            default:
                break;
        }
    }

    static JsonElement after(String path, Map<String, String> q, JsonElement data) {
        switch (path) {
            case "officer.base.info.php":
                // the officer's passwords are checked here, never answered
                data.getAsJsonObject().getAsJsonObject("user_info").remove("password");
                data.getAsJsonObject().getAsJsonObject("user_info").remove("trading_password");
                break;
            case "officer.logout.php":
                Backend.TOKENS.remove(q.get("token"));
                break;
            case "officer.transfer.to.teller.submit.php":
                book(q, amount(q).negate(), "-1", "Transfer", "Transfer to " + q.get("receiver_handler_name"));
                break;
            case "officer.receive.loan.from.member.php": {
                book(q, amount(q), "1", "Repayment", "Repayment from " + q.get("member_name"));
                // the payment is applied to what the contract owes, in the contract's currency
                JsonObject contract = Routes.find("receive_contracts", "loan_contract_id", q);
                BigDecimal owed = new BigDecimal(Routes.str(contract, "overdue_total_amount"))
                        .subtract(exchange(amount(q), q.get("currency"), Routes.str(contract, "currency")));
                contract.addProperty("overdue_total_amount", owed.max(BigDecimal.ZERO));
                break;
            }
            case "officer.get.overdue.contract.list.info.php":
                // a contract whose overdue amount is paid is no longer overdue
                for (Iterator<JsonElement> it = data.getAsJsonObject().getAsJsonArray("list").iterator(); it.hasNext(); )
                    if (it.next().getAsJsonObject().get("overdue_total_amount").getAsDouble() <= 0) it.remove();
                // an officer with none is answered without a list
                if (data.getAsJsonObject().getAsJsonArray("list").size() == 0) data.getAsJsonObject().remove("list");
                break;
            default:
                break;
        }
        return data;
    }

    /** The request's amount, which must be a positive number. */
    static BigDecimal amount(Map<String, String> q) {
        try {
            BigDecimal a = new BigDecimal(q.getOrDefault("amount", "").trim());
            if (a.signum() > 0) return a;
        } catch (NumberFormatException ignored) {
        }
        throw new Routes.Fail(1005, "Amount is invalid");
    }

    /** The amount in currency to: the other currency at the account's rates (the bank sells its currency at sell_price, buys at buy_price). */
    static BigDecimal exchange(BigDecimal amount, String from, String to) {
        JsonObject rate = Backend.db.getAsJsonObject("account").getAsJsonObject("exchange_rate");
        if (from.equals(to)) return amount;
        if (to.equals(Routes.str(rate, "currency")))
            return amount.divide(new BigDecimal(Routes.str(rate, "sell_price")), 2, RoundingMode.HALF_UP);
        return amount.multiply(new BigDecimal(Routes.str(rate, "buy_price")));
    }

    /** The officer's cash on hand in that currency. */
    static BigDecimal balance(String currency) {
        String b = Routes.str(Backend.db.getAsJsonObject("account").getAsJsonObject("balance"), currency);
        return new BigDecimal(b.isEmpty() ? "0" : b);
    }

    /** Moves the balance of the request's currency by amount and adds the flow (in: type 1, debit; out: type -1, credit). */
    static void book(Map<String, String> q, BigDecimal amount, String type, String title, String remark) {
        String currency = q.get("currency");
        Backend.db.getAsJsonObject("account").getAsJsonObject("balance")
                .addProperty(currency, balance(currency).add(amount).toPlainString());
        Map<String, String> flow = new LinkedHashMap<>();
        flow.put("currency", currency);
        flow.put("type", type);
        flow.put("trading_type_lang", title);
        flow.put("credit", amount.signum() < 0 ? amount.negate().toPlainString() : "0");
        flow.put("debit", amount.signum() > 0 ? amount.toPlainString() : "0");
        flow.put("t_remark", remark);
        Routes.save("flows", "-", flow, Collections.emptyMap());
    }
}
