/*
 * Checks with the server whether a newer app version exists and returns it as an UpdateBean. The
 * current version is posted, a successful reply's DATA is copied field by field into a new
 * UpdateBean, and the result goes to the listener. Unlike the other endpoint callers, an empty
 * reply counts as success with a null bean, while bad status, a false STS flag and parse errors
 * still fail.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;
import android.util.Log;

import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdataAPI {
    private String TAG = "UpdataAPI";

    /**
     * 检测更新接口
     *
     * @param version
     * @param listener
     */
    public void checkAppVersion(String version, final OnHttpBeanListener<UpdateBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("version", version);
        Log.d(TAG, "--------https://api.microbank.example/microbank/api/v3/app.version.php?app_name=credit_officer&" + params);

        // The app_name query field is fixed in the endpoint string, and only the version travels
        // in the posted params.
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/app.version.php?app_name=credit_officer", params, new HttpUtils.OnJsonCallBack() {

            @Override
            public void onResult(int resultCode, ResponseData result) {
                // These logs read result before resultCode is checked, so they run for failed
                // requests too.
                Log.d(TAG, "--------" + result.getSTS());
                Log.d(TAG, "--------" + result.getCODE());
                Log.d(TAG, "--------" + result.getMSG());
                Log.d(TAG, "--------" + result.getDATA());
                if (resultCode == 200) {
                    String data = result.getDATA();
                    if (result.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                Log.d(TAG, "--------" + jsonObject);
                                // Each field is copied by hand; keys that are missing come back as
                                // 0 from optInt and as "" from optString, not as errors.
                                UpdateBean updateBeanNewest = new UpdateBean();
                                updateBeanNewest.setUid(jsonObject.optInt("uid"));
                                updateBeanNewest.setAppName(jsonObject.optString("app_name"));
                                updateBeanNewest.setVersion(jsonObject.optString("version"));
                                updateBeanNewest.setDownloadUrl(jsonObject.optString("download_url"));
                                // is_required is kept as the server's raw int, and the listener's
                                // caller decides what its values mean.
                                updateBeanNewest.setIsRequired(jsonObject.optInt("is_required"));
                                updateBeanNewest.setRemark(jsonObject.optString("remark"));
                                updateBeanNewest.setCreatorId(jsonObject.optInt("creator_id"));
                                updateBeanNewest.setCreatorName(jsonObject.optString("creator_name"));
                                updateBeanNewest.setCreatorTime(jsonObject.optString("create_time"));
                                listener.onSuccess(updateBeanNewest);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }

                        } else {
                            // Empty or "null" DATA is reported as success with a null bean, which
                            // callers can treat as no update info.
                            listener.onSuccess(null);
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
