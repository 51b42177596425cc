/*
 * Hosts three follow-up list tabs (new, pending, agree) in one container and switches between them
 * by hiding every added fragment and showing the chosen one in a single transaction. Each fragment
 * is created lazily on first selection and added under a tag. initViews looks those tags up first,
 * so fragments the FragmentManager already holds are reused rather than added again. Each show
 * method also recolours the three labels and indicator bars: blue for the selected tab, black text
 * and null_color bars for the rest. The top-right button calls FollowUpDetailActivity.launchAdd.
 */
package com.selvovik.co.module;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.fg.AgreeFollowUpListFragment;
import com.selvovik.co.module.fg.FollowUpDetailActivity;
import com.selvovik.co.module.fg.NewFollowUpListFragment;
import com.selvovik.co.module.fg.PendingFollowUpListFragment;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class LoanFollowUpListActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.tv_new)
    TextView tvNew;
    /**
     * Field names and ids are shifted: viewNew binds view_pending, viewPending binds view_approve
     * and viewAgree binds view_reject. The show methods refer to the field names.
     */
    @BindView(R.id.view_pending)
    View viewNew;
    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.view_approve)
    View viewPending;
    @BindView(R.id.tv_Agree)
    TextView tvAgree;
    @BindView(R.id.view_reject)
    View viewAgree;


    /**
     * This is the android.app FragmentManager, so the casted fragments must be android.app
     * fragments.
     */
    private FragmentManager mFragmentManager;
    /**
     * Each fragment field stays null until its tab is first shown or initViews finds it by tag.
     * hideFragment and the show methods treat null as not yet added.
     */
    private NewFollowUpListFragment newFollowUpListFragment;
    private PendingFollowUpListFragment pendingFollowUpListFragment;
    private AgreeFollowUpListFragment agreeFollowUpListFragment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_loan_follow_up_list;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, LoanFollowUpListActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        this.tvTopbarTitle.setText(this.getString(R.string.follow_up));
        mFragmentManager = getFragmentManager();
        // These tags must match the tags used in the add calls. A fragment restored by the system
        // is found here and is therefore not added twice.
        newFollowUpListFragment = (NewFollowUpListFragment) mFragmentManager.findFragmentByTag("new");
        pendingFollowUpListFragment = (PendingFollowUpListFragment) mFragmentManager.findFragmentByTag("pending");
        agreeFollowUpListFragment = (AgreeFollowUpListFragment) mFragmentManager.findFragmentByTag("agree");
        this.btnTopbarRight.setImageDrawable(getResources().getDrawable(R.drawable.iocn_add));
        // The new tab is always selected first, whichever tab was showing before.
        showNewFragment();
    }

    private void showNewFragment() {
        // Hiding all and then showing one in the same transaction keeps a single fragment visible.
        // With new and pending both added, choosing pending hides both and then shows pending.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if (newFollowUpListFragment == null) {
            newFollowUpListFragment = NewFollowUpListFragment.getInstance();
            fragmentTransaction.add(R.id.fl_follow_up, newFollowUpListFragment, "new");
        }
        fragmentTransaction.show(newFollowUpListFragment);
        // commitAllowingStateLoss lets the switch run even after state has been saved, but this
        // change may then be missing when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        tvNew.setTextColor(getResources().getColor(R.color.btn_blue));
        viewNew.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvPending.setTextColor(getResources().getColor(R.color.black));
        viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvAgree.setTextColor(getResources().getColor(R.color.black));
        viewAgree.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    private void showPendingFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if (pendingFollowUpListFragment == null) {
            pendingFollowUpListFragment = PendingFollowUpListFragment.getInstance();
            fragmentTransaction.add(R.id.fl_follow_up, pendingFollowUpListFragment, "pending");
        }
        fragmentTransaction.show(pendingFollowUpListFragment);
        fragmentTransaction.commitAllowingStateLoss();
        tvPending.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPending.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvNew.setTextColor(getResources().getColor(R.color.black));
        viewNew.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvAgree.setTextColor(getResources().getColor(R.color.black));
        viewAgree.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    private void showAgreeFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if (agreeFollowUpListFragment == null) {
            agreeFollowUpListFragment = AgreeFollowUpListFragment.getInstance();
            fragmentTransaction.add(R.id.fl_follow_up, agreeFollowUpListFragment, "agree");
        }
        fragmentTransaction.show(agreeFollowUpListFragment);
        fragmentTransaction.commitAllowingStateLoss();
        tvAgree.setTextColor(getResources().getColor(R.color.btn_blue));
        viewAgree.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvPending.setTextColor(getResources().getColor(R.color.black));
        viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvNew.setTextColor(getResources().getColor(R.color.black));
        viewNew.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (newFollowUpListFragment != null) {
            transaction.hide(newFollowUpListFragment);
        }
        if (pendingFollowUpListFragment != null) {
            transaction.hide(pendingFollowUpListFragment);
        }
        if (agreeFollowUpListFragment != null) {
            transaction.hide(agreeFollowUpListFragment);
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.tv_new, R.id.tv_pending, R.id.tv_Agree})
    public void onViewClicked(View view) {
        // One handler serves all five bound ids, and the id chooses between back, add, and the
        // three tabs.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                FollowUpDetailActivity.launchAdd(this);
                break;
            case R.id.tv_new:
                showNewFragment();
                break;
            case R.id.tv_pending:
                showPendingFragment();
                break;
            case R.id.tv_Agree:
                showAgreeFragment();
                break;
        }
    }
}
