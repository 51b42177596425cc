/*
 * Shows the second sign-up layout and reports a press on its confirm button to the SignUpListener,
 * passing that button's id so the host can tell which step finished. It binds no views and
 * initViews does nothing.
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

public class SignUp2Fragment extends NetworkBaseFragment{

    private SignUpListener mSignUpListener;

    public SignUp2Fragment(){

    }

    public static SignUp2Fragment getInstance(){
        return new SignUp2Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_sign_up2;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Only the confirm button is handled; setmSignUpListener must have been called before it is
     * pressed, since the listener is used without a null check.
     */
    @OnClick(R.id.btn_sign_up2_confirm)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_sign_up2_confirm:
                mSignUpListener.signUpClick(R.id.btn_sign_up2_confirm);
                break;
        }
    }

    public void setmSignUpListener(SignUpListener mSignUpListener) {
        this.mSignUpListener = mSignUpListener;
    }
}
