/*
 * Wires an AddAssetViewHolder to its item layout. The constructor looks up each required view,
 * stores it in the holder's fields and attaches a text watcher that forwards typing to the
 * holder's onTextChanged. unbind undoes all of this, and a second call throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AddAssetsCommonDataAdapter$AddAssetViewHolder_ViewBinding<T extends AddAssetsCommonDataAdapter.AddAssetViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can reach the edit text again to remove the watcher.
   */
  private View view2131296964;

  /**
   * Only onTextChanged is forwarded. The other two callbacks stay empty because the holder binds
   * just the TEXT_CHANGED callback.
   */
  private TextWatcher view2131296964TextWatcher;

  @UiThread
  public AddAssetsCommonDataAdapter$AddAssetViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_select_type, "field 'mTvName'", TextView.class);
    target.downSelectType = Utils.findRequiredViewAsType(source, R.id.down_select_type, "field 'downSelectType'", DownSelectEditor.class);
    target.downMultiSelectType = Utils.findRequiredViewAsType(source, R.id.down_multiselect_type, "field 'downMultiSelectType'", DownMultiSelectEditor.class);
    // findRequiredView throws if the layout lacks this id, so a layout that drops the view fails
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.et_add_asset_value, "field 'mEtValue' and method 'onTextChanged'");
    target.mEtValue = Utils.castView(view, R.id.et_add_asset_value, "field 'mEtValue'", EditText.class);
    view2131296964 = view;
    view2131296964TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296964TextWatcher);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.downSelectType = null;
    target.downMultiSelectType = null;
    target.mEtValue = null;
    target.mTvValue = null;

    ((TextView) view2131296964).removeTextChangedListener(view2131296964TextWatcher);
    // The watcher and view are cleared only after removal, because removal needs both.
    view2131296964TextWatcher = null;
    view2131296964 = null;


    this.target = null;
  }
}
