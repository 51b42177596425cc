/*
 * Lets the user tick related entries in a list and returns the chosen ids and names as
 * comma-joined strings. The constructor builds the adapter around mRelativeListBean, so
 * setRelativeListBean can replace the rows before or after the dialog is shown. On submit, each
 * row's is_owner flag is set from its is_owner_sub value. The selection then goes to
 * RelativeListener, which must be set beforehand.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.DialogRelativeAdapter;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RelativeDialog extends Dialog {

	private Context mContext;

	private String TAG = "RelativeDialog";
	@BindView(R.id.lv_relative_listView)
	ListView          relativeListView;
	@BindView(R.id.tv_relative_title)
	TextView          mTvTitle;

	private List<VerAllAssetsFile.AllRelativeListBean> mRelativeListBean = new ArrayList<>();

	private DialogRelativeAdapter mAdapter;

	private boolean once = true;

	private StringBuffer idsStrBuf = new StringBuffer();
	private StringBuffer nameStrBuf = new StringBuffer();
	private RelativeListener mListener;

	public void setRelativeListener(RelativeListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * Refills the list the adapter already holds instead of replacing the reference, so the
	 * adapter keeps reading the same list object and only needs a refresh.
	 */
	public void setRelativeListBean(List<VerAllAssetsFile.AllRelativeListBean> mRelativeListBeans) {
		mRelativeListBean.clear();
		mRelativeListBean.addAll(mRelativeListBeans);
		mAdapter.notifyDataSetChanged();
	}

	public RelativeDialog(Context context, boolean mCancelable) {
		super(context, R.style.dialog);
		mContext = context;
		mAdapter = new DialogRelativeAdapter(mContext, mRelativeListBean);
		setCancelable(mCancelable);
		setCanceledOnTouchOutside(mCancelable);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_relative_assets_layout);
		ButterKnife.bind(this);
		mTvTitle.setText(mContext.getString(R.string.relative));
		relativeListView.setAdapter(mAdapter);
	}

	@OnClick({R.id.iv_relative_back,R.id.btn_relative_submit,})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.iv_relative_back:
				dismiss();
				break;
			case R.id.btn_relative_submit:
				// The buffers are fields, so they are emptied first to drop text left over from an
				// earlier submit.
				idsStrBuf.delete(0,idsStrBuf.length());
				nameStrBuf.delete(0,nameStrBuf.length());
				for (int i = 0; i < mRelativeListBean.size(); i++) {

					VerAllAssetsFile.AllRelativeListBean allRelativeListBean = mRelativeListBean.get(i);
					if(allRelativeListBean.getIs_owner_sub()==1){
						allRelativeListBean.setIs_owner(1);
						// Each id and name gets a trailing comma. With ids 5 and 9 selected,
						// idsStr becomes "5,9,", and cutting the last character gives "5,9".
						idsStrBuf.append(allRelativeListBean.getRelative_id() + ",");
						nameStrBuf.append(allRelativeListBean.getRelative_name() + ",");
					}else {
						allRelativeListBean.setIs_owner(0);
					}
				}

				String idsStr = idsStrBuf.toString();
				String nameStr = nameStrBuf.toString();

				// With nothing selected, a toast asks for a choice and the dialog stays open. The
				// is_owner flags above have been updated even in that case.
				if (!TextUtils.isEmpty(idsStr)) {
					mListener.onResult(idsStr.substring(0, idsStr.length() - 1),nameStr.substring(0, nameStr.length() - 1));
					dismiss();
				} else {
					ToastUtil.messageToast(mContext,mContext.getString(R.string.please_select_relative));
				}
				break;

		}

	}

	public interface RelativeListener {
		void onResult(String idStr, String nameStr);

	}

}
