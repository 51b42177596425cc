/*
 * Binds MemberMouAttachmentEditActivity's layout: the constructor assigns twenty view fields on
 * the activity and wires four of them (back button, add-image, add-attachment, submit) to the
 * single onViewClicked handler, which has to tell them apart by view id. The views of the
 * edit-mode group and the detail-mode group are looked up together, so every id of both groups
 * must exist in the layout. unbind clears those fields, then the listeners, then the target, after
 * which this binding cannot be used again.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class MemberMouAttachmentEditActivity_ViewBinding<T extends MemberMouAttachmentEditActivity>
				implements Unbinder {

	protected T target;

	/**
	 * Kept so unbind can detach the listener; the same view is also stored in
	 * target.btnTopbarLeft, but that field is cleared before the listeners are removed.
	 */
	private View btnTopbarLeftView;

	private View tvAddImageView;

	private View tvAddAttachmentView;

	private View btnSubmitView;

	@UiThread
	public MemberMouAttachmentEditActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// One lookup serves both the field and the click listener, and the description string
		// names both uses so a missing id reports each of them.
		view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
		// castView throws if the view found under this id is not an ImageButton, giving a
		// descriptive error instead of a later ClassCastException.
		target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left,
						"field 'btnTopbarLeft'", ImageButton.class);
		btnTopbarLeftView = view;
		// The debouncing listener drops a second click that arrives before it re-enables on the
		// main thread, so a quick double tap does not call onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvTopbarTitle = Utils.findRequiredViewAsType(source,
						R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
		target.tvTopbarRight = Utils.findRequiredViewAsType(source,
						R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
		target.layoutEditMode = Utils.findRequiredViewAsType(source,
						R.id.layout_edit_mode, "field 'layoutEditMode'", LinearLayout.class);
		// DownSelectEditor is a project widget; its cast is checked the same way as the platform
		// view types.
		target.downTitle = Utils.findRequiredViewAsType(source,
						R.id.down_title, "field 'downTitle'", DownSelectEditor.class);
		target.etRemark = Utils.findRequiredViewAsType(source,
						R.id.et_remark, "field 'etRemark'", EditText.class);
		target.layoutImages = Utils.findRequiredViewAsType(source,
						R.id.layout_images, "field 'layoutImages'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_add_image, "field 'tvAddImage' and method 'onViewClicked'");
		target.tvAddImage = Utils.castView(view, R.id.tv_add_image,
						"field 'tvAddImage'", TextView.class);
		tvAddImageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rvImages = Utils.findRequiredViewAsType(source,
						R.id.rv_images, "field 'rvImages'", RecyclerView.class);
		target.layoutAttachments = Utils.findRequiredViewAsType(source,
						R.id.layout_attachments, "field 'layoutAttachments'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_add_attachment, "field 'tvAddAttachment' and method 'onViewClicked'");
		target.tvAddAttachment = Utils.castView(view, R.id.tv_add_attachment,
						"field 'tvAddAttachment'", TextView.class);
		tvAddAttachmentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rvAttachments = Utils.findRequiredViewAsType(source,
						R.id.rv_attachments, "field 'rvAttachments'", RecyclerView.class);
		target.layoutDetailMode = Utils.findRequiredViewAsType(source,
						R.id.layout_detail_mode, "field 'layoutDetailMode'", LinearLayout.class);
		target.tvDetailTitle = Utils.findRequiredViewAsType(source,
						R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
		target.tvDetailRemark = Utils.findRequiredViewAsType(source,
						R.id.tv_detail_remark, "field 'tvDetailRemark'", TextView.class);
		target.layoutDetailImages = Utils.findRequiredViewAsType(source,
						R.id.layout_detail_images, "field 'layoutDetailImages'", LinearLayout.class);
		target.rvDetailImages = Utils.findRequiredViewAsType(source,
						R.id.rv_detail_images, "field 'rvDetailImages'", RecyclerView.class);
		target.layoutDetailAttachments = Utils.findRequiredViewAsType(source,
						R.id.layout_detail_attachments, "field 'layoutDetailAttachments'", LinearLayout.class);
		target.rvDetailAttachments = Utils.findRequiredViewAsType(source,
						R.id.rv_detail_attachments, "field 'rvDetailAttachments'", RecyclerView.class);
		// btnSubmit is typed as SimpleButton, so the layout must declare that widget under this id
		// or the cast below throws.
		view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
		target.btnSubmit = Utils.castView(view, R.id.btn_submit,
						"field 'btnSubmit'", SimpleButton.class);
		btnSubmitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		// The activity's fields are nulled before the listeners are removed; the listener views
		// are still held in this class's own fields, so the detach below does not depend on them.
		target.btnTopbarLeft = null;
		target.tvTopbarTitle = null;
		target.tvTopbarRight = null;
		target.layoutEditMode = null;
		target.downTitle = null;
		target.etRemark = null;
		target.layoutImages = null;
		target.tvAddImage = null;
		target.rvImages = null;
		target.layoutAttachments = null;
		target.tvAddAttachment = null;
		target.rvAttachments = null;
		target.layoutDetailMode = null;
		target.tvDetailTitle = null;
		target.tvDetailRemark = null;
		target.layoutDetailImages = null;
		target.rvDetailImages = null;
		target.layoutDetailAttachments = null;
		target.rvDetailAttachments = null;
		target.btnSubmit = null;

		// Removing each listener drops the anonymous class's reference to target, so a view that
		// outlives the activity does not keep it reachable.
		btnTopbarLeftView.setOnClickListener(null);
		btnTopbarLeftView = null;
		tvAddImageView.setOnClickListener(null);
		tvAddImageView = null;
		tvAddAttachmentView.setOnClickListener(null);
		tvAddAttachmentView = null;
		btnSubmitView.setOnClickListener(null);
		btnSubmitView = null;

		// Clearing target last makes a repeated unbind fail the check above instead of
		// dereferencing the already-null view fields.
		this.target = null;
	}

}
