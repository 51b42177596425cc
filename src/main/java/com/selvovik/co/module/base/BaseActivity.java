/*
 * Abstract base for the app's screens: onCreate inflates the subclass layout from attachLayoutRes,
 * binds views, registers the activity with ActivityCollector, calls initViews and may make the
 * status bar transparent, and onDestroy unregisters it. It also offers shared helpers: a GPS check
 * that reports through a LocationServiceListener, picture selection that checks permissions,
 * builds a source menu from a source type and routes the chosen item to camera, gallery or library
 * screens, video selection that leads to recording or a video library, and a popup-window menu.
 * Watermarked photos take a detour: takePhoto saves code and callback in fields, opens
 * PhotoLocationActivity, and onActivityResult later opens the camera with the returned watermark
 * using those saved fields.
 */
package com.selvovik.co.module.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.bean.WatermarkBean;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PopupWindowAdapter;
import com.selvovik.co.bean.PictureUploadSouseBean;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.CrashHandler;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.ActivityCollector;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.ac.client.documentlib.SelectPictureLibActivity;
import com.selvovik.co.module.ac.client.documentlib.VideoLibActivity;
import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.utils.LanguageUnit;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.MeasureUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.TCVideoRecordActivity;
import com.selvovik.co.widget.dialog.DownDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends Activity {

    /**
     * Item identifiers stored in each PictureUploadSouseBean; startSelectPicture compares the
     * chosen item's position with them, so the menu order can change while each action stays tied
     * to its identifier.
     */
    private static int SELECT_CAMERA = 1;
    private static int SELECT_PHOTO_SINGLE = 2;
    private static int SELECT_PHOTO_MULTIPLE = 3;
    private static int SELECT_PHOTO_PICTURE_LIB = 4;
    private static int SELECT_ALBUM = 5;
    private static int SELECT_ALBUM_MULTIPLE = 6;
    private static int SELECT_PHOTO_PICTURE_ASSET_LIB = 7;



    //手机权限
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    //视频权限
    private static final String[] VIDEO_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Camera callback saved by takePhoto when a watermark is wanted and read back in
     * onActivityResult once PhotoLocationActivity returns; a later watermarked takePhoto replaces
     * it.
     */
    private GalleryFinal.OnHanlderResultCallback callback;
    /**
     * Used by AddressResultReceiver, so it must be set through setLocationAddressListener before a
     * result with code 0 arrives.
     */
    private LocationAddressListener mLocationAddressListener;
    /**
     * Built anew on each startSelectPicture call; its item listener dismisses it after any choice.
     */
    private DownDialog mDownDialog ;
    /**
     * Created on the first video selection that has sources and reused afterwards; only its item
     * listener is replaced on later calls.
     */
    private DownDialog mViodeUploadTypeDownDialog ;
    /**
     * The popup and its list view are created on the first switchUnitWindow call, and later calls
     * reuse them.
     */
    private PopupWindow mPopupWindow;
    private ListView mChooseListView;
    /**
     * Read in onCreate after initViews has run, so a subclass can set it to false in a field
     * initializer or in initViews to keep its own status bar handling.
     */
    public boolean isSetStatusBar = true;
    /**
     * Must be set through setLocationServiceListener before getLocationService is called, because
     * both that method and onActivityResult call it.
     */
    private LocationServiceListener mLocationServiceListener;

    /**
     * Recording settings for the recorder intent; startVideoRecordActivity sets quality, aspect
     * ratio, resolution and bit rate itself before each launch, and a quality of -1 would send
     * resolution, bit rate, fps and gop instead.
     */
    private int mAspectRatio;
    private int mRecommendQuality = -1;
    private int mRecordResolution;
    private int mBiteRate = 2400;
    private int mFps = 20;
    private int mGop = 3;
    /**
     * Camera request code saved together with callback by a watermarked takePhoto and passed to
     * GalleryFinal.openCamera in onActivityResult.
     */
    private int code;
    /**
     * Backing list for the video source menu, cleared and refilled in place by
     * videoUploadSouseList.
     */
    private List<String> mViodeUploadTypeList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d(getLocalClassName(), "onCreate");
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so the bound views exist, and
        // initViews runs after binding so subclass fields are already filled.
        setContentView(attachLayoutRes());
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);

        initViews();

        if (isSetStatusBar) {
            // On API 19 to 20 the status bar is made translucent by a window flag; from API 21 the
            // layout extends under the status bar and the bar is painted transparent, so content
            // draws beneath it in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // The crash handler is initialised with this activity on every onCreate.
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LanguageUnit returns before super is called, so
        // resources and strings this activity loads come from that context.
        Context context = LanguageUnit.attachBaseContext(newBase);
        super.attachBaseContext(context);
    }

    /**
     * Layout resource inflated in onCreate; subclasses return it.
     */
    @LayoutRes
    protected abstract int attachLayoutRes();

    /**
     * Called after the views are bound and before the status bar setup, so subclass setup can rely
     * on bound fields.
     */
    protected abstract void initViews();

    public void setLocationServiceListener(LocationServiceListener listener){
        this.mLocationServiceListener = listener;
    }

    /**
     * 判断GPS是否开启，不开启去打开
     */
    protected void getLocationService() {
        // If the GPS provider is on, the listener is told at once; otherwise a prompt is shown and
        // button index 1 opens the location settings with request code 887, which onActivityResult
        // recognises to check again.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mLocationServiceListener.gpsOpenListener();
        }else {
            new PromptDialog(BaseActivity.this, getString(R.string.you_sure_open_gps_location), false,
                    new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            // Any other button index leaves the prompt without opening settings,
                            // so the listener is not called in that case.
                            if (clickedBtnIndex == 1) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 887);
                            }
                        }
                    }).show();
        }
    }

    /**
     * 得到界面返回到activity的值
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the settings screen the provider is checked again regardless of
        // resultCode, and the listener fires only if GPS is now on; otherwise a toast asks the
        // user to enable it.
        if (requestCode == 887) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                mLocationServiceListener.gpsOpenListener();
            }else {
                ToastUtil.messageToast(this, getString(R.string.please_open_permissions));
            }
        }

        // A return from PhotoLocationActivity with no intent data does not open the camera;
        // otherwise the returned WatermarkBean is used with the code and callback that takePhoto
        // saved.
        if (requestCode == PhotoLocationActivity.INTENT_RESULT_CODES && data != null) {
            WatermarkBean bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
            Logger.d("BaseActivity", "----------" + bean);
            GalleryFinal.openCamera(code, bean, callback);
        }

    }

    /**
     * 拍照，需要水印时先进入定位界面
     *
     * @param code
     * @param isAddWatermark
     * @param callback
     */
    public void takePhoto(int code, boolean isAddWatermark , GalleryFinal.OnHanlderResultCallback callback) {
        // With a watermark the code and callback are saved in fields and the location screen is
        // opened first, with onActivityResult finishing the job; without one the camera opens
        // directly with a bean whose add flag is false.
        WatermarkBean bean = new WatermarkBean();
        bean.setAdd(isAddWatermark);
        if(bean.isAdd()){
            this.code =code;
            this.callback = callback;
            Intent intent = new Intent(BaseActivity.this, PhotoLocationActivity.class);
            intent.putExtra("WatermarkBean", bean);
            startActivityForResult(intent, PhotoLocationActivity.INTENT_RESULT_CODES);
        }else{
            GalleryFinal.openCamera(code, bean, callback);
        }
    }

    /**
     * 选择图片（单选）
     *
     * @param requestCode
     * @param mUploadSource 图片来源类型：-1,0,1,2,3
     * @param memberId
     * @param libId          用户图片所在那个文件夹id或耗材id
     * @param code
     * @param callback
     */
    public void getPicturePath(int requestCode , int mUploadSource, String memberId, String libId, int code, GalleryFinal.OnHanlderResultCallback callback) {
        // Single-select shortcut: calls the six-argument selectPictures with isMultiple false.
        selectPictures(mUploadSource, false, memberId, libId, code, callback);
    }


    /**
     * 选择图片
     *
     * @param mUploadSource 图片来源类型：-1,0,1,2,3
     * @param isMultiple     是否多选
     * @param libId          用户图片所在那个文件夹id或耗材id
     * @param code
     * @param callback
     */
    public void selectPictures(int mUploadSource, boolean isMultiple, String memberId, String libId, int code, GalleryFinal.OnHanlderResultCallback callback) {
        // When every entry of PERMISSIONS is already held the menu opens at once; otherwise it
        // opens from the granted callback, and a denial only shows a toast; this overload passes
        // an empty certId and turns the asset library off.
        if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
            startSelectPicture(mUploadSource, isMultiple, memberId, libId, "", false ,code, callback);
        } else {
            PermissionsUtil.requestPermission(BaseActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    startSelectPicture(mUploadSource, isMultiple, memberId, libId,"",false, code, callback);
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtil.messageToast(BaseActivity.this, getString(R.string.please_open_permissions));
                }
            }, PERMISSIONS);
        }
    }

    /**
     * 选择图片
     *
     * @param mUploadSource 图片来源类型：-1,0,1,2,3
     * @param isMultiple     是否多选
     * @param libId          用户图片所在那个文件夹id或耗材id
     * @param certId    证书id
     * @param code
     * @param callback
     */
    public void selectPictures(int mUploadSource, boolean isMultiple, String memberId, String libId, String certId,boolean isSelectAssetLib, int code, GalleryFinal.OnHanlderResultCallback callback) {
        // Same permission flow as the other overload, but certId and the asset library flag are
        // passed through to the menu.
        if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
            startSelectPicture(mUploadSource, isMultiple, memberId, libId, certId, isSelectAssetLib ,code, callback);
        } else {
            PermissionsUtil.requestPermission(BaseActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    startSelectPicture(mUploadSource, isMultiple, memberId, libId, certId , isSelectAssetLib , code, callback);
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtil.messageToast(BaseActivity.this, getString(R.string.please_open_permissions));
                }
            }, PERMISSIONS);
        }
    }


    /**
     * 开始选择图片
     *
     * @param mUploadSource 图片来源类型：-1,0,1,2,3
     * @param isMultiple
     * @param libId         用户图片所在那个文件夹/耗材所在Id
     * @param certId  证书id
     * @param code
     * @param callback
     */
    private void startSelectPicture(int mUploadSource, boolean isMultiple, String memberId, String libId , String certId, boolean isSelectAssetLib, final int code, final GalleryFinal.OnHanlderResultCallback callback) {
        // Names are copied in the same order as the beans, so the index the dialog reports maps
        // back to the bean at that index, whose position chooses the action.
        final List<PictureUploadSouseBean> pictureUploadSouseList = pictureUploadSouseList(mUploadSource, isMultiple,isSelectAssetLib);
        List<String> itemNameList = new ArrayList<>();
        itemNameList.clear();
        for (int i = 0; i < pictureUploadSouseList.size(); i++) {
            String itemName = pictureUploadSouseList.get(i).getItemName();
            itemNameList.add(itemName);
        }

        // An empty list, which happens for a source type outside -1 to 3 with the asset library
        // off, skips the dialog and opens the watermarked camera directly.
        if(itemNameList.size() == 0){
            takePhoto(code, true, callback);
            return;
        }

        mDownDialog = new DownDialog(BaseActivity.this,  getString(R.string.select_photo),itemNameList, false);
        mDownDialog.setItemIndexListener(new DownDialog.ItemIndexListener() {
            @Override
            public void onResult(int index) {
                // Example: source type 2 with isMultiple false gives camera (1), offline single
                // (2), picture library (4) and album (5), so tapping index 3 yields position 5 and
                // opens the album.
                int position = pictureUploadSouseList.get(index).getItemPosition();
                Log.e("onResult", "onResult: ==========" + memberId + "==" + libId);
                if (position == SELECT_CAMERA) {
                    takePhoto(code, true ,callback);
                } else if (position == SELECT_PHOTO_SINGLE) {
                    // The gallery calls need a logged-in user, since they read the uid from
                    // GlobalModel's current user.
                    GalleryFinal.openGallerySingle(code, GlobalModel.getInstance().getCurUser().getUid(), memberId, libId, callback);
                } else if (position == SELECT_PHOTO_MULTIPLE) {
                    GalleryFinal.openGalleryMuti(code, GlobalModel.getInstance().getCurUser().getUid(), memberId, libId,Constants.MULTIPLE_IMG_NUM, callback);
                } else if (position == SELECT_PHOTO_PICTURE_LIB) {
                    // Both library entries open SelectPictureLibActivity: the picture library
                    // passes libId, the asset library passes certId in the same place, and the
                    // final flag true marks the asset case.
                    SelectPictureLibActivity.launch(BaseActivity.this, memberId, libId,isMultiple,false);
                } else if (position == SELECT_ALBUM) {
                    GalleryFinal.openAlbum(code, callback);
                } else if (position == SELECT_ALBUM_MULTIPLE) {
                    GalleryFinal.openAlbumMulti(code, callback,Constants.MULTIPLE_IMG_NUM);
                } else if (position == SELECT_PHOTO_PICTURE_ASSET_LIB) {
                    SelectPictureLibActivity.launch(BaseActivity.this, memberId, certId ,isMultiple , true);
                }

                // The dialog is dismissed after any choice, including positions that match none of
                // the branches.
                if (mDownDialog != null && mDownDialog.isShowing()) {
                    mDownDialog.dismiss();
                }
            }
        });
        mDownDialog.show();
    }


    /**
     * 设置选择图片的列表数据
     *
     * @param sourceType 图片来源类型：-1,0,1,2,3
     * @param isMultiple     是否多选
     * @return
     */
    private List<PictureUploadSouseBean> pictureUploadSouseList(int sourceType, boolean isMultiple , boolean isSelectAssetLib) {
        // Source type -1 gives only the camera; 0 adds offline single selection (and multi when
        // isMultiple); 1 adds the picture library on top of that; 2 adds both the picture library
        // and the album; 3 adds the album but not the picture library; any other type adds
        // nothing. Example: type 0 with isMultiple true gives camera, offline single, offline
        // multiple.
        List<PictureUploadSouseBean> souseList = new ArrayList<>();
        souseList.clear();
        switch (sourceType) {
            case -1:
                souseList.add(new PictureUploadSouseBean(getString(R.string.camera), SELECT_CAMERA));
                break;
            case 0:
                souseList.add(new PictureUploadSouseBean(getString(R.string.camera), SELECT_CAMERA));
                souseList.add(new PictureUploadSouseBean(getString(R.string.select_from_offline_picture_lib), SELECT_PHOTO_SINGLE));
                if (isMultiple) {
                    souseList.add(new PictureUploadSouseBean(getString(R.string.select_multiple_from_offline_picture_lib), SELECT_PHOTO_MULTIPLE));
                }
                break;
            case 1:
                souseList.add(new PictureUploadSouseBean(getString(R.string.camera), SELECT_CAMERA));
                souseList.add(new PictureUploadSouseBean(getString(R.string.select_from_offline_picture_lib), SELECT_PHOTO_SINGLE));
                if (isMultiple) {
                    souseList.add(new PictureUploadSouseBean(getString(R.string.select_multiple_from_offline_picture_lib), SELECT_PHOTO_MULTIPLE));
                }

                souseList.add(new PictureUploadSouseBean(getString(R.string.picture_lib), SELECT_PHOTO_PICTURE_LIB));

                break;
            case 2:
                souseList.add(new PictureUploadSouseBean(getString(R.string.camera), SELECT_CAMERA));
                souseList.add(new PictureUploadSouseBean(getString(R.string.select_from_offline_picture_lib), SELECT_PHOTO_SINGLE));
                if (isMultiple) {
                    souseList.add(new PictureUploadSouseBean(getString(R.string.select_multiple_from_offline_picture_lib), SELECT_PHOTO_MULTIPLE));
                }
                souseList.add(new PictureUploadSouseBean(getString(R.string.picture_lib), SELECT_PHOTO_PICTURE_LIB));

                // The album item keeps the same label but carries a different identifier depending
                // on isMultiple, which chooses openAlbumMulti or openAlbum later.
                if (isMultiple) {
                    souseList.add(new PictureUploadSouseBean(getString(R.string.album), SELECT_ALBUM_MULTIPLE));
                } else {
                    souseList.add(new PictureUploadSouseBean(getString(R.string.album), SELECT_ALBUM));
                }


                break;
            case 3:
                souseList.add(new PictureUploadSouseBean(getString(R.string.camera), SELECT_CAMERA));
                souseList.add(new PictureUploadSouseBean(getString(R.string.select_from_offline_picture_lib), SELECT_PHOTO_SINGLE));
                if (isMultiple) {
                    souseList.add(new PictureUploadSouseBean(getString(R.string.select_multiple_from_offline_picture_lib), SELECT_PHOTO_MULTIPLE));
                }

                if (isMultiple) {
                    souseList.add(new PictureUploadSouseBean(getString(R.string.album), SELECT_ALBUM_MULTIPLE));
                } else {
                    souseList.add(new PictureUploadSouseBean(getString(R.string.album), SELECT_ALBUM));
                }
                break;
        }

        // The asset library entry is added last whenever the flag is set, whatever the source
        // type.
        if(isSelectAssetLib){
            souseList.add(new PictureUploadSouseBean(getString(R.string.assets_lib_image), SELECT_PHOTO_PICTURE_ASSET_LIB));
        }

        return souseList;
    }


    /**
     * 选择视频
     * @param type       视频来源类型，仅为2时可选择拍摄或视频库
     */
    public void selectVideo(String memberId , final int type) {
        // Video needs RECORD_AUDIO as well as storage and camera; the flow is the same as for
        // pictures, with a toast on denial.
        if (PermissionsUtil.hasPermission(this,VIDEO_PERMISSIONS)) {
            startSelectVideo(memberId , type);
        } else {
            PermissionsUtil.requestPermission(BaseActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    startSelectVideo(memberId , type);
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtil.messageToast(BaseActivity.this, getString(R.string.please_open_permissions));
                }
            }, VIDEO_PERMISSIONS);
        }
    }

    /**
     * 开始选择视频，没有可选来源时直接拍摄
     * @param type       视频来源类型，仅为2时可选择拍摄或视频库
     */
    private void startSelectVideo(final String memberId ,final int type) {
        // Only type 2 yields menu entries; every other type goes straight to the recorder.
        final List<String> souseList = videoUploadSouseList(type);
        if (souseList.size() == 0) {
            startVideoRecordActivity();
            return;
        }
        if (mViodeUploadTypeDownDialog == null) {
            mViodeUploadTypeDownDialog = new DownDialog(BaseActivity.this,  getString(R.string.select_video),souseList, false);
        }
        // The listener is replaced on every call, so the reused dialog acts on the memberId from
        // the latest call.
        mViodeUploadTypeDownDialog.setItemIndexListener(new DownDialog.ItemIndexListener() {
            @Override
            public void onResult(int index) {
                // Index 0 and 1 follow the order videoUploadSouseList adds its entries: recording
                // first, then the video library opened with a fixed "0" argument.
                switch (index){
                    case 0:
                        startVideoRecordActivity();
                        break;
                    case 1:
                        VideoLibActivity.launch(BaseActivity.this , VideoLibActivity.VIDEO_LIB_ACTIVITY_GET_LIB_DATA , memberId , "0");
                        break;
                }
            }
        });
        mViodeUploadTypeDownDialog.show();
    }

    /**
     * 视频上传来源
     * @param type  视频来源类型，仅为2时返回拍摄和视频库
     * @return
     */
    private List<String> videoUploadSouseList(int type) {
        // Because the same list field is returned each time, clearing it here also changes what an
        // earlier caller holds.
        mViodeUploadTypeList.clear();
        if (type == 2) {
            mViodeUploadTypeList.add(getString(R.string.take_video));
            mViodeUploadTypeList.add(getString(R.string.video_lib));
        }
        return mViodeUploadTypeList;
    }

    /**
     * 拍摄视频
     */
    private void startVideoRecordActivity() {
        // Quality is set to 2, so the check below takes the recommend-quality branch; the duration
        // constants are multiplied by 1000 before being sent, so a value of 10 becomes 10000.
        mRecommendQuality = 2;
        mAspectRatio = 0;
        mRecordResolution = 2;
        mBiteRate = 6500;
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", Constants.RECORD_CONFIG_MIN_DURATION * 1000);
        intent.putExtra("record_config_max_duration", Constants.RECORD_CONFIG_MAX_DURATION * 1000);
        intent.putExtra("record_config_aspect_ratio", mAspectRatio);
        if (mRecommendQuality != -1) {
            intent.putExtra("record_config_recommend_quality", mRecommendQuality);
        } else {
            intent.putExtra("record_config_resolution", mRecordResolution);
            intent.putExtra("record_config_bite_rate", mBiteRate);
            intent.putExtra("record_config_fps", mFps);
            intent.putExtra("record_config_gop", mGop);
        }
        // The recorder is launched with orientation value 1, touch focus off and the editor step
        // off.
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_touch_focus", false);
        intent.putExtra("record_config_go_editer", false);
        startActivity(intent);
    }

    /**
     * 设置Popup Window  条目数据
     *
     * @param popupWindowList
     * @param drawableImageId 条目的图片资源
     * @param drawableNameId  图片名称对应的资源id
     * @param windowPosition  对条目的标识
     */
    public void addPopupWindowBean(List<PopupWindowBean> popupWindowList, int drawableImageId, int drawableNameId, int windowPosition) {
        // windowPosition works as a unique key: if any existing item already has it, nothing is
        // added. Example: with items at positions 1 and 2, adding position 2 again leaves the list
        // unchanged.
        for (int i = 0; i < popupWindowList.size(); i++) {
            PopupWindowBean popupWindowBean = popupWindowList.get(i);
            if (windowPosition == popupWindowBean.getWindowPosition()) {
                return;
            }

        }
        PopupWindowBean popupWindowBean = new PopupWindowBean();
        popupWindowBean.setDrawableNameId(drawableNameId);
        popupWindowBean.setDrawableImageId(drawableImageId);
        popupWindowBean.setWindowPosition(windowPosition);
        popupWindowList.add(popupWindowBean);
    }

    /**
     * 移除Popup Window  条目数据
     *
     * @param popupWindowList
     * @param windowPosition
     */
    public void removePopupWindowBean(List<PopupWindowBean> popupWindowList, int windowPosition) {
        // Deletes entries whose windowPosition matches the one given.
        for (int i = 0; i < popupWindowList.size(); i++) {
            PopupWindowBean popupWindowBean = popupWindowList.get(i);
            if (windowPosition == popupWindowBean.getWindowPosition()) {
                popupWindowList.remove(popupWindowBean);
            }
        }
    }

    /**
     * 切换单位弹出窗
     *
     * @param v                 父布局的view
     * @param popupWindowList   条目数据
     * @param onClickPopupWindowListener 回调对象
     */
    public void switchUnitWindow(View v, final List<PopupWindowBean> popupWindowList, final OnClickPopupWindowListener onClickPopupWindowListener) {
        //创建popup window显示的View
        if (mPopupWindow == null) {
            // The popup is 180 dp wide and as tall as its content, filled from the list passed on
            // this first call.
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_popup_window_list, null);

            mChooseListView = view.findViewById(R.id.lv_popup_window);
            PopupWindowAdapter adapter = new PopupWindowAdapter(BaseActivity.this, popupWindowList, true);
            mChooseListView.setAdapter(adapter);

            //创建popup  window
            mPopupWindow = new PopupWindow(view, (int) MeasureUtils.dp2px(BaseActivity.this, 180), ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        //使其聚集
        mPopupWindow.setFocusable(true);
        //设置允许在外点击消失
        mPopupWindow.setOutsideTouchable(true);

        //点击空白处时，隐藏掉popup window 窗口
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 获取屏幕和PopupWindow的width    水平偏移量
        WindowManager windowManager = (WindowManager) BaseActivity.this.getSystemService(Context.WINDOW_SERVICE);
        // Horizontal offset centres the popup on the screen width. Example: a 1080 px screen and a
        // 540 px popup give 1080/2 - 540/2 = 270; the popup then drops below v shifted by that
        // amount and lifted by 8 dp.
        @SuppressWarnings("deprecation")
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - mPopupWindow.getWidth() / 2;
        //将pop window 显示在指定的view的正中间
        mPopupWindow.showAsDropDown(v, xPos, -(int) MeasureUtils.dp2px(BaseActivity.this, 8));

        //pop window中列表的点击事件
        mChooseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback receives the item's windowPosition rather than its row. Example:
                // items with positions 10 and 20, tapping row 1 reports 20; the popup is dismissed
                // afterwards.
                int popupWindowPosition = popupWindowList.get(position).getWindowPosition();
                onClickPopupWindowListener.clickPosition(popupWindowPosition);

                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

    }

    /**
     * 切换单位弹出窗对象回调
     */
    public interface OnClickPopupWindowListener {
        /**
         * Receives the windowPosition of the item that was tapped.
         */
        void clickPosition(int clickPosition);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press finishes the activity and consumes the event, so other key events still
        // reach the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        ActivityCollector.removeActivity(this);
    }


    /**
     * Needed before an AddressResultReceiver gets a result with code 0, which calls this listener.
     */
    public void setLocationAddressListener(LocationAddressListener locationAddressListener){
        this.mLocationAddressListener = locationAddressListener;
    }

    /**
     * 服务接收器：得到地址信息
     */
    protected class AddressResultReceiver extends ResultReceiver {

        /**
         * Last address string read from the result bundle, stored whatever the result code.
         */
        private String mAddressOutput;

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // 返回结果的编码为0时回调地址信息
            mAddressOutput = resultData.getString("com.example.mylocationdemo.RESULT_DATA_KEY");
            // Only result code 0 forwards the address to mLocationAddressListener.
            if (resultCode == 0) {
                mLocationAddressListener.addressInfo(mAddressOutput);
            }
        }
    }

}
