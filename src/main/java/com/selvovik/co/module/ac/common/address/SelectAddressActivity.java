/*
 * First step of address entry: a list that walks the user down four levels (province, city,
 * district, village), with one server query per level. addSelectResultList acts as a stack of
 * chosen entries. A click pushes the entry and either loads its children by uid or, at four
 * entries, opens AddressDetailActivity. Back pops one entry and reloads the children of the new
 * top, or the root list with code "0" when the stack becomes empty. setPageTitle picks the heading
 * from the stack depth, and onActivityResult turns the detail page's result into finishing,
 * forwarding the address or popping one level.
 */
package com.selvovik.co.module.ac.common.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddressSelectAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends NetworkBaseActivity implements BaseRvAdapter.OnItemClickListener {

	@BindView(R.id.ll_select_address_page)
	LinearLayout mLinearLayout;
	@BindView(R.id.tv_select_address_title)
	TextView mTvTitle;
	@BindView(R.id.rv_select_address)
	RecyclerView mRvSelectAddress;

    /**
     * Holds the entries of the level on screen. The same instance is given to the adapter and is
     * only cleared and refilled in place, each time followed by notifyDataSetChanged.
     */
    protected List<AddressSelectBean> mAddressSelectList;		// 地址表list
	protected AddressSelectAdapter mAddressAdapter;
    protected List<AddressSelectBean> addSelectResultList;		// 存储结果地址表

	public static void launch(BaseActivity context) {
		Intent intent = new Intent(context, SelectAddressActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivityForResult(intent, Constants.SELECT_ADDRESS_REQUEST_CODE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_layout_select_address;
	}

	@Override
	protected void initViews() {
		addSelectResultList = new ArrayList<>();

		mAddressSelectList = new ArrayList<>();
		mTvTitle.setText(getString(R.string.select_province));
		String language = GlobalModel.LANGMODEL;
		mAddressAdapter = new AddressSelectAdapter(this, mAddressSelectList, language);
		mRvSelectAddress.setLayoutManager(new LinearLayoutManager(this));
		mRvSelectAddress.setAdapter(mAddressAdapter);
		mAddressAdapter.setOnItemClickListener(this);
		getSelectAddress("0");
	}

	protected void getSelectAddress(String addressCode) {
		new ClientPresenter().getSelectAddress1(addressCode, selectCallback);
	}

	@OnClick({
			R.id.iv_select_address_back
	})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_select_address_back:
				getLastAddress();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				getLastAddress();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void getLastAddress() {
		// Example: with [province, city, district] the district is removed, the title becomes
		// select_district, and the districts under the chosen city are fetched by its uid. With an
		// empty stack the activity finishes without setting a result.
		if (addSelectResultList!= null && addSelectResultList.size() != 0) {
			int index = addSelectResultList.size() - 1;
			AddressSelectBean addressSelect = addSelectResultList.get(index);
			addSelectResultList.remove(addressSelect);
			mAddressSelectList.clear();
			mAddressAdapter.notifyDataSetChanged();
			setPageTitle();
			if (addSelectResultList.size() == 0) {
				getSelectAddress("0");
			} else {
				int id = addSelectResultList.size() - 1;
				AddressSelectBean select = addSelectResultList.get(id);
				getSelectAddress(select.getUid());
			}
		} else {
			finish();
		}
	}

	@Override
	public void OnItemClickListener(int position) {
		AddressSelectBean addressSelect = mAddressSelectList.get(position);
		addSelectResultList.add(addressSelect);
		// The fourth pushed entry stays in the stack while the detail page is open, so a
		// RESELECT_ADDRESS result pops exactly that entry.
		if (addSelectResultList != null && addSelectResultList.size() == 4) {
			AddressDetailActivity.launch(SelectAddressActivity.this, addSelectResultList);
		} else {
			// The current entries are cleared before the next request, so the old level is not
			// listed under the new title while the children load.
			mAddressSelectList.clear();
			mAddressAdapter.notifyDataSetChanged();
			setPageTitle();
			getSelectAddress(addressSelect.getUid());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case Constants.SELECT_ADDRESS_REQUEST_CODE:
				// 10003 comes from the detail page's dialog and closes this page too. A successful
				// submit passes the detail page's intent on unchanged to whoever launched this
				// activity.
				if (resultCode == 10003) {
					finish();
				} else if (resultCode == Constants.SELECT_ADDRESS_RESULT_CODE) {
					setResult(Constants.SELECT_ADDRESS_RESULT_CODE, data);
					finish();
				} else if (resultCode == Constants.RESELECT_ADDRESS) {
					getLastAddress();
				}
				break;
			default:
				break;
		}
	}

    /**
     * Depth 0 to 3 maps to province, city, district and village; depth 4 leaves the title
     * unchanged.
     */
    protected void setPageTitle() {
		if (addSelectResultList != null && addSelectResultList.size() != 0) {
			if (addSelectResultList.size() == 1) {
				mTvTitle.setText(getString(R.string.select_city));
			} else if (addSelectResultList.size() == 2) {
				mTvTitle.setText(getString(R.string.select_district));
			} else if (addSelectResultList.size() == 3) {
				mTvTitle.setText(getString(R.string.select_village));
			}
		} else {
			mTvTitle.setText(getString(R.string.select_province));
		}
    }

	/**
	 * 获取省、市、区、村 城市信息回调
	 */
	private IHttpListCallback<AddressSelectBean> selectCallback = new IHttpListCallback<AddressSelectBean>() {

		@Override
		public void onSuccess(List<AddressSelectBean> model) {
			// The list is replaced rather than appended to, so it holds only the children from the
			// latest response.
			mAddressSelectList.clear();
			mAddressSelectList.addAll(model);
			mAddressAdapter.notifyDataSetChanged();
		}

		@Override
		public void onShowing() {
			// Progress and failure events go to NetworkBaseActivity's own handlers through the
			// super qualifier.
			SelectAddressActivity.super.onShowing();
		}

		@Override
		public void onHideing() {
			SelectAddressActivity.super.onHideing();
		}

		@Override
		public void onFailed(int errorCode, String errorMsg) {
			SelectAddressActivity.super.onFailed(errorCode, errorMsg);
		}
	};
}
