/*
 * Stores app settings and the signed-in user's data in one private SharedPreferences file through
 * a process-wide singleton. init must run once with a Context before getInstance, which otherwise
 * throws, and later init calls are ignored. Every setter writes through the one shared Editor and
 * commits synchronously. Getters fall back to 0, an empty string or null when a key is absent.
 * Groups cover video speed, language, user identity, upload signature, cached init data, per-key
 * IV strings, fingerprint and gesture codes and the trading-password flag.
 */
package com.selvovik.co.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selvovik.co.bean.User;

public class PreferenceUtil {
    private static PreferenceUtil mPreferenceUtil;
    private static SharedPreferences.Editor mEditor;
    private static SharedPreferences mSharedPreferences;
    /**
     * Fills the static fields, so the single instance and its Editor use one file for the life of
     * the process.
     */
    private PreferenceUtil(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences("com.khbuy.operator_file_dev", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * Only the first call creates the instance; a Context passed later is ignored.
     */
    public static synchronized void init(Context cxt) {
        if (mPreferenceUtil == null) {
            mPreferenceUtil = new PreferenceUtil(cxt);
        }
    }

    public static synchronized PreferenceUtil getInstance()  {
        if (mPreferenceUtil == null) {
            throw new RuntimeException("please init first!");
        }
        return mPreferenceUtil;
    }


    /* 视频播放速度*/
    private final String SP_VIDEO_PLAY_MODEL = "sp_video_play_model_dev";

    public void saveVideoPlayModel(int video) {
        mEditor.putInt(SP_VIDEO_PLAY_MODEL, video);
        mEditor.commit();
    }

    public int getVideoPlayModel() {
        return mSharedPreferences.getInt(SP_VIDEO_PLAY_MODEL, 0);
    }
    public void removeVideoPlayModel() {
        mEditor.remove(SP_VIDEO_PLAY_MODEL);
        mEditor.commit();
    }
    /* 语言 */
    private final String SP_KEY_LANGUAGE_MODEL = "sp_key_language_model_dev";

    public void saveCurLanguageModel(int model) {
        mEditor.putInt(SP_KEY_LANGUAGE_MODEL, model);
        mEditor.commit();
    }

    public int getCurLanguageModel() {
        // Returns 0 when no choice is saved; LanguageUnit maps that value through its own switch.
        return mSharedPreferences.getInt(SP_KEY_LANGUAGE_MODEL, 0);
    }

    public void removeCurLanguageModel() {
        mEditor.remove(SP_KEY_LANGUAGE_MODEL);
        mEditor.commit();
    }
    /* 用户 */
    private final String SP_USER_UID = "sp_key_user_uid_dev";
    private final String SP_USER_TOKEN = "sp_key_user_token_dev";
    private final String SP_USER_CODE = "sp_key_user_code_dev";
    private final String SP_USER_NAME = "sp_key_user_name_dev";
    private final String SP_USER_POSITION = "sp_key_user_position_dev";
    private final String IVKeyName = "IV_dev";

    /**
     * Also writes the gesture, fingerprint and trading-password values in the same commit, so they
     * change together with the identity fields.
     */
    public void saveUser(User user) {
        mEditor.putString(SP_USER_UID, user.getUid());
        mEditor.putString(SP_USER_TOKEN, user.getToken());
        mEditor.putString(SP_USER_CODE, user.getUserCode());
        mEditor.putString(SP_USER_NAME,user.getUserName());
        mEditor.putString(SP_USER_POSITION,user.getUser_position());
        mEditor.putString(SP_KEY_CURRENT_USER_GESTURE_PASSWORD,user.getGesturePwdCode());
        mEditor.putString(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD,user.getFingerprintPwdCode());
        mEditor.putInt(SP_IS_SET_TRADING_PASSWORD,user.getIsSetTradingPassword());
        mEditor.commit();
    }

    /**
     * Reads back only the five identity strings, each null when absent; the other values from
     * saveUser come through their own getters.
     */
    public User getUser() {
        User user = new User();
        user.setUid(mSharedPreferences.getString(SP_USER_UID, null));
        user.setToken(mSharedPreferences.getString(SP_USER_TOKEN, null));
        user.setUserCode(mSharedPreferences.getString(SP_USER_CODE, null));
        user.setUser_position(mSharedPreferences.getString(SP_USER_POSITION, null));
        user.setUserName(mSharedPreferences.getString(SP_USER_NAME, null));
        return user;
    }

    /**
     * Clears only the token and the name; uid, code and position stay stored.
     */
    public void removeUser() {
        mEditor.remove(SP_USER_TOKEN);
        mEditor.remove(SP_USER_NAME);
        mEditor.commit();
    }

    public void removeToken() {
        mEditor.remove(SP_USER_TOKEN);
        mEditor.commit();
    }

    /**
     * Clears the language choice too, so getCurLanguageModel returns 0 afterwards. The IVKeyName
     * removal targets the bare suffix key. Entries stored by storeIVData as key plus suffix stay,
     * as do uid, code and both init data strings.
     */
    public void removeUserAllData() {
        mEditor.remove(SP_KEY_LANGUAGE_MODEL);
        mEditor.remove(SP_USER_TOKEN);
        mEditor.remove(SP_USER_NAME);
        mEditor.remove(IVKeyName);
        mEditor.remove(SP_USER_POSITION);
        mEditor.remove(SP_KEY_CURRENT_USER_GESTURE_PASSWORD);
        mEditor.remove(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD);
        mEditor.remove(SP_IS_SET_TRADING_PASSWORD);
        mEditor.commit();

    }

    /*video upload signature*/
    private final String SP_UPLOAD_VIDEO_SIGNATURE = "sp_key_signature_dev";
    public void saveUploadVideoSignature(String signature) {
        mEditor.putString(SP_UPLOAD_VIDEO_SIGNATURE, signature);
        mEditor.commit();
    }

    public String getUploadVideoSignature() {
        return mSharedPreferences.getString(SP_UPLOAD_VIDEO_SIGNATURE, "");
    }
    public void removeUploadVideoSignature() {
        mEditor.remove(SP_UPLOAD_VIDEO_SIGNATURE);
        mEditor.commit();
    }
    /*user初始化数据*/
    private final String SP_INIT_USER_DATA = "sp_init_user_data_dev";
    public void saveInitUserData(String initData) {
        mEditor.putString(SP_INIT_USER_DATA, initData);
        mEditor.commit();
    }
    public String getInitUserData() {
        return mSharedPreferences.getString(SP_INIT_USER_DATA, "");
    }
    public void removeInitUserData() {
        mEditor.remove(SP_INIT_USER_DATA);
        mEditor.commit();
    }
    /*system初始化数据*/
    private final String SP_INIT_SYSTEM_DATA = "sp_init_system_data_dev";
    public void saveInitSystemData(String initData) {
        mEditor.putString(SP_INIT_SYSTEM_DATA, initData);
        mEditor.commit();
    }
    public String getInitSystemData() {
        return mSharedPreferences.getString(SP_INIT_SYSTEM_DATA, "");
    }
    public void removeInitData() {
        mEditor.remove(SP_INIT_SYSTEM_DATA);
        mEditor.commit();
    }

    public String getIVData(String keyName) {
        // Keys are the caller's key followed by the suffix, so getIVData("pin") reads pinIV_dev.
        return mSharedPreferences.getString(keyName+IVKeyName, "");
    }
    public boolean storeIVData(String key,String data) {
        mEditor.putString(key+IVKeyName,data);
        // Returns the result of commit, so false means the value was not written to storage.
        return mEditor.commit();
    }
    public void removeIVData(String key) {
        mEditor.remove(key+IVKeyName);
        mEditor.commit();
    }
    /*指纹密码*/
    private final String SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD = "sp_key_current_user_fingerprint_password_dev";
    public void saveFingerprintPassword(String guid) {
        mEditor.putString(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD, guid);
        mEditor.commit();
    }
    public String getFingerprintPassword() {
        return mSharedPreferences.getString(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD, "");
    }
    public void removeFingerprintPassword() {
        mEditor.remove(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD);
        mEditor.commit();
    }
    /*手势密码*/
    private final String SP_KEY_CURRENT_USER_GESTURE_PASSWORD = "sp_key_current_user_gesture_password_dev";
    public void saveGesturePassword(String guid) {
        mEditor.putString(SP_KEY_CURRENT_USER_GESTURE_PASSWORD, guid);
        mEditor.commit();
    }
    public int[] getGesturePasswordArr() {
        // Commas and spaces are stripped and each remaining character becomes one digit, so "1, 2,
        // 5" gives [1, 2, 5]. Empty text or the literal null returns null, and any non-digit
        // character makes Integer.parseInt throw.
        if ("null".equals(getGesturePasswordString())||TextUtils.isEmpty(getGesturePasswordString())){
          return null;
        }

        String password=getGesturePasswordString().replace(",","").replace(" ","");
        char[] passwordChar=password.toCharArray();
        int[] toInt=new int[passwordChar.length];
        for (int i=0;i<passwordChar.length;i++){
            toInt[i]=Integer.parseInt(String.valueOf(passwordChar[i]));
        }
       return toInt;

    }
    public String getGesturePasswordString() {

        return  mSharedPreferences.getString(SP_KEY_CURRENT_USER_GESTURE_PASSWORD, "");
    }
    public void removeGesturePassword() {
        mEditor.remove(SP_KEY_CURRENT_USER_GESTURE_PASSWORD);
        mEditor.commit();
    }

    /*是否设置过交易密码*/
    private final String SP_IS_SET_TRADING_PASSWORD = "sp_is_set_trading_password_dev";
    public void saveIsSetTradingPassword(int isSetPassword) {
        mEditor.putInt(SP_IS_SET_TRADING_PASSWORD, isSetPassword);
        mEditor.commit();
    }
    public int getIsSetTradingPassword() {
        // Returns 0 when the flag was never saved.
        return mSharedPreferences.getInt(SP_IS_SET_TRADING_PASSWORD, 0);
    }
}
