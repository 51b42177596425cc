package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetSocialSurveyBean;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.DocumentDetail;
import com.selvovik.co.bean.FollowUp;
import com.selvovik.co.bean.FollowUpDetail;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.asset.AssetSimpleInfoBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientAPI {
    private String TAG = "ClientAPI";

    /**
     * 删除营业照
     *
     * @param uid
     * @param listener
     */
    public void deleteBusinessPicture(String uid, final OnHttpEmptyListener listener) {
        String path = "http://demo.microbank.example/microbank/api/v3/officer.delete.business.scene.php?";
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
        String path = "http://demo.microbank.example/microbank/api/v3/co/loan.follow.up.log.image.delete.php?";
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
        String path = "http://demo.microbank.example/microbank/api/v3/co/loan.follow.up.log.submit.audit.php?";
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
        String path = "http://demo.microbank.example/microbank/api/v3/co/get.loan.follow.up.log.detail.php?";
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
        String path = "http://demo.microbank.example/microbank/api/v3/co/loan.follow.up.log.add.php?";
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
        String path = "http://demo.microbank.example/microbank/api/v3/co/loan.follow.up.log.add.php?";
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
        String path = "http://demo.microbank.example/microbank/api/v3/co/get.loan.follow.up.log.list.php?";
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
        String path = "http://demo.microbank.example/microbank/api/v3/co/get.client.document.required.help.php?";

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
        String path = "http://demo.microbank.example/microbank/api/v3/officer.get.member.asset.simple.info.php";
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
        String path = "http://demo.microbank.example/microbank/api/v3/co/member.asset.social.survey.delete.php?";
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
        String path = "http://demo.microbank.example/microbank/api/v3/co/member.asset.social.survey.list.php?";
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
        String path = "http://demo.microbank.example/microbank/api/v3/co/member.asset.social.survey.add.php?";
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
        String path = "http://demo.microbank.example/microbank/api/v3/officer.get.member.add.request.asset.page.data.php?";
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

}
