/*
 * Uploads files through PutTaskFactory and reports progress, a success URL or a failure to an
 * HttpupyunUtil.OnUpLoadFileCallBack. The three overloads differ in how they build the remote
 * object name: from the bean's folder name, from a per-user folder, or from a fixed finger folder.
 * On success each overload rebuilds the same name and prefixes OSSConfig's download URL to form
 * the string passed to onUploadSuccess. The first two overloads post every callback to the main
 * looper through a shared Handler; the File overload does not.
 */
package com.selvovik.co.http;

import android.os.Handler;
import android.os.Looper;

import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.GlobalModel;
import com.teldavo.oss.OSSConfig;
import com.teldavo.oss.OssUploadListener;
import com.teldavo.oss.PutTaskFactory;

import java.io.File;

public class HttpUpLoadUtil {

    /**
     * Bound to the main looper when the class loads, so posted callbacks run on the main thread
     * whichever thread started the upload.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void uploadFile(final UploadBean uploadBean, final HttpupyunUtil.OnUpLoadFileCallBack callBack) {
        // Object name is the folder name plus the last path segment, e.g. folder "img/" and path
        // "/sdcard/a/b.jpg" give "img/b.jpg". No separator is added, so folder "img" would give
        // "imgb.jpg".
        String imageName = uploadBean.getFolderName() + getFileName(uploadBean.getImageLocalPath());
        PutTaskFactory.create(imageName, uploadBean.getImageLocalPath(), new OssUploadListener() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                handler.post(() -> {
                    callBack.onProgress(currentSize, totalSize);
                });
            }

            @Override
            public void onSuccess() {
                handler.post(() -> {
                    // The URL is rebuilt from the bean when the upload finishes rather than
                    // reusing imageName, so it matches the uploaded name only while the bean's
                    // folder and path stay the same.
                    callBack.onUploadSuccess(OSSConfig.getInstance().getOssDownlaodUrl() + uploadBean.getFolderName() + getFileName(uploadBean.getImageLocalPath()));
                });
            }

            @Override
            public void onError(Throwable ex) {
                handler.post(() -> {
                    // -1 stands for any upload exception; the text is the throwable's own message.
                    callBack.onUploadFailure(-1, ex.getMessage());
                });
            }
        });
    }


    public static void uploadFile(final String uploadImagePath, final HttpupyunUtil.OnUpLoadFileCallBack callBack) {
        // Per-user name, e.g. uid 42 and path "/x/p.png" give "co/upload_file/42/p.png". The
        // current user is read again in onSuccess, so the URL matches only if the uid is unchanged
        // by then.
        String imageName = "co/upload_file/" + GlobalModel.getInstance().getCurUser().getUid() + "/" + getFileName(uploadImagePath);
        PutTaskFactory.create(imageName, uploadImagePath, new OssUploadListener() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                handler.post(() -> {
                    callBack.onProgress(currentSize, totalSize);
                });
            }

            @Override
            public void onSuccess() {
                handler.post(() -> {
                    callBack.onUploadSuccess(OSSConfig.getInstance().getOssDownlaodUrl() + "co/upload_file/" + GlobalModel.getInstance().getCurUser().getUid() + "/" + getFileName(uploadImagePath));
                });
            }

            @Override
            public void onError(Throwable ex) {
                handler.post(() -> {
                    callBack.onUploadFailure(-1, ex.getMessage());
                });
            }
        });
    }

    /**
     * 专为指纹解锁使用
     */
    public static void uploadFile(final File file, final HttpupyunUtil.OnUpLoadFileCallBack callBack) {
        // Only the file name enters the key, so two files with the same name map to the same
        // remote name.
        String imageName = "co_default/finger/" + file.getName();
        PutTaskFactory.create(imageName, file.getAbsolutePath(), new OssUploadListener() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Unlike the other overloads, these callbacks are not posted to the main handler
                // and run on whatever thread the upload listener uses.
                callBack.onProgress(currentSize, totalSize);
            }

            @Override
            public void onSuccess() {
                callBack.onUploadSuccess(OSSConfig.getInstance().getOssDownlaodUrl() + "co_default/finger/" + file.getName());
            }

            @Override
            public void onError(Throwable ex) {
                callBack.onUploadFailure(-1, ex.getMessage());
            }
        });
    }

    /**
     * Last path segment via File.getName, e.g. "/a/b/c.jpg" gives "c.jpg"; a path with no
     * separator is returned whole.
     */
    private static String getFileName(String pathAndName) {
        return new File(pathAndName).getName();
    }

}
