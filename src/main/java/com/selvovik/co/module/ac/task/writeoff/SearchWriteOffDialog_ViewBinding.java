/*
 * Binds the search dialog's views to its annotated fields and clears them again on unbind. The
 * constructor looks up each id in the given source view and assigns the typed view to the matching
 * field. unbind nulls the same eight fields and the stored target, so it can run only once per
 * binding.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * The target is kept only so that unbind can reach the same dialog instance later.
 */
public class SearchWriteOffDialog_ViewBinding<T extends SearchWriteOffDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SearchWriteOffDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view is
    // not of the given type, so layout and field types must stay in step.
    target.downSelectEditor = Utils.findRequiredViewAsType(source, R.id.tv_search_branch, "field 'downSelectEditor'", DownSelectEditor.class);
    target.downSelectCoName = Utils.findRequiredViewAsType(source, R.id.tv_search_co_name, "field 'downSelectCoName'", DownSelectEditor.class);
    target.editSearchAccount = Utils.findRequiredViewAsType(source, R.id.edit_search_account, "field 'editSearchAccount'", EditText.class);
    target.editSearchPhone = Utils.findRequiredViewAsType(source, R.id.edit_search_phone, "field 'editSearchPhone'", EditText.class);
    target.editSearchCid = Utils.findRequiredViewAsType(source, R.id.edit_search_cid, "field 'editSearchCid'", EditText.class);
    target.editSearchCno = Utils.findRequiredViewAsType(source, R.id.edit_search_cno, "field 'editSearchCno'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downSelectEditor = null;
    target.downSelectCoName = null;
    target.editSearchAccount = null;
    target.editSearchPhone = null;
    target.editSearchCid = null;
    target.editSearchCno = null;
    target.btnSearch = null;
    target.btnBack = null;

    // Dropping the target marks this binding as spent, which is what the check above relies on.
    this.target = null;
  }
}
