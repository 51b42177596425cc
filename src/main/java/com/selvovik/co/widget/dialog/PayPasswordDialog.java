/*
 * A six-slot keypad dialog for entering the payment password. Each key tap on the grid fills the
 * next empty slot, and position 11 erases the last filled one. When the sixth slot fills, the
 * digits are joined, passed to OnGetPayPassword, and the slots are cleared. Taps are refused with
 * a toast unless the stored preference says a trading password is set. isShowLoad, isShowSuccess
 * and loadFailed switch between three mutually exclusive states: progress bar, entry panel and
 * success text.
 */
package com.selvovik.co.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PayConfirmAdapter;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;

import java.util.Arrays;

/**
 * description:支付输入密码dialog
 */
public class PayPasswordDialog extends DialogParent implements View.OnClickListener {
    private LinearLayout mLlContent;
    private TextView tvPasswordOne;
    private TextView tvPasswordTwo;
    private TextView tvPasswordThree;
    private TextView tvPasswordFore;
    private TextView tvPasswordFive;
    private TextView tvPasswordSix;
    private ProgressBar mPbLoad;
    private TextView mTvSuccess;
    private TextView mIsSetPassword;
    /**
     * Read once in onCreate; a value of 1 means a trading password exists. Later preference
     * changes are not seen by this instance.
     */
    private int isSetTradingPassword;

    private OnGetPayPassword onGetPayPassword;

    public void setOnGetPayPassword(OnGetPayPassword onGetPayPassword) {
        this.onGetPayPassword = onGetPayPassword;
    }

    public PayPasswordDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * These views exist only after onCreate, so the three state methods must not be called before
     * the dialog is shown.
     */
    public void isShowLoad() {
        mPbLoad.setVisibility(View.VISIBLE);
        mLlContent.setVisibility(View.GONE);
        mTvSuccess.setVisibility(View.GONE);
    }

    public void isShowSuccess() {
        mPbLoad.setVisibility(View.GONE);
        mLlContent.setVisibility(View.GONE);
        mTvSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to entry with empty slots so the user can type the password again.
     */
    public void loadFailed(){
        mPbLoad.setVisibility(View.GONE);
        mLlContent.setVisibility(View.VISIBLE);
        mTvSuccess.setVisibility(View.GONE);
        client();
    }

    /**
     * Empties all six slots; a tap then fills the first slot again.
     */
    public void client(){
        tvPasswordOne.setText("");
        tvPasswordTwo.setText("");
        tvPasswordThree.setText("");
        tvPasswordFore.setText("");
        tvPasswordFive.setText("");
        tvPasswordSix.setText("");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_password);
        mLlContent = findViewById(R.id.ll_pay_password_content);
        ImageView mBack = findViewById(R.id.iv_pay_password_back);
        tvPasswordOne = findViewById(R.id.tv_pay_password_one);
        tvPasswordTwo = findViewById(R.id.tv_pay_password_two);
        tvPasswordThree = findViewById(R.id.tv_pay_password_three);
        tvPasswordFore = findViewById(R.id.tv_pay_password_fore);
        tvPasswordFive = findViewById(R.id.tv_pay_password_five);
        tvPasswordSix = findViewById(R.id.tv_pay_password_six);
        mPbLoad = findViewById(R.id.pb_pay_password_load);
        mTvSuccess = findViewById(R.id.tv_pay_password_success);
        mIsSetPassword = findViewById(R.id.tv_is_set_password);
        isSetTradingPassword = PreferenceUtil.getInstance().getIsSetTradingPassword();

        // Only the label differs between the two states; a tap on it just dismisses, as onClick
        // shows.
        if (isSetTradingPassword == 1){
            mIsSetPassword.setText(mContent.getResources().getString(R.string.forget_password));
        }else {
            mIsSetPassword.setText(mContent.getResources().getString(R.string.trading_set_password));
        }

        mBack.setOnClickListener(this);
        mIsSetPassword.setOnClickListener(this);
        GridView mGridView = findViewById(R.id.gv_pay_password_list);
        // The grid has one cell per array entry, and a tap at position i reads items[i] directly.
        // Positions 9 and 11 never read the array.
        String[] items = mContent.getResources().getStringArray(R.array.array_pay_password);
        PayConfirmAdapter mAdapter = new PayConfirmAdapter(mContent, Arrays.asList(items));
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // This check runs before any key, including delete.
                if (isSetTradingPassword != 1){
                    ToastUtil.messageToast(mContent,mContent.getResources().getString(R.string.please_set_trading_pwd));
                    return;
                }
                // position 9 is the blank key of the keypad
                if (i == 9) {

                } else if (i == 11) {
                    if (!TextUtils.isEmpty(tvPasswordSix.getText().toString())) {
                        tvPasswordSix.setText("");
                    } else if (!TextUtils.isEmpty(tvPasswordFive.getText().toString())) {
                        tvPasswordFive.setText("");
                    } else if (!TextUtils.isEmpty(tvPasswordFore.getText().toString())) {
                        tvPasswordFore.setText("");
                    } else if (!TextUtils.isEmpty(tvPasswordThree.getText().toString())) {
                        tvPasswordThree.setText("");
                    } else if (!TextUtils.isEmpty(tvPasswordTwo.getText().toString())) {
                        tvPasswordTwo.setText("");
                    } else if (!TextUtils.isEmpty(tvPasswordOne.getText().toString())) {
                        tvPasswordOne.setText("");
                    }

                } else {

                    // Slots fill strictly left to right. Without a listener, the six slots stay
                    // full after the last digit and further digit taps are ignored.
                    String pas = items[i];
                    if (TextUtils.isEmpty(tvPasswordOne.getText().toString())) {

                        tvPasswordOne.setText(pas);
                    } else if (TextUtils.isEmpty(tvPasswordTwo.getText().toString())) {

                        tvPasswordTwo.setText(pas);
                    } else if (TextUtils.isEmpty(tvPasswordThree.getText().toString())) {

                        tvPasswordThree.setText(pas);
                    } else if (TextUtils.isEmpty(tvPasswordFore.getText().toString())) {

                        tvPasswordFore.setText(pas);
                    } else if (TextUtils.isEmpty(tvPasswordFive.getText().toString())) {

                        tvPasswordFive.setText(pas);
                    } else if (TextUtils.isEmpty(tvPasswordSix.getText().toString())) {


                        tvPasswordSix.setText(pas);
                        if (onGetPayPassword != null) {
                            // For taps 1, 2, 3, 4, 5, 6 the listener receives "123456".
                            String mPassword = tvPasswordOne.getText().toString() +
                                    tvPasswordTwo.getText().toString() +
                                    tvPasswordThree.getText().toString() +
                                    tvPasswordFore.getText().toString() +
                                    tvPasswordFive.getText().toString() +
                                    tvPasswordSix.getText().toString();

                            // The entry state is restored before delivery, so a listener may
                            // switch to the loading state; after delivery the fields are cleared.
                            mPbLoad.setVisibility(View.GONE);
                            mLlContent.setVisibility(View.VISIBLE);
                            mTvSuccess.setVisibility(View.GONE);

                            onGetPayPassword.onGetPayPassword(mPassword);
                            client();
                        }

                    }

                }
            }
        });
    }

    /**
     * The back icon and the forget/set-password label both only dismiss.
     */
    @Override
    public void onClick(View v) {
        int ids = v.getId();
        switch (ids) {
            case R.id.iv_pay_password_back:
                dismiss();
                break;
            case R.id.tv_is_set_password:
                dismiss();
                break;
            default:
                break;
        }

    }

    public interface OnGetPayPassword {
        void onGetPayPassword(String password);
    }
}
