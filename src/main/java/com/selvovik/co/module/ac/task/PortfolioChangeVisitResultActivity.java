/*
 * Screen for adding a visit result to an alert data record, or editing an existing one, with a
 * free-form reason, remark, category, institution, result state and attached photos. LaunchAdd and
 * LaunchEdit put the mode and ids into intent extras. initViews reads them, wires the photo grid,
 * fills the form either blank or from a VisitDetail, then requests the category and institution
 * lists through TaskPresenter. In edit mode, each list that arrives reapplies resetEdit, so the
 * selectors pick up the stored values once they have items. Save checks the required fields, turns
 * the photo list into URL-encoded JSON and posts it, closing the screen on success. showImageList
 * is shared state: the photo adapter renders it, and the gallery callback, the remove buttons and
 * resetEdit all change it.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.portfolio.CategoryListItem;
import com.selvovik.co.bean.portfolio.InstitutionListItem;
import com.selvovik.co.bean.portfolio.VisitCategory;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PortfolioChangeVisitResultActivity extends NetworkBaseActivity {
    /**
     * Values of the "state" extra; initViews falls back to ADD when the extra is absent, so a
     * launch without it behaves as an add.
     */
    private static final int ADD = 0;
    private static final int Edit = 1;
    private int state = ADD;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_hit_by)
    TextView tvHitBy;
    @BindView(R.id.tv_query_status)
    TextView tvQueryStatus;
    @BindView(R.id.down_select_institution)
    DownSelectEditor downSelectInstitution;
    @BindView(R.id.down_select_category)
    DownMultiSelectEditor downSelectCategory;
    @BindView(R.id.down_select_result)
    DownSelectEditor downSelectResult;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    /**
     * Rendered directly from showImageList, so every change to that list must be followed by a
     * notify call on this adapter.
     */
    private PhotosRvSubShowMultipleAdapter photoShowRvAdapter;
    private List<ImageListBean> showImageList = new ArrayList<>();
    /**
     * Scratch list rebuilt from showImageList just before each full-size preview is launched.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Set only in add mode; in edit mode the alert id comes from detail instead.
     */
    private String alertID;
    /**
     * detail and uid are set only in edit mode, and resetEdit reads detail without a null check,
     * so resetEdit must not run in add mode.
     */
    private VisitDetail detail;
    private String dataID;
    private String uid;
    /**
     * Filled by the list requests; while an array is still null or empty, the matching init method
     * sends its request.
     */
    private InstitutionListItem[] institutionListItems;
    private CategoryListItem[] categoryListItems;
    private String hitByAll;
    private String queryStatusAll;

    /**
     * Starts the screen in add mode; the alert id is passed directly because there is no existing
     * visit.
     */
    public static void LaunchAdd(Context context, String alertId, String alertDataID, String hitByAll, String queryStatusAll) {
        Intent intent = new Intent(context, PortfolioChangeVisitResultActivity.class);
        intent.putExtra("state", ADD);
        intent.putExtra("alert_id", alertId);
        intent.putExtra("alert_data_id", alertDataID);
        intent.putExtra("hit_by_all", hitByAll);
        intent.putExtra("query_status_all", queryStatusAll);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in edit mode; detail travels as a Serializable extra and is read back by
     * casting in initEditView.
     */
    public static void LaunchEdit(Context context, String uid, VisitDetail detail, String alertDataID, String hitByAll, String queryStatusAll) {
        Intent intent = new Intent(context, PortfolioChangeVisitResultActivity.class);
        intent.putExtra("state", Edit);
        intent.putExtra("uid", uid);
        intent.putExtra("alert_data_id", alertDataID);
        intent.putExtra("visit_info", detail);
        intent.putExtra("hit_by_all", hitByAll);
        intent.putExtra("query_status_all", queryStatusAll);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_portfolio_change_visit_result;
    }

    @Override
    protected void initViews() {
        state = getIntent().getIntExtra("state", ADD);
        dataID = getIntent().getStringExtra("alert_data_id");
        hitByAll = getIntent().getStringExtra("hit_by_all");
        queryStatusAll = getIntent().getStringExtra("query_status_all");
        tvHitBy.setText(hitByAll);
        tvQueryStatus.setText(queryStatusAll);
        // initAdapter must come before the mode-specific setup, because both setups register
        // listeners on photoShowRvAdapter and resetEdit notifies it.
        downSelectCategory.setTitle("Category");
        initAdapter();
        if (state == ADD) {
            initAddView();
        } else {
            initEditView();
        }
        // In edit mode resetEdit runs again after the result items are set and again as each list
        // arrives, so stored values are reapplied to selectors that now hold items.
        initSelectItems();
        initCategoryList();
        initInstitutionList();
    }

    private void initAdapter() {
        photoShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, showImageList, rvPhoto);
        photoShowRvAdapter.setIsShowCancal(true);
        photoShowRvAdapter.setIsShowAdd(true);

        // One column laid out vertically, so each photo tile takes a full row; the decoration is
        // given zero spacing and no edge.
        GridLayoutManager mGridViewLayoutManger = new GridLayoutManager(this, 1);
        mGridViewLayoutManger.setOrientation(GridLayoutManager.VERTICAL);
        rvPhoto.setLayoutManager(mGridViewLayoutManger);
        int spanCount = 1;
        int spacing = 0;
        boolean includeEdge = false;
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        rvPhoto.setAdapter(photoShowRvAdapter);
    }

    private void initAddView() {
        tvTopbarTitle.setText(R.string.add_visit_result);
        alertID = getIntent().getStringExtra("alert_id");
        resetAdd();
        photoShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The position just past the last photo is the add tile, enabled by
                // setIsShowAdd(true). With two photos, positions 0 and 1 preview a photo and
                // position 2 opens the picker. Picking is ignored while the adapter reports an
                // upload in progress.
                if (showImageList.size() == position) {
                    if (photoShowRvAdapter.isUploadings()) {
                        return;
                    }
                    // Picked photos come back through onHanlderResultCallback, which appends them
                    // to showImageList.
                    selectPictures(-1, true, "", "0", 1000, onHanlderResultCallback);
                } else {
                    // Add-mode items all come from the gallery, so their local paths are enough
                    // for the preview.
                    pathList.clear();
                    for (int i = 0; i < showImageList.size(); i++) {
                        String path = showImageList.get(i).getImageLocalPath();
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(PortfolioChangeVisitResultActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes by object equality on the element at that position, then redraws every
                // tile because all later positions shift.
                showImageList.remove(showImageList.get(position));
                photoShowRvAdapter.notifyDataSetChanged();
            }
        });
        photoShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the uploaded tile, so it can show its new upload state.
                photoShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Upload errors go through the activity's shared failure handler.
                PortfolioChangeVisitResultActivity.this.onFailed(resultCode, msg);
            }
        });
    }

    private void initEditView() {
        tvTopbarTitle.setText(R.string.edit_visit_result);
        detail = (VisitDetail) getIntent().getSerializableExtra("visit_info");
        uid = getIntent().getStringExtra("uid");
        resetEdit();

        photoShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                if (showImageList.size() == position) {
                    if (photoShowRvAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(0, true, "", "0", 1000, onHanlderResultCallback);
                } else {
                    pathList.clear();
                    // Edit-mode items loaded from detail may carry only image_url. Copying it into
                    // imageUrlPathValue changes the bean itself, so postEdit later finds the value
                    // already set.
                    for (ImageListBean bean : showImageList) {
                        if (bean.getImageUrlPathValue() == null || bean.getImageUrlPathValue().isEmpty()) {
                            bean.setImageUrlPathValue(bean.getImage_url());
                        }
                        String path = bean.getImageUrlPathValue();
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(PortfolioChangeVisitResultActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                showImageList.remove(showImageList.get(position));
                photoShowRvAdapter.notifyDataSetChanged();
            }
        });
        photoShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                photoShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                PortfolioChangeVisitResultActivity.this.onFailed(resultCode, msg);
            }
        });
    }

    private GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // Each picked photo becomes a new bean with uid "-1", file type "visit" and the
            // picker's upload source type. Beans are appended one at a time: a list of two gets
            // inserts at index 2, then 3.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid(-1 + "");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(type);
                    imageListBean.setFileType("visit");
                    showImageList.add(imageListBean);
                    photoShowRvAdapter.notifyItemInserted(showImageList.size() - 1);
                }
            }
        }

        // A picker failure leaves showImageList and the screen unchanged.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Save and reset act according to the mode; the back button closes the screen without saving.
     */
    @OnClick({R.id.btn_save, R.id.btn_reset, R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (state == ADD) {
                    postAdd();
                } else {
                    postEdit();
                }
                break;
            case R.id.btn_reset:
                if (state == ADD) {
                    resetAdd();
                } else {
                    resetEdit();
                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    /**
     * Clears the text and the selections and sets the date to today; showImageList is not cleared,
     * so photos stay through a reset.
     */
    private void resetAdd() {
        downSelectInstitution.setText("");
        downSelectInstitution.reset();
        editReason.setText("");
        editRemark.setText("");
        downSelectCategory.setText("");
        downSelectCategory.setValue("");
        downSelectResult.setText("");
        downSelectResult.reset();
        tvDate.setText(DateUtil.format(new Date()));
    }

    /**
     * Restores the form from detail. The date becomes today rather than a stored date, and any
     * photos picked since launch are replaced by detail's image list.
     */
    private void resetEdit() {
        downSelectInstitution.reset();
        downSelectInstitution.setDefaultValue(detail.getInstitutionId());
        downSelectInstitution.setText(detail.getInstitutionName());

        editReason.setText(detail.getReason());
        editRemark.setText(detail.getRemark());

        List<VisitCategory> categoryList = detail.getCategoryList();
        // Builds ", name" for each category and then drops only the first comma. For categories A
        // and B: ",A,B" becomes "A,B". The category ids go to the selector as a value list in the
        // same order.
        if (categoryList != null && categoryList.size() > 0){
            List<String> valueList = new ArrayList<>();
            StringBuilder names = new StringBuilder();
            for (VisitCategory bean : categoryList){
                valueList.add(bean.getCateId());
                names.append(",");
                names.append(bean.getCategoryName());
            }
            downSelectCategory.setValueList(valueList);
            if (names.toString().isEmpty()){
                downSelectCategory.setText("");
            }else{
                downSelectCategory.setText(names.toString().replaceFirst(",", ""));
            }
        }else{
            downSelectCategory.setText("");
            downSelectCategory.setValue("");
        }
        downSelectResult.reset();
        // The result selector is matched by the string form of the numeric state. For example, a
        // state of -10 becomes "-10", which selects the "Fail" item defined in initSelectItems.
        downSelectResult.setDefaultValue(String.valueOf(detail.getResultState()));
        downSelectResult.setText(detail.getVisitResult());
        tvDate.setText(DateUtil.format(new Date()));
        showImageList.clear();
        showImageList.addAll(detail.getImageList());
        photoShowRvAdapter.notifyDataSetChanged();
    }

    private void initSelectItems() {
        // Fixed result options whose values are sent as the result on save: "0" Pending, "-10"
        // Fail, "100" Success. A stored state outside these three has no matching item.
        ISelectItem[] selectItems = {new ISelectItem() {
            @Override
            public String getValue() {
                return "0";
            }

            @Override
            public String getText(Context context) {
                return "Pending";
            }
        }, new ISelectItem() {
            @Override
            public String getValue() {
                return "-10";
            }

            @Override
            public String getText(Context context) {
                return "Fail";
            }
        }, new ISelectItem() {
            @Override
            public String getValue() {
                return "100";
            }

            @Override
            public String getText(Context context) {
                return "Success";
            }
        }};
        downSelectResult.setItems(selectItems);
        // Items now exist, so the stored result can be selected again.
        if (state == Edit) {
            resetEdit();
        }
    }

    private void initInstitutionList() {
        if (institutionListItems == null || institutionListItems.length == 0) {
            new TaskPresenter().getInstitutionList(new IHttpListCallback<InstitutionListItem>() {
                @Override
                public void onSuccess(List<InstitutionListItem> beanList) {
                    // toArray fills the presized array in place, so the array order matches the
                    // server list.
                    institutionListItems = new InstitutionListItem[beanList.size()];
                    beanList.toArray(institutionListItems);
                    downSelectInstitution.setItems(institutionListItems);
                    // The title and search are set only after the items arrive; before that, the
                    // institution selector has no items.
                    downSelectInstitution.setTitle("Institution");
                    downSelectInstitution.setSearchable(true);
                    if (state == Edit) {
                        resetEdit();
                    }
                }

                @Override
                public void onShowing() {
                    PortfolioChangeVisitResultActivity.this.onShowing();
                }

                @Override
                public void onHideing() {
                    // Loading-indicator and failure callbacks are forwarded to the activity's
                    // shared handlers, like those of the other requests.
                    PortfolioChangeVisitResultActivity.this.onHideing();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    PortfolioChangeVisitResultActivity.this.onFailed(errorCode, errorMsg);
                }
            });
        }
    }

    private void initCategoryList() {
        if (categoryListItems == null || categoryListItems.length == 0) {
            new TaskPresenter().getCategoryList(new IHttpListCallback<CategoryListItem>() {
                @Override
                public void onShowing() {
                    PortfolioChangeVisitResultActivity.this.onShowing();
                }

                @Override
                public void onHideing() {
                    PortfolioChangeVisitResultActivity.this.onHideing();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    PortfolioChangeVisitResultActivity.this.onFailed(errorCode, errorMsg);
                }

                @Override
                public void onSuccess(List<CategoryListItem> beanList) {
                    categoryListItems = new CategoryListItem[beanList.size()];
                    beanList.toArray(categoryListItems);
                    downSelectCategory.setItems(categoryListItems);
                    if (state == Edit) {
                        resetEdit();
                    }
                }
            });
        }
    }

    private void postEdit() {
        // Category is checked first and on its own, so an empty category gives its own message
        // before the other fields are looked at.
        String visitCategorys = downSelectCategory.getValue();
        if (visitCategorys.isEmpty()){
            ToastUtil.messageToast(this, "Check category selection");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        String imageListStr;
        // Any exception, including one from URL encoding, is only printed; the user sees no
        // message and nothing is posted.
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < showImageList.size(); i++) {
                ImageListBean bean = showImageList.get(i);
                // Same fallback as in the edit-mode preview, so server-loaded images without
                // imageUrlPathValue still serialize with their URL.
                if (bean.getImageUrlPathValue() == null || bean.getImageUrlPathValue().isEmpty()) {
                    bean.setImageUrlPathValue(bean.getImage_url());
                }
                JSONObject jsonObject = bean.getUploadLibPictureJson();
                jsonArray.put(jsonObject);
            }
            // The whole JSON array of image objects is sent as one UTF-8 URL-encoded string.
            imageListStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
            // Institution, trimmed reason and result are required; remark may be empty. With a
            // missing field the call returns before any request.
            if (downSelectInstitution.getSelectedValue() == null || downSelectInstitution.getSelectedValue().isEmpty()
                    || editReason.getText().toString().trim().isEmpty()
                    || downSelectResult.getSelectedValue() == null || downSelectResult.getSelectedValue().isEmpty()) {
                ToastUtil.messageToast(this, "check your input");
                return;
            }
            // uid identifies the visit being edited; the alert id comes from the stored detail,
            // not from an extra.
            new TaskPresenter().postVisitDataChanged(uid, detail.getAlertId(), dataID,
                    downSelectInstitution.getSelectedValue(),
                    editReason.getText().toString().trim(),
                    editRemark.getText().toString().trim(),
                    downSelectResult.getSelectedValue(),
                    tvDate.getText().toString().trim(),
                    imageListStr, visitCategorys, new IHttpEmptyCallback() {
                        @Override
                        public void onShowing() {
                            PortfolioChangeVisitResultActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            PortfolioChangeVisitResultActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            PortfolioChangeVisitResultActivity.this.onFailed(errorCode, errorMsg);
                        }

                        @Override
                        public void onSuccess() {
                            // The screen closes only after the server confirms; a failure keeps
                            // the form open for another try.
                            ToastUtil.messageToast(PortfolioChangeVisitResultActivity.this, "success");
                            finish();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postAdd() {
        // Same category check as postEdit, done before any JSON is built.
        String visitCategorys = downSelectCategory.getValue();
        if (visitCategorys.isEmpty()){
            ToastUtil.messageToast(this, "Check category selection");
            return;
        }
        String imageListStr;
        try {
            JSONArray jsonArray = new JSONArray();
            // Add-mode images are all fresh picks, so there is no image_url fallback here.
            for (int i = 0; i < showImageList.size(); i++) {
                ImageListBean bean = showImageList.get(i);
                JSONObject jsonObject = bean.getUploadLibPictureJson();
                jsonArray.put(jsonObject);
            }
            // Encoded the same way as in postEdit.
            imageListStr = URLEncoder.encode(jsonArray.toString(), "UTF-8");
            // Same required fields as in postEdit: institution, reason and result; remark is
            // optional.
            if (downSelectInstitution.getSelectedValue() == null || downSelectInstitution.getSelectedValue().isEmpty()
                    || editReason.getText().toString().trim().isEmpty()
                    || downSelectResult.getSelectedValue() == null || downSelectResult.getSelectedValue().isEmpty()) {
                ToastUtil.messageToast(this, "check your input");
                return;
            }
            // Uses the alert id taken from the intent in initAddView, plus dataID, which both
            // modes read.
            new TaskPresenter().addVisitDataChanged(alertID, dataID,
                    downSelectInstitution.getSelectedValue(),
                    editReason.getText().toString().trim(),
                    editRemark.getText().toString().trim(),
                    downSelectResult.getSelectedValue(),
                    tvDate.getText().toString().trim(),
                    imageListStr, visitCategorys, new IHttpEmptyCallback() {
                        @Override
                        public void onShowing() {
                            PortfolioChangeVisitResultActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            PortfolioChangeVisitResultActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            PortfolioChangeVisitResultActivity.this.onFailed(errorCode, errorMsg);
                        }

                        @Override
                        public void onSuccess() {
                            // On success the new result is confirmed by a toast and the screen
                            // closes.
                            ToastUtil.messageToast(PortfolioChangeVisitResultActivity.this, "success");
                            finish();
                        }
                    });
        } catch (Exception e) {
            // As in postEdit, an exception is only printed, so a failed save gives no on-screen
            // feedback.
            e.printStackTrace();
        }
    }
}
