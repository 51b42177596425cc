/*
 * Binds the assets-evaluate screen's views to fields on the target activity and sends clicks on
 * the top-bar left button and the submit button to the target's onClick. The constructor looks up
 * every view in source, and every lookup is required, so a missing id or a view of the wrong type
 * fails at construction. The description string passed with each lookup names the field or method
 * in that error. The two clickable views are also kept here so that unbind can detach their
 * listeners. unbind must run after the constructor and only once, because a second call throws.
 */
package com.selvovik.co.module.ac.client.assetsevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class AssetsEvaluateActivity_ViewBinding<T extends AssetsEvaluateActivity>
		implements Unbinder {
	/**
	 * Holds the activity until unbind. Null afterwards means the bindings are cleared, and unbind
	 * checks for exactly that.
	 */
	protected T target;

	/**
	 * Kept so unbind can remove the listener even after the target's own mBtnLeft field has been
	 * nulled.
	 */
	private View btnLeftView;
	private View btnSubmitView;

	@UiThread
	public AssetsEvaluateActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// If the id is absent or is not a LinearLayout, the description string appears in the
		// thrown error.
		target.mLinearLayout = Utils.findRequiredViewAsType(source,
				R.id.ll_assets_evaluate, "field 'mLinearLayout'",
				LinearLayout.class);
		// The lookup and the cast are separate steps so that the same untyped view can both be
		// stored in the field and given a click listener.
		View view = Utils.findRequiredView(source, R.id.btn_topbar_left,
				"field 'mBtnLeft' and method 'onClick'");
		target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left,
				"field 'mBtnLeft'", ImageButton.class);
		btnLeftView = view;
		// The debouncing listener suppresses rapid repeat clicks. It passes the clicked view to
		// target.onClick, which must tell the buttons apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.mBtnRight =
				Utils.findRequiredViewAsType(source, R.id.btn_topbar_right,
						"field 'mBtnRight'", ImageButton.class);
		target.mTvTitle =
				Utils.findRequiredViewAsType(source, R.id.tv_topbar_title,
						"field 'mTvTitle'", TextView.class);
		target.mTvType =
				Utils.findRequiredViewAsType(source,
						R.id.tv_assets_evaluate_type, "field 'mTvType'",
						TextView.class);
		target.mTvAssetsName =
				Utils.findRequiredViewAsType(source,
						R.id.tv_assets_evaluate_assets_name,
						"field 'mTvAssetsName'", TextView.class);
		target.mEtOwnerPrice =
				Utils.findRequiredViewAsType(source,
						R.id.edit_assets_evaluate_owner_price,
						"field 'mEtOwnerPrice'", EditText.class);
		target.mEtOnlineSalePrice =
				Utils.findRequiredViewAsType(source,
						R.id.edit_assets_evaluate_online_sale_price,
						"field 'mEtOnlineSalePrice'", EditText.class);
		target.mEtMaxAllowPawn =
				Utils.findRequiredViewAsType(source,
						R.id.edit_assets_evaluate_max_allow_pawn,
						"field 'mEtMaxAllowPawn'", EditText.class);
		target.mEditValuation =
				Utils.findRequiredViewAsType(source,
						R.id.edit_assets_evaluate_valuation,
						"field 'mEditValuation'", EditText.class);
		target.mTvEvaluationPriceMsg =
				Utils.findRequiredViewAsType(source,
						R.id.edit_assets_evaluate_evaluation_price_msg,
						"field 'mTvEvaluationPriceMsg'", TextView.class);
		target.mLlForceSalePrice =
				Utils.findRequiredViewAsType(source,
						R.id.ll_assets_evaluate_force_sale_price,
						"field 'mLlForceSalePrice'", LinearLayout.class);
		// Bound as a plain View with no cast, so any view type at this id is accepted.
		target.mViewForceSalePrice =
				Utils.findRequiredView(source,
						R.id.view_assets_evaluate_force_sale_price,
						"field 'mViewForceSalePrice'");
		target.mEtForceSalePrice =
				Utils.findRequiredViewAsType(source,
						R.id.edit_assets_evaluate_force_sale_price,
						"field 'mEtForceSalePrice'", EditText.class);
		target.mLlMarketPrice =
				Utils.findRequiredViewAsType(source,
						R.id.ll_assets_evaluate_market_price,
						"field 'mLlMarketPrice'", LinearLayout.class);
		target.mViewMarketPrice =
				Utils.findRequiredView(source,
						R.id.view_assets_evaluate_market_price,
						"field 'mViewMarketPrice'");
		target.mEtMarketPrice =
				Utils.findRequiredViewAsType(source,
						R.id.edit_assets_evaluate_market_price,
						"field 'mEtMarketPrice'", EditText.class);
		target.mEditRemark =
				Utils.findRequiredViewAsType(source,
						R.id.edit_assets_evaluate_remark, "field 'mEditRemark'",
						EditText.class);
		target.mRvHistory =
				Utils.findRequiredViewAsType(source,
						R.id.lv_assets_evaluate, "field 'mRvHistory'",
						CustomRecyclerView.class);
		target.mTvNotContent =
				Utils.findRequiredViewAsType(source,
						R.id.tv_assets_evaluate_no_context, "field 'mTvNotContent'",
						TextView.class);
		// The view variable is reused for the second clickable view, and its reference is saved in
		// btnSubmitView below before it is replaced.
		view = Utils.findRequiredView(source,
				R.id.btn_assets_evaluate_submit,
				"field 'mBtnSubEvaluate' and method 'onClick'");
		target.mBtnSubEvaluate = Utils.castView(view,
				R.id.btn_assets_evaluate_submit,
				"field 'mBtnSubEvaluate'", SimpleButton.class);
		btnSubmitView = view;
		// Both listeners call the same target.onClick, so adding another clickable view means
		// adding another id case there.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	/**
	 * Reverses the constructor: it nulls every target field, then detaches both listeners.
	 */
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind, or an unbind on a binding that was never set up, fails here and not
		// with a NullPointerException further down.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mLinearLayout = null;
		target.mBtnLeft = null;
		target.mBtnRight = null;
		target.mTvTitle = null;
		target.mTvType = null;
		target.mTvAssetsName = null;
		target.mEtOwnerPrice = null;
		target.mEtOnlineSalePrice = null;
		target.mEtMaxAllowPawn = null;
		target.mEditValuation = null;
		target.mTvEvaluationPriceMsg = null;
		target.mLlForceSalePrice = null;
		target.mViewForceSalePrice = null;
		target.mEtForceSalePrice = null;
		target.mLlMarketPrice = null;
		target.mViewMarketPrice = null;
		target.mEtMarketPrice = null;
		target.mEditRemark = null;
		target.mRvHistory = null;
		target.mTvNotContent = null;
		target.mBtnSubEvaluate = null;

		// Uses this class's own saved references, because the target's fields were already nulled
		// above.
		this.btnLeftView.setOnClickListener(null);
		this.btnLeftView = null;

		this.btnSubmitView.setOnClickListener(null);
		this.btnSubmitView = null;

		// Cleared last, so a failure in the earlier steps leaves the target set.
		this.target = null;
	}
}
