/*
 * Binds the views of the member edit layout onto the target activity's fields, and routes clicks
 * on the back button, the clear-member icon and the submit button to the target's onViewClicked
 * handler. The constructor runs after the layout is inflated into source, because each lookup
 * requires its view to exist. unbind nulls every bound field, detaches the three listeners and
 * clears target, so it can succeed only once.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class MemberMouMemberEditActivity_ViewBinding<T extends MemberMouMemberEditActivity> implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept apart from the target's fields so that unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View btnTopbarLeftView;

  private View ivClearMemberView;

  private View btnSubmitView;

  @UiThread
  public MemberMouMemberEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, ButterKnife's exception uses this description to name both
    // the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // All three clickable views call the same onViewClicked, so that handler must tell them apart
    // by the view passed in. The debouncing listener guards against rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    target.llMemberSearch = Utils.findRequiredViewAsType(source, R.id.ll_member_search, "field 'llMemberSearch'", LinearLayout.class);
    target.downMember = Utils.findRequiredViewAsType(source, R.id.down_member, "field 'downMember'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_member, "field 'ivClearMember' and method 'onViewClicked'");
    target.ivClearMember = Utils.castView(view, R.id.iv_clear_member, "field 'ivClearMember'", ImageView.class);
    ivClearMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downType = Utils.findRequiredViewAsType(source, R.id.down_type, "field 'downType'", DownSelectEditor.class);
    target.downRelation = Utils.findRequiredViewAsType(source, R.id.down_relation, "field 'downRelation'", DownSelectEditor.class);
    target.etSort = Utils.findRequiredViewAsType(source, R.id.et_sort, "field 'etSort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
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
    // A second call fails here instead of dereferencing the view fields that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.llMemberSearch = null;
    target.downMember = null;
    target.ivClearMember = null;
    target.downType = null;
    target.downRelation = null;
    target.etSort = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer keep the activity reachable.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    ivClearMemberView.setOnClickListener(null);
    ivClearMemberView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
