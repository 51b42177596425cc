/*
 * Uploads a local video and its cover image through TXUGCPublish after making sure an upload
 * signature is stored. startUploadVideo reads the signature from PreferenceUtil. If one is stored
 * it starts the upload directly; otherwise getSignatureRequest posts to the sign endpoint, saves
 * the returned "sign" value and then starts the upload. transferTencentUploadVideo shows a
 * progress dialog and forwards progress and the final result to the caller's listener. A result
 * code of 1001 loops back to fetch a new signature and upload again. The publisher sits in a
 * static field, so cancleUploadVideo acts on the most recently started upload.
 */
package com.selvovik.co.http;

import android.content.Context;
import android.text.TextUtils;

import com.selvovik.co.R;
import com.selvovik.co.http.listener.OnUploadVideoHttpListener;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.video.videoupload.TXUGCPublish;
import com.selvovik.co.video.videoupload.TXUGCPublishTypeDef;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.UploadProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpTencentYunUtil {

    private static String TAG = HttpTencentYunUtil.class.getSimpleName();

    /**
     * Replaced on every transferTencentUploadVideo call, so only the publisher created last can be
     * reached for cancelling.
     */
    private static TXUGCPublish mVideoPublish;

    /**
     * Both paths build dialogs on the given context. No listener method is called here directly;
     * the listener hears only from the signature step or the upload step.
     */
    public static void startUploadVideo(final BaseActivity context, final String locaUploadVideoPath, final String locaUploadCoverPath, final OnUploadVideoHttpListener listener){
        String uploadVideoSignature = PreferenceUtil.getInstance().getUploadVideoSignature();
        Logger.d(TAG, "-----uploadVideoSignature present----" + !TextUtils.isEmpty(uploadVideoSignature));
        // A signature stored as the literal text "null" is treated like an empty one, so both
        // cases go to the signature fetch instead of the upload.
        if (!TextUtils.isEmpty(uploadVideoSignature) && !"null".equalsIgnoreCase(uploadVideoSignature)) {
            transferTencentUploadVideo(context, locaUploadVideoPath, locaUploadCoverPath, listener);
        } else {
            getSignatureRequest(context, locaUploadVideoPath, locaUploadCoverPath, listener);
        }
    }

    /**
     * Sends an empty form map; HttpUtils.post adds the lang field to it. Every result code reaches
     * the callback below, and both of its branches dismiss the loading dialog.
     */
    private static void getSignatureRequest(final Context context, final String locaUploadVideoPath, final String locaUploadCoverPath, final OnUploadVideoHttpListener listener) {
        // Each request builds its own loading dialog with the caller's context.
        final LoadingDialog loadingDialog = new LoadingDialog(context, false);
        loadingDialog.show();
        String url = "https://api.example/microbank/api/v3/common/get.tencent.video.client.upload.sign.php";
        Map<String, String> map = new HashMap<>();
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                // Only 200 means HttpUtils parsed a JSON envelope. Codes such as 101, 102, 103, 3
                // and 5 all end in onFailed with the same fixed message.
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----data----" + data.getCODE());
                    Logger.d(TAG, "-----data----" + data.getMSG());
                    Logger.d(TAG, "-----data----" + data.getSTS());
                    // Stays empty if DATA is not a JSON object or parsing throws. In that case an
                    // empty signature is saved and the upload still starts with it.
                    String signature = "";
                    String responseData = data.getDATA();
                    if (JsonUtils.IsCanJsonObj(responseData)) {
                        try {
                            JSONObject jsonobj = new JSONObject(responseData);
                            signature = jsonobj.optString("sign");
                        } catch (Exception e) {

                        }
                    }
                    // Saved before the upload starts, because transferTencentUploadVideo reads the
                    // signature back from PreferenceUtil rather than taking it as an argument.
                    PreferenceUtil.getInstance().saveUploadVideoSignature(signature);
                    transferTencentUploadVideo(context, locaUploadVideoPath, locaUploadCoverPath, listener);
                    // Dismissed after the upload dialog has been shown, so one of the two dialogs
                    // stays on screen across the hand-over.
                    loadingDialog.dismiss();
                } else {
                    listener.onFailed(resultCode, "Network request error");
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a new progress dialog and a new publisher on each call. The signature must already be
     * saved in PreferenceUtil when this runs.
     */
    private static void transferTencentUploadVideo(final Context context, final String locaUploadVideoPath, final String locaUploadCoverPath, final OnUploadVideoHttpListener listener) {
        final UploadProgressDialog mUploadProgressDialog = new UploadProgressDialog(context, context.getString(R.string.photos_uploading), false);
        mUploadProgressDialog.show();
        mVideoPublish = new TXUGCPublish(context, "independence_android");
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = PreferenceUtil.getInstance().getUploadVideoSignature();
        param.videoPath = locaUploadVideoPath;
        param.coverPath = locaUploadCoverPath;
        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                listener.onPublishProgress(uploadBytes, totalBytes);
                // Integer percent computed in long before dividing, e.g. 3,000,000 of 12,000,000
                // bytes gives 300,000,000 / 12,000,000 = 25. The listener receives the raw byte
                // counts first.
                int progress = (int) (100 * uploadBytes / totalBytes);
                if (mUploadProgressDialog != null) {
                    mUploadProgressDialog.setProgress(progress);
                }
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                Logger.d(TAG, "---videoURL--" + result.videoURL);
                Logger.d(TAG, "---coverURL--" + result.coverURL);
                Logger.d(TAG, "---videoId--" + result.videoId);
                Logger.d(TAG, "---retCode--" + result.retCode);
                Logger.d(TAG, "---descMsg--" + result.descMsg);

                // Dismissed before any outcome branch, so the dialog closes on success, on error
                // and on the 1001 retry alike.
                if (mUploadProgressDialog != null) {
                    mUploadProgressDialog.dismiss();
                }

                // 0 is success. 1001 fetches a fresh signature, which overwrites the stored one,
                // and restarts the whole upload with the same paths and listener. Any other code
                // goes to onPublishError with the result's message.
                if (result.retCode == 0) {
                    listener.onPublishComplete(result.videoId, result.videoURL, result.coverURL);
                } else if (result.retCode == 1001) {
                    // signature rejected: fetch a new one and retry
                    getSignatureRequest(context, locaUploadVideoPath, locaUploadCoverPath, listener);
                }else {
                    listener.onPublishError(result.retCode, result.descMsg);
                }
            }
        });
        // The immediate return code is only logged; the listener hears from this path only through
        // the publish callbacks above.
        int publishCode = mVideoPublish.publishVideo(param);
        Logger.d(TAG, "-----publishCode---" + publishCode);
    }

    /**
     * Instance method that acts on the static publisher; it does nothing if no upload has been
     * started yet.
     */
    public void cancleUploadVideo(){
        if(mVideoPublish != null){
            mVideoPublish.canclePublish();
        }
    }
}
