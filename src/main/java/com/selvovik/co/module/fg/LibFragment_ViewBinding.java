/*
 * Wires LibFragment's annotated fields and handlers to the inflated layout: each field gets its
 * view looked up by id and cast to its declared type. The three search fields get TextWatchers
 * that forward only onTextChanged to the matching fragment method. The phone-code text and three
 * icons get debounced click listeners that call the fragment's onClick. The views that carry
 * listeners are kept in fields so that unbind can remove the listeners later. unbind then clears
 * the fragment fields and those listeners, and a second call throws.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class LibFragment_ViewBinding<T extends LibFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Views paired with the watcher or click listener attached to them, kept only so unbind can
   * detach them.
   */
  private View editAccountView;
  private TextWatcher editAccountTextWatcher;
  private View editPhoneView;
  private TextWatcher editPhoneTextWatcher;
  private View tvCodeView;
  private View editCidView;
  private TextWatcher editCidTextWatcher;
  private View ivSearchAccountView;
  private View ivSearchPhoneView;
  private View ivSearchCidView;

  @UiThread
  public LibFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or has another type.
    target.mRlSearchAmount = Utils.findRequiredViewAsType(source, R.id.ll_fg_lib_search_account, "field 'mRlSearchAmount'", LinearLayout.class);
    target.mRlSearchPhone = Utils.findRequiredViewAsType(source, R.id.ll_fg_lib_search_phone, "field 'mRlSearchPhone'", LinearLayout.class);
    target.mRlSearchCid = Utils.findRequiredViewAsType(source, R.id.ll_fg_lib_search_cid, "field 'mRlSearchCid'", LinearLayout.class);
    View view;
    // One lookup serves both the field and its text handler, so the same view gets the cast and
    // the watcher.
    view = Utils.findRequiredView(source, R.id.edit_search_account, "field 'mEditAccount' and method 'onNameChangeds'");
    target.mEditAccount = Utils.castView(view, R.id.edit_search_account, "field 'mEditAccount'", EditText.class);
    editAccountView = view;
    editAccountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChangeds(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only onTextChanged is forwarded. The before and after hooks do nothing.
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editAccountTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_search_phone, "field 'mEditPhone' and method 'onPhoneChanged'");
    target.mEditPhone = Utils.castView(view, R.id.edit_search_phone, "field 'mEditPhone'", EditText.class);
    editPhoneView = view;
    editPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editPhoneTextWatcher);
    // The phone-code text is both a bound field and a click source routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_search_phone_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_search_phone_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search_cid, "field 'mEditCid' and method 'onCidChanged'");
    target.mEditCid = Utils.castView(view, R.id.edit_search_cid, "field 'mEditCid'", EditText.class);
    editCidView = view;
    editCidTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCidChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editCidTextWatcher);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_member_lib_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_member_lib_no_data, "field 'mTvNoData'", TextView.class);
    // The icons are bound only for clicks and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_search_account, "method 'onClick'");
    ivSearchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_phone, "method 'onClick'");
    ivSearchPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_cid, "method 'onClick'");
    ivSearchCidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is refused, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from reaching views after they are destroyed. Any
    // search or callback that touches them after unbind would fail.
    target.mRlSearchAmount = null;
    target.mRlSearchPhone = null;
    target.mRlSearchCid = null;
    target.mEditAccount = null;
    target.mEditPhone = null;
    target.mTvCode = null;
    target.mEditCid = null;
    target.mRecyclerView = null;
    target.mTvNoData = null;

    ((TextView) editAccountView).removeTextChangedListener(editAccountTextWatcher);
    editAccountTextWatcher = null;
    editAccountView = null;
    ((TextView) editPhoneView).removeTextChangedListener(editPhoneTextWatcher);
    editPhoneTextWatcher = null;
    editPhoneView = null;
    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ((TextView) editCidView).removeTextChangedListener(editCidTextWatcher);
    editCidTextWatcher = null;
    editCidView = null;
    ivSearchAccountView.setOnClickListener(null);
    ivSearchAccountView = null;
    ivSearchPhoneView.setOnClickListener(null);
    ivSearchPhoneView = null;
    ivSearchCidView.setOnClickListener(null);
    ivSearchCidView = null;

    this.target = null;
  }
}
