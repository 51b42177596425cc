/*
 * Shows the head-upload layout of sign-up and forwards a press on its confirm button to the
 * SignUpListener with that button's id, letting the host move to the next step; the fragment keeps
 * no other state.
 */
package com.selvovik.co.module.ac.register.fg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.register.SignUpListener;
import com.selvovik.co.module.base.NetworkBaseFragment;

public class SignUpHeadFragment extends NetworkBaseFragment{

    private SignUpListener mSignUpListener;

    public SignUpHeadFragment(){

    }

    public static SignUpHeadFragment getInstance(){
        return new SignUpHeadFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_sign_up_load_head;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The host has to set the listener with setmSignUpListener before this button can be pressed,
     * because the call is made without a null check.
     */
    @OnClick(R.id.btn_sign_up_load_head_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_up_load_head_confirm:
                mSignUpListener.signUpClick(R.id.btn_sign_up_load_head_confirm);
                break;
        }
    }

    public void setmSignUpListener(SignUpListener mSignUpListener) {
        this.mSignUpListener = mSignUpListener;
    }
}
