/*
 * A menu screen that receives a member id and a library id in its launch intent and passes both on
 * to one of four library screens, chosen by which view was tapped, or closes when the top-bar back
 * button is tapped. initViews copies the ids from the intent extras into fields, and onClick
 * forwards whatever those fields hold.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.AlbumActivity;
import com.selvovik.co.module.base.BaseActivity;

public class DocumentLibActivity extends BaseActivity {
	private String TAG = "DocumentLibActivity";
	/**
	 * These empty defaults are replaced in initViews by getStringExtra, which yields null when the
	 * launch intent lacks the extra.
	 */
	private String mMemberId = "";
	private String mLibId = "";

	/**
	 * The extras are stored under the same keys that initViews reads back. SINGLE_TOP reuses an
	 * instance already at the top of the task instead of stacking a second one.
	 */
	public static void launch(Context context, String memberId, String libId) {
		Intent intent = new Intent(context, DocumentLibActivity.class);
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_layout_lib_document;
	}

	@Override
	protected void initViews() {
		mTvTitle.setText(getString(R.string.document_lib));
		mMemberId = getIntent().getStringExtra("memberId");
		mLibId = getIntent().getStringExtra("libId");
	}

	@OnClick({R.id.btn_topbar_left, R.id.tv_lib_pic, R.id.tv_lib_pic_offline, R.id.tv_lib_video, R.id.tv_lib_location})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_topbar_left:
				finish();
				break;
			case R.id.tv_lib_pic:
				PictureLibActivity.launch(this, mMemberId, mLibId);
				break;
			case R.id.tv_lib_pic_offline:
				// AlbumActivity is started inline, not through a launch helper, and its extras use
				// snake_case keys unlike the camelCase keys used elsewhere in this file.
				Intent intent = new Intent(DocumentLibActivity.this, AlbumActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("member_id", mMemberId);
				intent.putExtra("lib_id", mLibId);
				startActivity(intent);
				break;
			case R.id.tv_lib_video:
				VideoLibActivity.launch(this, VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB, mMemberId, mLibId);
				break;
			case R.id.tv_lib_location:
				LocationLibActivity.launch(this, mMemberId, mLibId);
				break;
		}
	}
}
