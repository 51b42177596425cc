/*
 * Forgot-password screen that sets its title, closes on the back button, and lets the user pick a
 * phone area code from a popup menu. Clicks from three views arrive in onClick, which dispatches
 * on the view id. The chosen area code is written straight into mTvPhoneCode and is kept nowhere
 * else.
 */
package com.selvovik.co.module.ac.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;

public class ForgotPasswordActivity extends BaseActivity {


    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_forgot_password_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.btn_forgot_password_confirm)
    SimpleButton mBtnConfirm;

    /**
     * Source of the popup items: each string becomes one menu entry, in list order, and an empty
     * list gives a popup with no entries.
     */
    private ArrayList<String> mPhoneCodeList = new ArrayList<>();


    public static void launch(Context context) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        // With SINGLE_TOP, launching while this screen is already on top reuses it instead of
        // stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_forgot_password;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.forgot_password));
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_sign_up1_get_code, R.id.tv_forgot_password_phone_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_sign_up1_get_code:
                break;
            case R.id.tv_forgot_password_phone_code:
                selecterPhoneCode();
                break;
            default:
                break;
        }
    }

    //选择电话区号
    private void selecterPhoneCode() {
        // The popup is anchored to mTvPhoneCode, so it opens next to the area-code field that was
        // tapped.
        PopupMenu popupMenu = new PopupMenu(this, mTvPhoneCode);
        for (int i = 0; i < mPhoneCodeList.size(); i++)
            popupMenu.getMenu().add(mPhoneCodeList.get(i));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The tapped item's title replaces the field's text, so the displayed text is the
                // only record of the selected code.
                mTvPhoneCode.setText(menuItem.getTitle());
                // Returning false reports the menu click as not handled by this listener.
                return false;
            }
        });
        popupMenu.show();
    }
}
