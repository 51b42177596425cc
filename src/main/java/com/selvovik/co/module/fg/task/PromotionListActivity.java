/*
 * Shows promotions in three tabs (pending, approve and reject), each backed by its own fragment in
 * one container. initViews first recovers any fragments the fragment manager still holds under
 * their tags, then shows the pending tab. Each show method hides every existing fragment and adds
 * its own fragment on first use. It then shows that fragment and recolours the tab labels and
 * underline views so only the chosen tab is highlighted. onViewClicked routes tab clicks to these
 * methods, closes the screen from the top-bar left button and opens the information screen from
 * the right one.
 */
package com.selvovik.co.module.fg.task;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class PromotionListActivity extends BaseActivity {

  /**
   * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of stacking
   * a second one.
   */
  public static void launch(Context from) {
    Intent intent = new Intent(from, PromotionListActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    from.startActivity(intent);
  }

  @BindView(R.id.tv_topbar_title)
  AutoMarqueeTextView tvTopbarTitle;
  @BindView(R.id.tv_pending)
  TextView tvPending;
  @BindView(R.id.tv_approve)
  TextView tvApprove;
  @BindView(R.id.tv_reject)
  TextView tvReject;
  @BindView(R.id.view_pending)
  View viewPending;
  @BindView(R.id.view_approve)
  View viewApprove;
  @BindView(R.id.view_reject)
  View viewReject;
  @BindView(R.id.btn_topbar_right)
  ImageButton btnTopbarRight;
  /**
   * One field per tab. Each stays null until its fragment is found by tag or created on the first
   * visit to that tab.
   */
  private PromotionPendingFragment promotionPendingFragment;
  private PromotionApproveFragment promotionApproveFragment;
  private PromotionRejectFragment promotionRejectFragment;
  private FragmentManager mFragmentManager;

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_promotion_list;
  }

  @Override
  protected void initViews() {
    tvTopbarTitle.setText(R.string.promotion);
    btnTopbarRight.setImageDrawable(getResources().getDrawable(R.drawable.iocn_add));
    mFragmentManager = getFragmentManager();
    // Looking up by tag first lets fragments the manager recreated after a restore be reused.
    // Otherwise a second fragment with the same tag would be added to the container.
    promotionPendingFragment = (PromotionPendingFragment) mFragmentManager.findFragmentByTag("pending");
    promotionApproveFragment = (PromotionApproveFragment) mFragmentManager.findFragmentByTag("approve");
    promotionRejectFragment = (PromotionRejectFragment) mFragmentManager.findFragmentByTag("reject");
    // Whichever tab was showing before, initViews always starts on the pending tab.
    showPendingFragment();
  }

  private void showPendingFragment() {
    FragmentTransaction transaction = mFragmentManager.beginTransaction();
    // hideFragment also hides the fragment about to be shown, and the show call later in the same
    // transaction overrides that. For example, going from pending to approve queues hide(pending),
    // then add(approve) on the first visit, then show(approve).
    hideFragment(transaction);
    // Created and added with its tag only on the first visit. Later visits just show the existing
    // instance.
    if (promotionPendingFragment == null) {
      promotionPendingFragment = PromotionPendingFragment.getInstance();
      transaction.add(R.id.fl_promotion,
          promotionPendingFragment, "pending");
    }
    transaction.show(promotionPendingFragment);
    // commitAllowingStateLoss lets a tab switch go through even after the activity's state has
    // been saved. The cost is that such a switch may be missing after a restore.
    transaction.commitAllowingStateLoss();
    // Highlights the chosen tab with btn_blue text and underline. The other two tabs are reset to
    // black text and a null_color underline.
    tvPending.setTextColor(getResources().getColor(R.color.btn_blue));
    viewPending.setBackgroundColor(getResources().getColor(R.color.btn_blue));
    tvReject.setTextColor(getResources().getColor(R.color.black));
    viewReject.setBackgroundColor(getResources().getColor(R.color.null_color));
    tvApprove.setTextColor(getResources().getColor(R.color.black));
    viewApprove.setBackgroundColor(getResources().getColor(R.color.null_color));
  }

  private void showApproveFragment() {
    FragmentTransaction transaction = mFragmentManager.beginTransaction();
    hideFragment(transaction);
    if (promotionApproveFragment == null) {
      promotionApproveFragment = PromotionApproveFragment.getInstance();
      transaction.add(R.id.fl_promotion,
          promotionApproveFragment, "approve");
    }
    transaction.show(promotionApproveFragment);
    transaction.commitAllowingStateLoss();
    // Same highlighting as the pending tab, with the approve tab as the active one.
    tvApprove.setTextColor(getResources().getColor(R.color.btn_blue));
    viewApprove.setBackgroundColor(getResources().getColor(R.color.btn_blue));
    tvReject.setTextColor(getResources().getColor(R.color.black));
    viewReject.setBackgroundColor(getResources().getColor(R.color.null_color));
    tvPending.setTextColor(getResources().getColor(R.color.black));
    viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));
  }

  private void showRejectFragment() {
    FragmentTransaction transaction = mFragmentManager.beginTransaction();
    hideFragment(transaction);
    if (promotionRejectFragment == null) {
      promotionRejectFragment = PromotionRejectFragment.getInstance();
      transaction.add(R.id.fl_promotion,
          promotionRejectFragment, "reject");
    }
    transaction.show(promotionRejectFragment);
    transaction.commitAllowingStateLoss();
    // Same highlighting again, with the reject tab as the active one.
    tvReject.setTextColor(getResources().getColor(R.color.btn_blue));
    viewReject.setBackgroundColor(getResources().getColor(R.color.btn_blue));
    tvApprove.setTextColor(getResources().getColor(R.color.black));
    viewApprove.setBackgroundColor(getResources().getColor(R.color.null_color));
    tvPending.setTextColor(getResources().getColor(R.color.black));
    viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));
  }

  /**
   * Skips tabs never created, since a null fragment cannot be hidden. Only non-null fragments are
   * queued into the caller's transaction.
   */
  private void hideFragment(FragmentTransaction transaction) {
    if (promotionPendingFragment != null) {
      transaction.hide(promotionPendingFragment);
    }
    if (promotionApproveFragment != null) {
      transaction.hide(promotionApproveFragment);
    }
    if (promotionRejectFragment != null) {
      transaction.hide(promotionRejectFragment);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @OnClick({R.id.btn_topbar_left, R.id.tv_pending, R.id.tv_approve, R.id.tv_reject, R.id.btn_topbar_right})
  public void onViewClicked(View view) {
    // Each case id must also appear in the @OnClick list above, or its click never reaches this
    // switch.
    switch (view.getId()) {
      case R.id.btn_topbar_left:
        finish();
        break;
      case R.id.tv_pending:
        showPendingFragment();
        break;
      case R.id.tv_approve:
        showApproveFragment();
        break;
      case R.id.tv_reject:
        showRejectFragment();
        break;
      case R.id.btn_topbar_right:
        // Opens the information screen, where a new promotion is entered.
        PromotionInformationActivity.launch(PromotionListActivity.this);
        break;
    }
  }
}
