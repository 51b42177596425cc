/*
 * Connects IncomeBusinessSubActivity's fields to the views of its layout and wires five clickable
 * views to its single onClick method, which must tell them apart by view id. Views that both fill
 * a field and take clicks are looked up once, cast to the field's type, and also kept in a view
 * field so unbind can remove the listener. unbind clears every field, every listener and then the
 * target, so it can run only once.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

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
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class IncomeBusinessSubActivity_ViewBinding<T extends IncomeBusinessSubActivity> implements Unbinder {
  protected T target;

  private View view2131296557;

  private View view2131296452;

  private View view2131296453;

  private View view2131296556;

  private View view2131297645;

  @UiThread
  public IncomeBusinessSubActivity_ViewBinding(final T target, View source) {
    // Lookups run in order and any missing id or wrong type throws, so the layout must contain
    // every view listed here.
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    // The right-hand top button is both cast into mBtnRight and saved in view2131296557 for
    // unbinding; castView fails if it is not an ImageButton.
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_name, "field 'mTvBusinessName'", TextView.class);
    target.mEditIndustryPlace = Utils.findRequiredViewAsType(source, R.id.edit_income_bussiness_sub_industry_place, "field 'mEditIndustryPlace'", EditText.class);
    target.mEditBusinessEmployees = Utils.findRequiredViewAsType(source, R.id.edit_income_bussiness_sub_business_employees, "field 'mEditBusinessEmployees'", EditText.class);
    target.mTvLabelLeft = Utils.findRequiredViewAsType(source, R.id.tv_income_business_label_left, "field 'mTvLabelLeft'", TextView.class);
    target.mTvLabelRight = Utils.findRequiredViewAsType(source, R.id.tv_income_business_label_right, "field 'mTvLabelRight'", TextView.class);
    target.mTvBusinessIncome = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_business_income, "field 'mTvBusinessIncome'", TextView.class);
    target.mTvBusinessExpense = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_business_expense, "field 'mTvBusinessExpense'", TextView.class);
    target.mTvBusinessProfit = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_business_profit, "field 'mTvBusinessProfit'", TextView.class);
    target.mEditBusinessTerm = Utils.findRequiredViewAsType(source, R.id.edit_income_bussiness_sub_business_term, "field 'mEditBusinessTerm'", EditText.class);
    target.mRvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_income_bussiness_sub_industry, "field 'mRvIndustry'", RecyclerView.class);
    // mRvShowPhoto is bound as the app's CustomRecyclerView, while mRvIndustry is typed as a plain
    // RecyclerView.
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_income_bussiness_sub_show_photo, "field 'mRvShowPhoto'", CustomRecyclerView.class);
    target.mLlRelative = Utils.findRequiredViewAsType(source, R.id.ll_income_bussiness_sub_relative, "field 'mLlRelative'", LinearLayout.class);
    target.mTvLocationHint = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_location_hint, "field 'mTvLocationHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_income_bussiness_google_map, "field 'mBtnGoogleMap' and method 'onClick'");
    // The map button and the submit button are both SimpleButton fields that also send their
    // clicks to onClick.
    target.mBtnGoogleMap = Utils.castView(view, R.id.btn_income_bussiness_google_map, "field 'mBtnGoogleMap'", SimpleButton.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_bussiness_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_income_bussiness_sub, "field 'mBtnSub'", SimpleButton.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvRelativeSelect is bound only as a field; clicks for the relative selection go to the
    // ll_relative_select view wired below.
    target.mTvRelativeSelect = Utils.findRequiredViewAsType(source, R.id.tv_relative_select, "field 'mTvRelativeSelect'", TextView.class);
    // The back and relative-select views take clicks only and have no activity field, so
    // view2131296556 and view2131297645 are their only references here.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_relative_select, "method 'onClick'");
    view2131297645 = view;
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
    // A second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mTvBusinessName = null;
    target.mEditIndustryPlace = null;
    target.mEditBusinessEmployees = null;
    target.mTvLabelLeft = null;
    target.mTvLabelRight = null;
    target.mTvBusinessIncome = null;
    target.mTvBusinessExpense = null;
    target.mTvBusinessProfit = null;
    target.mEditBusinessTerm = null;
    target.mRvIndustry = null;
    target.mRvShowPhoto = null;
    target.mLlRelative = null;
    target.mTvLocationHint = null;
    target.mBtnGoogleMap = null;
    target.mBtnSub = null;
    target.mTvRelativeSelect = null;

    // Each of the five stored views loses its listener and its reference, matching the five set in
    // the constructor; a new clickable view added above needs a matching pair here.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;

    this.target = null;
  }
}
