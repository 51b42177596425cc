/*
 * Connects RequestEditOccupationActivity to its layout: the constructor looks up the three
 * required views and stores them in the activity's fields, then puts debounced click listeners on
 * the back and submit buttons. Both listeners forward to the activity's single onClick, which
 * tells the buttons apart by view id. unbind undoes all of this, and it may run only once per
 * binding.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class RequestEditOccupationActivity_ViewBinding<T extends RequestEditOccupationActivity> implements Unbinder {
    protected T target;

    /**
     * The button references are kept so that unbind can remove their listeners; they are not used
     * for anything else.
     */
    private View view2131296556;

    private View view2131296361;

@UiThread
    public RequestEditOccupationActivity_ViewBinding(final T target, View source) {
    this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has the
        // wrong type, and the quoted field name is used in that error.
        target.rlAddOccupation = Utils.findRequiredViewAsType(source, R.id.rl_add_request_occupation, "field 'rlAddOccupation'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvAddBusiness = Utils.findRequiredViewAsType(source, R.id.rv_add_request_occupation, "field 'mRvAddBusiness'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.onClick(p0);
        }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_request_occupation_sub, "method 'onClick'");
        view2131296361 = view;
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
        // A second unbind throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlAddOccupation = null;
        target.mTvTitle = null;
        target.mRvAddBusiness = null;

        // Removing the listeners drops the anonymous classes that hold target, so the activity is
        // no longer reachable from its buttons.
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131296361.setOnClickListener(null);
        view2131296361 = null;

        this.target = null;
        }
        }
