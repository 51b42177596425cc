package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.ClientRequestAssetGroupBean;
import com.selvovik.co.bean.ClientRequestAssetPageWrapper;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client-side HTTP calls. Each method builds its request, posts or gets it,
 * and reports the parsed result to a listener.
 */
public class ClientAPI {
    private String TAG = "ClientAPI";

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

        HttpUtils.post("http://app.example/microbank/api/v3/credit_request/get.member.add.request.relative.page.data.php?", map, new HttpUtils.OnJsonCallBack() {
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

        HttpUtils.post("http://app.example/microbank/api/v3/officer.get.member.asset.list.page.php?", map, new HttpUtils.OnJsonCallBack() {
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
        HttpUtils.post("http://app.example/microbank/api/v3/co/delete.credit.request.asset.research.image.php?", map, new HttpUtils.OnJsonCallBack() {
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
        Logger.d("Constants.URL_GET_ASSET_SURVEY_DETAIL","http://app.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?"+logMap);
        HttpUtils.post("http://app.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?", map, new HttpUtils.OnJsonCallBack() {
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
        String url = "http://app.example/microbank/api/v3/co/edit.credit.request.mortgage.asset.php?"+"officer_id="+ GlobalModel.getInstance().getCurUser().getUid()+"&token="+GlobalModel.getInstance().getCurUser().getToken()+"&request_id="+encodeQueryValue(request_id)+"&mortgage_asset_list="+assets;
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
        HttpUtils.post("http://app.example/microbank/api/v3/co/get.member.asset.list.v3.php?", map, new HttpUtils.OnJsonCallBack() {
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
        Logger.d("Constants.URL_GET_REQUEST_MORTGAGE_ASSET","http://app.example/microbank/api/v3/co/get.credit.request.mortgage.asset.php?"+logMap);
        HttpUtils.post("http://app.example/microbank/api/v3/co/get.credit.request.mortgage.asset.php?", map, new HttpUtils.OnJsonCallBack() {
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
        HttpUtils.post("http://app.example/microbank/api/v3/co/client.promotion.edit.info.php?", map, new HttpUtils.OnJsonCallBack() {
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
        HttpUtils.post("http://app.example/microbank/api/v3/co/client.promotion.get.detail.info.php?", map, new HttpUtils.OnJsonCallBack() {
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
        final String s;
        if (state==1){
            s = "pending";
        } else if (state== 2){
            s = "approve";
        } else if (state == 3){
            s = "reject";
        } else {
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://app.example/microbank/api/v3/co/client.promotion.get.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    String data = result.getDATA();
                    if (result.getSTS()){
                        if (!TextUtils.isEmpty(data)&&!"null".equalsIgnoreCase(data)){
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString(s);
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
        HttpUtils.post("http://app.example/microbank/api/v3/co/client.promotion.add.new.php?", map, new HttpUtils.OnJsonCallBack() {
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
        String url = "http://app.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?"+"officer_id="+GlobalModel.getInstance().getCurUser().getUid()+"&token="+ GlobalModel.getInstance().getCurUser().getToken()+"&task_id="+encodeQueryValue(task_id)+"&type="+type+"&remark="+encodeQueryValue(remark)+imageStr;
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
}
