/*
 * Shows a member's location records in a list and reloads them from MemberLibPresenter every time
 * the screen resumes, so returning from the add or detail screen brings fresh data. The activity
 * and its adapter share one list: the list-load callback replaces its contents, a delete removes
 * one row after the server confirms, and a tap opens that row's map detail. The add button starts
 * getLocationService, and the GPS listener registered in initViews opens the add screen. Progress
 * and failure events from both requests are passed to the activity's onShowing, onHideing and
 * onFailed.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.LocationLibAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationLibActivity extends NetworkBaseActivity {
	private String TAG = "LocationLibActivity";
	private String mMemberId, mLibId;
	/**
	 * The code only changes this list in place, through clear, addAll and remove, and then
	 * notifies the adapter that was built on it.
	 */
	private List<LocationLib> locationLibList = new ArrayList<>();
	private LocationLibAdapter adapter;
	private MemberLibPresenter memberLibPresenter;

	public static void launch(Context context, String memberId, String libId) {
		Intent intent = new Intent(context, LocationLibActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("memberId", memberId);
		intent.putExtra("libId", libId);
		context.startActivity(intent);
	}

	@BindView(R.id.btn_topbar_left)
	ImageButton mBtnLeft;
	@BindView(R.id.btn_topbar_right)
	ImageButton mBtnRight;
	@BindView(R.id.tv_topbar_title)
	TextView mTvTitle;
	@BindView(R.id.rv_lib_Location_list)
	RecyclerView mRvLocationList;
	@BindView(R.id.tv_lib_Location_no_data)
	TextView mTvNoData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_layout_lib_location;
	}

	@Override
	protected void initViews() {
		mTvTitle.setText(getString(R.string.location_lib));
		mMemberId = getIntent().getStringExtra("memberId");
		mLibId = getIntent().getStringExtra("libId");
		// onResume issues its request through this presenter, so it relies on initViews having run
		// first.
		memberLibPresenter = new MemberLibPresenter();
		adapter = new LocationLibAdapter(LocationLibActivity.this, locationLibList);
		mRvLocationList.setLayoutManager(new LinearLayoutManager(this));
		mRvLocationList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
		mRvLocationList.setAdapter(adapter);
		adapter.setOnLocationLibClickListeners(new LocationLibAdapter.onLocationLibClickListeners() {
			@Override
			public void onDeleteListerers(String uid, int position) {
				// The row is kept so the success callback can drop it without refetching. Each
				// request carries its own row, so several deletes may be pending at once.
				final LocationLib target = locationLibList.get(position);
				memberLibPresenter.deleteLocationLib(uid, new IHttpEmptyCallback() {
					@Override
					public void onSuccess() {
						// Removing by object rather than by the original position keeps the right
						// row when several deletes overlap. For example, if rows 1 and 2 are
						// deleted together and row 1 goes first, the second target now sits at
						// index 1, yet remove(target) still finds it.
						deleteLocationLibCallback.onSuccess();
						locationLibList.remove(target);
						// Only the list-load callback toggles the no-data hint, so emptying the
						// list by deletes leaves the hint as it was until the next reload.
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onShowing() {
						deleteLocationLibCallback.onShowing();
					}

					@Override
					public void onHideing() {
						deleteLocationLibCallback.onHideing();
					}

					@Override
					public void onFailed(int errorCode, String errorMsg) {
						deleteLocationLibCallback.onFailed(errorCode, errorMsg);
					}
				});
			}
		});
		adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
			@Override
			public void OnItemClickListener(int position) {
				// The row object itself is passed to the detail screen, looked up by the position
				// the adapter reports at tap time.
				LocationLib locationLib = locationLibList.get(position);
				LocationLibMapDetailActivity.launch(LocationLibActivity.this, locationLib);
			}
		});
		// The add screen is opened from this listener rather than directly by the add button, so
		// it follows the location-service check that onClick starts through getLocationService.
		setLocationServiceListener(new LocationServiceListener() {
			@Override
			public void gpsOpenListener() {
				LocationLibMapAddActivity.launch(LocationLibActivity.this, mMemberId, mLibId);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is fetched on every resume, including the first start, so a record added on the
		// add screen shows up on return without extra wiring.
		memberLibPresenter.getLocationLibList(mMemberId, mLibId, locationLibListCallback);
	}

	@OnClick({R.id.btn_topbar_left, R.id.btn_lib_Location_add})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_topbar_left:
				finish();
				break;
			case R.id.btn_lib_Location_add:
				getLocationService();
				break;
		}
	}

	/**
	 * Shared by every delete request. It shows the success toast and passes progress and failure
	 * to the activity.
	 */
	private IHttpEmptyCallback deleteLocationLibCallback = new IHttpEmptyCallback() {
		@Override
		public void onSuccess() {
			ToastUtil.messageToast(LocationLibActivity.this, getString(R.string.delete_success));
			// The row itself is removed by the per-request callback in onDeleteListerers.
		}

		@Override
		public void onShowing() {
			LocationLibActivity.this.onShowing();
		}

		@Override
		public void onHideing() {
			LocationLibActivity.this.onHideing();
		}

		@Override
		public void onFailed(int errorCode, String errorMsg) {
			LocationLibActivity.this.onFailed(errorCode, errorMsg);
		}
	};
	/**
	 * Progress and failure are passed to the activity's own handlers, as in the delete callback.
	 */
	private IHttpListCallback<LocationLib> locationLibListCallback = new IHttpListCallback<LocationLib>() {
		@Override
		public void onSuccess(List<LocationLib> beanList) {
			// The result replaces the rows; a null or empty result leaves no rows and shows the
			// no-data hint.
			locationLibList.clear();
			if (beanList != null) {
				locationLibList.addAll(beanList);
			}
			// For example, three results hide the hint, while null or an empty list shows it.
			mTvNoData.setVisibility(locationLibList.isEmpty() ? View.VISIBLE : View.GONE);
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onShowing() {
			LocationLibActivity.this.onShowing();
		}

		@Override
		public void onHideing() {
			LocationLibActivity.this.onHideing();
		}

		@Override
		public void onFailed(int errorCode, String errorMsg) {
			LocationLibActivity.this.onFailed(errorCode, errorMsg);
		}
	};
}
