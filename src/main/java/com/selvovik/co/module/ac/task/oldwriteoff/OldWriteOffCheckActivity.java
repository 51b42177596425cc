/*
 * Hosts three tabbed lists of old write-off records (checking, done and promise) in one container,
 * and switches between them by hiding and showing fragments. onCreate starts a staff-list request,
 * and its result fills coList for the search dialog. The dialog's answers are kept in the six
 * filter fields, so the next dialog opens pre-filled. They are forwarded only to whichever tab
 * fragment is visible. Other code can put a red count badge on the promise tab through
 * setNotifyNum.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.R;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.module.ac.task.writeoff.SearchWriteOffDialog;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.fg.task.oldwriteoff.OldWriteOffCheckingFragment;
import com.selvovik.co.module.fg.task.oldwriteoff.OldWriteOffDoneFragment;
import com.selvovik.co.module.fg.task.oldwriteoff.OldWriteOffPromiseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class OldWriteOffCheckActivity extends NetworkBaseActivity {
    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.view_checking)
    View viewChecking;
    @BindView(R.id.view_done)
    View viewDone;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.view_promise)
    View viewPromise;
    @BindView(R.id.tv_promise)
    TextView tvPromise;

    private FragmentManager mFragmentManager;
    /**
     * Each tab fragment is created on its first selection and then kept, so null means that tab
     * has never been opened; hideFragment and the search callback rely on this null check.
     */
    private OldWriteOffCheckingFragment writeOffCheckingFragment;
    private OldWriteOffDoneFragment writeOffDoneFragment;
    private OldWriteOffPromiseFragment writeOffPromiseFragment;
    /**
     * Badge anchored to the promise tab label; it is created in initViews, so changeNotifyNum must
     * only run after initViews.
     */
    private BadgeView notifyView;
    /**
     * Last search filters returned by SearchWriteOffDialog; they start empty and are passed back
     * into the next dialog so it reopens with the previous values.
     */
    private String branchId = "";
    private String clientName = "";
    private String phone = "";
    private String cid = "";
    private String cno = "";
    private String coNameID = "";
    /**
     * Staff options for the dialog; refilled in place only by a non-empty staff-list response, so
     * it stays empty until one arrives.
     */
    private List<CoListBean> coList = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes a launch reuse the existing instance when this screen is
     * already at the top of its task, instead of stacking a new one.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OldWriteOffCheckActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_old_write_off_check;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.old_write_off_add_log);
        tvTopbarRight.setText(R.string.search);

        mFragmentManager = getFragmentManager();
        // The null check keeps a single badge on tvPromise even if initViews runs again.
        if (notifyView == null) {
            notifyView = new BadgeView(this, tvPromise);
            notifyView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyView.setBadgeBackgroundColor(Color.RED);
        }

        // Checking is the default tab, so it is created and shown as soon as the views are set up.
        showCheckingFragment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested once per creation; loading and error states are routed to the activity's own
        // onShowing, onHideing and onFailed.
        ClientPresenter presenter = new ClientPresenter();
        presenter.getStaffList(new IHttpListCallback<CoListBean>() {

            @Override
            public void onSuccess(List<CoListBean> beanList) {
                // A null or empty response leaves the previous list untouched rather than clearing
                // it.
                if(beanList != null && beanList.size() > 0){
                    coList.clear();
                    coList.addAll(beanList);
                }
            }

            @Override public void onShowing() {
                OldWriteOffCheckActivity.this.onShowing();
            }

            @Override public void onHideing() {
                OldWriteOffCheckActivity.this.onHideing();
            }

            @Override public void onFailed(int errorCode, String errorMsg) {
                OldWriteOffCheckActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    private void showCheckingFragment() {
        // Order matters: every existing tab fragment is hidden first, then this one is added on
        // first use and shown, so after the commit only this fragment is visible in fl_write_off.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if (writeOffCheckingFragment == null) {
            writeOffCheckingFragment = new OldWriteOffCheckingFragment();
            fragmentTransaction.add(R.id.fl_write_off , writeOffCheckingFragment);
        }
        fragmentTransaction.show(writeOffCheckingFragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the change can then be lost when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        // The selected tab gets btn_blue text and underline, and the other two revert to black
        // text and a null_color underline; each show method repeats this for its own tab.
        tvChecking.setTextColor(getResources().getColor(R.color.btn_blue));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.btn_blue));

        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    private void showDoneFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if (writeOffDoneFragment == null) {
            writeOffDoneFragment = new OldWriteOffDoneFragment();
            fragmentTransaction.add(R.id.fl_write_off , writeOffDoneFragment);
        }
        fragmentTransaction.show(writeOffDoneFragment);
        fragmentTransaction.commitAllowingStateLoss();

        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvDone.setTextColor(getResources().getColor(R.color.btn_blue));
        viewDone.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    private void showPromiseFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if (writeOffPromiseFragment == null) {
            writeOffPromiseFragment = new OldWriteOffPromiseFragment();
            fragmentTransaction.add(R.id.fl_write_off , writeOffPromiseFragment);
        }
        fragmentTransaction.show(writeOffPromiseFragment);
        fragmentTransaction.commitAllowingStateLoss();

        tvPromise.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvChecking.setTextColor(getResources().getColor(R.color.black));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Hides only fragments that exist; a null field means that tab was never opened and has
     * nothing in the container.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (writeOffCheckingFragment != null) {
            fragmentTransaction.hide(writeOffCheckingFragment);
        }
        if (writeOffPromiseFragment != null) {
            fragmentTransaction.hide(writeOffPromiseFragment);
        }
        if (writeOffDoneFragment != null) {
            fragmentTransaction.hide(writeOffDoneFragment);
        }
    }

    /**
     * One handler serves all five bound clicks; the back arrow just finishes the activity.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_checking, R.id.tv_promise, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_checking:
                showCheckingFragment();
                break;
            case R.id.tv_done:
                showDoneFragment();
                break;
            case R.id.tv_promise:
                showPromiseFragment();
                break;
            case R.id.tv_topbar_right:
                // The dialog is built fresh on each tap with the stored filters and the current
                // coList, so a staff response that arrived after the screen opened is included.
                SearchWriteOffDialog dialog = new SearchWriteOffDialog(this, coNameID, coList, branchId, clientName, phone, cid , cno,
                        new SearchWriteOffDialog.SearchDialogListener() {
                    @Override
                    public void onResult(String coNameID, String branchId, String clientName, String phone , String cid , String cno) {
                        // Filters are stored before dispatch so they persist across tab switches
                        // and prefill the next dialog.
                        OldWriteOffCheckActivity.this.branchId = branchId;
                        OldWriteOffCheckActivity.this.clientName = clientName;
                        OldWriteOffCheckActivity.this.phone = phone;
                        OldWriteOffCheckActivity.this.coNameID = coNameID;
                        OldWriteOffCheckActivity.this.cid = cid;
                        OldWriteOffCheckActivity.this.cno = cno;
                        // isVisible selects the tab currently shown; the promise tab takes
                        // outSearch, which has two extra arguments, passed here as empty strings.
                        if (writeOffCheckingFragment != null && writeOffCheckingFragment.isVisible()) {
                            writeOffCheckingFragment.search(coNameID , branchId, clientName, phone , cid , cno);
                        }else if (writeOffPromiseFragment != null &&  writeOffPromiseFragment.isVisible()){
                            writeOffPromiseFragment.outSearch(coNameID,"","",branchId,clientName,phone,cid , cno);
                        }else if (writeOffDoneFragment != null && writeOffDoneFragment.isVisible()) {
                            writeOffDoneFragment.search(coNameID , branchId, clientName, phone , cid , cno);
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Hides the badge for null, empty or zero text; for example "3" shows a badge reading 3, while
     * "00" parses to 0 and hides it. Text that is not a whole number makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void changeNotifyNum(String num) {
        if (num == null || TextUtils.isEmpty(num) || Integer.parseInt(num) == 0) {
            notifyView.hide();
        } else {
            notifyView.setText(num);
            notifyView.show();
        }
    }

    /**
     * Public entry that delegates to changeNotifyNum, and like it needs initViews to have run
     * first.
     */
    public void setNotifyNum(String num) {
        changeNotifyNum(num);
    }
}
