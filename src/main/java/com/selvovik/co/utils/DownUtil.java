/*
 * Downloads a URL to a local file on a background thread and reports start, percent progress,
 * success or failure to one listener. startDownload stores the listener in a static field and
 * checks the two storage permissions. Once they are held or granted, startThread calls
 * downloadStart and launches the worker built by runnable. The worker posts what-coded messages to
 * the static Handler, which turns 0, 1 and -1 into the listener's progress, success and failure
 * calls. stopThread interrupts the single remembered thread, so only the most recent download can
 * be stopped.
 */
package com.selvovik.co.utils;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.selvovik.co.R;
import com.selvovik.co.http.HttpupyunUtil;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownUtil {
    private static String TAG = "DownUtil";
    private static final String[] READ_WRITE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * Holds only the latest worker, because each startThread call overwrites it.
     */
    private static Thread mDownloadThread;

    public static void stopThread(){
        if (mDownloadThread != null && mDownloadThread.isAlive()) {
            mDownloadThread.interrupt();
        }
    }

    /**
     * Shared by every download; a new startDownload replaces it, and the Handler reads it when a
     * message is handled, so messages from an older worker still in flight reach the newest
     * listener.
     */
    private static downLoadListener mDownLoadListener;

    /**
     * Receives the worker's messages: what 0 carries the percent in arg1, 1 means done and -1
     * means failed, and other codes are ignored. Failure is always reported with code 0 and a
     * fixed text.
     */
    private static Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //更新UI
                    mDownLoadListener.downloadProgress(msg.arg1);
                    break;
                case 1:
                    //完成
                    mDownLoadListener.downloadSuccess();
                    break;
                case -1:
                    //失败
                    mDownLoadListener.downloadFailure(0, "download failure");
                    break;


            }
            return false;
        }
    });


    /**
     * If the permission request is denied only a toast is shown, so the listener gets no callback
     * at all, not even downloadStart.
     */
    public static void startDownload(final BaseActivity context, final String downloadPath, final String savePath, final String saveFileName, downLoadListener downLoadListener) {
        mDownLoadListener = downLoadListener;
        if (PermissionsUtil.hasPermission(context, READ_WRITE_PERMISSIONS)) {
            //如果有权限，直接写数据
            startThread(downloadPath, savePath, saveFileName);
        } else {
            //没有权限去请求权限
            PermissionsUtil.requestPermission(context, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    startThread(downloadPath, savePath, saveFileName);
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtil.messageToast(context, context.getString(R.string.please_open_permissions));
                }
            }, READ_WRITE_PERMISSIONS);

        }

    }

    /**
     * downloadStart runs on the caller's thread before the worker exists, so it always comes
     * before any message the worker posts.
     */
    private static void startThread(final String downloadPath, final String savePath, final String saveFileName) {
        mDownLoadListener.downloadStart();
        mDownloadThread = new Thread(runnable(downloadPath, savePath, saveFileName));
        mDownloadThread.start();
    }

    private static Runnable runnable(final String downloadPath, final String savePath, final String saveFileName) {
        return new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream in = null;
                FileOutputStream fos = null;
                try {
                    //创建URL对象
                    URL url = new URL(downloadPath);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int len = 0;
                    // Holds -1 when the server sends no length; that case skips the progress
                    // messages below but still ends in success.
                    int length = conn.getContentLength();

                    in = conn.getInputStream();

                    // Only this directory is created; saveFileName is opened as a path of its own,
                    // not resolved against savePath, so it must carry the full path.
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    File flashFile = new File(saveFileName);
                    fos = new FileOutputStream(flashFile);
                    byte[] buf = new byte[1024];
                    long sum = 0;


                    while ((len = in.read(buf)) != -1) {
                        // The interrupt flag is checked only after each read returns. On interrupt
                        // the partial file is deleted and the method returns without posting
                        // success or failure, while finally still closes the streams.
                        if (Thread.currentThread().isInterrupted()) {
                            flashFile.delete();
                            return;
                        }
                        fos.write(buf, 0, len);
                        sum += len;
                        if (length <= 0) {
                            continue;
                        }
                        // Example: 512 bytes of 2048 gives 512 * 1.0f / 2048 * 100 = 25; the float
                        // step avoids integer division, which would give 0 until the last chunk.
                        int progress = (int) (sum * 1.0f / length * 100);

                        //更新子线程的UI
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        msg.arg1 = progress;
                        mHandler.sendMessage(msg);
                    }

                    fos.close();
                    in.close();

                    //完成
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    mHandler.sendMessage(msg);

                } catch (Exception e) {
                    // Any exception, from a malformed URL to a failed write, ends in a -1 message.
                    e.printStackTrace();
                    //失败
                    Message msg = mHandler.obtainMessage();
                    msg.what = -1;
                    mHandler.sendMessage(msg);
                } finally {
                    // Runs on every path, including the interrupt return, so both streams and the
                    // connection are released.
                    HttpupyunUtil.closeQuietly(fos);
                    HttpupyunUtil.closeQuietly(in);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        };
    }


    public interface downLoadListener {
        void downloadStart();

        void downloadProgress(int percent);

        void downloadFailure(int what, String error);

        void downloadSuccess();
    }


}
