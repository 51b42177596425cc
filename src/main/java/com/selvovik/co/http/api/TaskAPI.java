/*
 * Wraps the task endpoints of a loan-officer back end: loan request registration, portfolio
 * visits, current and old write-off follow-up, falling-due logs, vehicle tracking, audit spot
 * checks, support tasks and advance tracking. Most methods build a string map that holds the token
 * and usually the officer uid, add their own fields, post it through HttpUtils.post, and turn the
 * asynchronous callback into a listener call. Failures reach the listener as the HTTP status, as
 * the server's CODE and MSG, or as a local code such as -1, 0, 1 or 2 for parse and empty-data
 * cases. The class keeps no request state, so calls may come in any order; hideToken only masks
 * logged copies.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.WriteOffLogHistoryWrapper;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.bean.Task;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.WriteOffDetailBean;
import com.selvovik.co.bean.WriteOffLogDetailBean;
import com.selvovik.co.bean.common.SubmitBatchDataBean;
import com.selvovik.co.bean.portfolio.CategoryListItem;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.bean.portfolio.InstitutionListItem;
import com.selvovik.co.bean.portfolio.PortfolioClientListItem;
import com.selvovik.co.bean.portfolio.PortfolioContact;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.bean.task.AdvanceTrackingAttachmentWrapperBean;
import com.selvovik.co.bean.task.AdvanceTrackingDetailBean;
import com.selvovik.co.bean.task.AdvanceTrackingIndexBean;
import com.selvovik.co.bean.task.AdvanceTrackingListWrapper;
import com.selvovik.co.bean.task.AuditPostCheckAddPageBean;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.AuditPostCheckDetailBean;
import com.selvovik.co.bean.task.AuditPostCheckHistoryWrapper;
import com.selvovik.co.bean.task.AuditPostCheckIndexBean;
import com.selvovik.co.bean.task.AuditPostCheckListWrapper;
import com.selvovik.co.bean.task.AuditPostCheckLogDetailBean;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.bean.task.FallingDueListWrapper;
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.bean.task.FallingDueLogHistoryWrapper;
import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.bean.task.SupportingTaskDetailParamsBean;
import com.selvovik.co.bean.task.SupportingTaskListBean;
import com.selvovik.co.bean.task.SupportingTaskSearchItemBean;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.bean.task.VehicleTrackingConfigBean;
import com.selvovik.co.bean.task.VehicleTrackingListWrapper;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;
import com.selvovik.co.bean.task.VehicleTrackingLogHistoryWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields besides TAG and does no work on construction, so one instance can be shared. Each
 * call reads credentials from the GlobalModel or PreferenceUtil singletons at the moment it runs,
 * so a user switch between calls changes what later requests send.
 */
public class TaskAPI {

	/**
	 * Log tag used by the image and contract-count methods; the other methods pass their own
	 * literal tags to Logger.d. It is an instance field, so each TaskAPI holds its own reference
	 * to the same string.
	 */
	private String TAG = "TaskAPI";

	/** 日志中隐藏 token */
	private static Map<String, String> hideToken(Map<String, String> map) {
		// Copies the map before masking so the real token stays in the map that is posted; only
		// the copy goes to the logger. For example {token=t1, uid=7} logs as {token=***, uid=7},
		// and a map without a token key comes back as an unchanged copy.
		Map<String, String> copy = new HashMap<String, String>(map);
		if (copy.containsKey("token")) {
			copy.put("token", "***");
		}
		return copy;
	}

	/** 获取任务数 */
	public void checkApplicationTaskNumber(final OnHttpBeanListener<Task> listener){
		
		// Identity comes from two places: the uid from GlobalModel's current user and the token
		// from PreferenceUtil's stored user, so both must hold a logged-in user before this is
		// called. Several later methods take the token from GlobalModel instead.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", PreferenceUtil.getInstance().getUser().getToken());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/officer.get.task.summary.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				// Outcomes are checked outermost first. A non-200 HTTP status fails with that
				// status, a false STS flag fails with the server's own CODE and MSG, an empty
				// payload fails with code 2, and a payload that cannot be read fails with code 1.
				if(resultCode==200) {
					String data = result.getDATA();
					if(result.getSTS()) {
						/** 数据判断 */
						if(!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
							// The server can send DATA as the literal text null, which
							// TextUtils.isEmpty would let through, so the check also rejects it in
							// any letter case before parsing.
							try {
								// Each counter is read with optInt and a default of 0, so a key
								// missing from the payload shows as zero instead of failing the
								// whole summary. For DATA {"task_write_off":3,"support_task":"2"}
								// the Task gets write-off 3 and support 2, because org.json
								// coerces numeric strings, and every other count 0.
								JSONObject jsonObject = new JSONObject(data);
								Task obj = new Task();
								obj.setTaskOldWritOffCount(jsonObject.optInt("task_old_write_off", 0));
								obj.setTaskWriteOffCount(jsonObject.optInt("task_write_off", 0));
								obj.setTaskLoanApply(jsonObject.optInt("task_loan_apply", 0));
								obj.setTaskLoanConsult(jsonObject.optInt("task_loan_consult", 0));
								obj.setTaskOverContract(jsonObject.optInt("task_overdue_contract", 0));
								obj.setTaskPmsProtfolio(jsonObject.optInt("task_pms_protfolio", 0));
								obj.setTaskFallingDue(jsonObject.optInt("task_falling_due", 0));

								//vehicle tracking
								obj.setVehicleTrackingLogNum(jsonObject.optInt("vehicle_tracking_log", 0));
								//vehicle plan logs
								obj.setVehiclePlanNum(jsonObject.optInt("vehicle_plan_num", 0));
								//支援任务
								obj.setSupportTask(jsonObject.optInt("support_task", 0));

								// onSuccess runs inside the try, so an exception thrown by the
								// listener itself is caught here and reported back to the same
								// listener as onFailed(1, ...).
								listener.onSuccess(obj);
							} catch (Exception e) {
								e.printStackTrace();
								listener.onFailed(1, "Failed to data analysis");
							}
						} else {
							// Code 2 means the request worked but DATA was empty or the text null;
							// callers can tell this apart from code 1, a parse failure.
							listener.onFailed(2, "Return to null data");
						}
					} else {
						/** 公共错误码 */
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					// resultCode here is the HTTP status from HttpUtils, not a server code, so
					// values such as 500 or 404 reach the listener unchanged with a fixed message.
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}

	/** 申请贷款列表 */
	public void getRequestRegisterList(int state, final OnHttpListListener<RequestRegisterBean> listener){

		// state is sent as its decimal text, so 0 becomes "0". The list returned depends only on
		// this state, the officer uid and the token.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", PreferenceUtil.getInstance().getUser().getToken());
		map.put("state", state+ "");
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/co.get.loan.request.register.list.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					
					String data = result.getDATA();
					if(result.getSTS()) {
						/** 数据判断 */
						if(!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
							try {
								// The anonymous TypeToken subclass keeps the generic
								// List<RequestRegisterBean> type at runtime; passing List.class
								// alone would make Gson build untyped maps instead of beans. A
								// DATA value of [] yields an empty list, which still goes to
								// onSuccess.
								List<RequestRegisterBean> arrayList = JsonUtils.getGson().fromJson(data, new TypeToken<List<RequestRegisterBean>>(){}.getType());
							
								listener.onSuccess(arrayList);
								
							} catch (Exception e) {
								e.printStackTrace();
								listener.onFailed(1, "Failed to data analysis");
							}
						} else {
							listener.onFailed(2, "Return to null data");
						}
					} else {
						/** 公共错误码 */
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}

	/** 删除 web版 申请登记 */
	public void deleteRequestRegister(String request_id, final OnHttpEmptyListener listener){
		// Only the request id and the stored token are sent, with no officer uid. DATA is ignored:
		// success depends on STS alone, so the listener receives no payload.
		Map<String, String> map = new HashMap<String, String>();
		map.put("request_id", request_id);
		map.put("token", PreferenceUtil.getInstance().getUser().getToken());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/co.delete.request.register.php?", map, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						/** 公共错误码 */
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}

	/** 申请登记 提交 web版 */
	public void submitNewRequestRegister(String request_id, final OnHttpEmptyListener listener){
		// Same shape as deleteRequestRegister but against the submit endpoint. It shares its name
		// with the long edit overload further down, which takes every form field instead of just
		// the id.
		Map<String, String> map = new HashMap<String, String>();
		map.put("request_id", request_id);
		map.put("token", PreferenceUtil.getInstance().getUser().getToken());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/co.submit.request.register.php?", map, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						/** 公共错误码 */
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}

	/** 申请贷款详情 */
	public void getRequestRegisterDetail(String request_id, final OnHttpBeanListener<RequestRegisterBean> listener){
		// request_id + "" turns a null id into the four-letter text null instead of leaving the
		// field out, so the server sees a value either way.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", PreferenceUtil.getInstance().getUser().getToken());
		map.put("request_id", request_id+ "");

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/co.get.loan.request.register.detail.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {

					String data = result.getDATA();
					if(result.getSTS()) {
						/** 数据判断 */
						if(!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
							try {
								// JsonUtils.getObj maps DATA onto RequestRegisterBean; any
								// exception it throws lands in the catch below as code 1.
								RequestRegisterBean obj = JsonUtils.getObj(data, RequestRegisterBean.class);
								listener.onSuccess(obj);							
							} catch (Exception e) {
								e.printStackTrace();
								listener.onFailed(1, "Failed to data analysis");
							}
						} else {
							listener.onFailed(2, "Return to null data");
						}
					} else {
						/** 公共错误码 */
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}

	/** 提交 申请贷款 */
	public void subRequestRegister(String clientName, String phoneCode, String phoneNumber, String loanAmount, String currency, 
								   String purpose, String idSn, String businessList, List<String> addressId, List<String> addressText, 
								   String addressGroup, String street, String houseNumber, List<ImageListBean> photoList, final OnHttpEmptyListener listener) {
		// Builds one create request from form fields, the address hierarchy, occupation JSON and
		// photos. Text fields go in as given; only image_list and business_list are URL-encoded
		// here.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", PreferenceUtil.getInstance().getUser().getToken());
		
		map.put("client_name", clientName);
		map.put("phone_country", phoneCode);
		map.put("phone_number", phoneNumber);
		map.put("loan_amount", loanAmount);
		map.put("currency", currency);
		map.put("purpose", purpose);
		map.put("id_sn", idSn);
		
		/** 联系地址 */
		map.put("address_group", addressGroup);
		map.put("street", street);
		map.put("house_number", houseNumber);
		
		/** 省市区乡村 */
		if(addressId.size() > 0) {
			map.put("id1", addressId.get(0));
			map.put("id2", addressId.get(1));
			map.put("id3", addressId.get(2));
			map.put("id4", addressId.get(3));
		}
		
		/** 省市区乡村 名字 */
		if(addressText.size() > 0) {
			// Checked separately from addressId, so names can be sent without ids or the other way
			// round. A non-empty name list likewise needs four entries for id1_text to id4_text.
			map.put("id1_text", addressText.get(0));
			map.put("id2_text", addressText.get(1));
			map.put("id3_text", addressText.get(2));
			map.put("id4_text", addressText.get(3));
		}

		/** 处理照片 集合 */
		JSONArray jsonArrayList = new JSONArray();
		try {
			for(int i =0 ; i < photoList.size() ; i++){
				// The list is typed as ImageListBean but read through the UploadBean type, so
				// ImageListBean must be an UploadBean for this assignment to compile.
				UploadBean bean = photoList.get(i);

				// The key is image_item_ followed by a 14-digit timestamp of year, month, day,
				// hour, minute and second. It is taken again inside the loop for every photo.
				String time 		= AppUtil.currentTime("yyyyMMddHHmmss");
				String image_key 	= "image_item_" + time;
				
				// getUploadPictureJson receives the photo's path value and the generated key and
				// returns the JSON object that goes into the array.
				JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
				jsonArrayList.put(jsonImage);
			}

			String imageListStr = jsonArrayList.toString();
			// URLEncoder.encode with UTF-8 applies form encoding, so brackets, quotes and spaces
			// become %5B, %22 and +. For example [{"a":1}] is sent as %5B%7B%22a%22%3A1%7D%5D.
			map.put("image_list", URLEncoder.encode(imageListStr, "UTF-8"));
			
			// businessList must already be serialized text from the caller. Both puts share one
			// try, so an exception while building photos leaves out image_list and business_list,
			// and the request is still posted without them.
			map.put("business_list", URLEncoder.encode(businessList, "UTF-8"));
		} catch (Exception e) {
		}
		
		// The post runs after the try block whatever its outcome; on success the listener gets no
		// data, only the STS result.
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/co.add.loan.request.register.php?", map, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						/** 公共错误码 */
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}

	public void submitNewRequestRegister(String clientName, String phoneCode, String phoneNumber, String loanAmount, String currency, 
										String purpose, String idSn, List<String> addressId,
										String addressGroup, String street, String houseNumber, String requestId, String delStrImage, String delStrBusiness, final OnHttpEmptyListener listener) {
		// Edits an existing request: request_id selects it, and the same client and address fields
		// as the create call are sent again. Address names, photos and occupations are not part of
		// this call. Deletions travel as the two del strings, and additions go through the
		// separate image and occupation methods.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", PreferenceUtil.getInstance().getUser().getToken());
	    map.put("request_id", requestId);

		map.put("client_name", clientName);
		map.put("phone_country", phoneCode);
		map.put("phone_number", phoneNumber);
		map.put("loan_amount", loanAmount);
		map.put("currency", currency);
		map.put("purpose", purpose);
		map.put("id_sn", idSn);
		
		map.put("address_group", addressGroup);
		map.put("street", street);
		map.put("house_number", houseNumber);
		
		/** 省市区乡村 */
		if(addressId.size() > 0) {
			map.put("id1", addressId.get(0));
			map.put("id2", addressId.get(1));
			map.put("id3", addressId.get(2));
			map.put("id4", addressId.get(3));
		}
		
		/** 删除 照片 */
		map.put("del_image", delStrImage);
		
		/** 删除 职业 */
		map.put("del_business", delStrBusiness);
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/co.edit.loan.request.register.info.php?", map, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						/** 公共错误码 */
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});		
	}
	
	/** 删除图片 */
	public void deleteClientRequestImage(String requset_id, String image_uid, final OnHttpEmptyListener listener)
	{
		// Removes one stored image of a request by its uid. Unlike the register methods, this one
		// takes its token from GlobalModel's current user, so that user must be set.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("request_id", requset_id);
		map.put("uid", image_uid);
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		// Logs the masked copy from hideToken, so the map posted below still carries the real
		// token.
		Logger.d(TAG, "------" + hideToken(map));
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/member.credit.request.delete.image.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					// Here and in subAddClientReuqestImage the message is the lower-case network
					// request failed, while most other methods use Network request error. Callers
					// that match on the text should expect both.
					listener.onFailed(resultCode, "network request failed");
				}
			}
		});
	}
	
	/** 提交追加的图片 */
	public void subAddClientReuqestImage(String request_id, List<ImageListBean> imageList, final OnHttpEmptyListener listener)
	{
		// Adds images to an existing request. Only images not yet stored are sent, and the call
		// can end without any network request when none remain.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("request_id", request_id);
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		
		/** 处理图片，获取json */
		JSONArray JsonImageList = new JSONArray();
		try {
			for(ImageListBean image:imageList )
			{
				// An image with a non-empty uid is already on the server and is skipped; only
				// images whose uid is empty or null go into the array.
				if(!TextUtils.isEmpty(image.getUid())) continue;
				
				// getUploadLibPictureJson takes no arguments, so no key is generated here, unlike
				// the register methods that pass a path and a key.
				JSONObject jsonImage = image.getUploadLibPictureJson();
				JsonImageList.put(jsonImage);
			}
			
			// The array is encoded before the emptiness check below, so that check tests the
			// JSONArray length and not the encoded text.
			map.put("image_list", URLEncoder.encode(JsonImageList.toString(), "UTF-8"));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		/** 没有可提交 image */
		if(JsonImageList.length() == 0) 
		{
			// Code -2 is local and means there is nothing new to upload. For example, with three
			// images that all already have uids the array length is 0, the listener fails at once
			// and HttpUtils.post is never called.
			listener.onFailed(-2, "No image to submit");
			return;
		}
		
		Logger.d(TAG, "---Constants.URL_ADD_CLIENT_REQUEST_IMAGE---" + hideToken(map));
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/member.credit.request.add.image.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "network request failed");
				}
			}
		});
	}
	
	/** 编辑申请登记提交图片 */
	public void subEditRequestRegisterAddImage(String request_id, List<ImageListBean> addPhotoList, String deleteImage, final OnHttpEmptyListener listener){
		// Adds and deletes images of a request in one call: del_image carries the caller's delete
		// string as given and add_image the encoded JSON of new photos. Unlike
		// subAddClientReuqestImage, every bean in addPhotoList is sent with no uid filter, and an
		// empty list still posts add_image as the encoded [].
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", PreferenceUtil.getInstance().getUser().getToken());
		map.put("request_id", request_id);
		map.put("del_image", deleteImage);

		/** 处理照片 集合 */
		JSONArray jsonArrayList = new JSONArray();
		try {
			for(int i =0 ; i < addPhotoList.size() ; i++){
				UploadBean bean = addPhotoList.get(i);

				// Keys follow the same pattern as in subRequestRegister: image_item_ plus a
				// 14-digit time.
				String time 		= AppUtil.currentTime("yyyyMMddHHmmss");
				String image_key 	= "image_item_" + time;

				JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
				jsonArrayList.put(jsonImage);
			}

			String imageListStr = jsonArrayList.toString();
			// If building or encoding throws, the catch leaves add_image out, and the request is
			// still posted with only token, request_id and del_image.
			map.put("add_image", URLEncoder.encode(imageListStr, "UTF-8"));
			
		} catch (Exception e) {
		}
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/co.edit.loan.request.register.image.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {

					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}
	
	/** 编辑申请登记提交职业 */
	public void subEditRequestRegisterAddOccupation(String request_id, String businessList, String deleteOccupation, final OnHttpEmptyListener listener){
		// Counterpart of the image edit for occupations: del_business carries the delete string as
		// given, and add_business the URL-encoded occupation JSON supplied by the caller.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", PreferenceUtil.getInstance().getUser().getToken());
		map.put("request_id", request_id);
		map.put("del_business", deleteOccupation);

		/** 职业 */
		try {
			// A null businessList makes URLEncoder.encode throw; the exception is caught and the
			// request goes out without add_business.
			map.put("add_business", URLEncoder.encode(businessList, "UTF-8"));
		} catch (Exception e1) {
		}
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/co.edit.loan.request.register.business.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}
	
	/** 获取逾期合同数 */
	public void getContractNumber(final OnHttpBeanListener<String> listener){
		// Reads just the overdue contract count from the main-menu counter endpoint and returns it
		// as text rather than as a number.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		Logger.d(TAG, "---Constants.URL_GET_MAIN_MENU_ITEM_NUMBER---" + hideToken(map));

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.main.menu.item.number.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					/** 数据判断 */
					if(result.getSTS()) {
						try {
							// DATA is parsed directly, without the empty and null checks used in
							// checkApplicationTaskNumber; a JSONException reports -1 with the
							// exception message.
							JSONObject obj = new JSONObject(result.getDATA());
							// optString returns an empty string when overdue_contract is missing,
							// so success can carry "" instead of a count; a numeric value such as
							// 4 comes back as "4".
							String num = obj.optString("overdue_contract");
							listener.onSuccess(num);
						} catch (JSONException e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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


	/** 获取贷与客户信息 */
	public void getPortfolioClientInfoList(final OnHttpListListener<IPortfolioClient> listener) {
		// Fetches the daily enquiry member list with only the token; searchPortfolioClientInfoList
		// hits the same endpoint with filters added.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());

		// Logs the endpoint text followed by the masked map's toString, which ends in {token=***}.
		Logger.d("requst", "https://demo.lender.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.list.daily.php?"+hideToken(map).toString());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.list.daily.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							// The TypeToken names the concrete PortfolioClientListItem so Gson
							// knows what to build. The result can be assigned to
							// List<IPortfolioClient> because fromJson's return type is inferred
							// from the target, and its elements are PortfolioClientListItem
							// instances.
							List<IPortfolioClient> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<PortfolioClientListItem>>(){}.getType());
						
							listener.onSuccess(list);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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

	/** 查询 获取贷与客户信息 */
	public void searchPortfolioClientInfoList(String code, String fromDate, String endDate, final OnHttpListListener<IPortfolioClient> listener){
		
		// Adds the login code and a date range to the daily-list request. The values are sent as
		// given, so the caller decides their date format.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("login_code", code);
	    map.put("start_date", fromDate);
	    map.put("end_date", endDate);

		Logger.d("request", "https://demo.lender.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.list.daily.php?"+hideToken(map).toString());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.list.daily.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							List<IPortfolioClient> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<PortfolioClientListItem>>(){}.getType());

							listener.onSuccess(list);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 获取合同和顾客详细列表 */
	public void getContractList(String clientId, String alertDataId, final OnHttpBeanListener<PortfolioContact> listener){
		// Looks up one member's contract and contact details by alert_data_id and parses DATA as a
		// single PortfolioContact object.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
	    map.put("alert_data_id", alertDataId);

		Logger.d("request", "https://demo.lender.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.detail.v1.php?"+hideToken(map).toString());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.detail.v1.php?", map, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							// Gson maps DATA onto PortfolioContact. Malformed JSON or a type
							// mismatch reports -1 with Gson's message, and a null DATA string
							// makes fromJson return null, which is passed to onSuccess.
							PortfolioContact bean = JsonUtils.getGson().fromJson(data, PortfolioContact.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 获取Visit历史记录详情 */
	public void getVisitRecordDetail(String visitId, final OnHttpBeanListener<VisitDetail> listener){
		// Loads one visit by visit_id. As in the other Gson-based readers, success can deliver
		// null when DATA is null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
	    map.put("visit_id", visitId);

		Logger.d("request", "https://demo.lender.example/microbank/api/v3/cbc_pms/get.visit.record.detail.php?"+hideToken(map).toString());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/cbc_pms/get.visit.record.detail.php?", map, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							VisitDetail detail = JsonUtils.getGson().fromJson(data, VisitDetail.class);
						
							listener.onSuccess(detail);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 获取拜访目的机构选项 */
	public void getInstitutionList(final OnHttpListListener<InstitutionListItem> listener){
		// Options for the institution selector of a visit form, fetched with only the token and
		// parsed into a typed list.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/cbc_pms/get.cbc.institution.list.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							List<InstitutionListItem> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<InstitutionListItem>>(){}.getType());
						
							listener.onSuccess(list);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 获取拜访事由栏选项 */
	public void getCategoryList(final OnHttpListListener<CategoryListItem> listener){
		// Options for the visit category selector, parsed into CategoryListItem beans with the
		// same TypeToken approach as the institution list.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/cbc_pms/get.visit.category.list.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							List<CategoryListItem> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<CategoryListItem>>(){}.getType());
						
							listener.onSuccess(list);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 修改PMS客户访问内容 */
	public void postVisitDataChanged(String uid, String alertId, String alertDataId, String institutionId, String clientReason, String remark, String resultState, 
			String visitDate, String imageListStr, String visitCategorys, final OnHttpEmptyListener listener) {
		// Edits a visit record. It sends the same fields as addVisitDataChanged plus uid, and both
		// post to the same endpoint.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("uid", uid);
		map.put("alert_id", alertId);
		map.put("alert_data_id", alertDataId);
	    map.put("institution_id", institutionId);
	    map.put("client_reason", clientReason);
	    map.put("remark", remark);
	    map.put("result_state", resultState);
	    map.put("visit_date", visitDate);
	    // visit_images and visit_categorys go in exactly as the caller built them; nothing here
	    // encodes or serializes them.
	    map.put("visit_images", imageListStr);
	    map.put("visit_categorys", visitCategorys);

		Logger.d("Edit visit", "params: " + hideToken(map));

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/cbc_pms/post.visit.record.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}
	
	/** 新增拜访记录 */
	public void addVisitDataChanged(String alertId, String alertDataId, String institutionId, String clientReason, String remark, String resultState, 
			String visitDate, String imageListStr, String visitCategorys, final OnHttpEmptyListener listener) {
		// Creates a visit record with the same fields as postVisitDataChanged except uid; success
		// carries no payload.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("alert_id", alertId);
		map.put("alert_data_id", alertDataId);
	    map.put("institution_id", institutionId);
	    map.put("client_reason", clientReason);
	    map.put("remark", remark);
	    map.put("result_state", resultState);
	    map.put("visit_date", visitDate);
	    map.put("visit_images", imageListStr);
	    map.put("visit_categorys", visitCategorys);
	    Logger.d("test", "params " + hideToken(map));
	    
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/cbc_pms/post.visit.record.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}
	
	/** 获取 Write off 列表 */
	public void getWriteOffList(String type, String coNameID, String currentPage, String pageSize,
			String clientName, String phone, String clientID, String contractNo, String branchID,
			final OnHttpBeanListener<WriteOffListWrapper> listener) {
		// Shorter overload. It moves coNameID ahead of type to match the full overload's order and
		// passes empty start and end dates. For example getWriteOffList("1","9","1","20",...)
		// calls the full form with coNameID "9", dates "" and "", type "1", page "1" and size
		// "20".
		getWriteOffList(coNameID, "", "", type, currentPage, pageSize, clientName, phone, clientID, contractNo, branchID, listener);
	}
		
	/** 获取 Write off 列表 */
	public void getWriteOffList(String coNameID, String fromDate, String endDate, String type, String currentPage, String pageSize,
			String clientName, String phone, String clientID, String contractNo, String branchID,
			final OnHttpBeanListener<WriteOffListWrapper> listener) {
		// A missing branch filter becomes an empty string: null, "-1" and "null" in any letter
		// case all turn into "", while a real id such as "12" passes through. The null test comes
		// first, so equals is never called on null.
		if(branchID == null || branchID.equals("-1") || branchID.equalsIgnoreCase("null")) branchID = "";
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("co_name", coNameID);
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("type", type);
		map.put("page_number", currentPage);
		map.put("page_size", pageSize);
		map.put("client_name", clientName);
		map.put("phone", phone);
		map.put("client_cid", clientID);
		map.put("contract_no", contractNo);
		map.put("branch_id", branchID);
		map.put("start_date", fromDate);
		map.put("end_date", endDate);

		Logger.d("get_write_off_list", "https://demo.lender.example/microbank/api/v3/co/get.check.write.off.list.php?"+hideToken(map).toString());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.check.write.off.list.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							// DATA is read as one WriteOffListWrapper object rather than a bare
							// list, so the server's JSON must be an object at the top level; an
							// array makes Gson throw and the listener gets -1.
							WriteOffListWrapper bean = JsonUtils.getGson().fromJson(data, WriteOffListWrapper.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 获取 write off 详细信息 */
	public void getWriteOffDetail(String contractID, final OnHttpBeanListener<WriteOffDetailBean> listener) {
		// Fetches one write-off contract by contract_id; getOldWriteOffDetail uses the same bean
		// type against a separate endpoint.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("contract_id", contractID);

		Logger.d("write_off_detail", "https://demo.lender.example/microbank/api/v3/co/get.check.write.off.detail.php?"+hideToken(map).toString());
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.check.write.off.detail.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							WriteOffDetailBean bean = JsonUtils.getGson().fromJson(data, WriteOffDetailBean.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 修改 write off 详情内容 */
	public void submitWriteOffDetailInfo(String contractID, String stateID, String remark, List<ImageListBean> imageList, 
			List<UploadFileBean> fileList, final OnHttpEmptyListener listener) {
	
		// Only images with a non-empty image_url and files with a non-empty online path are kept;
		// other entries are dropped. Both lists must be non-null, since the for-each loops throw
		// NullPointerException on null.
		List<String> imagePathList = new ArrayList<String>();
		List<String> filePathList = new ArrayList<String>();
		
		for (ImageListBean i: imageList) {
			if(i.getImage_url() == null || i.getImage_url().isEmpty()) continue;
			imagePathList.add(i.getImage_url());
		}
		
		for (UploadFileBean b: fileList) {
			if(b.getFileOnlinePath() == null || b.getFileOnlinePath().isEmpty()) continue;
			filePathList.add(b.getFileOnlinePath());
		}
		
		// Gson turns each path list into a JSON array, and the one-argument URLEncoder.encode
		// form-encodes it with the platform default charset: ["a.jpg"] becomes %5B%22a.jpg%22%5D,
		// and an empty list becomes %5B%5D.
		String images = URLEncoder.encode(JsonUtils.getGson().toJson(imagePathList));
		String files = URLEncoder.encode(JsonUtils.getGson().toJson(filePathList));
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("contract_id", contractID);
		map.put("state_id", stateID);
		map.put("remark", remark);
		map.put("image_list", images);
		// Files go under attachment_file here, while submitFallingDueLog uses attachment_files.
		map.put("attachment_file", files);

		Logger.d("submit_write_off_detail_info", "https://demo.lender.example/microbank/api/v3/co/submit.write.off.contract.info.php?"+hideToken(map).toString());
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/submit.write.off.contract.info.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}
	
	/** 添加 write off 跟进日志 */
	public void addWriteOffLog(String contractID, String reason, String promise, String amount, String date,
			String remark, String coordX, String coordY, List<ImageListBean> imageList, String possibility, 
			final OnHttpEmptyListener listener) {
		
		// Builds a follow-up log for a write-off contract: late reason, promise with amount and
		// date, remark, location, likelihood and image paths. Image filtering is the same as in
		// submitWriteOffDetailInfo, and imageList must not be null.
		List<String> imagePathList = new ArrayList<String>();
		
		for (ImageListBean i: imageList) {
			if(i.getImage_url() == null || i.getImage_url().isEmpty()) continue;
			imagePathList.add(i.getImage_url());
		}
		
		String images = URLEncoder.encode(JsonUtils.getGson().toJson(imagePathList));
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("contract_id", contractID);
		map.put("reason_late", reason);
		map.put("promise", promise);
		map.put("promise_paid_amount", amount);
		map.put("promise_paid_date", date);
		map.put("remark", remark);
		// Coordinates arrive as strings and are sent as given, unlike the falling-due and vehicle
		// logs, which format doubles.
		map.put("coord_x", coordX);
		map.put("coord_y", coordY);
		map.put("possibility", possibility);
		map.put("image_list", images);

		Logger.d("add_write_off_log", "https://demo.lender.example/microbank/api/v3/co/submit.write.off.contract.trace.log.php?"+hideToken(map).toString());
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/submit.write.off.contract.trace.log.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}
	
	/** 获取 write off 跟踪日志历史 */
	public void getWriteOffLogHistory(String contractID, int page, int countPerPage, final OnHttpBeanListener<WriteOffLogHistoryWrapper> listener) {
		// page and countPerPage are ints converted with String.valueOf, so page 2 with 20 per page
		// sends page_number "2" and page_size "20".
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("contract_id", contractID);
		map.put("page_number", String.valueOf(page));
		map.put("page_size", String.valueOf(countPerPage));

		Logger.d("get_write_off_log_history", "https://demo.lender.example/microbank/api/v3/co/get.write.off.contract.log.list.php?"+hideToken(map).toString());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.write.off.contract.log.list.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							WriteOffLogHistoryWrapper bean = JsonUtils.getGson().fromJson(data, WriteOffLogHistoryWrapper.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 获取 write off 跟踪日志详情 */
	public void getWriteOffLogDetail(String logID, final OnHttpBeanListener<WriteOffLogDetailBean> listener) {
		// Reads one write-off log entry by log_id into WriteOffLogDetailBean.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("log_id", logID);

		Logger.d("get_write_off_log_detail", "https://demo.lender.example/microbank/api/v3/co/get.write.off.contract.log.detail.php?"+hideToken(map).toString());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.write.off.contract.log.detail.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							WriteOffLogDetailBean bean = JsonUtils.getGson().fromJson(data, WriteOffLogDetailBean.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 获取 老数据 Write off 列表 */
	public void getOldWriteOffList(String type, String currentPage, String pageSize, String coNameID,
	        String clientName, String phone, String clientID, String contractNo, String branchID,
	        final OnHttpBeanListener<WriteOffListWrapper> listener) {
	    // Unlike getWriteOffList, both overloads keep type, page, size and coNameID in the same
	    // order; this one only inserts empty fromDate and endDate after coNameID.
	    getOldWriteOffList(type, currentPage, pageSize, coNameID, "", "", clientName, phone, clientID, contractNo, branchID, listener);
	}

	/** 获取 老数据 Write off 列表 */
	public void getOldWriteOffList(String type, String currentPage, String pageSize, String coNameID,
	        String fromDate, String endDate, String clientName, String phone, String clientID, String 
	        contractNo, String branchID, final OnHttpBeanListener<WriteOffListWrapper> listener) {
		// Same branch handling as getWriteOffList: null, "-1" or "null" becomes "".
		if(branchID == null || branchID.equals("-1") || branchID.equalsIgnoreCase("null")) branchID = "";
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("co_name", coNameID);
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("type", type);
		map.put("page_number", currentPage);
		map.put("page_size", pageSize);
		map.put("client_name", clientName);
		map.put("phone", phone);
		map.put("client_cid", clientID);
		map.put("contract_no", contractNo);
		map.put("branch_id", branchID);
		map.put("start_date", fromDate);
		map.put("end_date", endDate);

		Logger.d("get_old_write_off_list", "https://demo.lender.example/microbank/api/v3/co/get.check.write.off.old.list.php?"+hideToken(map).toString());
		
		// The old-data list endpoint takes the same parameter set as the current list and returns
		// the same wrapper type.
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.check.write.off.old.list.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							WriteOffListWrapper bean = JsonUtils.getGson().fromJson(data, WriteOffListWrapper.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 获取 老数据 write off 详细信息 */
	public void getOldWriteOffDetail(String contractID, final OnHttpBeanListener<WriteOffDetailBean> listener) {
		// Old-data detail, parsed into the same WriteOffDetailBean as the current detail.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("contract_id", contractID);

		Logger.d("old_write_off_detail", "https://demo.lender.example/microbank/api/v3/co/get.check.write.off.old.detail.php?"+hideToken(map).toString());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.check.write.off.old.detail.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							WriteOffDetailBean bean = JsonUtils.getGson().fromJson(data, WriteOffDetailBean.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 修改 老数据 write off 详情内容 */
	public void submitOldWriteOffDetailInfo(String contractID, String stateID, String remark, List<ImageListBean> imageList, 
				List<UploadFileBean> fileList, final OnHttpEmptyListener listener) {
		
		// Matches submitWriteOffDetailInfo field for field; only the endpoint differs, and the
		// same non-null list rule and path filtering apply.
		List<String> imagePathList = new ArrayList<String>();
		List<String> filePathList = new ArrayList<String>();
		
		for (ImageListBean i: imageList) {
			if(i.getImage_url() == null || i.getImage_url().isEmpty()) continue;
			imagePathList.add(i.getImage_url());
		}
		
		for (UploadFileBean b: fileList) {
			if(b.getFileOnlinePath() == null || b.getFileOnlinePath().isEmpty()) continue;
			filePathList.add(b.getFileOnlinePath());
		}
		
		// Same encoding as the current submit, so ["x.pdf"] is sent as %5B%22x.pdf%22%5D.
		String images = URLEncoder.encode(JsonUtils.getGson().toJson(imagePathList));
		String files = URLEncoder.encode(JsonUtils.getGson().toJson(filePathList));
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("contract_id", contractID);
		map.put("state_id", stateID);
		map.put("remark", remark);
		map.put("image_list", images);
		map.put("attachment_file", files);
		
		Logger.d("submit_old_write_off_detail_info", "https://demo.lender.example/microbank/api/v3/co/submit.write.off.old.info.php?"+hideToken(map).toString());
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/submit.write.off.old.info.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}
	
	/** 添加 老数据 write off 跟进日志 */
	public void addOldWriteOffLog(String contractID, String reason, String promise, String amount, String date,
			String remark, String coordX, String coordY, List<ImageListBean> imageList, String possibility, 
			final OnHttpEmptyListener listener) {
		
		// Old-data counterpart of addWriteOffLog, with identical fields and image filtering.
		List<String> imagePathList = new ArrayList<String>();
		
		for (ImageListBean i: imageList) {
			if(i.getImage_url() == null || i.getImage_url().isEmpty()) continue;
			imagePathList.add(i.getImage_url());
		}
		
		String images = URLEncoder.encode(JsonUtils.getGson().toJson(imagePathList));
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("contract_id", contractID);
		map.put("reason_late", reason);
		map.put("promise", promise);
		map.put("promise_paid_amount", amount);
		map.put("promise_paid_date", date);
		map.put("remark", remark);
		map.put("coord_x", coordX);
		map.put("coord_y", coordY);
		map.put("possibility", possibility);
		map.put("image_list", images);

		Logger.d("add_old_write_off_log", "https://demo.lender.example/microbank/api/v3/co/submit.write.off.old.trace.log.php?"+hideToken(map).toString());
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/submit.write.off.old.trace.log.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}
	
	/** 获取 老数据 write off 跟踪日志历史 */
	public void getOldWriteOffLogHistory(String contractID, int page, int countPerPage, final OnHttpBeanListener<WriteOffLogHistoryWrapper> listener) {
		// Old-data log history, paged the same way as getWriteOffLogHistory.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("contract_id", contractID);
		map.put("page_number", String.valueOf(page));
		map.put("page_size", String.valueOf(countPerPage));

		Logger.d("get_old_write_off_log_history", "https://demo.lender.example/microbank/api/v3/co/get.write.off.old.log.list.php?"+hideToken(map).toString());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.write.off.old.log.list.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							WriteOffLogHistoryWrapper bean = JsonUtils.getGson().fromJson(data, WriteOffLogHistoryWrapper.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 获取 老数据 write off 跟踪日志详情 */
	public void getOldWriteOffLogDetail(String logID, final OnHttpBeanListener<WriteOffLogDetailBean> listener) {
		// Old-data log detail by log_id, parsed into the same WriteOffLogDetailBean.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("log_id", logID);

		Logger.d("get_old_write_off_log_detail", "https://demo.lender.example/microbank/api/v3/co/get.write.off.old.log.detail.php?"+hideToken(map).toString());
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.write.off.old.log.detail.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							WriteOffLogDetailBean bean = JsonUtils.getGson().fromJson(data, WriteOffLogDetailBean.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	
	/** 获取 掉期任务列表 */
	public void getFallingDueList(
			String type,
			String preLogDue,
			String dateType,
			String dueDay,
			String fromDate,
			String endDate,
			String creditScoreType,
			String creditScoreStart,
			String creditScoreEnd,
			String lastRepaymentBehavior,
			String availeSettlement,
			String branchId,
			String clientName,
			String coId,
			String phone,
			String clientCid,
			String contractNo,
			String searchText,
			String logAndPayState,
			String currentPage,
			String pageSize,
			final OnHttpBeanListener<FallingDueListWrapper> listener){
		
		// Sends every filter as given, in the caller's formats; no value here is checked, trimmed
		// or defaulted, unlike the branch handling of the write-off lists. dateType goes out as
		// due_date_type, and fromDate and endDate as date_start and date_end.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("type", type);
		map.put("pre_log_due", preLogDue);
		map.put("due_date_type", dateType);
		map.put("due_day", dueDay);
		map.put("date_start", fromDate);
		map.put("date_end", endDate);
		
		map.put("credit_score_type", creditScoreType);
		map.put("credit_score_start", creditScoreStart);
		map.put("credit_score_end", creditScoreEnd);
		
		map.put("last_repayment_behavior", lastRepaymentBehavior);
		map.put("availe_settlement", availeSettlement);

		map.put("page_number", currentPage);
		map.put("page_size", pageSize);
		
		map.put("branch_id", branchId);
		map.put("client_name", clientName);
		map.put("co_id", coId);
		map.put("phone", phone);
		map.put("client_cid", clientCid);
		map.put("contract_no", contractNo);
		map.put("search_text", searchText);
		map.put("log_and_pay_state", logAndPayState);
		
		// The endpoint and the masked map are joined straight after the question mark.
		Logger.d("getFallingDueList", "https://demo.lender.example/microbank/api/v3/co/get.check.falling.due.list.php?" + hideToken(map));
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.check.falling.due.list.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							// DATA must be a JSON object for FallingDueListWrapper; a top-level
							// array makes Gson throw and the listener gets -1.
							FallingDueListWrapper bean = JsonUtils.getGson().fromJson(data, FallingDueListWrapper.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 获取掉期详情 */
	public void getFallingDueDetail(
			String schemeId,
			final OnHttpBeanListener<FallingDueBean> listener){
		// Looks up a single falling-due scheme by scheme_id together with the officer's uid and
		// token.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("scheme_id", schemeId);
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.check.falling.due.detail.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							FallingDueBean bean = JsonUtils.getGson().fromJson(data, FallingDueBean.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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

	/** 搜索 officer 列表 */
	public void getFallingDueOfficerList(String searchText, final OnHttpListListener<OfficerBean> listener){
		
		// Free-text officer search; the matches come back as a list of OfficerBean.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("search_text", searchText);
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/search.officer.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							List<OfficerBean> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<OfficerBean>>(){}.getType());
						
							listener.onSuccess(list);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 获取 掉期任务 log 详情 */
	public void getFallingDueLogDetail(String logId, String memberId, String schemeId, final OnHttpBeanListener<FallingDueLogBean> listener){
		
		// A log is identified by three ids at once: log_id, member_id and scheme_id are all sent.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("log_id", logId);
		map.put("member_id", memberId);
		map.put("scheme_id", schemeId);
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.check.falling.due.trace.log.detail.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							FallingDueLogBean bean = JsonUtils.getGson().fromJson(data, FallingDueLogBean.class);
						
							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 提交 掉期任务 log 详情 */
	public void submitFallingDueLog(String state, String schemeId, String logId, String relationId, String relationType, String relationName, String inputPhoneNumber, String reason,
			String promise, String paidAmount, String paidDate, String remark, double coord_x, double coord_y, String possibility,
			String statusId, String resultId, String additionalField, List<ImageListBean> imageList, List<UploadFileBean> fileList, List<String> officerList, final OnHttpEmptyListener listener) {
		
		// Each optional list is serialized in its own block and defaults to an empty string, so a
		// null or empty list sends "" for its field rather than an encoded [].
		String imageStr = "";
		if (imageList != null && !imageList.isEmpty()) {
			JSONArray jsonArray = new JSONArray();
			try {
				for (ImageListBean imageListBean : imageList) {
					// Entries with no path, or with the text null as their path, are skipped
					// before any other check.
					if(TextUtils.isEmpty(imageListBean.getImageUrlPathValue()) ||"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue()))continue;
					//跳过服务器图片
					if(!"-1".equals(imageListBean.getUid()))continue;
					
					// Only images whose uid is exactly "-1" reach this point. A null uid or any
					// other value skips the image, since equals is called on the constant.
					String time = AppUtil.currentTime("yyyyMMddHHmmss");
					String image_key = "image_item_" + time;
					JSONObject jsonImage = imageListBean.getUploadPictureJson(imageListBean.getImageUrlPathValue(), image_key);
					jsonArray.put(jsonImage);
				}
				// An exception while building or encoding reports code 0 with parse error, and
				// imageStr keeps its empty default.
				imageStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				listener.onFailed(0, "parse error");
			}
		}
		
		String fileStr = "";
		if (fileList != null && !fileList.isEmpty()) {
			JSONArray jsonArray = new JSONArray();
			try {
				for (UploadFileBean b: fileList) {
					if(TextUtils.isEmpty(b.getFileOnlinePath()))continue;
					
					// Files are sent as a plain array of online path strings, not objects, for
					// example ["f1.pdf"] before encoding.
					jsonArray.put(b.getFileOnlinePath());
				}
				fileStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				listener.onFailed(0, "parse error");
			}
		}
		
		String joinUserIds = "";
		if (officerList != null && !officerList.isEmpty()) {
			JSONArray jsonArray = new JSONArray();
			try {
				for (String id : officerList) {
					if(TextUtils.isEmpty(id))continue;
					
					// Blank officer ids are dropped, so ["7","","9"] goes out as the encoded form
					// of ["7","9"].
					jsonArray.put(id);
				}
				joinUserIds = URLEncoder.encode(jsonArray.toString(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				listener.onFailed(0, "parse error");
			}
		}
		
		// Field names on the wire differ from parameter names in places: reason becomes
		// reason_late, paidAmount and paidDate become promise_paid_amount and promise_paid_date,
		// and additionalField becomes custom_code_info.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("state", state);
		map.put("scheme_id", schemeId);
		map.put("log_id", logId);
		
		map.put("relation_id", relationId);
		map.put("relation_type", relationType);
		map.put("relation_name", relationName);
		map.put("input_phone_number", inputPhoneNumber);
		
		map.put("reason_late", reason);
		map.put("promise", promise);
		map.put("promise_paid_amount", paidAmount);
		map.put("promise_paid_date", paidDate);
		map.put("remark", remark);
		// Doubles are joined to an empty string, which uses Double.toString: 104.9 becomes
		// "104.9", 0 becomes "0.0", and magnitudes below 0.001 switch to E notation, so 0.0001
		// becomes "1.0E-4".
		map.put("coord_x", "" + coord_x);
		map.put("coord_y", "" + coord_y);
		map.put("possibility", possibility);
		map.put("status_id", statusId);
		map.put("result_id", resultId);
		
		map.put("custom_code_info", additionalField);
		// join_user_id holds the encoded officer array built above, or "" when no officers were
		// given.
		map.put("join_user_id", joinUserIds);
		
		map.put("image_list", imageStr);
		map.put("attachment_files", fileStr);
		
		Logger.d("getFallingDueList", "https://demo.lender.example/microbank/api/v3/co/submit.falling.due.trace.log.php?" + hideToken(map));
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/submit.falling.due.trace.log.php?", map, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData result) {
				// Returns early on a non-200 status; after that only the STS flag decides, and
				// DATA is not read.
				if (resultCode != 200) {
					listener.onFailed(resultCode, "Network request error");
					return;
				}

				if (result.getSTS()) {
					listener.onSuccess();
				} else {
					listener.onFailed(result.getCODE(), result.getMSG());
				}
			}
		});
	}
		
	/** 获取掉期log历史列表 */
	public void getFallingDueLogHistoryList(
			String schemeId,
			String type,
			String currentPage,
			String pageSize,
			final OnHttpBeanListener<FallingDueLogHistoryWrapper> listener){
		// Paged history of logs for one scheme; type, page number and size go through as strings.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("scheme_id", schemeId);
		map.put("type", type);
		map.put("page_number", currentPage);
		map.put("page_size", pageSize);
		
		// OnJsonCallBack is written here as a lambda, which compiles because the interface has a
		// single abstract method; the branch logic is the same as in the anonymous-class versions.
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.check.falling.due.trace.log.list.php?", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        FallingDueLogHistoryWrapper bean = JsonUtils.getGson().fromJson(data, FallingDueLogHistoryWrapper.class);

                        listener.onSuccess(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}
	
	/** 获取车辆任务列表 */
	public void getVehicleTrackingList(
			String isToDo,
			String isPlan,
			String searchType,
			String cidOrContractNo,
			String businessName,
			String businessId,
			String visitResult,
			String vehicleResult,
			String timeCycle,
			String assetType,
			String branchId,
			String clientCid,		   //客户证件ID搜索
			String contractNo,         //合同编号搜索
			String clientName,		   //客户名字搜索
			String phone,			   //客户联系方式搜索
			String searchCoName,	   //客户经理
			String assetSn,			   //车牌号
			String assetName,		   //车型
			String frameNo,			   //车架号
			String currentPage,
			String pageSize,
			final OnHttpBeanListener<VehicleTrackingListWrapper> listener){
		
		// Search for vehicle tracking tasks. Several parameters are renamed on the wire:
		// businessName and businessId become garage_name and garage_id, cidOrContractNo becomes
		// search_text with searchType as search_text_type, and timeCycle becomes log_type.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		
		map.put("is_to_do", isToDo);
		map.put("search_text_type", searchType);
		map.put("search_text", cidOrContractNo);
		map.put("is_plan", isPlan);
		map.put("garage_name", businessName);
		map.put("garage_id", businessId);
		map.put("visit_result", visitResult);
		map.put("vehicle_result", vehicleResult);
		// co_id is always sent as an empty string; the officer filter travels as search_co_name
		// instead.
		map.put("co_id", "");
		map.put("asset_type", assetType);
		map.put("log_type", timeCycle);
		map.put("branch_id", branchId);
		
		map.put("client_cid", clientCid);
		map.put("contract_no", contractNo);
		map.put("frame_no", frameNo);
		map.put("client_name", clientName);
		map.put("phone", phone);
		map.put("search_co_name", searchCoName);
		map.put("asset_sn", assetSn);
		map.put("asset_name", assetName);
		
		map.put("page_number", currentPage);
		map.put("page_size", pageSize);
		
		// Logs the endpoint joined directly to the masked map's text.
		Logger.d("getVehicleTrackingList", "https://demo.lender.example/microbank/api/v3/schedule_task/get.schedule.task.asset.list.php"+hideToken(map));
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/schedule_task/get.schedule.task.asset.list.php", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        // DATA is parsed as a single VehicleTrackingListWrapper object; a null
                        // DATA string gives a null bean on success.
                        VehicleTrackingListWrapper bean = JsonUtils.getGson().fromJson(data, VehicleTrackingListWrapper.class);

                        listener.onSuccess(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}

	/** 获取车辆追踪 详情 */
	public void getVehicleTrackingDetail(
			String assetId,
			String contractId,
			final OnHttpBeanListener<VehicleTrackingBean> listener){
		// Detail of one tracked asset, addressed by both asset_id and contract_id.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("asset_id", assetId);
		map.put("contract_id", contractId);
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/schedule_task/get.schedule.task.asset.detail.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							VehicleTrackingBean bean = JsonUtils.getGson().fromJson(data, VehicleTrackingBean.class);

							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 填写车辆追踪Log的配置 */
	public void getVehicleTrackingAddLogConfig(
			String assetId,
			String contractId,
			final OnHttpBeanListener<VehicleTrackingConfigBean> listener){
		// Same two ids as the detail call, but the reply is parsed into VehicleTrackingConfigBean.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("asset_id", assetId);
		map.put("contract_id", contractId);
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/schedule_task/get.vehicle.log.detail.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							VehicleTrackingConfigBean bean = JsonUtils.getGson().fromJson(data, VehicleTrackingConfigBean.class);

							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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
	
	/** 提交log */
	public void submitVehicleTrackingLog(
			String uid,
			String memberId,
			String contractId,
			String assetId,
			String business_id,
			String currentMileage,
			String vehicleResult,
			String nextVisitDate,
			double coord_x,
			double coord_y,
			String log_address_detail,
			String takeInDate,
			String takeOutDate,
			String totalVehicle,
			
			String additionalField,
			List<ImageListBean> imageList,
			List<String> officerList,
			final OnHttpEmptyListener listener) {
		
		// Unlike submitFallingDueLog there is no uid filter here: every image with a usable path
		// is sent, and it keeps its own key when it has one.
		String imageStr = "";
		if (imageList != null && !imageList.isEmpty()) {
			JSONArray jsonArray = new JSONArray();
			try {
				for (ImageListBean bean : imageList) {
					if(TextUtils.isEmpty(bean.getImageUrlPathValue()) ||"null".equalsIgnoreCase(bean.getImageUrlPathValue()))continue;
					
					// "" + getImage_key() turns a null key into the text null, which is why the
					// next check tests for "null" as well as empty. A key such as k5 is kept; a
					// missing one is replaced by image_item_ plus the current 14-digit time.
					String image_key = "" + bean.getImage_key();
					if(image_key.isEmpty() || "null".equalsIgnoreCase(image_key)){
						String time = AppUtil.currentTime("yyyyMMddHHmmss");
						image_key = "image_item_" + time;
					}
					JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
					jsonArray.put(jsonImage);
				}
				// A failure while encoding reports code 0 and leaves imageStr as "".
				imageStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				listener.onFailed(0, "parse error");
			}
		}
		
		String joinUserIds = "";
		if (officerList != null && !officerList.isEmpty()) {
			JSONArray jsonArray = new JSONArray();
			try {
				for (String id : officerList) {
					if(TextUtils.isEmpty(id))continue;
					
					jsonArray.put(id);
				}
				// Same officer-id array as in submitFallingDueLog: blanks are dropped and the rest
				// is encoded as a JSON array.
				joinUserIds = URLEncoder.encode(jsonArray.toString(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				listener.onFailed(0, "parse error");
			}
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		// uid is passed through as given, alongside the member, contract and asset ids.
		map.put("uid", uid);
		map.put("member_id", memberId);
		map.put("contract_id", contractId);
		map.put("asset_id", assetId);
		map.put("business_id", business_id);
		
		map.put("current_mileage", currentMileage);
		map.put("vehicle_result", vehicleResult);
		map.put("next_visit_date", nextVisitDate);
		// Coordinates use log_coord_x and log_coord_y with the same Double.toString formatting, so
		// 11.55 becomes "11.55".
		map.put("log_coord_x", "" + coord_x);
		map.put("log_coord_y", "" + coord_y);
		map.put("log_address_detail", log_address_detail);
		map.put("take_in_date", takeInDate);
		map.put("take_out_date", takeOutDate);
		map.put("total_vehicle", totalVehicle);
		
		// image_list and join_user_id are "" when their lists were null or empty.
		map.put("image_list", imageStr);
		map.put("join_user_id", joinUserIds);

		map.put("custom_code_info", additionalField);
		
		Logger.d("URL_SUBMIT_VEHICLE_TRACKING_LOG", "https://demo.lender.example/microbank/api/v3/schedule_task/add.vehicle.tracking.log.php?"+hideToken(map));
		
		// Success carries no payload; only STS decides.
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/schedule_task/add.vehicle.tracking.log.php?", map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				}else{
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}
	
	/** 获取 车辆追踪 历史log 列表 */
	public void getVehicleTrackingLogHistoryList(
			String contractId,
			String assetId,
			String isPlan,
			String currentPage,
			String pageSize,
			final OnHttpBeanListener<VehicleTrackingLogHistoryWrapper> listener){
		// Paged log history for a contract and asset; isPlan is forwarded as is_plan, so the same
		// call serves plan and non-plan lists.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("contract_id", contractId);
		map.put("asset_id", assetId);
		map.put("is_plan", isPlan);
		map.put("page_number", currentPage);
		map.put("page_size", pageSize);
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/schedule_task/get.vehicle.tracking.history.log.list.php?", 
				map, (resultCode, result) -> {
		    if(resultCode==200) {
		        if(result.getSTS()) {
		            try {
		                String data = result.getDATA();
		                VehicleTrackingLogHistoryWrapper bean = JsonUtils.getGson().fromJson(data, VehicleTrackingLogHistoryWrapper.class);

		                listener.onSuccess(bean);
		            } catch (Exception e) {
		                e.printStackTrace();
		                listener.onFailed(-1, e.getMessage());
		            }
		        } else {
		            listener.onFailed(result.getCODE(), result.getMSG());
		        }
		    }else{
		        listener.onFailed(resultCode, "Network request error");
		    }
		});
	}
	
	/** 获取 车辆追踪 历史log 详情 */
	public void getVehicleTrackingLogDetail(
			String logId,
			final OnHttpBeanListener<VehicleTrackingLogDetailBean> listener){
		// The log id goes out under the key vehicle_id.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("vehicle_id", logId);
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/schedule_task/get.vehicle.tracking.history.log.detail.php?", 
				map, new HttpUtils.OnJsonCallBack() {
			
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							VehicleTrackingLogDetailBean bean = JsonUtils.getGson().fromJson(data, VehicleTrackingLogDetailBean.class);

							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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

	/** 获取审计任务抽查 index 数据 */
	public void getAuditSpotCheckLogIndex(
			final OnHttpBeanListener<AuditPostCheckIndexBean> listener){
		// Loads the landing data of the audit spot-check screen with only uid and token.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/trace_log/get.audit.spot.check.log.index.php?", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        AuditPostCheckIndexBean bean = JsonUtils.getGson().fromJson(data, AuditPostCheckIndexBean.class);

                        listener.onSuccess(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}
	
	/** 获取审计任务抽查列表 */
	public void getAuditSpotCheckLogList(
			String assetType,
			int isPlan,
			int isToDo,
			int isOwn,
			List<String> branchIdList,
			String searchType,
			String searchText,
			String visitResult,
			String vehicleResult,
			List<String> searchCoIdList,
			int currentPage,
			int pageSize,
			final OnHttpBeanListener<AuditPostCheckListWrapper> listener){
		// Integer flags and paging values are converted with String.valueOf, so isPlan 1 and
		// pageSize 20 send "1" and "20".
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		
		map.put("asset_type", assetType);
		map.put("is_plan", String.valueOf(isPlan));
		map.put("is_to_do", String.valueOf(isToDo));
		map.put("is_own", String.valueOf(isOwn));
		// The branch and officer id lists are turned into array text by
		// JsonUtils.stringListToArray before they are put in the map.
		map.put("branch_id", JsonUtils.stringListToArray(branchIdList));
		map.put("search_type", searchType);
		map.put("search_text", searchText);
		// visit_result is the only text filter with a null guard here and becomes "" when null;
		// the others go in as they are.
		map.put("visit_result", visitResult != null ? visitResult : "");
		map.put("vehicle_result", vehicleResult);
		map.put("search_co_id", JsonUtils.stringListToArray(searchCoIdList));
	
		map.put("page_number", String.valueOf(currentPage));
		map.put("page_size", String.valueOf(pageSize));
		
		// Logs only the masked parameters, without the endpoint.
		Logger.d("spotCheckList", "Params: " + hideToken(map).toString());
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/trace_log/get.audit.spot.check.log.list.php?", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        AuditPostCheckListWrapper bean = JsonUtils.getGson().fromJson(data, AuditPostCheckListWrapper.class);

                        listener.onSuccess(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}
	
	/** 获取审计任务抽查详情 */
	public void getAuditSpotCheckLogDetail(
			String assetId,
			String contractId,
			final OnHttpBeanListener<AuditPostCheckDetailBean> listener){
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("asset_id", assetId);
		map.put("contract_id", contractId);
		
		HttpUtils.post("https://demo.lender.example/microbank/api/v3/trace_log/get.audit.spot.check.log.detail.php?", map, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int resultCode, ResponseData result) {
				if(resultCode==200) {
					if(result.getSTS()) {
						try {
							String data = result.getDATA();
							AuditPostCheckDetailBean bean = JsonUtils.getGson().fromJson(data, AuditPostCheckDetailBean.class);

							listener.onSuccess(bean);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(-1, e.getMessage());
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

	/** 获取创建抽查记录所需的数据
	 * @param assetItems 抽查项目列表
	 * @param listener 监听器
	 */
	public void getAuditSpotCheckLogAddPageDataByList(
			List<AuditPostCheckBean> assetItems,
			final OnHttpBeanListener<AuditPostCheckAddPageBean> listener) {
		// Requests the data needed to create spot-check records for the selected assets, sent as
		// one contract_asset_id_arr array.
		Map<String, String> map = new HashMap<>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());

		// An empty or null selection yields "" for contract_asset_id_arr, and the request is still
		// sent.
		String contractAssetIdArr = buildContractAssetIdArr(assetItems);
		map.put("contract_asset_id_arr", contractAssetIdArr);

		// Logs through android.util.Log.i directly rather than the app's Logger, still with the
		// token masked.
		Log.i("SpotCheckAddData", hideToken(map).toString());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/trace_log/get.audit.spot.check.log.add.page.data.by.list.php?",
				map, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData result) {
				// Guard clauses: a non-200 status and then a false STS each return before DATA is
				// touched.
				if (resultCode != 200) {
					listener.onFailed(resultCode, "Network request error");
					return;
				}

				if (!result.getSTS()) {
					listener.onFailed(result.getCODE(), result.getMSG());
					return;
				}

				try {
					String data = result.getDATA();

					// Three payloads count as no data and report code 2: empty text, [], and null
					// in any letter case.
					if (TextUtils.isEmpty(data) || "[]".equals(data) || "null".equalsIgnoreCase(data)) {
						listener.onFailed(2, "No data available for selected items");
						return;
					}

					// When JsonUtils.IsCanJsonArr returns true for DATA, the payload is refused
					// with code 2 instead of being handed to Gson, which needs an object to build
					// AuditPostCheckAddPageBean.
					if(JsonUtils.IsCanJsonArr(data)){
						listener.onFailed(2, "Invalid data format returned");
						return;
					}

					// Gson failures on the remaining payload fall to the catch below as -1 with
					// the exception message.
					AuditPostCheckAddPageBean bean = JsonUtils.getGson().fromJson(data,
							AuditPostCheckAddPageBean.class);
					listener.onSuccess(bean);
				} catch (Exception e) {
					e.printStackTrace();
					listener.onFailed(-1, e.getMessage());
				}
			}
		});
	}

	/**
	 * 构建 contract_asset_id_arr 参数
	 * 每个元素包含 contract_id 和 asset_id
	 */
	private String buildContractAssetIdArr(List<AuditPostCheckBean> assetItems) {
		// Null and empty inputs both return "" rather than [], and callers send that value as the
		// array parameter.
		if (assetItems == null || assetItems.isEmpty()) {
			return "";
		}

		List<JSONObject> jsonObjectList = new ArrayList<>();
		for (AuditPostCheckBean item : assetItems) {
			// Each item builds its own contract-and-asset JSON; items for which
			// toContractAssetJson returns null are left out, so three items with one null give a
			// two-element array.
			JSONObject jsonObject = item.toContractAssetJson();
			if (jsonObject != null) {
				jsonObjectList.add(jsonObject);
			}
		}

		// JsonUtils.jsonObjectListToArray turns the collected objects into the text that is sent
		// to the server.
		return JsonUtils.jsonObjectListToArray(jsonObjectList);
	}

	/**	提交车辆巡查 */
	public void submitAuditSpotCheckLog(
			String uid,
			List<AuditPostCheckBean> assetItems,
			String business_id,
			String vehicleResult,
			String nextVisitDate,
			String takeInDate,
			String takeOutDate,
			double coord_x,
			double coord_y,
			String log_address_detail,

			String additionalField,
			List<ImageListBean> imageList,
			List<String> officerList,
			final OnHttpBeanListener<SubmitBatchDataBean> listener) {

		// Batch submit for several assets at once. Images and officers are prepared as in
		// submitVehicleTrackingLog, with the same fallback key for images that lack one.
		String imageStr = "";
		if (imageList != null && !imageList.isEmpty()) {
			JSONArray jsonArray = new JSONArray();
			try {
				for (ImageListBean bean : imageList) {
					if (TextUtils.isEmpty(bean.getImageUrlPathValue()) || "null".equalsIgnoreCase(bean.getImageUrlPathValue()))
						continue;

					String image_key = "" + bean.getImage_key();
					if (image_key.isEmpty() || "null".equalsIgnoreCase(image_key)) {
						String time = AppUtil.currentTime("yyyyMMddHHmmss");
						image_key = "image_item_" + time;
					}
					JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
					jsonArray.put(jsonImage);
				}
				imageStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				// Code 0 here goes to an OnHttpBeanListener whose success type is
				// SubmitBatchDataBean, and imageStr stays "" after the failure.
				listener.onFailed(0, "parse error");
			}
		}

		String joinUserIds = "";
		if (officerList != null && !officerList.isEmpty()) {
			JSONArray jsonArray = new JSONArray();
			try {
				for (String id : officerList) {
					if (TextUtils.isEmpty(id))
						continue;

					jsonArray.put(id);
				}
				joinUserIds = URLEncoder.encode(jsonArray.toString(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				listener.onFailed(0, "parse error");
			}
		}

		// The asset selection uses the same builder as the add-page request, so both calls
		// describe the selection the same way.
		String contractAssetIdArr = buildContractAssetIdArr(assetItems);

		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("uid", uid);

		map.put("contract_asset_id_arr", contractAssetIdArr);
		map.put("business_id", business_id);

		map.put("vehicle_result", vehicleResult);
		map.put("next_visit_date", nextVisitDate);
		map.put("log_coord_x", "" + coord_x);
		map.put("log_coord_y", "" + coord_y);
		map.put("log_address_detail", log_address_detail);
		map.put("take_in_date", takeInDate);
		map.put("take_out_date", takeOutDate);

		map.put("image_list", imageStr);
		// The officer array is sent as join_user_id_list here, while the single-asset vehicle log
		// uses join_user_id.
		map.put("join_user_id_list", joinUserIds);

		map.put("custom_code_info", additionalField);

		Logger.d("postCheckSubmit", "https://demo.lender.example/microbank/api/v3/trace_log/submit.audit.spot.check.log.by.list.php?" + hideToken(map));

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/trace_log/submit.audit.spot.check.log.by.list.php?", map, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData result) {
				if (resultCode == 200) {
					if (result.getSTS()) {
						try {
							String dataStr = result.getDATA();
							// A null from Gson is replaced with an empty SubmitBatchDataBean, so
							// this path never hands null to onSuccess.
							SubmitBatchDataBean data = JsonUtils.getGson().fromJson(dataStr, SubmitBatchDataBean.class);
							if (data == null) {
								data = new SubmitBatchDataBean();
							}
							listener.onSuccess(data);
						} catch (Exception e1) {
							// When DATA cannot be parsed the submit still counts as successful,
							// since STS was true, and an empty bean is passed; parse problems
							// therefore never reach onFailed here.
							listener.onSuccess(new SubmitBatchDataBean());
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


	/** 获取审计追踪 历史log 列表 */
	public void getAuditTrackingHistoryLogList(
			String contractId,
			String assetId,
			String currentPage,
			String pageSize,
			final OnHttpBeanListener<AuditPostCheckHistoryWrapper> listener) {
		// Paged history for one contract and asset; page values are strings passed through
		// unchanged.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("contract_id", contractId);
		map.put("asset_id", assetId);

		map.put("page_number", currentPage);
		map.put("page_size", pageSize);

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/trace_log/get.audit.tracking.history.log.list.php",
				map, (resultCode, result) -> {
					if (resultCode == 200) {
						if (result.getSTS()) {
							try {
								String data = result.getDATA();
								AuditPostCheckHistoryWrapper bean = JsonUtils.getGson().fromJson(data, AuditPostCheckHistoryWrapper.class);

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
				});
	}

	/** 获取审计追踪 历史log 详情 */
	public void getAuditTrackingHistoryLogDetail(
			String logId,
			final OnHttpBeanListener<AuditPostCheckLogDetailBean> listener) {
		// Reads one audit tracking log by log_id into AuditPostCheckLogDetailBean.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("log_id", logId);

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/trace_log/get.audit.tracking.history.log.detail.php",
				map, new HttpUtils.OnJsonCallBack() {

					@Override
					public void onResult(int resultCode, ResponseData result) {
						if (resultCode == 200) {
							if (result.getSTS()) {
								try {
									String data = result.getDATA();
									AuditPostCheckLogDetailBean bean = JsonUtils.getGson().fromJson(data, AuditPostCheckLogDetailBean.class);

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

	/** 获取支店列表 */
	public void getBranchList(String isSearch, final OnHttpListListener<Branch> listener) {
		// is_search is forwarded as given; the reply is a list of Branch.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("is_search", isSearch);

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/co/get.branch.list.php?", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        // Empty DATA or the exact lower-case text null counts as no data. The
                        // comparison is case-sensitive here, unlike the equalsIgnoreCase checks
                        // near the top of the class, so NULL would go to Gson.
                        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                            // 将Json数组解析成相应的映射对象列表
                            List<Branch> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<Branch>>(){}.getType());
                            listener.onSuccess(list);
                        } else {
                            // No data is reported as success with a null list rather than as a
                            // failure, so callers must handle null.
                            listener.onSuccess(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}

	/** 获取支援任务的搜索条件 */
	public void getSupportingTaskSearchItem(final OnHttpBeanListener<SupportingTaskSearchItemBean> listener) {
		// Loads the filter options for the support task list with only uid and token.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/trace_log/get.support.task.search.item.php?", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                            SupportingTaskSearchItemBean bean = JsonUtils.getGson().fromJson(data, SupportingTaskSearchItemBean.class);
                            listener.onSuccess(bean);
                        } else {
                            // As in getBranchList, empty DATA becomes onSuccess(null).
                            listener.onSuccess(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}

	/** 获取支援任务列表 */
	public void getSupportingTaskList(int pageSize, int pageNumber,
																		List<String> mainBranchID, List<String> branchID,
																		List<String> state, List<String> taskType, String searchText,
			final OnHttpBeanListener<SupportingTaskListBean> listener) {
		// The list filters are built from ints and string lists, and searchText is sent as given.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());

		// pageSize and pageNumber are joined to "", so 20 becomes "20".
		map.put("page_size", "" + pageSize);
		map.put("page_number", "" + pageNumber);
		// Each of the four list filters goes through JsonUtils.stringListToArray before it is put
		// in the map.
		map.put("main_branch_id", JsonUtils.stringListToArray(mainBranchID));
		map.put("branch_id", JsonUtils.stringListToArray(branchID));
		map.put("state", JsonUtils.stringListToArray(state));
		map.put("task_type", JsonUtils.stringListToArray(taskType));
		map.put("search_text", searchText);


		Logger.d("URL_GET_SUPPORT_TASK_ITEM", "https://demo.lender.example/microbank/api/v3/trace_log/get.support.task.list.php?" + hideToken(map));

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/trace_log/get.support.task.list.php?", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                            SupportingTaskListBean bean = JsonUtils.getGson().fromJson(data, SupportingTaskListBean.class);
                            listener.onSuccess(bean);
                        } else {
                            listener.onSuccess(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}

	/** 获取对应那个人地址 支援任务 */
	public void getLocationDetailList(String memberID, String requestID, final OnHttpListListener<LocationDetailBean> listener) {
		// Fetches the stored address entries of a member for one request, by member_id and
		// request_id.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("member_id", memberID);
		map.put("request_id", requestID);

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/member_co/get.member.address.all.base.info.list.php?", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                            /**
                             * Captures List<LocationDetailBean> so Gson can recover the element type at runtime.
                             */
                            List<LocationDetailBean> list = JsonUtils.getGson().fromJson(data, new TypeToken<List<LocationDetailBean>>(){}.getType());
                            listener.onSuccess(list);
                        } else {
                            // No data again yields success with null instead of an empty list.
                            listener.onSuccess(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}

	/** 获取支援任务详情 参数 */
	public void getSupportingTaskDetailParams(String supportID, final OnHttpBeanListener<SupportingTaskDetailParamsBean> listener) {
		// Loads the parameters of one support task by support_id and returns them as a bean, or
		// null when DATA is empty.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("support_id", supportID);

		Logger.d("URL_GET_SUPPORT_TASK_DETAIL_PARAMS", "https://demo.lender.example/microbank/api/v3/trace_log/check.support.task.detail.params.php?" + hideToken(map));

		HttpUtils.post("https://demo.lender.example/microbank/api/v3/trace_log/check.support.task.detail.params.php?", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                            SupportingTaskDetailParamsBean bean = JsonUtils.getGson().fromJson(data, SupportingTaskDetailParamsBean.class);
                            listener.onSuccess(bean);
                        } else {
                            listener.onSuccess(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}

	/** 获取提前跟踪 搜索条件及金额等 */
	public void getAdvanceTrackingIndex(final OnHttpBeanListener<AdvanceTrackingIndexBean> listener) {
		// Sends only uid and token; empty DATA means success with null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());

		HttpUtils.post("https://demo.lender.example/microbank/api/v3//trace_log/get.advance.tracking.report.index.php", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                            AdvanceTrackingIndexBean bean = JsonUtils.getGson().fromJson(data, AdvanceTrackingIndexBean.class);
                            listener.onSuccess(bean);
                        } else {
                            listener.onSuccess(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}

	/** 获取提前跟踪 列表 */
	public void getAdvanceTrackingList(
			String branchId,
			String userId,
			String currency,
			String dateStart,
			String dateEnd,
			String loanCycleType,
			String quickState,
			String creditRequestProcessState,
			String orderByType,
			String searchText,
			int pageSize,
			int pageNumber,
			final OnHttpBeanListener<AdvanceTrackingListWrapper> listener) {
		// All filters except the two paging ints are strings sent as given, with no null guards.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("branch_id", branchId);
		map.put("user_id", userId);
		map.put("currency", currency);
		map.put("date_start", dateStart);
		map.put("date_end", dateEnd);
		map.put("loan_cycle_type", loanCycleType);
		map.put("quick_state", quickState);
		map.put("credit_request_process_state", creditRequestProcessState);
		map.put("order_by_type", orderByType);
		map.put("search_text", searchText);
		// pageSize and pageNumber are converted with String.valueOf, so 1 becomes "1".
		map.put("page_size", String.valueOf(pageSize));
		map.put("page_number", String.valueOf(pageNumber));

		HttpUtils.post("https://demo.lender.example/microbank/api/v3//trace_log/get.advance.tracking.report.list.php", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                            AdvanceTrackingListWrapper bean = JsonUtils.getGson().fromJson(data, AdvanceTrackingListWrapper.class);
                            listener.onSuccess(bean);
                        } else {
                            listener.onSuccess(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}

	/** 获取提前跟踪 Item详情 */
	public void getAdvanceTrackingDetail(
			String requestId,
			final OnHttpBeanListener<AdvanceTrackingDetailBean> listener) {
		// Detail of one advance tracking entry, keyed by request_id; null on empty DATA.
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("request_id", requestId);

		HttpUtils.post("https://demo.lender.example/microbank/api/v3//trace_log/get.advance.tracking.report.detail.php", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                            AdvanceTrackingDetailBean bean = JsonUtils.getGson().fromJson(data, AdvanceTrackingDetailBean.class);
                            listener.onSuccess(bean);
                        } else {
                            listener.onSuccess(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}

	/** 获取提前跟踪 附件详情 */
	public void getAdvanceTrackingAttachmentList(
			String requestId,
			final OnHttpBeanListener<AdvanceTrackingAttachmentWrapperBean> listener) {
		// Attachment list for the same request_id that getAdvanceTrackingDetail takes, returned in
		// a wrapper bean; as in the rest of this group, empty DATA yields onSuccess(null).
		Map<String, String> map = new HashMap<String, String>();
		map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		map.put("token", GlobalModel.getInstance().getCurUser().getToken());
		map.put("request_id", requestId);

		HttpUtils.post("https://demo.lender.example/microbank/api/v3//trace_log/get.advance.tracking.report.attachment.list.php", map, (resultCode, result) -> {
            if(resultCode==200) {
                if(result.getSTS()) {
                    try {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                            AdvanceTrackingAttachmentWrapperBean bean = JsonUtils.getGson().fromJson(data, AdvanceTrackingAttachmentWrapperBean.class);
                            listener.onSuccess(bean);
                        } else {
                            listener.onSuccess(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(result.getCODE(), result.getMSG());
                }
            }else{
                listener.onFailed(resultCode, "Network request error");
            }
        });
	}
}
