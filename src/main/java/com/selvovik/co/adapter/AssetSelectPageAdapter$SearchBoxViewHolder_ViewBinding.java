/*
 * Wires up the search-box row. It finds the search EditText, the search icon and the add-button
 * container on the holder, then attaches click listeners that call onSearchClick and onAddClick.
 * The add click listener sits on the add icon, while the holder field cvAddBtn is the surrounding
 * container that the adapter shows or hides. unbind clears the three holder fields and detaches
 * both listeners, and a second call throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetSelectPageAdapter$SearchBoxViewHolder_ViewBinding<T extends AssetSelectPageAdapter.SearchBoxViewHolder> implements Unbinder {
  protected T target;

  private View searchBtnView;

  private View addBtnView;

  @UiThread
  public AssetSelectPageAdapter$SearchBoxViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_select_assets_search, "field 'etSearch'", EditText.class);
    View view;
    // The icon is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_select_assets_search_btn, "field 'ivSearch' and method 'onSearchClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_select_assets_search_btn, "field 'ivSearch'", ImageView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // Only the container is stored on the holder, and it gets no listener here.
    target.cvAddBtn = Utils.findRequiredView(source, R.id.cv_select_assets_add_btn, "field 'cvAddBtn'");
    // The add icon is not a holder field, so it is kept in addBtnView only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_select_assets_add_btn, "method 'onAddClick'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.ivSearch = null;
    target.cvAddBtn = null;

    // Listeners are removed before the references are dropped, otherwise the views would keep the
    // anonymous listeners and, through them, the holder.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;

    this.target = null;
  }
}
