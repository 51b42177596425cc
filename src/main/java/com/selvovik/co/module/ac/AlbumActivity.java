/*
 * Shows the current user's locally stored pictures in a three-column grid, lets the user add a
 * picture through the picker, and opens the delete screen. `onCreate` reads a member id or a
 * library id from the intent. From that it chooses `fileName`, the folder that new pictures go
 * into, and `DIR1`/`DIR2`, the folders that are shown. `onResume` rescans those folders into
 * `imageList` and refreshes the adapter. The picker callback copies the chosen photo into the same
 * folder on a worker thread and adds it to the list on the main thread. Tapping an item collects
 * every path and opens the full-screen viewer at that position.
 */
package com.selvovik.co.module.ac;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AlbumActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    private PhotosRvSubShowMultipleAdapter adapter;
    /**
     * The adapter shows this list directly. It is changed only on the main thread: in `onResume`
     * and inside `runOnUiThread` in the picker callback.
     */
    private List<ImageListBean> imageList = new ArrayList<>();
    /**
     * Scratch list that is rebuilt on every item tap, so its order matches `imageList` and the
     * tapped position points at the right picture.
     */
    private List<String> imagePathList = new ArrayList<>();
    private String mMemberId="";
    private String mLibId="";

    /**
     * Name of the subfolder under the user's uid where picked photos are saved. It is the member
     * id, the library id or "default".
     */
    private String fileName = "";

    /**
     * Base album folder on external storage. The user uid and the scope folder are added to it in
     * `onCreate`.
     */
    private String DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.khbuy.operator/files/Album/";
    /**
     * `DIR1` is the folder for the chosen scope. `DIR2` is the user's "default" folder and is set
     * only when a member or library scope is active, so it stays null otherwise.
     */
    private String DIR1;
    private String DIR2;

    private GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // Only the first picked photo is used. An empty result does nothing.
            if (resultList.size() > 0) {
                new Thread(() -> {
                    PhotoInfo photoInfo = resultList.get(0);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(type);
                    imageListBean.setIsUploadSuccess(true);
                    imageListBean.setFileType("");

                    // This equals `DIR1` in the member and library cases. In the default case it
                    // is `DIR + uid + "/default/"` while `DIR1` is `DIR + uid + "/"`. The scan of
                    // `DIR1` recurses into subfolders, so the new file still shows up.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.khbuy.operator/files/Album/" + GlobalModel.getInstance().getCurUser().getUid() + "/" + fileName + "/";
                    File dirFile = new File(path);
                    // `mkdirs` creates any missing parent folders as well, so the first save for a
                    // user works on a bare storage root.
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    // A random UUID name keeps a new copy from overwriting an earlier picture in
                    // the same folder.
                    File image = new File(path, UUID.randomUUID().toString() + ".jpg");

                    File f = new File(photoInfo.getPhotoPath());
                    try {
                        // The whole source file is copied with one channel transfer. The picker's
                        // file is deleted afterwards, so the album copy is the only one left.
                        FileChannel inputChannel = new FileInputStream(f).getChannel();
                        FileChannel outputChannel = new FileOutputStream(image).getChannel();
                        outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
                        inputChannel.close();
                        outputChannel.close();
                        f.delete();
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    imageListBean.setImageLocalPath(image.getPath());

                    // Index 0 puts the newest picture first. The list and the adapter change on
                    // the main thread, once the copy is done.
                    runOnUiThread(() -> {
                        imageList.add(0, imageListBean);
                        adapter.notifyDataSetChanged();
                    });
                }).start();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(AlbumActivity.this, errorMsg);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_album;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMemberId = getIntent().getStringExtra("member_id");
        mLibId = getIntent().getStringExtra("lib_id");
        // Example: member_id "42" gives fileName "42", `DIR1` = `DIR` + uid + "/42/" and `DIR2` =
        // `DIR` + uid + "/default/". A member id of "0" or " 0 " is trimmed and treated as absent,
        // so the library id is tried next. If both ids are absent, the default branch is used.
        if (!TextUtils.isEmpty(mMemberId) && !mMemberId.trim().equals("0")){
            fileName = mMemberId;
            DIR1 = DIR + GlobalModel.getInstance().getCurUser().getUid() + "/" + mMemberId + "/";
            DIR2 = DIR + GlobalModel.getInstance().getCurUser().getUid() + "/" + "default" + "/";
        }else if (!TextUtils.isEmpty(mLibId) && !mLibId.trim().equals("0")){
            fileName = mLibId;
            DIR1 = DIR + GlobalModel.getInstance().getCurUser().getUid() + "/" + mLibId + "/";
            DIR2 = DIR + GlobalModel.getInstance().getCurUser().getUid() + "/" + "default" + "/";
        }else {
            fileName = "default";
            DIR1 = DIR + GlobalModel.getInstance().getCurUser().getUid() + "/";
        }

        // Read permission is checked and, if missing, requested. A grant does nothing further, and
        // a denial only shows a toast.
        checkPermission();
    }

    private void checkPermission() {
        if (!PermissionsUtil.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtil.messageToast(AlbumActivity.this, getString(R.string.please_open_permissions));
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.album);
        btnTopbarRight.setImageDrawable(getDrawable(R.drawable.camera));


        // Three columns, with a spacing decoration sized for the same column count.
        GridLayoutManager mGridViewLayoutManger = new GridLayoutManager(this, 3);
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvPhoto.setLayoutManager(mGridViewLayoutManger);

        adapter = new PhotosRvSubShowMultipleAdapter(this, imageList, rvPhoto);
        adapter.setIsShowAdd(false);
        adapter.setIsShowCancal(false);
        adapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {

            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {

            }
        });
        adapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // For each item, its image URL is preferred. If the URL is empty or the literal
                // text "null", the local path is used instead.
                imagePathList.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageListBean bean = imageList.get(i);
                    String path = bean.getImage_url();
                    if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                        path = bean.getImageLocalPath();
                    }
                    imagePathList.add(path);
                }
                // The position passed here indexes into `imagePathList`, which was built in the
                // same order as `imageList`.
                ImageShowActivity.launch(AlbumActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, imagePathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
        rvPhoto.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt from disk on every resume, so files added by the picker or removed
        // on the delete screen are reflected when the user returns.
        imageList.clear();
        List<String> paths1 = getAllFile(DIR1);
        for (String path : paths1) {
            ImageListBean imageListBean = new ImageListBean();
            imageListBean.setUid("-1");
            imageListBean.setImageLocalPath(path);
            imageListBean.setOrientation("0");
            imageListBean.setIsUploadSuccess(true);
            imageListBean.setUploadSource(0);
            imageListBean.setFileType("");
            // Inserting at index 0 reverses the scan order, and `DIR2` entries are later put ahead
            // of all `DIR1` entries. Example: `DIR1` holding a, b and `DIR2` holding c gives c, b,
            // a.
            imageList.add(0, imageListBean);
        }

        // `DIR2` is null in the default scope, and its folder already lies inside `DIR1` there.
        if (DIR2 != null) {
            List<String> paths2 = getAllFile(DIR2);
            for (String path : paths2) {
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setUid("-1");
                imageListBean.setImageLocalPath(path);
                imageListBean.setOrientation("0");
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setUploadSource(0);
                imageListBean.setFileType("");
                imageList.add(0, imageListBean);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                // The picker is started with `onHanlderResultCallback`, which stores whatever
                // photo comes back.
                selectPictures(-1, true, "", "0", 1000, onHanlderResultCallback);
                break;
            case R.id.btn_delete:
                // Both folders are passed on. `DIR2` may be null, which the delete screen checks
                // for.
                AlbumDeleteActivity.launch(this, DIR1, DIR2);
                break;
        }
    }

    //获取文件中的所有图片
    private List<String> getAllFile(String dir_path) {
        File file = new File(dir_path);
        List<String> filePathList = new ArrayList<>();
        if (!file.mkdirs()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        filePathList.addAll(getAllFile(f.getAbsolutePath()));
                    }
                    if (isPicturePath(f.getPath())) {
                        filePathList.add(f.getAbsolutePath());
                    }
                }
            }
        }
        return filePathList;
    }

    //判断文件是否是图片
    private boolean isPicturePath(String path) {
        // The text after the last dot is lowercased, so "IMG_1.JPG" gives "jpg". A path with no
        // dot yields the whole path, which matches none of the extensions.
        String fileEnd = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();
        return fileEnd.equals("jpg") || fileEnd.equals("png") || fileEnd.equals("gif") || fileEnd.equals("jpeg") || fileEnd.equals("bmp");
    }
}
