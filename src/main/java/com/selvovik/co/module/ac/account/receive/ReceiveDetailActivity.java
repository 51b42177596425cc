/*
 * Shows one receivable contract's member details and overdue figures, and submits a received
 * payment against it. The contract arrives as a serializable intent extra, which initViews reads
 * before setData fills the views. A submit first needs a non-empty amount, then checks the stored
 * trading-password flag. When the flag is 1, a pay-password dialog collects the password and
 * starts receiveLoanFromClient with the contract id, amount and currency. Otherwise a prompt
 * offers to open trading-password setup. The shared callback field drives the password dialog's
 * loading state and re-enables the submit button on both outcomes. On success it shows a
 * confirmation dialog whose button closes the screen.
 */
package com.selvovik.co.module.ac.account.receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.account.password.trading.TradingSetStartActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ReceiveContractPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PayPasswordDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.dialog.SubmitSuccessDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.List;

/**
 * Description:应收合约 详情
 */
public class ReceiveDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;

    @BindView(R.id.iv_receive_detail_head)
    ImageView mIvHead;
    @BindView(R.id.tv_receive_detail_name)
    TextView mTvName;
    @BindView(R.id.tv_receive_detail_kh_name)
    TextView mTvKHName; //（柬文名称）
    @BindView(R.id.tv_receive_detail_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_receive_detail_contract_sn)
    TextView mTvSn;

    @BindView(R.id.tv_receive_detail_overdue_time)
    TextView mTvOverdueTime; //逾期开始日期
    @BindView(R.id.tv_receive_detail_overdue_amount)
    TextView mTvOverdueAmount; //逾期金额

    @BindView(R.id.edit_receive_detail_amount)
    EditText mEditAmount;
    @BindView(R.id.select_currency)
    DownSelectEditor mSelectCurrency;


    @BindView(R.id.btn_receive_detail_sub)
    SimpleButton mBtnSubmit;

    @BindView(R.id.ll_receive_detail)
    LinearLayout mLinearLayout;

    /**
     * Set once from the launching intent. setData and the submit path both dereference it
     * directly, so the screen must be started through launch with a non-null item.
     */
    private ReceiveContractItem mReceiveContractItem;

    /**
     * Created on the first submit while the trading password is set, then reused for later
     * submits. The callback below works on this dialog.
     */
    private PayPasswordDialog mPayPasswordDialog;
    /**
     * Created on the first successful submission and shown again on any later success.
     */
    private SubmitSuccessDialog mSubmitSuccessDialog;

    /**
     * Created the first time a submit finds no trading password, then reused.
     */
    private PromptDialog mPromptDialog;

    public static void launch(Context context, ReceiveContractItem receiveContractItem) {
        Intent intent = new Intent(context, ReceiveDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The key "receiveContractItem" must match the one read in initViews. The item travels as
        // a Serializable extra.
        intent.putExtra("receiveContractItem", receiveContractItem);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_account_receive_detail;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.receive));
        mTvRight.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        mReceiveContractItem = (ReceiveContractItem) intent.getSerializableExtra("receiveContractItem");

        // Currency choices come from InitAPI's system data, with USD preselected. The selected
        // value is sent with the submission and shown in the success dialog.
        List<String> currencyList = new InitAPI().jsonSystemDataInit().getCurrency();
        mSelectCurrency.setItems(currencyList.toArray(new String[currencyList.size()]));
        mSelectCurrency.setDefaultValue("USD");
        mSelectCurrency.setTitle(getString(R.string.currency));

        setData();

    }

    private void setData() {
        String url = mReceiveContractItem.getMember_info().getMember_image();

        // The image loads only when the URL is non-empty and is not the literal text "null". In
        // either of those cases the image view keeps its layout default.
        if (!TextUtils.isEmpty(url) && !"null".equals(url))
            Glide.with(this).load(url).into(mIvHead);

        mTvName.setText(mReceiveContractItem.getMember_info().getLogin_code());
        // The Khmer-name line uses the same guard. A display name of abc is shown as "( abc )",
        // and otherwise the view keeps its layout text.
        if (!TextUtils.isEmpty(mReceiveContractItem.getMember_info().getDisplay_name()) && !"null".equals(mReceiveContractItem.getMember_info().getDisplay_name()))
            mTvKHName.setText("( " + mReceiveContractItem.getMember_info().getDisplay_name() + " )");
        mTvPhone.setText(mReceiveContractItem.getMember_info().getPhone_id());
        mTvSn.setText(mReceiveContractItem.getContract_sn());

        // The penalty start date is reformatted from the full timestamp pattern to the date-only
        // pattern, dropping the time part.
        mTvOverdueTime.setText(AppUtil.formatDate(mReceiveContractItem.getPenalty_start_date(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
        mTvOverdueAmount.setText(AppUtil.formatAmount(mReceiveContractItem.getOverdue_total_amount()));

    }


    /**
     * Passed to receiveLoanFromClient on every submission. It uses mPayPasswordDialog without a
     * null check, which holds because requests start only from that dialog's password listener.
     */
    private IHttpEmptyCallback callback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            // The button was disabled when the password was entered. Re-enabling it here lets the
            // screen accept another submit.
            mBtnSubmit.setEnabled(true);

            if (mPayPasswordDialog != null)
                mPayPasswordDialog.dismiss();

            if (mSubmitSuccessDialog == null)
                mSubmitSuccessDialog = new SubmitSuccessDialog(ReceiveDetailActivity.this, getString(R.string.success), mEditAmount.getText().toString().trim(), mSelectCurrency.getSelectedValue(), new SubmitSuccessDialog.OnTransferComplete() {
                    @Override
                    public void onTransferComplete() {
                        // Closing the success dialog also finishes this activity. The list
                        // screen's onResume then reloads the contracts.
                        mSubmitSuccessDialog.dismiss();
                        finish();
                    }
                });

            mSubmitSuccessDialog.show();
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
            // The error is shown, the dialog's loading state is reset and the dialog is dismissed.
            // Submit is then re-enabled so the user can retry, and the amount field keeps its
            // text.
            AppUtil.errorHint(ReceiveDetailActivity.this, errorCode, errorMsg, mLinearLayout);
            mPayPasswordDialog.loadFailed();
            mPayPasswordDialog.dismiss();
            mBtnSubmit.setEnabled(true);
        }
    };

    @OnClick({R.id.btn_topbar_left, R.id.btn_receive_detail_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_receive_detail_sub:
                //提交应收

                if (TextUtils.isEmpty(mEditAmount.getText().toString().trim())) {
                    ToastUtil.messageToast(this, getString(R.string.please_enter_content));
                    return;
                }
                //判断是否设置交易密码
                int isSetTradingPassword = PreferenceUtil.getInstance().getIsSetTradingPassword();
                // Only the stored value 1 counts as a set trading password. Any other value leads
                // to the prompt.
                if (isSetTradingPassword == 1) {
                    if (mPayPasswordDialog == null) {
                        mPayPasswordDialog = new PayPasswordDialog(this);
                        // The listener is attached only when the dialog is created, so every later
                        // show of the same dialog uses it.
                        mPayPasswordDialog.setOnGetPayPassword(new PayPasswordDialog.OnGetPayPassword() {
                            @Override
                            public void onGetPayPassword(String pasword) {
                                ReceiveContractPresenter persenter = new ReceiveContractPresenter();
                                // The amount and currency are read when the password is entered,
                                // not when the submit button was pressed.
                                persenter.receiveLoanFromClient(mReceiveContractItem.getContract_id(), pasword, mEditAmount.getText().toString().trim(),mSelectCurrency.getSelectedValue(), callback);

                                // Disabling submit while the request runs keeps a second request
                                // from starting. Both callback outcomes turn it back on.
                                mBtnSubmit.setEnabled(false);
                                mPayPasswordDialog.client();
                            }
                        });
                    }

                    mPayPasswordDialog.show();
                } else {
                    if (mPromptDialog == null) {
                        mPromptDialog = new PromptDialog(this, getString(R.string.sorry_you_not_set_trading_password), true, new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int clickedBtnIndex) {
                                // Button index 1 opens trading-password setup. Any other index
                                // just dismisses the prompt.
                                if (clickedBtnIndex == 1) {
                                    TradingSetStartActivity.launch(ReceiveDetailActivity.this);
                                } else {
                                    mPromptDialog.dismiss();
                                }
                            }
                        });
                    }
                    mPromptDialog.show();
                }

                break;
        }
    }
}
