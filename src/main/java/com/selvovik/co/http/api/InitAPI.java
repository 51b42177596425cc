/*
 * Fetches the app's initial configuration from the server, caches its user_define and
 * system_define JSON strings in PreferenceUtil, and turns those cached strings into Init objects
 * that hold dropdown and option lists. dataInit posts the request and saves both strings. It then
 * runs jsonSystemDataInit at once and drops the returned Init, keeping only the side effects: OSS
 * settings on the OSSConfig singleton, and picture-picker and video-length values in static
 * Constants fields. jsonUserDataInit and jsonSystemDataInit read only the cached strings, so they
 * see the data from the last successful save. Each calls its private parsers in a fixed order
 * inside one try block, so the first parser that throws ends the run and a partly filled Init is
 * returned.
 */
package com.selvovik.co.http.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.R;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.COAppState;
import com.selvovik.co.bean.Category;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.FollowUpSituation;
import com.selvovik.co.bean.FollowUpSituationSetting;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.InitAssetCertType;
import com.selvovik.co.bean.InitAssetType;
import com.selvovik.co.bean.InitDownSelectBean;
import com.selvovik.co.bean.InitGuaranteeRelationship;
import com.selvovik.co.bean.InitLoanPurpose;
import com.selvovik.co.bean.LoanPurposeCategory;
import com.selvovik.co.bean.LoanTypeBean;
import com.selvovik.co.bean.MaritalStatus;
import com.selvovik.co.bean.Mortgage;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.bean.SexStatus;
import com.selvovik.co.bean.WorkType;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;
import com.teldavo.oss.OSSConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitAPI {
    private String TAG = "InitAPI";
    /**
     * Needed only by workType, which looks up localized work type names through getResources.
     */
    private Context mContext;

    /**
     * A context given here lets workType resolve display names during jsonSystemDataInit.
     */
    public InitAPI(Context context) {
        this.mContext = context;
    }

    /**
     * Leaves mContext null. Call setContext before jsonSystemDataInit, or workType throws on the
     * first known work type code and every parser after it in that run is skipped.
     */
    public InitAPI() {
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Replaces the context used by later workType lookups. Init objects built earlier keep their
     * names.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * 接口调用 解析
     *
     * @param httpEmptyListener
     */
    public void dataInit(final OnHttpEmptyListener httpEmptyListener) {
        // The init request carries no parameters, so an empty map is posted.
        Map<String, String> params = new HashMap<String, String>();
        Logger.d(TAG, "---Constants.URL_INIT---" + Constants.URL_INIT);
        HttpUtils.post(Constants.URL_INIT, params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData data) {
                // Outcomes reported to the listener: a status other than 200 passes that status
                // with a network message. A 200 whose STS flag is false passes the server's CODE
                // and MSG. Empty or literal "null" DATA gives code 2, a parse failure gives code
                // 1, and anything else ends in onSuccess.
                if (resultCode == 200) {
                    String dataStr = data.getDATA();
                    if (data.getSTS()) {
                        Logger.d(TAG, "---data---" + dataStr);
                        // The comparison ignores case, so "NULL" or "Null" also counts as no data.
                        if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                            httpEmptyListener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject dataObj = new JSONObject(dataStr);

                                //Members
                                String userDefineStr = dataObj.optString("user_define");

                                //Settings
                                String systemDefineStr = dataObj.optString("system_define");

                                //Cache
                                PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
                                // optString yields an empty string when user_define or
                                // system_define is absent, so an empty value is cached instead of
                                // an error being raised.
                                preferenceUtil.saveInitUserData(userDefineStr);
                                preferenceUtil.saveInitSystemData(systemDefineStr);
                                // Must follow the saves above, because jsonSystemDataInit reads
                                // the system string back from preferences, not from dataObj. Its
                                // Init is dropped; the call is made for its writes to OSSConfig
                                // and Constants. It catches its own exceptions, so a bad system
                                // section never reaches the catch below.
                                jsonSystemDataInit();
                            } catch (Exception e) {
                                httpEmptyListener.onFailed(1, "Failed to data analysis");
                                // Returning here keeps onSuccess from firing after onFailed.
                                return;
                            }
                            httpEmptyListener.onSuccess();
                        }
                    } else {
                        httpEmptyListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    httpEmptyListener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 具体解析user json
     */
    public Init jsonUserDataInit() {
        // The user section feeds mortgage types, loan purposes, guarantee relationships and
        // marital status, in that order. An exception in one, such as a missing loan_use array,
        // skips the parsers after it, but the Init is still returned.
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
        String str = preferenceUtil.getInitUserData();
        Logger.d(TAG, "------data-----" + str);
        Init init = new Init();
        try {
            JSONObject jsonObject = new JSONObject(str);
            Logger.d(TAG, "------jsobject-----" + jsonObject);
            loanMortgage(jsonObject, init);
            loanPurpose(jsonObject, init);
            guaranteeRelationship(jsonObject, init);
            maritalStatusFromUserDefine(jsonObject, init);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return init;
    }

    /**
     * 具体解析system json
     */
    public Init jsonSystemDataInit() {
        // oss runs first and has its own try, so bad OSS data never stops the rest. For the array
        // parsers, a missing key makes optJSONArray return null, its length call throws, and every
        // later parser is skipped. For example, a system string without repayment_type leaves
        // everything from repayment_period to branch_list unset.
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
        String str = preferenceUtil.getInitSystemData();
        Logger.d(TAG, "------data-----" + str);
        Init init = new Init();
        try {
            JSONObject jsonObject = new JSONObject(str);
            oss(jsonObject, init);
            repaymentType(jsonObject, init);
            repaymentPeriod(jsonObject, init);
            loanTime(jsonObject, init);
            loanType(jsonObject, init);
            clientRequestState(jsonObject, init);
            maritalStatusFromSystemDefine(jsonObject, init);
            currency(jsonObject, init);
            sexStatus(jsonObject, init);
            isAllowSelectAlbumTypePicture(jsonObject, init);
            assetsType(jsonObject, init);
            assetsCertType(jsonObject, init);
            assetCertTypeJson(jsonObject, init);
            gender(jsonObject, init);
            loanPurposeType(jsonObject, init);
            coAppState(jsonObject, init);
            isSelectMap(jsonObject, init);
            videoTimeSet(jsonObject, init);
            workType(jsonObject, init);
            residencePlaceSampleImage(jsonObject, init);
            neighborType(jsonObject, init);
            educationDegreeType(jsonObject, init);
            schoolType(jsonObject, init);
            transportType(jsonObject, init);
            categoryType(jsonObject, init);
            loanPurposeCategoryType(jsonObject, init);
            situationType(jsonObject, init);
            branchList(jsonObject, init);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return init;
    }

    /**
     * Both lookups use getJSONObject, so a missing request_search or state object throws
     * JSONException. Each key/value pair becomes a DownSelectBean built with the value first and
     * the key second, and list order follows the key iterator.
     */
    private void clientRequestState(JSONObject jsonObject, Init init) throws JSONException {
        JSONObject clientRequestState = jsonObject.getJSONObject("request_search").getJSONObject("state");
        Iterator<String> iterator = clientRequestState.keys();
        List<DownSelectBean> creditScoreList = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            creditScoreList.add(new DownSelectBean(clientRequestState.optString(key), key));
        }
        init.setClientRequestStateList(creditScoreList);
    }

    private void loanType(JSONObject systemObj, Init init) {
        String lendTypeData = systemObj.optString("loan_cycle_type_list");
        // An absent key gives an empty string and a JSON null gives the text "null". In both cases
        // loan type is left untouched on the Init rather than set to an empty list.
        if (TextUtils.isEmpty(lendTypeData) || "null".equals(lendTypeData)) {
            return;
        }
        Gson gson = new Gson();
        // The field is held as a JSON string, so Gson parses it into a typed list. The anonymous
        // TypeToken keeps the List<LoanTypeBean> element type at runtime.
        List<LoanTypeBean> loanTypeBeans = gson.fromJson(lendTypeData,
                new TypeToken<List<LoanTypeBean>>() {
                }.getType());
        init.setLoanType(loanTypeBeans);
    }

    private void sexStatus(JSONObject jsonObject, Init init) throws JSONException {
        List<SexStatus> sexStatusList = new ArrayList<>();
        // Reads the same gender array as gender(). Here empty entries are skipped and each kept
        // code gets a display name from AppUtil.upperCase, while gender() keeps every entry
        // unchanged.
        JSONArray jsonArray = jsonObject.optJSONArray("gender");
        for (int i = 0; i < jsonArray.length(); i++) {
            String item_name = jsonArray.optString(i);
            if (!TextUtils.isEmpty(item_name)) {
                SexStatus sexStatus = new SexStatus();
                sexStatus.setSexId(item_name);
                sexStatus.setSexName(AppUtil.upperCase(item_name));
                sexStatusList.add(sexStatus);
            }
        }
        init.setSexStatusList(sexStatusList);
    }

    private void coAppState(JSONObject jsonObject, Init init) throws JSONException {
        Gson gson = new Gson();

        String coAppStateData = jsonObject.optString("credit_officer_app_closed_state");
        Logger.d(TAG, "---coAppStateStr--" + coAppStateData);
        COAppState coAppState = null;
        // When the key is absent or holds JSON null, coAppState stays null and null is what gets
        // stored on the Init.
        if (!TextUtils.isEmpty(coAppStateData) && !"null".equals(coAppStateData)) {
            coAppState = gson.fromJson(coAppStateData, COAppState.class);
            Logger.d(TAG, "---coAppState--" + coAppState.toString());
        }
        init.setCoAppState(coAppState);
    }

    private void isSelectMap(JSONObject jsonObject, Init init) throws JSONException {
        // A missing or non-numeric map_is_can_select falls back to 0.
        int isSelectMap = jsonObject.optInt("map_is_can_select", 0);
        init.setMapIsCanSelect(isSelectMap);
    }

    private void isAllowSelectAlbumTypePicture(JSONObject jsonObject, Init init) throws JSONException {

        // A missing co_app_picture_choose_setting gives an empty string, and new JSONObject on it
        // throws. That skips every later parser and leaves all ten Constants fields below
        // unchanged.
        String imageType = jsonObject.optString("co_app_picture_choose_setting");
        JSONObject imageTypeJson = new JSONObject(imageType);
        int mIsAllowSelectAlbumPictureCommon = imageTypeJson.optInt("common", 0);//公用地址
        int mIsAllowSelectAlbumPictureResidence = imageTypeJson.optInt("residence", 0);//住所图片
        int mIsAllowSelectAlbumPicturePersonalfile = imageTypeJson.optInt("personal_file", 0);//个人档案
        int mIsAllowSelectAlbumPictureDocumentLib = imageTypeJson.optInt("document_lib", 0);//资料库
        int mIsAllowSelectAlbumPictureCreditRequest = imageTypeJson.optInt("credit_request", 0);//信贷需求
        int mIsAllowSelectAlbumPictureAsset = imageTypeJson.optInt("asset", 0);//资产
        int mIsAllowSelectAlbumPictureIncomeSalary = imageTypeJson.optInt("income_salary", 0);//收入薪水
        int mIsAllowSelectAlbumPictureIncomeBusiness = imageTypeJson.optInt("income_business", 0);//收入商业
        int mIsAllowSelectAlbumPictureAttachment = imageTypeJson.optInt("attachment", 0);//附件
        int mIsAllowSelectAlbumPictureTracelog = imageTypeJson.optInt("tracelog", 0);//跟踪日志
        // Results go into static Constants fields, not the Init, so they are app-wide and replaced
        // on every system parse. A section missing from the setting object sets its field to 0,
        // not back to its previous value.
        Constants.CHOOSE_PICTURE_MODE_TYPE_COMMON = mIsAllowSelectAlbumPictureCommon;
        Constants.CHOOSE_PICTURE_MODE_TYPE_RESIDENCE = mIsAllowSelectAlbumPictureResidence;
        Constants.CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE = mIsAllowSelectAlbumPicturePersonalfile;
        Constants.CHOOSE_PICTURE_MODE_TYPE_DOCUMENT_LIB = mIsAllowSelectAlbumPictureDocumentLib;
        Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST =  mIsAllowSelectAlbumPictureCreditRequest;
        Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET = mIsAllowSelectAlbumPictureAsset;
        Constants.CHOOSE_PICTURE_MODE_TYPE_INCOME_SALARY = mIsAllowSelectAlbumPictureIncomeSalary;
        Constants.CHOOSE_PICTURE_MODE_TYPE_INCOME_BUSINESS = mIsAllowSelectAlbumPictureIncomeBusiness;
        Constants.CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT = mIsAllowSelectAlbumPictureAttachment;
        Constants.CHOOSE_PICTURE_MODE_TYPE_TRACELOG = mIsAllowSelectAlbumPictureTracelog;
    }

    private void videoTimeSet(JSONObject jsonObject, Init init) throws JSONException {
        String recordConfig = jsonObject.optString("co_app_video_time_setting");
        // As with the picture settings, a missing co_app_video_time_setting makes this constructor
        // throw and ends the system parse.
        JSONObject recordConfigJson = new JSONObject(recordConfig);
        // Each key falls back to the field's current value, so an absent min_time or max_time
        // keeps whatever was stored before. Both values are stored as given, without comparing one
        // to the other.
        int minimumSeconds = recordConfigJson.optInt("min_time", Constants.RECORD_CONFIG_MIN_DURATION);
        int maximumSeconds = recordConfigJson.optInt("max_time", Constants.RECORD_CONFIG_MAX_DURATION);
        Constants.RECORD_CONFIG_MIN_DURATION = minimumSeconds;
        Constants.RECORD_CONFIG_MAX_DURATION = maximumSeconds;
    }

    private void currency(JSONObject jsonObject, Init init) throws JSONException {
        List<String> currencyList = new ArrayList<>();
        // currency is read as an object. Only its values are kept, in key-iterator order, and the
        // keys are dropped. A missing object makes keys() throw on null, and a non-string value
        // makes the String cast throw ClassCastException.
        JSONObject jsonArray = jsonObject.optJSONObject("currency");
        Iterator<String> it = jsonArray.keys();
        while (it.hasNext()) {
            String key = it.next() + "";
            String jsonArrayStr = (String) jsonArray.get(key);
            currencyList.add(jsonArrayStr);
        }
        init.setCurrency(currencyList);
    }

    private void gender(JSONObject jsonObject, Init init) throws JSONException {
        List<String> genderList = new ArrayList<>();
        // Every entry is kept, empty strings included, unlike sexStatus, which reads the same
        // array.
        JSONArray jsonArray = jsonObject.optJSONArray("gender");
        for (int i = 0; i < jsonArray.length(); i++) {
            String gender = jsonArray.optString(i);
            genderList.add(gender);
        }
        init.setGender(genderList);
    }

    private void loanPurposeType(JSONObject jsonObject, Init init) throws JSONException {
        List<String> loanPurposeTypeList = new ArrayList<>();
        // Entries are copied as strings without filtering; optString gives the text form of
        // non-string entries.
        JSONArray jsonArray = jsonObject.optJSONArray("loan_purpose_type");
        for (int i = 0; i < jsonArray.length(); i++) {
            String loanPurposeType = jsonArray.optString(i);
            loanPurposeTypeList.add(loanPurposeType);
        }
        init.setLoanPurposeTypeList(loanPurposeTypeList);
    }

    /**
     * Part of the user section. optString gives "null" for a JSON null field and "" for a missing
     * one, and each value goes through AppUtil.nullif with "null" before being stored. An element
     * that is not an object makes optJSONObject return null, and the first optString call then
     * throws.
     */
    private void loanMortgage(JSONObject jsonObject, Init init) throws Exception {
        List<Mortgage> mortgageList = new ArrayList<>();
        JSONArray loanUseObj = jsonObject.optJSONArray("mortgage_type");
        for (int i = 0; i < loanUseObj.length(); i++) {
            Mortgage mortgage = new Mortgage();
            JSONObject loanUseObject = loanUseObj.optJSONObject(i);
            mortgage.setUid(
                    AppUtil.nullif(loanUseObject.optString("uid"), "null"));
            mortgage.setCategoryName(
                    AppUtil.nullif(loanUseObject.optString("category_name"), "null"));
            mortgage.setItemCode(
                    AppUtil.nullif(loanUseObject.optString("item_code"), "null"));
            mortgage.setItemName(
                    AppUtil.nullif(loanUseObject.optString("item_name"), "null"));
            mortgage.setItemNameJson(
                    AppUtil.nullif(loanUseObject.optString("item_name_json"), "null"));
            mortgageList.add(mortgage);
        }
        init.setMortgageList(mortgageList);
    }

    /**
     * 阶段--多语言
     * marital_status user
     */
    private void maritalStatusFromUserDefine(JSONObject jsonObject, Init init) throws Exception {
        // Uses getJSONArray, so a missing marital_status throws. As the last user parser, that
        // loses only marital status. Each element maps item_name, item_name_json and item_code the
        // same way as the mortgage and guarantee parsers.
        List<MaritalStatus> maritalStatusList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray("marital_status");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject maritalObj = jsonArray.optJSONObject(i);
            MaritalStatus maritalStatus = new MaritalStatus();
            maritalStatus.setItemName(AppUtil.nullif(maritalObj.optString("item_name"), "null"));
            maritalStatus.setItemNameJson(AppUtil.nullif(maritalObj.optString("item_name_json"), "null"));
            maritalStatus.setItemCode(AppUtil.nullif(maritalObj.optString("item_code"), "null"));
            maritalStatusList.add(maritalStatus);
        }
        init.setMaritalStatusList(maritalStatusList);
    }

    /**
     * marital_status system
     *
     * @param jsonObject
     * @throws Exception
     */
    private void maritalStatusFromSystemDefine(JSONObject jsonObject, Init init) throws Exception {
        // The system section lists marital status codes as plain strings, and this map gives each
        // known code an English display name.
        Map<String, String> languageMap = new HashMap<>();
        languageMap.put("single", "Single");
        languageMap.put("married", "Married");
        languageMap.put("divorce", "Divorce");
        languageMap.put("widow", "Widow");
        languageMap.put("widower", "Widower");

        List<MaritalStatus> maritalStatusList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray("marital_status");
        for (int i = 0; i < jsonArray.length(); i++) {
            // Quotes are stripped and spaces trimmed before the lookup, so "\"married\" " matches
            // married. A code not in the map still adds a MaritalStatus with neither name nor code
            // set, so the list size equals the array length. The String cast throws on a
            // non-string element.
            String view = ((String) jsonArray.get(i)).replace("\"", "").trim();
            MaritalStatus maritalStatus = new MaritalStatus();
            if (languageMap.containsKey(view)) {
                maritalStatus.setItemName(languageMap.get(view));
                maritalStatus.setItemCode(view);
            }
            maritalStatusList.add(maritalStatus);
        }
        init.setMaritalStatusList(maritalStatusList);
    }

    /**
     * 阶段--多语言
     * 解析guarantee_relationship
     */
    private void guaranteeRelationship(JSONObject jsonObject, Init init) throws Exception {
        // Same per-item mapping as maritalStatusFromUserDefine. A missing guarantee_relationship
        // array gives null from optJSONArray and throws on length, which also skips marital status
        // parsing.
        List<InitGuaranteeRelationship> familyRelationshipList = new ArrayList<>();
        JSONArray familyRelationshipArr = jsonObject.optJSONArray("guarantee_relationship");
        for (int i = 0; i < familyRelationshipArr.length(); i++) {
            JSONObject familyRelationObj = familyRelationshipArr.optJSONObject(i);
            InitGuaranteeRelationship familyRelationship = new InitGuaranteeRelationship();
            familyRelationship.setItemName(AppUtil.nullif(familyRelationObj.optString("item_name"), "null"));
            familyRelationship.setItemNameJson(AppUtil.nullif(familyRelationObj.optString("item_name_json"), "null"));
            familyRelationship.setItemCode(AppUtil.nullif(familyRelationObj.optString("item_code"), "null"));
            familyRelationshipList.add(familyRelationship);
        }
        init.setGuaranteeRelationshipList(familyRelationshipList);
    }

    /**
     * 阶段--多语言
     * loan purpose 贷款 用途
     */
    private void loanPurpose(JSONObject jsonObject, Init init) throws Exception {
        // Beyond the common uid and item_name fields, item_name_json is itself parsed as a JSON
        // object of per-language names.
        List<InitLoanPurpose> loanPueposeList = new ArrayList<>();
        JSONArray loanUseObj = jsonObject.optJSONArray("loan_use");
        for (int i = 0; i < loanUseObj.length(); i++) {
            InitLoanPurpose loanPurpose = new InitLoanPurpose();
            JSONObject loanUseObject = loanUseObj.optJSONObject(i);
            loanPurpose.setUid(AppUtil.nullif(loanUseObject.optString("uid"), "null"));
            loanPurpose.setItemName(AppUtil.nullif(loanUseObject.optString("item_name"), "null"));
            String loanPurposeJson = AppUtil.nullif(loanUseObject.optString("item_name_json"), "null");
            // Only the keys en, zh_cn and kh are copied; other keys are ignored. For example,
            // {"en":"Farm","zh_cn":"农场"} sets En and Zh and leaves Kh unset. Text that is not a
            // JSON object throws here and ends the user parse before guarantee relationships and
            // marital status.
            if (!TextUtils.isEmpty(loanPurposeJson) && loanPurposeJson != null) {
                JSONObject loanPurposeJsonObj = new JSONObject(loanPurposeJson);
                Iterator<String> it = loanPurposeJsonObj.keys();
                while (it.hasNext()) {
                    String key = it.next() + "";
                    switch (key) {
                        case "en":
                            // Appending "" turns any value, numbers included, into text.
                            loanPurpose.setEn(loanPurposeJsonObj.get(key) + "");
                            break;
                        case "zh_cn":
                            loanPurpose.setZh(loanPurposeJsonObj.get(key) + "");
                            break;
                        case "kh":
                            loanPurpose.setKh(loanPurposeJsonObj.get(key) + "");
                            break;
                    }
                }
            }
            loanPueposeList.add(loanPurpose);
        }
        init.setLoanPurposeList(loanPueposeList);
    }

    private void repaymentType(JSONObject jsonObject, Init init) {
        // Every entry is kept in order after the nullif step, so the list size matches the array.
        JSONArray repaymentType = jsonObject.optJSONArray("repayment_type");
        List<String> repaymentTypeList = new ArrayList<>();
        for (int i = 0; i < repaymentType.length(); i++) {
            String type = AppUtil.nullif(repaymentType.optString(i), "null");
            repaymentTypeList.add(type);
        }
        init.setRepaymentType(repaymentTypeList);
    }

    private void repaymentPeriod(JSONObject jsonObject, Init init) {
        // Same handling as repaymentType: one string per array entry, in order.
        JSONArray repaymentPeriodType = jsonObject.optJSONArray("repayment_period");
        List<String> repaymentPeriodList = new ArrayList<>();
        for (int i = 0; i < repaymentPeriodType.length(); i++) {
            String type = AppUtil.nullif(repaymentPeriodType.optString(i), "null");
            repaymentPeriodList.add(type);
        }
        init.setRepaymentPeriod(repaymentPeriodList);
    }

    private void loanTime(JSONObject jsonObject, Init init) {
        // Same handling as repaymentType, applied to loan_time_unit.
        JSONArray loanTimeType = jsonObject.optJSONArray("loan_time_unit");
        List<String> loanTimeList = new ArrayList<>();
        for (int i = 0; i < loanTimeType.length(); i++) {
            String type = AppUtil.nullif(loanTimeType.optString(i), "null");
            loanTimeList.add(type);
        }
        init.setLoanTime(loanTimeList);
    }

    private void assetsType(JSONObject jsonObject, Init init) throws JSONException {
        // Each element must be an object, or getJSONObject throws. A missing name or type becomes
        // an empty string.
        JSONArray assetsType = jsonObject.optJSONArray("asset_type");
        List<InitAssetType> assetTypes = new ArrayList<>();
        for (int i = 0; i < assetsType.length(); i++) {
            InitAssetType initAssetType = new InitAssetType();
            initAssetType.setName(assetsType.getJSONObject(i).optString("name"));
            initAssetType.setType(assetsType.getJSONObject(i).optString("type"));
            assetTypes.add(initAssetType);
        }
        init.setInitAssetTypeList(assetTypes);
    }

    private void assetsCertType(JSONObject jsonObject, Init init) throws JSONException {
        List<InitAssetCertType> initAssetCertTypes = new ArrayList<>();
        // Turns the object into a list of pairs: each key becomes cert_type and its string value
        // becomes cert_type_name. A non-string value fails the cast, and a missing object makes
        // keys() throw.
        JSONObject assetsCertType = jsonObject.optJSONObject("asset_cert_type");
        Iterator<String> it = assetsCertType.keys();
        while (it.hasNext()) {
            String key = it.next() + "";
            String assetsCertTypeStr = (String) assetsCertType.get(key);
            InitAssetCertType initAssetCertType = new InitAssetCertType();
            initAssetCertType.setCert_type(key);
            initAssetCertType.setCert_type_name(assetsCertTypeStr);
            initAssetCertTypes.add(initAssetCertType);
        }
        init.setAssetCertTypeList(initAssetCertTypes);
    }

    private void workType(JSONObject jsonObject, Init init) throws JSONException {
        // Only these six codes get display names. Their index order must stay aligned with the
        // if-chain below, which compares by position.
        String[] keySet = new String[]{"internal_staff", "government", "external_staff", "business", "house_wife",
                "partnership_mou"};
        List<WorkType> workTypeList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray("work_type");
        for (int i = 0; i < jsonArray.length(); i++) {
            String workType = jsonArray.optString(i);
            // Empty codes are skipped. A non-empty code outside keySet is still added, with its
            // code set and no name.
            if (!TextUtils.isEmpty(workType)) {
                WorkType mWorkType = new WorkType();
                mWorkType.setCode(workType);
                if (mWorkType.getCode().equals(keySet[0])) {
                    // getContext must be non-null here, and names follow the device's current
                    // resource locale.
                    mWorkType.setName(getContext().getResources().getString(R.string.company_employee));
                } else if (mWorkType.getCode().equals(keySet[1])) {
                    mWorkType.setName(getContext().getResources().getString(R.string.government_officer));
                } else if (mWorkType.getCode().equals(keySet[2])) {
                    mWorkType.setName(getContext().getResources().getString(R.string.worker));
                } else if (mWorkType.getCode().equals(keySet[3])) {
                    mWorkType.setName(getContext().getResources().getString(R.string.own_business));
                } else if (mWorkType.getCode().equals(keySet[4])) {
                    mWorkType.setName(getContext().getResources().getString(R.string.house_wife));
                } else if (mWorkType.getCode().equals(keySet[5])) {
                    mWorkType.setName(getContext().getResources().getString(R.string.partnership_mou));
                }
                workTypeList.add(mWorkType);
            }
        }
        init.setWorkTypeList(workTypeList);
    }

    /**
     * 新增住所 解析
     */
    private void residencePlaceSampleImage(JSONObject jsonObject, Init init) throws Exception {
        List<AllAssUploadImageBean> list = new ArrayList<>();
        // is_required and sample_image are read with getInt and getString, so an element missing
        // either one throws and ends the system parse. field_name and filed_label use optString
        // and default to empty.
        JSONArray imageListAry = jsonObject.optJSONArray("residence_place_sample_image");
        for (int i = 0; i < imageListAry.length(); i++) {
            AllAssUploadImageBean bean = new AllAssUploadImageBean();
            bean.setField_name(imageListAry.getJSONObject(i).optString("field_name"));
            bean.setFiled_label(imageListAry.getJSONObject(i).optString("filed_label"));
            bean.setIs_required(imageListAry.getJSONObject(i).getInt("is_required"));
            bean.setSample_image(imageListAry.getJSONObject(i).getString("sample_image"));
            list.add(bean);
        }
        init.setAllAssUploadImageBeanList(list);
    }

    private void neighborType(JSONObject jsonObject, Init init) throws Exception {
        // The array is read as a JSON string and handed whole to the Gson instance from JsonUtils.
        // The result is stored directly, without further checks.
        String neighborAry = jsonObject.optString("social_respondent_type");
        List<NeighborType> list = JsonUtils.getGson().fromJson(neighborAry, new TypeToken<List<NeighborType>>() {
        }.getType());
        init.setNeighborTypeList(list);
    }

    private void educationDegreeType(JSONObject jsonObject, Init init) throws JSONException {
        // Each element must be an object with name and type. schoolType and transportType use the
        // same shape.
        JSONArray familySize = jsonObject.optJSONArray("education_degree_type");
        List<InitDownSelectBean> initDownSelectBeans = new ArrayList<>();
        for (int i = 0; i < familySize.length(); i++) {
            InitDownSelectBean initDownSelectBean = new InitDownSelectBean();
            initDownSelectBean.setName(familySize.getJSONObject(i).optString("name"));
            initDownSelectBean.setType(familySize.getJSONObject(i).optString("type"));
            initDownSelectBeans.add(initDownSelectBean);
        }
        init.setEducationDegreeTypeList(initDownSelectBeans);
    }

    private void schoolType(JSONObject jsonObject, Init init) throws JSONException {
        // Same element shape and handling as educationDegreeType.
        JSONArray familySize = jsonObject.optJSONArray("school_type");
        List<InitDownSelectBean> initDownSelectBeans = new ArrayList<>();
        for (int i = 0; i < familySize.length(); i++) {
            InitDownSelectBean initDownSelectBean = new InitDownSelectBean();
            initDownSelectBean.setName(familySize.getJSONObject(i).optString("name"));
            initDownSelectBean.setType(familySize.getJSONObject(i).optString("type"));
            initDownSelectBeans.add(initDownSelectBean);
        }
        init.setSchoolTypeList(initDownSelectBeans);
    }

    private void transportType(JSONObject jsonObject, Init init) throws JSONException {
        // Same element shape and handling as educationDegreeType.
        JSONArray transportTypeArr = jsonObject.optJSONArray("transport_type");
        List<InitDownSelectBean> initDownSelectBeans = new ArrayList<>();
        for (int i = 0; i < transportTypeArr.length(); i++) {
            InitDownSelectBean initDownSelectBean = new InitDownSelectBean();
            initDownSelectBean.setName(transportTypeArr.getJSONObject(i).optString("name"));
            initDownSelectBean.setType(transportTypeArr.getJSONObject(i).optString("type"));
            initDownSelectBeans.add(initDownSelectBean);
        }
        init.setTransportTypeList(initDownSelectBeans);
    }

    private void assetCertTypeJson(JSONObject jsonObject, Init init) throws JSONException {
        // Stores the raw asset_cert_type object beside the list built by assetsCertType. That
        // parser runs just before this one and throws when the object is missing, so in
        // jsonSystemDataInit this line runs only when the object exists.
        JSONObject assetsCertType = jsonObject.optJSONObject("asset_cert_type");
        init.setAssetCertTypeJson(assetsCertType);
    }

    /**
     * 收入来源类别 解析
     */
    private void categoryType(JSONObject jsonObject, Init init) throws JSONException {
        // The raw string goes straight to the JsonUtils Gson instance, so list shape depends only
        // on the Category fields.
        String categoryAry = jsonObject.optString("income_source_category");
        List<Category> list = JsonUtils.getGson().fromJson(categoryAry, new TypeToken<List<Category>>() {
        }.getType());
        init.setCategoryList(list);
    }

    private void loanPurposeCategoryType(JSONObject jsonObject, Init init) throws JSONException {
        // Same approach as categoryType, with LoanPurposeCategory as the element type.
        String categoryAry = jsonObject.optString("loan_purpose_category");
        List<LoanPurposeCategory> list = JsonUtils.getGson().fromJson(categoryAry, new TypeToken<List<LoanPurposeCategory>>() {
        }.getType());
        init.setLoanPurposeCategoryList(list);
    }    /**
     * 账龄状况 解析
     */
    private void situationType(JSONObject jsonObject, Init init) throws JSONException {
        // Reads two settings: loan_follow_up_category_option holds five option arrays, and
        // loan_follow_up_category_setting says which of the five are required.
        String situationStr = jsonObject.optString("loan_follow_up_category_option");
        // A missing option key leaves an empty string, so this constructor throws and none of the
        // five lists is set.
        JSONObject situationJson = new JSONObject(situationStr);
        String familyAry = situationJson.optString("family_situation");
        String debtAry = situationJson.optString("debt_situation");
        String collateralAry = situationJson.optString("collateral_situation");
        String incomeAry = situationJson.optString("income_situation");
        String followUpAry = situationJson.optString("follow_up_setting");

        // All five lists share the FollowUpSituation element type and are stored one after
        // another.
        List<FollowUpSituation> familyList = JsonUtils.getGson().fromJson(familyAry, new TypeToken<List<FollowUpSituation>>() {
        }.getType());
        init.setFamilySituationList(familyList);
        List<FollowUpSituation> debtList = JsonUtils.getGson().fromJson(debtAry, new TypeToken<List<FollowUpSituation>>() {
        }.getType());
        init.setDebtSituationList(debtList);
        List<FollowUpSituation> collateralList = JsonUtils.getGson().fromJson(collateralAry, new TypeToken<List<FollowUpSituation>>() {
        }.getType());
        init.setCollateralSituationList(collateralList);
        List<FollowUpSituation> incomeList = JsonUtils.getGson().fromJson(incomeAry, new TypeToken<List<FollowUpSituation>>() {
        }.getType());
        init.setIncomeSituationList(incomeList);
        List<FollowUpSituation> settingList = JsonUtils.getGson().fromJson(followUpAry, new TypeToken<List<FollowUpSituation>>() {
        }.getType());
        init.setFollowUpSettingList(settingList);

        /**
         * 账龄 是否需要配置
         */
        FollowUpSituationSetting setting = new FollowUpSituationSetting();
        // The five option lists are already stored at this point. A failure here keeps them but
        // skips the required flags and the branch list.
        String situationSettingStr = jsonObject.optString("loan_follow_up_category_setting");
        JSONObject situationSettingJson = new JSONObject(situationSettingStr);
        JSONObject familySituationJson = situationSettingJson.optJSONObject("family_situation");
        // A flag is set only when its section exists, and is_require > 0 means required. For
        // example, {"debt_situation":{"is_require":1}} sets only the debt flag to true and leaves
        // the other four at FollowUpSituationSetting's own defaults.
        if (familySituationJson != null) setting.setFamily_situation_is_require(familySituationJson.optInt("is_require") > 0);
        JSONObject debtSituationJson = situationSettingJson.optJSONObject("debt_situation");
        if (debtSituationJson != null) setting.setDebt_situation_is_require(debtSituationJson.optInt("is_require") > 0);
        JSONObject collateralSituationJson = situationSettingJson.optJSONObject("collateral_situation");
        if (collateralSituationJson != null) setting.setCollateral_situation_is_require(collateralSituationJson.optInt("is_require") > 0);
        JSONObject incomeSituationJson = situationSettingJson.optJSONObject("income_situation");
        if (incomeSituationJson != null) setting.setIncome_situation_is_require(incomeSituationJson.optInt("is_require") > 0);
        JSONObject followUpSettingJson = situationSettingJson.optJSONObject("follow_up_setting");
        if (followUpSettingJson != null) setting.setFollow_up_setting_is_require(followUpSettingJson.optInt("is_require") > 0);
        init.setFollowUpSituationSetting(setting);
    }

    /**
     * branch list
     */

    private void branchList(JSONObject jsonObject, Init init) {
        // Last parser in the system run, so any earlier failure leaves the branch list unset.
        String branchListStr = jsonObject.optString("branch_list");
        List<Branch> branchList = JsonUtils.getGson().fromJson(branchListStr, new TypeToken<List<Branch>>() {
        }.getType());
        init.setBranchList(branchList);
    }

    /**
     * oss
     *
     * @param jsonObject
     * @param init
     */
    private void oss(JSONObject jsonObject, Init init) {
        // Runs first in the system parse. Both values come from optString, so missing keys give
        // empty strings.
        String ossStr = jsonObject.optString("oss_server");
        String ossApi = jsonObject.optString("aliyun_oss_api");
        try {
            // If aliyun_oss_api is not a JSON object, this throws before any setter runs, so
            // OSSConfig keeps its previous server, bucket and download URL. The empty catch keeps
            // that failure from stopping the remaining parsers.
            JSONObject json = new JSONObject(ossApi);
            // OSSConfig is a shared singleton, so these values are app-wide and not stored in the
            // Init.
            OSSConfig.getInstance().setOss(ossStr);
            OSSConfig.getInstance().setBucket(json.optString("bucket"));
            OSSConfig.getInstance().setOssDownlaodUrl(json.optString("oss_url"));
        } catch (Exception e) {

        }
    }
}
