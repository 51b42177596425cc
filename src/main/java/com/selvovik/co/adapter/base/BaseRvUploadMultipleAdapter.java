/*
 * Adds a queued upload pipeline on top of BaseRvAdapter. Callers append UploadBean tasks to the
 * public list, and a worker thread started in the constructor takes them one at a time and posts
 * each to a main-thread Handler. The handler finds the row's view by position tag, starts
 * uploadPicture, shows the local image, and installs a listener whose success and failure both
 * wake the worker. When the worker finds the list empty it waits, so notifyWorkThread must be
 * called after adding tasks.
 */
package com.selvovik.co.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvUploadMultipleAdapter<T> extends BaseRvAdapter<T> {

    private String TAG = "BaseRvUploadMultipleAdapter";

    /**
     * This separate copy exists because the base class keeps its context private, and it is used
     * for the failure toast.
     */
    private Context mContext;
    private RecyclerView recyclerView;
    public static final int HANDLER_LOAD_IMAGE_SUCCESS = 0;
    public static final int HANDLER_LOAD_IMAGE_GiVE_UP = -1;
    public List<UploadBean> tasks = new ArrayList<>();

    private Thread workThread;
    private boolean isLoop = true;

    /**
     * The handler is bound to the main looper, so view lookups, Glide loads and uploadPicture run
     * on the UI thread even though messages come from the worker.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_LOAD_IMAGE_SUCCESS:
                    UploadBean taskUploadImage = (UploadBean) msg.obj;
                    ProgressImageView ivAlum = recyclerView
                            .findViewWithTag(taskUploadImage.getPosition());
                    uploadPicture(taskUploadImage.getPosition(), taskUploadImage, ivAlum);
                    // Any finished upload, successful or failed, wakes the worker for the next task.
                    // A failure also shows a toast.
                    setOnUpyunUploadListener(new OnUpyunUploadListener() {
                        @Override
                        public void onUpyunUploadSuccess(int position) {
                            notifyWorkThread();
                        }

                        @Override
                        public void onUpyunUploadFailure(int resultCode, String msg) {
                            ToastUtil.messageToast(mContext, msg);
                            notifyWorkThread();
                        }
                    });
                    if (ivAlum != null) {
                        String photoPath = taskUploadImage.getImageLocalPath();
                        Glide.with(getContext()).load(photoPath).into(ivAlum);
                    }
                    break;
                // This case only shows the local image; it neither uploads nor wakes the worker.
                case HANDLER_LOAD_IMAGE_GiVE_UP:
                    UploadBean taskUploadImageError = (UploadBean) msg.obj;
                    ProgressImageView ivAlum1 = recyclerView
                            .findViewWithTag(taskUploadImageError.getPosition());
                    if (ivAlum1 != null) {
                        String photoPath = taskUploadImageError.getImageLocalPath();
                        Glide.with(getContext()).load(photoPath).into(ivAlum1);
                    }
                    break;
            }
        }
    };

    public BaseRvUploadMultipleAdapter(Context mContext, List<T> mListData, RecyclerView recyclerView) {
        super(mContext, mListData);
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        workThread = new Thread() {
            @Override
            public void run() {
                while (isLoop) {
                    //上传图片
                    Logger.d(TAG, "-------" + tasks.size());
                    Logger.d(TAG, "-------" + tasks.toString());

                    if (!tasks.isEmpty()) {
                        // Tasks are taken from the front of the list, so they upload in the order
                        // they were added.
                        UploadBean task = tasks.remove(0);
                        Message msg = handler.obtainMessage();
                        msg.what = HANDLER_LOAD_IMAGE_SUCCESS;
                        msg.obj = task;
                        handler.sendMessage(msg);
                        // The worker blocks until an upload listener calls notifyWorkThread, so
                        // the next task waits for the current one to finish.
                        waitWorkThread();
                    } else {
                        waitWorkThread();
                    }

                }
            }
        };

        workThread.start();
    }

    public void waitWorkThread() {
        // wait and notify must hold the same monitor, which here is the worker Thread object.
        synchronized (workThread) {
            try {
                workThread.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyWorkThread() {
        synchronized (workThread) {
            workThread.notify();
        }
    }

    public void stopWorkThread() {
        // Clearing the flag alone would leave a waiting worker asleep, so it is also woken to see
        // the flag and leave its loop.
        isLoop = false;
        notifyWorkThread();
    }
}
