/*
 * Shows the sign-up success layout and nothing more: it binds no views, handles no clicks and
 * holds no listener, leaving any work beyond returning the layout id to NetworkBaseFragment.
 */
package com.selvovik.co.module.ac.register.fg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseFragment;

public class SignUpSuccessFragment extends NetworkBaseFragment{

    public SignUpSuccessFragment(){

    }

    /**
     * Creates a new instance with no arguments; the public empty constructor is kept alongside it.
     */
    public static SignUpSuccessFragment getInstance(){
        return new SignUpSuccessFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_sign_up_success;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
