/*
 * Shows one picture full screen: either a bundled drawable in example mode, or an image loaded by
 * Glide that can be paged through a list of paths with the arrow buttons or horizontal swipes. A
 * caller starts it through one of the launch overloads, and initViews reads their extras back into
 * fields before choosing what to display. Every load goes through loadPicture. There,
 * requestListener switches the loading text and sets the isLoadSuccess flag that gates swiping,
 * while the SimpleTarget keeps the decoded bitmap in mBitmap for saving. Long-pressing offers
 * saving, whose result returns through handler; delete and re-upload end the screen with a result
 * for the caller.
 */
package com.selvovik.co.module.ac;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.BitmapUtil;
import com.selvovik.co.utils.ImageUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.DownDialog;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageShowActivity extends BaseActivity {

    private String TAG = "ImageShowActivity";
    private boolean isShowExamply; // 判断是否仅预览（无其他操作）
    /**
     * When true, the top-bar text action (re-upload) is shown, unless example mode hides it again.
     */
    private boolean isResPhotos;
    /**
     * When true, the top-bar right button is shown as a delete button.
     */
    private boolean isDelete = false;
    /**
     * Used as the load source only when no picturePathList was passed; in list mode loadPicture
     * ignores it.
     */
    private String imagePath;
    @BindView(R.id.ll_show_image)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.is_image)
    ImageSwitcher mImageSwitcher; //滚动显示
    @BindView(R.id.pb_show_photo_loading)
    ProgressBar mPbShowPhotoLoading;
    @BindView(R.id.tv_show_photo_loading)
    TextView mTvShowPhotoLoading;
    @BindView(R.id.iv_show_image)
    PhotoView mIvShowImage;
    @BindView(R.id.ib_show_photo_previous)
    ImageButton mIbPrevious;
    @BindView(R.id.ib_show_photo_next)
    ImageButton mIbNext;
    /**
     * Created lazily on the first save and dismissed by handler once the save result arrives.
     */
    private LoadingDialog mSaveImageDialog;
    /**
     * Holds the last image Glide delivered, and stays null until a load succeeds; saveBitmap
     * reports failure for null.
     */
    private Bitmap mBitmap;
    private DownDialog mDownDialog;
    private PromptDialog mDeletePromptDialog;
    /**
     * Set true by onException; tapping the loading text retries the load only while this is true.
     */
    private boolean isReLoadPicture = false;
    private int resDrawable;
    /**
     * Index into picturePathList of the shown picture, moved by previous and next; it is returned
     * to the caller as deletePosition or position.
     */
    private int position;
    /**
     * Never changed here, only passed back unchanged in the re-upload result.
     */
    private int singlePicOutPosition;
    private List<String> picturePathList;
    private boolean isLoadSuccess = false; // 图片是否加载成功
    /**
     * Entries of the long-press menu; initViews adds the save entry, so index 0 means save.
     */
    private List<String> mFunctionList = new ArrayList<>();
    /**
     * Both storage permissions are required before a bitmap is written.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * toasts and dialog dismissal run there whatever thread ImageUtil reports from. msg.obj is the
     * saved path, or an empty string on failure. A non-empty path is announced through a
     * media-scanner broadcast so the file becomes visible to other apps.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String picFile = (String) msg.obj;
            if (!TextUtils.isEmpty(picFile)) {
                ImageShowActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + picFile)));
                ToastUtil.messageToast(ImageShowActivity.this, getString(R.string.save_success));
            } else {
                ToastUtil.messageToast(ImageShowActivity.this, getString(R.string.save_failed));
            }
            if (mSaveImageDialog != null && mSaveImageDialog.isShowing()) {
                mSaveImageDialog.dismiss();
            }
        }
    };




    /**
     * Single-image mode: the picture comes from picturePath, and singlePicOutPosition is left at
     * its default of 0 when the re-upload result is built.
     */
    public static void launch(Activity context, int requestCode, boolean isShowExample, String picturePath,int resDrawable, boolean isRePhoto) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isShowExample", isShowExample);
        intent.putExtra("imagePath", picturePath);
        intent.putExtra("resDrawable", resDrawable);
        intent.putExtra("isResPhoto", isRePhoto);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * Same as the single-image overload, but also carries singlePicOutPosition so the re-upload
     * result can return it.
     */
    public static void launch(Activity context, int requestCode, boolean isShowExample, String picturePath,int resDrawable, boolean isRePhoto,int singlePicOutPosition) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isShowExample", isShowExample);
        intent.putExtra("imagePath", picturePath);
        intent.putExtra("resDrawable", resDrawable);
        intent.putExtra("isResPhoto", isRePhoto);
        intent.putExtra("singlePicOutPosition",singlePicOutPosition);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * List mode: position is the starting index into picturePathList. The cast to Serializable
     * throws ClassCastException unless the list implementation is serializable, such as ArrayList.
     */
    public static void launch(Activity context, int requestCode, boolean isShowExample, int resDrawable, boolean isRePhoto, boolean isDelete,int position, List<String> picturePathList) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isShowExample", isShowExample);
        intent.putExtra("resDrawable", resDrawable);
        intent.putExtra("isResPhoto", isRePhoto);
        intent.putExtra("isDelete", isDelete);
        intent.putExtra("position", position);
        intent.putExtra("picturePathList", (Serializable) picturePathList);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * List mode that also carries singlePicOutPosition for the re-upload result.
     */
    public static void launch(Activity context, int requestCode, boolean isShowExample, int resDrawable, boolean isRePhoto, boolean isDelete,int position,int singlePicOutPosition, List<String> picturePathList) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isShowExample", isShowExample);
        intent.putExtra("resDrawable", resDrawable);
        intent.putExtra("isResPhoto", isRePhoto);
        intent.putExtra("isDelete", isDelete);
        intent.putExtra("position", position);
        intent.putExtra("singlePicOutPosition", singlePicOutPosition);
        intent.putExtra("picturePathList", (Serializable) picturePathList);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_show_image;
    }

    /**
     * All extras are read before any visibility or load decision, because those decisions depend
     * on them. Missing extras fall back to false, 0 or null.
     */
    @Override
    protected void initViews() {
        mFunctionList.add(getString(R.string.save_to_local));
        mTvTitle.setText(getString(R.string.photo_info));
        mTvRight.setText(getString(R.string.again_upload));
        isShowExamply = getIntent().getBooleanExtra("isShowExample", false);
        isResPhotos = getIntent().getBooleanExtra("isResPhoto", false);
        isDelete = getIntent().getBooleanExtra("isDelete", false);
        imagePath = getIntent().getStringExtra("imagePath");
        resDrawable = getIntent().getIntExtra("resDrawable", 0);
        position =  getIntent().getIntExtra("position", 0);
        singlePicOutPosition =  getIntent().getIntExtra("singlePicOutPosition", 0);
        picturePathList =  getIntent().getStringArrayListExtra("picturePathList");
        // The factory gives the switcher full-size PhotoViews fitted to the center; pictures in
        // this class are drawn into mIvShowImage, not the switcher.
        mImageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                PhotoView iv = new PhotoView(ImageShowActivity.this);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                iv.setLayoutParams(lp);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return iv;
            }
        });
        if (isResPhotos) {
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            mTvRight.setVisibility(View.GONE);
        }
        // The button is hidden and given the delete icon first; isDelete then decides whether it
        // appears.
        mBtnRight.setVisibility(View.GONE);
        mBtnRight.setImageResource(R.drawable.delete_white);
        if (isDelete) {
            mBtnRight.setVisibility(View.VISIBLE);
        } else {
            mBtnRight.setVisibility(View.GONE);
        }
        // Example mode shows resDrawable without Glide, so mBitmap stays null and isLoadSuccess
        // stays false. Saving then reports failure and swipes do nothing.
        if (isShowExamply) {
            mTvRight.setVisibility(View.GONE);
            if (resDrawable != 0)
                mIvShowImage.setImageResource(resDrawable);
        } else {
            loadPicture(imagePath);
        }
        setListeners();
    }

    private void setListeners() {
        mIvShowImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog is built once, but its item listener is set again on each long press.
                if (mDownDialog == null)
                    mDownDialog = new DownDialog(ImageShowActivity.this, "", mFunctionList, true);
                mDownDialog.setItemShowLocation(Gravity.CENTER);
                mDownDialog.setItemIndexListener(new DownDialog.ItemIndexListener() {
                    @Override
                    public void onResult(int index) {
                        if (index == 0) {
                            // 保存图片
                            if (PermissionsUtil.hasPermission(ImageShowActivity.this, PERMISSIONS)) {
                                saveBitmap(mBitmap);
                            } else {
                                PermissionsUtil.requestPermission(ImageShowActivity.this, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permission) {
                                        saveBitmap(mBitmap);
                                    }
                                    @Override
                                    public void permissionDenied(@NonNull String[] permission) {
                                        ToastUtil.messageToast(ImageShowActivity.this, getString(R.string.please_open_permissions));
                                    }
                                }, PERMISSIONS);
                            }

                        }
                    }
                });
                mDownDialog.show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * Wired to these views by ImageShowActivity_ViewBinding, which forwards every click here.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.tv_topbar_right, R.id.tv_show_photo_loading, R.id.ib_show_photo_previous, R.id.ib_show_photo_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;
            case R.id.btn_topbar_right:
                // Only confirm (button index 1) ends the screen, returning the current position,
                // which may have changed by paging, as deletePosition.
                if (mDeletePromptDialog == null)
                    mDeletePromptDialog = new PromptDialog(this, getString(R.string.sure_delete), true);
                mDeletePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int clickedBtnIndex) {
                        if (clickedBtnIndex == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("deletePosition", position);
                            setResult(Constants.DELETE_IMAGE_RESULT_CODE, intent);
                            finish();
                        } else {
                            mDeletePromptDialog.dismiss();
                        }
                    }
                });
                mDeletePromptDialog.show();
                break;
            case R.id.tv_topbar_right:
                // Re-upload ends the screen with result code 12000, returning both positions so
                // the caller knows which picture to replace.
                Intent intent = new Intent();
                intent.putExtra("singlePicOutPosition", singlePicOutPosition);
                intent.putExtra("position", position);
                setResult(12000, intent);
                finish();
                break;
            case R.id.tv_show_photo_loading:
                // The loading text acts as a retry button only after a failed load.
                if (isReLoadPicture)
                    loadPicture(imagePath);
                break;
            case R.id.ib_show_photo_previous:
                previous();
                break;
            case R.id.ib_show_photo_next:
                next();
                break;
            default:
                break;
        }
    }

    /**
     * Steps back one picture and wraps around. Example: position 0 in a list of 3 becomes -1, then
     * 2. Clearing isLoadSuccess blocks swipes until the new picture arrives.
     */
    private void previous() {
        if (picturePathList == null || picturePathList.isEmpty()) {
            return;
        }
        isLoadSuccess = false;
        position--;
        if (position < 0) {
            position = picturePathList.size() - 1;
        }
        loadPicture(imagePath);
    }

    /**
     * Steps forward one picture and wraps around. Example: position 2 in a list of 3 becomes 3,
     * then 0.
     */
    private void next() {
        if (picturePathList == null || picturePathList.isEmpty()) {
            return;
        }
        isLoadSuccess = false;
        position++;
        if (position >= picturePathList.size()) {
            position = 0;
        }
        loadPicture(imagePath);
    }

    /**
     * In list mode the argument is replaced by picturePathList.get(position), so position must
     * already be a valid index. The loading text and progress bar are shown before the request;
     * requestListener hides them.
     */
    private void loadPicture(String imagePath) {
        Logger.d(TAG, "---1---" + imagePath);
        if (picturePathList != null) {
            Logger.d(TAG, "---picturePathList---" + picturePathList.toString());
            imagePath = picturePathList.get(position);
            Logger.d(TAG, "---2---" + imagePath);
        }
        Logger.d(TAG, "---3---" + imagePath);
        Logger.d(TAG, "---4---" + AppUtil.loadPictureUrlOrSize(imagePath, ""));
        mTvShowPhotoLoading.setVisibility(View.VISIBLE);
        mPbShowPhotoLoading.setVisibility(View.VISIBLE);
        // The URL passes through AppUtil.loadPictureUrlOrSize. requestListener sees the result
        // first, and since it returns false, Glide still hands a successful resource to the target
        // below.
        Glide.with(this)
                .load(AppUtil.loadPictureUrlOrSize(imagePath, ""))
                .listener(requestListener)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Keeps a bitmap copy of the displayed drawable, so a later save writes
                        // the picture currently shown.
                        mBitmap = BitmapUtil.drawableToBitamp(resource);
                        mIvShowImage.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Glide callbacks that switch the loading area between spinner, hidden and retry states, and
     * set the flags that gate retry and swiping.
     */
    private RequestListener<String, GlideDrawable> requestListener = new RequestListener<String, GlideDrawable>() {
        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            // On failure the spinner goes, the text becomes a retry prompt with an icon below it,
            // and the old image is cleared.
            isLoadSuccess = false;
            isReLoadPicture = true;
            mPbShowPhotoLoading.setVisibility(View.GONE);
            mTvShowPhotoLoading.setText(getString(R.string.re_load));
            mTvShowPhotoLoading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.re_load);
            mIvShowImage.setImageResource(0);
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            // Success enables swiping and hides both loading views; returning false lets the
            // target draw the image.
            isLoadSuccess = true;
            mPbShowPhotoLoading.setVisibility(View.GONE);
            mTvShowPhotoLoading.setVisibility(View.GONE);
            return false;
        }
    };

    /**
     * X position, in pixels, of the last ACTION_DOWN, compared against the ACTION_UP position to
     * detect a swipe.
     */
    float downX = 0;

    /**
     * Watches every touch before the child views get it, and always passes it on to super so
     * PhotoView still zooms and pans. A swipe pages only in list mode, after a successful load,
     * while zoom is below 1.2, and over more than 180 pixels. Example: down at x=500, up at x=250
     * gives 250 > 180, so next() runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (picturePathList != null) {
                    // 判断图片加载成功才能用左右滑动
                    if (isLoadSuccess) {
                        if (mIvShowImage.getScale() < 1.2) {
                            float upX = event.getX();
                            if (upX - downX > 180) {
                                previous();
                            }
                            if (downX - upX > 180) {
                                next();
                            }
                        }
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Writes the bitmap through ImageUtil behind a modal loading dialog. Both outcomes are posted
     * to handler: success with the saved path, failure with an empty string.
     */
    public void saveBitmap(Bitmap bmp) {
        if (bmp == null) {
            ToastUtil.messageToast(this, getString(R.string.save_failed));
            return;
        }
        if (mSaveImageDialog == null)
            mSaveImageDialog = new LoadingDialog(this, getString(R.string.saving), false);
        mSaveImageDialog.show();
        ImageUtil.saveBitmap(bmp, new ImageUtil.saveImageListener() {
            @Override
            public void saveSuccess(String savePath) {
                Message msg = Message.obtain();
                msg.obj = savePath;
                handler.sendMessage(msg);
            }

            @Override
            public void saveFailure() {
                Message msg = Message.obtain();
                msg.obj = "";
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
