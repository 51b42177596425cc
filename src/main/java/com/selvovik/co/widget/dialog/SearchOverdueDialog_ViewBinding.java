/*
 * Fills the thirteen view fields of a SearchOverdueDialog from its layout and clears them again on
 * unbind. No click listeners are attached here, since SearchOverdueDialog sets its own in onCreate
 * after binding. Every lookup is required, so the layout must contain each id with a matching view
 * type, or binding fails with an exception. The binding works only while target is set, and target
 * becomes null once unbind has run.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class SearchOverdueDialog_ViewBinding<T extends SearchOverdueDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SearchOverdueDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field descriptions appear only in the exception message when a view is missing or
    // has the wrong type.
    target.downSelectBranch = Utils.findRequiredViewAsType(source, R.id.tv_search_branch, "field 'downSelectBranch'", DownSelectEditor.class);
    target.downSelectCoName = Utils.findRequiredViewAsType(source, R.id.tv_search_co_name, "field 'downSelectCoName'", DownSelectEditor.class);
    target.editSearchAccount = Utils.findRequiredViewAsType(source, R.id.edit_search_account, "field 'editSearchAccount'", EditText.class);
    target.editSearchPhone = Utils.findRequiredViewAsType(source, R.id.edit_search_phone, "field 'editSearchPhone'", EditText.class);
    target.editSearchCid = Utils.findRequiredViewAsType(source, R.id.edit_search_cid, "field 'editSearchCid'", EditText.class);
    target.editSearchCno = Utils.findRequiredViewAsType(source, R.id.edit_search_cno, "field 'editSearchCno'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.downDayLateType = Utils.findRequiredViewAsType(source, R.id.tv_search_day_late_type, "field 'downDayLateType'", DownSelectEditor.class);
    target.llDayLate = Utils.findRequiredViewAsType(source, R.id.ll_search_day_late, "field 'llDayLate'", LinearLayout.class);
    target.etDayLateStart = Utils.findRequiredViewAsType(source, R.id.et_search_day_late_start, "field 'etDayLateStart'", EditText.class);
    target.etDayLateEnd = Utils.findRequiredViewAsType(source, R.id.et_search_day_late_end, "field 'etDayLateEnd'", EditText.class);
    target.tvDayLateTo = Utils.findRequiredViewAsType(source, R.id.tv_search_day_late_to, "field 'tvDayLateTo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first one, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the dialog's references to its views. Any later use of them in the
    // dialog would throw NullPointerException.
    target.downSelectBranch = null;
    target.downSelectCoName = null;
    target.editSearchAccount = null;
    target.editSearchPhone = null;
    target.editSearchCid = null;
    target.editSearchCno = null;
    target.btnSearch = null;
    target.btnBack = null;
    target.downDayLateType = null;
    target.llDayLate = null;
    target.etDayLateStart = null;
    target.etDayLateEnd = null;
    target.tvDayLateTo = null;

    this.target = null;
  }
}
