/*
 * Runs a three-slot fingerprint collection for one id. initViews builds the three
 * CollectFingerprintBean slots with their sequence labels, creates a UsbFingerprintReader, and
 * then either loads a saved draft or deletes any draft for this id. Each collect tap captures one
 * image into the first slot not yet uploaded successfully and uploads it, updating that slot's
 * progress and status views from the upload callbacks. Submit is enabled only once all three slots
 * hold a successful upload. Submitting sends the URLs as a JSON array, while save-draft stores the
 * URLs so far in the local database. One slot index links fingerprintList, mIvFingerprints and
 * mIvCollectSuccess.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.CollectFingerprintBean;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.db.FingerInfoWrapper;
import com.selvovik.co.http.HttpupyunUtil;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fingerprint.reader.UsbFingerprintReader;

/**
 * Collects three fingerprints of a member (mode 0) or a relative (any other mode) from the USB
 * reader, uploads each one and submits their URLs in order. The slots can be kept as a draft and
 * resumed from it.
 */
public class CollectFingerprint1Activity extends NetworkBaseUploadActivity {
    private static final String TAG = "CollectFingerprint1Activity";

    /**
     * Member collection: mode 0, not resumed from a draft.
     */
    public static void launch(Context context, String mMemberId) {
        launch(context, mMemberId, 0, false);
    }

    /**
     * For a relative. Any modeType other than 0 selects the relative's submit call and draft
     * record.
     */
    public static void launch(Context context, String mRelativeId, int modeType) {
        launch(context, mRelativeId, modeType, false);
    }

    public static void launch(Context context, String mMemberId, boolean isFromDraft) {
        launch(context, mMemberId, 0, isFromDraft);
    }

    /**
     * Every overload ends here. FLAG_ACTIVITY_SINGLE_TOP keeps a launch made while this screen is
     * already on top from creating a second copy of it.
     */
    public static void launch(Context context, String id, int modeType, boolean isFromDraft) {
        Intent intent = new Intent(context, CollectFingerprint1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mId", id);
        intent.putExtra("jumpMode", modeType);
        intent.putExtra("isFromDraft", isFromDraft);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_collect_fingerprint1)
    ProgressImageView mIvFingerprint1;
    @BindView(R.id.tv_collect_fingerprint_Sequence1)
    TextView mIvSequence1;
    @BindView(R.id.iv_collect_fingerprint_success1)
    ImageView mIvCollectSuccess1;
    @BindView(R.id.iv_collect_fingerprint2)
    ProgressImageView mIvFingerprint2;
    @BindView(R.id.tv_collect_fingerprint_Sequence2)
    TextView mIvSequence2;
    @BindView(R.id.iv_collect_fingerprint_success2)
    ImageView mIvCollectSuccess2;
    @BindView(R.id.iv_collect_fingerprint3)
    ProgressImageView mIvFingerprint3;
    @BindView(R.id.tv_collect_fingerprint_Sequence3)
    TextView mIvSequence3;
    @BindView(R.id.iv_collect_fingerprint_success3)
    ImageView mIvCollectSuccess3;
    @BindView(R.id.btn_collect_fingerprint_connect_machine)
    SimpleButton btnConnectMachine;
    @BindView(R.id.tv_show_device)
    TextView mTvDevice;
    @BindView(R.id.btn_collect_fingerprint_collect)
    SimpleButton btnCollect;
    @BindView(R.id.btn_collect_fingerprint_submit)
    SimpleButton btnSubmit;
    @BindView(R.id.btn_save_draft)
    SimpleButton btnSaveDraft;

    /**
     * The member or relative id. Every draft call runs Integer.parseInt on it, so it must be a
     * decimal integer, or those calls throw NumberFormatException.
     */
    private String mId;
    /**
     * 0 means a member and any other value a relative. The mode picks the submit call and, through
     * the boolean mJumpMode == 0, the draft record that is used.
     */
    private int mJumpMode = 0;
    /**
     * Holds exactly three beans, one per finger slot, in the same index order as mIvFingerprints
     * and mIvCollectSuccess.
     */
    private List<CollectFingerprintBean> fingerprintList = new ArrayList<>();
    private ProgressImageView[] mIvFingerprints;
    private ImageView[] mIvCollectSuccess;
    /**
     * Created in initViews, connected from the connect button, used by collect and closed in
     * onDestroy.
     */
    private UsbFingerprintReader mReader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_collect_fingerprint1;
    }

    @Override
    protected void initViews() {
        mId = getIntent().getStringExtra("mId");
        mJumpMode = getIntent().getIntExtra("jumpMode", 0);
        mTvTitle.setText(getString(R.string.collect_fingerprint));
        // Arrays of the bound views so that a slot index reaches its image and status icon
        // directly.
        mIvFingerprints = new ProgressImageView[]{mIvFingerprint1, mIvFingerprint2, mIvFingerprint3};
        mIvCollectSuccess = new ImageView[]{mIvCollectSuccess1, mIvCollectSuccess2, mIvCollectSuccess3};
        TextView[] sequences = {mIvSequence1, mIvSequence2, mIvSequence3};
        int[] sequenceRes = {R.string.first_time, R.string.second_time, R.string.third_time};
        for (int i = 0; i < 3; i++) {
            CollectFingerprintBean bean = new CollectFingerprintBean();
            bean.setFingerprintSequence(getString(sequenceRes[i]));
            fingerprintList.add(bean);
            sequences[i].setText(bean.getFingerprintSequence());
        }
        mReader = new UsbFingerprintReader(System.currentTimeMillis());

        // The binding gives btnCollect no listener.
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });

        // A new collection replaces the draft, as the list screen's prompt says.
        if (getIntent().getBooleanExtra("isFromDraft", false)) {
            loadDraft();
        } else {
            DbAnalysis.getInstance().deleteFingerCollectionImageInfo(Integer.parseInt(mId), mJumpMode == 0);
        }
        // Runs after any draft load, so submit is enabled at once when the draft held all three
        // URLs.
        refreshSubmit();
    }

    private void loadDraft() {
        // Returns null when no draft exists for this id and mode, leaving every slot empty.
        FingerInfoWrapper info = DbAnalysis.getInstance().getFingerCollectionImageInfo(Integer.parseInt(mId), mJumpMode == 0);
        if (info == null) {
            return;
        }
        // Expects at least three entries in slot order, as save-draft writes them. An empty entry
        // leaves its slot free to be scanned.
        List<String> urls = info.getFingerImageList();
        for (int i = 0; i < 3; i++) {
            if (!TextUtils.isEmpty(urls.get(i))) {
                CollectFingerprintBean bean = fingerprintList.get(i);
                bean.setImageUrlPathValue(urls.get(i));
                // A draft slot counts as successfully uploaded, so collect skips it and
                // refreshSubmit counts it.
                bean.setIsUploaded(true);
                bean.setIsUploadSuccess(true);
                // Shown from its URL, because a draft keeps only URLs and no local file.
                Glide.with(this).load(AppUtil.loadPictureUrlOrSize(urls.get(i), "")).into(mIvFingerprints[i]);
                mIvCollectSuccess[i].setImageResource(R.drawable.information_complete);
            }
        }
    }

    /**
     * Scans the next finger into the first slot not uploaded yet; a failed slot is scanned again.
     */
    private void collect() {
        if (!mReader.isConnected()) {
            ToastUtil.messageToast(this, getString(R.string.no_fingerprint_machine));
            return;
        }
        // Example: slot 1 succeeded, slot 2 failed and slot 3 is empty, so the loop skips slot 1
        // and scans into slot 2. A slot that is still uploading is also skipped, so a tap during
        // an upload fills the next free slot. When all three succeeded, the loop ends and the
        // all-collected toast shows.
        for (int i = 0; i < 3; i++) {
            CollectFingerprintBean bean = fingerprintList.get(i);
            if (!bean.getIsUploadSuccess() && !bean.isUploading()) {
                // The name holds the id, the 1-based slot number and the current time, so each
                // capture gets its own file in the cache directory.
                File file = new File(getCacheDir(), "finger_" + mId + "_" + (i + 1) + "_" + System.currentTimeMillis() + ".jpg");
                uploadFinger(i, mReader.capture(), file);
                return;
            }
        }
        ToastUtil.messageToast(this, getString(R.string.fingerprint_all_collected));
    }

    /**
     * The upload writes the finger to file and may call back off the main thread.
     */
    private void uploadFinger(final int position, Bitmap finger, File file) {
        final CollectFingerprintBean bean = fingerprintList.get(position);
        final ProgressImageView ivFinger = mIvFingerprints[position];
        // Resets the slot before the upload: it now counts as uploading and not successful, so
        // collect passes over it and submit stays disabled until the upload ends.
        bean.setImageLocalPath(file.getAbsolutePath());
        bean.setIsUploaded(false);
        bean.setIsUploadSuccess(false);
        bean.setUploading(true);
        ivFinger.setImageBitmap(finger);
        ivFinger.startProgress();
        mIvCollectSuccess[position].setImageResource(R.drawable.information_un_complete);
        refreshSubmit();
        HttpupyunUtil.uploadImage(finger, file, new HttpupyunUtil.OnUpLoadFileCallBack() {
            @Override
            public void onProgress(final long progress, final long max) {
                // Each callback posts its work to the UI thread, because views and the shared
                // beans are touched only there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Percent of max. Example: 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
                        ivFinger.setProgress((int) (progress * 100 / max));
                    }
                });
            }

            @Override
            public void onUploadFailure(final int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bean.setUploading(false);
                        // Marked as uploaded but not successful, so the next collect tap scans
                        // this slot again and submit stays disabled.
                        bean.setIsUploaded(true);
                        ivFinger.closeProgress();
                        onUploadFailed(code, error);
                    }
                });
            }

            @Override
            public void onUploadSuccess(final String url) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "finger " + (position + 1) + " uploaded: " + url);
                        bean.setImageUrlPathValue(url);
                        bean.setIsUploaded(true);
                        bean.setIsUploadSuccess(true);
                        bean.setUploading(false);
                        ivFinger.closeProgress();
                        mIvCollectSuccess[position].setImageResource(R.drawable.information_complete);
                        // Checks all three slots again, so submit becomes enabled when this was
                        // the last slot outstanding.
                        refreshSubmit();
                    }
                });
            }
        });
    }

    /**
     * Enables submit only when every bean reports a successful upload. A failed, empty or
     * uploading slot keeps it disabled.
     */
    private void refreshSubmit() {
        boolean allUploaded = true;
        for (CollectFingerprintBean bean : fingerprintList) {
            allUploaded &= bean.getIsUploadSuccess();
        }
        btnSubmit.setEnabled(allUploaded);
    }

    @OnClick({R.id.btn_collect_fingerprint_connect_machine, R.id.btn_collect_fingerprint_submit,
            R.id.btn_save_draft, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.btn_collect_fingerprint_connect_machine:
                // An empty or null device name shows the no-machine text instead.
                String deviceName = mReader.connect();
                mTvDevice.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.no_fingerprint_machine) : deviceName);
                break;

            case R.id.btn_collect_fingerprint_submit:
                submit();
                break;

            // Only uploaded slots are kept; the others are saved empty.
            case R.id.btn_save_draft:
                // Always three entries in slot order, so loadDraft can read index i back into slot
                // i.
                List<String> urls = new ArrayList<>();
                for (CollectFingerprintBean bean : fingerprintList) {
                    urls.add(bean.getIsUploadSuccess() ? bean.getImageUrlPathValue() : "");
                }
                DbAnalysis.getInstance().saveFingerCollectionImageInfo(Integer.parseInt(mId), mJumpMode == 0, new FingerInfoWrapper(urls));
                ToastUtil.messageToast(this, getString(R.string.save_success));
                finish();
                break;
        }
    }

    /**
     * Sends the image URLs in sequence, as the list screen reads them back.
     */
    private void submit() {
        // Example: slots first, second and third give
        // [{"image_url":u1},{"image_url":u2},{"image_url":u3}].
        JSONArray imageList = new JSONArray();
        try {
            for (CollectFingerprintBean bean : fingerprintList) {
                imageList.put(new JSONObject().put("image_url", bean.getImageUrlPathValue()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IHttpEmptyCallback callback = new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // The draft is deleted only after the server accepts the data, so a failed submit
                // leaves it in place.
                DbAnalysis.getInstance().deleteFingerCollectionImageInfo(Integer.parseInt(mId), mJumpMode == 0);
                ToastUtil.messageToast(CollectFingerprint1Activity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onShowing() {
                // The loading indicator is shown and hidden by the base upload activity.
                CollectFingerprint1Activity.super.onShowing();
            }

            @Override
            public void onHideing() {
                CollectFingerprint1Activity.super.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failed submit goes through the same handling as a failed upload.
                onUploadFailed(errorCode, errorMsg);
            }
        };
        // Mode 0 sends to the member call and any other mode to the relative call. Both take the
        // id and the array as a JSON string.
        if (mJumpMode == 0) {
            new ClientPresenter().submitFingerprintData(mId, imageList.toString(), callback);
        } else {
            new ClientPresenter().submitGuaranteeFingerprintData(mId, imageList.toString(), callback);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the USB reader before the activity is torn down.
        mReader.close();
        super.onDestroy();
    }
}
