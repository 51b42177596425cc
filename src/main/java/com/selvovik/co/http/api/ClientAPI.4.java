package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnIncomeBusinessListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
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

    private String TAG="ClientAPI";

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
        Logger.d(TAG,"------"+"http://demo.microbank.example/microbank/api/v3/co/get.member.social.survey.list.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/co/get.member.social.survey.list.php?",paramsMap, new HttpUtils.OnJsonCallBack() {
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
        Logger.d(TAG,"---Constants.URL_GET_GUARANTEE_LIST---"+"http://demo.microbank.example/microbank/api/v3/co/member.relative.get.list.v3.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/co/member.relative.get.list.v3.php?", paramsMap, new HttpUtils.OnJsonCallBack() {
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
                "http://demo.microbank.example/microbank/api/v3/officer.get.member.relative.list.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/officer.get.member.relative.list.php?", paramsMap, new HttpUtils.OnJsonCallBack() {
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
     * @param businessName               sent as branch_code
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

    public void subIncomeBusinessInfo(String requestId, String businessName, double coordX, double coordY,
                                      String addressDetail, String relativeId, String researchId, String memberId,
                                      String industryId, String industryPlaceText,
                                      String businessIncome, String businessEmployees, String businessExpense,
                                      String businessProfit, String businessTrem, String industryResearchJson,
                                      String industryResearchJsonClient, List<ImageListBean> pathList, String photosIds,
                                      OnHttpEmptyListener commonListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("research_id", researchId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("branch_code", businessName);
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
        Logger.d(TAG,"---Constants---"+"http://demo.microbank.example/microbank/api/v3/co/submit.member.income.business.v2.php?"+map);
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/co/submit.member.income.business.v2.php?",map, new HttpUtils.OnJsonCallBack() {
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
        Logger.d(TAG,"---Constants.URL_GET_MEMBER_INCOME_BUSINESS_LIST--"+"http://demo.microbank.example/microbank/api/v3/officer.get.member.industry.list.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/officer.get.member.industry.list.php?", paramsMap, new HttpUtils.OnJsonCallBack() {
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
        Logger.d(TAG,"---------"+"http://demo.microbank.example/microbank/api/v3/co/member.income.business.delete.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/co/member.income.business.delete.php?", paramsMap, new HttpUtils.OnJsonCallBack() {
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
        Logger.d(TAG,"---URL_EDIT_MEMBER_INCOME_BUSINESS_ADDRESS---"+"http://demo.microbank.example/microbank/api/v3/co/edit.member.business.address.php?"+""+mLoginMap);
        mLoginMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/co/edit.member.business.address.php?", mLoginMap,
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
        String mUrl = "http://demo.microbank.example/microbank/api/v3/co/get.member.income.business.research.detail.php?";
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
        Logger.d(TAG,"---Constants.URL_GET_EXTEND_ATTACHMENT_LIST----"+"http://demo.microbank.example/microbank/api/v3/officer.get.member.attachment.list.php?"+""+paramsMap);
        paramsMap.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("http://demo.microbank.example/microbank/api/v3/officer.get.member.attachment.list.php?",paramsMap, new HttpUtils.OnJsonCallBack() {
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

}
