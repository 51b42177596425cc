/*
 * Lets a user send an amount in a chosen currency from their account to a branch teller. The
 * screen reads the AccountInfo passed by launch and fills the currency picker from system data. It
 * fills the teller picker from a request made on each resume. Submitting needs an amount and a
 * teller; it opens a pay-password dialog, and the password entered there triggers
 * TransferPresenter.transferToTeller. A successful reply opens a teller scan dialog whose
 * completion closes the screen. On every amount edit and currency change, the amount is checked
 * against that currency's balance, which enables or disables the submit button.
 */
package com.selvovik.co.module.ac.account.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.Teller;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TransferPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PayPasswordDialog;
import com.selvovik.co.widget.dialog.SubmitSuccessDialog;
import com.selvovik.co.widget.dialog.TellerScanDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class TransferActivity extends NetworkBaseActivity {

    /**
     * The AccountInfo goes in as a Serializable extra under "accountInfo", the key that initViews
     * reads back.
     */
    public static void launch(Context context, AccountInfo info) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("accountInfo", info);
        context.startActivity(intent);
    }

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_main_load)
    TextView mTvLoad;
    @BindView(R.id.pb_main_load)
    ProgressBar mPvLoad;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @BindView(R.id.select_teller)
    DownSelectEditor mSelectTeller;
    @BindView(R.id.select_currency)
    DownSelectEditor mSelectCurrency;
    @BindView(R.id.tv_transfer_teller_banlance)
    TextView mTvBanlance;
    @BindView(R.id.edit_transfer_teller_amount)
    EditText mEditAmount;
    @BindView(R.id.edit_transfer_teller_remark)
    EditText mEditRemark;
    @BindView(R.id.btn_transfer_teller_submit)
    SimpleButton mBtnSubmit;

    /**
     * One presenter serves both the teller list request and the transfer call.
     */
    private TransferPresenter persenter = new TransferPresenter();
    private AccountInfo mAccountInfo;
    /**
     * Created on the first valid submit and reused after that. toTellerCallback relies on it, and
     * a transfer request is only started from this dialog's listener.
     */
    private PayPasswordDialog mPayPasswordDialog;
    private SubmitSuccessDialog mSubmitSuccessDialog;
    private String TAG = "TransferActivity";
    private TellerScanDialog mTellerScanDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_account_transfer;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.transfer));
        mTvRight.setText(getString(R.string.history));
        mTvRight.setVisibility(View.VISIBLE);
        mAccountInfo = (AccountInfo) getIntent().getSerializableExtra("accountInfo");
        // The first balance shown is for USD, which matches the currency picker's default set
        // below.
        mTvBanlance.setText(mAccountInfo.amountCurrency("USD") + "  USD");
        List<String> currencyList = new InitAPI().jsonSystemDataInit().getCurrency();
        // If the system data has no currency list, the picker is left without items or a change
        // listener.
        if (currencyList != null) {
            mSelectCurrency.setItems(currencyList.toArray(new String[currencyList.size()]));
            mSelectCurrency.setDefaultValue("USD");
            mSelectCurrency.setTitle(getString(R.string.currency));
            mSelectCurrency.addChangedListener(new DownSelectEditor.ChangedListener() {
                @Override
                public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                    mTvBanlance.setText(mAccountInfo.amountCurrency(mSelectCurrency.getSelectedValue()) + "  " + mSelectCurrency.getSelectedValue());
                    // Runs the balance check again, since the same amount may now exceed the new
                    // currency's balance.
                    afterTextChanged(mEditAmount.getText());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the history screen reloads the teller list.
        persenter.getBranchTellerList(new IHttpListCallback<Teller>() {
            @Override
            public void onSuccess(List<Teller> beanList) {
                // The Teller list is copied into an ISelectItem array, so each Teller must be an
                // ISelectItem or toArray throws ArrayStoreException.
                ISelectItem[] items = beanList.toArray(new ISelectItem[0]);
                mSelectTeller.setItems(items);
                mSelectTeller.setDefaultValue("");
                mSelectTeller.setTitle(getString(R.string.teller));
                Logger.d(TAG, "-------" + mSelectTeller.getSelectedValue());
            }

            @Override
            public void onShowing() {
                mLlContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideing() {
                mLlContent.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mTvLoad.setText(getString(R.string.loading_failure));
                mPvLoad.setVisibility(View.GONE);
                AppUtil.errorHint(TransferActivity.this, errorCode, errorMsg, mLlContent);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_transfer_teller_submit})
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.btn_topbar_left) {
            finish();
        } else if (viewId == R.id.tv_topbar_right) {
            TransferHistoryActivity.launch(this);
        } else if (viewId == R.id.btn_transfer_teller_submit) {
            // Both values are trimmed strings, so an amount made only of spaces counts as empty
            // and shows the prompt toast.
            if (!TextUtils.isEmpty(amount())
                    && !TextUtils.isEmpty(mSelectTeller.getSelectedValue())) {
                if (mPayPasswordDialog == null) {
                    mPayPasswordDialog = new PayPasswordDialog(TransferActivity.this);
                    // The listener reads the teller, amount, currency and remark when the password
                    // is entered, not when the dialog is built, so edits made between submits are
                    // sent.
                    mPayPasswordDialog.setOnGetPayPassword(new PayPasswordDialog.OnGetPayPassword() {
                        @Override
                        public void onGetPayPassword(String payPwd) {

                            persenter.transferToTeller(payPwd, mSelectTeller.getSelectedValue(), amount(),
                                    mSelectCurrency.getSelectedValue(), remark(), toTellerCallback);
                        }
                    });
                }
                mPayPasswordDialog.show();
            } else {
                ToastUtil.messageToast(this, getString(R.string.please_enter_content));
            }
        }
    }

    @OnTextChanged(value = R.id.edit_transfer_teller_amount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // An empty amount leaves the button state as it was. Here amount holds the typed amount
        // and banlance holds the account balance.
        if (!TextUtils.isEmpty(amount())) {
            double amount = AppUtil.formatDouble(amount());
            String amountCurrency = mAccountInfo.amountCurrency(mSelectCurrency.getSelectedValue());
            // Commas are stripped before conversion, so a shown balance of 1,250.50 is compared as
            // 1250.50. An amount of 1300 against it shows the insufficient-funds toast and
            // disables submit.
            amountCurrency = amountCurrency.replaceAll(",", "");
            double banlance = AppUtil.formatDouble(amountCurrency);
            if (amount > banlance) {
                ToastUtil.messageToast(this, getString(R.string.not_sufficient_funds));
                mBtnSubmit.setEnabled(false);
            } else {
                mBtnSubmit.setEnabled(true);
            }
        }
    }


    /**
     * Trimmed text of the amount field; the submit check, the balance check and the transfer
     * request all read it from here.
     */
    private String amount() {
        return mEditAmount.getText().toString().trim();
    }

    private String remark() {
        return mEditRemark.getText().toString().trim();
    }

    /**
     * Handles the transfer request started from the pay-password dialog. Every path uses
     * mPayPasswordDialog, which already exists because the request is only made from that dialog's
     * listener.
     */
    private IHttpBeanCallback<String> toTellerCallback = new IHttpBeanCallback<String>() {
        @Override
        public void onSuccess(String bean) {
            mPayPasswordDialog.dismiss();
            // The scan dialog is built on each success, from that reply, amount and currency.
            if (mTellerScanDialog != null) {
                mTellerScanDialog.dismiss();
            }
            // Built from the reply bean plus the amount and currency read at reply time; a
            // previous scan dialog is dismissed first so only one is on screen.
            mTellerScanDialog = new TellerScanDialog(TransferActivity.this, bean, amount(), mSelectCurrency.getSelectedValue(), new TellerScanDialog.OnTransferComplete() {
                @Override
                public void onTransferComplete() {
                    mTellerScanDialog.dismiss();
                    finish();
                }
            });
            mTellerScanDialog.show();
        }

        @Override
        public void onShowing() {
            mPayPasswordDialog.isShowLoad();
        }

        @Override
        public void onHideing() {
            mPayPasswordDialog.loadFailed();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // On failure the password dialog closes and the error is shown against the content
            // view; the user must press submit again to retry.
            mPayPasswordDialog.dismiss();
            AppUtil.errorHint(TransferActivity.this, errorCode, errorMsg, mLlContent);
        }
    };
}
