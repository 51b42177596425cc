/*
 * Hosts three write-off lists (checking, promise, done) as tabs in one container, with a search
 * dialog shared by all of them. initViews recovers any fragments already held by the
 * FragmentManager under fixed tags and opens the checking tab. onCreate starts loading the staff
 * list that the search dialog offers as COs. The show methods switch tabs by hiding every existing
 * fragment, adding the wanted one on first use and recolouring the tab headers. Search results are
 * kept in fields, so the dialog reopens prefilled, and are passed to whichever tab fragment is
 * visible.
 */
package com.selvovik.co.module.ac.task.writeoff;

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
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.fg.task.writeoff.WriteOffCheckingFragment;
import com.selvovik.co.module.fg.task.writeoff.WriteOffDoneFragment;
import com.selvovik.co.module.fg.task.writeoff.WriteOffPromiseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one tab fragment is shown at a time, because every tab switch hides the others first; the
 * search dispatch relies on this.
 */
public class WriteOffCheckActivity extends NetworkBaseActivity {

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

    /**
     * Badge drawn on the promise tab header; its text and visibility are set through
     * changeNotifyNum.
     */
    private BadgeView notifyView;

    private FragmentManager mFragmentManager;
    private WriteOffCheckingFragment writeOffCheckingFragment;

    private WriteOffPromiseFragment writeOffPromiseFragment;
    private WriteOffDoneFragment writeOffDoneFragment;

    /**
     * Last search filters, empty until the first search. branchId holds the selected branch
     * value.
     */
    private String branchId = "";
    /**
     * The remaining filters follow the same rule: they are empty until the first search and then
     * hold the values last returned by the dialog.
     */
    private String clientName = "";
    private String phone = "";
    private String cid = "";
    private String cno = "";
    private String coNameID = "";
    /**
     * Staff list from the server, filled asynchronously; a dialog opened before it arrives offers
     * only the "ALL" CO.
     */
    private List<CoListBean> coList = new ArrayList<>();


    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second one.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, WriteOffCheckActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_write_off_check;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.write_off_add_log);
        tvTopbarRight.setText(R.string.search);

        mFragmentManager = getFragmentManager();
        // Looking fragments up by tag finds ones restored after the activity is recreated, so the
        // show methods do not add duplicates. The tags must match those used in the add calls.
        writeOffCheckingFragment = (WriteOffCheckingFragment) mFragmentManager.findFragmentByTag("checking");
        writeOffDoneFragment = (WriteOffDoneFragment) mFragmentManager.findFragmentByTag("done");
        writeOffPromiseFragment = (WriteOffPromiseFragment) mFragmentManager.findFragmentByTag("promise");
        // Ensures the badge is attached to the promise header only once.
        if (notifyView == null) {
            notifyView = new BadgeView(this, tvPromise);
            notifyView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyView.setBadgeBackgroundColor(Color.RED);
        }
        showCheckingFragment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a non-empty result replaces coList; a null or empty result keeps what was there
        // before. Loading and error callbacks are forwarded to the activity's own handlers.
        new ClientPresenter().getStaffList(new IHttpListCallback<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> beanList) {
                if (beanList != null && beanList.size() > 0) {
                    coList.clear();
                    coList.addAll(beanList);
                }
            }

            @Override
            public void onShowing() {
                WriteOffCheckActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffCheckActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                WriteOffCheckActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * The steps run in this order: hide all existing tabs, create the fragment on first use, then
     * show it. commitAllowingStateLoss lets the commit go through even after the state has been
     * saved, accepting that the change may be lost on restore. The checking header and underline
     * turn blue and the other two reset.
     */
    private void showCheckingFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if (writeOffCheckingFragment == null) {
            writeOffCheckingFragment = new WriteOffCheckingFragment();
            fragmentTransaction.add(R.id.fl_write_off, writeOffCheckingFragment, "checking");
        }
        fragmentTransaction.show(writeOffCheckingFragment);
        fragmentTransaction.commitAllowingStateLoss();
        tvChecking.setTextColor(getResources().getColor(R.color.btn_blue));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Same steps as showCheckingFragment, for the done tab under tag "done".
     */
    private void showDoneFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if (writeOffDoneFragment == null) {
            writeOffDoneFragment = new WriteOffDoneFragment();
            fragmentTransaction.add(R.id.fl_write_off, writeOffDoneFragment, "done");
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

    /**
     * Same steps as showCheckingFragment, for the promise tab under tag "promise".
     */
    private void showPromiseFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if (writeOffPromiseFragment == null) {
            writeOffPromiseFragment = new WriteOffPromiseFragment();
            fragmentTransaction.add(R.id.fl_write_off, writeOffPromiseFragment, "promise");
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
     * The null checks are needed because each fragment is created only when its tab is first
     * opened.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (writeOffCheckingFragment != null)
            fragmentTransaction.hide(writeOffCheckingFragment);
        if (writeOffPromiseFragment != null)
            fragmentTransaction.hide(writeOffPromiseFragment);
        if (writeOffDoneFragment != null)
            fragmentTransaction.hide(writeOffDoneFragment);
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_checking, R.id.tv_done, R.id.tv_promise, R.id.tv_topbar_right})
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
                // The dialog receives the previous filters and the current staff list, so it opens
                // prefilled; the callback stores the new values before dispatching them.
                SearchWriteOffDialog dialog = new SearchWriteOffDialog(this, coNameID, coList, branchId, clientName, phone, cid, cno, new SearchWriteOffDialog.SearchDialogListener() {
                    @Override
                    public void onResult(String coNameID, String branchId, String clientName, String phone, String cid, String cno) {
                        WriteOffCheckActivity.this.branchId = branchId;
                        WriteOffCheckActivity.this.clientName = clientName;
                        WriteOffCheckActivity.this.coNameID = coNameID;
                        WriteOffCheckActivity.this.phone = phone;
                        WriteOffCheckActivity.this.cid = cid;
                        WriteOffCheckActivity.this.cno = cno;

                        // isVisible picks the active tab. The promise fragment's outerSearch takes
                        // two extra arguments after coNameID, passed here as empty strings.
                        if (writeOffCheckingFragment != null && writeOffCheckingFragment.isVisible()) {
                            writeOffCheckingFragment.search(coNameID, branchId, clientName, phone, cid, cno);
                        } else if (writeOffPromiseFragment != null && writeOffPromiseFragment.isVisible()) {
                            writeOffPromiseFragment.outerSearch(coNameID, "", "", branchId, clientName, phone, cid, cno);
                        } else if (writeOffDoneFragment != null && writeOffDoneFragment.isVisible()) {
                            writeOffDoneFragment.search(coNameID, branchId, clientName, phone, cid, cno);
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    private void changeNotifyNum(String num) {
        // null, "" and "0" hide the badge; "5" shows it with the text 5. Any other input must be
        // numeric, or parseInt throws NumberFormatException.
        if (num == null || TextUtils.isEmpty(num) || Integer.parseInt(num) == 0) {
            notifyView.hide();
        } else {
            notifyView.setText(num);
            notifyView.show();
        }
    }

    /**
     * Public entry to the private badge update, with the same input rules.
     */
    public void setNotifyNum(String num) {
        changeNotifyNum(num);
    }
}
