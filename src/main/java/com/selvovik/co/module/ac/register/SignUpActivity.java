/*
 * Runs a four-step sign-up flow in the container R.id.fg_sign_up, using SignUp1Fragment,
 * SignUp2Fragment, SignUpHeadFragment and SignUpSuccessFragment in that order. Steps after the
 * first are added on top of the previous one without hiding it, so the container holds a stack and
 * removing the top fragment uncovers the step beneath. The position field names the top step:
 * signUpClick pushes the next step for a matching button id, and the top-bar left button pops one
 * step or finishes at step 1. After every push or pop, title redraws the heading and the four step
 * indicators from position.
 */
package com.selvovik.co.module.ac.register;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.register.fg.SignUp1Fragment;
import com.selvovik.co.module.ac.register.fg.SignUp2Fragment;
import com.selvovik.co.module.ac.register.fg.SignUpHeadFragment;
import com.selvovik.co.module.ac.register.fg.SignUpSuccessFragment;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;

public class SignUpActivity extends NetworkBaseActivity implements SignUpListener {

    private String TAG = "SignUpActivity";

    /**
     * Number of the step on top, 1 to 4; each step method sets it and onClick and title read it,
     * so it must change together with the fragment stack.
     */
    private int position = 1;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_sign_up_1)
    ImageView mIvSignUp1;
    @BindView(R.id.iv_sign_up_2)
    ImageView mIvSignUp2;
    @BindView(R.id.iv_sign_up_3)
    ImageView mIvSignUp3;
    @BindView(R.id.iv_sign_up_4)
    ImageView mIvSignUp4;

    private FragmentManager mFragmentManager;

    /**
     * Each step fragment is created once and reused, so going back and forward again adds the same
     * instance rather than a new one.
     */
    private SignUp1Fragment mSignUp1Fragment;
    private SignUp2Fragment mSignUp2Fragment;
    private SignUpHeadFragment mSignUpHeadFragment;
    private SignUpSuccessFragment mSignUpSuccessFragment;



    /**
     * Starts the flow for a result under Constants.ACTIVITY_REQUEST_CODE; SINGLE_TOP keeps a
     * second launch from stacking a new copy when this activity is already on top.
     */
    public static void launch(BaseActivity context) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews starts again at step 1, so the step fragments the system would restore after
        // a recreation are not restored: they would have no listener and lie under a second step 1.
        super.onCreate(null);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_sign_up;
    }

    @Override
    protected void initViews() {

        // The manager must be set before signUp1 and every later step method, all of which open
        // transactions on it; title then paints step 1.
        mFragmentManager = getFragmentManager();
        signUp1();
        title(position);

    }
    /**
     * sign up 1
     */
    private void signUp1(){
        // Only the first step hides every existing step. It is shown alone, added to the container
        // on first use, and given this activity as listener.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if(mSignUp1Fragment == null){
            mSignUp1Fragment = SignUp1Fragment.getInstance();
            transaction.add(R.id.fg_sign_up, mSignUp1Fragment);
        }
        transaction.show(mSignUp1Fragment);
        // commitAllowingStateLoss, unlike commit, does not throw when called after the activity's
        // state was saved.
        transaction.commitAllowingStateLoss();
        mSignUp1Fragment.setmSignUpListener(SignUpActivity.this);
        position = 1;
    }
    /**
     * sign up 2
     */
    private void signUp2(){
        // Only reachable from step 1: a second report from the first fragment while step 2 is
        // already on top returns here instead of adding the fragment again.
        if(position != 1){
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if(mSignUp2Fragment == null){
            mSignUp2Fragment = SignUp2Fragment.getInstance();
        }
        // Added over step 1 without hiding it, so removing this fragment later brings step 1 back
        // into view.
        transaction.add(R.id.fg_sign_up, mSignUp2Fragment);
        transaction.show(mSignUp2Fragment);
        // Plain commit throws IllegalStateException if called after the activity has saved its
        // state, unlike the state-loss-allowing commits of the other steps.
        transaction.commit();
        mSignUp2Fragment.setmSignUpListener(SignUpActivity.this);
        position = 2;
    }
    /**
     * remove sign up 2 fragment
     */
    private void removeSignUp2(){
        // Pops step 2 and falls back to step 1; position becomes 1 even when no step 2 fragment
        // exists.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if(mSignUp2Fragment != null){
            transaction.remove(mSignUp2Fragment);
            transaction.commitAllowingStateLoss();
        }
        position = 1;
    }

    /**
     * sign up head
     */
    private void signUpHead(){
        // Adds the head step over step 2; unlike signUp2 there is no position check here.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if(mSignUpHeadFragment == null){
            mSignUpHeadFragment = SignUpHeadFragment.getInstance();
        }
        transaction.add(R.id.fg_sign_up, mSignUpHeadFragment);
        transaction.show(mSignUpHeadFragment);
        transaction.commitAllowingStateLoss();
        mSignUpHeadFragment.setmSignUpListener(SignUpActivity.this);
        position = 3;
    }
    /**
     * remove sign up head fragment
     */
    private void removeSignUpHead(){
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if(mSignUpHeadFragment != null){
            transaction.remove(mSignUpHeadFragment);
            transaction.commit();
        }
        position = 2;
    }

    /**
     * finish sign up for load head success
     */
    private void signUpSuccess(){
        // The success step is stacked like the others; no listener is set on it here.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if(mSignUpSuccessFragment == null){
            mSignUpSuccessFragment = SignUpSuccessFragment.getInstance();
        }
        transaction.add(R.id.fg_sign_up, mSignUpSuccessFragment);
        transaction.show(mSignUpSuccessFragment);
        transaction.commitAllowingStateLoss();
        position = 4;
    }
    /**
     * remove sign up for load head success fragment
     */
    private void removeSignUpSuccess(){
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if(mSignUpSuccessFragment != null){
            transaction.remove(mSignUpSuccessFragment);
            transaction.commitAllowingStateLoss();
        }
        position = 3;
    }

    /**
     * hide fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Each null check skips steps not yet created; a hidden fragment stays added, so its state
        // survives until it is shown again.
        if(mSignUp1Fragment != null) {
            transaction.hide(mSignUp1Fragment);
        }
        if(mSignUp2Fragment != null) {
            transaction.hide(mSignUp2Fragment);
        }
        if(mSignUpHeadFragment != null) {
            transaction.hide(mSignUpHeadFragment);
        }
        if(mSignUpSuccessFragment != null) {
            transaction.hide(mSignUpSuccessFragment);
        }
    }

    /**
     * show title and step indicators
     */
    private void title(int position){
        // Indicators fill up to the current step: at position 3, images 2 and 3 take their pressed
        // drawable and 4 keeps the plain one, while image 1 always keeps its plain drawable. Any
        // value outside 1 to 4 leaves title and indicators as they were.
        switch (position){
            case 1:
                mTvTitle.setText(getString(R.string.register));
                mIvSignUp1.setImageResource(R.drawable.sign_up1);
                mIvSignUp2.setImageResource(R.drawable.sign_up2);
                mIvSignUp3.setImageResource(R.drawable.sign_up3);
                mIvSignUp4.setImageResource(R.drawable.sign_up4);
                break;
            case 2:
                mTvTitle.setText(getString(R.string.information));
                mIvSignUp1.setImageResource(R.drawable.sign_up1);
                mIvSignUp2.setImageResource(R.drawable.sign_up2_press);
                mIvSignUp3.setImageResource(R.drawable.sign_up3);
                mIvSignUp4.setImageResource(R.drawable.sign_up4);
                break;
            case 3:
                mTvTitle.setText(getString(R.string.picture));
                mIvSignUp1.setImageResource(R.drawable.sign_up1);
                mIvSignUp2.setImageResource(R.drawable.sign_up2_press);
                mIvSignUp3.setImageResource(R.drawable.sign_up3_press);
                mIvSignUp4.setImageResource(R.drawable.sign_up4);
                break;
            case 4:
                mTvTitle.setText(getString(R.string.finished));
                mIvSignUp1.setImageResource(R.drawable.sign_up1);
                mIvSignUp2.setImageResource(R.drawable.sign_up2_press);
                mIvSignUp3.setImageResource(R.drawable.sign_up3_press);
                mIvSignUp4.setImageResource(R.drawable.sign_up4_press);
                break;
        }
    }


    /**
     * Only the top-bar left button is bound to this method, and it acts as back. At step 1 it
     * finishes the activity; otherwise it removes the top step, which lowers position by one, and
     * title then repaints, e.g. from 3 to 2 via removeSignUpHead.
     */
    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_topbar_left:
                switch (position){
                    case 1:
                        finish();
                        break;
                    case 2:
                        removeSignUp2();
                        break;
                    case 3:
                        removeSignUpHead();
                        break;
                    case 4:
                        removeSignUpSuccess();
                        break;
                }
                title(position);
                break;
        }
    }

    @Override
    public void signUpClick(int clickId) {
        switch (clickId){
            case R.id.btn_sign_up1_next:
                signUp2();
                break;
            case R.id.btn_sign_up2_confirm:
                signUpHead();
                break;
            case R.id.btn_sign_up_load_head_confirm:
                signUpSuccess();
                break;
        }
        title(position);
    }
}
