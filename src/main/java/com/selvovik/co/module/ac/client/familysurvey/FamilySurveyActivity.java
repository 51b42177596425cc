/*
 * Shows a customer's family survey in three sections: family members, transport and indoor photos.
 * Each section has its own list and a no-data placeholder. initViews takes the member id from the
 * intent, wires three adapters to lists owned by the activity, installs item listeners and calls
 * getFamilyData. getFamilyData reloads all three lists through FamilySurveyPresenter and updates
 * placeholder visibility. Add buttons and item taps open other screens. onActivityResult reloads
 * after a child screen reports a change, or deletes the photo reported by the image viewer and
 * reloads on success.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Context;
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
import com.selvovik.co.adapter.SurveyFamilyMembersAdapter;
import com.selvovik.co.adapter.SurveyTransportAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.common.AddMoreImageActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * FamilySurveyActivity
 * <p>
 * 客户 家庭走访详情
 */
public class FamilySurveyActivity extends NetworkBaseActivity {

    /**
     * Id read from the intent. It keys the survey request and is passed to the add-member,
     * add-transport and add-photo screens.
     */
    private String mMemberId; //member 的uid 用于操作添加交通工具
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_family_survey_family_members)
    CustomRecyclerView rvFamilyMembers;
    @BindView(R.id.rv_family_survey_photo_indoor)
    CustomRecyclerView rvPhotoIndoor;
    @BindView(R.id.rv_family_survey_transport)
    CustomRecyclerView rvTransport;
    @BindView(R.id.include_family_members_no_date)
    LinearLayout llFamilyMembersNoData;
    @BindView(R.id.include_family_photo_indoor_no_date)
    LinearLayout llPhotoNoData;
    @BindView(R.id.include_family_transport_no_date)
    LinearLayout llTransPortNoData;


    private SurveyFamilyMembersAdapter familyMembersAdapter;
    /**
     * Handed to its adapter once. getFamilyData clears and refills this same list object rather
     * than assigning a new one, and the other two lists are handled the same way.
     */
    private List<FamilyMembersBean> familyMembersList;

    private SurveyTransportAdapter transportAdapter;
    private List<FamilySurveyBean.FamilyTransportBean> transportList;

    private PhotosRvCommonShowAdapter mPhotoAdapter;
    private List<ImageListBean> photoList;

    public static void launch(Context from, String memberId) {
        Intent intent = new Intent(from, FamilySurveyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_family_survey;
    }

    @Override
    protected void initViews() {
        // Read before getFamilyData runs, because the request is keyed by it; launch is what sets
        // this extra.
        mMemberId = getIntent().getStringExtra("memberId");
        familyMembersList = new ArrayList<>();
        transportList = new ArrayList<>();
        photoList = new ArrayList<>();

        mTvTitle.setText(getResources().getString(R.string.family_survey));

        familyMembersAdapter = new SurveyFamilyMembersAdapter(this, familyMembersList);
        rvFamilyMembers.setLayoutManager(new LinearLayoutManager(this));
        rvFamilyMembers.setAdapter(familyMembersAdapter);

        transportAdapter = new SurveyTransportAdapter(this, transportList);
        rvTransport.setLayoutManager(new LinearLayoutManager(this));
        rvTransport.setAdapter(transportAdapter);

        mPhotoAdapter = new PhotosRvCommonShowAdapter(this, photoList);
        rvPhotoIndoor.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotoIndoor.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvPhotoIndoor.setAdapter(mPhotoAdapter);

        // setListener dereferences the three adapters, so it must follow their creation above.
        // getFamilyData comes last because its callback fills lists that the adapters already
        // hold.
        setListener();
        getFamilyData();
    }

    private void setListener() {
        familyMembersAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The tapped position is treated as one past the list index. For example, position
                // 1 opens the member at index 0.
                String uid = familyMembersList.get(position - 1).getUid();
                FamilyMemberDetailActivity.launch(FamilySurveyActivity.this,uid);
            }
        });
        transportAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                FamilySurveyBean.FamilyTransportBean familyTransportBean = transportList.get(position - 1);
                // Opens the transport screen with an empty id and the tapped bean. The add button
                // instead passes mMemberId and null.
                FamilyTransportAddEditActivity.launch(FamilySurveyActivity.this, "", familyTransportBean);
            }
        });

        mPhotoAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // pathList is rebuilt from photoList in the same order on every tap. The position
                // is passed to the viewer without an offset, so it indexes both lists alike. That
                // alignment lets onActivityResult apply the returned deletePosition to photoList.
                pathList.clear();
                for (int i = 0; i < photoList.size(); i++) {
                    String  path = photoList.get(i).getImage_url();
                    pathList.add(path);
                }
                ImageShowActivity.launch(FamilySurveyActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, true, position, pathList);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_family_survey_member_add, R.id.iv_family_survey_member_add,
            R.id.tv_family_survey_transport_add, R.id.iv_family_survey_transport_add,
            R.id.tv_family_survey_photo_indoor_add, R.id.iv_family_survey_photo_indoor_add
    })
    public void onClick(View view) {
        // The text and icon variants of each add control share a case, so either one opens the
        // same screen.
        switch (view.getId()) {

            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_family_survey_member_add:
            case R.id.iv_family_survey_member_add:
                FamilyMemberAddActivity.launch(FamilySurveyActivity.this, mMemberId);
                break;
            case R.id.tv_family_survey_transport_add:
            case R.id.iv_family_survey_transport_add:
                FamilyTransportAddEditActivity.launch(FamilySurveyActivity.this, mMemberId, null);
                break;
            case R.id.tv_family_survey_photo_indoor_add:
            case R.id.iv_family_survey_photo_indoor_add:
                AddMoreImageActivity.launch(FamilySurveyActivity.this, AddMoreImageActivity.FAMILY_SURVEY_MORE_IMAGE_REQUEST, mMemberId);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child started with ACTIVITY_REQUEST_CODE that answers with ACTIVITY_RESULT_CODE
        // triggers a full reload of all three sections.
        if (requestCode == Constants.ACTIVITY_REQUEST_CODE && resultCode == Constants.ACTIVITY_RESULT_CODE) {
            getFamilyData();
        }else if (requestCode==Constants.SHOW_BIG_IMAGE_REQUEST_CODE && resultCode==Constants.DELETE_IMAGE_RESULT_CODE){
            // -1 is the fallback when the extra is absent. Only non-negative positions lead to a
            // delete, and the position indexes photoList as it stood when the viewer opened.
            int deletePosition=data.getIntExtra("deletePosition",-1);
            if (deletePosition>=0){
                String imgUid=photoList.get(deletePosition).getUid();
                FamilySurveyPresenter familySurveyPresenter=new FamilySurveyPresenter();
                familySurveyPresenter.deleteFamilyIndoorPhoto(imgUid, deleteCallback);
            }
        }
    }

    /**
     * Shared callback for photo deletions. On success it reloads everything so the grid and
     * placeholder follow the server data. Loading and errors are forwarded to the activity's own
     * handlers.
     */
    private IHttpEmptyCallback deleteCallback=new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(FamilySurveyActivity.this,getString(R.string.success));
            getFamilyData();
        }

        @Override
        public void onShowing() {
            FamilySurveyActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            FamilySurveyActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            FamilySurveyActivity.this.onFailed(errorCode, errorMsg);
        }
    };

    private void getFamilyData() {
        FamilySurveyPresenter familySurveyPresenter = new FamilySurveyPresenter();
        familySurveyPresenter.getFamilySurveyData(mMemberId, new IHttpBeanCallback<FamilySurveyBean>() {
            @Override
            public void onSuccess(FamilySurveyBean familySurveyBean) {
                // A null bean leaves the current lists and placeholders untouched and only shows a
                // toast.
                if (familySurveyBean == null) {
                    ToastUtil.messageToastLong(FamilySurveyActivity.this, getResources().getString(R.string.no_data));
                    return;
                }
                List<FamilyMembersBean> family_members = familySurveyBean.getFamily_members();
                // The list is cleared and the adapter notified before the new data is checked. A
                // null or empty list from the server therefore empties the section instead of
                // keeping old rows.
                familyMembersList.clear();
                familyMembersAdapter.notifyDataSetChanged();
                if (family_members != null && family_members.size() > 0) {
                    familyMembersList.addAll(family_members);
                    familyMembersAdapter.notifyDataSetChanged();
                }

                List<FamilySurveyBean.FamilyTransportBean> family_transport = familySurveyBean.getFamily_transport();
                transportList.clear();
                transportAdapter.notifyDataSetChanged();
                if (family_transport != null && family_transport.size() > 0) {
                    transportList.addAll(family_transport);
                    transportAdapter.notifyDataSetChanged();
                }

                List<ImageListBean> family_images = familySurveyBean.getFamily_images();
                photoList.clear();
                mPhotoAdapter.notifyDataSetChanged();
                if (family_images != null && family_images.size() > 0) {
                    photoList.addAll(family_images);
                    mPhotoAdapter.notifyDataSetChanged();
                }

                // Runs after all three lists are set, so each placeholder reflects the final size.
                setDateEmpty();
            }

            @Override
            public void onShowing() {
                FamilySurveyActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                FamilySurveyActivity.super.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                FamilySurveyActivity.super.onFailed(errorCode, errorMsg);
            }
        });
    }

    private void setDateEmpty() {
        // Each placeholder is shown exactly when its list is empty and hidden otherwise.
        if (familyMembersList.size() == 0) {
            llFamilyMembersNoData.setVisibility(View.VISIBLE);
        } else {
            llFamilyMembersNoData.setVisibility(View.GONE);
        }

        if (transportList.size() == 0) {
            llTransPortNoData.setVisibility(View.VISIBLE);
        } else {
            llTransPortNoData.setVisibility(View.GONE);
        }

        if (photoList.size() == 0) {
            llPhotoNoData.setVisibility(View.VISIBLE);
        } else {
            llPhotoNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Scratch list of image URLs reused across photo taps and cleared before each rebuild.
     */
    private List<String> pathList=new ArrayList<>();
}
