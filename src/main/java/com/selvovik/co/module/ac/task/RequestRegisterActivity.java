/*
 * Shows one of four request-register list pages (new, checking, approved, rejected) in the
 * fl_request_register container, switching when the matching button is tapped. Each fragment is
 * stored in a field and created lazily, tagged with its class name, and looked up by that tag on
 * startup. Every switch runs one transaction that hides all existing fragments, adds the target if
 * it does not exist yet, shows it, commits, and then calls the fragment's getData. The new page is
 * selected first.
 */
package com.selvovik.co.module.ac.task;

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
import com.selvovik.co.module.fg.task.RequestRegisterApprovedFragment;
import com.selvovik.co.module.fg.task.RequestRegisterCheckingFragment;
import com.selvovik.co.module.fg.task.RequestRegisterNewFragment;
import com.selvovik.co.module.fg.task.RequestRegisterRejectedFragment;

public class RequestRegisterActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, RequestRegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_request_register;
    }


    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;


    /**
     * The four fragment fields stay null until a page is first opened or found by tag, and
     * hideFragment and the page methods rely on that null check.
     */
    private FragmentManager mFragmentManager;
    private RequestRegisterNewFragment mRequestRegisterNewFragment;
    private RequestRegisterCheckingFragment mRequestRegisterCheckingFragment;
    private RequestRegisterApprovedFragment mRequestRegisterApprovedFragment;
    private RequestRegisterRejectedFragment mRequestRegisterRejectedFragment;

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.request_register));
        // After the activity is recreated, the FragmentManager may already hold fragments under
        // these tags; reusing them prevents a second copy from being added to the container.
        mFragmentManager=getFragmentManager();
        mRequestRegisterNewFragment=(RequestRegisterNewFragment)mFragmentManager.findFragmentByTag(RequestRegisterNewFragment.class.getName());
        mRequestRegisterCheckingFragment=(RequestRegisterCheckingFragment)mFragmentManager.findFragmentByTag(RequestRegisterCheckingFragment.class.getName());
        mRequestRegisterApprovedFragment=(RequestRegisterApprovedFragment)mFragmentManager.findFragmentByTag(RequestRegisterApprovedFragment.class.getName());
        mRequestRegisterRejectedFragment=(RequestRegisterRejectedFragment)mFragmentManager.findFragmentByTag(RequestRegisterRejectedFragment.class.getName());
        newPage();
    }

    /**
     * For example, on first launch nothing is found, so the New fragment is added and shown.
     * Tapping Checking hides New and adds Checking. Tapping New again hides both and only shows
     * New, since it already exists.
     */
    private void newPage() {
        FragmentTransaction fragmentTransaction=mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if(mRequestRegisterNewFragment==null){
            mRequestRegisterNewFragment=RequestRegisterNewFragment.getInstance();
            // The tag must be the class name, because initViews looks the fragment up with that
            // string.
            fragmentTransaction.add(R.id.fl_request_register,mRequestRegisterNewFragment,RequestRegisterNewFragment.class.getName());
        }
        fragmentTransaction.show(mRequestRegisterNewFragment);
        // commitAllowingStateLoss does not throw if the state has already been saved, but then
        // this hide/show change can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        // getData runs on every switch to this page, revisits included, and it is called right
        // after the commit is scheduled, not after the fragment is attached.
        mRequestRegisterNewFragment.getData();
    }

    private void checkingPage() {
        FragmentTransaction fragmentTransaction=mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if(mRequestRegisterCheckingFragment==null){
            mRequestRegisterCheckingFragment=RequestRegisterCheckingFragment.getInstance();
            fragmentTransaction.add(R.id.fl_request_register,mRequestRegisterCheckingFragment,RequestRegisterCheckingFragment.class.getName());
        }
        fragmentTransaction.show(mRequestRegisterCheckingFragment);
        fragmentTransaction.commitAllowingStateLoss();
        mRequestRegisterCheckingFragment.getData();
    }


    private void approvedPage() {
        FragmentTransaction fragmentTransaction=mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if(mRequestRegisterApprovedFragment==null){
            mRequestRegisterApprovedFragment=RequestRegisterApprovedFragment.getInstance();
            fragmentTransaction.add(R.id.fl_request_register,mRequestRegisterApprovedFragment,RequestRegisterApprovedFragment.class.getName());
        }
        fragmentTransaction.show(mRequestRegisterApprovedFragment);
        fragmentTransaction.commitAllowingStateLoss();
        mRequestRegisterApprovedFragment.getData();
    }

    private void rejectedPage() {
        FragmentTransaction fragmentTransaction=mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        if(mRequestRegisterRejectedFragment==null){
            mRequestRegisterRejectedFragment=RequestRegisterRejectedFragment.getInstance();
            fragmentTransaction.add(R.id.fl_request_register,mRequestRegisterRejectedFragment,RequestRegisterRejectedFragment.class.getName());
        }
        fragmentTransaction.show(mRequestRegisterRejectedFragment);
        fragmentTransaction.commitAllowingStateLoss();
        mRequestRegisterRejectedFragment.getData();
    }


    /**
     * Hides every fragment that exists, so after the caller's show only the target fragment is
     * visible; null fields are skipped because those pages have not been created yet.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if(mRequestRegisterNewFragment!=null){
            fragmentTransaction.hide(mRequestRegisterNewFragment);
        }
        if(mRequestRegisterCheckingFragment!=null){
            fragmentTransaction.hide(mRequestRegisterCheckingFragment);
        }
        if(mRequestRegisterApprovedFragment!=null){
            fragmentTransaction.hide(mRequestRegisterApprovedFragment);
        }
        if(mRequestRegisterRejectedFragment!=null){
            fragmentTransaction.hide(mRequestRegisterRejectedFragment);
        }
    }

    @OnClick({R.id.btn_request_register_new, R.id.btn_request_register_checking,R.id.btn_request_register_approved,
            R.id.btn_request_register_rejected, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;
            case R.id.btn_request_register_new:
                newPage();
                break;
            case R.id.btn_request_register_checking:
                checkingPage();
                break;
            case R.id.btn_request_register_approved:
                approvedPage();
                break;
            case R.id.btn_request_register_rejected:
                rejectedPage();
                break;
            default:
                break;
        }
    }


}
