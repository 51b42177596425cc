package com.selvovik.co.video.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selvovik.co.utils.Logger;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Publishes a video and its cover: both files go in one multipart POST, signed with the
 * signature the back office handed out, to the video upload address beside the signature's
 * endpoint. Progress and the result reach the listener on the main thread. Result codes: 0 done,
 * 1001 signature rejected (the caller fetches a new one), 1002 bad parameters, 1003 network or
 * server error.
 */
public class TXUGCPublish {
    private static final String TAG = "TXUGCPublish";
    private static final String UPLOAD_URL = "https://api.example/microbank/api/v3/common/tencent.video.upload.php";

    private final String mCustomKey;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener mListener;
    private Call mCall;

    public TXUGCPublish(Context context, String customKey) {
        mCustomKey = customKey;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        mListener = listener;
    }

    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (param == null || TextUtils.isEmpty(param.videoPath) || !new File(param.videoPath).isFile()) {
            return 1002;
        }
        final File video = new File(param.videoPath);
        final File cover = TextUtils.isEmpty(param.coverPath) ? null : new File(param.coverPath);
        final long total = video.length() + (cover != null && cover.isFile() ? cover.length() : 0);
        final long[] sent = {0};
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature == null ? "" : param.signature)
                .addFormDataPart("custom_key", mCustomKey == null ? "" : mCustomKey)
                .addFormDataPart("video", video.getName(), progressBody(video, sent, total));
        if (cover != null && cover.isFile()) {
            body.addFormDataPart("cover", cover.getName(), progressBody(cover, sent, total));
        }
        Request request = new Request.Builder().url(UPLOAD_URL).post(body.build()).build();
        mCall = new OkHttpClient().newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.d(TAG, "-----publish failed-----" + e);
                complete(1003, String.valueOf(e.getMessage()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    complete(1003, "HTTP " + response.code(), null);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(text);
                    complete(json.optInt("code"), json.optString("message"), json.optJSONObject("data"));
                } catch (Exception e) {
                    complete(1003, "Bad reply", null);
                }
            }
        });
        return 0;
    }

    public void canclePublish() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    private RequestBody progressBody(final File file, final long[] sent, final long total) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        sent[0] += read;
                        final long done = sent[0];
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) {
                                    mListener.onPublishProgress(done, total);
                                }
                            }
                        });
                    }
                }
            }
        };
    }

    private void complete(int code, String message, JSONObject data) {
        final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = code;
        result.descMsg = message;
        if (data != null) {
            result.videoId = data.optString("video_id");
            result.videoURL = data.optString("video_url");
            result.coverURL = data.optString("cover_url");
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPublishComplete(result);
                }
            }
        });
    }
}
