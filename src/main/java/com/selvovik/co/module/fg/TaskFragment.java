/*
 * Builds the task home screen: a set of entries that open other activities, plus counters filled
 * from TaskPresenter. initViews reads the stored user's position to choose which entries are
 * visible. It then loads the counters and registers pull-to-refresh. The same counter request also
 * runs on refresh and on resume while the fragment is visible. All three paths share one callback,
 * which writes the counts, stops the refresh spinner and reports errors against the task block.
 * The sign-in entry first checks Google Play services before opening the map screen.
 */
package com.selvovik.co.module.fg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.selvovik.co.R;
import com.selvovik.co.bean.Task;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ClientDocumentListActivity;
import com.selvovik.co.module.LoanFollowUpListActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.task.PortfolioClientListActivity;
import com.selvovik.co.module.ac.task.RequestRegisterActivity;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.signin.SignInMapActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.module.fg.task.PromotionListActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.dialog.HintDialog;

public class TaskFragment extends NetworkBaseFragment {
    //任务提示
    @BindView(R.id.tv_fg_task_task_log)
    TextView mTvTaskCount;
    //audit
    @BindView(R.id.ll_fg_task_check_application)
    LinearLayout mLlCheckApplication;
    @BindView(R.id.tv_fg_task_check_application)
    TextView mTvCheckApplication;
    //任务
    @BindView(R.id.ll_task)
    RelativeLayout mLlTask;
    //刷新
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout mSwipe;
    //快讯
    @BindView(R.id.tv_fg_task_promotion)
    TextView mTvPromotion;
    @BindView(R.id.tv_fg_task_request_document_with_pic)
    TextView mTvDocumentTitile;
    @BindView(R.id.tv_fg_task_request_portfolio)
    TextView mTvPortfolioCount;
    @BindView(R.id.ll_fg_task_request_loan_follow_up)
    LinearLayout llFollowUp;
    @BindView(R.id.ll_fg_task_request_document)
    LinearLayout llDocument;
    @BindView(R.id.ll_fg_task_request_portfolio)
    LinearLayout llPortfolio;
    @BindView(R.id.ll_fg_task_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.ll_fg_task_request_register)
    LinearLayout llRegister;
    @BindView(R.id.view_space)
    View view;
    @BindView(R.id.tv_fg_task_sign_in)
    TextView tvSignUpTitle;


    /**
     * Created on the first failed Play services check and reused on later ones.
     */
    private HintDialog mHintDialog;

    public static TaskFragment getInstance() {
        return new TaskFragment();
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Adds nothing of its own; view creation and binding stay in the base fragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_main_task;
    }

    @Override
    protected void initViews() {
        // The position string on the stored user drives every visibility decision below.
        User user = PreferenceUtil.getInstance().getUser();
        if (Constants.userPosition.credit_controller.toString().equals(user.getUser_position())) {
            mLlCheckApplication.setVisibility(View.GONE);
        } else {
            mLlCheckApplication.setVisibility(View.VISIBLE);
        }

        // Branch managers see only the task block and the portfolio entry. The sign-in title,
        // check-application, promotion, register, document and follow-up entries and the spacer
        // view are hidden for them, and shown for every other position, except that credit
        // controllers still do not see the check-application entry.
        if (Constants.userPosition.branch_manager.toString().equals(user.getUser_position())) {
            tvSignUpTitle.setVisibility(View.GONE);
            mLlCheckApplication.setVisibility(View.GONE);
            llPromotion.setVisibility(View.GONE);
            llRegister.setVisibility(View.GONE);
            llDocument.setVisibility(View.GONE);
            llFollowUp.setVisibility(View.GONE);
            view.setVisibility(View.GONE);

        } else {
            tvSignUpTitle.setVisibility(View.VISIBLE);
            mLlCheckApplication.setVisibility(Constants.userPosition.credit_controller.toString().equals(user.getUser_position()) ? View.GONE : View.VISIBLE);
            llPromotion.setVisibility(View.VISIBLE);
            llRegister.setVisibility(View.VISIBLE);
            llDocument.setVisibility(View.VISIBLE);
            llFollowUp.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);

        }


        // The first counter load runs after the visibility setup. setListeners then makes
        // pull-down repeat the same request.
        getTaskNum();
        setListeners();
    }


    /**
     * 　* @description: 设置下拉刷新监听
     */
    private void setListeners() {
        setPullDownRefreshDownListener(mSwipe, new NetworkBaseFragment.RefreshDataListener() {
            @Override
            public void refreshData() {
                getTaskNum();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is skipped when the fragment is not visible, so a hidden fragment does not
        // fetch counters on resume.
        if (isVisible()) {
            getTaskNum();
        }
    }

    @OnClick({R.id.tv_fg_task_sign_in, R.id.ll_fg_task_check_application, R.id.ll_fg_task_request_register, R.id.ll_fg_task_promotion, R.id.ll_fg_task_request_document, R.id.ll_fg_task_request_loan_follow_up, R.id.ll_fg_task_request_portfolio, R.id.ll_fg_task_task_log})
    public void onClick(View view) {
        // Each bound view id opens one screen. The sign-in entry goes through the Play services
        // check instead of launching directly.
        switch (view.getId()) {
            case R.id.tv_fg_task_sign_in:
                isInstallGooglePlayServer();
                break;
            case R.id.ll_fg_task_check_application:
                // The current language model is appended as the last query parameter, so the web
                // page follows the app language.
                String url = "http://demo.microfinance.example/microbank/wap_operator/index.php" + "?act=request&op=checkApplication&source=app&lang=" + GlobalModel.LANGMODEL;
                WebViewActivity.launch(getActivity(), url, "", "", 0);
                break;
            case R.id.ll_fg_task_request_register:
                RequestRegisterActivity.launch(getActivity());
                break;
            case R.id.ll_fg_task_promotion:
                PromotionListActivity.launch(getActivity());
                break;
            case R.id.ll_fg_task_request_document:
                ClientDocumentListActivity.launch(getActivity());
                break;
            case R.id.ll_fg_task_request_loan_follow_up:
                LoanFollowUpListActivity.launch(getActivity());
                break;
            case R.id.ll_fg_task_request_portfolio:
                // Unlike the other entries, this launch uses mContext rather than getActivity().
                PortfolioClientListActivity.launch(mContext);
                break;
            case R.id.ll_fg_task_task_log:
                TaskActivity.launch(getActivity());
                break;
        }
    }

    /**
     * Opens the sign-in map only when Play services report SUCCESS. Otherwise a hint dialog
     * appears, and pressing its button dismisses it and shows the library's own error dialog for
     * the returned status code.
     */
    private void isInstallGooglePlayServer() {
        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int code = googleApiAvailability.isGooglePlayServicesAvailable(getActivity());
        if (code == ConnectionResult.SUCCESS) {
            SignInMapActivity.launch(getActivity());
        } else {
            //提示安装谷歌服务
            if (mHintDialog == null) {
                // The listener captures the code from the call that creates the dialog. Because
                // the dialog is built only once, later failing checks reuse that first code.
                mHintDialog = new HintDialog(getActivity(), getString(R.string.please_install_Google_play_service), true, new HintDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int clickedBtnIndex) {
                        mHintDialog.dismiss();
                        googleApiAvailability.getErrorDialog(getActivity(), code, 0).show();
                    }
                });
            }
            mHintDialog.show();
        }
    }

    /*
    　*  获取总数 信息
    初始化时调用的方法*/
    private void getTaskNum() {
        // A new presenter is created per request, and the result always arrives at the shared
        // getTaskNumberCallback.
        new TaskPresenter().getCheckApplicationTaskNum(getTaskNumberCallback);
    }

    /**
     * Shared by initViews, pull-to-refresh and onResume, so every path updates the same views in
     * the same way.
     */
    private IHttpBeanCallback<Task> getTaskNumberCallback = new IHttpBeanCallback<Task>() {
        @Override
        public void onSuccess(Task bean) {
            // The check-application count is shown as-is, so 0 is displayed as "0".
            mTvCheckApplication.setText(String.valueOf(bean.getTaskLoanConsult()));

            // The portfolio count is left blank unless it is positive; for example, 3 shows "3"
            // and 0 shows "".
            mTvPortfolioCount.setText(bean.getTaskPmsProtfolio() > 0 ? String.valueOf(bean.getTaskPmsProtfolio()) : "");

            // The task badge sums four counters; for example, overdue 2, falling due 1, write-off
            // 0 and old write-off 4 shows "7".
            int taskCount = bean.getTaskOverContract() + bean.getTaskFallingDue() + bean.getTaskWriteOffCount() + bean.getTaskOldWritOffCount();
            mTvTaskCount.setText(String.valueOf(taskCount));
        }

        @Override
        public void onShowing() {
        }

        @Override
        public void onHideing() {
            // Stops the pull-down spinner after each request, whether it was started by a pull or
            // by initViews or onResume.
            mSwipe.setRefreshing(false);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Errors are reported through AppUtil, with the task block as the view they are shown
            // against.
            AppUtil.errorHint(getActivity(), errorCode, errorMsg, mLlTask);
        }
    };
}
