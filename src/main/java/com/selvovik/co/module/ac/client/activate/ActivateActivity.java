/*
 * Shows one member's activation progress: a status icon for each check item and three
 * identity-document photos. launch passes the member id as an intent extra, which initViews reads
 * back into mMemberId. Each onResume then creates a ClientPresenter and requests the activation
 * data for that id. On success, setActivateView maps each returned check item to its icon through
 * setActivateState and loads the certificate images with Glide; progress and failure callbacks go
 * to the base activity's handlers. Views are injected through ActivateActivity_ViewBinding, and
 * only the back button has click behavior.
 */
package com.selvovik.co.module.ac.client.activate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.ActivateBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * 激活页
 */
public class ActivateActivity extends NetworkBaseActivity {
    /**
     * Read from the launch intent in initViews and sent with every status request. It is null if
     * the activity was started without that extra.
     */
    private String mMemberId;  //会员ID
    /**
     * The view fields below are filled and later nulled by ActivateActivity_ViewBinding, so they
     * hold views only between binding and unbind.
     */
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rl_activate_page)
    RelativeLayout mRlActivate;
    @BindView(R.id.iv_activate_account_state)
    ImageView ivAccountState;      //账户状态
    @BindView(R.id.iv_activate_avatar_state)
    ImageView ivAvatarState;       //头像状态
    @BindView(R.id.iv_activate_id_card_state)
    ImageView ivIdCardState;       //证件状态
    @BindView(R.id.iv_activate_trading_pwd_state)
    ImageView ivTradingPwdState;  //交易密码状态
    @BindView(R.id.iv_activate_phone_number_state)
    ImageView ivPhoneState;        //手机号码状态
    @BindView(R.id.iv_activate_fingerprint_state)
    ImageView ivFingerprintState;  //指纹状态
    @BindView(R.id.iv_activate_id_card_front)
    ImageView ivIdCardFront;       //正面证件头像
    @BindView(R.id.iv_activate_id_card_back)
    ImageView ivIdCardBack;        //背面证件头像
    @BindView(R.id.iv_activate_id_card_handheld)
    ImageView ivIdCardHandheld;    //手持证件


    /**
     * The extra key must match the key that initViews reads. FLAG_ACTIVITY_SINGLE_TOP makes
     * Android reuse an instance that is already on top of the task instead of stacking a second
     * one.
     */
    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, ActivateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mMemberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout returned here must contain every id that ActivateActivity_ViewBinding requires,
     * or binding throws.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_activate;
    }

    /**
     * Only reads the member id; loading the data is left to onResume.
     */
    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("mMemberId");
    }

    /**
     * Fetching here, rather than once at creation, refreshes the icons and photos every time the
     * screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getActivateStateDate();
    }

    /**
     * 获取客户激活状态数据
     */
    private void getActivateStateDate() {
        // A new presenter is created for each request; nothing keeps it between calls.
        ClientPresenter clientPresenter = new ClientPresenter();
        clientPresenter.getActivateData(mMemberId, new IHttpBeanCallback<ActivateBean>() {
            @Override
            public void onSuccess(ActivateBean activateBean) {
                // A null bean leaves the current icons and photos unchanged.
                if (activateBean != null) {
                    setActivateView(activateBean);
                }
            }

            @Override
            public void onShowing() {
                // ActivateActivity.super calls the base activity's own versions, so the loading
                // display and error display follow NetworkBaseActivity's handling.
                ActivateActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                ActivateActivity.super.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                ActivateActivity.super.onFailed(errorCode, msg);
            }
        });
    }

    /**
     * 设置固定视图各个数据
     */
    private void setActivateView(ActivateBean activateBean) {
        // Each check item updates only its own icon, and unknown items are skipped. If an item
        // appears twice, the later entry wins. An empty or missing list leaves every icon as it
        // was.
        List<ActivateBean.ActivateListBean> activateList = activateBean.getActivate_list();
        if (activateList != null && activateList.size() > 0) {
            for (ActivateBean.ActivateListBean listBean : activateList) {
                // For example, an entry with check_item "phone" and state 100 reaches the phone
                // case and sets ivPhoneState to the activate_audit_through drawable.
                switch (listBean.getCheck_item()) {
                    case "login_account":  //登录账户
                        setActivateState(ivAccountState, listBean.getState());
                        break;
                    case "avatar":  //头像
                        setActivateState(ivAvatarState, listBean.getState());
                        break;
                    case "id_card":  //证件
                        setActivateState(ivIdCardState, listBean.getState());
                        break;
                    case "trading_password":  //交易密码
                        setActivateState(ivTradingPwdState, listBean.getState());
                        break;
                    case "phone":  //手机号
                        setActivateState(ivPhoneState, listBean.getState());
                        break;
                    case "fingerprint":  //指纹
                        setActivateState(ivFingerprintState, listBean.getState());
                        break;
                    default:
                        break;
                }
            }
        }
        ActivateBean.CertInfoBeam certInfo = activateBean.getCert_info();
        // Returning here skips only the photos; the status icons above have already been set.
        if (certInfo == null) {
            return;
        }
        if (certInfo.getImg_list() != null && certInfo.getImg_list().size() > 0) {
            List<ActivateBean.CertInfoBeam.ImgListBean> imgList = certInfo.getImg_list();
            for (ActivateBean.CertInfoBeam.ImgListBean imgListBean : imgList) {
                switch (imgListBean.getImage_key()) {
                    case "id_front":
                        // The image url goes through AppUtil.loadPictureUrlOrSize with an empty
                        // second argument before Glide loads it into the front-of-card view. The
                        // back and handheld cases do the same for their own views.
                        Glide.with(this).load(AppUtil.loadPictureUrlOrSize(imgListBean.getImage_url(), "")).into(ivIdCardFront);
                        break;
                    case "id_back":
                        Glide.with(this).load(AppUtil.loadPictureUrlOrSize(imgListBean.getImage_url(), "")).into(ivIdCardBack);
                        break;
                    case "id_handheld":
                        Glide.with(this).load(AppUtil.loadPictureUrlOrSize(imgListBean.getImage_url(), "")).into(ivIdCardHandheld);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 设置激活状态
     */
    private void setActivateState(ImageView ivState, int state) {
        // States 0 and 10 share the in-progress icon, and states 20 and 110 share the failed icon.
        // A state of -1 or any unlisted value shows the no-data icon. For example, 110 selects
        // activate_audit_not_through and 5 falls to default.
        switch (state) {
            case -1: //无数据
                ivState.setImageResource(R.drawable.activate_no_data);
                break;
            case 10: //待审核
            case 0: //待确认
                ivState.setImageResource(R.drawable.activate_audit_ing);
                break;
            case 20://审核未通过
            case 110://激活未通过
                ivState.setImageResource(R.drawable.activate_audit_not_through);
                break;
            case 100: //完成-激活成功
                ivState.setImageResource(R.drawable.activate_audit_through);
                break;
            default:
                ivState.setImageResource(R.drawable.activate_no_data);
                break;
        }
    }

    /**
     * The binding routes all seven ids here, but only the back button acts, by finishing the
     * screen; the other rows reach default.
     */
    @OnClick({R.id.btn_topbar_left, R.id.ll_activate_account, R.id.ll_activate_avatar, R.id.ll_activate_id_card, R.id.rl_activate_trading_pwd, R.id.rl_activate_phone, R.id.rl_activate_fingerprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }
}
