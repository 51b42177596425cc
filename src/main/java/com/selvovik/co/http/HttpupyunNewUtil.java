/*
 * Deprecated upload of a local image through the upyun library's form upload. upyunUploadFile
 * first checks connectivity and the system proxy. It then builds a bitmap with
 * BitmapUtil.bitmapZoom using the bean's orientation and writes it back over the same file as
 * JPEG. Next it builds the form parameter map and hands the file to UploadEngine. Progress is
 * passed on as whole percents, and completion is read from the result JSON as either success with
 * a URL or failure with a code and message. Early exits report codes 103, 3 or 0 through
 * onUploadFailure.
 */
package com.selvovik.co.http;

import android.graphics.Bitmap;

import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.BitmapUtil;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class HttpupyunNewUtil {
    public static String TAG = "HttpupyunNewUtil";

    public static String SPACE = "YOUR_UPYUN_BUCKET";
    public static String OPERATER = "YOUR_UPYUN_OPERATOR";//资源库上传所使用的身份验证
    public static String PASSWORD = "YOUR_UPYUN_PASSWORD";//资源库上传所使用的身份验证
    /**
     * Appended to the bean's file type to form save-key, e.g. file type "img" gives
     * "img/{year}{mon}{day}{random32}{.suffix}"; the braces are sent unexpanded.
     */
    private static String savePath = "/{year}{mon}{day}{random32}{.suffix}";

    /**
     * 又拍云图片上传
     */
    public static void upyunUploadFile(UploadBean uploadImageBean, final OnUpyunUploadImageCallBack onUpyunUploadImageCallBack) {

        if (!AppUtil.isConnected()) {
            onUpyunUploadImageCallBack.onUploadFailure(103, null);
            return;
        }

        if (HttpUtils.isWifiProxy()) {
            onUpyunUploadImageCallBack.onUploadFailure(3, null);
            return;
        }

        // The local file is overwritten in place with the re-encoded JPEG, so the original image
        // bytes at that path are not kept.
        File file = new File(uploadImageBean.getImageLocalPath());

        Bitmap bitmap = BitmapUtil.bitmapZoom(uploadImageBean.getImageLocalPath(), uploadImageBean.getOrientation());
        // A null bitmap reports failure code 0 with no message, before the file is written.
        if (bitmap == null) {
            onUpyunUploadImageCallBack.onUploadFailure(0, null);
            return;
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Always JPEG at quality 100, whatever the source format; the file keeps its original
            // name and extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            onUpyunUploadImageCallBack.onUploadFailure(0, null);
            return;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        }

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bucket", SPACE);
        paramsMap.put("save-key", uploadImageBean.getFileType() + savePath);
        // Length and MD5 are taken after re-encoding, so they describe the bytes actually sent;
        // content-length-range gets the single byte count as a long.
        paramsMap.put("content-length-range", file.length());
        paramsMap.put("content-md5", UpYunUtils.md5Hex(file));
        paramsMap.put("return-url", "httpbin.org/post");        // callback

        // A single post-processing task is attached under apps, with its fields sent as written.
        JSONArray apps = new JSONArray();
        JSONObject app = new JSONObject();
        try {
            app.put("name", "thumb");
            app.put("x-gmkerl-thumb", "/watermark/url/L2dta2VybC5qcGc=/align/center");
            app.put("save_as", "/path/to/wm_102.jpg");
            app.put("notify_url", "http://httpbin.org/post");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apps.put(app);
        paramsMap.put("apps", apps);

        UpProgressListener upProgressListener = new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
                // Whole percent computed in long, e.g. 512 of 2,048 bytes gives 51,200 / 2,048 =
                // 25.
                int progress = (int) (100 * bytesWrite / contentLength);
                onUpyunUploadImageCallBack.onUploadProgress(progress);
            }
        };

        UpCompleteListener upCompleteListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String url = jsonObject.optString("url");
                    // A missing code falls back to 0. Text that is not JSON is reported as failure code 0.
                    int code = jsonObject.optInt("code", 0);
                    String message = jsonObject.optString("message");
                    // isSuccess alone picks the branch; url is empty text when the JSON has no url
                    // key.
                    if (isSuccess) {
                        onUpyunUploadImageCallBack.onUploadSuccess(url);
                    } else {
                        onUpyunUploadImageCallBack.onUploadFailure(code, message);
                    }

                } catch (JSONException ex) {
                    ex.printStackTrace();
                    onUpyunUploadImageCallBack.onUploadFailure(0, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // Fires only after every early check and the re-encode have passed, just before the engine
        // takes over; onUploading is never called by this method.
        onUpyunUploadImageCallBack.onUploadStart();
        UploadEngine.getInstance().formUpload(file, paramsMap, OPERATER, UpYunUtils.md5(PASSWORD), upCompleteListener, upProgressListener);
    }

    /**
     * The second argument of onUploadFailure carries the server's message text, or null on
     * failures detected before or outside the server reply.
     */
    public interface OnUpyunUploadImageCallBack {
        void onUploadStart();

        void onUploading();

        void onUploadFailure(int statusCode, String errorCode);

        void onUploadSuccess(String imageCloudPath);

        void onUploadProgress(int pregress);
    }
}
