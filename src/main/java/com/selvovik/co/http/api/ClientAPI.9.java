package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ActivateBean;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientAPI {

	private String TAG = "ClientAPI";

	/**
	 * 获取现居地址的地理位置历史位置信息
	 */
	public void getPlaceOfResidenceHistory(String memberId, final OnHttpListListener<PlaceOfResidenceHistory> listener){
		Map<String,String> map = new HashMap<>();
		map.put("member_id",memberId);
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token",GlobalModel.getInstance().getCurUser().getToken());
		Logger.d(TAG,"---Constants.URL_GET_MEMBER_REDIDENCE_ADDRESS_HISTOEY---http://demo.lending.example/microbank/api/v3/co/get.client.residence.address.history.php?");
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/co/get.client.residence.address.history.php?",map,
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
		Logger.d(TAG,"---URL_UPLOAD_MEMBER_REDIDENCE_ADDRESS_LOCATION---http://demo.lending.example/microbank/api/v3/co/edit.client.address.map.info.php?");
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/co/edit.client.address.map.info.php?",map,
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
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/officer.edit.member.residence.place.php?",map,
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
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/system.address.list.php?",map,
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
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/system.address.list.php?",map,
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
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/officer.delete.member.income.salary.php?",map,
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
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/officer.delete.member.attachment.php?",map,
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
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/co/get.member.relative.collect.fingerprint.by.co.php?",map,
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
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/co/get.member.collect.fingerprint.by.co.php?",map,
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
		Logger.d(TAG,"---URL_GUARANTEE_SUBMIT_COLLECT_FINGERPRINT---http://demo.lending.example/microbank/api/v3/co/submit.member.relative.collect.fingerprint.by.co.php?");
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/co/submit.member.relative.collect.fingerprint.by.co.php?",map,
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
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/co/submit.member.collect.fingerprint.by.co.php?",map,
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
		HttpUtils.post("http://demo.lending.example/microbank/api/v3/co/get.member.activate.list.state.php?",map,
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
}
