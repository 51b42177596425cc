/*
 * Wraps the officer account endpoints. Each public method builds request parameters holding the
 * current user's uid as officer_id and token, sends them through HttpUtils, and turns the
 * ResponseData in the callback into calls on the caller's listener. Responses fall into three
 * cases: a resultCode other than 200 is a network failure carrying that code; a 200 with a false
 * STS flag forwards the server's CODE and MSG; a 200 with a true STS is success. The two read
 * methods also parse DATA as JSON, using local failure code 1 for a parse error and 2 for empty
 * data. Apart from the log tag, the only state read is the current user from GlobalModel at each
 * call.
 */
package com.selvovik.co.http.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.CashOnHandBalanceFlow;
import com.selvovik.co.bean.ExchangeRateInfo;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.utils.BitmapUtil;
import com.selvovik.co.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AccountAPI {

    /**
     * Log tag passed to Logger.d in the phone, photo and account-info methods.
     */
    private String TAG = "AccountAPI";

    /**
     * 修改Co登陆帐号
     */
    public void editCoLoginAccount(final String loginAccount,final OnHttpEmptyListener listener) {
        // getCurUser() is dereferenced directly here and in every method below, so a user must be
        // set in GlobalModel first; otherwise a NullPointerException is thrown before any request
        // is sent.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("login_account",loginAccount);

        HttpUtils.post("https://demo.api.microlender.example/microbank/api/v3/co/user.edit.login.account.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // A 200 only means the transport succeeded; the STS flag in the body decides
                // success, and when it is false the server's CODE and MSG are forwarded unchanged.
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    // Any other resultCode becomes the failure code, so listeners get transport
                    // codes and server codes in the same parameter.
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 修改Co邮箱
     */
    public void editCoEmail(String email,final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("email",email);

        HttpUtils.post("https://demo.api.microlender.example/microbank/api/v3/co/user.edit.email.php?", map, new HttpUtils.OnJsonCallBack() {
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
     * 修改Co手机号码
     */
    public void editCoPhone(String countryCode, String phoneNum,String smsId,String smsCode, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        // The countryCode argument is sent under the key country_code.
        map.put("country_code",countryCode);
        map.put("phone_number",phoneNum);
        map.put("sms_id",smsId);
        map.put("sms_code",smsCode);

        // Logs the endpoint before posting; the parameters themselves are not logged.
        Logger.d(TAG, "-------https://demo.api.microlender.example/microbank/api/v3/co/user.edit.phone.php?");
        HttpUtils.post("https://demo.api.microlender.example/microbank/api/v3/co/user.edit.phone.php?", map, new HttpUtils.OnJsonCallBack() {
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
     * 修改头像照片
     */
    public void editCoPhotos(PhotoInfo photoInfo, final OnUpLoadFileListener listener) {
        // RequestParams is used instead of a map because the avatar is sent as a multipart stream
        // through uploadFile.
        RequestParams params = new RequestParams();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token",GlobalModel.getInstance().getCurUser().getToken());
        // Fallback name, kept if the path cannot be split below.
        String photoName = "image.jpg";
        try {
            // Takes the text after the last slash, e.g. "/sdcard/DCIM/img_01.jpg" gives
            // "img_01.jpg"; with no slash lastIndexOf returns -1, so +1 gives 0 and the whole path
            // is used.
            photoName = photoInfo.getPhotoPath().substring(photoInfo.getPhotoPath().lastIndexOf("/") + 1);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // A null bitmap ends the call with onLoadFailed(0, ...) and nothing is uploaded, so code 0
        // marks a local image failure rather than a server one.
        Bitmap photo = BitmapUtil.bitmapZoom(photoInfo.getPhotoPath(),photoInfo.getOrientation());
        if (photo == null) {
            listener.onLoadFailed(0, "upload error");
            return;
        }
        // The bitmap is turned into a stream under user_image with the derived name and a JPEG
        // content type; the trailing true tells RequestParams to close the stream once it is sent.
        params.put("user_image", BitmapUtil.bitmapToIn(photo), photoName, "image/jpg", true);

        HttpUtils.uploadFile("https://demo.api.microlender.example/microbank/api/v3/co/user.edit.avator.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // Logs every field of the response before branching, to help trace upload results.
                Logger.d(TAG, "-----resultCode----"+resultCode);
                if (resultCode == 200) {
                    Logger.d(TAG, "-----result.getCODE----"+result.getCODE());
                    Logger.d(TAG, "-----getMSG----"+result.getMSG());
                    Logger.d(TAG, "-----getDATA----"+result.getDATA());
                    Logger.d(TAG, "-----getSTS----"+result.getSTS());
                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Network request error");
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Progress is forwarded unchanged, e.g. 51200 written of 204800 means a quarter of
                // the upload is done.
                listener.onLoadProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * 获取余额流水描述
     */
    public void getBalanceFlowDescription(String currency,int pageNum,int pageSize,int type, final OnHttpListPageListener<CashOnHandBalanceFlow> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("currency", currency);
        // The ints are sent as strings by concatenation, e.g. pageNum 3 becomes "3"; type is sent
        // the same way.
        map.put("page_num", pageNum + "");
        map.put("page_size", pageSize + "");
        map.put("type", type+"");

        HttpUtils.post("https://demo.api.microlender.example/microbank/api/v3/officer.get.passbook.flow.by.type.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        // Empty DATA or the literal text "null" (any case) counts as no data and
                        // is reported with code 2.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr=jsonObject.optString("list");
                                // optInt returns 0 when a key is missing or not numeric, so a
                                // response without paging fields reports page 0 of 0 instead of
                                // failing.
                                int totalPages=jsonObject.optInt("total_pages");
                                int currentPage=jsonObject.optInt("current_page");
                                // optString gives "" for an absent key and "null" for a JSON null,
                                // so both checks are needed; either case still reports success
                                // with a null list, which listeners must handle.
                                if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)) {

                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the generic element
                                    // type so Gson builds CashOnHandBalanceFlow objects rather
                                    // than plain maps.
                                    List<CashOnHandBalanceFlow> list = gson.fromJson(listStr, new TypeToken<List<CashOnHandBalanceFlow>>() {
                                    }.getType());
                                    listener.onSuccess(totalPages,currentPage, list);
                                } else {
                                    listener.onSuccess(totalPages,currentPage, null);
                                }
                            } catch (Exception e) {
                                // Any exception from JSON parsing or Gson mapping is reduced to
                                // failure code 1; the stack trace is printed only locally.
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
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 查看个人信息
     */
    public void getAccountInfo(final OnHttpBeanListener<AccountInfo> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-------https://demo.api.microlender.example/microbank/api/v3/officer.base.info.php?");
        HttpUtils.post("https://demo.api.microlender.example/microbank/api/v3/officer.base.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // All four fields are read with optString, so missing ones arrive
                                // as empty strings instead of throwing.
                                String userInfoStr = jsonObject.optString("user_info");
                                String balanceStr = jsonObject.optString("balance");
                                String priceStr = jsonObject.optString("exchange_rate");
                                String nbcRate = jsonObject.optString("nbc_rate");
                                Gson gson = new Gson();
                                // Only user_info is mapped into AccountInfo; balance and nbc_rate
                                // are then stored as raw strings, and exchange_rate is parsed on
                                // its own into an ExchangeRateInfo.
                                AccountInfo accountInfo = gson.fromJson(userInfoStr, AccountInfo.class);
                                // If user_info is absent, Gson returns null for the empty input
                                // and this call throws, which the catch below reports as code 1.
                                accountInfo.setBanlance(balanceStr);
                                accountInfo.setExchange_rate(gson.fromJson(priceStr, ExchangeRateInfo.class));
                                accountInfo.setNbc_rate(nbcRate);
                                listener.onSuccess(accountInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            // Same empty-data rule as the balance flow: empty or "null" DATA gives
                            // code 2.
                            listener.onFailed(2, "Return to null data");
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

}
