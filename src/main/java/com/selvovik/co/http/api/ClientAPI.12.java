package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.mou.MouBusinessBean;
import com.selvovik.co.bean.mou.MouBusinessEditWrapper;
import com.selvovik.co.bean.mou.MouFeeBean;
import com.selvovik.co.bean.mou.MouFeeEditWrapper;
import com.selvovik.co.bean.mou.MouLocationEditWrapper;
import com.selvovik.co.bean.mou.MouLocationListWrapper;
import com.selvovik.co.bean.mou.MouMemberEditWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.JsonUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * This class wraps the member_co MOU endpoints. Every call posts officer_id and token from the
 * current user, plus its own fields, and reports exactly one onSuccess or onFailed to the
 * listener.
 */
public class ClientAPI {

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

}
