/*
 * Shows the location-library entries for a member and library id passed in by the caller, and
 * returns the tapped entry as an activity result. launch starts the screen for a result. initViews
 * reads the ids, builds the adapter over the shared locationLibList and wires the item click. Each
 * onResume asks MemberLibPresenter for the list, and locationLibListCallback refills the shared
 * list and toggles the no-data text. Loading, hiding and failure events from the presenter are
 * forwarded to the activity's own handlers.
 */
package com.selvovik.co.module.ac.common.lib;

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
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationLibActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_lib_Location_list)
    RecyclerView mRvLocationList;
    @BindView(R.id.tv_lib_Location_no_data)
    TextView mTvNoData;

    /**
     * Created in initViews; the callback below dereferences it and mTvNoData, so results must not
     * arrive before initViews has run.
     */
    private LocationLibAdapter adapter;
    private List<LocationLib> locationLibList = new ArrayList<>();
    private String mMemberId;
    private String mLibId;

    private MemberLibPresenter memberLibPresenter;

    /**
     * The request code the caller sees in its onActivityResult when this screen finishes with a
     * selection.
     */
    private static final int REQUEST_CODE = 4;

    /**
     * The adapter holds this same list object, so results are copied into it rather than replacing
     * it. A null list shows the no-data text and leaves the old rows in place; an empty list
     * also shows it.
     */
    private IHttpListCallback<LocationLib> locationLibListCallback = new IHttpListCallback<LocationLib>() {
        @Override
        public void onSuccess(List<LocationLib> beanList) {
            if (beanList != null) {
                locationLibList.clear();
                locationLibList.addAll(beanList);
                mTvNoData.setVisibility(locationLibList.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                mTvNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            SelectLocationLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            SelectLocationLibActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            SelectLocationLibActivity.this.onFailed(errorCode, errorMsg);
        }
    };

    public static void launch(NetworkBaseActivity context, String memberId, String libId) {
        Intent intent = new Intent(context, SelectLocationLibActivity.class);
        // SINGLE_TOP stops a second copy from being stacked when this screen is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        // Started for a result so the calling activity receives the extras set in the item click
        // handler below.
        context.startActivityForResult(intent, REQUEST_CODE);
    }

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
        mTvTitle.setText(getString(R.string.select_location_lib));

        // Either extra is null if the intent did not carry it; both values go to the presenter
        // unchanged.
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        memberLibPresenter = new MemberLibPresenter();
        adapter = new LocationLibAdapter(this, locationLibList);

        mRvLocationList.setLayoutManager(new LinearLayoutManager(this));
        mRvLocationList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvLocationList.setAdapter(adapter);
        adapter.setOnLocationLibClickListeners(null);
        // position indexes locationLibList directly, which matches the adapter rows because the
        // adapter holds the same list object.
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                LocationLib locationLib = locationLibList.get(position);
                Intent intent = new Intent();
                intent.putExtra("location_lib_id", locationLib.getUid());
                intent.putExtra("location_lib_name", locationLib.getLocation());
                // Coordinates are sent as strings via String.valueOf, so the receiver has to parse
                // them back into numbers.
                intent.putExtra("coord_x", String.valueOf(locationLib.getCoord_x()));
                intent.putExtra("coord_y", String.valueOf(locationLib.getCoord_y()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The add button is looked up directly and hidden, and the null check lets a layout
        // without that view still work.
        View btnAdd = findViewById(R.id.btn_lib_Location_add);
        if (btnAdd != null)
            btnAdd.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from another screen reloads the
        // list from the presenter.
        memberLibPresenter.getLocationLibList(mMemberId, mLibId, locationLibListCallback);
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }
}
