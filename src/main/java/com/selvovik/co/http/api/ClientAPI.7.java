package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpLoanCategoryListListener;
import com.selvovik.co.http.listener.OnHttpOldLoanPageListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientAPI {

    private String TAG = "ClientAPI";

    /**
     * 贷款借贷类别（主贷款、副贷款列表）；和是否有正在使用未结清的债务
     * @param member_id
     * @param listener
     */
    public void getLoanCategoryList(String member_id, final OnHttpLoanCategoryListListener<LoanProductBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        final String Url = "http://demo.microbank.example/microbank/api/v3/co/get.member.loan.category.list.php?" + logParams;
        Logger.d(TAG, "---URL_CHANGE_CLIENT_GET_LOAN_CATEGORY_LIST---"+Url);
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/co/get.member.loan.category.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if(TextUtils.isEmpty(data)||"null".equalsIgnoreCase(data)){
                            String msg = "Return to null data";
                            listener.onFailed(2, msg);
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            List<LoanProductBean> loanProductBeanList = null;
                            List<LoanProductBean> loanSlaveProductBeanList = null;
                            List<OldLoanContractBean> oldLoanContractBeanList = null;
                            ClientRequestSettingInfoBean clientRequestSettingInfoBean = null;
                            List<GuaranteeRelativeV2> list_guaranteeRelativeV2 = null;

                            String list = jsonObject.optString("list");
                            if(!TextUtils.isEmpty(list)&&!"null".equalsIgnoreCase(list)){
                                loanProductBeanList = JsonUtils.getGson().fromJson(list, new TypeToken< List<LoanProductBean> >() {}.getType());
                            }
                            String slave_list = jsonObject.optString("slave_list");
                            if(!TextUtils.isEmpty(slave_list)&&!"null".equalsIgnoreCase(slave_list)){
                                loanSlaveProductBeanList = JsonUtils.getGson().fromJson(slave_list, new TypeToken< List<LoanProductBean> >() {}.getType());
                            }
                            
                            int active_contract_num = jsonObject.optInt("active_contract_num", 0);
                            String active_contract_list = jsonObject.optString("active_contract_list");
                            if(!TextUtils.isEmpty(active_contract_list)&&!"null".equalsIgnoreCase(active_contract_list)){
                                oldLoanContractBeanList = JsonUtils.getGson().fromJson(active_contract_list, new TypeToken< List<OldLoanContractBean> >() {}.getType());
                            }
                            String  detail_info = jsonObject.optString("detail_info");
                            if(!TextUtils.isEmpty(detail_info)&&!"null".equalsIgnoreCase(detail_info)){
                                clientRequestSettingInfoBean = JsonUtils.getGson().fromJson(detail_info, ClientRequestSettingInfoBean.class);
                            }
                            String relative_list = jsonObject.optString("relative_list");
                            if(!TextUtils.isEmpty(relative_list)&&!"null".equalsIgnoreCase(relative_list)){
                                list_guaranteeRelativeV2 = JsonUtils.getGson().fromJson(relative_list, new TypeToken< List<GuaranteeRelativeV2> > () {}.getType());
                            }
                            listener.onSuccess(loanProductBeanList, loanSlaveProductBeanList, active_contract_num, oldLoanContractBeanList, clientRequestSettingInfoBean, list_guaranteeRelativeV2);
                        }catch (Exception e){
                            e.printStackTrace();
                            String msg = "Failed to data analysis";
                            listener.onFailed(1, msg);
                        }
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    String msg = "Network request error";
                    listener.onFailed(resultCode, msg);
                }
            }
        });
    }

    /**
     * 原老的贷款列表数据
     * @param member_id
     * @param loan_state 贷款的状态，默认为下载正在使用的贷款列表（active/closed）
     * @param contract_sn
     * @param page
     * @param listener
     */
    public void getOldLoanPageData(String member_id, String contract_sn, String loan_state, final int page, int limit, final OnHttpOldLoanPageListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("loan_state", TextUtils.isEmpty(loan_state)?"active":loan_state);
        if(!TextUtils.isEmpty(contract_sn)){
            params.put("contract_sn", contract_sn);
        }
        params.put("page_number", String.valueOf(page));
        params.put("page_size", String.valueOf(limit));
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        final String Url = "http://demo.microbank.example/microbank/api/v3/credit_request/get.member.add.request.old.loan.page.data.php?" + logParams;
        Logger.d(TAG, "---URL_GET_OLD_LOAN_PAGE_DATA---"+Url);
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/credit_request/get.member.add.request.old.loan.page.data.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if(TextUtils.isEmpty(data)||"null".equalsIgnoreCase(data)){
                            String msg = "Return to null data";
                            listener.onFailed(2, msg);
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            List<OldLoanContractBean> list_data = null;
                            String list = jsonObject.optString("data");
                            if(!TextUtils.isEmpty(list)&&!"null".equalsIgnoreCase(list)){
                                list_data = JsonUtils.getGson().fromJson(list, new TypeToken< List<OldLoanContractBean> >() {}.getType());
                            }
                            int total = jsonObject.optInt("total", 0);
                            int pageTotal = jsonObject.optInt("pageTotal", 0);
                            int pageNumber = jsonObject.optInt("pageNumber", page);
                            if(list_data==null){
                                list_data = new ArrayList<>();
                            }
                            listener.onSuccess(list_data, total, pageTotal, pageNumber);
                        }catch (Exception e){
                            e.printStackTrace();
                            String msg = "Failed to data analysis";
                            listener.onFailed(1, msg);
                        }
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    String msg = "Network request error";
                    listener.onFailed(resultCode, msg);
                }
            }
        });
    }

    /**
     * 服务费默认
     * @param member_category_id
     */
    public void getCreditDefaultFee(String member_id, String member_category_id, final String credit_usd, String credit_khr, String credit_terms, final OnHttpBeanListener<CreditDefaultFeeBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("member_category_id", member_category_id);
        params.put("credit_usd", credit_usd);
        params.put("credit_khr", credit_khr);
        params.put("credit_terms", credit_terms);
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        final String Url = "http://demo.microbank.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?"+logParams;
        Logger.d(TAG, "---URL_CREDIT_DEFAULT_FEE---"+Url);
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if(TextUtils.isEmpty(data)||"null".equalsIgnoreCase(data)){
                            listener.onSuccess(null);
                            return;
                        }
                        try {
                            CreditDefaultFeeBean beam = JsonUtils.getGson().fromJson(data, CreditDefaultFeeBean.class);
                            listener.onSuccess(beam);
                        }catch (Exception e){
                            e.printStackTrace();
                            String msg = "Failed to data analysis";
                            listener.onFailed(1, msg);
                        }
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    String msg = "Network request error";
                    listener.onFailed(resultCode, msg);
                }
            }
        });
    }
    /**
     * 提交修改后的客户借贷请求（含抵押物、图片和费用列表）
     */
    public void changeClientRequest(String purpose_type, int is_repay_old_loan, String repay_contract_id,
                                    String loan_cycle_type, boolean is_slave, List<LoanSlaveProductBean> loanSlaveProductBeanList,
                                    String member_category_id, String category_name, String mMemberId, String uid, String credit_usd, String credit_khr, String credit_terms,
                                    String interest_rat, String purpose, List<AssetsAddRequset> assets_img, List<ImageListBean> imageList,
                                    double coord_x, double coord_y, String location, String total_income, String total_expense,
                                    List<IncomeExpenseInterf> list_incomeExpense, List<String> lists, List<String> guarantee,
                                    String category_id, String sub_category_id, String loan_purpose_id, String sub_loan_purpose_id,
                                    String fee_items, final OnHttpEmptyListener listener) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("purpose_type", purpose_type);
        params.put("is_repay_old_loan", is_repay_old_loan + "");
        params.put("repay_contract_id", repay_contract_id);
        params.put("loan_cycle_type", loan_cycle_type);
        params.put("member_id", mMemberId);
        params.put("uid", uid);
        params.put("credit_usd", credit_usd);
        params.put("credit_khr", credit_khr);
        params.put("interest_rate", interest_rat);
        params.put("credit_terms", credit_terms);
        params.put("purpose", purpose);

        params.put("request_coord_x", String.valueOf(coord_x));
        params.put("request_coord_y", String.valueOf(coord_y));
        params.put("request_location", location);
        params.put("total_income", total_income);
        params.put("total_expense", total_expense);
        // 请求借贷的类别
        params.put("member_category_id", member_category_id);
        params.put("category_name", category_name);

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // 贷款用途的行业和贷款用途的详细分类
        params.put("income_source_id", category_id);
        params.put("sub_income_source_id", sub_category_id);
        params.put("purpose_type_id", loan_purpose_id);
        params.put("sub_purpose_type_id", sub_loan_purpose_id);

        StringBuffer mortgage_asset_list = new StringBuffer();
        for (String assetItem : lists) {
            mortgage_asset_list.append(",").append(assetItem);
        }
        StringBuffer relative_ids = new StringBuffer();
        for (String relativeItem : guarantee) {
            relative_ids.append(",").append(relativeItem);
        }
        params.put("mortgage_asset_list", mortgage_asset_list.length()==0? mortgage_asset_list.toString():mortgage_asset_list.substring(1));
        params.put("relative_ids", relative_ids.length()==0? relative_ids.toString(): relative_ids.substring(1));
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("is_slave", (is_slave ? 1 : 0) + ""); //是否从贷产品 （1:是；0:否；）
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < loanSlaveProductBeanList.size(); i++) {
            JSONObject bean = loanSlaveProductBeanList.get(i).getLoanSlaveProductJson();
            jsonArray.put(bean);
        }
        Logger.d(TAG, "------jsonArray-----"+jsonArray.toString());
        params.put("slave_category_list", URLEncoder.encode(jsonArray.toString(), "UTF-8")); //从贷产品以json数组格式请求
        params.put("fee_list", URLEncoder.encode(fee_items, "UTF-8"));
        Logger.d(TAG, "------fee_list-----"+fee_items);

        JSONArray jsonAssetAry = new JSONArray();
        for (AssetsAddRequset assets : assets_img) {
            JSONObject jsonAssetObj;
            if (TextUtils.isEmpty(assets.getUid())) {
                jsonAssetObj = new JSONObject();
                jsonAssetObj.put("asset_type", assets.getAsset_type());
                jsonAssetObj.put("asset_name", assets.getAsset_name()); //名称
                jsonAssetObj.put("asset_sn", assets.getAsset_sn());    //编号
                jsonAssetObj.put("asset_cert_type", assets.getAsset_cert_type());
                jsonAssetObj.put("size", assets.getSize()); //规格
                jsonAssetObj.put("evaluation", assets.getEvaluation()); // 估价
                jsonAssetObj.put("id1", assets.getId1());
                jsonAssetObj.put("id2", assets.getId2());
                jsonAssetObj.put("id3", assets.getId3());
                jsonAssetObj.put("id4", assets.getId4());
                jsonAssetObj.put("address_group", assets.getAddress_group()); // 地址组
                jsonAssetObj.put("street", assets.getStreet()); // 街
                jsonAssetObj.put("house_no", assets.getHouse_no()); // 门牌号码
                jsonAssetObj.put("coord_x", assets.getCoord_x()); //抵押物经
                jsonAssetObj.put("coord_y", assets.getCoord_y()); //抵押物纬
                jsonAssetAry.put(jsonAssetObj);
            }
        }
        Logger.d(TAG, "---AssetsList---" + jsonAssetAry);

        params.put("asset_list", URLEncoder.encode(jsonAssetAry.toString(), "UTF-8"));
        try {
            JSONArray existJsonArray = new JSONArray();
            for (int i = 0; i < list_incomeExpense.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("business_name", list_incomeExpense.get(i).getName());
                obj.put("income", list_incomeExpense.get(i).getIncomeValue());
                obj.put("expense", list_incomeExpense.get(i).getExpenseValue());
                obj.put("terms", list_incomeExpense.get(i).getTerms());
                obj.put("relative_id", list_incomeExpense.get(i).getRelativeId());
                existJsonArray.put(obj);
            }
            Logger.d(TAG, "------incomeJsonArray-----"+existJsonArray.toString());
            params.put("business_list", URLEncoder.encode(existJsonArray.toString(), "UTF-8"));
        } catch (Exception ignored) {
        }

        JSONArray jsonImageAry = new JSONArray();
        for (ImageListBean imageItem : imageList) {
            JSONObject jsonImageObj = new JSONObject();
            if (TextUtils.isEmpty(imageItem.getUid())) {
                jsonImageObj = imageItem.getUploadLibPictureJson();
                if (!TextUtils.isEmpty(imageItem.getImage_key())) {
                    jsonImageObj.put("image_key", imageItem.getImage_key());
                }
                jsonImageAry.put(jsonImageObj);
            }
        }

        Logger.d(TAG, "---ImageList---" + jsonImageAry);
        params.put("image_list", URLEncoder.encode(jsonImageAry.toString(), "UTF-8"));

        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        final String Url = "http://demo.microbank.example/microbank/api/v3/officer.edit.member.credit.request.php?" +logParams;
        Logger.d(TAG, "------URL_CHANGE_CLIENT_REQUEST-----"+Url);
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/officer.edit.member.credit.request.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    String msg = "Network request error";
                    listener.onFailed(resultCode, msg);
                }
            }
        });
    }
    /**
     * 提交修改后的客户借贷请求（不含抵押物和图片）
     */
    public void changeClientRequest(String purpose_type, int is_repay_old_loan, String repay_contract_id,
                                    String loan_cycle_type, boolean is_slave, List<LoanSlaveProductBean> loanSlaveProductBeanList,
                                    String member_category_id, String category_name, String mMemberId, String uid, String credit_usd, String credit_khr, String credit_terms,
                                    String interest_rat, String purpose, String total_income, String total_expense,
                                    List<IncomeExpenseInterf> list_incomeExpense,
                                    String category_id, String sub_category_id, String loan_purpose_id, String sub_loan_purpose_id, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("purpose_type", purpose_type);
        params.put("is_repay_old_loan", is_repay_old_loan + "");
        params.put("repay_contract_id", repay_contract_id);
        params.put("loan_cycle_type", loan_cycle_type);
        params.put("member_id", mMemberId);
        params.put("uid", uid);
        params.put("credit_usd", credit_usd);
        params.put("credit_khr", credit_khr);
        params.put("interest_rate", interest_rat);
        params.put("credit_terms", credit_terms);
        params.put("purpose", purpose);

        params.put("total_income", total_income);
        params.put("total_expense", total_expense);
        // 请求借贷的类别
        params.put("member_category_id", member_category_id);
        params.put("category_name", category_name);

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // 贷款用途的行业和贷款用途的详细分类
        params.put("income_source_id", category_id);
        params.put("sub_income_source_id", sub_category_id);
        params.put("purpose_type_id", loan_purpose_id);
        params.put("sub_purpose_type_id", sub_loan_purpose_id);

        params.put("is_slave", (is_slave ? 1 : 0) + ""); //是否从贷产品 （1:是；0:否；）
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < loanSlaveProductBeanList.size(); i++) {
                JSONObject bean = loanSlaveProductBeanList.get(i).getLoanSlaveProductJson();
                jsonArray.put(bean);
            }
            Logger.d(TAG, "------jsonArray-----"+jsonArray.toString());
            params.put("slave_category_list", URLEncoder.encode(jsonArray.toString(), "UTF-8")); //从贷产品以json数组格式请求
        } catch (Exception ignored) {
        }

        try {
            JSONArray existJsonArray = new JSONArray();
            for (int i = 0; i < list_incomeExpense.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("business_name", list_incomeExpense.get(i).getName());
                obj.put("income", list_incomeExpense.get(i).getIncomeValue());
                obj.put("expense", list_incomeExpense.get(i).getExpenseValue());
                obj.put("terms", list_incomeExpense.get(i).getTerms());
                obj.put("relative_id", list_incomeExpense.get(i).getRelativeId());
                existJsonArray.put(obj);
            }
            Logger.d(TAG, "------incomeJsonArray-----"+existJsonArray.toString());
            params.put("business_list", URLEncoder.encode(existJsonArray.toString(), "UTF-8"));
        } catch (Exception ignored) {
        }

        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        final String Url = "http://demo.microbank.example/microbank/api/v3/officer.edit.member.credit.request.php?" +logParams;
        Logger.d(TAG, "------URL_CHANGE_CLIENT_REQUEST-----"+Url);
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/officer.edit.member.credit.request.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    String msg = "Network request error";
                    listener.onFailed(resultCode, msg);
                }
            }
        });
    }
}
