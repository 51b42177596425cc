/*
 * Shows the attachments recorded for one advance-tracking request in two sections, "before" and
 * "final", each a vertical list of cards. The request id arrives in the launch intent; initViews
 * reads it, wires pull-to-refresh and starts the first load, and each refresh repeats the same
 * presenter call. A successful response clears both section containers and inflates one card per
 * non-null bean. Each card holds text rows for custom fields, a three-column image grid that opens
 * a full-screen viewer, and a three-column file grid that offers a download. Loading and error
 * callbacks go to the activity's own onShowing, onHideing and onFailed, and the refresh spinner is
 * stopped when loading hides or fails.
 */
package com.selvovik.co.module.ac.task.advancetracking;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.bean.ExtendAttachmentFileBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.AdvanceTrackingAttachmentWrapperBean;
import com.selvovik.co.bean.task.AdvanceTrackingBeforeAttachmentBean;
import com.selvovik.co.bean.task.AdvanceTrackingFinalAttachmentBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AdvanceTrackingAttachmentActivity extends NetworkBaseActivity {

    /**
     * Intent extra key written by launch and read back in initViews.
     */
    private static final String EXTRA_REQUEST_ID = "extra_request_id";

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.refresh_layout_advance_tracking_attachment)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_before_attachment_list)
    LinearLayout llBeforeAttachmentList;
    @BindView(R.id.tv_before_attachment_no_data)
    TextView tvBeforeAttachmentNoData;
    @BindView(R.id.ll_final_attachment_list)
    LinearLayout llFinalAttachmentList;
    @BindView(R.id.tv_final_attachment_no_data)
    TextView tvFinalAttachmentNoData;

    /**
     * One presenter per activity instance, reused by the first load and every refresh.
     */
    private final TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Set once in initViews; every later load sends this same id.
     */
    private String mRequestId;

    /**
     * Callers must pass a non-empty request id, or the activity closes right after opening.
     * setFlags replaces all flags with SINGLE_TOP only, so the context should be an Activity,
     * because starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. With SINGLE_TOP,
     * an instance already at the top of the task gets the intent and no new one is created.
     */
    public static void launch(Context context, String requestId) {
        Intent intent = new Intent(context, AdvanceTrackingAttachmentActivity.class);
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_advance_tracking_attachment;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.advance_tracking_attachment);
        mRequestId = getIntent().getStringExtra(EXTRA_REQUEST_ID);
        // Without an id there is nothing to fetch, so report the error, finish, and return before
        // the refresh listener or any load is set up.
        if (TextUtils.isEmpty(mRequestId)) {
            onFailed(-1, "Invalid request id");
            finish();
            return;
        }
        initRefreshLayout();
        loadAttachmentList();
    }

    /**
     * Pull-to-refresh reruns the full load. The bind methods clear their containers first, so a
     * refresh replaces the cards instead of appending duplicates.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAttachmentList();
            }
        });
    }

    /**
     * Asynchronous fetch whose callbacks drive the screen. Both onHideing and onFailed call
     * finishRefresh, so the spinner stops whether the request ends normally or with an error.
     */
    private void loadAttachmentList() {
        mPresenter.getAdvanceTrackingAttachmentList(mRequestId, new IHttpBeanCallback<AdvanceTrackingAttachmentWrapperBean>() {
            @Override
            public void onSuccess(AdvanceTrackingAttachmentWrapperBean data) {
                renderAttachmentList(data);
            }

            @Override
            public void onShowing() {
                // The qualified call is needed because this anonymous class has its own onShowing;
                // an unqualified call would recurse into itself.
                AdvanceTrackingAttachmentActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AdvanceTrackingAttachmentActivity.this.onHideing();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(int code, String msg) {
                AdvanceTrackingAttachmentActivity.this.onFailed(code, msg);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * A null wrapper is treated as two empty lists, so both sections show their no-data text.
     */
    private void renderAttachmentList(AdvanceTrackingAttachmentWrapperBean data) {
        bindBeforeAttachmentList(data == null ? null : data.getAttachment_list());
        bindFinalAttachmentList(data == null ? null : data.getAttachment_final_list());
    }

    /**
     * Clears old cards first, then either shows the no-data text for a null or empty list or
     * builds one card per non-null bean. Null entries are skipped silently.
     */
    private void bindBeforeAttachmentList(List<AdvanceTrackingBeforeAttachmentBean> list) {
        llBeforeAttachmentList.removeAllViews();
        if (list == null || list.isEmpty()) {
            tvBeforeAttachmentNoData.setVisibility(View.VISIBLE);
            return;
        }
        tvBeforeAttachmentNoData.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (AdvanceTrackingBeforeAttachmentBean bean : list) {
            if (bean == null) {
                continue;
            }
            // Inflating against the container with attachToRoot false gives the card the
            // container's layout params, while adding it is left to the explicit addView below.
            View item = inflater.inflate(R.layout.item_advance_tracking_attachment_card,
                    llBeforeAttachmentList, false);
            ((TextView) item.findViewById(R.id.tv_attachment_card_title)).setText(emptyToDash(bean.getTitle()));
            // Before cards show the type, relative name and amount block. The amount text "12.5"
            // is parsed to 12.5 before formatting, and blank or non-numeric text is formatted as
            // 0.
            item.findViewById(R.id.ll_before_fields).setVisibility(View.VISIBLE);
            ((TextView) item.findViewById(R.id.tv_extend_type))
                    .setText(getString(R.string.extend_type_) + " " + getExtTypeTitle(bean.getExt_type()));
            ((TextView) item.findViewById(R.id.tv_relative_name))
                    .setText(getString(R.string.relative_name_) + " " + emptyToDash(bean.getRelative_name()));
            ((TextView) item.findViewById(R.id.tv_ext_amount))
                    .setText(getString(R.string.amount) + " " + AppUtil.formatAmount(parseAmount(bean.getExt_amount())));
            ((TextView) item.findViewById(R.id.tv_attachment_remark))
                    .setText(getString(R.string.remark_colon) + " " + emptyToDash(bean.getRemark()));
            bindAttachmentCustomFields(item.findViewById(R.id.ll_attachment_custom_fields), bean.getCustom_code_list());
            // Before beans supply images through getImage_list, while final beans use
            // getImages_list.
            bindAttachmentImages(item.findViewById(R.id.tv_attachment_images_label),
                    item.findViewById(R.id.rv_attachment_images), bean.getImage_list());
            bindAttachmentFiles(item.findViewById(R.id.tv_attachment_files_label),
                    item.findViewById(R.id.rv_attachment_files), bean.getAttachment_list());
            llBeforeAttachmentList.addView(item);
        }
    }

    /**
     * Same flow as the before section, using the final list container and its own no-data text.
     */
    private void bindFinalAttachmentList(List<AdvanceTrackingFinalAttachmentBean> list) {
        llFinalAttachmentList.removeAllViews();
        if (list == null || list.isEmpty()) {
            tvFinalAttachmentNoData.setVisibility(View.VISIBLE);
            return;
        }
        tvFinalAttachmentNoData.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (AdvanceTrackingFinalAttachmentBean bean : list) {
            if (bean == null) {
                continue;
            }
            View item = inflater.inflate(R.layout.item_advance_tracking_attachment_card,
                    llFinalAttachmentList, false);
            ((TextView) item.findViewById(R.id.tv_attachment_card_title)).setText(emptyToDash(bean.getTitle()));
            // Final cards set only title and remark, so the shared layout's type, name and amount
            // block is hidden.
            item.findViewById(R.id.ll_before_fields).setVisibility(View.GONE);
            ((TextView) item.findViewById(R.id.tv_attachment_remark))
                    .setText(getString(R.string.remark_colon) + " " + emptyToDash(bean.getRemark()));
            bindAttachmentCustomFields(item.findViewById(R.id.ll_attachment_custom_fields), bean.getCustom_code_list());
            bindAttachmentImages(item.findViewById(R.id.tv_attachment_images_label),
                    item.findViewById(R.id.rv_attachment_images), bean.getImages_list());
            bindAttachmentFiles(item.findViewById(R.id.tv_attachment_files_label),
                    item.findViewById(R.id.rv_attachment_files), bean.getAttachment_list());
            llFinalAttachmentList.addView(item);
        }
    }

    /**
     * Adds one TextView per entry that has a title, in the form "Title: value", or "Title: -" when
     * the value is empty. For entries titled A, null and B, two rows appear, "A: …" and "B: -",
     * and only the second gets the top margin.
     */
    private void bindAttachmentCustomFields(LinearLayout container, List<CustomDataBean> customList) {
        container.removeAllViews();
        if (customList == null || customList.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // Converts 4dp to pixels for the current screen; at density 2.0 this gives 8px.
        int spaceTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        int textColor = getResources().getColor(R.color.colorTextColor3);
        int shown = 0;
        for (CustomDataBean custom : customList) {
            if (custom == null || TextUtils.isEmpty(custom.getTitle())) {
                continue;
            }
            TextView tv = new TextView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // shown counts rows actually added, not loop steps, so the first visible row never
            // gets a margin even when earlier entries were skipped.
            if (shown > 0) {
                lp.topMargin = spaceTop;
            }
            tv.setLayoutParams(lp);
            tv.setTextColor(textColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setText(custom.getTitle() + ": " + emptyToDash(custom.getInputValue()));
            container.addView(tv);
            shown++;
        }
        // The list was non-empty but every entry was null or untitled, so the container is hidden
        // as if the list were empty.
        if (container.getChildCount() == 0) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only non-null images with a URL and flags each kept bean as uploaded; this changes the
     * beans from the response itself. If none remain, the label and grid are hidden.
     */
    private void bindAttachmentImages(TextView label, CustomRecyclerView rv, List<ImageListBean> list) {
        List<ImageListBean> showList = new java.util.ArrayList<>();
        if (list != null) {
            for (ImageListBean bean : list) {
                if (bean != null && !TextUtils.isEmpty(bean.getImage_url())) {
                    bean.setIsUploadSuccess(true);
                    showList.add(bean);
                }
            }
        }
        if (showList.isEmpty()) {
            label.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            return;
        }
        label.setVisibility(View.VISIBLE);
        rv.setVisibility(View.VISIBLE);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        // Item decorations add up on a RecyclerView, so this check stops spacing from stacking if
        // the same view is bound again.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        }
        PhotosRvSubShowMultipleAdapter imageAdapter = new PhotosRvSubShowMultipleAdapter(this, showList, rv);
        // Cancel and add controls are turned off because this grid only displays existing images.
        imageAdapter.setIsShowCancal(false);
        imageAdapter.setIsShowAdd(false);
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Built from showList in the grid's order, so the tapped position points at the
                // same image in the viewer. The local-path fallback applies when the URL is the
                // literal text "null", because empty URLs were already filtered out.
                List<String> imageUrlList = new java.util.ArrayList<>();
                for (ImageListBean bean : showList) {
                    String url = bean.getImage_url();
                    if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
                        url = bean.getImageLocalPath();
                    }
                    imageUrlList.add(url);
                }
                // The tapped position is passed as the viewer's starting image.
                ImageShowActivity.launch(AdvanceTrackingAttachmentActivity.this,
                        Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false,
                        position, imageUrlList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });
    }

    /**
     * Turns each entry with a file reference into an online UploadFileBean carrying the attachment
     * name, then shows them in a grid with the same hide-if-empty rule as images.
     */
    private void bindAttachmentFiles(TextView label, RecyclerView rv, List<ExtendAttachmentFileBean> attachmentList) {
        final List<UploadFileBean> fileList = new java.util.ArrayList<>();
        if (attachmentList != null) {
            for (ExtendAttachmentFileBean bean : attachmentList) {
                if (bean == null || TextUtils.isEmpty(bean.getAttachment_file())) {
                    continue;
                }
                UploadFileBean fileBean = UploadFileBean.createOnlineEntity(bean.getAttachment_file());
                fileBean.setFileName(bean.getAttachment_name());
                fileList.add(fileBean);
            }
        }
        if (fileList.isEmpty()) {
            label.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            return;
        }
        label.setVisibility(View.VISIBLE);
        rv.setVisibility(View.VISIBLE);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        // Same guard as the image grid, against stacked spacing decorations.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        }
        UploadFileRvAdapter fileAdapter = new UploadFileRvAdapter(this, fileList, rv);
        fileAdapter.setIsShowCancal(false);
        rv.setAdapter(fileAdapter);
        // Only an online file with no local path yet triggers a download prompt; tapping any other
        // file does nothing here.
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // fileList is the list given to the adapter, so the adapter position indexes it
                // directly.
                UploadFileBean current = fileList.get(position);
                if (current.isOnlineRes() && TextUtils.isEmpty(current.getFileLocalPath())) {
                    new PromptDialog(AdvanceTrackingAttachmentActivity.this,
                            getString(R.string.download_confirm), true,
                            index -> {
                                // Only dialog index 1 starts the download; any other index does
                                // nothing.
                                if (index == 1) {
                                    fileAdapter.downloadFile(position);
                                }
                            }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
            }
        });
    }

    /**
     * Maps ext type "0", "1" and "2" to localized labels. Any other value is shown as is, so "3"
     * shows as "3", and null or empty shows as "-".
     */
    private String getExtTypeTitle(String extType) {
        if ("0".equals(extType)) {
            return getString(R.string.file_photo);
        }
        if ("1".equals(extType)) {
            return getString(R.string.income);
        }
        if ("2".equals(extType)) {
            return getString(R.string.expense);
        }
        return emptyToDash(extType);
    }

    /**
     * Trims before parsing, so " 150.00 " gives 150.0. Empty, null or unparsable input such as
     * "abc" gives 0 instead of throwing.
     */
    private double parseAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return 0;
        }
        try {
            return Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Every optional text on the cards passes through here, so missing values display as "-".
     */
    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Wired to the top-bar back button through the view binding; it simply closes the screen.
     */
    @OnClick(R.id.btn_topbar_left)
    public void onBackClick() {
        finish();
    }
}
