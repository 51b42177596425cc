/*
 * Shows the details of one loan request, fetched by the request id that launch puts in the intent.
 * initViews reads that id, builds the photo grid and the business list with their adapters, and
 * then calls getData. On success, getData refills the two lists the adapters were given and
 * refreshes both adapters. Tapping a photo collects the paths of all shown photos and opens the
 * image viewer at the tapped position. The base activity supplies the layout inflation, the view
 * binding and the loading indicator used here.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddBusinessAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AddBusiness;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RequestRegisterDetailActivity extends NetworkBaseActivity {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft; //标题栏左边按钮

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight; //标题栏右边按钮

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle; //标题栏标题

    @BindView(R.id.edit_request_register_detail_name)
    TextView mTvName;

    @BindView(R.id.edit_request_register_detail_phone)
    TextView mTvPhone;

    @BindView(R.id.edit_request_register_detail_amount)
    TextView mTvAmount;

    @BindView(R.id.tv_request_register_detail_currency)
    TextView mTvCurrent;

    @BindView(R.id.edit_request_register_detail_purpose)
    TextView mTvPurpose;

    @BindView(R.id.tv_request_register_detail_address)
    TextView mTvAddress;

    @BindView(R.id.tv_request_register_detail_id_sn)
    TextView mTvIdSn;

    @BindView(R.id.rv_request_register_detail_business)
    RecyclerView mRvAddBusiness;

    @BindView(R.id.rv_request_register_detail_photo)
    CustomRecyclerView mRvPhoto;

    private AddBusinessAdapter addBusinessAdapter;
    private List<AddBusiness> businessList;   //自定义添加的条目项对象列表
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private TaskAPI mTaskAPI;

    //照片View支持动态展示
    private GridLayoutManager mGridViewLayoutManger;
    private String mRequestId; //请求借款获取Request id
    private List<ImageListBean> photosShowList = new ArrayList<>(); //展示图片对象集合

    private List<String> pathList = new ArrayList<>();//点击图片时传入的图片路径列表

    /**
     * Starts this screen for the given request id, which initViews reads back under the same
     * "request_id" key. SINGLE_TOP means an instance already on top of the stack is reused rather
     * than stacked again.
     */
    public static void launch(Context context, String request_id) {
        Intent intent = new Intent(context, RequestRegisterDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", request_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_requets_register_detail;
    }

    @Override
    protected void initViews() {
        businessList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.request_register));
        mTaskAPI = new TaskAPI();
        mRequestId = getIntent().getStringExtra("request_id");
        showNetWorkPhoto();
        setAddBusinessAdapter();
        getData();
    }

    private void setAddBusinessAdapter() {
        addBusinessAdapter = new AddBusinessAdapter(this, businessList, "detail");
        mRvAddBusiness.setLayoutManager(new LinearLayoutManager(this));
        mRvAddBusiness.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvAddBusiness.setAdapter(addBusinessAdapter);
    }

    /**
     * The loading indicator shown here is hidden in both callbacks, so each request path closes
     * it.
     */
    private void getData() {
        onShowing();
        mTaskAPI.getRequestRegisterDetail(mRequestId, new OnHttpBeanListener<RequestRegisterBean>() {
            @Override
            public void onSuccess(RequestRegisterBean bean) {
                onHideing();
                // Both lists are cleared and then refilled in place rather than replaced, so a
                // repeated load never stacks old entries on new ones. A null bean leaves both
                // lists empty, and the adapters are still refreshed.
                photosShowList.clear();
                businessList.clear();
                if (bean != null) {
                    mTvName.setText(bean.getClient_name());
                    // An empty number shows as blank. Otherwise the country code and number are
                    // joined after a plus sign, so country "7" with number "9001234567" shows
                    // "+79001234567".
                    mTvPhone.setText(TextUtils.isEmpty(bean.getPhone_number()) ? "" : "+" + bean.getPhone_country() + bean.getPhone_number());
                    mTvAmount.setText(AppUtil.formatAmountString(bean.getLoan_amount()));
                    mTvPurpose.setText(bean.getPurpose());
                    mTvAddress.setText(bean.getFull_text());
                    mTvCurrent.setText(bean.getCurrency());
                    mTvIdSn.setText(bean.getId_sn());
                    if (bean.getImage_list() != null) {
                        photosShowList.addAll(bean.getImage_list());
                    }
                    List<AddBusiness> business_list = bean.getBusiness_list();
                    // Only a non-empty business list is copied in, and a null image list is
                    // skipped, so a missing field never throws.
                    if (business_list != null && business_list.size() > 0) {
                        businessList.addAll(business_list);
                    }
                }

                mPhotosShowRvAdapter.notifyDataSetChanged();
                addBusinessAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onHideing();
                // The failure is passed on to the activity's own onFailed once the loading
                // indicator is hidden.
                RequestRegisterDetailActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_request_register_detail_add_image})
    public void onClick(View view) {
        // Only the top-bar left button is handled here, and it closes the screen.
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        }
    }

    /**
     * 展示网络图片
     */
    private void showNetWorkPhoto() {
        // The grid is read-only: the cancel and add controls are turned off, so only the server
        // images appear.
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        // The grid has 3 columns, and the spacing decoration is given the same span count of 3.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosShowRvAdapter);
        //点击图片时,打开图片浏览
        mPhotosShowRvAdapter.setOnRvItemListeners(
                new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
                    @Override
                    public void OnItemClickListener(int position) {
                        // pathList is rebuilt from the current photos on every tap, so it stays in
                        // step with the latest load.
                        pathList.clear();
                        for (int i = 0; i < photosShowList.size(); i++) {
                            String path = photosShowList.get(i).getImage_url();
                            // When an image URL is the marker "-1", the path is taken from
                            // getImageUrlPathValue instead.
                            if ("-1".equals(path)) {
                                path = photosShowList.get(i).getImageUrlPathValue();
                            }
                            pathList.add(path);
                        }
                        // The tapped position is passed with the full path list, so the viewer
                        // opens on that photo and can page through the rest.
                        ImageShowActivity.launch(RequestRegisterDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                    }

                    @Override
                    public void OnItemClickCancelListener(int position) {

                    }
                });
    }
}
