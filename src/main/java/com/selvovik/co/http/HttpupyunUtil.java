/*
 * Uploads images and files either through the UpYun form-upload engine or, when OSSConfig names
 * another provider, through HttpUpLoadUtil, and reports back through the nested
 * OnUpLoadFileCallBack interface. Each public entry point first checks connectivity and a Wi-Fi
 * proxy and fails early before touching any file. Image uploads may first re-encode the local
 * picture as JPEG, either over the source or into a new file whose quality steps down until it
 * fits a KB limit. For UpYun each method builds a policy map of bucket, save-key template, length
 * and other fields, then passes it with the operator and the MD5 of PASSWORD to UploadEngine,
 * whose listeners forward progress and turn the JSON reply into a URL or a failure.
 */
package com.selvovik.co.http;

import android.graphics.Bitmap;

import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.BitmapUtil;
import com.selvovik.co.utils.Logger;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;
import com.teldavo.oss.OSSConfig;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpupyunUtil {
    public static String TAG = "HttpupyunUtils";

    /**
     * These are public and non-final, so other code can reassign them; every UpYun branch reads
     * them at the moment it builds its request.
     */
    public static String SPACE = "bank-demo";
    public static String OPERATER = "demo-operator";
    public static String PASSWORD = "YOUR_UPYUN_PASSWORD";
    // save-key 模板：{year}{mon}{day} 为日期，{random32} 为32位随机串，{.suffix} 为文件后缀
    private static String savePath = "/{year}{mon}{day}{random32}{.suffix}";

    /**
     * The connectivity check (code 103) and the proxy check (code 3) return before any file work,
     * so a rejected call leaves the bean's image untouched.
     */
    public static void uploadImage(final UploadBean uploadImageBean, final OnUpLoadFileCallBack onUpLoadFileCallBack){
        if (!AppUtil.isConnected()) {
            onUpLoadFileCallBack.onUploadFailure(103, null);
            return;
        }
        if (HttpUtils.isWifiProxy()) {// 使用wifi代理
            onUpLoadFileCallBack.onUploadFailure(3, null);
            return;
        }
        // Only the exact string "upyun" selects the form upload; any other provider value goes to
        // HttpUpLoadUtil with the bean.
        if(OSSConfig.getInstance().getOss().equals("upyun")){
            File saveFile = new File(uploadImageBean.getImageLocalPath());
            // With no size limit, the bitmap from BitmapUtil.bitmapZoom is written back over the
            // same path at quality 100, so the bytes sent are a fresh JPEG encoding rather than
            // the file as it was.
            if (uploadImageBean.getUploadMaxSizeKB() <= 0) {
                Bitmap bitmap = BitmapUtil.bitmapZoom(uploadImageBean.getImageLocalPath(), uploadImageBean.getOrientation());
                if (bitmap == null) {
                    onUpLoadFileCallBack.onUploadFailure(0, "upload error");
                    return;
                }
                BufferedOutputStream bos = null;
                try {
                    //将图片以JPEG格式写回文件
                    bos = new BufferedOutputStream(new FileOutputStream(saveFile));
                    //100表示不压缩
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    // If compress or flush throws before this close, the closeQuietly call in
                    // finally still releases the stream.
                    bos.flush();
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    onUpLoadFileCallBack.onUploadFailure(0, e1.getMessage());
                    return;
                } finally {
                    closeQuietly(bos);
                }
            }
            // With a positive limit, the source is the bean's original path when set, and the
            // result is a new compressed file that the bean is also switched to.
            if(uploadImageBean.getUploadMaxSizeKB() > 0){
                saveFile = prepareImageForUpload(uploadImageBean, true);
            }

            final File file = saveFile;
            // content-length-range and content-md5 are taken from the file actually being sent, so
            // they must be computed after any rewrite or compression above.
            Map<String, Object> paramsMap = new HashMap<>();
            //上传空间
            paramsMap.put("bucket", SPACE);
            //保存路径
            paramsMap.put("save-key", uploadImageBean.getFileType()+savePath);
            //允许发布内容长度范围
            paramsMap.put("content-length-range", file.length());
            //内容MD5
            paramsMap.put("content-md5", UpYunUtils.md5Hex(file));
            //返回地址
            paramsMap.put("return-url", "httpbin.org/post");
            //素材数组
            JSONArray array = new JSONArray();
            // If any put throws, the exception is only printed and the partly filled object is
            // still added to the apps array.
            JSONObject json = new JSONObject();
            try {
                json.put("name", "thumb");
                json.put("x-gmkerl-thumb", "/watermark/url/L2dta2VybC5qcGc=/align/center");
                json.put("save_as", "/path/to/wm_102.jpg");
                json.put("notify_url", "http://httpbin.org/post");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
            paramsMap.put("apps", array);

            // Progress is forwarded unchanged as bytes written and total content length.
            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWrite, long contentLength) {
                    onUpLoadFileCallBack.onProgress(bytesWrite, contentLength);
                }
            };

            // The reply is parsed as JSON whatever isSuccess says: on success the url field goes
            // through AppUtil.loadPictureUrlOrSize with an empty size, on failure the raw reply is
            // passed with code -1, and an unparsable reply gives code 0 with the exception
            // message.
            UpCompleteListener completeListener = new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String result) {
                    Logger.d(TAG, isSuccess + "-----onComplete------" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String url = jsonObject.optString("url");
                        jsonObject.optInt("code", 0);
                        jsonObject.optString("message");
                        if(isSuccess){
                            onUpLoadFileCallBack.onUploadSuccess(AppUtil.loadPictureUrlOrSize(url, ""));
                        }else{
                            onUpLoadFileCallBack.onUploadFailure(-1, result);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        onUpLoadFileCallBack.onUploadFailure(0, e.getMessage());
                    }
                }

            };


            // The operator name and the MD5 of PASSWORD are what formUpload receives; results
            // reach the caller only through the two listeners built above.
            UploadEngine.getInstance().formUpload(file, paramsMap, OPERATER, UpYunUtils.md5(PASSWORD), completeListener, upProgressListener);

        } else {
            // The returned file is ignored here; with a positive limit this relies on
            // prepareImageForUpload having set the bean's image path to the compressed file before
            // HttpUpLoadUtil reads the bean.
            prepareImageForUpload(uploadImageBean, false);
            HttpUpLoadUtil.uploadFile(uploadImageBean, onUpLoadFileCallBack);
        }
    }

    /**
     * Three cases: a limit of zero or less without resizeBeforeUpload returns the source file
     * untouched; a positive limit writes a new compressed file; a non-positive limit with
     * resizeBeforeUpload re-encodes the source over itself at quality 100.
     */
    private static File prepareImageForUpload(UploadBean uploadImageBean, boolean resizeBeforeUpload){
        String imagePath = uploadImageBean.getOriginalImageLocalPath();
        if (imagePath == null) {
            imagePath = uploadImageBean.getImageLocalPath();
        }

        File saveFile = new File(imagePath);
        if (uploadImageBean.getUploadMaxSizeKB() <= 0 && !resizeBeforeUpload) {
            return saveFile;
        }

        if(uploadImageBean.getUploadMaxSizeKB() > 0) {
            // createCompressedUploadFile keeps the source path when it has no parent directory, in
            // which case the compressed output overwrites the source.
            saveFile = createCompressedUploadFile(saveFile);
        }

        // A failed decode returns the source path rather than saveFile and leaves the bean
        // unchanged, so the caller uploads the uncompressed original.
        Bitmap bitmap = BitmapUtil.bitmapZoom(imagePath, uploadImageBean.getOrientation());
        if (bitmap == null) {
            return new File(imagePath);
        }

        if(uploadImageBean.getUploadMaxSizeKB() > 0) {
            // The bean is given the new path only once the source has decoded.
            uploadImageBean.setImageLocalPath(saveFile.getAbsolutePath());
        }

        BufferedOutputStream bos = null;
        try {
            // An IOException on either branch is only printed, and saveFile is still returned even
            // if it was not fully written.
            if (uploadImageBean.getUploadMaxSizeKB() > 0) {
                compressBitmapToTargetFile(bitmap, saveFile, uploadImageBean.getUploadMaxSizeKB());
            } else {
                bos = new BufferedOutputStream(new FileOutputStream(saveFile));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bos);
        }

        return saveFile;
    }

    /**
     * Builds a sibling name with a timestamp and a .jpg extension, e.g. photos/cat.png becomes
     * photos/compress_<millis>_cat.jpg; a name like .nomedia keeps its dot, since lastIndexOf
     * returns 0, which is not above 0.
     */
    private static File createCompressedUploadFile(File originalFile) {
        File parentDir = originalFile.getParentFile();
        if (parentDir == null) {
            return originalFile;
        }

        String fileName = originalFile.getName();
        int extIndex = fileName.lastIndexOf(".");
        if (extIndex > 0) {
            fileName = fileName.substring(0, extIndex);
        }

        return new File(parentDir, "compress_" + System.currentTimeMillis() + "_" + fileName + ".jpg");
    }

    /**
     * Quality starts at 100 and drops by 5 while the encoding is over target, ending at 10 at the
     * latest, so the file can still exceed the limit; e.g. 200 KB gives a target of 204800 bytes
     * and at most 18 re-encodes after the first. Limits above 2097151 KB overflow the int product.
     */
    private static void compressBitmapToTargetFile(Bitmap bitmap, File saveFile, int uploadMaxSizeKB) throws IOException {
        int targetSize = uploadMaxSizeKB * 1024;
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        while (baos.size() > targetSize && quality > 10) {
            // Reset is needed so each size check measures only the latest encoding, not all
            // attempts appended together.
            baos.reset();
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        // The whole final encoding is written in one call; closeQuietly in finally closes the
        // stream if write or flush throws.
        FileOutputStream fos = new FileOutputStream(saveFile);
        try {
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } finally {
            closeQuietly(fos);
        }
        baos.close();
    }

    /**
     * Accepts null and discards any IOException from close, which lets finally blocks call it
     * after a stream was already closed or never opened.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Sends the file at filePath as it is, with no re-encoding; the same early failures apply (103
     * offline, 3 proxy).
     */
    public static void uploadFile(String filePath, final OnUpLoadFileCallBack callback){
        if (!AppUtil.isConnected()) {
            callback.onUploadFailure(103, null);
            return;
        }
        if (HttpUtils.isWifiProxy()) {// 使用wifi代理
            callback.onUploadFailure(3, null);
            return;
        }
        if(OSSConfig.getInstance().getOss().equals("upyun")){
            final File file = new File(filePath);
            Map<String, Object> paramsMap = new HashMap<>();
            //上传空间
            paramsMap.put("bucket", SPACE);
            //保存路径
            paramsMap.put("save-key", "file/"+ GlobalModel.getInstance().getCurUser().getUid()+"/"+savePath);
            //允许发布内容长度范围
            paramsMap.put("content-length-range", file.length());
            //内容MD5
            paramsMap.put("content-md5", UpYunUtils.md5Hex(file));
            //返回地址
            paramsMap.put("return-url", "httpbin.org/post");
            //素材数组
            JSONArray array = new JSONArray();
            JSONObject json = new JSONObject();
            try {
                json.put("name", "thumb");
                json.put("x-gmkerl-thumb", "/watermark/url/L2dta2VybC5qcGc=/align/center");
                json.put("save_as", "/path/to/wm_102.jpg");
                json.put("notify_url", "http://httpbin.org/post");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
            paramsMap.put("apps", array);

            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWrite, long contentLength) {
                    callback.onProgress(bytesWrite, contentLength);
                }
            };

            // Handles the reply the same way as in the bean-based upload: code -1 with the raw
            // reply on failure, code 0 on unparsable JSON.
            UpCompleteListener completeListener = new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String result) {
                    Logger.d(TAG, isSuccess + "-----onComplete------" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String url = jsonObject.optString("url");
                        jsonObject.optInt("code", 0);
                        jsonObject.optString("message");
                        if(isSuccess){
                            callback.onUploadSuccess(AppUtil.loadPictureUrlOrSize(url, ""));
                        }else{
                            callback.onUploadFailure(-1, result);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onUploadFailure(0, e.getMessage());
                    }
                }

            };

            UploadEngine.getInstance().formUpload(file, paramsMap, OPERATER, UpYunUtils.md5(PASSWORD), completeListener, upProgressListener);

        } else {
            // The other provider receives only the path string, not a bean.
            HttpUpLoadUtil.uploadFile(filePath, callback);
        }
    }

    /**
     * Failure codes used in this class are 103 for no connection, 3 for a Wi-Fi proxy, 0 for local
     * or parse errors, and -1 or the server's own code for a rejected upload.
     */
    public interface OnUpLoadFileCallBack {

        abstract public void onProgress(long progress, long max);

        abstract public void onUploadFailure(int code, String error);

        abstract public void onUploadSuccess(String url);

    }

    /**
     * The given bitmap is written into file as a quality-100 JPEG before the provider check, so
     * both providers upload this fresh file; a write failure reports code 0 and stops.
     */
    public static void uploadImage(Bitmap finger, File file, final OnUpLoadFileCallBack onUpLoadFileCallBack) {
        if (!AppUtil.isConnected()) {
            onUpLoadFileCallBack.onUploadFailure(103, null);
            return;
        }
        if (HttpUtils.isWifiProxy()) {// 使用wifi代理
            onUpLoadFileCallBack.onUploadFailure(3, null);
            return;
        }
        Bitmap bitmap = finger;
        BufferedOutputStream bos = null;
        try {
            //将图片以JPEG格式写入文件
            bos = new BufferedOutputStream(new FileOutputStream(file));
            //100表示不压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e1) {
            e1.printStackTrace();
            onUpLoadFileCallBack.onUploadFailure(0, e1.getMessage());
            return;
        } finally {
            closeQuietly(bos);
        }
        if(OSSConfig.getInstance().getOss().equals("upyun")){
            // Unlike the other two UpYun requests, this map carries no content-md5.
            Map<String, Object> paramsMap = new HashMap<>();
            //上传空间
            paramsMap.put("bucket", SPACE);
            //保存路径
            paramsMap.put("save-key", "finger"+savePath);
            //允许发布内容长度范围
            paramsMap.put("content-length-range", file.length());
            //返回地址
            paramsMap.put("return-url", "httpbin.org/post");
            //素材数组
            JSONArray array = new JSONArray();
            JSONObject json = new JSONObject();
            try {
                json.put("name", "thumb");
                json.put("x-gmkerl-thumb", "/watermark/url/L2dta2VybC5qcGc=/align/center");
                json.put("save_as", "/path/to/wm_102.jpg");
                json.put("notify_url", "http://httpbin.org/post");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
            paramsMap.put("apps", array);

            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWrite, long contentLength) {
                    onUpLoadFileCallBack.onProgress(bytesWrite, contentLength);
                }
            };

            UpCompleteListener completeListener = new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String result) {
                    Logger.d(TAG, isSuccess + "-----onComplete------" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String url = jsonObject.optString("url");
                        // A failed upload here reports the reply's own code (0 when absent) and
                        // message instead of -1 and the raw text.
                        int code = jsonObject.optInt("code", 0);
                        String message = jsonObject.optString("message");
                        if(isSuccess){
                            onUpLoadFileCallBack.onUploadSuccess(AppUtil.loadPictureUrlOrSize(url, ""));
                        }else{
                            onUpLoadFileCallBack.onUploadFailure(code, message);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        onUpLoadFileCallBack.onUploadFailure(0, "upload error");
                    }
                }

            };
            UploadEngine.getInstance().formUpload(file, paramsMap, OPERATER, UpYunUtils.md5(PASSWORD), completeListener, upProgressListener);

        } else {
            // The other provider is given the freshly written File object.
            HttpUpLoadUtil.uploadFile(file, onUpLoadFileCallBack);
        }
    }
}
