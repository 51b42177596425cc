/*
 * Calls the backend endpoints for a member's libraries: document libraries, videos, pictures and
 * locations. Each public method builds a string form map, adds the current user's uid and token
 * from GlobalModel, posts it with HttpUtils.post and reports through the listener from an
 * anonymous OnJsonCallBack. Each callback sorts the result the same way: status 200 with getSTS()
 * true is success, 200 with getSTS() false passes on the server's CODE and MSG, and any other
 * status becomes the failure code with "Network request error". The list and page queries also
 * parse the DATA string, using local code 1 for a parse exception and code 2 for an empty or
 * "null" payload. The class keeps no state besides its log tag, and identity is read when each
 * method is called, not when its callback runs.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.bean.MemberLib;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.PictureLibPageWrapper;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会员库相关
 */
public class MemberLibApi {

    /**
     * Log tag used by every Logger.d call in this class; only the endpoint address and some result
     * fields are logged, never the token or other parameters.
     */
    private String TAG = "MemberLibApi";

    /**
     * 修改资料库名称
     *
     * @param uid
     * @param client_name
     * @param country_code
     * @param phone_number
     * @param isExistOfflineImg 是否有离线图片
     * @param listener
     */
    public void editDocumentLibUser(final String uid, final String client_name, final String country_code, final String phone_number, final String isExistOfflineImg, final OnHttpEmptyListener listener) {
        // The uid argument is sent as lib_id and names the library being edited, while officer_id
        // always comes from the current user, not from this argument.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("lib_id", uid);
        params.put("client_name", client_name);
        params.put("country_code", country_code);
        params.put("phone_number", phone_number);
        // The offline-image flag is passed through as the caller's string without checking it,
        // under the server field have_offline_pic.
        params.put("have_offline_pic", isExistOfflineImg);

        Logger.d(TAG, "---Constants.URL_USER_DOCUMENT_LIB_EDIT---https://backend.example/microbank/api/v3/co/user.document.lib.edit.php?");
        // onResult calls the listener exactly once on each branch, so callers can clear loading
        // state in either onSuccess or onFailed.
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.document.lib.edit.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // Status 200 only means the HTTP exchange worked; business success is decided by
                // getSTS(). For example, status 500 skips the STS check and arrives as
                // onFailed(500, "Network request error").
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        // The server's own CODE and MSG are forwarded unchanged, so callers can
                        // show MSG directly.
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    // The HTTP status itself is reused as the failure code, so listeners get codes
                    // such as 404 from here and server codes from the STS branch.
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除用户资料库列表
     *
     * @param uid
     */
    public void deleteDocumentLibList(final String uid, final OnHttpEmptyListener listener) {
        // Only one id is sent, as lib_id, together with the caller's identity; nothing about the
        // library's contents is listed here.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("lib_id", uid);
        // The callback matches editDocumentLibUser: success needs status 200 and getSTS() true,
        // and nothing from DATA is read.
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.document.lib.delete.php?", params, new HttpUtils.OnJsonCallBack() {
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
     * 创建资料库
     *
     * @param clientName
     * @param countryCode
     * @param phoneNum
     * @param listener
     */
    public void creditDocumentLib(String clientName, String countryCode, String phoneNum,
                                  final OnHttpEmptyListener listener) {
        // No lib_id is sent because the library is being created; client name, country code and
        // phone number are its only fields, and unlike the edit call there is no have_offline_pic.
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("client_name", clientName);
        params.put("country_code", countryCode);
        params.put("phone_number", phoneNum);

        Logger.d(TAG, "-----Constants.URL_LIB_CREDIT_DOCUMENT_LIB----https://backend.example/microbank/api/v3/co/user.document.lib.create.php?");
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.document.lib.create.php?", params, new HttpUtils.OnJsonCallBack() {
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
     * 获取用户资料库列表数据
     *
     * @param listener
     */
    public void getDocumentLibList(final OnHttpListListener<MemberLib> listener) {

        // Only identity is sent, so the server picks which libraries to return from officer_id and
        // token alone.
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_LIB_GET_DOCUMENT_LIB_LIST----https://backend.example/microbank/api/v3/co/user.get.document.lib.list.php?");
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.get.document.lib.list.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    // DATA is read before the STS check but is used only on the success branch.
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        // Both an empty payload and the literal text "null" in any letter case
                        // count as no data and give code 2 instead of reaching the JSON parser.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                // DATA must be a JSON object whose array sits under "list";
                                // optString returns an empty string when that key is missing.
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("list");
                                // Text that JsonUtils.IsCanJsonArr rejects is reported as success
                                // with a null list, not as a failure, so onSuccess handlers must
                                // accept null as well as an empty list.
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    // The anonymous TypeToken keeps the generic type
                                    // List<MemberLib>, so Gson builds MemberLib elements instead
                                    // of plain maps.
                                    List<MemberLib> list = JsonUtils.getGson().fromJson(listStr,
                                            new TypeToken<List<MemberLib>>() {
                                            }.getType());
                                    listener.onSuccess(list);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            // Code 2 is local to this class, like code 1, and is not a value from
                            // the server.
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
     * 视频库添加
     *
     * @param memberId
     * @param libId
     * @param beanList
     * @param listener
     */
    public void addVideoLib(String memberId, String libId, List<VideoLib> beanList,
                            final OnHttpEmptyListener listener) {
        // Binds the new videos to both a member and a library, with the caller's identity added as
        // for every other request.
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("member_id", memberId);
        params.put("lib_id", libId);

        try {
            // Each VideoLib becomes one object holding video_id, video_image and video_url, in
            // list order. For two beans the text is [{...},{...}].
            JSONArray jsonArr = new JSONArray();
            for (int i = 0; i < beanList.size(); i++) {
                VideoLib videoLibBean = beanList.get(i);
                JSONObject jobj = new JSONObject();
                jobj.put("video_id", videoLibBean.getVideo_id());
                jobj.put("video_image", videoLibBean.getVideo_image());
                jobj.put("video_url", videoLibBean.getVideo_url());
                jsonArr.put(jobj);
            }
            String mPicListStr = jsonArr.toString();
            // The JSON text is percent-encoded as UTF-8 before it goes into the map, so the
            // video_list value is already encoded; for example [{" begins as %5B%7B%22.
            String encodeMPicListStr = URLEncoder.encode(mPicListStr, "UTF-8");
            // If building or encoding throws, for example on a null beanList, the catch below is
            // empty, and the request is still posted without a video_list field.
            params.put("video_list", encodeMPicListStr);
        } catch (Exception e) {
        }

        Logger.d(TAG, "-----URL_LIB_VIDEO_ADD-----https://backend.example/microbank/api/v3/co/user.video.lib.add.php?");
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.video.lib.add.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // Logs the HTTP status first, then the server's CODE and MSG, but only when the
                // status is 200.
                Logger.d(TAG, "-----resultCode-----" + resultCode);
                if (resultCode == 200) {
                    Logger.d(TAG, "-----getCODE-----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG-----" + result.getMSG());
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
     * 获取视频库列表数据
     *
     * @param memberId
     * @param libId
     * @param listener
     */
    public void getVideoLibList(String memberId, String libId, final OnHttpListListener<VideoLib> listener) {
        // Same identity and library fields as the video add call, without the list payload.
        Map params = new HashMap();
        params.put("member_id", memberId);
        params.put("lib_id", libId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_LIB_VIDEO_LIST----https://backend.example/microbank/api/v3/co/user.video.lib.get.list.php?");
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.video.lib.get.list.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // The videos arrive under the key "videos", not "list"; the
                                // null-list and error-code rules are the same as in
                                // getDocumentLibList.
                                String listStr = jsonObject.optString("videos");
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    List<VideoLib> videoLibList = JsonUtils.getGson().fromJson(listStr,
                                            new TypeToken<List<VideoLib>>() {
                                            }.getType());
                                    listener.onSuccess(videoLibList);
                                } else {
                                    listener.onSuccess(null);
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
                    listener.onFailed(resultCode, "Network request error");
                }
            }

        });

    }

    /**
     * 删除视频
     *
     * @param deleteVideoLibList
     * @param listener
     */
    public void deleteVideoLib(List<VideoLib> deleteVideoLibList, final OnHttpEmptyListener listener) {
        // Builds video_ids as a comma-joined list. For uids 11, 12 and 13 the value is "11,12,13";
        // an empty list sends "".
        StringBuffer stringBuffer = new StringBuffer();
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        try {
            for (int i = 0; i < deleteVideoLibList.size(); i++) {
                VideoLib videoLib = deleteVideoLibList.get(i);
                // The first id is added without a comma so the joined value never starts with a
                // separator.
                if (i == 0) {
                    // The uid of each VideoLib is sent, not its video_id, so the beans must carry
                    // server record ids.
                    stringBuffer.append(videoLib.getUid());
                } else {
                    stringBuffer.append("," + videoLib.getUid());
                }
            }
            // A null list throws inside the try, so video_ids is left out and the request still
            // goes out with identity only.
            params.put("video_ids", stringBuffer.toString());
        } catch (Exception e) {
        }

        Logger.d(TAG, "-----URL_LIB_VIDEO_DELETE-----https://backend.example/microbank/api/v3/co/user.video.lib.delete.php?");
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.video.lib.delete.php?", params, new HttpUtils.OnJsonCallBack() {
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
     * 批量添加图片
     *
     * @param memberId
     * @param libId
     * @param beanList
     * @param listener
     */
    public void addPictureLib(String memberId, String libId, List<ImageListBean> beanList,
                              final OnHttpEmptyListener listener) {
        // Same member and library binding as addVideoLib, but the per-picture JSON comes from each
        // bean.
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("member_id", memberId);
        params.put("lib_id", libId);

        try {
            JSONArray jsonArr = new JSONArray();
            for (int i = 0; i < beanList.size(); i++) {
                ImageListBean imageListBean = beanList.get(i);
                // The JSON shape for each picture is defined by
                // ImageListBean.getUploadLibPictureJson; this loop only collects the objects in
                // list order.
                JSONObject jobj = imageListBean.getUploadLibPictureJson();
                jsonArr.put(jobj);
            }
            String mPicListStr = jsonArr.toString();
            // Encoded the same way as video_list; if any step throws, image_list is left out and
            // the post still happens.
            String encodeMPicListStr = URLEncoder.encode(mPicListStr, "UTF-8");
            params.put("image_list", encodeMPicListStr);
        } catch (Exception e) {
        }

        Logger.d(TAG, "-----Constants.URL_LIB_PICTURE_ADD----https://backend.example/microbank/api/v3/co/user.picture.lib.add.image.v2.php?");
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.picture.lib.add.image.v2.php?", params, new HttpUtils.OnJsonCallBack() {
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
     * 获取图片库列表数据（分页）
     *
     * @param memberId
     * @param libId
     * @param refType
     * @param refId
     * @param pageNumber
     * @param pageSize
     * @param listener
     */
    public void getPictureLibPageList(String memberId, String libId, String refType, String refId,
                                      int pageNumber, int pageSize, final OnHttpBeanListener<PictureLibPageWrapper> listener) {
        // Uses a typed map, unlike the raw maps elsewhere, but the request is built the same way.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("lib_id", libId);
        params.put("ref_type", refType);
        params.put("ref_id", refId);
        // Page number and size are sent exactly as given, with no range check, so 0 or negative
        // values reach the server. For example, 2 and 20 become "2" and "20".
        params.put("page_number", String.valueOf(pageNumber));
        params.put("page_size", String.valueOf(pageSize));
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_LIB_PICTURE_PAGE_LIST----https://backend.example/microbank/api/v3/co/user.picture.lib.get.images.page.list.php?");
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.picture.lib.get.images.page.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    // Here DATA is read only after the STS check, but the empty and "null"
                    // handling matches the list queries.
                    if (result.getSTS()) {
                        String data = result.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                // The whole DATA object is mapped straight onto
                                // PictureLibPageWrapper, with no "list" key taken out first, so
                                // paging fields and items come from one Gson call.
                                PictureLibPageWrapper pictureLibListWrapper = JsonUtils.getGson().fromJson(data, PictureLibPageWrapper.class);
                                listener.onSuccess(pictureLibListWrapper);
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
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 批量删除图片
     *
     * @param beanList
     * @param listener
     */
    public void deletePictureLib(List<PictureLib> beanList, final OnHttpEmptyListener listener) {
        // Builds image_ids with the same comma-joining as deleteVideoLib; two uids 7 and 9 give
        // "7,9".
        StringBuffer pathStringBuffer = new StringBuffer();
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // This loop is not inside a try, so a null beanList throws NullPointerException from this
        // method and nothing is posted, unlike deleteVideoLib.
        for (int i = 0; i < beanList.size(); i++) {
            PictureLib pictureLibBean = beanList.get(i);
            if (i == 0) {
                pathStringBuffer.append(pictureLibBean.getUid());
            } else {
                pathStringBuffer.append("," + pictureLibBean.getUid());
            }
        }
        // As with videos, the uid of each PictureLib is what goes into image_ids.
        params.put("image_ids", pathStringBuffer.toString());

        Logger.d(TAG, "-----Constants.URL_LIB_PICTURE_DELETE----https://backend.example/microbank/api/v3/co/user.picture.lib.delete.image.php?");
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.picture.lib.delete.image.php?", params, new HttpUtils.OnJsonCallBack() {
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
     * 获取位置库列表数据
     *
     * @param memberId
     * @param libId
     * @param listener
     */
    public void getLocationLibList(String memberId, String libId, final OnHttpListListener<LocationLib> listener) {
        // Same fields as getVideoLibList; only the endpoint and element type differ.
        Map params = new HashMap();
        params.put("member_id", memberId);
        params.put("lib_id", libId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_LIB_LOCATION_LIST----https://backend.example/microbank/api/v3/co/user.location.lib.get.list.php?");
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.location.lib.get.list.php?", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {

                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // Locations come under the key "list", and text that IsCanJsonArr
                                // rejects again gives onSuccess(null).
                                String listStr = jsonObject.optString("list");
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    List<LocationLib> list = JsonUtils.getGson()
                                            .fromJson(listStr, new TypeToken<List<LocationLib>>() {
                                            }.getType());
                                    listener.onSuccess(list);
                                } else {
                                    listener.onSuccess(null);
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
                    listener.onFailed(resultCode, "Network request error");
                }
            }

        });

    }

    /**
     * 添加位置库记录
     *
     * @param memberId
     * @param libId
     * @param coordX
     * @param coordY
     * @param location
     * @param remark
     * @param listener
     */
    public void addLocationLib(String memberId, String libId, double coordX, double coordY, String location,
                               String remark, final OnHttpEmptyListener listener) {
        // Records one location per call for a member's library; the identity fields sit around the
        // location fields in the map, which does not matter because HashMap keeps no order.
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id", memberId);
        params.put("lib_id", libId);
        // The coordinates become text by string concatenation, which uses Double.toString; 11.5625
        // becomes "11.5625", 0.0001 becomes "1.0E-4" and NaN becomes "NaN".
        params.put("coord_x", coordX + "");
        params.put("coord_y", coordY + "");
        // The location text and remark are passed as given; null values are put into the map
        // unchanged.
        params.put("location", location);
        params.put("remark", remark);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_LIB_LOCATION_ADD----https://backend.example/microbank/api/v3/co/user.location.lib.add.php?");
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.location.lib.add.php?", params, new HttpUtils.OnJsonCallBack() {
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
     * 删除位置库记录
     *
     * @param locationId
     * @param listener
     */
    public void deleteLocationLib(String locationId, final OnHttpEmptyListener listener) {
        // Only location_id and identity are sent; no member or library id is needed to delete a
        // single location record.
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("location_id", locationId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----Constants.URL_LIB_LOCATION_DELETE----https://backend.example/microbank/api/v3/co/user.location.lib.delete.php?");
        // The callback matches the other add and delete calls: success needs status 200 and
        // getSTS() true, and DATA is ignored.
        HttpUtils.post("https://backend.example/microbank/api/v3/co/user.location.lib.delete.php?", params, new HttpUtils.OnJsonCallBack() {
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
