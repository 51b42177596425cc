package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.selvovik.co.bean.mou.SearchMemberWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.JsonUtils;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Each public method posts a form map to one endpoint and reports the outcome through the
 * listener. Every method reads officer_id and token from the current user, so a null current user
 * throws before any request is made.
 */
public class ClientAPI {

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
