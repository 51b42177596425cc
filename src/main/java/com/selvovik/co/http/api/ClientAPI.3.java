package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.bean.OverdueListWrapper;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpBeanAndListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientAPI {

    private String TAG = "ClientAPI";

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
        String url = "http://api.microbank.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?" +
                "officer_id="+ GlobalModel.getInstance().getCurUser().getUid()
                            +"&token="+GlobalModel.getInstance().getCurUser().getToken()+
                "&task_id="+task_id+
                "&type="+type+
                "&remark="+remark +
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

        final String URL = "http://api.microbank.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?";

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
        String url = "http://api.microbank.example/microbank/api/v3/co/get.check.overdue.detail.php?" +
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
                                if(JsonUtils.IsCanJsonObj(beanStr)){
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
        String url = "http://api.microbank.example/microbank/api/v3/trace_log/get.falling.and.overdue.search.item.php?" +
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
        String url = "http://api.microbank.example/microbank/api/v3/co/get.overdue.dun.log.detail.php?"+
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
        String url = "http://api.microbank.example/microbank/api/v3/co/get.overdue.task.log.list.php?" +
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
        final String URL = "http://api.microbank.example/microbank/api/v3/co/get.check.overdue.list.php?";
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

        String url = "http://api.microbank.example/microbank/api/v3/co/get.check.overdue.list.php?" +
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
        Logger.d(TAG,("---Constants.URL_EDIT_ASSET_ADDRESS---"+"http://api.microbank.example/microbank/api/v3/co/co.edit.asset.address.php?"+map).replaceAll("token=[^,}]*", "token=***"));
        HttpUtils.post("http://api.microbank.example/microbank/api/v3/co/co.edit.asset.address.php?", map, new HttpUtils.OnJsonCallBack() {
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
        Logger.d(TAG,("---Constants.URL_EDIT_ASSET_STAR---"+"http://api.microbank.example/microbank/api/v3/co/edit.asset.grade.star.php?"+map).replaceAll("token=[^,}]*", "token=***"));
        HttpUtils.post("http://api.microbank.example/microbank/api/v3/co/edit.asset.grade.star.php?", map, new HttpUtils.OnJsonCallBack() {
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
        Logger.d(TAG, ("--- Constants.URL_MEMBER_ADD_SOCIAL_SURVEY ---" + "http://api.microbank.example/microbank/api/v3/co/member.social.survey.add.php?" + map).replaceAll("token=[^,}]*", "token=***"));
        HttpUtils.post("http://api.microbank.example/microbank/api/v3/co/member.social.survey.add.php?", map, new HttpUtils.OnJsonCallBack() {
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

}
