/*
 * Forwards a tap on one row of the advance tracking list to
 * AdvanceTrackingListAdapter.onItemClicked, along with the row state captured when the listener
 * was built.
 */
package com.selvovik.co.adapter.task;

import android.view.View;

import com.selvovik.co.bean.task.AdvanceTrackingListItemBean;

public final class AdvanceTrackingListAdapterClickListener implements View.OnClickListener {
    private final AdvanceTrackingListAdapter adapter;
    private final boolean checked;
    private final int position;
    private final String name;
    private final AdvanceTrackingListItemBean bean;
    private final String code;

    public AdvanceTrackingListAdapterClickListener(AdvanceTrackingListAdapter adapter,
                                                   boolean checked, int position, String name,
                                                   AdvanceTrackingListItemBean bean, String code) {
        this.adapter = adapter;
        this.checked = checked;
        this.position = position;
        this.name = name;
        this.bean = bean;
        this.code = code;
    }

    /**
     * The values are fixed at construction, so a listener built for an earlier binding still
     * reports that binding's position and bean; the tapped view is passed last.
     */
    @Override
    public final void onClick(View view) {
        adapter.onItemClicked(checked, position, name, bean, code, view);
    }
}
