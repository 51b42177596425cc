/*
 * Shows the current user's member library as a list, lets the user open, edit, delete, add and
 * search its entries, and keeps a full copy and a shown copy of the rows. getDocumentLibList fills
 * allMemberLibList from MemberLibPresenter and copies it into memberLibList, which backs the
 * adapter. The three search panels rebuild memberLibList from allMemberLibList on each text
 * change. Edit and add reload the whole list on success, while delete removes one row locally. The
 * presenter callbacks pass loading events to the base fragment's onShowing and onHideing, and pass
 * failures to its onFailed, except one edit error code. initViews must run first, since it creates
 * the presenter and adapter that every later step uses.
 */
package com.selvovik.co.module.fg;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.adapter.MemberLibAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.MemberLib;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.client.documentlib.DocumentLibActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.module.view.ISearch;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.FileUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.EditLibDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LibFragment extends NetworkBaseFragment implements ISearch {

    @BindView(R.id.ll_fg_lib_search_account)
    LinearLayout mRlSearchAmount;
    @BindView(R.id.ll_fg_lib_search_phone)
    LinearLayout mRlSearchPhone;
    @BindView(R.id.ll_fg_lib_search_cid)
    LinearLayout mRlSearchCid;
    @BindView(R.id.edit_search_account)
    EditText    mEditAccount;
    @BindView(R.id.edit_search_phone)
    EditText    mEditPhone;
    @BindView(R.id.tv_search_phone_code)
    TextView    mTvCode;
    @BindView(R.id.edit_search_cid)
    EditText    mEditCid;


    @BindView(R.id.rv_member_lib_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_member_lib_no_data)
    TextView mTvNoData;

    /**
     * Rows currently listed. Positions from the adapter callbacks index into this list, and
     * searches and deletes change it in place before notifying the adapter.
     */
    private List<MemberLib> memberLibList = new ArrayList<>();
    /**
     * Only getDocumentLibList writes this list, apart from a successful delete removing its row;
     * the search methods only read it.
     */
    private List<MemberLib> allMemberLibList = new ArrayList<>();
    private MemberLibAdapter mMemberLibAdapter;
    private MemberLibPresenter mMemberLibPresenter;
    /**
     * The dialogs below are created on first use and reused afterwards.
     */
    private CountryDialog mCountryDialog;
    private EditLibDialog mEditLibDialog;
    private PromptDialog mDeleteDocumentDialog;
    /**
     * Offline-image prompt shown when an edit fails with error code 11092.
     */
    private PromptDialog promptDialog;


    public static LibFragment getInstance() {
        return new LibFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Reloads the list from the server each time the fragment resumes while it is visible, so
     * edits made in other screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            getDocumentLibList();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_main_lib;
    }

    /**
     * The presenter and adapter must exist before setListeners, which registers on the adapter,
     * and before getDocumentLibList, which calls the presenter.
     */
    @Override
    protected void initViews() {
        mMemberLibPresenter = new MemberLibPresenter();
        mMemberLibAdapter = new MemberLibAdapter(getActivity(), memberLibList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RvItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mMemberLibAdapter);
        setListeners();
        getDocumentLibList();
    }

    private void setListeners() {
        // The position comes from memberLibList, so a tap on a filtered list opens the row
        // actually shown.
        mMemberLibAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                MemberLib memberLib = memberLibList.get(position);
                DocumentLibActivity.launch(getActivity(), String.valueOf(memberLib.getMember_id()), memberLib.getUid());
            }
        });

        mMemberLibAdapter.setOnMemberLibClickListeners(new MemberLibAdapter.onMemberLibClickListeners() {
            @Override
            public void onDeleteListerers(final String uid, final int position) {
                // The dialog is built once, but its listener is replaced on every tap so the
                // captured uid belongs to the row just tapped. Only button index 1 sends the
                // delete, and any button closes the dialog.
                if (mDeleteDocumentDialog == null) {
                    mDeleteDocumentDialog = new PromptDialog(getActivity(), getString(R.string.sure_delete_lib), false);
                }
                mDeleteDocumentDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int clickedBtnIndex) {
                        if (clickedBtnIndex == 1) {
                            mMemberLibPresenter.deleteDocumentLibList(uid, deleteDocumentCallback(uid));
                        }
                        mDeleteDocumentDialog.dismiss();
                    }
                });
                mDeleteDocumentDialog.show();
            }

            @Override
            public void onEditListener(final String uid, final int position) {

                final MemberLib memberLib = memberLibList.get(position);

                // The constructor values only matter the first time. init refills the dialog with
                // the tapped row's name, phone and country on every call.
                if (mEditLibDialog == null) {
                    mEditLibDialog = new EditLibDialog(getActivity(), memberLibList.get(position).getClient_name(), memberLibList.get(position).getPhone_number(), memberLibList.get(position).getPhone_country());
                }
                mEditLibDialog.init(memberLibList.get(position).getClient_name(), memberLibList.get(position).getPhone_number(), memberLibList.get(position).getPhone_country());

                mEditLibDialog.setDialogButtonListeners(new EditLibDialog.DialogButtonListeners() {
                    @Override
                    public void onConfirmListeners(final String clientName, final String countryCode, final String phoneNum) {

                        // Scans the local album folder for this row and sends "1" or "0" with the
                        // edit request.
                        String isExistImg = getIsExistImgOfFolder(String.valueOf(memberLib.getMember_id()), memberLib.getUid());
                        mMemberLibPresenter.editDocumentLibUser(uid, clientName, countryCode, phoneNum, isExistImg, new IHttpEmptyCallback() {
                            @Override
                            public void onSuccess() {
                                mEditLibDialog.dismiss();
                                ToastUtil.messageToast(getActivity(), "success");
                                getDocumentLibList();
                            }

                            @Override
                            public void onShowing() {
                                LibFragment.this.onShowing();
                            }

                            @Override
                            public void onHideing() {
                                LibFragment.this.onHideing();
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                // Error code 11092 closes the edit dialog and shows the
                                // offline-image prompt. Any other failure goes to the base
                                // fragment's onFailed.
                                if (errorCode == 11092) {
                                    mEditLibDialog.dismiss();
                                    showExistOfflineImgDialog();
                                } else {
                                    LibFragment.this.onFailed(errorCode, errorMsg);
                                }
                            }
                        });
                    }
                });
                mEditLibDialog.show();
            }
        });
    }

    /**
     * The prompt's listener only dismisses it, so it is informational.
     */
    private void showExistOfflineImgDialog() {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(getActivity(), getResources().getString(R.string.exist_offline_img_prompt), true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                    promptDialog.dismiss();
                }
            });
        }
        promptDialog.show();
    }

    /**
     * The uid is the one of the row tapped for delete. On success that row is removed from both
     * lists and an item-removed notify is sent, so the row animates out instead of the whole list
     * rebinding.
     */
    private IHttpEmptyCallback deleteDocumentCallback(final String uid) {
        IHttpEmptyCallback deleteDocumentCallback = new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // Matching by uid rather than by position finds the right row even if a search
                // rebuilt memberLibList while the request was pending. Only the first match is
                // removed from each list.
                for (int i = 0; i < allMemberLibList.size(); i++) {
                    if (TextUtils.equals(uid, allMemberLibList.get(i).getUid())) {
                        allMemberLibList.remove(i);
                        break;
                    }
                }
                // The row is removed and notified only if it is in the shown list. A row hidden by
                // the current filter leaves the adapter untouched.
                for (int i = 0; i < memberLibList.size(); i++) {
                    if (TextUtils.equals(uid, memberLibList.get(i).getUid())) {
                        memberLibList.remove(i);
                        mMemberLibAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }

            @Override
            public void onShowing() {
                LibFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                LibFragment.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LibFragment.this.onFailed(errorCode, errorMsg);
            }
        };
        return deleteDocumentCallback;
    }

    private void getDocumentLibList() {
        mMemberLibPresenter.getDocumentLibList(new IHttpListCallback<MemberLib>() {
            @Override
            public void onSuccess(List<MemberLib> beanList) {
                // Both lists are cleared first, so the result replaces the old rows instead of
                // adding to them. The full result is copied into memberLibList, so no search text
                // is applied to the reloaded list.
                memberLibList.clear();
                allMemberLibList.clear();
                // A null or empty result shows the no-data text.
                if (beanList != null) {
                    allMemberLibList.addAll(beanList);
                    memberLibList.addAll(allMemberLibList);

                    isHaveData();

                } else {
                    mTvNoData.setVisibility(View.VISIBLE);
                }

                mMemberLibAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                LibFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                LibFragment.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LibFragment.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Called from outside this fragment to add a new entry. The duplicate check scans
     * memberLibList and stops with a toast at the first row whose phone number and country both
     * equal the input.
     */
    public void creditDocumentLib(final String clientName, final String countryCode, final String phoneNum) {
        for (int i = 0; i < memberLibList.size(); i++) {
            MemberLib memberLib = memberLibList.get(i);
            if (phoneNum.equals(memberLib.getPhone_number()) && countryCode.equals(memberLib.getPhone_country())) {
                ToastUtil.messageToast(getActivity(), getString(R.string.phone_used));
                return;
            }
        }

        mMemberLibPresenter.creditDocumentLib(clientName, countryCode, phoneNum, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {

                // The list is reloaded, so the new entry appears. The toast is skipped when the
                // fragment is no longer attached to an activity.
                getDocumentLibList();
                if (getActivity() != null) {
                    ToastUtil.messageToast(getActivity(), getActivity().getString(R.string.success));
                }
            }

            @Override
            public void onShowing() {
                LibFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                LibFragment.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LibFragment.this.onFailed(errorCode, errorMsg);
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Each panel's icon clears that panel's field and then swaps the panel: account shows cid, cid
     * shows phone, and phone shows account. The field is cleared while its panel is still visible,
     * so its text watcher can run that panel's search and restore the full list.
     */
    @OnClick({R.id.iv_search_account, R.id.iv_search_phone, R.id.iv_search_cid, R.id.tv_search_phone_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_account:
                mEditAccount.setText("");
                switchView(false, false);
                break;
            case R.id.iv_search_cid:
                mEditCid.setText("");
                switchView(true, false);
                break;
            case R.id.iv_search_phone:
                mEditPhone.setText("");
                switchView(false, true);
                break;
            case R.id.tv_search_phone_code:
                selecterPhoneCode();
                break;
        }
    }

    /**
     * Exactly one of the three panels stays visible. (true, any) shows phone, (false, true) shows
     * account, and (false, false) shows cid.
     */
    private void switchView(boolean isSearchPhone, boolean isSearchAccount) {
        if (isSearchPhone) {
            mRlSearchCid.setVisibility(View.GONE);
            mRlSearchAmount.setVisibility(View.GONE);
            mRlSearchPhone.setVisibility(View.VISIBLE);
        } else if (isSearchAccount) {
            mRlSearchCid.setVisibility(View.GONE);
            mRlSearchAmount.setVisibility(View.VISIBLE);
            mRlSearchPhone.setVisibility(View.GONE);
        } else {
            mRlSearchCid.setVisibility(View.VISIBLE);
            mRlSearchAmount.setVisibility(View.GONE);
            mRlSearchPhone.setVisibility(View.GONE);
        }
    }

    /**
     * The chosen country name becomes the code text, and the phone search is run again with it.
     */
    private void selecterPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(getActivity(), new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String name) {
                    mTvCode.setText(name);
                    searchPhone();
                }
            });
        }
        mCountryDialog.show();
    }

    /**
     * Runs only while the phone panel is shown. An empty phone field restores every row.
     */
    private void searchPhone() {
        if (mRlSearchPhone.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(phone())) {
                memberLibList.clear();
                for (MemberLib memberLib : allMemberLibList) {
                    if (memberLib.getPhone_country() != null && memberLib.getPhone_number() != null) {
                        // Both parts are substring matches. For example, "+44" becomes "44"
                        // through phoneCode(), and a row with country "44" and number "07700123"
                        // matches a typed "770". Rows with a null country or number are always
                        // skipped.
                        if (memberLib.getPhone_country().contains(phoneCode()) && memberLib.getPhone_number().contains(phone())) {
                            memberLibList.add(memberLib);
                        }
                    }
                }
                mMemberLibAdapter.notifyDataSetChanged();
            } else {
                memberLibList.clear();
                memberLibList.addAll(allMemberLibList);
                mMemberLibAdapter.notifyDataSetChanged();
            }
        }
        // Runs even when the panel is hidden, so the no-data text always reflects memberLibList.
        isHaveData();
    }

    private void searchName() {
        if (mRlSearchAmount.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(account())) {
                memberLibList.clear();
                for (MemberLib memberLib : allMemberLibList) {
                    if (memberLib.getClient_name() != null) {
                        // account() is already lowercase, so the match ignores case. For example,
                        // a typed "Ann" becomes "ann" and matches the client name "JoAnna".
                        if (memberLib.getClient_name().toLowerCase().contains(account())) {
                            memberLibList.add(memberLib);
                        }
                    }
                }
                mMemberLibAdapter.notifyDataSetChanged();
            } else {
                memberLibList.clear();
                memberLibList.addAll(allMemberLibList);
                mMemberLibAdapter.notifyDataSetChanged();
            }
        }
        isHaveData();
    }

    private void searchCid() {
        if (mRlSearchCid.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(cid())) {
                memberLibList.clear();
                for (MemberLib memberLib : allMemberLibList) {
                    if (memberLib.getMember_guid() != null) {
                        // The cid is matched as a case-sensitive substring of member_guid.
                        if (memberLib.getMember_guid().contains(cid())) {
                            memberLibList.add(memberLib);
                        }
                    }
                }
                mMemberLibAdapter.notifyDataSetChanged();
            } else {
                memberLibList.clear();
                memberLibList.addAll(allMemberLibList);
                mMemberLibAdapter.notifyDataSetChanged();
            }
        }
        isHaveData();
    }

    /**
     * Bound by the generated view binding to the field's onTextChanged, so each keystroke filters
     * again.
     */
    @OnTextChanged(value = R.id.edit_search_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onPhoneChanged(CharSequence s, int start, int before, int count) {
        searchPhone();
    }

    @OnTextChanged(value = R.id.edit_search_account, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onNameChangeds(CharSequence s, int start, int before, int count) {
        searchName();
    }

    @OnTextChanged(value = R.id.edit_search_cid, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCidChanged(CharSequence s, int start, int before, int count) {
        searchCid();
    }


    @Override
    public String phone() {
        return mEditPhone.getText().toString().trim();
    }

    @Override
    public String phoneCode() {
        // The "+" is removed so the code compares with the stored phone_country values.
        return mTvCode.getText().toString().trim().replace("+", "");
    }

    @Override
    public String account() {
        return mEditAccount.getText().toString().trim().toLowerCase();
    }

    @Override
    public String cid() {
        return mEditCid.getText().toString().trim();
    }


    /**
     * Shows the no-data text exactly when memberLibList is empty.
     */
    private void isHaveData() {
        if (memberLibList.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the album path under external storage, adding the user uid and the member id when
     * that id is non-empty and not "0". Otherwise it uses the lib id under the same rule. If
     * neither id qualifies, the base album folder itself is scanned. Returns "1" if a picture is
     * found and "0" if not.
     */
    public String getIsExistImgOfFolder(String mMemberId, String mLibId) {
        String DIR = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/com.khbuy.operator/files/Album/";
        if (!TextUtils.isEmpty(mMemberId) && !mMemberId.trim().equals("0")) {
            DIR = DIR + GlobalModel.getInstance().getCurUser().getUid() + "/" + mMemberId + "/";
        } else if (!TextUtils.isEmpty(mLibId) && !mLibId.trim().equals("0")) {
            DIR = DIR + GlobalModel.getInstance().getCurUser().getUid()  + "/" + mLibId + "/";
        }
        if (getIsExistImageOfFolder(DIR)) {
            return "1";
        }
        return "0";
    }

    /**
     * mkdirs returns false when the folder already exists, and only then is the folder listed. A
     * folder that had to be created is empty and yields false. A folder that cannot be created
     * yields false as well.
     */
    public boolean getIsExistImageOfFolder(String dirPath){
        File file = new File(dirPath);
        if (!file.mkdirs()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    // Subfolders are searched depth-first. The first picture path found at any
                    // depth ends the whole search with true.
                    if (f.isDirectory() && getIsExistImageOfFolder(f.getAbsolutePath())) {
                        return true;
                    }
                    if(FileUtils.isPicturePath(f.getPath())){
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
