/*
 * Connects ClientDetailInfoActivity's view fields and click handling to an inflated layout, and
 * later undoes that link. The constructor looks up each required view under the given source view
 * and casts it into the matching field of the target. It also attaches debounced click listeners
 * that all forward to target.onClick, and keeps the twelve clicked views in private fields so
 * their listeners can be removed later. unbind reverses all of this in one pass and may run only
 * once per binding; a second call throws.
 */
package com.selvovik.co.module.ac.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * Generic over T so that a subclass of the activity can use this binding while target keeps the
 * subclass type.
 */
public class ClientDetailInfoActivity_ViewBinding<T extends ClientDetailInfoActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which uses null as its
   * already-cleared marker.
   */
  protected T target;

  /**
   * This field and the View fields that follow hold the views that get click listeners. They are
   * kept only so that unbind can detach each listener and drop the reference.
   */
  private View view2131296556;

  private View view2131296557;

  private View view2131297509;

  private View view2131297451;

  private View view2131297450;

  private View view2131297447;

  private View view2131297445;

  private View view2131297444;

  private View view2131298557;

  private View view2131298025;

  private View view2131297508;

  private View view2131297452;

  /**
   * Must run on the main thread, as annotated. source is the root searched for every id. A missing
   * view or a wrong type makes the Butter Knife Utils call throw, so the layout must contain every
   * id below; the quoted description is used in that error message.
   */
  @UiThread
  public ClientDetailInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast to the declared class in one call, here
    // a TextView.
    target.tvCustomContractCount = Utils.findRequiredViewAsType(source, R.id.tv_custom_contract_count, "field 'tvCustomContractCount'", TextView.class);
    target.mScContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mScContent'", NestedScrollView.class);
    // The top-bar left button is both a field and a click source. It is found once as a plain
    // View, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any such listener until
    // the current one has been handled, so a double tap cannot run onClick twice. doClick passes
    // the clicked view on, which lets onClick tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The display fields that follow get no listener, so no reference to them is saved.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_client_detail_head, "field 'mIvHead'", ImageView.class);
    target.mTvLoginCodeOrId = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_login_code_or_id, "field 'mTvLoginCodeOrId'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_phone, "field 'mTvPhone'", TextView.class);
    target.mTvNameEnKh = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_name_en_kh, "field 'mTvNameEnKh'", TextView.class);
    // Declared as AutoMarqueeTextView, so the view with this id in the layout must be that widget
    // or a subclass, or the cast check fails.
    target.mTvBanlance = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_banlance, "field 'mTvBanlance'", AutoMarqueeTextView.class);
    target.mIvInformation = Utils.findRequiredViewAsType(source, R.id.iv_client_detail_profile, "field 'mIvInformation'", ImageView.class);
    target.mTvProfileRight = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_profile_right, "field 'mTvProfileRight'", TextView.class);
    target.mTvPersonalFile = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_personal_file, "field 'mTvPersonalFile'", TextView.class);
    target.mTvClientRequest = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_client_request, "field 'mTvClientRequest'", TextView.class);
    target.mTvAssets = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_assets_number, "field 'mTvAssets'", TextView.class);
    target.mTvRelative = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_relative, "field 'mTvRelative'", TextView.class);
    // The contact list must likewise be a CustomRecyclerView for the typed lookup to succeed.
    target.mRvContactList = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'mRvContactList'", CustomRecyclerView.class);
    target.mTvMemberState = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_state, "field 'mTvMemberState'", TextView.class);
    target.mTvFamilySurvey = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_family_survey, "field 'mTvFamilySurvey'", TextView.class);
    // From here on, views are bound only for clicks. No target field is set, only the saved
    // reference and a listener that forwards to the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_custom_contract_code, "method 'onClick'");
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_profile, "method 'onClick'");
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_personal_file, "method 'onClick'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_family_survey, "method 'onClick'");
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_client_request, "method 'onClick'");
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_assets_info, "method 'onClick'");
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client_detail_credit_report, "method 'onClick'");
    view2131298557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_client_info, "method 'onClick'");
    view2131298025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom_code, "method 'onClick'");
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_relative, "method 'onClick'");
    view2131297452 = view;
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
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the guard above still rejects a later call even if one of
    // the steps below throws.
    this.target = null;

    // Nulling these fields removes the activity's references to the views of the bound layout.
    target.tvCustomContractCount = null;
    target.mScContent = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvLoginCodeOrId = null;
    target.mTvPhone = null;
    target.mTvNameEnKh = null;
    target.mTvBanlance = null;
    target.mIvInformation = null;
    target.mTvProfileRight = null;
    target.mTvPersonalFile = null;
    target.mTvClientRequest = null;
    target.mTvAssets = null;
    target.mTvRelative = null;
    target.mRvContactList = null;
    target.mTvMemberState = null;
    target.mTvFamilySurvey = null;

    // Each saved view loses its listener. The anonymous listeners capture target, so removing them
    // stops the views from keeping the activity reachable.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131298557.setOnClickListener(null);
    view2131298557 = null;
    view2131298025.setOnClickListener(null);
    view2131298025 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
  }
}
