/*
 * HTTP helpers that turn server replies into a ResponseData envelope and a numeric result code.
 * get and post queue OkHttp calls. Their callback turns each outcome into a Message whose what
 * field is a code and whose obj is the caller's OnJsonCallBack; the static handler then maps that
 * code to a result. uploadFile sends RequestParams with AsyncHttpClient and calls
 * OnFileUpLoadCallBack itself. Every success path runs httpJsonParse to read STS, DATA, MSG and
 * CODE. The call queued last by get or post is kept in a static field so cancel can stop it.
 */
package com.selvovik.co.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.net.FileNameMap;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    private static String TAG = HttpUtils.class.getSimpleName();
    /**
     * Bundle key under which the parsed ResponseData travels from the network thread to the
     * handler.
     */
    private static final String RESPONSE_DATE = "response_date";
    /**
     * Bound to the looper of the thread that loads this class, so OnJsonCallBack runs on that
     * thread. Mapping: what 1 gives 200 with data, 3 gives 102, 5 gives 5, 6 gives 6, and 2, 4, -1
     * or any other value give 101.
     */
    static Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            OnJsonCallBack mOnJsonCallBack = (OnJsonCallBack) msg.obj;
            switch (msg.what) {
                case 1:// success
                    // Only this case carries data; every other case passes null, so callers must
                    // check the code before reading data.
                    mOnJsonCallBack.onResult(200, (ResponseData) msg.getData().getSerializable(RESPONSE_DATE));
                    break;
                case 2: // json fail
                    mOnJsonCallBack.onResult(101, null);
                    break;
                case 3: // empty response
                    mOnJsonCallBack.onResult(102, null);
                    break;
                case 5: // timeout
                    mOnJsonCallBack.onResult(5, null);
                    break;
                case 6:
                    mOnJsonCallBack.onResult(6, null);
                    break;
                case -1: //  fail
                case 4:  // fail
                    mOnJsonCallBack.onResult(101, null);
                    break;
                default:
                    mOnJsonCallBack.onResult(101, null);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Holds only the call most recently queued by get or post; earlier calls can no longer be
     * reached by cancel. It is written under the class lock.
     */
    private static volatile Call call;
    /**
     * Lazily built shared client used only by get; post builds a separate client each time.
     */
    private static OkHttpClient instance = null;

    /**
     * Double-checked lazy creation under the class lock. The client logs full bodies and has a
     * 50-second connect timeout.
     */
    public static OkHttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    // log
                    HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                    logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    // init OkHttpClient
                    instance = new OkHttpClient.Builder()
                            .addInterceptor(logInterceptor)
                            .connectTimeout(50000, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }
        return instance;
    }

    public static void get(String url, final OnJsonCallBack onJsonCallBack) {

        // An empty URL returns without calling the callback at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // No connection reports 103 at once on the caller's thread, not through the handler.
        if (!AppUtil.isConnected()) {
            onJsonCallBack.onResult(103, null);
            return;
        }

        // Exceptions while building or queueing the request, such as an invalid URL, are only
        // printed; the callback is never called for them.
        try {
            Request request = new Request.Builder().url(url).build();
            OkHttpClient mInstance = getInstance();
            // The lock keeps assigning and queueing together with cancel, so cancel sees either no
            // call or one that is already queued.
            synchronized (HttpUtils.class) {
                call = mInstance.newCall(request);
                call.enqueue(getOkhttpCallback(onJsonCallBack));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds lang to paramsMap in place, so the map must be mutable and any lang value supplied by
     * the caller is replaced. The proxy check below applies to post and uploadFile, but not to
     * get.
     */
    public static void post(String urlStr, Map<String, String> paramsMap, final OnJsonCallBack onJsonCallBack) {

        if (TextUtils.isEmpty(urlStr)) {
            return;
        }

        if (!AppUtil.isConnected()) {
            onJsonCallBack.onResult(103, null);
            return;
        }


        // A system HTTP proxy ends the request with code 3, reported at once, before anything is
        // sent.
        if (isWifiProxy()) {
            onJsonCallBack.onResult(3, null);
            return;
        }

        try {
            paramsMap.put("lang", GlobalModel.LANGMODEL);
            FormBody.Builder builder = new FormBody.Builder();
            // Entries with null values are left out of the form instead of being sent as empty
            // fields.
            for (String key : paramsMap.keySet()) {
                if (paramsMap.get(key) != null) {
                    builder.add(key, paramsMap.get(key));
                }
            }

            // A new client for each post, with 60-second connect and read timeouts and without the
            // logging interceptor of getInstance.
            OkHttpClient client = new OkHttpClient().newBuilder().
                    connectTimeout(60000, TimeUnit.MILLISECONDS)
                    .readTimeout(60000, TimeUnit.MILLISECONDS)
                    .build();

            Request.Builder requestBuilder = new Request.Builder().url(urlStr).post(builder.build());
            synchronized (HttpUtils.class) {
                call = client.newCall(requestBuilder.build());
                call.enqueue(getOkhttpCallback(onJsonCallBack));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OkHttp runs these methods on its own worker threads, so they never call onJsonCallBack
     * directly; each outcome is posted to handler as a Message.
     */
    private static Callback getOkhttpCallback(OnJsonCallBack onJsonCallBack) {
        return new Callback() {
            // onFailure
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.d(TAG,"------call------" + call.toString());
                // Timeouts become what 5 and reach the caller as 5; every other IO failure becomes
                // -1 and reaches the caller as 101.
                if (e instanceof SocketTimeoutException) {   // timeout
                    Message message = Message.obtain();
                    message.what = 5; // timeout
                    message.obj = onJsonCallBack;
                    handler.sendMessage(message);
                } else {
                    Message message = Message.obtain();
                    message.what = -1;
                    message.obj = onJsonCallBack;
                    handler.sendMessage(message);
                }
            }

            // onResponse
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.e(TAG, response.message());
                if (response != null) {// response
                    // The HTTP status is not checked: a JSON object body from any status is
                    // reported as 200.
                    String responseResult = response.body().string();   // responseResult

                    // An empty body or the literal text "null" becomes what 3 and reaches the
                    // caller as 102.
                    if (TextUtils.isEmpty(responseResult)
                            || "null".equalsIgnoreCase(responseResult)) {
                        Logger.d(TAG,"--3---");
                        Message message = Message.obtain();
                        message.what = 3;
                        message.obj = onJsonCallBack;
                        handler.sendMessage(message);
                        return;
                    }

                    // JSONObject would reject text that starts with a byte order mark, so one
                    // leading mark is removed first.
                    if (responseResult.startsWith("\ufeff")) {   // remove BOM
                        responseResult = responseResult.substring(1);
                    }
                    // Removes every LF and CR anywhere in the text, including inside string
                    // values, e.g. "a\r\nb" becomes "ab".
                    responseResult = responseResult.replaceAll("\\x0a|\\x0d", ""); // strip line breaks
                    Logger.d(TAG,"------responseResult------" + responseResult);
                    try {
                        // The body must be a single JSON object; a top-level array or plain text
                        // throws and is reported as what 2, which reaches the caller as 101.
                        JSONObject obj = new JSONObject(responseResult);    //responseResult obj
                        Logger.d(TAG,"--obj---" + obj.toString());
                        ResponseData responseData = httpJsonParse(obj); // jsonparse success
                        Message message = Message.obtain();
                        message.what = 1;   // success
                        message.obj = onJsonCallBack;
                        Bundle data = new Bundle();
                        // ResponseData must be Serializable to travel in the Bundle.
                        data.putSerializable(RESPONSE_DATE, responseData);
                        message.setData(data);
                        handler.sendMessage(message);
                        Logger.d(TAG,"--1---");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d(TAG,"--2---");
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = onJsonCallBack;
                        handler.sendMessage(message);   //fail
                    }

                } else {    // fail
                    Logger.d(TAG,"--4---");
                    Message message = Message.obtain();
                    message.what = 4;
                    message.obj = onJsonCallBack;
                    handler.sendMessage(message);
                }
            }
        };
    }

    public interface OnJsonCallBack {
        void onResult(int resultCode, ResponseData data);
    }


    /**
     * Unlike get and post, a missing url, params or callback returns silently. Results come from
     * AsyncHttpClient's response handler rather than the static handler, and no call is stored for
     * cancel.
     */
    public static void uploadFile(String urlStr, RequestParams params, final OnFileUpLoadCallBack callBack) {

        if (TextUtils.isEmpty(urlStr) || params == null || callBack == null) {
            return;
        }

        if (!AppUtil.isConnected()) {
            callBack.onResult(103, null);
            return;
        }

        if (isWifiProxy()) {
            callBack.onResult(3, null);
            return;
        }

        AsyncHttpClient uploadClient = new AsyncHttpClient();
        uploadClient.setTimeout(300000);  // 5minutes
        uploadClient.post(urlStr, params, new TextHttpResponseHandler() {
            // failure
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Status 0 means no HTTP response arrived and maps to 104; an HTTP error status
                // maps to 101.
                if (statusCode == 0) {  // no response
                    callBack.onResult(104, null);
                } else {
                    callBack.onResult(101, null);
                }
            }

            // success
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Only status 200 is parsed; any other status that reaches onSuccess is reported
                // as 101. Unlike the OkHttp path, no byte order mark is removed here.
                if (statusCode == 200) {
                    if (TextUtils.isEmpty(responseString) || "null".equalsIgnoreCase(responseString)) {
                        callBack.onResult(101, null);
                        return;
                    }

                    responseString = responseString.replaceAll("\\x0a|\\x0d", "");

                    try {
                        JSONObject obj = new JSONObject(responseString);
                        ResponseData responseData = httpJsonParse(obj);
                        callBack.onResult(200, responseData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onResult(101, null);
                    }
                } else {
                    callBack.onResult(101, null);
                }
            }

            // progress
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                callBack.onProgress(bytesWritten, totalSize);
            }
        });
    }

    protected static boolean isWifiProxy() {
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

    /**
     * Looks up a MIME type from the file name through the JDK's file name map and falls back to
     * application/octet-stream when the map has no entry.
     */
    private static String judgeType(String imgName) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = filenameMap.getContentTypeFor(imgName);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }

    /**
     * Missing keys fall back to optString's empty text and optInt's 0, so an envelope without CODE
     * gives code 0. STS is true only when its text is "true" in any letter case, which includes a
     * JSON boolean true.
     */
    private static ResponseData httpJsonParse(JSONObject obj) {
        ResponseData responseData = new ResponseData();
        String convertSts = obj.optString("STS");
        if ("true".equalsIgnoreCase(convertSts)) {
            responseData.setSTS(true);
        } else {
            responseData.setSTS(false);
        }
        responseData.setDATA(obj.optString("DATA"));
        responseData.setMSG(obj.optString("MSG"));
        responseData.setCODE(obj.optInt("CODE"));
        return responseData;
    }

    /**
     * Cancels only the last call queued by get or post and clears the field either way. A
     * cancelled OkHttp call reaches onFailure, which reports 101 through the handler.
     */
    public static void cancel() {
        synchronized (HttpUtils.class) {
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
            call = null;
        }
    }

    // file upload callback
    public interface OnFileUpLoadCallBack {
        void onProgress(long currentSize, long totalSize);   // progress

        void onResult(int resultCode, ResponseData data);
    }

}
