/*
 * Lists the pictures from up to two folders passed in the intent as a grid of checkable items, and
 * deletes the checked files. Each picture is paired with a checked flag in `beanList`. The
 * select-all box and the per-item listener both write to that list. `deleteTargets` copies the
 * list, deletes the checked files on a worker thread, and posts a result code to a main-thread
 * handler. On success the handler shows a toast and reloads the grid from disk.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ImageMultiSelectRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MyPair;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumDeleteActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.cb_select_all)
    CheckBox selectAllBox;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    private ImageMultiSelectRvAdapter adapter;

    /**
     * `second` holds whether that picture is checked for deletion.
     */
    private List<MyPair<ImageListBean, Boolean>> beanList = new ArrayList<>();

    private String DIR;
    private String DIR2;

    /**
     * The handler is bound to the main looper, so the toast and `loadData` run on the UI thread
     * even though the worker thread sends the messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ToastUtil.messageToast(AlbumDeleteActivity.this, "Delete Success");
                loadData();
            } else if (msg.what == 0) {
                // Code 0 means nothing was checked, so no message is shown.
                return;
            } else {
                ToastUtil.messageToast(AlbumDeleteActivity.this, "Error occurred, please retry.");
            }
        }
    };

    public static void launch(Context context, String dir, String dir2) {
        Intent intent = new Intent(context, AlbumDeleteActivity.class);
        // `FLAG_ACTIVITY_SINGLE_TOP` makes Android reuse this screen when it is already on top
        // instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("DIR", dir);
        intent.putExtra("DIR2", dir2);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_album_delete;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.album);
        btnTopbarRight.setImageDrawable(getDrawable(R.drawable.delete_white));
        // Select-all overwrites every flag, so unchecking the box clears any individual selections
        // as well.
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (MyPair<ImageListBean, Boolean> pair : beanList) {
                    pair.second = isChecked;
                }
                adapter.notifyDataSetChanged();
            }
        });

        DIR = getIntent().getStringExtra("DIR");
        // `DIR2` is null when the album was opened in its default scope. `loadData` skips null
        // folders.
        DIR2 = getIntent().getStringExtra("DIR2");

        GridLayoutManager mGridViewLayoutManger = new GridLayoutManager(this, 3);
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvPhoto.setLayoutManager(mGridViewLayoutManger);

        adapter = new ImageMultiSelectRvAdapter(this, beanList);
        // A tap on an item updates only the flag of that pair.
        adapter.setListener((state, position) -> {
            beanList.get(position).second = state;
        });
        rvPhoto.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        // Every reload starts all pairs unchecked, so a successful delete also resets the
        // individual selections.
        beanList.clear();
        Boolean checked = false;
        if (DIR != null) {
            List<String> paths = getAllFile(DIR);
            for (String path : paths) {
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setUid("-1");
                imageListBean.setImageLocalPath(path);
                imageListBean.setOrientation("0");
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setUploadSource(0);
                imageListBean.setFileType("");
                beanList.add(new MyPair<>(imageListBean, checked));
            }
        }
        if (DIR2 != null) {
            List<String> paths = getAllFile(DIR2);
            for (String path : paths) {
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setUid("-1");
                imageListBean.setImageLocalPath(path);
                imageListBean.setOrientation("0");
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setUploadSource(0);
                imageListBean.setFileType("");
                beanList.add(new MyPair<>(imageListBean, checked));
            }
        }

        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                deleteTargets();
                break;
        }
    }

    private void deleteTargets() {
        // The worker reads a copy taken on the main thread, so later reloads or toggles do not affect it.
        List<MyPair<ImageListBean, Boolean>> snapshot = new ArrayList<>();
        for (MyPair<ImageListBean, Boolean> p : beanList) {
            snapshot.add(new MyPair<>(p.first, p.second));
        }
        new Thread(() -> {
            try {
                // An empty list sends no message at all.
                if (snapshot.isEmpty()) return;

                List<File> files = new ArrayList<>();
                for (MyPair<ImageListBean, Boolean> pair : snapshot) {
                    if (pair.second) {
                        File file = new File(pair.first.getImageLocalPath());
                        files.add(file);
                    }
                }
                if (files.isEmpty()) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    handler.sendMessage(msg);
                    return;
                }
                // If any file still exists after delete, message -1 is sent instead of 1.
                boolean failed = false;
                for (File f : files) {
                    // A file counts as failed only if `delete` returns false and the file is still
                    // there. A file that was already gone counts as deleted.
                    if (!f.delete() && f.exists()) {
                        failed = true;
                    }
                }
                Message msg = Message.obtain();
                msg.what = failed ? -1 : 1;
                handler.sendMessage(msg);
            } catch (Exception e) {
                e.getStackTrace();
                // Any exception during the pass is reported with the same -1 error code.
                Message msg = Message.obtain();
                msg.what = -1;
                handler.sendMessage(msg);
            }
        }).start();
    }

    //获取文件中的所有图片
    private List<String> getAllFile(String dir_path) {
        // Unlike the album screen, a picture extension is checked first and only other entries are
        // scanned as folders. A new folder that `mkdirs` has just created is empty and is not
        // listed.
        File file = new File(dir_path + "/");
        List<String> filePathList = new ArrayList<>();
        if (!file.mkdirs()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (isPicturePath(f.getPath())) {
                        filePathList.add(f.getAbsolutePath());
                    } else if (f.isDirectory()) {
                        filePathList.addAll(getAllFile(f.getAbsolutePath()));
                    }
                }
            }
        }
        return filePathList;
    }

    //判断文件是否是图片
    private boolean isPicturePath(String path) {
        // The lowercased text after the last dot is compared, so "a.PNG" gives "png".
        String fileEnd = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();
        return (fileEnd.equals("jpg") || fileEnd.equals("png") || fileEnd.equals("gif") || fileEnd.equals("jpeg") || fileEnd.equals("bmp"));
    }
}
