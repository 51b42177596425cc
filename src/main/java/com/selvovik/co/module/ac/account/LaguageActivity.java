/*
 * Lets the user pick English, Khmer or simplified Chinese and then applies the choice. initViews
 * sets the title and checks the radio button for the language stored in PreferenceUtil. The three
 * language buttons only change mSelectedLanguage and the checked button; nothing is saved until
 * the confirm button calls switchLanguage. That method stores the choice. On Android N and later
 * it then posts a LanguageEvent and closes. On older versions it reapplies the locale through
 * LanguageUnit and restarts the app in a cleared task.
 */
package com.selvovik.co.module.ac.account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.LanguageEvent;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.LanguageUnit;
import com.selvovik.co.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class LaguageActivity extends BaseActivity {


    /**
     * Set from the stored choice when the screen opens and by the three language buttons, using
     * the codes listed above displayCurrentLanguageUI.
     */
    private int mSelectedLanguage;


    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_language_en)
    RadioButton mBtnEnglish;
    @BindView(R.id.btn_language_kh)
    RadioButton mBtnKhmer;
    @BindView(R.id.btn_language_ch)
    RadioButton mBtnChinese;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LaguageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_langeuage;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.language));
        displayCurrentLanguageUI();

    }

    // 101 = English, 102 = Khmer, 103 = Chinese
    private void displayCurrentLanguageUI() {
        // mSelectedLanguage starts as the stored value, so confirming without touching a button
        // saves the same language again. If the stored value matches no case, the default branch
        // checks English, but mSelectedLanguage keeps the unmatched value until a button is
        // pressed.
        mSelectedLanguage = PreferenceUtil.getInstance().getCurLanguageModel();
        switch (PreferenceUtil.getInstance().getCurLanguageModel()) {
            case Constants.LANGUAGE_ENGLISH:
                mBtnEnglish.setChecked(true);
                break;

            case Constants.LANGUAGE_KHMER:
                mBtnKhmer.setChecked(true);
                break;

            case Constants.LANGUAGE_SIMPLE_CHINESE:
                mBtnChinese.setChecked(true);
                break;

            default:
                mBtnEnglish.setChecked(true);
                break;

        }


    }


    /**
     * The language cases set both the checked button and the code together, so the two stay in
     * step. Only the confirm case saves anything; leaving with back discards the pick.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_language_en, R.id.btn_language_kh, R.id.btn_language_ch, R.id.btn_language_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;

            case R.id.btn_language_en:
                mBtnEnglish.setChecked(true);
                mSelectedLanguage = Constants.LANGUAGE_ENGLISH;

                break;

            case R.id.btn_language_kh:
                mBtnKhmer.setChecked(true);
                mSelectedLanguage = Constants.LANGUAGE_KHMER;
                break;

            case R.id.btn_language_ch:
                mBtnChinese.setChecked(true);
                mSelectedLanguage = Constants.LANGUAGE_SIMPLE_CHINESE;
                break;


            case R.id.btn_language_confirm:
                switchLanguage();
                break;

            default:
                break;
        }
    }

    /**
     * The choice is saved first, so both branches below work with the new language already stored.
     */
    private void switchLanguage() {

        PreferenceUtil.getInstance().saveCurLanguageModel(mSelectedLanguage);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // With value 1, a registered SettingActivity also finishes itself, and then this
            // screen closes. On this path the locale is not reapplied here.
            EventBus.getDefault().post(new LanguageEvent(1));
            this.finish();

        } else {

            // Below N, the configuration is changed on this context, and then the whole task is
            // rebuilt so every screen is recreated in the new locale. TextUtils.isEmpty is true
            // for a null or empty token, which starts LoginActivity; any other token starts
            // MainActivity.
            LanguageUnit.configLanguage(this);
            Intent intent = new Intent();
            if (TextUtils.isEmpty(GlobalModel.getInstance().getCurUser().getToken())) {
                intent.setClass(this, LoginActivity.class);

            } else {
                intent.setClass(this, MainActivity.class);

            }
            // NEW_TASK together with CLEAR_TASK finishes every activity in the old task, this one
            // included, which is why this path has no finish call.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
        }


    }

}
