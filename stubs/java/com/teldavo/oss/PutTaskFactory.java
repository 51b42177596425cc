// Stand-in for com.teldavo.oss's PutTaskFactory (not served): PUTs the file with okhttp to the storage address plus the object key; listener calls come on okhttp's thread.
package com.teldavo.oss;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class PutTaskFactory {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void create(String objectKey, String localPath, final OssUploadListener listener) {
        final File file = new File(localPath);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        final MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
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
                        listener.onProgress(written, total);
                    }
                }
            }
        };
        Request request;
        try {
            request = new Request.Builder().url(OSSConfig.getInstance().getOssDownlaodUrl() + objectKey)
                    .header("x-oss-bucket", OSSConfig.getInstance().getBucket()).put(body).build();
        } catch (IllegalArgumentException e) {
            listener.onError(e);
            return;
        }
        if (!file.isFile()) {
            listener.onError(new IOException("No such file: " + localPath));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                if (response.isSuccessful()) {
                    listener.onSuccess();
                } else {
                    listener.onError(new IOException("HTTP " + response.code() + " " + response.message()));
                }
            }
        });
    }
}
