package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ActivateBean;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.AssetSocialSurveyBean;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.AssetsEvaluate;
import com.selvovik.co.bean.AssetsEvaluateHistory;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestAssetGroupBean;
import com.selvovik.co.bean.ClientRequestAssetPageWrapper;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestPageWrapper;
import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.ClientWrapper;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.bean.DocumentDetail;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.bean.FollowUp;
import com.selvovik.co.bean.FollowUpDetail;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.OfficerResearchResult;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.bean.OverdueListWrapper;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.asset.AssetSimpleInfoBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.bean.custom.CustomContractListItem;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.custom.ICustomContractListItem;
import com.selvovik.co.bean.mou.MouBusinessBean;
import com.selvovik.co.bean.mou.MouBusinessEditWrapper;
import com.selvovik.co.bean.mou.MouContractEditWrapper;
import com.selvovik.co.bean.mou.MouContractListWrapper;
import com.selvovik.co.bean.mou.MouDetailWrapper;
import com.selvovik.co.bean.mou.MouFeeBean;
import com.selvovik.co.bean.mou.MouFeeEditWrapper;
import com.selvovik.co.bean.mou.MouIndexDataWrapper;
import com.selvovik.co.bean.mou.MouListTotalBean;
import com.selvovik.co.bean.mou.MouListWrapper;
import com.selvovik.co.bean.mou.MouLocationEditWrapper;
import com.selvovik.co.bean.mou.MouLocationListWrapper;
import com.selvovik.co.bean.mou.MouMainEditWrapper;
import com.selvovik.co.bean.mou.MouMemberEditWrapper;
import com.selvovik.co.bean.mou.SearchMemberWrapper;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpAssetEvaluateListener;
import com.selvovik.co.http.listener.OnHttpBeanAndListListener;
import com.selvovik.co.http.listener.OnHttpClientRequestListenerV2;
import com.selvovik.co.http.listener.OnHttpListRelativeListenerV2;
import com.selvovik.co.http.listener.OnHttpLoanCategoryListListener;
import com.selvovik.co.http.listener.OnHttpOldLoanPageListener;
import com.selvovik.co.http.listener.OnHttpResidentListener;
import com.selvovik.co.http.listener.OnIncomeBusinessListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientAPI {
    /**
     * Client for the officer-side research endpoints. Every call adds the current user's uid as
     * officer_id plus its token, posts the form map through HttpUtils and reports through the
     * listener. HTTP 200 with STS true is success. HTTP 200 with STS false passes the server's CODE
     * and MSG. Any other HTTP code is passed on with "Network request error".
     */

    /**
     * Log tag for every Logger call in this class.
     */
    private String TAG = "ClientAPI";

    /**
     * 删除营业照
     *
     * @param uid
     * @param listener
     */
    public void deleteBusinessPicture(String uid, final OnHttpEmptyListener listener) {
        String path = "https://demo.microbank.example/microbank/api/v3/officer.delete.business.scene.php?";
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", uid);

        HttpUtils.post(path, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }
    /**
     * 删除那回记录照片
     *
     * @param pic_uid
     * @param listener
     */
    public void deleteFollowUpPic(String pic_uid, final OnHttpEmptyListener listener) {
        String path = "https://demo.microbank.example/microbank/api/v3/co/loan.follow.up.log.image.delete.php?";
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("image_id", pic_uid);

        HttpUtils.post(path, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }




    /**
     * 提交 未完成 或 退回 的那回记录（提交审核）
     *
     * @param uid
     * @param listener
     */
    public void submitFollowUp(String uid, final OnHttpEmptyListener listener) {
        String path = "https://demo.microbank.example/microbank/api/v3/co/loan.follow.up.log.submit.audit.php?";
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", uid);

        HttpUtils.post(path, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取 那回记录详情数据
     *
     * @param uid
     * @param listener
     */
    public void getFollowUpDetail(String uid, final OnHttpBeanListener<FollowUpDetail> listener) {
        String path = "https://demo.microbank.example/microbank/api/v3/co/get.loan.follow.up.log.detail.php?";
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", uid);

        HttpUtils.post(path, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if(resultCode == HttpURLConnection.HTTP_OK){
                    String data = result.getDATA();
                    Logger.d(TAG, data);
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(null);
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String followUpDetailStr = jsonObject.optString("detail_info");
                            FollowUpDetail followUpDetail = JsonUtils.getGson().fromJson(followUpDetailStr, FollowUpDetail.class);
                            listener.onSuccess(followUpDetail);
                        } catch(Exception e){
                            e.printStackTrace();
                            listener.onFailed(-1, "json error");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑 待点核 那回记录
     *
     * @param sn
     * @param setting_id
     * @param family_situation_id
     * @param debt_situation_id
     * @param collateral_situation_id
     * @param income_situation_id
     * @param coordx
     * @param coordy
     * @param address_detail
     * @param remark
     * @param listener
     */
    public void editFollowUp(String uid, String sn, String setting_id,
                            String family_situation_id, String debt_situation_id,
                            String collateral_situation_id, String income_situation_id,
                            String coordx, String coordy, String address_detail,
                            String remark, List<ImageListBean> image_list,
                             String name,
                             String type,
                             String family,
                             String debt,
                             String collateral,
                             String income,
                             final OnHttpEmptyListener listener) {
        String path = "https://demo.microbank.example/microbank/api/v3/co/loan.follow.up.log.add.php?";
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_sn", sn);
        map.put("follow_up_type_id", setting_id);
        map.put("family_situation_id", family_situation_id);
        map.put("debt_situation_id", debt_situation_id);
        map.put("collateral_situation_id", collateral_situation_id);
        map.put("income_situation_id", income_situation_id);
        map.put("coord_x", coordx);
        map.put("coord_y", coordy);
        map.put("address_detail", address_detail);

        map.put("uid", uid);
        map.put("remark", remark);
        map.put("interviewer_name", name);
        map.put("interviewed_type", type);
        map.put("fs_other", family);
        map.put("ds_other", debt);
        map.put("cs_other", collateral);
        map.put("inc_other", income);

        String imageStr="";

        if (image_list != null && !image_list.isEmpty() ) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (ImageListBean imageListBean : image_list) {
                    if (!TextUtils.isEmpty(imageListBean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue())) {
                        // only images without a server uid are newly added
                        if(imageListBean.getUid()==null||imageListBean.getUid().equals("null")||imageListBean.getUid().isEmpty()) {

                            JSONObject jsonObject = imageListBean.getUploadLibPictureJson();
                            jsonObject.put("image_key", "follow_up");
                            jsonArray.put(jsonObject);


                        }
                    }
                }
                imageStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        map.put("image_list",imageStr);

        HttpUtils.post(path, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 新增那回记录
     *
     * @param sn
     * @param setting_id
     * @param family_situation_id
     * @param debt_situation_id
     * @param collateral_situation_id
     * @param income_situation_id
     * @param coordx
     * @param coordy
     * @param address_detail
     * @param remark
     * @param listener
     */
    public void addFollowUp(String sn, String setting_id,
                            String family_situation_id, String debt_situation_id,
                            String collateral_situation_id, String income_situation_id,
                            String coordx, String coordy, String address_detail,
                            String remark, List<ImageListBean> image_list,
                                String name,
                                String type,
                                String family,
                                String debt,
                                String collateral,
                                String income,
                            final OnHttpEmptyListener listener) {
        String path = "https://demo.microbank.example/microbank/api/v3/co/loan.follow.up.log.add.php?";
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_sn", sn);
        map.put("follow_up_type_id", setting_id);
        map.put("family_situation_id", family_situation_id);
        map.put("debt_situation_id", debt_situation_id);
        map.put("collateral_situation_id", collateral_situation_id);
        map.put("income_situation_id", income_situation_id);
        map.put("coord_x", coordx);
        map.put("coord_y", coordy);
        map.put("address_detail", address_detail);
        map.put("remark", remark);
        map.put("interviewer_name", name);
        map.put("interviewed_type", type);
        map.put("fs_other", family);
        map.put("ds_other", debt);
        map.put("cs_other", collateral);
        map.put("inc_other", income);


        String imageStr="";

        if (image_list != null && !image_list.isEmpty() ) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (ImageListBean imageListBean : image_list) {
                    if (!TextUtils.isEmpty(imageListBean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue())) {
                        // only images without a server uid are newly added
                        if(imageListBean.getUid()==null||imageListBean.getUid().equals("null")||imageListBean.getUid().isEmpty()) {

                            JSONObject jsonObject = imageListBean.getUploadLibPictureJson();
                            jsonArray.put(jsonObject);


                        }
                    }
                }
                imageStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        map.put("image_list",imageStr);

        HttpUtils.post(path, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取 那回记录列表数据
     *
     * @param type 1 新增 2 待审核 3 审核完成
     * @param listListener
     */
    public void getFollowUpList(int type, OnHttpListListener<IFollowUp> listListener) {
        String path = "https://demo.microbank.example/microbank/api/v3/co/get.loan.follow.up.log.list.php?";
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(path, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if(resultCode == HttpURLConnection.HTTP_OK){
                    String data = result.getDATA();
                    Logger.d(TAG, data);
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listListener.onSuccess(null);
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            List<IFollowUp> list = new ArrayList<>();
                            switch (type) {
                                case 1:
                                    String newStr = jsonObject.optString("new");
                                    List<FollowUp> newFollowUps = JsonUtils.getGson().fromJson(newStr, new TypeToken<List<FollowUp>>() {
                                    }.getType());
                                    if (newFollowUps != null) {
                                        list.addAll(newFollowUps);
                                    }
                                    break;
                                case 2:
                                    String pendingStr = jsonObject.optString("pending");
                                    List<FollowUp> pendingFollowUps = JsonUtils.getGson().fromJson(pendingStr, new TypeToken<List<FollowUp>>() {
                                    }.getType());
                                    if (pendingFollowUps != null) {
                                        list.addAll(pendingFollowUps);
                                    }
                                    break;
                                case 3:
                                    String agreeStr = jsonObject.optString("agree");
                                    List<FollowUp> agreeFollowUps = JsonUtils.getGson().fromJson(agreeStr, new TypeToken<List<FollowUp>>() {
                                    }.getType());
                                    if (agreeFollowUps != null) {
                                        list.addAll(agreeFollowUps);
                                    }
                                    break;
                                default:
                                    listListener.onFailed(-1, "json error");
                                    break;
                            }
                            listListener.onSuccess(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listListener.onFailed(-1, "json error");
                        }
                    } else {
                        listListener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listListener.onFailed(resultCode, "Network request error");
                }

            }
        });
    }


    /**
     * 获取 需要提交的资料 列表数据
     *
     * @param listListener
     */
    public void getDocumentList(OnHttpListListener<IDocumentDetail> listListener) {
        String path = "https://demo.microbank.example/microbank/api/v3/co/get.client.document.required.help.php?";

        HttpUtils.get(path, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if(resultCode == HttpURLConnection.HTTP_OK){
                    String data = result.getDATA();
                    Logger.d(TAG, data);
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listListener.onSuccess(null);
                            return;
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(data);
                            String documentListStr = jsonObject.optString("list");
                            Logger.d(TAG,"---documentListStr---"+documentListStr);
                            List<DocumentDetail> documentDetailList = JsonUtils.getGson().fromJson(documentListStr, new TypeToken<List<DocumentDetail>>() {
                            }.getType());
                            List<IDocumentDetail> list = new ArrayList<>();
                            if (documentDetailList != null) {
                                list.addAll(documentDetailList);
                            }

                            listListener.onSuccess(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listListener.onFailed(-1, "json error");
                        }
                    } else {
                        listListener.onFailed(result.getCODE(), result.getMSG());
                    }

                }else{
                    listListener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取客户资产基本信息在访问资产调查页面的数据
     * @param asset_id
     * @param listener
     */
    public void getAssetSimpleInfo(String asset_id, OnHttpBeanListener<AssetSimpleInfoBean> listener) {
        String path = "https://demo.microbank.example/microbank/api/v3/officer.get.member.asset.simple.info.php";
        Map<String, String> params = new HashMap<String, String>();
            params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
            params.put("token", GlobalModel.getInstance().getCurUser().getToken());
            params.put("asset_id", asset_id);
        HttpUtils.post(path, params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            AssetSimpleInfoBean bean = JsonUtils.getGson().fromJson(data, AssetSimpleInfoBean.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 删除 某条资产调查
     * @param uid
     * @param listener
     */
    public void deleteAssetSurvey(String uid, final OnHttpEmptyListener listener) {
        String path = "https://demo.microbank.example/microbank/api/v3/co/member.asset.social.survey.delete.php?";
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", uid);

        HttpUtils.post(path, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取 资产调查列表数据
     * @param asset_id
     * @param listener
     */
    public void getAssetSurveyList(String asset_id, OnHttpListListener<IAssetSocialSurvey> listener) {
        String path = "https://demo.microbank.example/microbank/api/v3/co/member.asset.social.survey.list.php?";
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("asset_id", asset_id);

        HttpUtils.post(path, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    Logger.d(TAG, data);
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(null);
                            return;
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(data);
                            String surveyListStr = jsonObject.optString("list");
                            Logger.d(TAG,"---surveyListStr---"+surveyListStr);
                            List<AssetSocialSurveyBean> assetList = JsonUtils.getGson().fromJson(surveyListStr, new TypeToken<List<AssetSocialSurveyBean>>() {
                            }.getType());
                            List<IAssetSocialSurvey> assets = new ArrayList<>();
                            if (assetList != null) {
                                assets.addAll(assetList);
                            }
                            listener.onSuccess(assets);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }

                } else {
                    listener.onFailed(resultCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 新增或编辑 资产调查
     * @param uid
     * @param listener
     */
    public void updateAssetSurvey(String asset_id, String respondent_name,
                                  String respondent_type, String evaluation,
                                  String remark, String uid,
                           final OnHttpEmptyListener listener) {
        String path = "https://demo.microbank.example/microbank/api/v3/co/member.asset.social.survey.add.php?";
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        map.put("asset_id", asset_id);
        map.put("respondent_name", respondent_name);
        map.put("respondent_type", respondent_type);
        map.put("evaluation", evaluation);
        map.put("remark", remark);
        map.put("uid", uid);

        HttpUtils.post(path, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加请求资产
     *
     * @param repayContractId
     * @param listener
     */
    public void getMemberAddRequestAssetPageData(String repayContractId,
                                                 final OnHttpListListener<ClientRequestAssetSelectBean> listener) {
        String path = "https://demo.microbank.example/microbank/api/v3/officer.get.member.add.request.asset.page.data.php?";
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("repay_contract_id", repayContractId);

        HttpUtils.post(path, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(new ArrayList<ClientRequestAssetSelectBean>());
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String assetListStr = jsonObject.optString("default_asset_list");
                            List<ClientRequestAssetSelectBean> assetList = JsonUtils.getGson().fromJson(assetListStr, new TypeToken<List<ClientRequestAssetSelectBean>>() {
                            }.getType());
                            listener.onSuccess(assetList);
                        } catch (JSONException e) {
                            listener.onFailed(result.getCODE(), e.getMessage());
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "NetWork request error");
                }
            }
        });
    }

    private static String encodeQueryValue(String value) {
        if (value == null) {
            return "null";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void getMemberAddRequestRelativePageData(String repayContractId, OnHttpListListener<String> listener) {
        Map<String,String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("repay_contract_id", repayContractId);

        HttpUtils.post("https://app.example/microbank/api/v3/credit_request/get.member.add.request.relative.page.data.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode==200){
                    String data = result.getDATA();
                    if (result.getSTS()){
                        if (!TextUtils.isEmpty(data)&&!"null".equalsIgnoreCase(data)){
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String relativeIdArrStr = jsonObject.optString("default_relative_id_arr");
                                List<String> relativeIdList = JsonUtils.getGson().fromJson(relativeIdArrStr,new TypeToken<List<String>>(){}.getType());
                                listener.onSuccess(relativeIdList);
                            } catch (JSONException e) {
                                listener.onFailed(result.getCODE(),e.getMessage());
                            }
                        } else {
                            listener.onSuccess(new ArrayList<String>());
                        }
                    } else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"NetWork request error");
                }
            }
        });
    }


    public void getMemberAssetListPage(String memberId, String searchText, int pageNumber, int pageSize, final OnHttpBeanListener<ClientRequestAssetPageWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id",memberId);
        map.put("search_text",searchText);
        map.put("page_number",String.valueOf(pageNumber));
        map.put("page_size",String.valueOf(pageSize));

        HttpUtils.post("https://app.example/microbank/api/v3/officer.get.member.asset.list.page.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    String data = result.getDATA();
                    if (result.getSTS()){
                        if (!TextUtils.isEmpty(data)&&!"null".equalsIgnoreCase(data)){
                            ClientRequestAssetPageWrapper wrapper = JsonUtils.getGson().fromJson(data, ClientRequestAssetPageWrapper.class);
                            listener.onSuccess(wrapper);
                        } else {
                            listener.onSuccess(null);
                        }
                    } else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"NetWork request error");
                }
            }
        });
    }

    
    public void deleteAssetSurveyImage(String asset_id, String uid, final OnHttpEmptyListener listener){
        Map<String,String> map = new HashMap<>();
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid",uid);
        map.put("asset_id", asset_id);
        HttpUtils.post("https://app.example/microbank/api/v3/co/delete.credit.request.asset.research.image.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                }else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }
        });
    }

    public void getAssetSurveyDetail(String request_id, String asset_id, final OnHttpBeanListener<AssetsDetailBean> listener) {
        Map<String,String> map = new HashMap<>();
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id",request_id);
        map.put("asset_id",asset_id);
        // the token is masked in the logged copy of the parameters
        Map<String,String> logMap = new HashMap<>(map);
        logMap.put("token","***");
        Logger.d("Constants.URL_GET_ASSET_SURVEY_DETAIL","https://app.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?"+logMap);
        HttpUtils.post("https://app.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    String data = result.getDATA();
                    if (result.getSTS()){
                        if (!TextUtils.isEmpty(data)&&!"null".equalsIgnoreCase(data)){
                            AssetsDetailBean bean = null;
                            if (JsonUtils.IsCanJsonObj(data)){
                                bean = JsonUtils.getGson().fromJson(data,AssetsDetailBean.class);
                            }
                            listener.onSuccess(bean);
                        }
                    }else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                }else {
                    listener.onFailed(resultCode,"NetWork request error");
                }
            }
        });
    }
    
    public void submitAssetSelectResult(String request_id,List<String> mortgage_asset_list,final OnHttpEmptyListener listener){
        String assets = "";
        String dot = "";
        try {
            dot = URLEncoder.encode(",","UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        for (String asset_id:mortgage_asset_list){
            if (asset_id != null)
               assets += dot+encodeQueryValue(asset_id);
        }
        assets = assets.replaceFirst(dot,"");
        String url = "https://app.example/microbank/api/v3/co/edit.credit.request.mortgage.asset.php?"+"officer_id="+ GlobalModel.getInstance().getCurUser().getUid()+"&token="+GlobalModel.getInstance().getCurUser().getToken()+"&request_id="+encodeQueryValue(request_id)+"&mortgage_asset_list="+assets;
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    if (result.getSTS()){
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }
        });
    }
    
    public void getRequestAssetSelectList(String member_id,String mSearchText, final OnHttpListListener<ClientRequestAssetSelectBean> listener) {
        Map<String, String > map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id",member_id);
        map.put("search_text",mSearchText);
        HttpUtils.post("https://app.example/microbank/api/v3/co/get.member.asset.list.v3.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    String data = result.getDATA();
                    if (result.getSTS()){
                       if (!TextUtils.isEmpty(data)&&!"null".equalsIgnoreCase(data)){
                           try {
                               JSONObject jsonObject = new JSONObject(data);
                               String listStr = jsonObject.optString("list");
                               Logger.d(TAG,"---listStr---"+listStr);
                               if (JsonUtils.IsCanJsonArr(listStr)){
                                   List<ClientRequestAssetSelectBean> assetsBeans = JsonUtils.getGson().fromJson(listStr,new TypeToken<List<ClientRequestAssetSelectBean>>(){}.getType());
                                   listener.onSuccess(assetsBeans);
                               } else {
                                   listener.onSuccess(null);
                               }
                           } catch (JSONException e) {
                               e.printStackTrace();
                           }
                       }
                    } else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"NetWork request error");
                }
            }
        });
    }
    
    public void getRequestMortgageAsset(String request_id,final OnHttpListListener<ClientRequestAssetGroupBean> listener) {
        Map map = new HashMap<>();
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id",request_id);
        // the token is masked in the logged copy of the parameters
        Map<String,String> logMap = new HashMap<>(map);
        logMap.put("token","***");
        Logger.d("Constants.URL_GET_REQUEST_MORTGAGE_ASSET","https://app.example/microbank/api/v3/co/get.credit.request.mortgage.asset.php?"+logMap);
        HttpUtils.post("https://app.example/microbank/api/v3/co/get.credit.request.mortgage.asset.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    String data = result.getDATA();
                    if (result.getSTS()){
                        if (!TextUtils.isEmpty(data)&&!"null".equalsIgnoreCase(data)){
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("type_list");
                                Logger.d(TAG,"---listStr---"+listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)){
                                    List<ClientRequestAssetGroupBean> assetsBeans = JsonUtils.getGson().fromJson(listStr,new TypeToken<List<ClientRequestAssetGroupBean>>(){}.getType());
                                    listener.onSuccess(assetsBeans);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"NetWork request error");
                }
            }
        });
    }

    public void submitPromotionEdit(String uid,String name, String country_code, String phone, String loan_amount, String currency, String id1, String id2, String id3, String id4, String address_group, String street, String house_number, String state, String detail, List<ImageListBean> image_list,final OnHttpEmptyListener listener) {
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("client_name",name);
        map.put("phone_country",country_code);
        map.put("phone_number",phone);
        map.put("loan_amount",loan_amount);
        map.put("currency",currency);
        map.put("id1",id1);
        map.put("id2",id2);
        map.put("id3",id3);
        map.put("id4",id4);
        map.put("address_group",address_group);
        map.put("street",street);
        map.put("house_number",house_number);
        map.put("state",state);
        map.put("promote_detail",detail);
        String imageStr = "";
        if (image_list !=null && !image_list.isEmpty()){
            JSONArray jsonArray = new JSONArray();
            try {
                for (ImageListBean imageListBean:image_list){
                    if (!TextUtils.isEmpty(imageListBean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue())){
                        if ("-1".equals(imageListBean.getUid()))
                        {
                            JSONObject jsonObject = imageListBean.getUploadLibPictureJson();
                            jsonArray.put(jsonObject);
                        }
                    }
                }
                imageStr = URLEncoder.encode(jsonArray.toString(),"UTF-8");
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        map.put("image_list",imageStr);
        HttpUtils.post("https://app.example/microbank/api/v3/co/client.promotion.edit.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    if (result.getSTS()){
                       listener.onSuccess();
                    }else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                }else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }
        });
    }

    public void getPromotionDetailInfo(String uid,final OnHttpBeanListener<PromotionDetailBean> listener) {
        Map<String,String> map = new HashMap<>();
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid",uid);
        HttpUtils.post("https://app.example/microbank/api/v3/co/client.promotion.get.detail.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    String data = result.getDATA();
                    if (result.getSTS()){
                        if (!TextUtils.isEmpty(data)&&!"null".equalsIgnoreCase(data)){
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String beanStr = jsonObject.optString("detail");
                                Logger.d(TAG,"---detailStr---"+beanStr);
                                PromotionDetailBean bean = null;
                                if (JsonUtils.IsCanJsonObj(beanStr)){
                                    bean = JsonUtils.getGson().fromJson(beanStr,PromotionDetailBean.class);
                                }
                                listener.onSuccess(bean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"NetWork request error");
                }
            }
        });
    }

    public void getPromotionList(int state, final OnHttpListListener<PromotionListBean> listener) {
        final String stateKey;
        if (state==1){
            stateKey = "pending";
        } else if (state== 2){
            stateKey = "approve";
        } else if (state == 3){
            stateKey = "reject";
        } else {
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://app.example/microbank/api/v3/co/client.promotion.get.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    String data = result.getDATA();
                    if (result.getSTS()){
                        if (!TextUtils.isEmpty(data)&&!"null".equalsIgnoreCase(data)){
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString(stateKey);
                                Logger.d(TAG,"---listStr---"+listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)){
                                    List<PromotionListBean> promotionListBeans = JsonUtils.getGson().fromJson(listStr,new TypeToken<List<PromotionListBean>>(){}.getType());
                                    listener.onSuccess(promotionListBeans);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                }else {
                    listener.onFailed(resultCode,"NetWork request error");
                }
            }
        });
    }

    public void addNewPromotion(String name, String country_code, String phone, String loan_amount, String currency, String id1, String id2, String id3, String id4, String address_group, String street, String house_number, String state, String detail, List<ImageListBean> image_list,OnHttpEmptyListener listener) {
        Map<String,String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("client_name",name);
        map.put("phone_country",country_code);
        map.put("phone_number",phone);
        map.put("loan_amount",loan_amount);
        map.put("currency",currency);
        map.put("id1",id1);
        map.put("id2",id2);
        map.put("id3",id3);
        map.put("id4",id4);
        map.put("address_group",address_group);
        map.put("street",street);
        map.put("house_number",house_number);
        map.put("state",state);
        map.put("promote_detail",detail);
        String imageStr = "";
        if (image_list !=null && !image_list.isEmpty()){
            JSONArray jsonArray = new JSONArray();
            try {
                for (ImageListBean imageListBean:image_list){
                    if (!TextUtils.isEmpty(imageListBean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue())){
                        if ("-1".equals(imageListBean.getUid()))
                        {
                            JSONObject jsonObject = imageListBean.getUploadLibPictureJson();
                            jsonArray.put(jsonObject);
                        }
                    }
                }
                imageStr = URLEncoder.encode(jsonArray.toString(),"UTF-8");
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        map.put("image_list",imageStr);
        HttpUtils.post("https://app.example/microbank/api/v3/co/client.promotion.add.new.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                }else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }
        });
    }

    public void submitOverdueLog(String task_id, int type, String remark, List<ImageListBean> imageListBeans, final OnHttpEmptyListener listener) {
        String imageStr = "";
        if (imageListBeans!=null &&!imageListBeans.isEmpty()){
            JSONArray jsonArray = new JSONArray();
            try {
                for (ImageListBean imageListBean:imageListBeans){
                    if (!TextUtils.isEmpty(imageListBean.getImageUrlPathValue())&&!"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue())){
                        if ("-1".equals(imageListBean.getUid()))
                        {
                            JSONObject jsonObject = imageListBean.getUploadLibPictureJson();
                            jsonArray.put(jsonObject);
                        }
                    }
                }
                imageStr = "&image_list="+URLEncoder.encode(jsonArray.toString(),"UTF-8");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        String url = "https://app.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?"+"officer_id="+GlobalModel.getInstance().getCurUser().getUid()+"&token="+ GlobalModel.getInstance().getCurUser().getToken()+"&task_id="+encodeQueryValue(task_id)+"&type="+type+"&remark="+encodeQueryValue(remark)+imageStr;
        // the token is masked in the logged URL
        Logger.d(TAG,"---Constants.URL_SUBMIT_OVERDUE_LOG---"+url.replace("&token="+GlobalModel.getInstance().getCurUser().getToken(),"&token=***"));
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                }else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }
        });
    }

    // 提交拖欠联系记录
    public void submitOverdueLog(String task_id,int type,String remark,List<ImageListBean> imageListBeans,double coord_x,double coord_y,
                                 final OnHttpEmptyListener listener){
        String imageStr = "";
        if(imageListBeans!=null && !imageListBeans.isEmpty()){
            JSONArray jsonArray = new JSONArray();
            try {
                for (ImageListBean imageListBean :imageListBeans) {
                    if(!TextUtils.isEmpty(imageListBean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue())){
                        if("-1".equals(imageListBean.getUid()))
                            // -1:未上传状态   提交参数Json array
                            jsonArray.put(imageListBean.getUploadLibPictureJson());
                    }
                }
                imageStr = "&image_list="+ URLEncoder.encode(jsonArray.toString(),"UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String url = "https://api.microbank.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?" +
                "officer_id="+ GlobalModel.getInstance().getCurUser().getUid()
                            +"&token="+GlobalModel.getInstance().getCurUser().getToken()+
                "&task_id="+task_id+
                "&type="+type+
                "&remark="+encodeQueryValue(remark) +
                "&coord_x="+coord_x+"&coord_y="+coord_y+
                imageStr;
        Logger.d(TAG, "---Constants.URL_SUBMIT_OVERDUE_LOG---" + url.replaceAll("token=[^&]*", "token=***"));
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200 ) {
                    if(result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    // 提交拖欠联系记录  带原因、承诺、状态、结果ID等参数
    public void submitOverdueLog(String task_id, int type, String reason, String promise, String paidAmount, String paidOnDate,
                                 String remark, List<ImageListBean> imageListBeans, double coord_x, double coord_y, String possiblity,
                                 String statusId, String resultId,String additionalField,List<UploadFileBean> fileList,List<String> officerList,
                                 final OnHttpEmptyListener listener){
        String imageStr = "";
        if (imageListBeans != null && !imageListBeans.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (ImageListBean imageListBean : imageListBeans) {
                    if (!TextUtils.isEmpty(imageListBean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue())) {
                        if ("-1".equals(imageListBean.getUid())) {   // -1:未上传状态
                            String time = AppUtil.currentTime("yyyyMMddHHmmss");
                            //image_item_20201217162430 举例格式  后缀为当前时间
                            String image_key = "image_item_" + time;
                            JSONObject jsonImage = imageListBean.getUploadPictureJson(imageListBean.getImageUrlPathValue(), image_key);
                            jsonArray.put(jsonImage);
                        }
                    }
                }
                imageStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String fileStr = "";
        if(fileList!=null && !fileList.isEmpty()){
            JSONArray jsonArray = new JSONArray();
            try {
                for (UploadFileBean uploadFile : fileList) {
                    if(!TextUtils.isEmpty(uploadFile.getFileOnlinePath())){
                        jsonArray.put(uploadFile.getFileOnlinePath());
                    }
                }
                fileStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0,"parse error");
            }
        }

        String joinUserIds = "";
        if(officerList!=null && !officerList.isEmpty()){
            JSONArray jsonArray = new JSONArray();
            try {
                for(String str:officerList){
                    if(!TextUtils.isEmpty(str)){
                        jsonArray.put(str);
                    }
                }
                joinUserIds = URLEncoder.encode(jsonArray.toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0,"parse error");
            }
        }

        final String URL = "https://api.microbank.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?";

        Map<String,String> map = new HashMap<>();
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("task_id",task_id);
        map.put("type",type+"");
        map.put("remark",remark);
        map.put("image_list",imageStr);
        map.put("reason_late",reason);
        map.put("client_promise",promise);
        map.put("promise_paid_amount",paidAmount);
        map.put("paid_date",paidOnDate);
        map.put("possibility",possiblity);
        map.put("status_id",statusId);
        map.put("result_id",resultId);
        map.put("join_user_id",joinUserIds);
        map.put("attachment_files",fileStr);
        map.put("custom_code_info",additionalField);
        map.put("coord_x",coord_x+"");
        map.put("coord_y",coord_y+"");
        Logger.d("ss",(URL+map).replaceAll("token=[^,}]*", "token=***"));
        HttpUtils.post(URL, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200 ) {
                    if(result.getSTS()){
                        listener.onSuccess();
                    }else{
                       listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    // 获取拖欠详情数据
    public void getOverdueDetailData(String task_id, final OnHttpBeanAndListListener<OverdueDetailBean, OverdueLogBean> listener){
        String url = "https://api.microbank.example/microbank/api/v3/co/get.check.overdue.detail.php?" +
                "officer_id="+ GlobalModel.getInstance().getCurUser().getUid() +
                "&token="+GlobalModel.getInstance().getCurUser().getToken()+
                "&task_id="+task_id;
        Logger.d(TAG, "---Constants.URL_GET_OVERDUE_DETAIL---" + url.replaceAll("token=[^&]*", "token=***"));
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200 ) {
                    String data = result.getDATA();
                    if(result.getSTS()){
                        if(!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String beanStr = jsonObject.optString("detail");
                                Logger.d(TAG,"---detailStr---"+beanStr);

                               OverdueDetailBean bean = null;
                                if(JsonUtils.IsCanJsonObj(beanStr))
                                    bean = JsonUtils.getGson().fromJson(beanStr,OverdueDetailBean.class);

                                String listStr = jsonObject.optString("list");
                                Logger.d(TAG,"---listStr---"+listStr);
                                List<OverdueLogBean> list = null;
                                if(JsonUtils.IsCanJsonArr(listStr)){
                                    list = JsonUtils.getGson().fromJson(listStr,new TypeToken<List<OverdueLogBean>>(){}.getType());
                                }

                                listener.onSuccess(bean,list);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "NetWork request error");
                }
            }
        });
    }

    public void getOverdueFallingDetail(String type,String searchType,final OnHttpBeanListener<OverdueFallingBean> listener){
        String url = "https://api.microbank.example/microbank/api/v3/trace_log/get.falling.and.overdue.search.item.php?" +
                "token="+GlobalModel.getInstance().getCurUser().getToken()+
                "&officer_id="+ GlobalModel.getInstance().getCurUser().getUid()+
                "&type="+type +
                "&search_type="+searchType;
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200 ) {
                    if(result.getSTS()){
                        String data = result.getDATA();
                        if(!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
                            try{
                                OverdueFallingBean bean = new Gson().fromJson(data,OverdueFallingBean.class);
                                listener.onSuccess(bean);
                            }catch (Exception e){
                                e.printStackTrace();
                                listener.onFailed(-1,e.getMessage());
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "NetWork request error");
                }
            }
        });
    }

    public void getOverdueLogDetail(String logId,final OnHttpBeanListener<OverdueLogBean> listener){
        String url = "https://api.microbank.example/microbank/api/v3/co/get.overdue.dun.log.detail.php?"+
                    "token="+GlobalModel.getInstance().getCurUser().getToken() +
                    "&officer_id="+GlobalModel.getInstance().getCurUser().getUid()+
                    "&uid="+logId;
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200 ) {
                    if(result.getSTS()){
                        String data = result.getDATA();
                        if(!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
                            try{
                                OverdueLogBean logBean = JsonUtils.getGson().fromJson(data,OverdueLogBean.class);
                                listener.onSuccess(logBean);
                            }catch (Exception e){
                                e.printStackTrace();
                                listener.onFailed(-1,e.getMessage());
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "NetWork request error");
                }
            }
        });
    }

    public void getOverdueLogListByDate(String taskId, String fromDate, String endDate, final OnHttpListListener<OverdueLogBean> listener){
        String url = "https://api.microbank.example/microbank/api/v3/co/get.overdue.task.log.list.php?" +
                    "token="+GlobalModel.getInstance().getCurUser().getToken() +
                    "&officer_id="+GlobalModel.getInstance().getCurUser().getUid()+
                    "&task_id="+taskId+
                    "&will_paid_from="+fromDate+
                    "&will_paid_to="+endDate;
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200 ) {
                    String data = result.getDATA();
                    if(result.getSTS()){
                        if(!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("list");
                                Logger.d(TAG,"---listStr---"+listStr);
                                if(JsonUtils.IsCanJsonArr(listStr)){
                                    List<OverdueLogBean> overdueListBeanList = JsonUtils.getGson().fromJson(listStr,new TypeToken<List<OverdueLogBean>>(){}.getType());
                                    listener.onSuccess(overdueListBeanList);
                                }else{
                                    listener.onSuccess(null);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "NetWork request error");
                }
            }
        });
    }

    // 日期 筛选结果 查询
    public void getOverdueListWithDate(String type,String currentPage,String fromDate,String endDate,String dayLateType,
                                       String dayLateStart,String dayLateEnd,String branchId,String clientName,String coId,String phone,
                                       String clientCid,String contractNo,String searchText,String dayLateTypeList, String logAndPayState,
                                       final OnHttpBeanListener<OverdueListWrapper>  listener){
        final String URL = "https://api.microbank.example/microbank/api/v3/co/get.check.overdue.list.php?";
        Map<String,String> map = new HashMap<>();
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("type",type);
        map.put("will_paid_from",fromDate);
        map.put("will_paid_to",endDate);
        map.put("day_late_type",dayLateType);
        map.put("day_late_start",dayLateStart);
        map.put("day_late_end",dayLateEnd);
        map.put("branch_id",branchId);
        map.put("client_name",clientName);
        map.put("co_id",coId);
        map.put("phone",phone);
        map.put("client_cid",clientCid);
        map.put("contract_no",contractNo);
        // 分页
        map.put("page_number",currentPage);
        map.put("page_size","20");

        map.put("search_text",searchText);

        map.put("day_late_list_type",dayLateTypeList);
        // 日志联系状态
        map.put("log_and_pay_state",logAndPayState);
        Logger.d("URL_GET_OVERDUE_LIST",(URL+map).replaceAll("token=[^,}]*", "token=***"));
        HttpUtils.post(URL, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200 ) {
                    String data = result.getDATA();
                    if(result.getSTS()){
                        listener.onSuccess(JsonUtils.getGson().fromJson(data,OverdueListWrapper.class));
                    }else{
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "NetWork request error");
                }
            }
        });
    }

    // 获取拖欠客户列表
    public void getOverdueList(int state, int page, final OnHttpListListener<OverdueListBean> listener){
        String type = "";
        if(state==1)
            type = "pending";
        else if(state==2)
            type = "done";
        else if(state==3)
            type = "promise";

        String url = "https://api.microbank.example/microbank/api/v3/co/get.check.overdue.list.php?" +
                        "token="+ GlobalModel.getInstance().getCurUser().getToken()+
                        "&type="+type+
                        "&officer_id="+GlobalModel.getInstance().getCurUser().getUid()+
                        "&page_number="+page;
        Logger.d(TAG, "---Constants.URL_GET_OVERDUE_LIST---" + url.replaceAll("token=[^&]*", "token=***"));
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200 ) {
                    String data = result.getDATA();
                    if(result.getSTS()){
                        if(!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("task_list");
                                Logger.d(TAG,"---listStr---"+listStr);
                                if(JsonUtils.IsCanJsonArr(listStr)){
                                    List<OverdueListBean> overdueListBeanList = JsonUtils.getGson().fromJson(listStr,new TypeToken<List<OverdueListBean>>(){}.getType());
                                    listener.onSuccess(overdueListBeanList);
                                }else{
                                    listener.onSuccess(null);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * 修改资产地址
     */
    public void changeAssetAddress(String asset_id, String id1,String id2,String id3,String id4, String address_group,String street,String house_no,
                               final OnHttpEmptyListener listener){
        Map map = new HashMap<String,String>();
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("asset_id",asset_id);
        map.put("id1",id1);
        map.put("id2",id2);
        map.put("id3",id3);
        map.put("id4",id4);
        map.put("street",street);
        map.put("house_number",house_no);
        map.put("address_group",address_group);
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,("---Constants.URL_EDIT_ASSET_ADDRESS---"+"https://api.microbank.example/microbank/api/v3/co/co.edit.asset.address.php?"+map).replaceAll("token=[^,}]*", "token=***"));
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/co/co.edit.asset.address.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200 ) {
                    if(result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 修改资产星级
     */
    public void changeAssetGrade(String asset_id,String grade_id,final OnHttpEmptyListener listener){
        Map map = new HashMap<String,String>();
        map.put("assets_id",asset_id);
        map.put("asset_grade_id",grade_id);
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,("---Constants.URL_EDIT_ASSET_STAR---"+"https://api.microbank.example/microbank/api/v3/co/edit.asset.grade.star.php?"+map).replaceAll("token=[^,}]*", "token=***"));
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/co/edit.asset.grade.star.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200 ) {
                    if(result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(),result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 提交成员社会调查
     */
    public void submitMemberSocialSurvey(String requestId, String memberId, SurveyBean bean, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", requestId);
        map.put("respondent_name", bean.getRespondent_name());
        map.put("respondent_type", bean.getRespondent_type());
        map.put("country_code", bean.getCountry_code());
        map.put("phone_number", bean.getPhone_number());
        map.put("evaluation", bean.getEvaluation());
        map.put("remark", bean.getRemark());
        map.put("client_attitude", bean.getClient_attitude());
        Logger.d(TAG, ("--- Constants.URL_MEMBER_ADD_SOCIAL_SURVEY ---" + "https://api.microbank.example/microbank/api/v3/co/member.social.survey.add.php?" + map).replaceAll("token=[^,}]*", "token=***"));
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/co/member.social.survey.add.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取survey列表/get members social survey list
     *
     * @param mRequestId
     * @param mMemberId
     * @param commonListener
     */

    public void getMemberSurveyList(final String mMemberId, String mRequestId,  final OnHttpListListener<SurveyBean> commonListener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("member_id", mMemberId);
        paramsMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramsMap.put("request_id", mRequestId);
        Logger.d(TAG,"------"+"https://demo.microbank.example/microbank/api/v3/co/get.member.social.survey.list.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/get.member.social.survey.list.php?",paramsMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData bean) {
                if (responseCode==200){
                    String dataSrc=bean.getDATA();
                    if (bean.getSTS()){
                        if (!TextUtils.isEmpty(dataSrc)&&!"null".equalsIgnoreCase(dataSrc)){
                            try {
                                JSONObject jsonObject=new JSONObject(dataSrc);
                                String listStr=jsonObject.optString("list");
                                Logger.d(TAG,"------listStr-----"+listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)){
                                    List<SurveyBean> surveyBeanList=JsonUtils.getGson().fromJson(listStr, new TypeToken<List<SurveyBean>>() {
                                    }.getType());
                                    commonListener.onSuccess( surveyBeanList);
                                }else {
                                    commonListener.onSuccess(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }else {

                        commonListener.onFailed(bean.getCODE(),bean.getMSG());
                    }
                }else {
                    commonListener.onFailed(responseCode,"Network request error");
                }
            }
        });
    }


    /**
     * 获取guarantee列表/get members guarantee relationship list
     *
     * @param mMemberId
     * @param commonListener
     */

    public void getGuaranteeListV2(String mMemberId, final OnHttpListListener<GuaranteeRelativeV2> commonListener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("member_id", mMemberId);
        paramsMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        Logger.d(TAG,"---Constants.URL_GET_GUARANTEE_LIST---"+"https://demo.microbank.example/microbank/api/v3/co/member.relative.get.list.v3.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/member.relative.get.list.v3.php?", paramsMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData bean) {
               if (responseCode==200){
                   String dataSrc=bean.getDATA();
                   if (bean.getSTS()){
                       if (!TextUtils.isEmpty(dataSrc)&&!"null".equalsIgnoreCase(dataSrc)){
                            try{
                                JSONObject jsonObject=new JSONObject(dataSrc);
                                String listStr=jsonObject.optString("relative_list");
                                Logger.d(TAG,"---listStr---"+listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)){
                                    List<GuaranteeRelativeV2> guaranteeRelationslist = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<GuaranteeRelativeV2>>() {}.getType());
                                    commonListener.onSuccess(guaranteeRelationslist);
                                }else {
                                    commonListener.onSuccess(null);
                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                                commonListener.onFailed(1, "Failed to data analysis");
                            }

                       }else {
                           commonListener.onFailed(2, "Return to null data");
                       }
                   }else {
                       commonListener.onFailed(bean.getCODE(),bean.getMSG());
                   }
               }else {
                   commonListener.onFailed(responseCode,"Network request error");
               }
            }
        });
    }


    /**
     * 获取guarantee列表/get members guarantee relative list
     *
     * @param mMemberId
     * @param commonListener
     */

    public void getRelativeList(final String mMemberId, final OnHttpListListener<Relative> commonListener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("member_id", mMemberId);
        paramsMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        Logger.d(TAG,"---Constants.URL_GET_RELATIVE_LIST---"+
                "https://demo.microbank.example/microbank/api/v3/officer.get.member.relative.list.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/officer.get.member.relative.list.php?", paramsMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData bean) {
              if (responseCode==200){
                  String dataSrc=bean.getDATA();
                  if (bean.getSTS()){
                      if (!TextUtils.isEmpty(dataSrc)&&!"null".equalsIgnoreCase(dataSrc)){
                          try {
                              JSONObject jsonObject=new JSONObject(dataSrc);
                              String listStr=jsonObject.optString("list");
                              Logger.d(TAG,"------listStr-----"+listStr);
                              if (JsonUtils.IsCanJsonArr(listStr)){
                                  List<Relative> relativeList = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<Relative>>() {}.getType());
                                  commonListener.onSuccess(relativeList);
                              }else {
                                  commonListener.onSuccess( null);
                              }
                          }catch (Exception e){
                              e.printStackTrace();
                              commonListener.onFailed(1, "Failed to data analysis");
                          }
                      }else {
                          commonListener.onFailed(2, "Return to null data");
                      }
                  }else {
                      commonListener.onFailed(bean.getCODE(),bean.getMSG());
                  }
              }else {
                  commonListener.onFailed(responseCode,"Network request error");
              }
            }
        });
    }


    /**
     * submit member income business
     *
     * @param requestId                  request Id
     * @param branchCode                 sent as branch_code
     * @param coordX                     coord_x
     * @param coordY                     coord_y
     * @param addressDetail              address detail
     * @param relativeId                 关系名称 的Id
     * @param researchId                 research Id
     * @param memberId                   member Id
     * @param industryId                 industry Id
     * @param industryPlaceText          industry place text
     * @param businessIncome             营业收入
     * @param businessEmployees          雇员数量，
     * @param businessExpense            营业支出，
     * @param businessProfit             营业利润，
     * @param businessTrem               经营时
     * @param industryResearchJson       industry_research_json
     * @param industryResearchJsonClient research_text_src的JSON
     * @param pathList                   image list
     * @param photosIds                  ids of deleted images
     * @param commonListener
     */

    public void subIncomeBusinessInfo(String requestId, String branchCode, double coordX, double coordY,
                                      String addressDetail, String relativeId, String researchId, String memberId,
                                      String industryId, String industryPlaceText,
                                      String businessIncome, String businessEmployees, String businessExpense,
                                      String businessProfit, String businessTrem, String industryResearchJson,
                                      String industryResearchJsonClient, List<ImageListBean> pathList, String photosIds,
                                      OnHttpEmptyListener commonListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("research_id", researchId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("branch_code", branchCode);
        map.put("member_id", memberId);
        map.put("request_id", requestId);
        map.put("relative_id", relativeId);
        map.put("industry_id", industryId);
        map.put("business_income", businessIncome);
        map.put("industry_research_json", industryResearchJson);
        map.put("business_expense", businessExpense);
        map.put("business_profit", businessProfit);
        map.put("business_employees", businessEmployees);
        map.put("business_term", businessTrem);
        map.put("coord_x", coordX + "");
        map.put("coord_y", coordY + "");
        map.put("address_detail", addressDetail);
        map.put("research_text_src", industryResearchJsonClient);
        map.put("industry_place_text",industryPlaceText);
        map.put("delete_image_ids",photosIds);

        JSONArray picListArray = new JSONArray();
        JSONObject picArrO;
        try {
            for (int i = 0; i < pathList.size(); i++) {
                // only new images (uid "-1") are uploaded
                if (!TextUtils.isEmpty(pathList.get(i).getImageUrlPathValue()) && !"null".equalsIgnoreCase(pathList.get(i).getImageUrlPathValue())) {
                    if ("-1".equals(pathList.get(i).getUid())) {
                        String base64String = pathList.get(i).getImageUrlPathValue();
                        String time = AppUtil.currentTime("yyyyMMddHHmmss");
                        String image_key = "image_item_" + time;
                        picArrO = pathList.get(i).getUploadPictureJson(base64String, image_key);
                        picListArray.put(picArrO);
                    }
                }

            }
            String photoJson = picListArray.toString();
            photoJson = URLEncoder.encode(photoJson, "UTF-8");
            map.put("image_list", photoJson);
        } catch (Exception e) {

        }
        Logger.d(TAG,"---Constants---"+"https://demo.microbank.example/microbank/api/v3/co/submit.member.income.business.v2.php?"+map);
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/submit.member.income.business.v2.php?",map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData bean) {
               if (responseCode==200){
                   if (bean.getSTS()){
                          commonListener.onSuccess();
                   }else {
                       commonListener.onFailed(bean.getCODE(),bean.getMSG());
                   }
               }else {
                   commonListener.onFailed(responseCode,"Network request error");
               }
            }
        });
    }

    /**
     * 获取IncomeBussiness列表/get member industry list
     *
     * @param mMemberId
     * @param commonListener
     */

    public void getIncomeBussinessList(final String mMemberId, final String mRequestId,
                                       final OnHttpListTypeListener<IncomeBusinessBean> commonListener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("member_id", mMemberId);
        paramsMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramsMap.put("request_id", mRequestId);
        Logger.d(TAG,"---Constants.URL_GET_MEMBER_INCOME_BUSINESS_LIST--"+"https://demo.microbank.example/microbank/api/v3/officer.get.member.industry.list.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/officer.get.member.industry.list.php?", paramsMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData bean) {
               if (responseCode==200){
                   String dataSrc=bean.getDATA();
                   if (bean.getSTS()){
                       if (!TextUtils.isEmpty(dataSrc)&&!"null".equalsIgnoreCase(dataSrc)){
                           try {
                               JSONObject jsonObject=new JSONObject(dataSrc);
                               String incomeBusinessList=jsonObject.optString("industry_list");
                               String total_amount=jsonObject.optString("total_profit");
                               if (JsonUtils.IsCanJsonArr(incomeBusinessList)){
                                   List<IncomeBusinessBean> listBean = JsonUtils.getGson().fromJson(incomeBusinessList, new TypeToken<List<IncomeBusinessBean>>() {}.getType());
                                   commonListener.onSuccess(listBean,total_amount);
                               }else {
                                   commonListener.onSuccess(null, total_amount);
                               }
                           }catch (JSONException e){
                               e.printStackTrace();
                               commonListener.onFailed(1, "Failed to data analysis");
                           }
                       }else {
                           commonListener.onFailed(2, "Return to null data");
                       }
                   }else {
                       commonListener.onFailed(bean.getCODE(),bean.getMSG());
                   }
               }else {
                   commonListener.onFailed(responseCode,"Network request error");
               }
            }
        });
    }

    /**
     * 删除incomeBusiness /delete member income business
     *
     * @param mMemberId
     * @param mIndustryId industry id
     * @param mResearchId research id
     * @param commonListener
     */

    public void deleteIncomeBusiness(final String mMemberId,final String mIndustryId,final String mResearchId, final OnHttpEmptyListener commonListener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("member_id", mMemberId);
        paramsMap.put("research_id", mResearchId);
        paramsMap.put("industry_id",mIndustryId);
        paramsMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        Logger.d(TAG,"---------"+"https://demo.microbank.example/microbank/api/v3/co/member.income.business.delete.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/member.income.business.delete.php?", paramsMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData bean) {
                if (responseCode==200){
                    if (bean.getSTS()){
                        commonListener.onSuccess();
                    }else {
                        commonListener.onFailed(bean.getCODE(),bean.getMSG());
                    }
                }else {
                    commonListener.onFailed(responseCode,"Network request error");
                }
            }
        });
    }

    /**
     * editIncomeBusinessAddress
     * @param incomeBusinessId
     * @param coordX
     * @param coordY
     * @param Address
     * @param commonListener
     */
    public void editIncomeBusinessAddress(final String incomeBusinessId, double coordX,double
            coordY,String Address,
                                 final OnHttpEmptyListener commonListener) {
        Map<String, String> mLoginMap = new HashMap<>();
        mLoginMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        mLoginMap.put("income_business_id", incomeBusinessId);
        mLoginMap.put("coord_x", String.valueOf(coordX));
        mLoginMap.put("coord_y", String.valueOf(coordY));
        mLoginMap.put("address_detail", Address);
        Logger.d(TAG,"---URL_EDIT_MEMBER_INCOME_BUSINESS_ADDRESS---"+"https://demo.microbank.example/microbank/api/v3/co/edit.member.business.address.php?"+""+mLoginMap);
        mLoginMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/edit.member.business.address.php?", mLoginMap,
                new HttpUtils.OnJsonCallBack() {
                    @Override
                    public void onResult(int responseCode, ResponseData bean) {
                        if (responseCode==200){
                            Logger.d(TAG,"------"+bean.getSTS());
                            Logger.d(TAG,"------"+bean.getCODE());
                            Logger.d(TAG,"------"+bean.getDATA());
                            Logger.d(TAG,"------"+bean.getMSG());
                            if (bean.getSTS()) {
                                commonListener.onSuccess();
                            } else {
                                commonListener.onFailed(bean.getCODE(),bean.getMSG());
                            }
                        }else {
                            commonListener.onFailed(responseCode,"Network request error");
                        }
                    }
                });
    }

    /**
     * 新建incomeBusiness 获取添加incomeBusiness的Info/get member income business detail
     *
     * @param mIsEdit edit or not
     * @param mBranchCode
     * @param mMemberId
     * @param researchId 是否编辑的research Id,未编辑传0
     * @param industryId industry Id
     * @param commonListener
     *  src->返回的数据
     *      member_industry_info->会员信息
     *      relative_list->引入人
     *      business_place->营业地点
     *      label->借款信息的分类
     *      last_research_info->上一次填写的信息
     */
    public void getAddIncomeBusinessInfo(boolean mIsEdit,String mBranchCode, String mMemberId, String researchId, String industryId,
                                   OnIncomeBusinessListener commonListener) {
        Map<String, String> paramsMap = new HashMap<>();
        String mUrl = "https://demo.microbank.example/microbank/api/v3/co/get.member.income.business.research.detail.php?";
        if (mIsEdit) {

            paramsMap.put("research_id", researchId);
        } else {
            paramsMap.put("research_id", "0");
        }
        paramsMap.put("branch_code", mBranchCode);
        paramsMap.put("member_id", mMemberId);
        paramsMap.put("industry_id", industryId);
        paramsMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        Logger.d(TAG,"---mUrl-----"+mUrl+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post(mUrl,paramsMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData bean) {
              if (responseCode==200){
                  Logger.d(TAG,"--getDATA--"+bean.getDATA());
                  Logger.d(TAG,"--getSTS--"+bean.getSTS());
                  Logger.d(TAG,"--getCODE--"+ bean.getCODE());
                  Logger.d(TAG,"--getMSG--"+ bean.getMSG());
                  String dataSrc=bean.getDATA();
                  if (bean.getSTS()){
                      if (!TextUtils.isEmpty(dataSrc)&&!"null".equalsIgnoreCase(dataSrc)){
                          try {
                              JSONObject jsonObject=new JSONObject(dataSrc);
                              String newIncomeBusinessListStr=jsonObject.optString("member_industry_info");
                              String incomeBusinessListStr=jsonObject.optString("last_research_info");
                              String relativeListStr=jsonObject.optString("relative_list");
                              String placesListStr=jsonObject.optString("business_place");
                              String labelStr=jsonObject.optString("label");
                              IncomeBusiness newIncomeBusinessList = null;
                              IncomeBusinessResult incomeBusinessList =null;
                              List<Relative> relativeList =null;
                              List<IncomeBusinessPlace> placesList = null;
                              IncomeBusinessLabel label=null;
                              Gson gson=JsonUtils.getGson();
                              if (JsonUtils.IsCanJsonObj(newIncomeBusinessListStr)){
                                  newIncomeBusinessList=gson.fromJson(newIncomeBusinessListStr, IncomeBusiness.class);

                              }
                              if (JsonUtils.IsCanJsonArr(relativeListStr)){
                                  relativeList=gson.fromJson(relativeListStr,new TypeToken<List<Relative>>() {}.getType());
                              }
                              if (JsonUtils.IsCanJsonObj(incomeBusinessListStr)){
                                  incomeBusinessList=gson.fromJson(incomeBusinessListStr, IncomeBusinessResult.class);

                              }
                              if (JsonUtils.IsCanJsonArr(placesListStr)){
                                  placesList=gson.fromJson(placesListStr,new TypeToken<List<IncomeBusinessPlace>>() {}.getType());
                              }
                              if (JsonUtils.IsCanJsonObj(labelStr)){
                                  label=gson.fromJson(labelStr, IncomeBusinessLabel.class);
                              }
                              commonListener.onSuccess(newIncomeBusinessList,incomeBusinessList,relativeList,placesList,label);
                          } catch (Exception e) {
                              e.printStackTrace();
                              commonListener.onFailed(1, "Failed to data analysis");
                          }
                      }else {
                          commonListener.onFailed(2, "Return to null data");
                      }

                  }else {
                      commonListener.onFailed(bean.getCODE(),bean.getMSG());
                  }
              }else {
                  commonListener.onFailed(responseCode,"Network request error");
              }
            }
        });
    }


    /**
     * 获取extendAttachment列表/get members extend attachment list
     *
     * @param mMemberId
     * @param commonListener
     */

    public void getExtendAttachmentList(final String mMemberId,String mRequestId, final OnHttpBeanListener<ExtendAttachmentDataBean> commonListener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("member_id", mMemberId);
        paramsMap.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        paramsMap.put("request_id", mRequestId);
        Logger.d(TAG,"---Constants.URL_GET_EXTEND_ATTACHMENT_LIST----"+"https://demo.microbank.example/microbank/api/v3/officer.get.member.attachment.list.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/officer.get.member.attachment.list.php?",paramsMap, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData bean) {
                if (responseCode==200){
                    final String dataSrc = bean.getDATA();
                    if (bean.getSTS()){
                        if (!TextUtils.isEmpty(dataSrc)&&!"null".equalsIgnoreCase(dataSrc)){
                            try{
                                if (JsonUtils.IsCanJsonObj(dataSrc)) {
                                    ExtendAttachmentDataBean attachmentDataBean = JsonUtils.getGson().fromJson(dataSrc, ExtendAttachmentDataBean.class);
                                    commonListener.onSuccess(attachmentDataBean);
                                } else {
                                    commonListener.onSuccess(null);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                commonListener.onFailed(1,"Failed to data analysis");
                            }
                        }else {
                            commonListener.onFailed(2,"Return to null data");
                        }
                    }else {
                        commonListener.onFailed(bean.getCODE(),bean.getMSG());
                    }
                }else {
                    commonListener.onFailed(responseCode,"Network request error");
                }
            }
        });
    }

    /**
     * edit attachment extend
     */
    public void editExtendAttachmentSalary(String deleteImageIds, String uid, String memberId, String titleId,
                                           int extType, String relativeId, String extAmount,
                                           String remark, List<ImageListBean> pathList, List<UploadFileBean> fileList, String generateSubmit,
                                           final OnHttpEmptyListener listener) {
        // Edits an existing extended record identified by uid. No request_id is sent, unlike
        // subExtendAttachmentSalary.
        HashMap<String, String> params = new HashMap<>();
        // The officer id and token are read from the current user at call time. If getCurUser()
        // returned null, this line would throw before any request is made.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("delete_image_ids", deleteImageIds);
        params.put("uid", uid);
        params.put("member_id", memberId);
        params.put("title_id", titleId);
        params.put("ext_type", extType + "");
        params.put("relative_id", relativeId);
        params.put("ext_amount", extAmount);
        params.put("remark", remark);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("custom_code_info", generateSubmit);
        // attachment_list is sent only for a non-empty fileList. If every entry lacks an online
        // path, an encoded empty array, %5B%5D, is still sent.
        if ((fileList != null) && (!fileList.isEmpty())) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (UploadFileBean b : fileList) {
                    // Entries without an online path are skipped, so only files that already have
                    // a server path are listed.
                    if (!TextUtils.isEmpty(b.getFileOnlinePath())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("attachment_file", b.getFileOnlinePath());
                        // org.json drops a key whose value is put as null, so attachment_key never
                        // appears in the sent objects. Only attachment_file and attachment_name
                        // reach the server.
                        jsonObject.put("attachment_key", null);
                        // The name is the last segment of the local path, e.g.
                        // /sdcard/Pictures/a.jpg gives a.jpg.
                        jsonObject.put("attachment_name", new File(b.getFileLocalPath()).getName());
                        jsonArray.put(jsonObject);
                    }
                }
                // The JSON array is URL-encoded before it goes into the map, so the value sent is
                // encoded text, not raw JSON. For example [{"attachment_file":"x"}] becomes
                // %5B%7B%22attachment_file%22%3A%22x%22%7D%5D.
                String fileStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
                params.put("attachment_list", fileStr);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                UploadBean bean = pathList.get(i);
                // The key is "image_item_" followed by 14 digits in the pattern yyyyMMddHHmmss,
                // taken from the clock as each image is added.
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            // An empty pathList still sends image_list, as %5B%5D, the encoded "[]".
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/edit.member.attachment.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * Sub attachment extend
     */
    public void subExtendAttachmentSalary(String requestId, String memberId, String titleId,
                                          int extType, String relativeId, String extAmount,
                                          String remark, List<ImageListBean> pathList, List<UploadFileBean> fileList, String generateSubmit,
                                          final OnHttpEmptyListener listener) {
        // Submits a new extended record under request_id. Unlike the edit call, no uid or
        // delete_image_ids are sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id", memberId);
        params.put("request_id", requestId);
        params.put("title_id", titleId);
        params.put("ext_type", extType + "");
        params.put("relative_id", relativeId);
        params.put("ext_amount", extAmount);
        params.put("remark", remark);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("custom_code_info", generateSubmit);
        if ((fileList != null) && (!fileList.isEmpty())) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (UploadFileBean b : fileList) {
                    if (!TextUtils.isEmpty(b.getFileOnlinePath())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("attachment_file", b.getFileOnlinePath());
                        jsonObject.put("attachment_key", null);
                        jsonObject.put("attachment_name", new File(b.getFileLocalPath()).getName());
                        jsonArray.put(jsonObject);
                    }
                }
                // Same encoding as the edit call: the JSON text is URL-encoded before it is put,
                // so [] is sent as %5B%5D.
                String fileStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
                params.put("attachment_list", fileStr);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                UploadBean bean = pathList.get(i);
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/submit.member.attachment.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * Edit client income salary
     */
    public void editClientIncomeSalary(String service_month, List<String> addressSelectId, String group, String street,
                                       String houseNo, String relativeId, String relativeName, double coord_x, double coord_y, String currentLocation,
                                       String deleteImageIds, String uid, String memberId, String companyName, String companyPhone,
                                       String position, String salary, List<ImageListBean> pathList,
                                       final OnHttpEmptyListener listener) {
        // Edits an existing income salary record by uid without request_id. The submit variant
        // sends request_id and no uid.
        HashMap<String, String> params = new HashMap<>();
        params.put("service_month", service_month);
        // The four region ids travel together with group, street and house number. With fewer than
        // four ids none of these seven fields is sent, and ids past the fourth are ignored.
        // Coordinates and address_detail below are sent either way.
        if (addressSelectId.size() >= 4) {
            params.put("id1", addressSelectId.get(0));
            params.put("id2", addressSelectId.get(1));
            params.put("id3", addressSelectId.get(2));
            params.put("id4", addressSelectId.get(3));
            params.put("address_group", group);
            params.put("street", street);
            params.put("house_number", houseNo);
        }
        // Concatenation uses Double.toString, so 104.9 is sent as "104.9", 11 as "11.0", and very
        // small values in exponent form, e.g. 0.0001 as "1.0E-4".
        params.put("coord_x", coord_x + "");
        params.put("coord_y", coord_y + "");
        params.put("address_detail", currentLocation);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("uid", uid);
        params.put("relative_id", relativeId);
        params.put("relative_name", relativeName);

        params.put("delete_image_ids", deleteImageIds);
        params.put("member_id", memberId);
        params.put("company_name", companyName);
        params.put("company_phone", companyPhone);
        params.put("position", position);
        params.put("salary", salary);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                ImageListBean bean = pathList.get(i);
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        // params hold the session token, so only the URL is logged
        Logger.d(TAG, "---123456---https://demo.srs.lender.example/microbank/api/v3/co/edit.member.income.salary.v2.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/edit.member.income.salary.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    // Response fields are logged only on HTTP 200, and this includes the whole
                    // DATA payload.
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Edit income salary address
     *
     * @param incomeSalaryId String
     * @param coordX         double
     * @param coordY         double
     */
    public void editIncomeSalaryAddress(String incomeSalaryId, double coordX, double coordY, String addressDetail, OnHttpEmptyListener listener) {
        // Updates only the location of one income salary record. No images, address ids or
        // request_id are sent.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("income_salary_id", incomeSalaryId);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // String.valueOf gives the same text as the concatenation used elsewhere in this class,
        // e.g. 11 becomes "11.0".
        map.put("coord_x", String.valueOf(coordX));
        map.put("coord_y", String.valueOf(coordY));
        map.put("address_detail", addressDetail);
        Logger.d(TAG, "---Constants.URL_EDIT_MEMBER_INCOME_SALARY_ADDRESS---https://demo.srs.lender.example/microbank/api/v3/co/edit.member.income.salary.address.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/edit.member.income.salary.address.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * Sub client income salary
     */
    public void subClientIncomeSalary(String mRequestId, String service_month, List<String> addressSelectId, String group, String street,
                                      String houseNo, double coord_x, double coord_y, String currentLocation,
                                      String relativeId, String relativeName, String memberId, String companyName, String companyPhone,
                                      String position, String salary, List<ImageListBean> pathList,
                                      final OnHttpEmptyListener listener) {
        // Submits a new income salary record under request_id. It sends neither uid nor
        // delete_image_ids.
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", mRequestId);
        params.put("service_month", service_month);
        if (addressSelectId.size() >= 4) {
            params.put("id1", addressSelectId.get(0));
            params.put("id2", addressSelectId.get(1));
            params.put("id3", addressSelectId.get(2));
            params.put("id4", addressSelectId.get(3));
            params.put("address_group", group);
            params.put("street", street);
            params.put("house_number", houseNo);
        }
        params.put("coord_x", coord_x + "");
        params.put("coord_y", coord_y + "");
        params.put("address_detail", currentLocation);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("relative_id", relativeId);
        params.put("relative_name", relativeName);
        params.put("member_id", memberId);
        params.put("company_name", companyName);
        params.put("company_phone", companyPhone);
        params.put("position", position);
        params.put("salary", salary);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                ImageListBean bean = pathList.get(i);
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        Logger.d(TAG, "---123456---https://demo.srs.lender.example/microbank/api/v3/co/submit.member.income.salary.v2.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/submit.member.income.salary.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Get client salary list
     */
    public void getClientIncomeSalaryList(String memberId, String mRequestId, final OnHttpListTypeListener<IncomeSalary> listener) {
        // Fetches the latest income salary list for one member and request. On success the
        // listener receives the parsed list and the total_income text.
        HashMap<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", mRequestId);
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_INCOME_SALARY_LIST---https://demo.srs.lender.example/microbank/api/v3/officer.get.last.member.income.salary.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/officer.get.last.member.income.salary.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        // A true STS with empty or literal "null" data is reported as failure code
                        // 2. Codes 1 and 2 are set here and are separate from HTTP codes and from
                        // the server's CODE.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // optString returns "" for a missing key. A missing list therefore
                                // takes the same path as "null", and a missing total_income
                                // reaches the listener as "".
                                String listStr = jsonObject.optString("list");
                                String totalAmount = jsonObject.optString("total_income");
                                if (TextUtils.isEmpty(listStr) || "null".equalsIgnoreCase(listStr)) {
                                    // When the server sends no list, the listener gets null, not
                                    // an empty list, together with the total.
                                    listener.onSuccess(null, totalAmount);

                                } else {
                                    // TypeToken keeps the List<IncomeSalary> element type that
                                    // erasure would otherwise lose, so Gson builds IncomeSalary
                                    // objects rather than maps.
                                    List<IncomeSalary> incomeSalaryList = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<IncomeSalary>>() {
                                    }.getType());
                                    listener.onSuccess(incomeSalaryList, totalAmount);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Edits an existing rental record. It sends both request_id and uid, unlike the income salary
     * edit, which sends only uid.
     */
    public void editClientAssetsRental(String mRequestId, String deleteImageIds, String uid, String assetsId, String renter,
                                       String monthlyRent, String remark, List<ImageListBean> pathList,
                                       final OnHttpEmptyListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("delete_image_ids", deleteImageIds);
        params.put("uid", uid);
        params.put("request_id", mRequestId);
        params.put("asset_id", assetsId);
        params.put("renter", renter);
        params.put("monthly_rent", monthlyRent);
        params.put("remark", remark);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                UploadBean bean = pathList.get(i);
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        Logger.d(TAG, "---123456---https://demo.srs.lender.example/microbank/api/v3/co/edit.asset.rental.research.v2.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/edit.asset.rental.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Delete client asset rental
     */
    public void deleteClientAssetsRental(String uid, final OnHttpEmptyListener listener) {
        // Deletes by uid alone; no request_id or asset_id is sent.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("uid", uid);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---123456---https://demo.srs.lender.example/microbank/api/v3/officer.delete.member.asset.rental.research.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/officer.delete.member.asset.rental.research.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * Sub client asset rental
     */
    public void subClientAssetsRental(String mRequestId, String assetsId, String renter, String monthlyRent, String remark,
                                      List<ImageListBean> pathList,
                                      final OnHttpEmptyListener listener) {
        // Submits a new rental record under request_id and asset_id. No uid or delete_image_ids
        // are sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("request_id", mRequestId);
        params.put("asset_id", assetsId);
        params.put("renter", renter);
        params.put("monthly_rent", monthlyRent);
        params.put("remark", remark);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                UploadBean bean = pathList.get(i);
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        Logger.d(TAG, "---123456---https://demo.srs.lender.example/microbank/api/v3/co/submit.asset.rental.research.v2.php?");
        HttpUtils.post("https://demo.srs.lender.example/microbank/api/v3/co/submit.asset.rental.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取客户资产的登记记录
     * @param assets_id -- 动产资产id
     * @param listener 回调
     */
    public void getClientAssetsRental(final String assets_id,
                                      final OnHttpBeanListener<AssetsRental> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assets_id);
        // The current user must already be set in GlobalModel. Every request reads its uid and
        // token, and a null user throws here before any request is sent.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"---Constants.URL_GET_CLIENT_ASSETS_RENTAL---" + "https://demo.lender.example/microbank/api/v3/officer.get.last.member.asset.rental.research.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/officer.get.last.member.asset.rental.research.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // Failure codes follow one pattern. A non-200 status passes the HTTP code, 1 means
                // the body could not be parsed, 2 means the server sent no data, and any other
                // value is the server's own CODE with its MSG.
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        // data that is empty or the literal text "null" (any case) is reported as
                        // failure code 2, not as an empty success.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String detailStr = jsonObject.optString("detail");
                                // An absent or "null" detail is not an error here. The listener
                                // gets onSuccess(null) and must handle a null bean.
                                if (TextUtils.isEmpty(detailStr) || "null".equalsIgnoreCase(detailStr)) {
                                    listener.onSuccess(null);
                                } else {
                                    // This renames the key in the raw JSON text so the value lands
                                    // in the bean's image_url member. Every occurrence of the text
                                    // is replaced, including inside string values.
                                    String detailExStr = detailStr.replaceAll("image_path", "image_url");
                                    AssetsRental incomeSalaryList = JsonUtils.getGson().fromJson(detailExStr, AssetsRental.class);
                                    listener.onSuccess(incomeSalaryList);
                                }
                            } catch (Exception e) {
                                // Any parse error, including a bad AssetsRental payload, ends here
                                // as failure code 1.
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


    /**
     * 编辑资产标识无效
     * @param assets_id -- 被编辑资产id
     * @param is_invalid -- 标识无效标志
     * @param listener 回调
     */
    public void updateMemberAssetsState(final String assets_id, final int is_invalid,
                                   final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assets_id);
        // The flag is sent as its decimal text, for example 1 becomes "1".
        map.put("is_invalid", is_invalid+"");
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"---Constants.URL_UPDATE_MEMBER_ASSETS_STATE---" + "https://demo.lender.example/microbank/api/v3/officer.update.member.asset.state.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/officer.update.member.asset.state.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    // Only STS decides success. Any DATA in the reply is ignored.
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 复制资产
     * @param assets_id
     * @param listener
     */
    public void copyMemberAssets(String assets_id, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assets_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/member.asset.copy.php?", map, new HttpUtils.OnJsonCallBack() {
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    Logger.d(TAG, "--getSTS--" + result.getSTS());
                    Logger.d(TAG, "--getCODE--" + result.getCODE());
                    Logger.d(TAG, "--getMSG--" + result.getMSG());
                    Logger.d(TAG, "--getDATA--" + result.getDATA());
                    // The reply fields are logged before the result is passed on. DATA is not used
                    // beyond the log.
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑客户动产地址的网络请求
     * @param assets_id 客户动产资产id
     * @param coord_x 经度
     * @param coord_y 纬度
     * @param address_detail 地址
     * @param listener 回调
     */
    public void editAssetsAddress(String assets_id, double coord_x, double coord_y, String address_detail,
                                  final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("asset_id", assets_id);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The double is turned into text with Java's default formatting. 104.92 sends "104.92",
        // but values under 0.001 switch to exponent form, so 0.0001 sends "1.0E-4".
        map.put("coord_x", (coord_x + ""));
        map.put("coord_y", (coord_y + ""));
        map.put("address_detail", address_detail);
        Logger.d(TAG,"---URL_EDIT_ASSETS_ADDRESS----"+"https://demo.lender.example/microbank/api/v3/co/edit.member.asset.address.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/edit.member.asset.address.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除单个客户动产资产的图片
     * @param assets_id 需要删除图片的资产id
     * @param image_ids 需要删除的图片id
     * @param listener 回调
     */
    public void deleteAssetsImg(final String assets_id, final String image_ids,
                                final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("asset_id", assets_id);
        // image_ids is sent exactly as the caller built it. No joining or trimming is done here.
        map.put("image_ids", image_ids);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/member.asset.image.delete.php?", map, new HttpUtils.OnJsonCallBack() {

            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


    /**
     * 获取客户借款申请的基础信息
     * @param request_id 借款申请id
     * @param member_id 客户id
     * @param listener 回调
     */
    public void getClientRequest(String request_id, String member_id,
                                 final OnHttpListRelativeListenerV2<ClientRequest> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d("Constants.URL_GET_CLIENT_REQUEST","https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.setting.info.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.setting.info.php?", map, new HttpUtils.OnJsonCallBack() {

            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String mStr = jsonObject.optString("last_request");

                                // A missing flag counts as 0, so its menu stays hidden.
                                int is_show_other_menu = jsonObject.optInt("is_show_other_menu", 0);
                                int is_advance_show_menu = jsonObject.optInt("is_advance_show_menu", 0);
                                int is_show_suggest_menu = jsonObject.optInt("is_show_suggest_menu", 0);
                                int is_show_to_approver_menu = jsonObject.optInt("is_show_to_approver_menu", 0);
                                // A missing is_lock_for_co_edit_request counts as 0, and 0 is
                                // passed on as the lock value.
                                int is_lock_for_co=jsonObject.optInt("is_lock_for_co_edit_request",0);
                                // 两个菜单标志合并为一个值：高位为其他菜单，低位为高级菜单
                                is_show_other_menu = (is_show_other_menu << 1) + is_advance_show_menu;
                                String show_remark = jsonObject.optString("show_remark");

                                ClientBaseInfoBean clientBaseInfoBean = null;
                                JSONObject client_info_obj = jsonObject.optJSONObject("client_info");
                                if (client_info_obj != null)
                                    clientBaseInfoBean = JsonUtils.getGson().fromJson(client_info_obj.toString(), ClientBaseInfoBean.class);

                                List<ClientRequest> clientRequestList = new ArrayList<>();
                                // When last_request is absent, the list argument is null, not an
                                // empty list. clientBaseInfoBean is also null whenever client_info
                                // is absent or not an object.
                                if (TextUtils.isEmpty(mStr) || "null".equalsIgnoreCase(mStr)) {
                                    listener.onSuccess(is_lock_for_co,is_show_other_menu, is_show_suggest_menu,
                                            is_show_to_approver_menu, show_remark,null,clientBaseInfoBean);
                                } else {
                                    ClientRequest clientRequest = JsonUtils.getGson().fromJson(mStr, ClientRequest.class);
                                    clientRequestList.add(clientRequest);
                                    listener.onSuccess(is_lock_for_co,is_show_other_menu, is_show_suggest_menu,
                                            is_show_to_approver_menu, show_remark,clientRequestList,clientBaseInfoBean);
                                }
                            } catch (Exception e) {
                                // A malformed last_request or client_info ends here as code 1, and
                                // no partial result is passed on.
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取客户借款申请的分页接口
     * @param member_id -- 客户id
     * @param state -- 借款申请状态
     * @param request_remark -- 借款申请标题
     * @param is_only_quick -- 是否只获取快速提交的申请
     * @param page_number -- 页码
     * @param page_size -- 每页显示的条目数
     * @param listener 回调
     */
    public void getClientRequestPageList(final String member_id, final String state,
                                         final String request_remark, final int is_only_quick,
                                         final int page_number, final int page_size,
                                         final OnHttpBeanListener<ClientRequestPageWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("state", state);
        // A null or empty remark is sent as an empty string, so the parameter is always present.
        map.put("request_remark", TextUtils.isEmpty(request_remark)?"":request_remark);
        // Both paging values are sent as plain decimal text. No range check is made here, so 0 or
        // negative values reach the server unchanged.
        map.put("is_only_quick", String.valueOf(is_only_quick));
        map.put("page_number", String.valueOf(page_number));
        map.put("page_size", String.valueOf(page_size));
        Logger.d(TAG, "---Constants.URL_GET_CLIENT_REQUEST_PAGE_LIST---" + "https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.page.list.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.page.list.php?", map, new HttpUtils.OnJsonCallBack() {
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            // Unlike the other detail calls, empty or "null" data counts as
                            // success here and passes a null wrapper.
                            listener.onSuccess(null);
                        } else {
                            try {
                                // A JSON error from Gson is caught below and reported as code 1.
                                ClientRequestPageWrapper clientRequestPageWrapper = JsonUtils.getGson().fromJson(data, ClientRequestPageWrapper.class);
                                listener.onSuccess(clientRequestPageWrapper);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 更新担保人信息的网络请求
     * @param request_id 借款申请id
     * @param relative_list 担保人关系人id列表
     * @param listener 回调
     */
    public void updateGuaranteeRelativeList(final String request_id, final List<String> relative_list,
                                            final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", request_id);
        String relative_ids = "";
        for (String relative_id : relative_list) {
            // Each id is put in front of what was built so far, so the list goes out reversed. For
            // example ["a","b","c"] builds ",c,b,a", which becomes "c,b,a". An empty list sends an
            // empty string.
            relative_ids = "," + relative_id + relative_ids;
        }
        // Only the leading separator is removed. replaceFirst takes a regex, but a bare comma
        // matches itself. trim clears outer whitespace only, not spaces inside ids.
        relative_ids = relative_ids.replaceFirst(",", "").trim();
        Logger.d(TAG,"---relative_ids---" + relative_ids);
        map.put("relative_ids", relative_ids);
        Logger.d(TAG,"---Constants.URL_UPDATE_GUARANTEE_RELATIVE_LIST---" + "https://demo.lender.example/microbank/api/v3/co/member.credit.request.add.relative.v3.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/member.credit.request.add.relative.v3.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    // A non-200 status reports "network failed" with the HTTP code as the failure
                    // code.
                    listener.onFailed(resultCode, "network failed");
                }
            }
        });
    }

    /**
     * 获取借款申请详情
     * @param request_id
     * @param listener
     */
    public void getClientRequestDetail(String request_id, final OnHttpClientRequestListenerV2 listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_CLIENT_REQUEST_DETAIL---" + "https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.detail.v2.php?");
        HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.member.credit.request.detail.v2.php?", map, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == HttpURLConnection.HTTP_OK) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                ClientRequestV2 clientRequestV2 = null;
                                String detailInfoStr = jsonObject.optString("detail_info");
                                // detail_info must be a JSON object. If it is missing, null or a
                                // plain value, this throws JSONException and the caller gets
                                // onFailed(1) before anything reaches onSuccess.
                                JSONObject detailInfoOb = jsonObject.getJSONObject("detail_info");
                                if (TextUtils.isEmpty(detailInfoStr) || "null".equalsIgnoreCase(detailInfoStr)) {
                                } else {
                                    clientRequestV2 = JsonUtils.getGson().fromJson(detailInfoStr, ClientRequestV2.class);
                                }

                                // Each list stays null when its key is absent or holds "null".
                                // Callers must expect null rather than an empty list.
                                List<LoanProductBean> loanProductBeanList = null;
                                String loanProductBeanListStr = jsonObject.optString("category_list");
                                if (TextUtils.isEmpty(loanProductBeanListStr) || "null".equalsIgnoreCase(loanProductBeanListStr)) {
                                } else {
                                    // The TypeToken keeps the element type, so the result is a
                                    // list of LoanProductBean, not generic maps.
                                    loanProductBeanList = JsonUtils.getGson().fromJson(loanProductBeanListStr, new TypeToken<List<LoanProductBean>>(){}.getType());
                                }

                                List<LoanProductBean> loanSlaveProductBeanList = null;
                                String slaveListStr = jsonObject.optString("slave_list");
                                if (TextUtils.isEmpty(slaveListStr) || "null".equalsIgnoreCase(slaveListStr)) {
                                } else {
                                    loanSlaveProductBeanList = JsonUtils.getGson().fromJson(slaveListStr, new TypeToken<List<LoanProductBean>>(){}.getType());
                                }


                                List<OldLoanContractBean> selectedOldLoanList = null;
                                String selectedOldLoanStr = jsonObject.optString("selected_old_loan_list");
                                if (TextUtils.isEmpty(selectedOldLoanStr) || "null".equalsIgnoreCase(selectedOldLoanStr)) {
                                } else {
                                    selectedOldLoanList = JsonUtils.getGson().fromJson(selectedOldLoanStr, new TypeToken<List<OldLoanContractBean>>(){}.getType());
                                }

                                // These three lists come from inside detail_info. category_list,
                                // slave_list and selected_old_loan_list come from the top level of
                                // data.
                                String assetListStr = detailInfoOb.optString("asset_list");
                                Logger.d(TAG,"---assetListStr---" + assetListStr);

                                String selectedAssetListStr = detailInfoOb.optString("mortgage_asset_list");
                                Logger.d(TAG,"---selectedAssetListStr---" + selectedAssetListStr);

                                String incomeListStr = detailInfoOb.optString("business_list");
                                Logger.d(TAG,"---incomeListStr---" + incomeListStr);

                                List<AssetsAddRequset> assetList = null;
                                if (TextUtils.isEmpty(assetListStr) || "null".equalsIgnoreCase(assetListStr)) {
                                } else {
                                    assetList = JsonUtils.getGson().fromJson(assetListStr, new TypeToken<List<AssetsAddRequset>>(){}.getType());
                                }

                                List<ClientRequestAssetsBean> selectAssets = null;
                                if (TextUtils.isEmpty(selectedAssetListStr) || "null".equalsIgnoreCase(selectedAssetListStr)) {
                                } else {
                                    selectAssets = JsonUtils.getGson().fromJson(selectedAssetListStr, new TypeToken<List<ClientRequestAssetsBean>>(){}.getType());
                                }

                                List<IncomeExpenseBean> incomeExpenseBeanList = null;
                                if (TextUtils.isEmpty(incomeListStr) || "null".equalsIgnoreCase(incomeListStr)) {
                                } else {
                                    incomeExpenseBeanList = JsonUtils.getGson().fromJson(incomeListStr, new TypeToken<List<IncomeExpenseBean>>(){}.getType());
                                }

                                List<ClientSuggestProductBean> suggest_product = null;
                                // suggest must be an object inside detail_info, or this throws and
                                // the whole call fails with code 1. An empty suggest_product
                                // leaves the list null.
                                JSONObject jsonObject1 = detailInfoOb.getJSONObject("suggest");
                                String suggestProductStr = jsonObject1.optString("suggest_product");
                                // Only emptiness is checked here. A non-empty value goes straight
                                // to Gson.
                                if (!TextUtils.isEmpty(suggestProductStr)) {
                                    suggest_product = JsonUtils.getGson().fromJson(suggestProductStr, new TypeToken<List<ClientSuggestProductBean>>(){}.getType());
                                }

                                // clientRequestV2 comes from detail_info, which was already
                                // required to be an object above.
                                listener.onSuccess(clientRequestV2, loanProductBeanList, loanSlaveProductBeanList, selectedOldLoanList,
                                        assetList, selectAssets, incomeExpenseBeanList, suggest_product);

                            } catch (NumberFormatException | JSONException | JsonParseException e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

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
        final String Url = "https://demo.microbank.example/microbank/api/v3/co/get.member.loan.category.list.php?" + logParams;
        Logger.d(TAG, "---URL_CHANGE_CLIENT_GET_LOAN_CATEGORY_LIST---"+Url);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/get.member.loan.category.list.php?", params, new HttpUtils.OnJsonCallBack() {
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
        final String Url = "https://demo.microbank.example/microbank/api/v3/credit_request/get.member.add.request.old.loan.page.data.php?" + logParams;
        Logger.d(TAG, "---URL_GET_OLD_LOAN_PAGE_DATA---"+Url);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/credit_request/get.member.add.request.old.loan.page.data.php?", params, new HttpUtils.OnJsonCallBack() {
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
        final String Url = "https://demo.microbank.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?"+logParams;
        Logger.d(TAG, "---URL_CREDIT_DEFAULT_FEE---"+Url);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?", params, new HttpUtils.OnJsonCallBack() {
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
        final String Url = "https://demo.microbank.example/microbank/api/v3/officer.edit.member.credit.request.php?" +logParams;
        Logger.d(TAG, "------URL_CHANGE_CLIENT_REQUEST-----"+Url);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/officer.edit.member.credit.request.php?", params, new HttpUtils.OnJsonCallBack() {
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
        final String Url = "https://demo.microbank.example/microbank/api/v3/officer.edit.member.credit.request.php?" +logParams;
        Logger.d(TAG, "------URL_CHANGE_CLIENT_REQUEST-----"+Url);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/officer.edit.member.credit.request.php?", params, new HttpUtils.OnJsonCallBack() {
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
     * Copies the map so the caller's request still carries the token, while the logged text leaves
     * it out. It is used only for building log lines.
     */
    private static String describeParams(Map params) {
        Map copy = new HashMap(params);
        copy.remove("token");
        return copy.toString();
    }

    //getAssetsEvaluateHistoryList
    public void getAssetsEvaluateHistoryList(String id, String mRequestId, final OnHttpListListener<AssetsEvaluateHistory> listener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("asset_id", id);
        map.put("request_id", mRequestId);
        // officer_id and token are read from GlobalModel at call time, and the request is built
        // with whatever values it holds then.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_EVALUATE_HISTORY_LIST---https://demo.api.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                // Outcomes map to listener codes this way. A non-200 HTTP status is passed as the
                // code. When STS is false, the server's CODE and MSG are passed on. Empty or
                // "null" DATA gives 2, and any parse exception gives 1.
                if (status == 200) {
                    // STS is checked only after a 200, so a server-side refusal is reported with
                    // the server's own code rather than the HTTP status.
                    if (result.getSTS()) {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject object = new JSONObject(data);
                                String list = object.optString("list");
                                // optString gives "" for a missing key and the text "null" for a
                                // JSON null, so this test treats both as "no list". The listener
                                // then gets onSuccess(null) rather than a failure, and must accept
                                // a null list.
                                if (!TextUtils.isEmpty(list) && !"null".equalsIgnoreCase(list)) {
                                    List<AssetsEvaluateHistory> assetsEvaluateList = JsonUtils.getGson().fromJson(list, new TypeToken<List<AssetsEvaluateHistory>>() {
                                    }.getType());
                                    listener.onSuccess(assetsEvaluateList);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                // Any exception thrown while parsing becomes code 1, including one
                                // raised inside a listener's onSuccess.
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //subAssetsEvaluate
    public void subAssetsEvaluate(String assetID, String mRequestId, String
            valuation, String forceSalePrice, String marketPrice, String remark, String ownerPrice, String onlineSalePrice, String maxAllowPawn, final OnHttpEmptyListener listener) {
        // All price fields are sent exactly as passed in, with no parsing or formatting here. Any
        // of them may be null.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", assetID);
        map.put("request_id", mRequestId);
        map.put("owner_price", ownerPrice);
        map.put("online_sale_price", onlineSalePrice);
        map.put("max_allow_pawn", maxAllowPawn);
        map.put("valuation", valuation);
        map.put("force_sale_price", forceSalePrice);
        map.put("market_price", marketPrice);
        map.put("remark", remark);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_SUB_ASSETS_EVALUATE---https://demo.api.example/microbank/api/v3/officer.submit.member.assets.evaluate.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.submit.member.assets.evaluate.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    if (result.getSTS()) {
                        // Success carries no data. The submitted values are not echoed back.
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //getAssetsEvaluateList
    public void getAssetsEvaluateList(String id, final OnHttpAssetEvaluateListener<AssetsEvaluate> listener) {
        // The raw Map accepts any value. Every value put here is a String, which matches what the
        // form post sends.
        Map map = new HashMap();
        map.put("member_id", id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_EVALUATE_LIST---https://demo.api.example/microbank/api/v3/officer.get.member.assets.evaluate.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.get.member.assets.evaluate.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject object = new JSONObject(data);
                                // A missing total_amount is reported as 0, not as an error, and
                                // the same total is passed whether or not a list is present.
                                double total_amount = object.optDouble("total_amount", 0);
                                String list = object.optString("list");
                                if (!TextUtils.isEmpty(list) && !"null".equalsIgnoreCase(list)) {
                                    List<AssetsEvaluate> assetsEvaluateList = JsonUtils.getGson().fromJson(list, new TypeToken<List<AssetsEvaluate>>() {
                                    }.getType());

                                    // Parsing succeeded here, so the total goes to the listener
                                    // together with the parsed list.
                                    listener.onSuccess(total_amount, assetsEvaluateList);
                                } else {
                                    listener.onSuccess(total_amount, null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //modify
    public void editMemberResidenceImage(String addressId, List<ImageListBean> picPathList, final OnHttpEmptyListener listener) {
        Map map = new HashMap();
        // The caller's uid and token are read from the current user when the call is made, so a
        // user must be logged in first.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("address_id", addressId);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < picPathList.size(); i++) {
                ImageListBean fileBean = picPathList.get(i);
                // An image whose URL is empty or "null" is left out of image_list entirely, so the
                // array can be shorter than picPathList.
                if (!TextUtils.isEmpty(fileBean.getImage_url()) && !"null".equalsIgnoreCase(fileBean.getImage_url())) {
                    String image_key = "" + fileBean.getImage_key();
                    // Prefixing "" turns a null key into the text "null", so this test catches a
                    // null key as well as an empty one.
                    if (image_key.isEmpty() || "null".equalsIgnoreCase(image_key)) {
                        // The time has one-second resolution, so keyless images handled within the
                        // same second all receive the same image_item_ key.
                        String time = AppUtil.currentTime("yyyyMMddHHmmss");
                        image_key = "image_item_" + time;
                    }
                    JSONObject image_jsonObject = fileBean.getUploadPictureJson(fileBean.getImage_url(),
                            image_key);
                    jsonArrayList.put(image_jsonObject);

                }
            }

            // The whole JSON array is URL-encoded into one form value. An empty result "[]" is
            // sent as "%5B%5D".
            map.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
            Logger.d("image_list error", e.getMessage());
            e.getStackTrace();
        }
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_REDIDENCE---https://demo.api.example/microbank/api/v3/officer.get.member.residence.place.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/edit.member.residence.place.image.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    // Success carries no data. The caller has to reload the residence to see the
                    // new images.
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }


    //getMemberResidence
    public void getMemberResidence(String id, final OnHttpResidentListener listener) {
        Map map = new HashMap();
        map.put("member_id", id);
        // This request sends lang and the token but no officer_id, unlike the other calls here.
        map.put("lang", GlobalModel.LANGMODEL);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_REDIDENCE---https://demo.api.example/microbank/api/v3/officer.get.member.residence.place.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.get.member.residence.place.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String address_info = jsonObject.optString("address_info");
                                String address_map_info = jsonObject.optString("address_map_info");
                                // Address and map location are parsed independently, so either,
                                // both or neither can reach onSuccess as null.
                                MemberResidence memberResidence = null;
                                if (!TextUtils.isEmpty(address_info) && !"null".equalsIgnoreCase(address_info)) {
                                    memberResidence = JsonUtils.getGson().fromJson(address_info, MemberResidence.class);
                                }
                                MemberResidenceLocation memberResidenceLocation = null;
                                if (!TextUtils.isEmpty(address_map_info) && !"null".equalsIgnoreCase(address_map_info)) {
                                    memberResidenceLocation = JsonUtils.getGson().fromJson(address_map_info, MemberResidenceLocation.class);
                                }
                                listener.onSuccess(memberResidence, memberResidenceLocation);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //delete
    public void deleteBusiness(String uid, final OnHttpEmptyListener listener) {
        Map map = new HashMap();
        // The business scene is named by the uid parameter, while officer_id identifies the
        // officer making the request.
        map.put("uid", uid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_DELETE_MEMBER_BUSINESS_SCENE---https://demo.api.example/microbank/api/v3/officer.delete.business.scene.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.delete.business.scene.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    // Success carries no data.
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //getBusinessList
    public void getBusinessList(String industryId, String memberId, int pageNum, int pageSize, final OnHttpListPageListener<ImageListBean> listener) {
        Map map = new HashMap();
        map.put("member_id", memberId);
        map.put("industry_id", industryId);
        // Page number and size travel as decimal strings, e.g. 2 becomes "2".
        map.put("page_num", "" + pageNum);
        map.put("page_size", "" + pageSize);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_BUSINESS_SCENE---https://demo.api.example/microbank/api/v3/officer.get.member.business.scene.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.get.member.business.scene.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // Missing paging fields default to 0. A response with no list
                                // still reports the two page values along with a null list.
                                int total_pages = jsonObject.optInt("total_pages", 0);
                                int current_page = jsonObject.optInt("current_page", 0);
                                String list = jsonObject.optString("list");
                                // The raw list text is logged before parsing, so it is available
                                // even when Gson later throws.
                                Logger.d(TAG, "-----businessListStr-----" + list);
                                if (!TextUtils.isEmpty(list) && !"null".equalsIgnoreCase(list)) {
                                    List<ImageListBean> businessList = JsonUtils.getGson().fromJson(list, new TypeToken<List<ImageListBean>>() {
                                    }.getType());
                                    Logger.d(TAG, "-----businessList-----" + businessList.toString());
                                    listener.onSuccess(total_pages, current_page, businessList);
                                } else {
                                    listener.onSuccess(total_pages, current_page, null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    //SearchMember
    public void searchMember(int searchType, String searchText, String phoneCode, String phoneNumber, final OnHttpBeanListener<String> listener) {
        // No token or officer_id is put in this map, so the log line below prints the whole map as
        // it is.
        Map map = new HashMap();
        // The search type is sent as its decimal text, e.g. type 1 becomes "1".
        map.put("type", "" + searchType);
        map.put("guid", searchText);
        map.put("country_code", phoneCode);
        map.put("phone_number", phoneNumber);
        Logger.d(TAG, "------Constants.URL_SEARCH_MEMBER------https://demo.api.example/microbank/api/v3/officer.search.member.php?" + map);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.search.member.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    // The raw DATA is logged before any check, so it is visible even when it is
                    // empty.
                    Logger.d(TAG, "------------" + result.getDATA());
                    Logger.d(TAG, "------------" + result.getDATA());
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // Only uid is passed on. A response without uid yields "" from
                                // optString, which still goes to onSuccess.
                                String unid = jsonObject.optString("uid");
                                Logger.d(TAG, "------------" + unid);
                                listener.onSuccess(unid);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * 根据id获取用户基本信息
     */
    public void getClientInfo(String id, final OnHttpBeanListener<ClientBaseInfoBean> listener, final OnHttpListListener<ContactBean> listContractListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("member_id", id);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_BASE_INFO---https://demo.api.example/microbank/api/v3/officer.get.member.detail.info.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.get.member.detail.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject object = new JSONObject(data);
                                String member_detail = object.optString("member_detail");
                                String officer_research_result = object.optString("officer_research_result");
                                String activeContractListStr = object.optString("active_contract_list");
                                ClientBaseInfoBean bean = JsonUtils.getObj(member_detail, ClientBaseInfoBean.class);
                                OfficerResearchResult officerResearchResult = JsonUtils.getObj(officer_research_result, OfficerResearchResult.class);
                                // An absent active_contract_list gives "" from optString, which
                                // Gson parses to null, so listContractListener can receive a null
                                // list.
                                List<ContactBean> activeContractList = JsonUtils.getGson().fromJson(activeContractListStr,new TypeToken<List<ContactBean>>(){}.getType());
                                // The research result is attached to the member bean before the
                                // bean is handed to the listener. A null bean ends in the catch
                                // below with code 1.
                                bean.setOfficerResearchResult(officerResearchResult);
                                listener.onSuccess(bean);
                                // The contract listener is only called after listener.onSuccess,
                                // and it never receives failures. Every failure path reports
                                // through listener alone.
                                listContractListener.onSuccess(activeContractList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2,"Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(status, "Network request error");
                }
            }
        });
    }


    /**
     * getClientHomeList
     */
    public void getClientHomeList(String pageNumber,String countryCode,String phone, String id,String login_code,String branch_id,
                                  final OnHttpBeanListener<ClientWrapper> listener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token" ,GlobalModel.getInstance().getCurUser().getToken());
        map.put("page_number", pageNumber);
        // The page size is fixed at 20 and is not a parameter of this method.
        map.put("page_size" , "20");
        map.put("phone_country", countryCode);
        map.put("phone_number", phone);
        map.put("obj_guid", id);
        map.put("login_code", login_code);
        map.put("search_branch_id",branch_id);
        Logger.d(TAG, "---Constants.URL_GET_CLIENT_HOME_LIST---https://demo.api.example/microbank/api/v3/officer.followed.member.php?" + describeParams(map));
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.followed.member.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData result) {
                if (status == 200) {
                    // When STS is false, the server's own code and message are passed through
                    // unchanged.
                    if ( result.getSTS()){
                        try {

                            String dataStr = result.getDATA();
                            // Unlike the other calls, DATA is not checked for empty or "null"
                            // first. Gson returns null for an empty or null string, so onSuccess
                            // can receive a null wrapper.
                            ClientWrapper bean = JsonUtils.getGson().fromJson(dataStr, ClientWrapper.class);
                           // The wrapper is handed over as parsed, and paging is read from it by
                           // the caller.
                           listener.onSuccess(bean);
                            }catch (Exception e){
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                    listener.onFailed(status, "Network request error");
                }
            }

        });
    }

	/**
	 * 获取现居地址的地理位置历史位置信息
	 */
	public void getPlaceOfResidenceHistory(String memberId, final OnHttpListListener<PlaceOfResidenceHistory> listener){
		Map<String,String> map = new HashMap<>();
		map.put("member_id",memberId);
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token",GlobalModel.getInstance().getCurUser().getToken());
		Logger.d(TAG,"---Constants.URL_GET_MEMBER_REDIDENCE_ADDRESS_HISTOEY---https://demo.lending.example/microbank/api/v3/co/get.client.residence.address.history.php?");
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/co/get.client.residence.address.history.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {
							String data = result.getDATA();
							if (result.getSTS()) {
								if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
									try {
										JSONObject objData = new JSONObject(data);
										String listStr = objData.optString("list");
										if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)){
											List<PlaceOfResidenceHistory> historyList = JsonUtils.getGson().fromJson(listStr,new TypeToken<List<PlaceOfResidenceHistory>>(){}.getType());
											listener.onSuccess(historyList);
										}else {
											listener.onSuccess(null);
										}
									}catch (Exception e){
										e.printStackTrace();
										listener.onFailed(1,"Failed to data analysis");
									}
								}else{
									listener.onFailed(2,"Return to null data");
								}
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}

					}
				});
	}

	/**
	 * 提交坐标位置信息
	 */
	public void uploadMemberResidenceAddressLocation(String addressId,String location,String cordX,String cordY,OnHttpEmptyListener listener){
		Map<String,String> map = new HashMap<>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("address_id",addressId);
		map.put("cord_x",cordX);
		map.put("cord_y",cordY);
		map.put("location",location);
		map.put("token",GlobalModel.getInstance().getCurUser().getToken());
		Logger.d(TAG,"---URL_UPLOAD_MEMBER_REDIDENCE_ADDRESS_LOCATION---https://demo.lending.example/microbank/api/v3/co/edit.client.address.map.info.php?");
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/co/edit.client.address.map.info.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {
							if (result.getSTS()) {
								listener.onSuccess();
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}

					}
				});
	}

	/**
	 * 会员填写现居地址
	 */
	public void uploadMemberResidenceAddress(String memberId,String addressId,String id1,String id2,String id3,String id4
			,String fullText,String addressDetail,String cordX,String cordY,String street,String group,String no,List<ImageListBean> pathList, OnHttpEmptyListener listener){
		Map<String,String> map = new HashMap<>();
		map.put("member_id",memberId);
		map.put("address_id",addressId);
		map.put("id1",id1);
		map.put("id2",id2);
		map.put("id3",id3);
		map.put("id4",id4);
		map.put("address_detail",addressDetail);
		map.put("full_text",fullText);
		map.put("cord_x",cordX);
		map.put("cord_y",cordY);
		map.put("street",street);
		map.put("address_group",group);
		map.put("house_number",no);
		map.put("token",GlobalModel.getInstance().getCurUser().getToken());

		JSONArray jsonArrayList = new JSONArray();
		try {
			for (int i = 0; i < pathList.size(); i ++){
				ImageListBean bean = pathList.get(i);
				String path;
				if (!"-1".equals(bean.getUid())) {
					path = bean.getImage_url();
				} else {
					path = bean.getImageUrlPathValue();
				}
				String time = AppUtil.currentTime("yyyyMMddHHmmss");
				String image_key = "image_item_" + time;
				JSONObject jsonImage = bean.getUploadPictureJson(path,image_key);

				jsonArrayList.put(jsonImage);
			}
			map.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
		}catch (Exception e){

		}
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/officer.edit.member.residence.place.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {
							if (result.getSTS()) {
								listener.onSuccess();
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}

					}
				});
	}


	/**
	 * 会员编辑地址的选择接口
	 */
	public void getSelectAddress(String pid,final OnHttpListListener<AddressSelect> listener){
		Map<String,String> map = new HashMap<>();
		map.put("pid",pid);
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/system.address.list.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {
							String data = result.getDATA();
							List<AddressSelect> addressSelectList = new ArrayList<>();
							if (result.getSTS()) {
								if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
									try {
										JSONArray jsonArray = new JSONArray(data);
										for (int i = 0; i < jsonArray.length();i ++){
											JSONObject addressObj = jsonArray.optJSONObject(i);
											AddressSelect addressSelect = new AddressSelect();
											addressSelect.setUid(addressObj.optString("uid"));
											addressSelect.setPid(addressObj.optString("uid"));
											addressSelect.setNodeText(addressObj.optString("node_text"));
											addressSelect.setNodeTextAlias(addressObj.optString("node_text_alias"));
											addressSelectList.add(addressSelect);
										}
										listener.onSuccess(addressSelectList);
									}catch (Exception e){
										e.printStackTrace();
										listener.onFailed(1,"Failed to data analysis");
									}
								}else{
									listener.onFailed(2,"Return to null data");
								}
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}

					}
				});
	}
	public void getSelectAddress1(String pid,final OnHttpListListener<AddressSelectBean> listener){
		Map<String,String> map = new HashMap<>();
		map.put("pid",pid);
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/system.address.list.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {

							if (result.getSTS()) {
								String data = result.getDATA();
								if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
									List<AddressSelectBean> addressSelectList = new ArrayList<>();
									try {
										JSONArray jsonArray = new JSONArray(data);

										for (int i = 0; i < jsonArray.length();i ++){
											JSONObject addressObj = jsonArray.optJSONObject(i);
											AddressSelectBean addressSelect = new AddressSelectBean();
											addressSelect.setUid(addressObj.optString("uid"));
											addressSelect.setNodeText(addressObj.optString("node_text"));
											String node_text_alias = addressObj.optString("node_text_alias");
											addressSelect.setNodeTextAlias(node_text_alias);
											if (!TextUtils.isEmpty(node_text_alias)){
												// 按语言键拆分地址别名
												JSONObject obj = new JSONObject(node_text_alias);
												Iterator iterator = obj.keys();
												while (iterator.hasNext()){
													String key = iterator.next() + "";
													switch (key){
														case "kh":
															addressSelect.setKh(obj.get(key) + "");
															break;
														case "zh_cn":
															addressSelect.setZh_cn(obj.get(key) + "");
															break;
														case "en":
															addressSelect.setEn(obj.get(key) + "");
															break;
													}
												}
											}
											addressSelectList.add(addressSelect);
										}
										listener.onSuccess(addressSelectList);
									}catch (Exception e){
										e.printStackTrace();
										listener.onFailed(1,"Failed to data analysis");
									}
								}else{
									listener.onFailed(2,"Return to null data");
								}
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}

					}
				});
	}


	/**
	 * 删除会员的工资收入
	 */
	public void deleteClientIncomeSalary(String incomeSalaryUid, final OnHttpEmptyListener listener){
		Map<String,String>map = new HashMap<>();
		map.put("uid",incomeSalaryUid);
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token",GlobalModel.getInstance().getCurUser().getToken());
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/officer.delete.member.income.salary.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {
							if (result.getSTS()) {
								listener.onSuccess();
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}

					}
				});
	}

	/**
	 * 删除会员的附件
	 */
	public void deleteExtendAttachment(String uid, final OnHttpEmptyListener listener){
		Map<String,String>map = new HashMap<>();
		map.put("uid",uid);
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token",GlobalModel.getInstance().getCurUser().getToken());
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/officer.delete.member.attachment.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {
							if (result.getSTS()) {
								listener.onSuccess();
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}

					}
				});
	}

	/**
	 * 保人采集指纹的列表项
	 */
	public void getGuaranteeCollectFingerprintList(String relativeId, final OnHttpBeanListener<FingerprintBean> listener){
		Map<String,String> map = new HashMap<>();
		map.put("relative_id", relativeId);
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token",GlobalModel.getInstance().getCurUser().getToken());
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/co/get.member.relative.collect.fingerprint.by.co.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {
							if (result.getSTS()) {
								String data = result.getDATA();
								if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
									try {
										JSONObject objData = new JSONObject(data);
										String dateStr = objData.optString("data");
										if (!TextUtils.isEmpty(dateStr) && !"null".equalsIgnoreCase(dateStr)){
											FingerprintBean relativeList = JsonUtils.getGson().fromJson(dateStr,FingerprintBean.class);
											listener.onSuccess(relativeList);
										}else {
											listener.onSuccess(null);
										}
									}catch (Exception e){
										e.printStackTrace();
										listener.onFailed(1,"Failed to data analysis");
									}
								}else{
									listener.onSuccess(null);
								}
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}
					}
				});
	}

	/**
	 * 采集指纹的列表项
	 */
	public void getCollectFingerprintList(String memberId, final OnHttpBeanListener<FingerprintBean> listener){
		Map<String,String>map = new HashMap<>();
		map.put("member_id",memberId);
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token",GlobalModel.getInstance().getCurUser().getToken());
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/co/get.member.collect.fingerprint.by.co.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {
							if (result.getSTS()) {
								String data = result.getDATA();
								if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
									try {
										JSONObject objData = new JSONObject(data);
										String dateStr = objData.optString("data");
										if (!TextUtils.isEmpty(dateStr) && !"null".equalsIgnoreCase(dateStr)){
											FingerprintBean relativeList = JsonUtils.getGson().fromJson(dateStr,FingerprintBean.class);
											listener.onSuccess(relativeList);
										}else {
											listener.onSuccess(null);
										}
									}catch (Exception e){
										e.printStackTrace();
										listener.onFailed(1,"Failed to data analysis");
									}
								}else{
									listener.onSuccess(null);
								}
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}

					}
				});
	}

	/**
	 * 提交保人的指纹
	 */
	public void submitGuaranteeFingerprintData(String relativeId, String fingerprintList, final OnHttpEmptyListener listener){
		Map<String,String>map = new HashMap<>();
		map.put("relative_id",relativeId);
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token",GlobalModel.getInstance().getCurUser().getToken());
		map.put("finger_index","0");
		try {
			map.put("image_list", URLEncoder.encode(fingerprintList,"UTF-8"));
		}catch (Exception e){
			listener.onFailed(1,"Failed to data analysis");
		}
		Logger.d(TAG,"---URL_GUARANTEE_SUBMIT_COLLECT_FINGERPRINT---https://demo.lending.example/microbank/api/v3/co/submit.member.relative.collect.fingerprint.by.co.php?");
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/co/submit.member.relative.collect.fingerprint.by.co.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {
							if (result.getSTS()) {
								listener.onSuccess();
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}

					}
				});
	}

	/**
	 * 提交采集指纹信息
	 */
	public void submitFingerprintData(String memberId, String fingerprintList, final OnHttpEmptyListener listener){
		Map<String,String>map = new HashMap<>();
		map.put("member_id",memberId);
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token",GlobalModel.getInstance().getCurUser().getToken());
		map.put("finger_index","0");
		try {
			map.put("image_list", URLEncoder.encode(fingerprintList,"UTF-8"));
		}catch (Exception e){
			listener.onFailed(1,"Failed to data analysis");
		}
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/co/submit.member.collect.fingerprint.by.co.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {
							if (result.getSTS()) {
								listener.onSuccess();
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}

					}
				});
	}





	/**
	 * 加载具备激活状态的项目
	 */
	public void getActivateData(String memberId, final OnHttpBeanListener<ActivateBean> listener){
		Map<String,String>map = new HashMap<>();
		map.put("member_id",memberId);
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token",GlobalModel.getInstance().getCurUser().getToken());
		HttpUtils.post("https://demo.lending.example/microbank/api/v3/co/get.member.activate.list.state.php?",map,
				new HttpUtils.OnJsonCallBack() {
					@Override
					public void onResult(int httpCode, ResponseData result) {
						if (httpCode == 200) {
							if (result.getSTS()) {
								String data = result.getDATA();
								if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)){
									try {
										JSONObject jsonData = new JSONObject(data);
										ActivateBean activateBean = new ActivateBean();
										List<ActivateBean.ActivateListBean> activateListBeanList = new ArrayList<>();
										JSONObject jsonActivateList = jsonData.optJSONObject("activate_list");
										Iterator<String> keys = jsonActivateList.keys();
										while (keys.hasNext()){
											String key = keys.next();

											String strValue = jsonActivateList.optString(key);
											if (!TextUtils.isEmpty(strValue) && !"null".equalsIgnoreCase(strValue)){
												JSONObject value = new JSONObject(strValue);
												ActivateBean.ActivateListBean activateListBean = new ActivateBean.ActivateListBean();
												activateListBean.setUid(AppUtil.nullif(value.optString("uid"),"null"));
												activateListBean.setCheck_item(AppUtil.nullif(value.optString("check_item"),"null"));
												activateListBean.setMember_id(AppUtil.nullif(value.optString("member_id"),"null"));
												activateListBean.setState(value.optInt("state"));
												activateListBean.setCreate_time(AppUtil.nullif(value.optString("create_time"),"null"));
												activateListBean.setTarget_task_id(AppUtil.nullif(value.optString("target_task_id"),"null"));
												activateListBean.setOperator_id(AppUtil.nullif(value.optString("operator_id"),"null"));
												activateListBean.setOperator_name(AppUtil.nullif(value.optString("operator_name"),"null"));
												activateListBean.setUpdate_time(AppUtil.nullif(value.optString("update_time"),"null"));
												activateListBean.setRemark(AppUtil.nullif(value.optString("remark"),"null"));

												activateListBeanList.add(activateListBean);
											}

										}
										activateBean.setActivate_list(activateListBeanList);

										String cert_info = jsonData.optString("cert_info");
										if (!TextUtils.isEmpty(cert_info)){
											ActivateBean.CertInfoBeam certInfoBeam = new Gson().fromJson(cert_info,ActivateBean.CertInfoBeam.class);
											activateBean.setCert_info(certInfoBeam);
										}else{
											activateBean.setCert_info(null);
										}
										listener.onSuccess(activateBean);
									}catch (Exception e){
										e.printStackTrace();
										listener.onFailed(1,"Failed to data analysis");
									}
								}else{
									listener.onFailed(2,"Return to null data");
								}
							}else {
								listener.onFailed(result.getCODE(),result.getMSG());
							}
						}else{
							listener.onFailed(httpCode,"Network request error");
						}

					}
				});
	}
    /**
     * Network calls for interest fees, credit request contracts, custom codes,
     * asset addresses and officer lookups.
     */


    //提交客户信息到审核
    public void submitClientRequestToAudit(String request_id, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        // Every request except changePassword reads the current user first, so getCurUser() must
        // return a user before any of these methods is called.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The outcome has three cases. A non-200 resultCode goes to onFailed with that code and a
        // fixed message. A 200 with STS false forwards the server's CODE and MSG. Only a 200 with
        // STS true counts as success. Every method in this class follows this pattern.
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/member.credit.request.submit.to.audit.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //取消提交客户到审核
    public void cancelClientRequestToAudit(String request_id, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // This uses the same parameters as the submit call above; only the endpoint differs.
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/member.credit.request.cancel.submit.to.audit.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //IFC接口
    public void getInterestFeeList(String requestId, OnHttpBeanListener<InterestFeeMixtureBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/credit.request.ifc.list.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                JSONObject dataJson = new JSONObject(data);
                                // optString returns "" for a missing key rather than throwing.
                                String feeTypeStr = dataJson.optString("ifc_list");
                                Map<String, FeeType> feeTypeMap = JsonUtils.getGson().fromJson(feeTypeStr, new TypeToken<Map<String, FeeType>>() {
                                }.getType());
                                String beanStr = dataJson.optString("request_fee_list");
                                List<InterestFeeBean> interestFeeBeans = JsonUtils.getGson().fromJson(beanStr, new TypeToken<List<InterestFeeBean>>() {
                                }.getType());
                                // Only the values of the ifc_list map reach the bean, so its keys
                                // are dropped. The third argument is null, so this bean never
                                // carries custom codes.
                                InterestFeeMixtureBean bean = new InterestFeeMixtureBean(feeTypeMap != null ? feeTypeMap.values() : new ArrayList<FeeType>(), interestFeeBeans, null);
                                listener.onSuccess(bean);
                            } catch (JSONException | JsonParseException e) {
                                e.printStackTrace();
                                // Parse failures use code 1 here and in the custom code list. The
                                // real-estate, contract, CO, officer and staff methods use -1, and
                                // the address lookup uses 1 and 2. Callers that branch on the code
                                // must know which method produced it.
                                listener.onFailed(1, e.getMessage());
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //IFC接口 [获取] 自定义code列表
    public void getInterestFeeCustomCodeList(String ifcSettingId, String requestIfcId, OnHttpBeanListener<InterestFeeMixtureBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("ifc_setting_id", ifcSettingId);
        // request_ifc_id is left out entirely when it is null, empty or "0". A "0" is treated as
        // meaning there is no existing fee record, so the server never receives that value.
        if (requestIfcId != null && !requestIfcId.isEmpty() && !requestIfcId.equals("0")) {
            map.put("request_ifc_id", requestIfcId);
        }
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/credit_request/credit.request.ifc.custom.code.list.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            List<CustomDataBean> customCodeList = null;
                            try {
                                // Empty data is not an error here. customCodeList stays null and
                                // onSuccess still fires, so callers must null-check the custom
                                // code list.
                                if (!TextUtils.isEmpty(data)) {
                                    customCodeList = JsonUtils.getGson().fromJson(data, new TypeToken<List<CustomDataBean>>() {
                                    }.getType());
                                }
                                // The fee type list and the fee list are always empty here, never
                                // null. Only the custom code list carries data from this call.
                                InterestFeeMixtureBean bean = new InterestFeeMixtureBean(new ArrayList<>(), new ArrayList<>(), customCodeList);
                                listener.onSuccess(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, e.getMessage());
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //添加IFC
    public void addInterestFee(String requestId, String ifcId, String currency, String amount, String remark, String additionalField, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("ifc_id", ifcId);
        map.put("currency", currency);
        map.put("amount", amount);
        map.put("remark", remark);
        // additionalField is sent unchanged as custom_code_info, and the caller decides its
        // format. An empty or null value is passed through as given.
        map.put("custom_code_info", additionalField);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/credit.request.add.ifc.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //删除IFC
    public void deleteInterestFee(String uid, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        // Delete addresses the fee record by its own uid, not by request_id as add does.
        map.put("uid", uid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/credit.request.delete.ifc.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //编辑IFC
    public void editInterestFee(String uid, String ifcId, String currency, String amount, String remark, String additionalField, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        // Edit also addresses the fee record by its uid. The other fields match those sent by
        // addInterestFee.
        map.put("uid", uid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("ifc_id", ifcId);
        map.put("currency", currency);
        map.put("amount", amount);
        map.put("remark", remark);
        map.put("custom_code_info", additionalField);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/credit.request.edit.ifc.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    /**
     * Calls the submit.real.estate endpoint for the request and delivers the submit_time field
     * from the response.
     */
    public void submitAssetToRealEstate(String mRequestId, OnHttpBeanListener<String> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", mRequestId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/member.credit.request.submit.real.estate.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()){
                            String data = result.getDATA();
                            try {
                                JSONObject json = new JSONObject(data);
                                // A response without submit_time still succeeds and delivers "",
                                // because optString does not throw for a missing key.
                                listener.onSuccess(json.optString("submit_time"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure to read data as a JSON object, including empty data,
                                // is reported with code -1.
                                listener.onFailed(-1, e.getMessage());
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //更改密码
    public void changePassword(String loginCode, String oldPassword, String newPwd, String confirmPwd, OnHttpEmptyListener listener) {
        // This request sends neither officer_id nor token and never reads the current user, so it
        // can run without a logged-in session. loginCode goes out as login_code.
        Map<String, String> map = new HashMap<>();
        map.put("login_code", loginCode);
        map.put("old_password", oldPassword);
        map.put("new_password", newPwd);
        map.put("confirm_new_password", confirmPwd);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/change.login.password.by.account.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //获取合同约列表
    public void getContractListData(String memberId, OnHttpListListener<ICustomContractListItem> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/officer.get.member.credit.request.contract.code.list.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                // Gson needs the concrete CustomContractListItem type to build the
                                // objects. The list is then handed on through the
                                // ICustomContractListItem interface.
                                List<ICustomContractListItem> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<CustomContractListItem>>() {}.getType());
                                // onSuccess sits inside the try, so an exception thrown by the
                                // listener is caught as well and becomes a second callback,
                                // onFailed(-1, ...). The other parsing methods below work the same
                                // way.
                                listener.onSuccess(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(-1, e.getMessage());
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //获取合同约详情
    public void getContractDataDetail(String requestId, OnHttpBeanListener<String> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/officer.get.member.credit.request.contract.code.info.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                // The only statement inside this try is the callback. The catch
                                // can therefore only handle an exception thrown by onSuccess
                                // itself, which is then reported as onFailed(-1, ...) after
                                // onSuccess has already run.
                                listener.onSuccess(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(-1, e.getMessage());
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //提交合同约编辑
    public void submitCustomContractEdit(String requestId, String generateSubmit, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        // generateSubmit is sent unchanged as contract_code_info, and the caller builds its
        // content.
        map.put("contract_code_info", generateSubmit);
        map.put("request_id", requestId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/officer.submit.credit.request.contract.code.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //获取CO列表
    public void getCoList(OnHttpListListener<CoListBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/get.co.list.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                // An empty data string makes Gson return null. That null list is
                                // passed to onSuccess rather than reported as a failure.
                                List<CoListBean> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<CoListBean>>() {}.getType());
                                listener.onSuccess(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(-1, e.getMessage());
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //搜索员工
    public void searchOfficer(String searchText, List<String> userPositionList, List<String> branchIdList, List<String> userIdList, OnHttpListListener<OfficerBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // A null search text is sent as "", so the search_text key is always present.
        map.put("search_text", searchText != null ? searchText : "");
        // Each filter list is sent as a single string value, because the request map holds one
        // string per key.
        map.put("user_position", JsonUtils.stringListToArray(userPositionList));
        map.put("branch_id", JsonUtils.stringListToArray(branchIdList));
        map.put("user_id", JsonUtils.stringListToArray(userIdList));
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/search.officer.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                List<OfficerBean> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<OfficerBean>>() {}.getType());
                                listener.onSuccess(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(-1, e.getMessage());
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //获取员工列表
    public void getStaffList(OnHttpListListener<CoListBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // This uses the same endpoint, parameters and parsing as getCoList, so both methods
        // deliver the same list.
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/get.co.list.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            try {
                                List<CoListBean> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<CoListBean>>() {}.getType());
                                listener.onSuccess(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(-1, e.getMessage());
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //获取客户的自定义Code
    public void getCustomCodeInfo(String memberId, OnHttpBeanListener<String> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id", memberId);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/officer.get.member.custom.code.info.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            // DATA is handed over raw, with no parsing and no check for empty.
                            listener.onSuccess(result.getDATA());
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //提交客户自定义Code编辑
    public void submitCustomCodeEdit(String memberId, String generateSubmit, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id", memberId);
        // generateSubmit is sent unchanged as member_code_info.
        map.put("member_code_info", generateSubmit);
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/officer.submit.member.custom.code.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    //业务地址
    public void getAssetsBusinessAddressList(String assetsId, String assetAddressId, OnHttpBeanListener<AssetBusinessAddressBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assetsId);
        // Both ids are put into the map as given, with no null or empty check.
        map.put("asset_address_id", assetAddressId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/co.get.asset.address.detail.by.business.php?", map,
                (resultCode, result) -> {
                    if (resultCode == 200) {
                        if (result.getSTS()) {
                            String data = result.getDATA();
                            // The literal text "null", in any letter case, is handled like empty
                            // data and reported with code 2. This keeps it separate from code 1,
                            // which means a body that failed to parse.
                            if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                                try {
                                    AssetBusinessAddressBean businessAddressBean = JsonUtils.getGson().fromJson(data, AssetBusinessAddressBean.class);
                                    listener.onSuccess(businessAddressBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // The exception message is not forwarded, so the caller only
                                    // sees this fixed text.
                                    listener.onFailed(1, "Failed to data analysis");
                                }
                            } else {
                                listener.onFailed(2, "Return to null data");
                            }
                        } else {
                            listener.onFailed(result.getCODE(), result.getMSG());
                        }
                    } else {
                        listener.onFailed(resultCode, "Network request error");
                    }
                });
    }

    /** Submits an asset's business address together with its images. */
    public void submitAssetBusinessAddress(String asset_id,
                                           String business_id,
                                           String assetAddressId,
                                           String assetExtendLocation,
                                           List<ImageListBean> imageList,
                                           final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();

        String officer_id = GlobalModel.getInstance().getCurUser().getUid();
        map.put("officer_id", officer_id);
        String token = GlobalModel.getInstance().getCurUser().getToken();
        map.put("token", token);

        map.put("asset_id", asset_id);
        map.put("asset_address_id", assetAddressId);
        map.put("business_id", business_id);
        map.put("asset_extend_location", assetExtendLocation);

        JSONArray jsonArrayList = new JSONArray();
        int i = 0;
        try {
            for (; i < imageList.size(); i++) {
                ImageListBean bean = imageList.get(i);
                //Image Key
                String image_key = bean.getImage_key();
                if (TextUtils.isEmpty(image_key)){
                    String time = AppUtil.currentTime("yyyyMMddHHmmss");
                    image_key = "image_item_"+time;
                }
                //Image Path
                String path = bean.getImageUrlPathValue();
                if (TextUtils.isEmpty(path)){
                    path = bean.getImage_url();
                }
                JSONObject jsonImage = bean.getUploadPictureJson(path,image_key);
                jsonArrayList.put(jsonImage);
            }
            map.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        // The token is kept out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("Constants.URL_GET_ASSET_SURVEY_DETAIL",
                "https://demo.microbank.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?" + logMap);

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/co.edit.asset.address.by.business.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });
    }

    /**
     * Loads a page of an asset's additional business addresses, 20 per page.
     * @param assetsId
     * @param currentPage
     * @param listener
     */
    public void getAssetsBusinessAddressHistoryList(String assetsId,String currentPage,final OnHttpBeanListener<AssetAddressAdditionalWrapper> listener){

        Map<String, String> map = new HashMap<>();
        map.put("asset_id",assetsId);
        map.put("page_number",currentPage);
        map.put("page_size","20");
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/co/co.get.asset.address.extend.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            AssetAddressAdditionalWrapper bean = JsonUtils.getGson().fromJson(data, AssetAddressAdditionalWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }

                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }

            }
        });
    }

    /** Posts to get.mou.list.php with filter and paging params. */
    public void getMouList(String branchId,
                           String userId,
                           String contractDateState,
                           String mouState,
                           String searchText,
                           int pageSize,
                           int pageNumber,
                           final OnHttpBeanListener<MouListWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("branch_id", TextUtils.isEmpty(branchId) ? "" : branchId);
        map.put("user_id", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("contract_date_state", TextUtils.isEmpty(contractDateState) ? "" : contractDateState);
        map.put("mou_state", TextUtils.isEmpty(mouState) ? "" : mouState);
        map.put("search_text", TextUtils.isEmpty(searchText) ? "" : searchText);
        map.put("page_size", String.valueOf(pageSize));
        map.put("page_number", String.valueOf(pageNumber));

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouListWrapper());
                                return;
                            }
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            boolean innerSts = jsonObject.optBoolean("sts", true);
                            if (!innerSts) {
                                listener.onFailed(-1, jsonObject.optString("msg", "MOU list load failed"));
                                return;
                            }
                            MouListWrapper bean = JsonUtils.getGson().fromJson(data, MouListWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /** Posts to get.mou.list.total.php (filters only). */
    public void getMouListTotal(String branchId,
                                 String userId,
                                 String contractDateState,
                                 String mouState,
                                 String searchText,
                                 final OnHttpBeanListener<MouListTotalBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("branch_id", TextUtils.isEmpty(branchId) ? "" : branchId);
        map.put("user_id", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("contract_date_state", TextUtils.isEmpty(contractDateState) ? "" : contractDateState);
        map.put("mou_state", TextUtils.isEmpty(mouState) ? "" : mouState);
        map.put("search_text", TextUtils.isEmpty(searchText) ? "" : searchText);

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.list.total.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouListTotalBean());
                                return;
                            }
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            boolean innerSts = jsonObject.optBoolean("STS", jsonObject.optBoolean("sts", true));
                            if (!innerSts) {
                                listener.onFailed(-1, jsonObject.optString("MSG", jsonObject.optString("msg", "MOU list total load failed")));
                                return;
                            }
                            MouListTotalBean bean = JsonUtils.getGson().fromJson(data, MouListTotalBean.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /** Posts to get.mou.index.data.php. */
    public void getMouIndexData(final OnHttpBeanListener<MouIndexDataWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.index.data.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouIndexDataWrapper());
                                return;
                            }
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            boolean innerSts = jsonObject.optBoolean("STS", jsonObject.optBoolean("sts", true));
                            if (!innerSts) {
                                listener.onFailed(-1, jsonObject.optString("MSG", jsonObject.optString("msg", "MOU index data load failed")));
                                return;
                            }
                            MouIndexDataWrapper bean = JsonUtils.getGson().fromJson(data, MouIndexDataWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /** Posts to get.mou.detail.php for one MOU contract. */
    public void getMouDetail(String mouContractId, final OnHttpBeanListener<MouDetailWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.detail.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onFailed(-1, "No detail data");
                                return;
                            }
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            boolean innerSts = jsonObject.optBoolean("STS", jsonObject.optBoolean("sts", true));
                            if (!innerSts) {
                                listener.onFailed(-1, jsonObject.optString("MSG", jsonObject.optString("msg", "MOU detail load failed")));
                                return;
                            }
                            MouDetailWrapper bean = JsonUtils.getGson().fromJson(data, MouDetailWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /** Posts to get.mou.main.edit.data.php for one MOU. */
    public void getMouMainEditData(String mouId, final OnHttpBeanListener<MouMainEditWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.main.edit.data.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouMainEditWrapper());
                                return;
                            }
                            MouMainEditWrapper bean = JsonUtils.getGson().fromJson(data, MouMainEditWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /** Posts to submit.mou.main.info.php. */
    public void submitMouMainInfo(String mouId, String mouLogo, final OnHttpBeanListener<Object> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        map.put("mou_logo", TextUtils.isEmpty(mouLogo) ? "" : mouLogo);

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/submit.mou.main.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            listener.onSuccess(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /** Posts to get.mou.contract.edit.data.php. */
    public void getMouContractEditData(String mouId, String mouContractId, final OnHttpBeanListener<MouContractEditWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        map.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.contract.edit.data.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouContractEditWrapper());
                                return;
                            }
                            MouContractEditWrapper bean = JsonUtils.getGson().fromJson(data, MouContractEditWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /** Posts to submit.mou.contract.info.php. */
    public void submitMouContractInfo(String mouId, String mouContractId, String type,
                                      String branchId, String userId, String state,
                                      String startDate, String endDate, String term,
                                      String limitAmount, String interestRate, String loanTerm,
                                      String totalInitVehicle, String totalInitStaff,
                                      String mouTitle, String customCodeInfo,
                                      final OnHttpBeanListener<Object> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        map.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
        map.put("type", TextUtils.isEmpty(type) ? "" : type);
        map.put("branch_id", TextUtils.isEmpty(branchId) ? "" : branchId);
        map.put("user_id", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("state", TextUtils.isEmpty(state) ? "" : state);
        map.put("start_date", TextUtils.isEmpty(startDate) ? "" : startDate);
        map.put("end_date", TextUtils.isEmpty(endDate) ? "" : endDate);
        map.put("term", TextUtils.isEmpty(term) ? "" : term);
        map.put("limit_amount", TextUtils.isEmpty(limitAmount) ? "" : limitAmount);
        map.put("interest_rate", TextUtils.isEmpty(interestRate) ? "" : interestRate);
        map.put("loan_term", TextUtils.isEmpty(loanTerm) ? "" : loanTerm);
        map.put("total_init_vehicle", TextUtils.isEmpty(totalInitVehicle) ? "" : totalInitVehicle);
        map.put("total_init_staff", TextUtils.isEmpty(totalInitStaff) ? "" : totalInitStaff);
        map.put("mou_title", TextUtils.isEmpty(mouTitle) ? "" : mouTitle);
        map.put("custom_code_info", TextUtils.isEmpty(customCodeInfo) ? "" : customCodeInfo);

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/submit.mou.contract.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            listener.onSuccess(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /** Posts to get.mou.contract.list.php; array data is treated as an empty list. */
    public void getMouContractList(String mouId, String contractDateState,
                                   int pageNumber, int pageSize,
                                   final OnHttpBeanListener<MouContractListWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        map.put("contract_date_state", TextUtils.isEmpty(contractDateState) ? "" : contractDateState);
        map.put("page_number", String.valueOf(pageNumber));
        map.put("page_size", String.valueOf(pageSize));

        HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.contract.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        try {
                            String data = result.getDATA();
                            if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                listener.onSuccess(new MouContractListWrapper());
                                return;
                            }
                            String trim = data.trim();
                            if ("[]".equals(trim) || trim.startsWith("[")) {
                                MouContractListWrapper empty = new MouContractListWrapper();
                                listener.onSuccess(empty);
                                return;
                            }
                            MouContractListWrapper bean = JsonUtils.getGson().fromJson(data, MouContractListWrapper.class);
                            listener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }
    /**
     * This class wraps the member_co MOU endpoints. Every call posts officer_id and token from the
     * current user, plus its own fields, and reports exactly one onSuccess or onFailed to the
     * listener.
     */


     // ==================== MOU Fee ====================

     /**
      * 获取MOU费用列表
      */
     public void getMouFeeList(String mou_contract_id, final OnHttpListListener<MouFeeBean> listener) {
          Map<String, String> map = new HashMap<>();
          // Each request reads the current user twice. These calls need a logged-in user, because
          // a null user throws here before any request is sent.
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          // A null or empty id is sent as "" so the map never holds a null value. The key is
          // always present, even when empty.
          map.put("mou_contract_id", TextUtils.isEmpty(mou_contract_id) ? "" : mou_contract_id);
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.fee.list.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    // Failures arrive with three kinds of code. A non-200 HTTP status is passed as
                    // the status with a fixed message. STS false passes the server's CODE and MSG.
                    // A local parse exception passes -1.
                    if (code == 200) {
                         if (result.getSTS()) {
                              try {
                                   String dataJson = result.getDATA();
                                   // Three shapes mean "no rows" here: a zero-length string,
                                   // "null" in any letter case, and "[]" with surrounding
                                   // whitespace. "null" is not trimmed, so " null " goes on to
                                   // Gson.
                                   if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson) || "[]".equals(dataJson.trim())) {
                                        listener.onSuccess(new ArrayList<MouFeeBean>());
                                        return;
                                   }
                                   List<MouFeeBean> beanList = JsonUtils.getGson().fromJson(
                                           dataJson, new TypeToken<List<MouFeeBean>>() {
                                           }.getType());
                                   // Gson returns null for blank input, for example DATA of "  ".
                                   // This guard still hands the listener an empty list, so
                                   // onSuccess never receives null in this method.
                                   listener.onSuccess(beanList != null ? beanList : new ArrayList<MouFeeBean>());
                              } catch (Exception e) {
                                   e.printStackTrace();
                                   // getMessage() can be null, so the listener must accept a null
                                   // message alongside code -1.
                                   listener.onFailed(-1, e.getMessage());
                              }
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     /**
      * 获取费用编辑数据
      */
     public void getMouFeeEditData(String mou_contract_id, String fee_id, final OnHttpBeanListener<MouFeeEditWrapper> listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("mou_contract_id", TextUtils.isEmpty(mou_contract_id) ? "" : mou_contract_id);
          // When fee_id is null or empty the key is left out entirely rather than sent as "". The
          // server therefore sees two distinct request shapes.
          if (!TextUtils.isEmpty(fee_id)) {
               map.put("fee_id", fee_id);
          }
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.fee.edit.data.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              try {
                                   String dataJson = result.getDATA();
                                   if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                                        // Unlike the member and location edit calls, this one
                                        // passes null on empty DATA rather than an empty wrapper.
                                        // The listener must handle a null bean.
                                        listener.onSuccess(null);
                                        return;
                                   }
                                   // Gson can also return null here for whitespace-only DATA, and
                                   // that null is forwarded unchanged.
                                   MouFeeEditWrapper bean = JsonUtils.getGson().fromJson(dataJson, MouFeeEditWrapper.class);
                                   listener.onSuccess(bean);
                              } catch (Exception e) {
                                   e.printStackTrace();
                                   listener.onFailed(-1, e.getMessage());
                              }
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     /**
      * 新增MOU费用
      */
     public void submitMouFeeAdd(String mou_contract_id, String ifc_id, String currency, String amount,
                                 String amount_type, String remark,
                                 final OnHttpEmptyListener listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("mou_contract_id", TextUtils.isEmpty(mou_contract_id) ? "" : mou_contract_id);
          map.put("ifc_id", TextUtils.isEmpty(ifc_id) ? "" : ifc_id);
          map.put("currency", TextUtils.isEmpty(currency) ? "" : currency);
          map.put("amount", TextUtils.isEmpty(amount) ? "" : amount);
          // A null or empty amount_type is sent as "1", so this field never goes out blank. The
          // other fields go out as "" when empty.
          map.put("amount_type", TextUtils.isEmpty(amount_type) ? "1" : amount_type);
          map.put("remark", !TextUtils.isEmpty(remark) ? remark : "");
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/submit.mou.fee.add.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              // Write calls ignore DATA; only the STS flag decides success.
                              listener.onSuccess();
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     /**
      * 编辑MOU费用
      */
     public void submitMouFeeEdit(String fee_id, String ifc_id, String currency, String amount,
                                  String amount_type, String remark,
                                  final OnHttpEmptyListener listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("fee_id", TextUtils.isEmpty(fee_id) ? "" : fee_id);
          map.put("ifc_id", TextUtils.isEmpty(ifc_id) ? "" : ifc_id);
          map.put("currency", TextUtils.isEmpty(currency) ? "" : currency);
          map.put("amount", TextUtils.isEmpty(amount) ? "" : amount);
          // A null or empty amount_type is sent as "1", matching submitMouFeeAdd.
          map.put("amount_type", TextUtils.isEmpty(amount_type) ? "1" : amount_type);
          map.put("remark", !TextUtils.isEmpty(remark) ? remark : "");
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/submit.mou.fee.edit.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              listener.onSuccess();
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     /**
      * 删除MOU费用
      */
     public void deleteMouFee(String fee_id, final OnHttpEmptyListener listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("fee_id", TextUtils.isEmpty(fee_id) ? "" : fee_id);
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/delete.mou.fee.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              // Deletion success depends only on STS. An empty fee_id is still
                              // posted and left for the server to reject.
                              listener.onSuccess();
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     // ==================== MOU Business ====================

     /**
      * 获取商家信息列表
      */
     public void getMouBusinessList(String mou_contract_id, final OnHttpListListener<MouBusinessBean> listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("mou_contract_id", TextUtils.isEmpty(mou_contract_id) ? "" : mou_contract_id);
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.business.list.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              try {
                                   String dataJson = result.getDATA();
                                   // This applies the same empty rules as the fee list: zero
                                   // length, "null" in any case, or "[]" after trimming all give
                                   // an empty list.
                                   if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson) || "[]".equals(dataJson.trim())) {
                                        listener.onSuccess(new ArrayList<MouBusinessBean>());
                                        return;
                                   }
                                   List<MouBusinessBean> beanList = JsonUtils.getGson().fromJson(
                                           dataJson, new TypeToken<List<MouBusinessBean>>() {
                                           }.getType());
                                   // A null result from Gson, for example on whitespace-only DATA,
                                   // is turned into an empty list, so the listener never gets
                                   // null.
                                   listener.onSuccess(beanList != null ? beanList : new ArrayList<MouBusinessBean>());
                              } catch (Exception e) {
                                   e.printStackTrace();
                                   listener.onFailed(-1, e.getMessage());
                              }
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     /**
      * 获取商家信息编辑数据
      */
     public void getMouBusinessEditData(String mou_contract_id, String business_id, final OnHttpBeanListener<MouBusinessEditWrapper> listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("mou_contract_id", TextUtils.isEmpty(mou_contract_id) ? "" : mou_contract_id);
          // business_id is left out of the request when null or empty, not sent as "".
          if (!TextUtils.isEmpty(business_id)) {
               map.put("business_id", business_id);
          }
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.business.edit.data.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              try {
                                   String dataJson = result.getDATA();
                                   if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                                        // Empty or "null" DATA is reported as success with a null
                                        // bean, so the listener must handle null.
                                        listener.onSuccess(null);
                                        return;
                                   }
                                   MouBusinessEditWrapper bean = JsonUtils.getGson().fromJson(dataJson, MouBusinessEditWrapper.class);
                                   listener.onSuccess(bean);
                              } catch (Exception e) {
                                   e.printStackTrace();
                                   listener.onFailed(-1, e.getMessage());
                              }
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     /**
      * 提交商家信息
      */
     public void submitMouBusiness(String mou_contract_id, String business_id, String business_name,
                                   String terms, String income, String expense,
                                   final OnHttpEmptyListener listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("mou_contract_id", TextUtils.isEmpty(mou_contract_id) ? "" : mou_contract_id);
          map.put("business_id", TextUtils.isEmpty(business_id) ? "" : business_id);
          map.put("business_name", TextUtils.isEmpty(business_name) ? "" : business_name);
          map.put("terms", TextUtils.isEmpty(terms) ? "" : terms);
          map.put("income", TextUtils.isEmpty(income) ? "" : income);
          // The inverted test gives the same result as the other fields: null or empty becomes "".
          map.put("expense", !TextUtils.isEmpty(expense) ? expense : "");
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/submit.mou.business.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              listener.onSuccess();
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     // ==================== MOU Location ====================

     /**
      * 获取MOU地址列表
      */
     public void getMouLocationList(String mou_contract_id, int page_number, int page_size, int is_active,
                                    final OnHttpBeanListener<MouLocationListWrapper> listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("mou_contract_id", TextUtils.isEmpty(mou_contract_id) ? "" : mou_contract_id);
          // The int arguments are sent as decimal strings with no range check. Zero or negative
          // values, such as page_size 0, reach the server unchanged.
          map.put("page_number", String.valueOf(page_number));
          map.put("page_size", String.valueOf(page_size));
          map.put("is_active", String.valueOf(is_active));
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.location.list.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              try {
                                   String dataJson = result.getDATA();
                                   if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                                        // Empty DATA yields a fresh wrapper rather than null, so
                                        // the listener can read it without a null check.
                                        listener.onSuccess(new MouLocationListWrapper());
                                        return;
                                   }
                                   // DATA 为数组时按空数据处理
                                   String trimmed = dataJson.trim();
                                   // Any DATA that starts with "[" ends here, not only "[]". A
                                   // non-empty array is also replaced by an empty wrapper, so the
                                   // listener never sees its elements. Only a JSON object reaches
                                   // Gson below.
                                   if ("[]".equals(trimmed) || trimmed.startsWith("[")) {
                                        // 返回空数据，避免 Gson 解析异常
                                        MouLocationListWrapper emptyWrapper = new MouLocationListWrapper();
                                        // The returned wrapper is a new default instance, the same
                                        // as in the empty-DATA branch above.
                                        listener.onSuccess(emptyWrapper);
                                        return;
                                   }
                                   MouLocationListWrapper wrapper = JsonUtils.getGson().fromJson(dataJson, MouLocationListWrapper.class);
                                   listener.onSuccess(wrapper);
                              } catch (Exception e) {
                                   e.printStackTrace();
                                   listener.onFailed(-1, e.getMessage());
                              }
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     // ==================== MOU Member ====================

     /**
      * 获取MOU成员编辑数据
      */
     public void getMouMemberEditData(String mou_contract_id, String mou_member_id, final OnHttpBeanListener<MouMemberEditWrapper> listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("mou_contract_id", TextUtils.isEmpty(mou_contract_id) ? "" : mou_contract_id);
          // mou_member_id is always sent here, as "" when null or empty. submitMouMember omits the
          // key instead.
          map.put("mou_member_id", !TextUtils.isEmpty(mou_member_id) ? mou_member_id : "");
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.member.edit.data.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              try {
                                   String dataJson = result.getDATA();
                                   if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                                        // Empty DATA yields a fresh wrapper rather than null, and
                                        // the inner STS check is skipped.
                                        listener.onSuccess(new MouMemberEditWrapper());
                                        return;
                                   }
                                   // 先检查 DATA 内部的 STS 字段
                                   JSONObject rootJson = new JSONObject(dataJson);
                                   // The uppercase "STS" key wins and lowercase "sts" is the
                                   // fallback. If neither key is present the flag defaults to
                                   // true, so a DATA object without any status field counts as
                                   // success.
                                   boolean innerSts = rootJson.optBoolean("STS", rootJson.optBoolean("sts", true));
                                   if (!innerSts) {
                                        // The message is taken from "MSG", then "msg", then the
                                        // fixed text. The inner failure is always reported with
                                        // code -1, never the server's CODE.
                                        String innerMsg = rootJson.optString("MSG", rootJson.optString("msg", "MOU member edit data load failed"));
                                        listener.onFailed(-1, innerMsg);
                                        return;
                                   }
                                   MouMemberEditWrapper wrapper = JsonUtils.getGson().fromJson(dataJson, MouMemberEditWrapper.class);
                                   listener.onSuccess(wrapper);
                              } catch (Exception e) {
                                   e.printStackTrace();
                                   listener.onFailed(-1, e.getMessage());
                              }
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     /**
      * 提交MOU成员
      */
     public void submitMouMember(String mou_contract_id, String mou_member_id, String member_id,
                                 String type, String relation_name_code, String sort,
                                 final OnHttpEmptyListener listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("mou_contract_id", TextUtils.isEmpty(mou_contract_id) ? "" : mou_contract_id);
          // mou_member_id is left out when null or empty. The edit-data call above sends it as ""
          // instead.
          if (!TextUtils.isEmpty(mou_member_id)) {
               map.put("mou_member_id", mou_member_id);
          }
          map.put("member_id", TextUtils.isEmpty(member_id) ? "" : member_id);
          map.put("type", TextUtils.isEmpty(type) ? "" : type);
          map.put("relation_name_code", !TextUtils.isEmpty(relation_name_code) ? relation_name_code : "");
          // A null or empty sort is sent as "999" rather than "". For example, sort "" becomes
          // "999" and sort "3" is sent as "3".
          map.put("sort", TextUtils.isEmpty(sort) ? "999" : sort);
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/submit.mou.member.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              listener.onSuccess();
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     /**
      * 删除MOU成员
      */
     public void deleteMouMember(String mou_member_id, final OnHttpEmptyListener listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("mou_member_id", TextUtils.isEmpty(mou_member_id) ? "" : mou_member_id);
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/delete.mou.member.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              listener.onSuccess();
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }

     /**
      * 获取地址编辑数据
      */
     public void getMouLocationEditData(String mou_contract_id, String mou_location_id,
                                        final OnHttpBeanListener<MouLocationEditWrapper> listener) {
          Map<String, String> map = new HashMap<>();
          map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
          map.put("token", GlobalModel.getInstance().getCurUser().getToken());
          map.put("mou_contract_id", TextUtils.isEmpty(mou_contract_id) ? "" : mou_contract_id);
          // mou_location_id is left out when null or empty, not sent as an empty value.
          if (!TextUtils.isEmpty(mou_location_id)) {
               map.put("mou_location_id", mou_location_id);
          }
          HttpUtils.post("https://demo.microbank.example/microbank/api/v3/member_co/get.mou.location.edit.data.php?", map, new HttpUtils.OnJsonCallBack() {
               @Override
               public void onResult(int code, ResponseData result) {
                    if (code == 200) {
                         if (result.getSTS()) {
                              try {
                                   String dataJson = result.getDATA();
                                   if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                                        // Empty DATA yields a fresh wrapper rather than null, and
                                        // the inner STS check is skipped.
                                        listener.onSuccess(new MouLocationEditWrapper());
                                        return;
                                   }
                                   // 先检查 DATA 内部的 STS 字段
                                   JSONObject rootJson = new JSONObject(dataJson);
                                   // The uppercase "STS" key wins and lowercase "sts" is the
                                   // fallback. If neither key is present the flag defaults to
                                   // true, so a DATA object without a status field is parsed as a
                                   // normal wrapper.
                                   boolean innerSts = rootJson.optBoolean("STS", rootJson.optBoolean("sts", true));
                                   if (!innerSts) {
                                        // The message falls back from "MSG" to "msg" to the fixed
                                        // text, and the failure code is always -1.
                                        String innerMsg = rootJson.optString("MSG", rootJson.optString("msg", "Location edit data load failed"));
                                        listener.onFailed(-1, innerMsg);
                                        return;
                                   }
                                   MouLocationEditWrapper wrapper = JsonUtils.getGson().fromJson(dataJson, MouLocationEditWrapper.class);
                                   listener.onSuccess(wrapper);
                              } catch (Exception e) {
                                   e.printStackTrace();
                                   listener.onFailed(-1, e.getMessage());
                              }
                         } else {
                              listener.onFailed(result.getCODE(), result.getMSG());
                         }
                    } else {
                         listener.onFailed(code, "Network request error");
                    }
               }
          });
     }
    /**
     * Each public method posts a form map to one endpoint and reports the outcome through the
     * listener. Every method reads officer_id and token from the current user, so a null current user
     * throws before any request is made.
     */


    /**
     * A missing object yields an empty AddressData rather than null, so callers can read fields
     * without null checks. Each absent key becomes "". A key present with JSON null comes back
     * from org.json optString as the text "null", not "".
     */
    private com.selvovik.co.bean.mou.MouLocationAddressEditWrapper.AddressData parseAddressData(JSONObject json) {
        if (json == null) {
            return new com.selvovik.co.bean.mou.MouLocationAddressEditWrapper.AddressData();
        }
        com.selvovik.co.bean.mou.MouLocationAddressEditWrapper.AddressData data = 
                new com.selvovik.co.bean.mou.MouLocationAddressEditWrapper.AddressData();
        data.setUid(json.optString("uid", ""));
        data.setObj_type(json.optString("obj_type", ""));
        data.setObj_guid(json.optString("obj_guid", ""));
        data.setAddress_category(json.optString("address_category", ""));
        data.setId1(json.optString("id1", ""));
        data.setId1_text(json.optString("id1_text", ""));
        data.setId2(json.optString("id2", ""));
        data.setId2_text(json.optString("id2_text", ""));
        data.setId3(json.optString("id3", ""));
        data.setId3_text(json.optString("id3_text", ""));
        data.setId4(json.optString("id4", ""));
        data.setId4_text(json.optString("id4_text", ""));
        data.setCoord_x(json.optString("coord_x", ""));
        data.setCoord_y(json.optString("coord_y", ""));
        data.setAddress_detail(json.optString("address_detail", ""));
        data.setStreet(json.optString("street", ""));
        data.setHouse_number(json.optString("house_number", ""));
        data.setAddress_group(json.optString("address_group", ""));
        data.setFull_text(json.optString("full_text", ""));
        return data;
    }

    /**
     * Same rules as parseAddressData: a missing object gives an empty MapData, and each absent key
     * gives "".
     */
    private com.selvovik.co.bean.mou.MouLocationAddressEditWrapper.MapData parseMapData(JSONObject json) {
        if (json == null) {
            return new com.selvovik.co.bean.mou.MouLocationAddressEditWrapper.MapData();
        }
        com.selvovik.co.bean.mou.MouLocationAddressEditWrapper.MapData data = 
                new com.selvovik.co.bean.mou.MouLocationAddressEditWrapper.MapData();
        data.setLocation_lib_id(json.optString("location_lib_id", ""));
        data.setCoord_x(json.optString("coord_x", ""));
        data.setCoord_y(json.optString("coord_y", ""));
        data.setAddress_detail(json.optString("address_detail", ""));
        return data;
    }

    /** 提交 MOU 地点 */
    public void submitMouLocation(String mouContractId, String mouLocationId, String locationTypeId,
            String state, String companyName, String phoneCountry, String phoneNumber,
            String companyOwnership, String totalVehicle, String totalStaff, String size,
            String rentalStartDate, String rentalEndDate, String noticeRental, String remark,
            OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        // The credentials are read again on every call, so a token refreshed on the current user
        // takes effect on the next request.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Keys set through the empty-to-"" pattern are always sent, even when blank. Keys set
        // inside an if block, such as mou_location_id, are left out entirely when null or empty.
        // Keep each key in its pattern, since sending a blank key is a different request from
        // omitting it.
        map.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
        if (!TextUtils.isEmpty(mouLocationId)) {
            map.put("mou_location_id", mouLocationId);
        }
        map.put("location_type_id", TextUtils.isEmpty(locationTypeId) ? "" : locationTypeId);
        map.put("state", TextUtils.isEmpty(state) ? "" : state);
        map.put("company_name", TextUtils.isEmpty(companyName) ? "" : companyName);
        if (!TextUtils.isEmpty(phoneCountry)) {
            map.put("phone_country", phoneCountry);
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            map.put("phone_number", phoneNumber);
        }
        if (!TextUtils.isEmpty(companyOwnership)) {
            map.put("company_ownership", companyOwnership);
        }
        if (!TextUtils.isEmpty(totalVehicle)) {
            map.put("total_vehicle", totalVehicle);
        }
        if (!TextUtils.isEmpty(totalStaff)) {
            map.put("total_staff", totalStaff);
        }
        map.put("size", TextUtils.isEmpty(size) ? "" : size);
        if (!TextUtils.isEmpty(rentalStartDate)) {
            map.put("rental_start_date", rentalStartDate);
        }
        if (!TextUtils.isEmpty(rentalEndDate)) {
            map.put("rental_end_date", rentalEndDate);
        }
        if (!TextUtils.isEmpty(noticeRental)) {
            map.put("notice_rental", noticeRental);
        }
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/submit.mou.location.php?", map,
                new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                // code is the transport status and STS is the server's own flag. Only a 200
                // response reads the body, and any other code is reported with a fixed message and
                // that status code.
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /** 获取地址编辑数据 */
    public void getMouLocationAddressEditData(String mouLocationId, String locationAddressId,
            OnHttpBeanListener<com.selvovik.co.bean.mou.MouLocationAddressEditWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_location_id", TextUtils.isEmpty(mouLocationId) ? "" : mouLocationId);
        map.put("location_address_id", TextUtils.isEmpty(locationAddressId) ? "" : locationAddressId);
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.location.address.edit.data.php?",
                map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        try {
                            String dataStr = data.getDATA();
                            // A blank DATA, or the text "null" in any letter case, counts as
                            // success and returns an empty wrapper, not a failure.
                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                listener.onSuccess(new com.selvovik.co.bean.mou.MouLocationAddressEditWrapper());
                                return;
                            }
                            JSONObject root = new JSONObject(dataStr);
                            // The payload may wrap its fields in a nested "DATA" object. When that
                            // key is absent or not an object, the top level is read instead.
                            JSONObject dataObj = root.optJSONObject("DATA");
                            if (dataObj == null) {
                                dataObj = root;
                            }
                            com.selvovik.co.bean.mou.MouLocationAddressEditWrapper wrapper =
                                    new com.selvovik.co.bean.mou.MouLocationAddressEditWrapper();
                            // The helpers never return null, so all four address and map fields
                            // are always set, as empty objects if missing.
                            wrapper.setAddress_data(parseAddressData(dataObj.optJSONObject("address_data")));
                            wrapper.setMap_data(parseMapData(dataObj.optJSONObject("map_data")));
                            wrapper.setLast_address_data(parseAddressData(dataObj.optJSONObject("last_address_data")));
                            wrapper.setLast_map_data(parseMapData(dataObj.optJSONObject("last_map_data")));
                            wrapper.setMou_member_id_str(dataObj.optString("mou_member_id_str", ""));
                            // An absent is_edit reads as 0. optInt also accepts a numeric string
                            // such as "1".
                            wrapper.setIs_edit(dataObj.optInt("is_edit", 0));
                            // This call sits inside the try, so an exception thrown by the
                            // listener's onSuccess is caught. It is then reported as onFailed(-1,
                            // ...) after onSuccess has already run.
                            listener.onSuccess(wrapper);
                        } catch (Exception e) {
                            // -1 marks a failure raised on the client side, such as malformed
                            // JSON, rather than a code returned by the server.
                            listener.onFailed(-1, "Parse error: " + e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /** 提交 MOU 地点地址 */
    public void submitMouLocationAddress(String mouLocationId, String id1, String id2, String id3, String id4,
            String street, String houseNumber, String addressGroup, String coordX, String coordY,
            String addressDetail, String locationLibId, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Unlike submitMouLocation, every field here is always sent, with "" standing in for null
        // or empty values.
        map.put("mou_location_id", TextUtils.isEmpty(mouLocationId) ? "" : mouLocationId);
        map.put("id1", TextUtils.isEmpty(id1) ? "" : id1);
        map.put("id2", TextUtils.isEmpty(id2) ? "" : id2);
        map.put("id3", TextUtils.isEmpty(id3) ? "" : id3);
        map.put("id4", TextUtils.isEmpty(id4) ? "" : id4);
        map.put("street", TextUtils.isEmpty(street) ? "" : street);
        map.put("house_number", TextUtils.isEmpty(houseNumber) ? "" : houseNumber);
        map.put("address_group", TextUtils.isEmpty(addressGroup) ? "" : addressGroup);
        map.put("coord_x", TextUtils.isEmpty(coordX) ? "" : coordX);
        map.put("coord_y", TextUtils.isEmpty(coordY) ? "" : coordY);
        map.put("address_detail", TextUtils.isEmpty(addressDetail) ? "" : addressDetail);
        map.put("location_lib_id", TextUtils.isEmpty(locationLibId) ? "" : locationLibId);
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/submit.mou.location.address.php?",
                map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /** 搜索会员（分页） */
    public void searchMemberPage(String searchText, int pageNo, int pageSize,
            OnHttpBeanListener<SearchMemberWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("search_text", TextUtils.isEmpty(searchText) ? "" : searchText);
        // Paging values are sent unchecked, so zero or negative numbers reach the server
        // unchanged.
        map.put("page_number", String.valueOf(pageNo));
        map.put("page_size", String.valueOf(pageSize));
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/search.member.page.php?", map,
                new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        try {
                            String dataStr = data.getDATA();
                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                listener.onSuccess(new SearchMemberWrapper());
                                return;
                            }
                            JSONObject root = new JSONObject(dataStr);
                            // DATA carries its own status as well as the outer one. Uppercase STS
                            // is checked first, then lowercase sts, and a missing flag counts as
                            // success. For example, {"sts":false,"msg":"x"} fails with -1 and the
                            // message "x".
                            boolean sts = root.optBoolean("STS", root.optBoolean("sts", true));
                            if (!sts) {
                                // MSG is preferred over msg, and the fixed text is used only when
                                // both are absent.
                                String msg = root.optString("MSG", root.optString("msg", "Search member failed"));
                                listener.onFailed(-1, msg);
                                return;
                            }
                            // The whole DATA string is parsed with Gson, not a nested object, so
                            // the SearchMemberWrapper fields must match the top-level keys of
                            // DATA.
                            SearchMemberWrapper wrapper = JsonUtils.getGson().fromJson(dataStr, SearchMemberWrapper.class);
                            listener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 获取 MOU 附件编辑页数据
     * 接口：get.mou.attachment.edit.data.php
     */
    public void getMouAttachmentEditData(String attachmentId, String refTable, String refTableId,
            OnHttpBeanListener<Object> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // attachment_id and ref_table_id are left out when empty, while ref_table is always sent.
        if (!TextUtils.isEmpty(attachmentId)) {
            map.put("attachment_id", attachmentId);
        }
        map.put("ref_table", TextUtils.isEmpty(refTable) ? "" : refTable);
        if (!TextUtils.isEmpty(refTableId)) {
            map.put("ref_table_id", refTableId);
        }

        HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.attachment.edit.data.php?",
                map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        try {
                            String dataStr = data.getDATA();
                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                // The listener receives null for an empty DATA. Otherwise it
                                // receives the raw DATA string unparsed, so the caller must handle
                                // both null and string input.
                                listener.onSuccess(null);
                                return;
                            }
                            listener.onSuccess(data.getDATA());
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 提交 MOU 附件（新增或编辑）
     * 接口：submit.mou.attachment.php
     *
     * @param imageList 图片列表（可为空）
     * @param attachmentList 附件列表（可为空）
     */
    public void submitMouAttachment(String mouContractId, String attachmentId, String refTable,
            String refTableId, String titleId, String remark, String imageList, String attachmentList,
            OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
        if (!TextUtils.isEmpty(attachmentId)) {
            map.put("attachment_id", attachmentId);
        }
        map.put("ref_table", TextUtils.isEmpty(refTable) ? "" : refTable);
        map.put("ref_table_id", TextUtils.isEmpty(refTableId) ? "" : refTableId);
        map.put("title_id", TextUtils.isEmpty(titleId) ? "" : titleId);
        map.put("remark", TextUtils.isEmpty(remark) ? "" : remark);
        // image_list and attachment_list are passed as strings already built by the caller, and
        // each is left out when empty.
        if (!TextUtils.isEmpty(imageList)) {
            map.put("image_list", imageList);
        }
        if (!TextUtils.isEmpty(attachmentList)) {
            map.put("attachment_list", attachmentList);
        }

        HttpUtils.post("https://api.example/microbank/api/v3/member_co/submit.mou.attachment.php?", map,
                new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 删除 MOU 附件
     * 接口：delete.mou.attachment.php
     * 参数：officer_id, token, attachment_id
     */
    public void deleteMouAttachment(String attachmentId, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // attachment_id is always sent, as "" when missing, so the request still goes out without
        // an id.
        map.put("attachment_id", TextUtils.isEmpty(attachmentId) ? "" : attachmentId);

        HttpUtils.post("https://api.example/microbank/api/v3/member_co/delete.mou.attachment.php?", map,
                new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 获取 MOU 历史记录索引数据
     * 接口：get.mou.history.index.data.php
     */
    public void getMouHistoryIndexData(OnHttpBeanListener<com.selvovik.co.bean.mou.MouHistoryIndexDataWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.history.index.data.php?",
                map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        try {
                            String dataStr = data.getDATA();
                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                listener.onSuccess(new com.selvovik.co.bean.mou.MouHistoryIndexDataWrapper());
                                return;
                            }
                            // Gson maps DATA directly onto MouHistoryIndexDataWrapper. Fields
                            // absent from the JSON keep their default values.
                            com.selvovik.co.bean.mou.MouHistoryIndexDataWrapper wrapper = 
                                    JsonUtils.getGson().fromJson(dataStr, com.selvovik.co.bean.mou.MouHistoryIndexDataWrapper.class);
                            listener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 获取 MOU 历史记录列表
     * 接口：get.mou.history.list.php
     */
    public void getMouHistoryList(String mouContractId, String refTable, String dateStart, String dateEnd,
            int pageNo, int pageSize, OnHttpBeanListener<com.selvovik.co.bean.mou.MouHistoryListWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
        map.put("ref_table", TextUtils.isEmpty(refTable) ? "" : refTable);
        map.put("date_start", TextUtils.isEmpty(dateStart) ? "" : dateStart);
        map.put("date_end", TextUtils.isEmpty(dateEnd) ? "" : dateEnd);
        // page_number and page_size are sent as decimal strings with no range check, the same as
        // in searchMemberPage.
        map.put("page_number", String.valueOf(pageNo));
        map.put("page_size", String.valueOf(pageSize));

        HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.history.list.php?", map,
                new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        try {
                            String dataStr = data.getDATA();
                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                listener.onSuccess(new com.selvovik.co.bean.mou.MouHistoryListWrapper());
                                return;
                            }
                            // 处理数组格式的情况
                            String trimmed = dataStr.trim();
                            // Any DATA whose trimmed text starts with "[" returns an empty wrapper
                            // and is never parsed, including a non-empty array.
                            if ("[]".equals(trimmed) || trimmed.startsWith("[")) {
                                // 如果DATA是空数组或数组格式，直接返回空数据
                                com.selvovik.co.bean.mou.MouHistoryListWrapper wrapper = new com.selvovik.co.bean.mou.MouHistoryListWrapper();
                                listener.onSuccess(wrapper);
                                return;
                            }
                            // This line runs only when DATA is not blank, not "null" and not
                            // array-shaped, so Gson receives object-shaped text here. Invalid JSON
                            // still ends up in the catch.
                            com.selvovik.co.bean.mou.MouHistoryListWrapper wrapper = 
                                    JsonUtils.getGson().fromJson(dataStr, com.selvovik.co.bean.mou.MouHistoryListWrapper.class);
                            listener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

}
