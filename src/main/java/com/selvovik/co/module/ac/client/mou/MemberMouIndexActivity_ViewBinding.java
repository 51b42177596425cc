/*
 * Connects a MemberMouIndexActivity to its layout. The constructor finds each required view under
 * source by id, casts it to the type of the matching target field (ImageButton, EditText,
 * DownMultiSelectEditor, RecyclerView, SmartRefreshLayout and so on) and assigns it. The back
 * button, the search toggle row and the search button each get a debounced click listener, and all
 * three call target.onViewClicked, which tells them apart by view id. unbind reverses this: it
 * nulls the eleven target fields, removes the three listeners and clears target, so the binding
 * can be released only once.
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
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberMouIndexActivity_ViewBinding<T extends MemberMouIndexActivity> implements Unbinder {
  protected T target;

  private View view2131296556;

  /**
   * The search toggle row has no field on the target, so this reference is the only way unbind can
   * reach it to remove its listener; the search button below works the same way.
   */
  private View view2131297618;

  private View view2131296485;

  @UiThread
  public MemberMouIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnTopbarRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    target.llSearchPanel = Utils.findRequiredViewAsType(source, R.id.ll_member_mou_search_panel, "field 'llSearchPanel'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_member_mou_search, "field 'etSearch'", EditText.class);
    target.selectMouState = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_state, "field 'selectMouState'", DownMultiSelectEditor.class);
    target.selectDateState = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_date_state, "field 'selectDateState'", DownMultiSelectEditor.class);
    target.selectBranch = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_branch, "field 'selectBranch'", DownMultiSelectEditor.class);
    target.selectUser = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_user, "field 'selectUser'", DownMultiSelectEditor.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_member_mou_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_member_mou, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names only the method, because this view is bound only for its click and is
    // not cast to any type.
    view = Utils.findRequiredView(source, R.id.ll_member_mou_search_toggle, "method 'onViewClicked'");
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member_mou_search, "method 'onViewClicked'");
    view2131296485 = view;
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
    // Reached on a second unbind, after target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTopbarTitle = null;
    target.btnTopbarLeft = null;
    target.btnTopbarRight = null;
    target.llSearchPanel = null;
    target.etSearch = null;
    target.selectMouState = null;
    target.selectDateState = null;
    target.selectBranch = null;
    target.selectUser = null;
    target.rvList = null;
    target.refreshLayout = null;

    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;

    this.target = null;
  }
}
