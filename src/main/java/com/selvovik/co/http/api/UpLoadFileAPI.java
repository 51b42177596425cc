/*
 * Wraps a set of officer-side server endpoints. They upload and delete asset, survey and
 * picture-library images, client videos, relatives and guarantors, member profile certificates,
 * asset lists and error logs, and fetch replies that are turned into beans. Each method builds its
 * own parameter set, in most cases starting with the officer id and token of the user held by
 * GlobalModel, serializes list arguments into a JSON array that is URL-encoded into a single
 * parameter, and hands everything to HttpUtils.post or HttpUtils.uploadFile with an anonymous
 * callback. Every result callback sorts the reply into three outcomes: a code other than 200, a
 * reply whose STS flag is false (its CODE passed on, usually with its MSG), or success, where
 * fetches first parse DATA with Gson or org.json. Calls share no state besides the log tag, need
 * no particular order, and report back only through their listener.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AllAssetsBeam;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.AssetsGradeBean;
import com.selvovik.co.bean.GuaranteeDetailBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.bean.PictureLibPageWrapper;
import com.selvovik.co.bean.RelativeDetail;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.bean.asset.AssetListWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnAddFramilyMemberListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.FileUtils;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpLoadFileAPI {
    /**
     * Tag for all debug logging in this class. It is the only instance field, so one instance can
     * serve any number of calls, including calls running at the same time.
     */
    private String TAG = "UpLoadFileAPI";

    /**
     * Uploads the survey image list of one asset under one credit request. Only images with a
     * usable url are sent. With a null or empty list the image_list parameter is left out
     * entirely, and the post still goes out carrying just the ids and token, so the listener
     * reports whatever the server answers to that.
     */
    public void addAssetSurveyImage(String assetsId, String mRequestId, List<ImageListBean> assetsAddOtherList, final OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        // Officer id and token are read from the current user when the request is built, not when
        // the callback runs, so a later change of user does not alter a request already sent.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("asset_id", assetsId);
        map.put("request_id", mRequestId);
        if (assetsAddOtherList != null && !assetsAddOtherList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < assetsAddOtherList.size(); i++) {
                    ImageListBean bean = assetsAddOtherList.get(i);
                    // An entry is skipped when its url is empty or is the text "null" in any
                    // letter case, so such images never reach the server and never need a key.
                    if (!TextUtils.isEmpty(bean.getImage_url()) && !"null".equalsIgnoreCase(bean.getImage_url())) {
                        // Concatenating with an empty string turns a null key into the four-letter
                        // text "null". That is why the check below compares against that text as
                        // well as against the empty string.
                        String image_key = "" + bean.getImage_key();
                        // generate a key when the image has none
                        if (image_key.isEmpty() || "null".equalsIgnoreCase(image_key)) {
                            // The replacement key is image_item_ followed by the current time
                            // formatted with the year-to-second pattern given here, so it carries
                            // no information from the bean itself.
                            String time = AppUtil.currentTime("yyyyMMddHHmmss");
                            image_key = "image_item_" + time;
                        }
                        // The per-image JSON object is built by ImageListBean.getUploadPictureJson
                        // from the url and the chosen key. Which fields end up in it is decided
                        // there, not here.
                        JSONObject jsonImage = bean.getUploadPictureJson(bean.getImage_url(), image_key);
                        jsonArray.put(jsonImage);
                    }
                }
                // The array is serialized and percent-encoded as UTF-8 before it goes into the
                // map, so a leading "[{" is sent as "%5B%7B". The server receives the whole list
                // as one text parameter.
                map.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
            } catch (Exception e) {
                // Any exception from building the JSON or from encoding jumps past the put above.
                // The request is then sent without image_list rather than with a partial list, and
                // only the stack trace records it.
                e.printStackTrace();
            }
        }
        // The post is asynchronous: this method returns at once, and the listener fires later from
        // the callback.
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/add.credit.request.asset.research.image.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // resultCode comes from HttpUtils. Only 200 leads to a look at the reply's STS
                // flag; any other value is reported with that same code and a fixed text.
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
     * Uploads extra images for one asset under one credit request, filtering and keying each image
     * as addAssetSurveyImage does. Unlike that method, the list is not null-checked: a null list
     * throws inside the try, the catch discards the exception, and the request goes out without
     * image_list. Failures reach the OnUpLoadFileListener with the server or HTTP code but always
     * with a fixed message.
     */
    public void addAssetsOtherImage(String assetsId, String mRequestId, List<ImageListBean> pathList, final OnUpLoadFileListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", mRequestId);
        params.put("asset_id", assetsId);
        // The array is created before the loop, so an empty list still yields "[]", which is sent
        // encoded as "%5B%5D" instead of being left out.
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                ImageListBean bean = pathList.get(i);
                if (!TextUtils.isEmpty(bean.getImage_url()) && !"null".equalsIgnoreCase(bean.getImage_url())) {
                    String image_key = "" + bean.getImage_key();
                    // generate a key when the image has none
                    if (image_key.isEmpty() || "null".equalsIgnoreCase(image_key)) {
                        String time = AppUtil.currentTime("yyyyMMddHHmmss");
                        image_key = "image_item_" + time;
                    }
                    JSONObject jsonImage = bean.getUploadPictureJson(bean.getImage_url(), image_key);
                    jsonArrayList.put(jsonImage);
                }
            }
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.asset.add.extend.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        // The server's own MSG is not passed on here. The caller gets the server
                        // CODE paired with the same retry text used for HTTP failures.
                        listener.onLoadFailed(result.getCODE(), "Upload failed, please try again");
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Upload failed, please try again");
                }
            }
        });
    }

    //==============================================Client video Update=============================================
    public void addVideoInfo(String videoType, String relativeId, List<VideoListBean> videoListBeen, final OnHttpEmptyListener listener) {
        // Adds client videos of one type to one related record; videoType and relativeId go out
        // unchanged. videoListBeen must not be null, because its toString() is logged before the
        // try and a null list would throw straight to the caller.
        Map<String, String> params = new HashMap<>();
        params.put("video_type", videoType);
        params.put("relative_id", relativeId);
        Logger.d(TAG, "----videoListBeen.toString()----" + videoListBeen.toString());
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < videoListBeen.size(); i++) {
                VideoListBean videoListBean = videoListBeen.get(i);
                // Only videos whose uid is exactly the text "-1" are serialized; every other uid,
                // null included, is skipped, so the list sent can be shorter than the one passed
                // in. equals is called on the literal, so a null uid cannot throw.
                if ("-1".equals(videoListBean.getUid())){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("video_id", videoListBean.getVideo_id());
                    jsonObject.put("video_image", videoListBean.getVideo_image());
                    jsonObject.put("video_url", videoListBean.getVideo_url());
                    jsonObject.put("video_source", videoListBean.getVideo_source());
                    jsonArray.put(jsonObject);
                }
            }
            // With no qualifying video the parameter is still sent, as the encoded empty array
            // "%5B%5D".
            params.put("video_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
            Logger.d(TAG, "----jsonArray.toString()----" + jsonArray.toString());
        } catch (Exception e) {
        }
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "----URL_VIDEO_INFO_UPLOAD----https://demo.api.example/microbank/api/v3/co/co.videos.add.php?" + params);

        // A reply with STS false passes the server's CODE and MSG through unchanged. Only a code
        // other than 200 uses the fixed text.
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/co.videos.add.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "---getCODE--" + result.getCODE());
                    Logger.d(TAG, "---getMSG--" + result.getMSG());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    /**
     * Fetches the videos stored for one type and related record and hands them to the listener as
     * a list of VideoListBean. The type and record id are the same pair of values addVideoInfo
     * sends.
     */
    public void getVideoInfoList(String videoType, String relativeId, final OnHttpListListener<VideoListBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("video_type", videoType);
        params.put("relative_id", relativeId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----URL_VIDEO_INFO_LIST----https://demo.api.example/microbank/api/v3/co/co.video.list.php?" + params);

        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/co.video.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "---getCODE--" + result.getCODE());
                    Logger.d(TAG, "---getMSG--" + result.getMSG());
                    // DATA is read before the STS check but is only used on the success branch.
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        // An empty DATA, or the text "null" in any case, is a failure with local
                        // code 2 rather than an empty list. An explicit "[]" from the server still
                        // succeeds, with an empty list.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the element type
                                // List<VideoListBean>, which a plain Class object cannot carry
                                // because of generic erasure.
                                List<VideoListBean> fileList = gson.fromJson(data, new TypeToken<List<VideoListBean>>() {
                                }.getType());
                                listener.onSuccess(fileList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Local code 1 marks a body that arrived but could not be parsed;
                                // code 2 marks an empty body. Both are set here and do not come
                                // from the server.
                                listener.onFailed(1,"Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2,"Return to null data");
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
     * Deletes one video record, sending the caller's uid unchanged together with the officer id
     * and token. Outcome handling matches addVideoInfo.
     */
    public void deleteVideoInfo(String uid, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "----URL_VIDEO_INFO_DELETE----https://demo.api.example/microbank/api/v3/co/co.video.delete.php?" + params);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/co.video.delete.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "---getCODE--" + result.getCODE());
                    Logger.d(TAG, "---getMSG--" + result.getMSG());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"Network request failed");
                }
            }
        });
    }

    //==============================================End Client video Update===========================================

    //=============================================Client Asset List===================================================
    public void deleteClientRequestAssetsList(String requestId, String assetId, final OnHttpEmptyListener listener) {
        // Removes one asset from a credit request. The asset id travels under the key uid, not
        // asset_id as in deleteMemberAssetsFile, while the request id goes under request_id.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("uid", assetId);
        params.put("request_id", requestId);
        Logger.d(TAG, "---REQUEST_BODY---" + params);
        Logger.d(TAG, "---Constants.URL_CLIENT_REQUEST_DELETE_ASSET---https://demo.api.example/microbank/api/v3/co/member.credit.request.delete.asset.php?" + params);

        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.credit.request.delete.asset.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "---getCODE--" + result.getCODE());
                    Logger.d(TAG, "---getMSG--" + result.getMSG());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    /**
     * Sends every asset in the list as one URL-encoded JSON array under asset_list, with no filter
     * on uid, unlike clientRequestAddAssetsAndImage. A null list throws inside the try; the trace
     * is printed and the post still goes out without asset_list.
     */
    public void subClientRequestAssetsList(String requestId, List<AssetsAddRequset> assetsList, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("request_id", requestId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        try {
            JSONArray assetsJsonArray = new JSONArray();
            for (AssetsAddRequset assets : assetsList) {
                JSONObject assetJsonObject = new JSONObject();
                // Android's JSONObject removes a key when it is put with a null value. Any getter
                // here that returns null therefore leaves that field out of the object instead of
                // sending a JSON null.
                assetJsonObject.put("asset_type", assets.getAsset_type());
                assetJsonObject.put("asset_name", assets.getAsset_name());
                assetJsonObject.put("asset_sn", assets.getAsset_sn());
                assetJsonObject.put("asset_cert_type", assets.getAsset_cert_type());
                assetJsonObject.put("size", assets.getSize());
                assetJsonObject.put("evaluation", assets.getEvaluation());
                assetJsonObject.put("id1", assets.getId1());
                assetJsonObject.put("id2", assets.getId2());
                assetJsonObject.put("id3", assets.getId3());
                assetJsonObject.put("id4", assets.getId4());
                assetJsonObject.put("address_group", assets.getAddress_group());
                assetJsonObject.put("street", assets.getStreet());
                assetJsonObject.put("house_no", assets.getHouse_no());
                assetJsonObject.put("coord_x", assets.getCoord_x());
                assetJsonObject.put("coord_y", assets.getCoord_y());
                assetsJsonArray.put(assetJsonObject);
            }
            Logger.d(TAG, "---AssetsList---" + assetsJsonArray);
            // The whole array becomes one percent-encoded UTF-8 string. With an empty list it is
            // "%5B%5D", so the server still receives the parameter.
            params.put("asset_list", URLEncoder.encode(assetsJsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.d(TAG, "" + params.toString());

        // Success and STS-false replies pass through exactly as in the other plain endpoints.
        // Nothing from DATA is read.
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.credit.request.add.asset.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "---getCODE--" + result.getCODE());
                    Logger.d(TAG, "---getMSG--" + result.getMSG());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    //=========================================Assets===================================================================
    public void testNet(final OnHttpEmptyListener listener) {
        // Posts with no parameters at all, not even the officer id or token. The outcome therefore
        // depends only on whether the endpoint answers with code 200 and STS true.
        Map<String, String> params = new HashMap<>();
        HttpUtils.post("https://demo.api.example/microbank/api/v3/test.network.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }


    /*---------------------------guarantee----------------------*/

    public void removeGuaranteeRelative(String requestId, String relativeId, final OnHttpEmptyListener listener) {
        // Sends relative_id together with request_id, whereas deleteGuaranteeRelative sends
        // relative_id alone. Which record the server changes is decided by the endpoint called.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", requestId);
        params.put("relative_id", relativeId);
        Logger.d(TAG, "---Constants.URL_REMOVE_GUARANTEE_RELATIVE---https://demo.api.example/microbank/api/v3/co/member.credit.request.remove.relative.v3.php?" + params);

        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.credit.request.remove.relative.v3.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    public void subAssetsResearch(String assetId, String assetResearchJson, String mRequestId, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("asset_id", assetId);
        params.put("request_id", mRequestId);
        // Unlike the JSON arrays elsewhere in this class, this string is not passed through
        // URLEncoder, so it goes out exactly as the caller built it.
        params.put("asset_research_json", assetResearchJson);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_SUB_ASSETS_RESEARCH---https://demo.api.example/microbank/api/v3/co/member.asset.add.survey.info.php?" + params);

        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.asset.add.survey.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    /**
     * Adds images to a member's picture library for one certificate: certId goes out as ref_id and
     * libId as lib_id. Unlike addAssetsOtherImage, there is no url filter and any key the bean
     * already has is ignored. Every image gets a new timestamp key, and its url is taken from
     * getImageUrlPathValue rather than getImage_url.
     */
    public void addAssetLibImage(String memberId, String certId, String libId, List<ImageListBean> pathList, final OnUpLoadFileListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("ref_id", certId);
        params.put("member_id", memberId);
        params.put("lib_id", libId);
        JSONArray jsonArrayList = new JSONArray();
        try {
            for (int i = 0; i < pathList.size(); i++) {
                ImageListBean bean = pathList.get(i);
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                // The key is recomputed for every image inside the loop, from the current time at
                // that moment.
                JSONObject jsonImage = bean.getUploadPictureJson(bean.getImageUrlPathValue(), image_key);
                jsonArrayList.put(jsonImage);
            }
            // A null pathList throws in the loop; the catch discards it and the request is sent
            // without image_list.
            params.put("image_list", URLEncoder.encode(jsonArrayList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/user.picture.lib.add.image.asset.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        // As in addAssetsOtherImage, the server MSG is replaced by the fixed retry
                        // text while the server CODE is kept.
                        listener.onLoadFailed(result.getCODE(), "Upload failed, please try again");
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Upload failed, please try again");
                }
            }
        });
    }

    public void deleteGuaranteeRelative(String relationId, final OnHttpEmptyListener listener) {
        // Deletes a relative by id alone; the caller's relationId is sent under the key
        // relative_id.
        Map<String, String> params = new HashMap<>();
        params.put("relative_id", relationId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Log.d(TAG, "---Constants.URL_DELETE_GUARANTEE---https://demo.api.example/microbank/api/v3/co/member.relative.delete.php?" + params);

        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.relative.delete.php?", params, new HttpUtils.OnJsonCallBack() {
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

    //-----------------guarantee--personal----------------------------------
    public void getGuaranteeRelativeFile(String relative_id, final OnHttpListListener<PersonalFile> listener) {
        // Fetches the certificate types on record for one relative. Unlike most methods here, it
        // sends neither the officer id nor the token, only relative_id.
        Map<String, String> params = new HashMap<>();
        params.put("relative_id", relative_id);
        Logger.d(TAG, "-----URL_GUARANTEE_FILE----https://demo.api.example/microbank/api/v3/co/get.member.relative.profile.cert.type.php?" + params);

        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/get.member.relative.profile.cert.type.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // optString gives "" for a missing key and "null" for a JSON null,
                                // so both cases land in the null branch below.
                                String listStr = jsonObject.optString("cert_type");
                                if (TextUtils.isEmpty(listStr) || "null".equalsIgnoreCase(listStr)) {
                                    // An absent certificate list is a success carrying a null
                                    // list, not a failure. Callers must handle null here, while an
                                    // empty DATA as a whole still fails with code 2.
                                    listener.onSuccess(null);
                                } else {
                                    Gson gson = new Gson();
                                    // cert_type is expected to hold a JSON array. If it holds
                                    // anything else, Gson throws and the catch reports local code
                                    // 1.
                                    List<PersonalFile> fileList = gson.fromJson(listStr, new TypeToken<List<PersonalFile>>() {
                                    }.getType());
                                    Logger.d(TAG, "-----fileList----" + fileList);
                                    listener.onSuccess(fileList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1,"Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2,"Return to null data");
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
     * Fetches the stored result of one certificate type for a relative; the type string picks
     * which one. The reply's page_data is a single object mapped to one PersonalFile.
     */
    public void getGuaranteeRelativeCertFile(String relative_id, String type, final OnHttpBeanListener<PersonalFile> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("relative_id", relative_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token",GlobalModel.getInstance().getCurUser().getToken());
        params.put("type",type);
        Logger.d(TAG, "-----URL_GUARANTEE_CERT_FILE----https://demo.api.example/microbank/api/v3/co/member.relative.get.profile.result.by.type.php" + params);

        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.relative.get.profile.result.by.type.php", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("page_data");
                                if (TextUtils.isEmpty(listStr) || "null".equalsIgnoreCase(listStr)) {
                                    // A missing or null page_data again counts as success with a
                                    // null bean, so the listener must accept null.
                                    listener.onSuccess(null);
                                } else {
                                    Gson gson = new Gson();
                                    // page_data here is one object, not an array, so it is mapped
                                    // straight to PersonalFile.class without a TypeToken.
                                    PersonalFile file = gson.fromJson(listStr, PersonalFile.class);
                                    Logger.d(TAG, "-----fileList----" + file);
                                    listener.onSuccess(file);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1,"Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2,"Return to null data");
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
     * Submits one certificate type for a relative: plain field values as separate parameters and
     * images as one encoded JSON array. The listener gets the server MSG on failure, unlike the
     * image-library uploads above.
     */
    public void subGuaranteeFile(String relative_id, String type, List<PersonalFile.InputFieldListBean> commonFieldList, List<PersonalFile.UploadImageListBean> uploadImageList, final OnUpLoadFileListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        params.put("relative_id",relative_id);
        params.put("type",type);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // Each input field becomes its own top-level parameter, named by getField_name, with
        // getUploadStr as its value. Because these puts come after the fixed ones, a field named
        // type or token would replace them, and two fields with the same name keep only the later
        // value. A null commonFieldList throws to the caller, since this loop is outside any try.
        for (int i = 0; i < commonFieldList.size(); i++) {
            PersonalFile.InputFieldListBean inputFieldBean = commonFieldList.get(i);
            params.put(inputFieldBean.getField_name(), inputFieldBean.getUploadStr());
        }

        JSONArray jsonArrImageDateList = new JSONArray();
        try {
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(i);
                String imageUrlPath = uploadImageBean.getImageUrlPathValue();
                // Images with an empty path are skipped. The certificate field name serves as
                // image_key, so each image is labelled by its field rather than by a timestamp.
                if (!TextUtils.isEmpty(imageUrlPath)) {
                    JSONObject jsonAssetsImage = new JSONObject();
                    jsonAssetsImage.put("image_key", uploadImageBean.getField_name());
                    jsonAssetsImage.put("image_url", imageUrlPath);
                    jsonAssetsImage.put("image_source", uploadImageBean.getUploadSource());
                    jsonAssetsImage.put("is_lib", uploadImageBean.getIs_lib());
                    jsonArrImageDateList.put(jsonAssetsImage);
                }

            }
            Logger.d(TAG, "---jsonArray---" + jsonArrImageDateList.toString());
            // A null uploadImageList throws inside the try, and the request then goes out with the
            // fields but without image_list.
            params.put("image_list", URLEncoder.encode(jsonArrImageDateList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        Logger.d(TAG, "----Constants.URL_SUB_GUARANTEE_FILE, params----https://demo.api.example/microbank/api/v3/co/member.relative.profile.cert.submit.php?" + params);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.relative.profile.cert.submit.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "----getDATA----" + result.getDATA());
                    Logger.d(TAG, "----getMSG----" + result.getMSG());
                    Logger.d(TAG, "----getCODE----" + result.getCODE());
                    Logger.d(TAG, "----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Network request error");
                }
            }
        });
    }
    //----------------------------------------------guarantee detail

    public void getGuaranteeRelativeFileDetail(String relative_id, final OnHttpBeanListener<GuaranteeDetailBean> listener) {
        // Fetches a relative's detail together with every certificate result on record, and
        // assembles both into one GuaranteeDetailBean for the listener.
        Map<String, String> params = new HashMap<>();
        params.put("relative_id", relative_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----URL_GUARANTEE_FILE_DETAIL----https://demo.api.example/microbank/api/v3/co/member.relative.detail.info.php?" + params);

        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.relative.detail.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    // One Gson instance serves both the per-certificate parsing and the relative
                    // detail below.
                    Gson gson = new Gson();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // relative_detail is optional: optString gives "" when it is
                                // missing, and the detail then stays the empty RelativeDetail
                                // created below.
                                String detailData = jsonObject.optString("relative_detail");
                                // profile_cert_result is required: getJSONObject throws when it is
                                // missing or is not an object, and the catch turns that into local
                                // code 1.
                                JSONObject personalFileList = jsonObject.getJSONObject("profile_cert_result");

                                List<PersonalFile> list = new ArrayList<>();
                                RelativeDetail detail = new RelativeDetail();
                                // The certificate results are keyed by name. The list follows the
                                // order keys() yields, and the keys themselves are not kept.
                                Iterator<String> keys = personalFileList.keys();

                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    String personalFile = personalFileList.optString(key);
                                    // Keys whose value is empty or the text "null" are skipped, so
                                    // the list can be shorter than the key count; three keys with
                                    // one null value give two files.
                                    if (!TextUtils.isEmpty(personalFile) && !"null".equalsIgnoreCase(personalFile)) {
                                        PersonalFile file = gson.fromJson(personalFile, PersonalFile.class);
                                        list.add(file);
                                    }
                                }

                                if (!TextUtils.isEmpty(detailData) && !"null".equalsIgnoreCase(detailData)) {
                                    detail = gson.fromJson(detailData, RelativeDetail.class);
                                }

                                // Both parts are always set, so the listener gets a non-null
                                // detail and a non-null list, though either may be empty.
                                GuaranteeDetailBean bean = new GuaranteeDetailBean();
                                bean.setRelative_detail(detail);
                                bean.setProfile_cert_result(list);
                                listener.onSuccess(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1,"Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2,"Return to null data");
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
    //------------------------end guarantee detail

    public void editGuaranteeRelativeInformation(RelativeDetail detail, String cord_x, String cord_y, final OnAddFramilyMemberListener listener) {
        // Edits a relative's stored information from a RelativeDetail plus fresh coordinates. It
        // uses RequestParams and uploadFile, so upload progress is reported as well as the result.
        RequestParams params = new RequestParams();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // relative_id is taken from the detail's uid. The four address ids come from
        // getId_address1 to getId_address4 but are sent under the shorter keys id1 to id4.
        params.put("relative_id", detail.getUid());
        params.put("relation_type", detail.getRelation_type());
        params.put("relation_name", detail.getRelation_name());
        params.put("relation_name_code", detail.getRelation_name_code());
        params.put("sort_index", detail.getSortIndex());
        params.put("name", detail.getName());
        params.put("gender", detail.getGender());
        params.put("civil_status", detail.getCivil_status());
        params.put("country_code", detail.getCountry_code());
        params.put("phone_number", detail.getPhone_number());
        params.put("headshot", detail.getHeadshot());
        params.put("id1", detail.getId_address1());
        params.put("id2", detail.getId_address2());
        params.put("id3", detail.getId_address3());
        params.put("id4", detail.getId_address4());
        params.put("address_group", detail.getAddress_group());
        params.put("street", detail.getStreet());
        params.put("house_number", detail.getHouse_number());
        params.put("cord_x", cord_x);
        params.put("cord_y", cord_y);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---Constants.URL_EDIT_GUARANTEE_V2---https://demo.api.example/microbank/api/v3/co/member.relative.edit.info.php?" + params);

        // uploadFile, not post, is used here; it brings an onProgress callback alongside onResult.
        HttpUtils.uploadFile("https://demo.api.example/microbank/api/v3/co/member.relative.edit.info.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                Logger.d(TAG, "sssss---result---" + result);
                // The result is split into the same three outcomes as the post-based methods,
                // passing server CODE and MSG when STS is false.
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Progress is forwarded unchanged as bytes written so far out of the total size.
                listener.onProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * Edits a relative's basic fields, sending its id under relation_id rather than relative_id.
     * headImage must not be null, because its path text is read directly. That text, not the
     * file's bytes, goes into headshot as a string parameter.
     */
    public void editGuaranteeRelative(String relation_id, String relation_type, String relation_name, String relation_name_code, String name, String gender, String country_code, String phone_number, UploadBean headImage, final OnAddFramilyMemberListener listener) {
        RequestParams params = new RequestParams();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("relation_id", relation_id);
        params.put("relation_type", relation_type);
        params.put("relation_name", relation_name);
        params.put("relation_name_code", relation_name_code);
        params.put("name", name);
        params.put("gender", gender);
        params.put("country_code", country_code);
        params.put("phone_number", phone_number);
        params.put("headshot", headImage.getImageUrlPathValue());

        HttpUtils.uploadFile("https://demo.api.example/microbank/api/v3/co/member.credit.request.edit.relative.v2.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                listener.onProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * Adds a relative to a credit request, optionally with certificate fields and images in the
     * same call. isSubProfile and upLoadType are sent as is_submit_profile and type.
     */
    public void addGuaranteeRelative(String credit_request_id, String relation_type, String relation_name, String relation_name_code, String name, String sort, String genderCode, String country_code, String phone_number, UploadBean headImage, int isSubProfile, int upLoadType, List<PersonalFile.InputFieldListBean> inputFieldList, List<PersonalFile.UploadImageListBean> uploadImageList, String civil_status, final OnAddFramilyMemberListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("credit_request_id", credit_request_id);
        params.put("relation_type", relation_type);
        params.put("relation_name", relation_name);
        params.put("relation_name_code", relation_name_code);
        params.put("name", name);
        params.put("sort_index", sort);
        params.put("gender", genderCode);
        params.put("country_code", country_code);
        params.put("phone_number", phone_number);
        params.put("headshot", headImage.getImageUrlPathValue());
        params.put("civil_status", civil_status);
        // The int flags are sent as decimal text, so isSubProfile 1 becomes "1" and upLoadType 0
        // becomes "0".
        params.put("is_submit_profile", "" + isSubProfile);
        params.put("type", ""+upLoadType);
        // inputFieldList may be null and then adds nothing. Otherwise each field becomes a
        // top-level parameter named by the field, overwriting any earlier parameter of the same
        // name.
        if (inputFieldList != null) {
            for (int i = 0; i < inputFieldList.size(); i++) {
                PersonalFile.InputFieldListBean inputFieldBean = inputFieldList.get(i);
                params.put(inputFieldBean.getField_name(), inputFieldBean.getUploadStr());
            }
        }
        JSONArray jsonArrImageDateList = new JSONArray();
        try {
            // uploadImageList has no null check: a null list throws inside the try, and the post
            // goes out without image_list.
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(i);
                String imageUrlPath = uploadImageBean.getImageUrlPathValue();
                if (!TextUtils.isEmpty(imageUrlPath)) {
                    JSONObject jsonAssetsImage = new JSONObject();
                    jsonAssetsImage.put("image_key", uploadImageBean.getField_name());
                    jsonAssetsImage.put("image_url", imageUrlPath);
                    jsonAssetsImage.put("image_source", uploadImageBean.getUploadSource());
                    jsonAssetsImage.put("is_lib", uploadImageBean.getIs_lib());
                    jsonArrImageDateList.put(jsonAssetsImage);
                }
            }
            params.put("image_list", URLEncoder.encode(jsonArrImageDateList.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        Logger.d(TAG, "-----Constants.URL_ADD_GUARANTEE----https://demo.api.example/microbank/api/v3/co/member.credit.request.add.relative.v2.php?" + params);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.credit.request.add.relative.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }
        });
    }

    /**
     * Adds a relative tied to a member through member_id instead of to a credit request. It also
     * carries the address ids, address group, street, house number and coordinates; certificate
     * fields and images are handled exactly as in addGuaranteeRelative.
     */
    public void addGuaranteeRelativeV2(String memberId, String relation_type, String relation_name, String relation_name_code, String name, String sort, String gender, String country_code, String phone_number, UploadBean headImage, String id1, String id2, String id3, String id4, String address_group, String street, String house_number, String cord_x, String cord_y,int type, List<PersonalFile.InputFieldListBean> inputFieldList, List<PersonalFile.UploadImageListBean> uploadImageList,int isSubProfile,String civil_status,final OnAddFramilyMemberListener listener){
        Map<String,String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("member_id", memberId);
        map.put("relation_type", relation_type);
        map.put("relation_name",relation_name);
        map.put("relation_name_code",relation_name_code);
        map.put("sort_index", sort);
        map.put("name",name);
        map.put("gender", gender);
        map.put("civil_status", civil_status);
        map.put("country_code", country_code);
        map.put("phone_number",phone_number);
        map.put("headshot", headImage.getImageUrlPathValue());
        map.put("id1", id1);
        map.put("id2", id2);
        map.put("id3", id3);
        map.put("id4", id4);
        map.put("address_group",address_group);
        map.put("street",street);
        map.put("house_number", house_number);
        map.put("cord_x",cord_x);
        map.put("cord_y",cord_y);
        // Integer.toString gives the same decimal text as the string concatenation used for type
        // below.
        map.put("is_submit_profile", Integer.toString(isSubProfile));
        map.put("type", ""+type);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        if (inputFieldList != null) {
            for (int i = 0; i < inputFieldList.size(); i++) {
                PersonalFile.InputFieldListBean inputFieldBean = inputFieldList.get(i);
                // Field parameters are added after every fixed key, including token, so a field
                // sharing a fixed key's name replaces it.
                map.put(inputFieldBean.getField_name(), inputFieldBean.getUploadStr());
            }
        }
        Logger.d(TAG, "---map---without---image---" + map);
        JSONArray jsonArrImageDateList = new JSONArray();
        try {
            for (int i=0; i<uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(i);
                String imageUrlPath = uploadImageBean.getImageUrlPathValue();
                if (!TextUtils.isEmpty(imageUrlPath)) {
                    JSONObject jsonAssetsImage = new JSONObject();
                    jsonAssetsImage.put("image_key", uploadImageBean.getField_name());
                    jsonAssetsImage.put("image_url", imageUrlPath);
                    jsonAssetsImage.put("image_source", uploadImageBean.getUploadSource());
                    jsonAssetsImage.put("is_lib",uploadImageBean.getIs_lib());
                    jsonArrImageDateList.put(jsonAssetsImage);
                }
            }
            Logger.d(TAG, "---image-map---" + jsonArrImageDateList.toString());
            // The image array goes in last. If building it throws, the map keeps every other
            // parameter and the post still goes out.
            map.put("image_list", URLEncoder.encode(jsonArrImageDateList.toString(), "UTF-8"));
        } catch (Exception e){}
        Logger.d(TAG, "---URL_RELATIVE_ADD_GUARANTEE_V2---https://demo.api.example/microbank/api/v3/co/member.relative.add.v3.php?" + map);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.relative.add.v3.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if(resultCode == 200) {
                    Logger.d(TAG,"-----resultCode----"+resultCode);
                    Logger.d(TAG,"-----result.getCODE----"+result.getCODE());
                    Logger.d(TAG,"-----getMSG----"+result.getMSG());
                    Logger.d(TAG,"-----getDATA----"+result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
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

    //----------------------------- guarantee without load Type

    public void addGuaranteeRelativeWithoutLoanType(String relation_type, String relation_name, String relation_name_code, String name, String genderCode, String country_code, String phone_number,
                                                   String id1, String id2, String id3, String id4, String cord_x, String cord_y,int isSubProfile,  UploadBean headImage, List<PersonalFile.InputFieldListBean> inputFieldList, List<PersonalFile.UploadImageListBean> uploadImageList,
                                                   final OnAddFramilyMemberListener listener) {
        // Adds a relative with neither a credit request id nor a member id, and without sort_index
        // or civil_status. It takes address ids and coordinates but no group, street or house
        // number.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("relation_type", relation_type);
        params.put("relation_name", relation_name);
        params.put("relation_name_code", relation_name_code);
        params.put("name", name);
        params.put("gender", genderCode);
        params.put("country_code", country_code);
        params.put("phone_number", phone_number);
        params.put("headshot", headImage.getImageUrlPathValue());
        params.put("is_submit_profile", "" + isSubProfile);
        params.put("id1", id1);
        params.put("id2", id2);
        params.put("id3", id3);
        params.put("id4", id4);
        params.put("cord_x", cord_x);
        params.put("cord_y", cord_y);
        // id_front is always sent as "1"; no argument controls it.
        params.put("id_front","1");
        if (inputFieldList != null) {
            for (int i = 0; i < inputFieldList.size(); i++) {
                PersonalFile.InputFieldListBean inputFieldBean = inputFieldList.get(i);
                params.put(inputFieldBean.getField_name(), inputFieldBean.getUploadStr());
            }
        }
        JSONArray jsonArrImageDateList = new JSONArray();
        try {
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(i);
                String imageUrlPath = uploadImageBean.getImageUrlPathValue();
                if (!TextUtils.isEmpty(imageUrlPath)) {
                    JSONObject jsonAssetsImage = new JSONObject();
                    jsonAssetsImage.put("image_key", uploadImageBean.getField_name());
                    jsonAssetsImage.put("image_url", imageUrlPath);
                    jsonAssetsImage.put("image_source", uploadImageBean.getUploadSource());
                    jsonAssetsImage.put("is_lib", uploadImageBean.getIs_lib());
                    jsonArrImageDateList.put(jsonAssetsImage);
                }
            }
            params.put("image_list", URLEncoder.encode(jsonArrImageDateList.toString(), "UTF-8"));
        } catch (Exception e) {
            // Unlike its siblings, a failure while building the image list prints a stack trace
            // here, but the request is still sent without image_list.
            e.printStackTrace();
        }

        Logger.d(TAG, "-----Constants.URL_ADD_GUARANTEE----https://demo.api.example/microbank/api/v3/co/member.credit.request.add.relative.v2.php?" + params);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.relative.add.v3.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }
        });
    }

    //--------------------------------end guarantee--without

    public void deleteMemberAssetsFile(String assetsId, final OnHttpEmptyListener listener) {
        // Deletes one member asset by asset_id, with the officer id and token.
        Map<String, String> params = new HashMap<>();
        params.put("asset_id", assetsId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_DELETE_MEMBER_ASSETS_FILE----https://demo.api.example/microbank/api/v3/officer.delete.member.asset.php?" + params);

        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.delete.member.asset.php?", params, new HttpUtils.OnJsonCallBack() {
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
     * Fetches one asset's detail. member_id and asset_id together select it, and the whole DATA
     * object is mapped to a VerAllAssetsFile; fields whose names do not match stay at their
     * defaults.
     */
    public void getAllAssetsDetail(String memberId, String assetsId, final OnHttpBeanListener<VerAllAssetsFile> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("asset_id", assetsId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_MEMBER_ASSETS_DETAIL----https://demo.api.example/microbank/api/v3/officer.get.member.asset.detail.info.php?" + map);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/officer.get.member.asset.detail.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        // The empty check comes first here. An empty DATA or the text "null" fails
                        // with code 2 before any parsing.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2,"Return to null data");
                        } else {
                            try {
                                Gson gson = new Gson();
                                VerAllAssetsFile verAllAssetsFile = gson.fromJson(data, VerAllAssetsFile.class);
                                listener.onSuccess(verAllAssetsFile);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1,"Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }
        });
    }

    /**
     * Fetches a member's picture-library images for one certificate, returning them as a list of
     * ImageListBean.
     */
    public void getAssetsLibImage(String memberId, String certId, final OnHttpListListener<ImageListBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id",memberId);
        // ref_type is always asset_cert_image, so only certificate images are requested, and
        // certId is sent as ref_id.
        map.put("ref_type","asset_cert_image");
        map.put("ref_id", certId);
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/user.picture.lib.get.images.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if(resultCode == 200) {
                    if (result.getSTS()) {
                        String data = result.getDATA();
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2,"Return to null data");
                        } else {
                            try {
                                // optString returns "" when images is missing. Gson reads an empty
                                // string as null, so that case succeeds with a null list rather
                                // than failing.
                                String images = new JSONObject(data).optString("images");
                                Gson gson = new Gson();
                                List<ImageListBean> list = gson.fromJson(images, new TypeToken<List<ImageListBean>>() {
                                }.getType());
                                listener.onSuccess(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1,"Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }
        });
    }

    /**
     * Paged form of getAssetsLibImage. The reply is mapped whole to a PictureLibPageWrapper, which
     * carries the page data.
     */
    public void getAssetsLibImagePage(String memberId, String certId, int pageNumber, int pageSize, final OnHttpBeanListener<PictureLibPageWrapper> listener){
        Map<String,String> map = new HashMap<>();
        map.put("member_id", memberId);
        // lib_id is always sent empty. pageNumber and pageSize go out as decimal text, so 2 and 20
        // become "2" and "20".
        map.put("lib_id","");
        map.put("ref_type","asset_cert_image");
        map.put("ref_id",certId);
        map.put("page_number", String.valueOf(pageNumber));
        map.put("page_size", String.valueOf(pageSize));
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_LIB_PICTURE_PAGE_LIST----https://demo.api.example/microbank/api/v3/co/user.picture.lib.get.images.page.list.php?" + map);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/user.picture.lib.get.images.page.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        String data = result.getDATA();
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2,"Return to null data");
                        } else {
                            try {
                                // The Gson comes from JsonUtils rather than a new instance, so any
                                // settings made there apply to this mapping.
                                PictureLibPageWrapper wrapper = JsonUtils.getGson().fromJson(data, PictureLibPageWrapper.class);
                                listener.onSuccess(wrapper);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1,"Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }
        });
    }

    //-------------------------assets lib image delete------
    public void deleteAssetsLibImg(String imageIds, String refType, String refId, final OnHttpEmptyListener listener){
        // Deletes picture-library images. imageIds is sent as one string exactly as given, so the
        // caller decides how several ids are joined; refType and refId are also passed through
        // unchanged.
        Map<String,String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("image_ids", imageIds);
        map.put("ref_type", refType);
        map.put("ref_id", refId);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "-----URL_DELETE_ASSETS_LIB_IMAGE----https://demo.api.example/microbank/api/v3/co/user.picture.lib.delete.group.image.php?" + map);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/user.picture.lib.delete.group.image.php?", map, new HttpUtils.OnJsonCallBack() {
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
    //----------------------end delete assets lib image

    public void editAssetsRelative(String relativeIds, String assetsId, final OnHttpEmptyListener listener) {
        // Sets which relatives are linked to an asset. relativeIds is one string sent under
        // relative_id, so several ids must already be joined by the caller.
        Map<String, String> map = new HashMap<>();
        map.put("relative_id", relativeIds);
        map.put("asset_id", assetsId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----URL_EDIT_MEMBER_ASSETS_RELATIVE----https://demo.api.example/microbank/api/v3/co/edit.member.asset.relative.php?" + map);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/edit.member.asset.relative.php?", map, new HttpUtils.OnJsonCallBack() {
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
     * Fetches a member's profile certificate results, read from the page_data array inside DATA.
     */
    public void getPersonalFileList(String memberId, final OnHttpListListener<PersonalFile> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_PERSONAL_FILE_LIST----https://demo.api.example/microbank/api/v3/co/get.member.personal.cert.result.php?" + map);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/get.member.personal.cert.result.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2,"Return to null data");
                        } else {
                            try {
                                // page_data is read as text and parsed again by Gson, so a missing
                                // key gives "" and leads to the null branch.
                                String pageDataStr = new JSONObject(data).optString("page_data");
                                Logger.d(TAG, "------1------" + pageDataStr);
                                if (TextUtils.isEmpty(pageDataStr) || "null".equalsIgnoreCase(pageDataStr)) {
                                    // A missing or null page_data is a success with a null list,
                                    // as in getGuaranteeRelativeFile.
                                    listener.onSuccess(null);
                                } else {
                                    Gson gson = new Gson();
                                    List<PersonalFile> personalFileList = gson.fromJson(pageDataStr, new TypeToken<List<PersonalFile>>() {}.getType());
                                    Logger.d(TAG, "------2------" + personalFileList.toString());
                                    listener.onSuccess(personalFileList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1,"Failed to data analysis");
                            }
                        }
                    } else
                        listener.onFailed(result.getCODE(), result.getMSG());
                } else
                    listener.onFailed(resultCode,"Network request error");
            }
        });
    }

    /**
     * Fetches the history of one certificate type for a member. certType is sent as decimal text,
     * so 3 becomes "3".
     */
    public void getPersonalFileHistory(String memberId,int certType, final OnHttpListListener<PersonalFileHistory> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("cert_type", certType+"");
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_PERSONAL_FILE_HISTORY----https://demo.api.example/microbank/api/v3/co/get.member.cert.history.php?" + map);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/get.member.cert.history.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2,"Return to null data");
                        } else {
                            Gson gson = new Gson();
                            // DATA itself is the array here, with no wrapping object, and it is
                            // handed to Gson directly.
                            List<PersonalFileHistory> personalFileHistoryList = gson.fromJson(data, new TypeToken<List<PersonalFileHistory>>() {
                            }.getType());
                            listener.onSuccess(personalFileHistoryList);
                        }
                    } else
                        listener.onFailed(result.getCODE(), result.getMSG());
                } else
                    listener.onFailed(resultCode,"Network request error");
            }
        });
    }

    /**
     * Fetches one page of a member's assets filtered by search text and builds an AssetListWrapper
     * by hand: paging figures from DATA.list and one AllAssetsBeam per entry of asset_page_data.
     * Page number and size are passed in as strings and sent unchanged.
     */
    public void getAssetsListPage(String mMemberId, String mSearchText, String currentPage, String pageSize, final OnHttpBeanListener<AssetListWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id",mMemberId);
        map.put("search_text",mSearchText);
        map.put("page_number", currentPage);
        map.put("page_size", pageSize);
        Logger.d(TAG, "----https://demo.api.example/microbank/api/v3/member_co/get.member.assets.page.list.php?" + map);
        HttpUtils.post("https://demo.api.example/microbank/api/v3/member_co/get.member.assets.page.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        String data = result.getDATA();
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(2,"Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // list is optional. Without it the wrapper keeps its default
                                // paging values; with it, missing keys read as 0 for the ints and
                                // "" for total.
                                JSONObject listObject = jsonObject.optJSONObject("list");
                                AssetListWrapper wrapper = new AssetListWrapper();
                                if (listObject != null) {
                                    wrapper.setTotal(listObject.optString("total"));
                                    wrapper.setPageTotal(listObject.optInt("pageTotal"));
                                    wrapper.setPageNumber(listObject.optInt("pageNumber"));
                                    wrapper.setPageSize(listObject.optInt("pageSize"));
                                }
                                // asset_page_data arrives as text and is parsed again into a
                                // JSONArray. Unlike most checks in this class, the comparison with
                                // "null" here is case-sensitive.
                                String assetPageData = jsonObject.optString("asset_page_data");
                                List<AllAssetsBeam> mList = new ArrayList<>();
                                if (!TextUtils.isEmpty(assetPageData) && !"null".equals(assetPageData)) {
                                    JSONArray assetPageDataArray = new JSONArray(assetPageData);
                                    for (int i = 0; i < assetPageDataArray.length(); i++) {
                                        JSONObject obj = assetPageDataArray.getJSONObject(i);
                                        AllAssetsBeam allAssetsBean = new AllAssetsBeam();
                                        // asset_type, type_name and type_icon use getString, so an
                                        // entry lacking any of them throws. The whole page then
                                        // fails with code 1 and no partial list is delivered.
                                        allAssetsBean.setAsset_type(obj.getString("asset_type"));
                                        allAssetsBean.setType_name(obj.getString("type_name"));
                                        allAssetsBean.setType_icon(obj.getString("type_icon"));
                                        // When the flags are absent, is_need_evaluate defaults to
                                        // 1 and the other three default to 0.
                                        allAssetsBean.setIs_need_evaluate(obj.optInt("is_need_evaluate",1));
                                        allAssetsBean.setIs_no_need_value(obj.optInt("is_no_need_value",0));
                                        allAssetsBean.setIs_need_map(obj.optInt("is_need_map",0));
                                        allAssetsBean.setIs_need_address(obj.optInt("is_need_address",0));

                                        // A missing input_field_list gives a null list on the bean
                                        // rather than an empty one. Each present field is copied
                                        // key by key, with optString and optInt supplying "" and 0
                                        // for any gaps.
                                        JSONArray inputFieldList = obj.optJSONArray("input_field_list");
                                        if (inputFieldList != null) {
                                            List<AllAssInputFieldBean> inputList = new ArrayList<>();
                                            for (int j = 0; j < inputFieldList.length(); j++) {
                                                JSONObject jsonObject1 = inputFieldList.getJSONObject(j);
                                                AllAssInputFieldBean inputFieldBean = new AllAssInputFieldBean();
                                                inputFieldBean.setField_name(jsonObject1.optString("field_name"));
                                                inputFieldBean.setField_label(jsonObject1.optString("field_label"));
                                                inputFieldBean.setField_type(jsonObject1.optString("field_type"));
                                                // select_list is optional per field. Present text is
                                                // parsed as a list of SelectListBean, and empty or
                                                // case-sensitive "null" text leaves it null.
                                                String selectList = jsonObject1.optString("select_list");
                                                if (!TextUtils.isEmpty(selectList) && !"null".equals(selectList)) {
                                                    Gson gson = new Gson();
                                                    List<AllAssInputFieldBean.SelectListBean> seList = gson.fromJson(selectList, new TypeToken<List<AllAssInputFieldBean.SelectListBean>>() {}.getType());
                                                    inputFieldBean.setSelect_list(seList);
                                                } else {
                                                    inputFieldBean.setSelect_list(null);
                                                }

                                                inputFieldBean.setValue_type(jsonObject1.optString("value_type"));
                                                inputFieldBean.setIs_required(jsonObject1.optInt("is_required"));
                                                inputFieldBean.setIs_search(jsonObject1.optInt("is_search"));
                                                inputList.add(inputFieldBean);
                                            }
                                            allAssetsBean.setInput_field_list(inputList);
                                        } else {
                                            allAssetsBean.setInput_field_list(null);
                                        }

                                        // The upload image template list is mapped by Gson in one
                                        // step; an absent list leaves the bean's list null.
                                        String uploadImageList = obj.optString("upload_image_list");
                                        if (!TextUtils.isEmpty(uploadImageList) && !"null".equals(uploadImageList)) {
                                            Gson gson = new Gson();
                                            List<AllAssUploadImageBean> imageList = gson.fromJson(uploadImageList, new TypeToken<List<AllAssUploadImageBean>>() {}.getType());
                                            allAssetsBean.setUpload_image_list(imageList);
                                        } else {
                                            allAssetsBean.setUpload_image_list(null);
                                        }

                                        // member_asset_list holds the member's existing assets of
                                        // this type, each mapped to a VerAllAssetsFile.
                                        String memberAssetList = obj.optString("member_asset_list");
                                        if (!TextUtils.isEmpty(memberAssetList) && !"null".equals(memberAssetList)) {
                                            Gson gson = new Gson();
                                            List<VerAllAssetsFile> memberList = gson.fromJson(memberAssetList, new TypeToken<List<VerAllAssetsFile>>() {}.getType());
                                            allAssetsBean.setMember_asset_list(memberList);
                                        } else {
                                            allAssetsBean.setMember_asset_list(null);
                                        }

                                        //增加assets grade list
                                        String assetsGradeList = obj.optString("assets_grade_list");
                                        // Only emptiness is tested here. The text "null" goes to
                                        // Gson, which reads it as null, so the result matches the
                                        // explicit else branch.
                                        if (!TextUtils.isEmpty(assetsGradeList)) {
                                            Gson gson = new Gson();
                                            List<AssetsGradeBean> beans = gson.fromJson(assetsGradeList, new TypeToken<List<AssetsGradeBean>>() {
                                            }.getType());
                                            allAssetsBean.setAssets_grade_list(beans);
                                        } else {
                                            allAssetsBean.setAssets_grade_list(null);
                                        }

                                        mList.add(allAssetsBean);
                                    }
                                }
                                // The list is always set, empty when asset_page_data is missing,
                                // so the wrapper never carries a null list on success.
                                wrapper.setList(mList);
                                listener.onSuccess(wrapper);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The parser's own message is appended, so a missing required key
                                // produces the local text followed by org.json's description of
                                // the problem.
                                listener.onFailed(1,"Failed to data analysis: " + e.getMessage());
                            }
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode,"Network request error");
                }
            }
        });
    }

    /**
     * Submits one profile certificate for a member through uploadFile, so progress is reported
     * through onLoadProgress. Field and image handling match subGuaranteeFile.
     */
    public void upLoadPersonalFile(String memberId, String personalFileType, String certId, List<PersonalFile.InputFieldListBean> commonFieldList, List<PersonalFile.UploadImageListBean> uploadImageList, final OnUpLoadFileListener listener) {
        RequestParams params = new RequestParams();
        params.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id",memberId);
        params.put("type",personalFileType);
        params.put("token",GlobalModel.getInstance().getCurUser().getToken());
        // A null commonFieldList throws to the caller before any request is made, since this loop
        // is outside the try.
        for (int i = 0; i < commonFieldList.size(); i++) {
            PersonalFile.InputFieldListBean inputFieldBean = commonFieldList.get(i);
            params.put(inputFieldBean.getField_name(),inputFieldBean.getUploadStr());
        }
        JSONArray jsonArrImageDateList = new JSONArray();
        try {
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(i);
                String imageUrlPath = uploadImageBean.getImageUrlPathValue();
                if (!TextUtils.isEmpty(imageUrlPath)) {
                    JSONObject jsonAssetsImage = new JSONObject();
                    jsonAssetsImage.put("image_key",uploadImageBean.getField_name());
                    jsonAssetsImage.put("image_url",imageUrlPath);
                    jsonAssetsImage.put("image_source",uploadImageBean.getUploadSource());
                    jsonAssetsImage.put("is_lib",uploadImageBean.getIs_lib());
                    jsonArrImageDateList.put(jsonAssetsImage);
                }
            }
            // RequestParams takes the encoded array as an ordinary string parameter; no file
            // content is attached.
            params.put("image_list", URLEncoder.encode(jsonArrImageDateList.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        Logger.d(TAG, "----Constants.URL_PERSONAL_FILE_ADD, params----https://demo.api.example/microbank/api/v3/co/submit.member.profile.cert.v2.php?" + params);
        HttpUtils.uploadFile("https://demo.api.example/microbank/api/v3/co/submit.member.profile.cert.v2.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "----getDATA----" + result.getDATA());
                    Logger.d(TAG, "----getMSG----" + result.getMSG());
                    Logger.d(TAG, "----getCODE----" + result.getCODE());
                    Logger.d(TAG, "----getSTS----" + result.getSTS());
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
                // Progress is forwarded to the listener's load-progress method as bytes written
                // out of the total.
                listener.onLoadProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * Submits an asset certificate for a member: location, optional address, plain fields,
     * certificate images and extra images, plus the linked relative ids and the asset grade uid
     * passed as id.
     */
    public void upLoadAssets(double coordX, double coordY, String addressDetail, String memberId, String assetType, String certId, String relativeIds, List<String> mAddressSelectId, List<String> mAddressSelectName, String group, String street, String houseNo, List<AllAssInputFieldBean> commonFieldList, List<AllAssUploadImageBean> uploadImageList, List<AssetsAddOther> mOtherDataList, String id, final OnUpLoadFileListener listener) {
        HashMap params = new HashMap();
        params.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id",memberId);
        params.put("type",assetType);
        params.put("cert_id",certId);
        params.put("token",GlobalModel.getInstance().getCurUser().getToken());
        params.put("relative_id", relativeIds);
        // Coordinates are turned into text by concatenation, so 104.9 becomes "104.9" and 0.0
        // stays "0.0".
        params.put("coord_x", ""+coordX);
        params.put("coord_y", ""+coordY);
        params.put("asset_grade_uid",id);
        params.put("address_detail",addressDetail);
        // The address block is sent only when mAddressSelectId is non-null and non-empty. Both it
        // and mAddressSelectName must then hold at least four entries, indexes 0 to 3 mapping to
        // id1..id4 and their _text keys, or get throws to the caller. group, street and houseNo
        // are sent only in that case.
        if (mAddressSelectId != null) {
            if (mAddressSelectId.size() !=0) {
                params.put("id1", mAddressSelectId.get(0));
                params.put("id1_text", mAddressSelectName.get(0));
                params.put("id2", mAddressSelectId.get(1));
                params.put("id2_text", mAddressSelectName.get(1));
                params.put("id3", mAddressSelectId.get(2));
                params.put("id3_text", mAddressSelectName.get(2));
                params.put("id4", mAddressSelectId.get(3));
                params.put("id4_text", mAddressSelectName.get(3));
                params.put("address_group", group);
                params.put("street", street);
                params.put("house_no", houseNo);
            }
        }

        // As elsewhere, field parameters are added last among the plain values and overwrite any
        // fixed key of the same name. A null list throws to the caller.
        for (int i = 0; i < commonFieldList.size(); i++) {
            AllAssInputFieldBean inputFieldBean = commonFieldList.get(i);
            params.put(inputFieldBean.getField_name(),inputFieldBean.getUploadStr());
        }

        JSONArray jsonArrImageDateList = new JSONArray();
        try {
            // Certificate images are not filtered by path. Each one becomes an entry keyed by its
            // field name, even when its path is empty.
            for (int i = 0; i < uploadImageList.size(); i++) {
                AllAssUploadImageBean uploadImageBean = uploadImageList.get(i);
                String imageUrlPath = uploadImageBean.getImageUrlPathValue();
                JSONObject jsonAssetsImage = uploadImageBean.getUploadPictureJson(imageUrlPath, uploadImageBean.getField_name());
                jsonArrImageDateList.put(jsonAssetsImage);
            }

            // Extra images follow the certificate images in the same array, each keyed image_item_
            // plus the current time instead of a field name.
            for (int otherIndex = 0; otherIndex < mOtherDataList.size(); otherIndex++) {
                AssetsAddOther assetsAddOther = mOtherDataList.get(otherIndex);
                String path = assetsAddOther.getImageUrlPathValue();
                String time = AppUtil.currentTime("yyyyMMddHHmmss");
                String image_key = "image_item_" + time;
                JSONObject jsonAssetsImage = assetsAddOther.getUploadPictureJson(path, image_key);
                jsonArrImageDateList.put(jsonAssetsImage);
            }

            // A failure in either loop skips this put, so neither kind of image is sent, even
            // though the other parameters still are.
            params.put("image_list", URLEncoder.encode(jsonArrImageDateList.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        Logger.d(TAG, "----Constants.URL_ASSETS_ADD--https://demo.api.example/microbank/api/v3/co/submit.member.asset.cert.v2.php?" + params);
        // This goes through post, not uploadFile, so no progress reaches the listener for this
        // call.
        HttpUtils.post("https://demo.api.example/microbank/api/v3/co/submit.member.asset.cert.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "---1---" + result.getDATA());
                    Logger.d(TAG, "---2---" + result.getMSG());
                    Logger.d(TAG, "---3---" + result.getCODE());
                    Logger.d(TAG, "---4---" + result.getSTS());
                    if (result.getSTS()){
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Uploads an error log either as inline text or as a file stream. It sends no officer id or
     * token.
     */
    public void upLoadLogCat(String logText,String logFile,final OnHttpEmptyListener listener){
        RequestParams params = new RequestParams();
        InputStream inputStream = null;
        // With an empty logFile, or one equal to "null" in exact case, the text is sent under
        // log_text and no file is opened.
        if (TextUtils.isEmpty(logFile) || "null".equals(logFile)){
            params.put("log_text", logText);
        } else {
            // The stream opened from the path goes into RequestParams under log_file, so its
            // content is read during the upload.
            inputStream = FileUtils.getInputStream(logFile);
            params.put("log_file", inputStream);
        }
        // The anonymous callback can only capture a final variable, and inputStream is reassigned
        // above, so this copy is what the callback closes.
        final InputStream logStream = inputStream;
        HttpUtils.uploadFile("https://demo.api.example/microbank/api/v3/co/upload.error.log.php?",params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // The stream is closed as soon as a result arrives, before the listener runs,
                // whether the upload succeeded or not. A failure to close only prints a trace.
                if (logStream != null) {
                    try {
                        logStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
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

            // Progress is not passed on, since the listener here has only success and failure
            // callbacks.
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
            }
        });
    }

    /**
     * Adds new assets and new library images to a credit request in one call. Unlike the other
     * builders, it declares throws Exception, so JSON or encoding errors, or a null list, reach
     * the caller instead of being caught here.
     */
    public void clientRequestAddAssetsAndImage(String requestId, List<AssetsAddRequset> assetList, List<ImageListBean> imageList, final OnHttpEmptyListener listener) throws Exception {
            Map<String, String> map = new HashMap<>();
            map.put("request_id", requestId);
            map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
            map.put("token", GlobalModel.getInstance().getCurUser().getToken());

            //---asset可以为空
            JSONArray jsonAssetAry = new JSONArray();
            for (AssetsAddRequset assets : assetList) {
                // Only assets whose uid is empty are sent, so items already holding an id are left
                // out.
                if (TextUtils.isEmpty(assets.getUid())) {
                    JSONObject jsonAssetObj = new JSONObject();
                    jsonAssetObj.put("asset_type", assets.getAsset_type());
                    jsonAssetObj.put("asset_name", assets.getAsset_name());
                    jsonAssetObj.put("asset_sn", assets.getAsset_sn());
                    jsonAssetObj.put("asset_cert_type", assets.getAsset_cert_type());
                    jsonAssetObj.put("size", assets.getSize());
                    jsonAssetObj.put("evaluation", assets.getEvaluation());
                    jsonAssetObj.put("id1", assets.getId1());
                    jsonAssetObj.put("id2", assets.getId2());
                    jsonAssetObj.put("id3", assets.getId3());
                    jsonAssetObj.put("id4", assets.getId4());
                    jsonAssetObj.put("address_group", assets.getAddress_group());
                    jsonAssetObj.put("street", assets.getStreet());
                    jsonAssetObj.put("house_no", assets.getHouse_no());
                    jsonAssetObj.put("coord_x", assets.getCoord_x());
                    jsonAssetObj.put("coord_y", assets.getCoord_y());
                    jsonAssetAry.put(jsonAssetObj);
                }
            }
            Logger.d(TAG, "---AssetsList---" + jsonAssetAry);
            // The asset array is always sent, as "%5B%5D" when nothing qualified.
            map.put("asset_list", URLEncoder.encode(jsonAssetAry.toString(), "UTF-8"));

            //---image可以为空
            JSONArray jsonImageAry = new JSONArray();
            for (ImageListBean image : imageList) {
                JSONObject jsonImageObj = new JSONObject();
                // Only images whose uid is empty are sent, each as the object
                // getUploadLibPictureJson returns.
                if (TextUtils.isEmpty(image.getUid())) {
                    jsonImageObj = image.getUploadLibPictureJson();
                    jsonImageAry.put(jsonImageObj);
                }
            }
            Logger.d(TAG, "---ImageList---" + jsonImageAry);
            map.put("image_list", URLEncoder.encode(jsonImageAry.toString(), "UTF-8"));

            // When neither list has anything new, the listener gets local code -2 at once, on the
            // calling thread, and no request is made.
            if (jsonAssetAry.length() == 0 && jsonImageAry.length() == 0) {
                listener.onFailed(-2,"Nothing to submit");
            } else {
                Logger.d(TAG, "https://demo.api.example/microbank/api/v3/co/member.credit.request.add.asset.or.image.php?" + map.toString());
                HttpUtils.post("https://demo.api.example/microbank/api/v3/co/member.credit.request.add.asset.or.image.php?", map, new HttpUtils.OnJsonCallBack() {
                    @Override
                    public void onResult(int resultCode, ResponseData result) {
                        if (resultCode == 200) {
                            if (result.getSTS()) {
                                listener.onSuccess();
                            } else {
                                listener.onFailed(result.getCODE(), result.getMSG());
                            }
                        } else {
                            // A code other than 200 is reported with its own fixed text, distinct
                            // from the network texts used elsewhere.
                            listener.onFailed(resultCode, "Submit failed");
                        }
                    }
                });
            }
        }

}
