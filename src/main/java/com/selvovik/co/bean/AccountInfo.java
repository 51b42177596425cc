/*
 * Holds a logged-in user's profile, branch and money data as a Serializable bean of mostly String
 * fields with getters and setters. Per-currency balances arrive as one JSON string in banlance.
 * amountCurrency and getAllCurrency parse that string on each call instead of storing parsed
 * values, and neither method changes the bean. toString prints the profile fields and the raw
 * balance string.
 */
package com.selvovik.co.bean;

import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户信息
 */
public class AccountInfo implements Serializable {

    /**
     * 汇率
     */
    private String nbc_rate;

    public String getNbc_rate() {
        return nbc_rate;
    }

    /**
     * nbc_rate is kept as the String it arrives as, and nothing in this class converts it to a
     * number.
     */
    public void setNbc_rate(String nbc_rate) {
        this.nbc_rate = nbc_rate;
    }

    //具体分支机构--------------------------
    private String branch_id;
    private String branch_name;


    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }


    private String uid;
    private String user_code;
    private String user_name;
    private String gesture_password;
    private String fingerprint_password;
    private String depart_id;
    private String user_image;
    private String user_icon;
    private String email;
    private String mobile_phone;
    private String user_position;
    private String user_status;
    private String remark;
    private String last_login_time;
    private String create_time;
    private String update_time;
    private String obj_guid;
    private String last_login_ip;
    private String last_login_area;
    private String profile;
    private String creator_id;
    private String creator_name;
    private String trading_pwd_update_time;
    private String is_system_account;
    /**
     * This is an int rather than a String, so it reads 0 until it is set.
     */
    private int is_setting_trading_password;
    /**
     * Log tag for the debug output of getAllCurrency.
     */
    private String TAG = "AccountInfo";

    /**
     * The exchange rate is kept as a nested object and, unlike banlance, is not parsed here.
     * Serializing this bean also requires ExchangeRateInfo to be Serializable.
     */
    private ExchangeRateInfo exchange_rate;

    /**
     * 各币种余额 JSON, 例如 {"USD":"0.00","KHR":"0.00","THB":"0.00"}
     */
    private String banlance;

    /**
     * 根据key获取指定的banlance
     *
     * @param currentCurrency
     * @return
     */
    public String amountCurrency(String currentCurrency) {
        String amountValue;
        try {
            // getBanlance() is parsed afresh on each call. If it is not valid JSON or has no entry
            // for currentCurrency, the exception is caught and the literal "0.00" is returned
            // without passing through formatAmountString.
            JSONObject balanceJson = new JSONObject(getBanlance());
            // get returns the raw JSON value, so both a string "12.50" and a number 12.5 reach the
            // formatter as text through String.valueOf.
            amountValue = String.valueOf(balanceJson.get(currentCurrency));
        } catch (Exception e) {
            return "0.00";
        }
        // Only values that were actually found get formatted. For {"USD":"12.50"} and
        // currentCurrency "USD", the text "12.50" is passed to AppUtil.formatAmountString.
        return AppUtil.formatAmountString(amountValue);
    }

    /**
     * 获取所有币种
     *
     * @return
     */
    public List<CashOnHandBalance> getAllCurrency() {
        // The list starts empty and is returned even when parsing fails. Callers therefore get an
        // empty list, never null, when banlance is missing or malformed.
        List<CashOnHandBalance> cashOnHandBalanceList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(getBanlance());
            Logger.d(TAG, "--getBanlance()---" + getBanlance());
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                // 获得key
                String key = keys.next();
                // getDouble accepts numbers and numeric strings such as "0.00". A value that
                // cannot be read as a double throws, which ends the loop and returns only the
                // entries collected so far.
                double value = jsonObject.getDouble(key);
                Logger.d(TAG, "--key---" + key);
                Logger.d(TAG, "--value---" + value);
                //只获取大于0的币种显示
                if (value > 0) {
                    // Only balances above zero reach this point, and zero or negative ones are
                    // dropped. For {"USD":"5.00","KHR":"0.00","THB":"2"}, the list gets USD 5.0
                    // and THB 2.0, in the order the keys iterator yields them.
                    CashOnHandBalance banlance = new CashOnHandBalance();
                    banlance.setCurrency(key);
                    banlance.setAmount(value);
                    cashOnHandBalanceList.add(banlance);

                }
            }
        } catch (Exception e) {
            // The exception itself is neither logged nor rethrown; only a marker line is written.
            Logger.d(TAG, "--Exception---");

        }
        return cashOnHandBalanceList;
    }

    public ExchangeRateInfo getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(ExchangeRateInfo exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    /**
     * Returns the raw JSON string as received. amountCurrency and getAllCurrency both read it
     * through this getter.
     */
    public String getBanlance() {
        return banlance;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGesture_password() {
        return gesture_password;
    }

    public void setGesture_password(String gesture_password) {
        this.gesture_password = gesture_password;
    }

    public String getFingerprint_password() {
        return fingerprint_password;
    }

    public void setFingerprint_password(String fingerprint_password) {
        this.fingerprint_password = fingerprint_password;
    }

    public String getDepart_id() {
        return depart_id;
    }

    public void setDepart_id(String depart_id) {
        this.depart_id = depart_id;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getUser_position() {
        return user_position;
    }

    public void setUser_position(String user_position) {
        this.user_position = user_position;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getObj_guid() {
        return obj_guid;
    }

    public void setObj_guid(String obj_guid) {
        this.obj_guid = obj_guid;
    }

    public String getLast_login_ip() {
        return last_login_ip;
    }

    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public String getLast_login_area() {
        return last_login_area;
    }

    public void setLast_login_area(String last_login_area) {
        this.last_login_area = last_login_area;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public String getTrading_pwd_update_time() {
        return trading_pwd_update_time;
    }

    public void setTrading_pwd_update_time(String trading_pwd_update_time) {
        this.trading_pwd_update_time = trading_pwd_update_time;
    }

    public String getIs_system_account() {
        return is_system_account;
    }

    public void setIs_system_account(String is_system_account) {
        this.is_system_account = is_system_account;
    }

    public int getIs_setting_trading_password() {
        return is_setting_trading_password;
    }

    public void setIs_setting_trading_password(int is_setting_trading_password) {
        this.is_setting_trading_password = is_setting_trading_password;
    }

    /**
     * Lists the profile fields, is_setting_trading_password and the raw banlance string. nbc_rate,
     * branch_id, branch_name and exchange_rate are left out.
     */
    @Override
    public String toString() {
        return "AccountInfo{" +
                "uid='" + uid + '\'' +
                ", user_code='" + user_code + '\'' +
                ", user_name='" + user_name + '\'' +
                ", gesture_password='" + gesture_password + '\'' +
                ", fingerprint_password='" + fingerprint_password + '\'' +
                ", depart_id='" + depart_id + '\'' +
                ", user_image='" + user_image + '\'' +
                ", user_icon='" + user_icon + '\'' +
                ", email='" + email + '\'' +
                ", mobile_phone='" + mobile_phone + '\'' +
                ", user_position='" + user_position + '\'' +
                ", user_status='" + user_status + '\'' +
                ", remark='" + remark + '\'' +
                ", last_login_time='" + last_login_time + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", obj_guid='" + obj_guid + '\'' +
                ", last_login_ip='" + last_login_ip + '\'' +
                ", last_login_area='" + last_login_area + '\'' +
                ", profile='" + profile + '\'' +
                ", creator_id='" + creator_id + '\'' +
                ", creator_name='" + creator_name + '\'' +
                ", trading_pwd_update_time='" + trading_pwd_update_time + '\'' +
                ", is_system_account='" + is_system_account + '\'' +
                ", is_setting_trading_password=" + is_setting_trading_password +
                ", banlance='" + banlance + '\'' +
                '}';
    }
}
