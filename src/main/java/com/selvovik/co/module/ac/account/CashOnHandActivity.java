/*
 * Shows a cash-on-hand balance passed in through launch and switches one frame between three
 * fragments: flows, cash in and cash out. initViews reads the balance extra and fills the title
 * and balance text. It then looks up any fragments the FragmentManager already holds under the
 * tags "flow", "cash_in" and "cash_out", and shows the flows page. Each page method hides every
 * known fragment, adds its own fragment under its tag on first use, shows it and commits. The
 * three fragments therefore stay attached and keep their state while hidden, and the click handler
 * routes the buttons to these page methods.
 */
package com.selvovik.co.module.ac.account;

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
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.fg.cashonhand.CashInFragment;
import com.selvovik.co.module.fg.cashonhand.CashOutFragment;
import com.selvovik.co.module.fg.cashonhand.FlowsFragment;
import com.selvovik.co.utils.AppUtil;

public class CashOnHandActivity extends BaseActivity {

    private FlowsFragment mFlowFragment;
    private CashInFragment mCashInFragment;
    private CashOutFragment mCashOutFragment;
    private FragmentManager mFragmentManager;
    /**
     * Balance taken from the "banlance" intent extra in initViews and returned by getBanlance.
     */
    private CashOnHandBalance mBanlance;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_cash_on_hand_bnlance)
    TextView mTvBalance;

    /**
     * SINGLE_TOP reuses this activity if it is already on top of the task instead of stacking
     * another copy. The balance must be Serializable, because initViews reads it back with
     * getSerializableExtra under the same "banlance" key.
     */
    public static void launch(Context context, CashOnHandBalance banlance) {
        Intent intent = new Intent(context, CashOnHandActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("banlance", banlance);
        context.startActivity(intent);
    }

    public CashOnHandBalance getBanlance() {
        return mBanlance;
    }

    public void setBanlance(CashOnHandBalance mBanlance) {
        this.mBanlance = mBanlance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_cash_on_hand;
    }

    @Override
    protected void initViews() {
        mBanlance = (CashOnHandBalance) getIntent().getSerializableExtra("banlance");
        setBanlance(mBanlance);
        mTvTitle.setText(getString(R.string.cash_on_hand));
        // A missing extra leaves mBanlance null and this line then throws, so launch must be given
        // a balance. The text is the formatted amount, a space and the currency.
        mTvBalance.setText(AppUtil.formatAmount(mBanlance.getAmount()) + " " + mBanlance.getCurrency());
        mFragmentManager = getFragmentManager();
        // After the activity is recreated, the FragmentManager restores the fragments it held, and
        // they are found again here by tag. Without this lookup the fields would be null, and the
        // page methods would add a second copy on top of the restored one.
        mFlowFragment = (FlowsFragment) mFragmentManager.findFragmentByTag("flow");
        mCashInFragment = (CashInFragment) mFragmentManager.findFragmentByTag("cash_in");
        mCashOutFragment = (CashOutFragment) mFragmentManager.findFragmentByTag("cash_out");
        flowPage();

    }

    /**
     * Hides only fragments already created; a null field means that fragment was never added, so
     * there is nothing to hide.
     */
    private void hideFragment(FragmentTransaction transaction) {

        if (mFlowFragment != null) {
            transaction.hide(mFlowFragment);
        }
        if (mCashInFragment != null) {
            transaction.hide(mCashInFragment);
        }
        if (mCashOutFragment != null) {
            transaction.hide(mCashOutFragment);
        }

    }

    /**
     * Hiding everything and then showing one fragment leaves exactly one page visible. On the
     * first call the fragment is added to fl_cash_on_hand with its tag, so initViews can find it
     * after a restart. commitAllowingStateLoss lets the switch go through even after state was
     * saved, at the cost of losing the switch if the activity is restored from that state.
     */
    private void flowPage() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (mFlowFragment == null) {
            mFlowFragment = FlowsFragment.getInstance();
            transaction.add(R.id.fl_cash_on_hand, mFlowFragment, "flow");
        }
        transaction.show(mFlowFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same hide, add-once and show sequence as flowPage, for the cash-in fragment under the tag
     * "cash_in".
     */
    private void casgInPage() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (mCashInFragment == null) {
            mCashInFragment = CashInFragment.getInstance();
            transaction.add(R.id.fl_cash_on_hand, mCashInFragment, "cash_in");
        }
        transaction.show(mCashInFragment);
        transaction.commitAllowingStateLoss();

    }

    /**
     * Same hide, add-once and show sequence as flowPage, for the cash-out fragment under the tag
     * "cash_out".
     */
    private void casgOutPage() {

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (mCashOutFragment == null) {
            mCashOutFragment = CashOutFragment.getInstance();
            transaction.add(R.id.fl_cash_on_hand, mCashOutFragment, "cash_out");
        }
        transaction.show(mCashOutFragment);
        transaction.commitAllowingStateLoss();

    }


    /**
     * The ids in the annotation must match the cases below. Back finishes the activity, and the
     * other three ids switch the visible page.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_cash_on_hand_flow, R.id.btn_cash_on_hand_cash_in, R.id.btn_cash_on_hand_cash_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;

            case R.id.btn_cash_on_hand_flow:
                flowPage();
                break;

            case R.id.btn_cash_on_hand_cash_in:
                casgInPage();
                break;

            case R.id.btn_cash_on_hand_cash_out:
                casgOutPage();
                break;

            default:
                break;
        }
    }

}
