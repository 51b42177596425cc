/*
 * Shows one family member, fetched by the id passed in the launch intent: name, gender, birthday,
 * relationship, lists of education and work experience, and a photo grid. Each list has a
 * placeholder that is shown when it is empty. initViews connects three adapters to lists this
 * class owns and then fetches the data. Each successful fetch refills those same lists in place
 * and then updates the placeholders. Results that come back under ACTIVITY_REQUEST_CODE with
 * ACTIVITY_RESULT_CODE trigger a refetch. A photo deleted in the image viewer is deleted on the
 * server by its uid. Deleting the member closes the screen with ACTIVITY_RESULT_CODE.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvCommonShowAdapter;
import com.selvovik.co.adapter.SurveyEducationAdapter;
import com.selvovik.co.adapter.SurveyWorkExperienceAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.common.AddMoreImageActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_detail_family_member_name)
    TextView mTvName;
    @BindView(R.id.tv_detail_family_member_gender)
    TextView mTvGender;
    @BindView(R.id.tv_detail_family_member_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_detail_family_member_relationship)
    TextView mTvRelationship;

    @BindView(R.id.rv_detail_family_member_education)
    CustomRecyclerView rvEducation;
    @BindView(R.id.rv_detail_family_member_work_experience)
    CustomRecyclerView rvWorkExperience;
    @BindView(R.id.rv_detail_family_member_photo)
    CustomRecyclerView rvPhoto;

    @BindView(R.id.include_detail_family_member_education_no_date)
    LinearLayout llEducationNoData;
    @BindView(R.id.include_detail_family_member_work_experience_no_date)
    LinearLayout llWorkExperienceListNoData;
    @BindView(R.id.include_detail_family_member_photo_no_date)
    LinearLayout llPhotoListNoData;

    /**
     * The three list instances created in initViews are handed to these adapters. They are later
     * only cleared and refilled, never reassigned, and the adapter is notified after each change.
     */
    private SurveyEducationAdapter educationAdapter;
    private SurveyWorkExperienceAdapter workExperienceAdapter;
    private PhotosRvCommonShowAdapter mPhotoAdapter;
    private List<FamilyMembersBean.EducationListBean> educationList;
    private List<FamilyMembersBean.WorkListBean> workExperienceList;
    private List<ImageListBean> photoList;

    private String familyMemberId;
    /**
     * Set only when a fetch succeeds and is null until then, so the edit action does nothing
     * before data arrives.
     */
    private FamilyMembersBean familyMemberBean;
    private PromptDialog mDeleteDialog;
    /**
     * Rebuilt from photoList on every photo tap and passed to the image viewer.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * SINGLE_TOP stops a second launch from stacking another copy when this screen is already on
     * top. The request code lets the caller match the result this screen sets.
     */
    public static void launch(BaseActivity context, String familyMemberId) {
        Intent intent = new Intent(context, FamilyMemberDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("familyMemberId", familyMemberId);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_family_member_detail;
    }

    @Override
    protected void initViews() {
        // The id is kept as read, possibly null, and passed unchanged to every presenter and
        // add-screen call.
        familyMemberId = getIntent().getStringExtra("familyMemberId");
        educationList = new ArrayList<>();
        workExperienceList = new ArrayList<>();
        photoList = new ArrayList<>();
        mTvTitle.setText(getResources().getString(R.string.family_members));
        educationAdapter = new SurveyEducationAdapter(this, educationList);
        rvEducation.setLayoutManager(new LinearLayoutManager(this));
        rvEducation.setAdapter(educationAdapter);
        workExperienceAdapter = new SurveyWorkExperienceAdapter(this, workExperienceList);
        rvWorkExperience.setLayoutManager(new LinearLayoutManager(this));
        rvWorkExperience.setAdapter(workExperienceAdapter);
        mPhotoAdapter = new PhotosRvCommonShowAdapter(this, photoList);
        // Photos are laid out three per row, and the spacing decoration is configured for the same
        // three columns.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvPhoto.setAdapter(mPhotoAdapter);

        // The fetch runs last because its callback writes into the lists and adapters created
        // above.
        setListener();
        getFamilyMemberData();
    }

    private void setListener() {
        educationAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The adapter's position is reduced by one before indexing, so position 1 maps to
                // educationList.get(0).
                FamilyMembersBean.EducationListBean educationListBean = educationList.get(position - 1);
                // Editing passes an empty id together with the tapped entry, the reverse of the
                // add buttons in onClick, which pass familyMemberId and null.
                FamilyMemberAddEditEducationActivity.launch(FamilyMemberDetailActivity.this, "", educationListBean);
            }
        });

        workExperienceAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Uses the same position-minus-one mapping as the education list.
                FamilyMembersBean.WorkListBean workListBean = workExperienceList.get(position - 1);
                FamilyMemberAddEditWorkActivity.launch(FamilyMemberDetailActivity.this, "", workListBean);
            }
        });

        mPhotoAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The URL list is rebuilt in grid order so that position, passed unchanged, picks
                // the tapped image in the viewer.
                pathList.clear();
                for (int i = 0; i < photoList.size(); i++) {
                    String path = photoList.get(i).getImage_url();
                    pathList.add(path);
                }
                // SHOW_BIG_IMAGE_REQUEST_CODE matches the branch in onActivityResult that deletes
                // a photo when the viewer returns DELETE_IMAGE_RESULT_CODE.
                ImageShowActivity.launch(FamilyMemberDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, true, position, pathList);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.iv_detail_family_member_info_edit, R.id.tv_detail_family_member_info_edit, R.id.iv_detail_family_member_education_add, R.id.tv_detail_family_member_education_add, R.id.iv_detail_family_member_work_experience_add, R.id.tv_detail_family_member_work_experience_add, R.id.iv_detail_family_member_photo_add, R.id.tv_detail_family_member_photo_add, R.id.btn_detail_family_member_delete})
    public void onClick(View view) {
        // Each action has an icon and a text view that share one case, so tapping either does the
        // same thing.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_detail_family_member_info_edit:
            case R.id.iv_detail_family_member_info_edit:
                // edit family member info
                if (familyMemberBean != null) {
                    FamilyMemberEditActivity.launch(this, familyMemberBean);
                }
                break;
            case R.id.tv_detail_family_member_education_add:
            case R.id.iv_detail_family_member_education_add:
                // add family member education
                FamilyMemberAddEditEducationActivity.launch(this, familyMemberId, null);
                break;
            case R.id.tv_detail_family_member_work_experience_add:
            case R.id.iv_detail_family_member_work_experience_add:
                // add family member work experience
                FamilyMemberAddEditWorkActivity.launch(this, familyMemberId, null);
                break;
            case R.id.tv_detail_family_member_photo_add:
            case R.id.iv_detail_family_member_photo_add:
                // The picker receives the member id, and its own request constant is passed as an
                // argument.
                AddMoreImageActivity.launch(this, AddMoreImageActivity.FAMILY_MEMBER_MORE_IMAGE_REQUEST, familyMemberId);
                break;
            case R.id.btn_detail_family_member_delete:
                // delete family member
                deleteFamilyMember();
                break;
            default:
                break;
        }
    }

    /**
     * On success it shows a toast, sets ACTIVITY_RESULT_CODE and closes the screen. The loading
     * indicator and failure handling go to the base activity's implementations.
     */
    IHttpEmptyCallback deleteFamilyMemberCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(FamilyMemberDetailActivity.this, getResources().getString(R.string.success));
            setResult(Constants.ACTIVITY_RESULT_CODE);
            finish();
        }
        @Override
        public void onShowing() {
            FamilyMemberDetailActivity.super.onShowing ();
        }

        @Override
        public void onHideing() {
            FamilyMemberDetailActivity.super.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            FamilyMemberDetailActivity.super.onFailed(errorCode, errorMsg);
        }
    };

    private void deleteFamilyMember() {
        // The dialog is built on first use and reused. Button index 1 sends the delete request
        // through the callback above; any other index just dismisses the dialog.
        if (mDeleteDialog == null) {
            mDeleteDialog = new PromptDialog(this, getResources().getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                    if (clickedBtnIndex == 1) {
                        new FamilySurveyPresenter().deleteFamilyMember(familyMemberId, deleteFamilyMemberCallback);
                    } else {
                        mDeleteDialog.dismiss();
                    }
                }
            });
        }
        mDeleteDialog.show();
    }

    /**
     * After a photo is deleted, the whole member is refetched instead of removing the item
     * locally, so the grid and its placeholder reflect the server's list.
     */
    private IHttpEmptyCallback deleteImageCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(FamilyMemberDetailActivity.this, getString(R.string.success));
            getFamilyMemberData();
        }

        @Override
        public void onShowing() {
            FamilyMemberDetailActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            FamilyMemberDetailActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            FamilyMemberDetailActivity.this.onFailed(errorCode, errorMsg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from an edit or add screen refetches only when that screen returned
        // ACTIVITY_RESULT_CODE.
        if ((requestCode == Constants.ACTIVITY_REQUEST_CODE) && (resultCode == Constants.ACTIVITY_RESULT_CODE)) {
            getFamilyMemberData();
        } else if (requestCode == Constants.ACTIVITY_REQUEST_CODE && resultCode == 10001) {
            setResult(Constants.ACTIVITY_RESULT_CODE);
            finish();
        } else if (requestCode == Constants.SHOW_BIG_IMAGE_REQUEST_CODE && resultCode == Constants.DELETE_IMAGE_RESULT_CODE) {
            // The index defaults to -1 when the extra is absent, and nothing is deleted then.
            // Otherwise it indexes photoList, the list the viewer was opened from, so index 2
            // deletes the third photo's uid.
            int deletePosition = data.getIntExtra("deletePosition", -1);
            if (deletePosition >= 0) {
                String imgUid = photoList.get(deletePosition).getUid();
                new FamilySurveyPresenter().deleteFamilyMemberPhoto(imgUid, deleteImageCallback);
            }
        }
    }

    private void getFamilyMemberData() {
        new FamilySurveyPresenter().getFamilyMemberData(familyMemberId, new IHttpBeanCallback<FamilyMembersBean>() {
            @Override
            public void onSuccess(FamilyMembersBean familyMembersBean) {
                // A null bean leaves the previous content, lists and placeholders as they were.
                if(familyMembersBean == null) return;
                //name gender birthday relationship
                familyMemberBean = familyMembersBean;
                mTvName.setText(familyMembersBean.getName());
                mTvGender.setText(AppUtil.upperCase(familyMembersBean.getGender()));
                mTvBirthday.setText(DateUtil.parseAndFormat(familyMembersBean.getBirthday()));
                mTvRelationship.setText(familyMembersBean.getRelation_name());
                //education
                List<FamilyMembersBean.EducationListBean> education_list = familyMembersBean.getEducation_list();
                // Clearing and notifying first makes a missing or empty new list show no rows
                // rather than the old ones; the second notify runs only when rows were added.
                educationList.clear();
                educationAdapter.notifyDataSetChanged();
                if(education_list != null && education_list.size() > 0) {
                    educationList.addAll(education_list);
                    educationAdapter.notifyDataSetChanged();
                }
                //work experience
                List<FamilyMembersBean.WorkListBean> work_list = familyMembersBean.getWork_list();
                workExperienceList.clear();
                workExperienceAdapter.notifyDataSetChanged();
                if(work_list != null && work_list.size() > 0) {
                    workExperienceList.addAll(work_list);
                    workExperienceAdapter.notifyDataSetChanged();
                }
                //photo
                List<ImageListBean> image_list = familyMembersBean.getImage_list();
                photoList.clear();
                mPhotoAdapter.notifyDataSetChanged();
                if(image_list != null && image_list.size() > 0) {
                    photoList.addAll(image_list);
                    mPhotoAdapter.notifyDataSetChanged();
                }
                // Placeholders are updated only after all three lists are refilled.
                setDateEmpty();
            }

            @Override
            public void onShowing() {
                FamilyMemberDetailActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                FamilyMemberDetailActivity.super.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                FamilyMemberDetailActivity.super.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Each placeholder is VISIBLE exactly when its list has size 0, and GONE otherwise so it takes
     * no space beside the filled list.
     */
    private void setDateEmpty() {
        if (educationList.size() == 0) {
            llEducationNoData.setVisibility(View.VISIBLE);
        } else {
            llEducationNoData.setVisibility(View.GONE);
        }
        if (workExperienceList.size() == 0) {
            llWorkExperienceListNoData.setVisibility(View.VISIBLE);
        } else {
            llWorkExperienceListNoData.setVisibility(View.GONE);
        }
        if(photoList.size() == 0) {
            llPhotoListNoData.setVisibility(View.VISIBLE);
        } else {
            llPhotoListNoData.setVisibility(View.GONE);
        }
    }

}
