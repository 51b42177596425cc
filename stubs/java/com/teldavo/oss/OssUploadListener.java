// Stand-in for com.teldavo.oss's OssUploadListener (not served).
package com.teldavo.oss;

public interface OssUploadListener {
    void onProgress(long currentSize, long totalSize);

    void onSuccess();

    void onError(Throwable ex);
}
