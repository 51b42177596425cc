// Stand-in for the UpYun SDK's UploadEngine (not served): a signed form POST of the file to the bucket with okhttp; progress and result come on the main thread.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads a file to an UpYun bucket as one multipart form POST through a single shared okhttp
 * client. The params, a GMT date and an expiry 1800 seconds ahead become a Base64 JSON policy. The
 * policy is signed with HMAC-SHA1, keyed with the password bytes as given. Progress and completion
 * callbacks are posted to the main thread, and any exception while building the request is
 * reported as a failed completion.
 */
public class UploadEngine {
    private static final String HOST = "http://v0.api.upyun.com/";
    private static final UploadEngine INSTANCE = new UploadEngine();
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    public void formUpload(final File file, Map<String, Object> params, String operator, String password,
                           final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = format.format(new Date());
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> e : params.entrySet()) json.put(e.getKey(), e.getValue());
            json.put("date", date);
            json.put("expiration", System.currentTimeMillis() / 1000 + 1800);
            String bucket = String.valueOf(params.get("bucket"));
            String policy = Base64.encodeToString(json.toString().getBytes("UTF-8"), Base64.NO_WRAP);
            String toSign = "POST&/" + bucket + "&" + date + "&" + policy + (params.get("content-md5") != null ? "&" + params.get("content-md5") : "");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(password.getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP);

            RequestBody fileBody = new RequestBody() {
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
                    long total = contentLength();
                    long written = 0;
                    try (Source source = Okio.source(file)) {
                        for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                            sink.flush();
                            written += n;
                            final long done = written;
                            if (progressListener != null) mHandler.post(() -> progressListener.onRequestProgress(done, total));
                        }
                    }
                }
            };
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("policy", policy)
                    .addFormDataPart("authorization", "UPYUN " + operator + ":" + signature)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();
            mClient.newCall(new Request.Builder().url(HOST + bucket).post(body).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    complete(completeListener, false, String.valueOf(e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    complete(completeListener, response.isSuccessful(), response.body() == null ? "" : response.body().string());
                }
            });
        } catch (Exception e) {
            complete(completeListener, false, String.valueOf(e));
        }
    }

    private void complete(final UpCompleteListener listener, final boolean success, final String result) {
        if (listener != null) mHandler.post(() -> listener.onComplete(success, result));
    }
}
