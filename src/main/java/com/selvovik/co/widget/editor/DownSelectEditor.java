/*
 * Shows a tap-to-open single-choice field: a near-stationary tap opens a DownDialog listing the
 * item names, and the chosen index becomes the selection. The chosen item's text is then shown,
 * and the change and click listeners are called. Items come from an ISelectItem array, a list or
 * plain strings; setting them rebuilds the name list, clears the selection and reapplies any
 * default value. A default value is matched to an item by getValue to pick the initial selection,
 * and while nothing is selected, getSelectedValue falls back to that default.
 */
package com.selvovik.co.widget.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.common.CommonExtendFiledBean;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.widget.dialog.DownDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class DownSelectEditor extends TextView {

    private String TAG = "DownSelectEditor";

    private String title;
    private boolean mCancelable = true;
    private boolean searchable = false;
    private ChangedListener mChangedListener;
    private ClickListener mClickListener;
    private ISelectItem[] items;
    /**
     * Display texts in item order, shown by the dialog; the index the dialog returns is used to
     * index items, so the two must stay aligned, which setItems keeps.
     */
    private List<String> names;
    /**
     * Value to preselect; it is kept even when no item matches it, and getSelectedValue returns it
     * while nothing is selected.
     */
    private String defaultValue;
    /**
     * -1 means no selection; otherwise it is an index into items.
     */
    private int selectedIndex;
    private ArrayList<Rect> rects = new ArrayList<>();
    private int eventX = 0;
    private int eventY = 0;
    private boolean isClickable = true;

    public DownSelectEditor(Context context) {
        this(context, null);
    }

    public DownSelectEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * Starts with an empty item array and name list, so a tap before setItems opens an empty
     * dialog instead of failing; also reads down_cancelable, defaulting to true.
     */
    private void initialize(Context context, AttributeSet attrs) {
        selectedIndex = -1;
        items = new ISelectItem[0];
        names = new ArrayList<>();
        defaultValue = null;
        title = null;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.DownDialog);
        mCancelable = a.getBoolean(R.styleable.DownDialog_down_cancelable,
                mCancelable);
        a.recycle();
    }

    public void setSearchable(boolean searchable) {
        this.searchable = searchable;
    }

    public void setIsClickable(boolean isClick) {
        isClickable = isClick;
    }

    public boolean getIsClickable() {
        return isClickable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass sees every event, but true is always returned, so this view consumes the
        // whole gesture.
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            eventX = (int) event.getX();
            eventY = (int) event.getY();
        }

        // The movement limit is strict on each axis: down at (10,10) and up at (55,40) counts as a
        // tap, while up at (10,60) does not.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int upX = (int) event.getX();
            int upY = (int) event.getY();
            // Only treat it as a click when the finger barely moved
            if (Math.abs(upX - eventX) < 50 && Math.abs(upY - eventY) < 50) {
                if (isClickable) {
                    DownDialog downDialog = new DownDialog(getContext(), title, names, mCancelable, new DownDialog.ItemIndexListener() {
                        @Override
                        public void onResult(int itemIndex) {
                            // The one-argument setSelectedIndex always notifies the change
                            // listener, so onChanged runs before the text is updated and before
                            // the click listener is called.
                            setSelectedIndex(itemIndex);
                            setText(items[selectedIndex].getText(getContext()));
                            if (mClickListener != null) {
                                mClickListener.onClick(itemIndex);
                            }
                        }
                    }, searchable);
                    downDialog.show();
                }
            }
        }
        return true;
    }

    /**
     * Shows and selects the first item whose value equals defaultValue; the flag decides whether
     * the change listener hears of it. With no match, the text and selection stay as they were,
     * and setItems has already reset the selection to -1 on that path.
     */
    private void showDefaultText(boolean listener) {
        ISelectItem iSelectItem;
        if (defaultValue == null || items == null) {
            setText("");
            return;
        }

        for (int i = 0; i < items.length; i++) {
            iSelectItem = items[i];
            if (defaultValue.equals(iSelectItem.getValue())) {
                setText(iSelectItem.getText(getContext()));
                setSelectedIndex(i, listener);
                break;
            }
        }
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ISelectItem[] getItems() {
        return items;
    }

    /**
     * The array must not be null, since it is iterated directly; the String[] overload maps null
     * to an empty array. Names are captured here, so the dialog shows later changes in getText
     * only after items are set again.
     */
    public void setItems(ISelectItem[] items) {
        this.items = items;
        this.names = new ArrayList<>();
        for (ISelectItem iSelectItem : items) {
            names.add(iSelectItem.getText(getContext()));
        }
        // Clearing the index before reapplying the default keeps an old index from pointing into
        // the new array.
        selectedIndex = -1;
        showDefaultText(true);
    }

    /**
     * Copies the list into an ISelectItem array and hands it to the array overload.
     */
    public void setItems(List<FeeType> items) {
        ISelectItem[] selectItems = new ISelectItem[items.size()];
        items.toArray(selectItems);
        setItems(selectItems);
    }

    /**
     * Each string becomes an item whose value and text are both that string.
     */
    public void setItems(String[] items) {
        if (items != null) {
            DownSelectEditorSelectItem[] selectItems = new DownSelectEditorSelectItem[items.length];
            for (int i = 0; i < items.length; i++) {
                selectItems[i] = new DownSelectEditorSelectItem(items[i]);
            }
            this.setItems(selectItems);
        } else {
            setItems(new ISelectItem[0]);
        }
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        showDefaultText(true);
    }

    public void setDefaultValue(String defaultValue, boolean listener) {
        this.defaultValue = defaultValue;
        showDefaultText(listener);
    }

    /**
     * Uses the first item flagged with getIsDefault() == 1 among CommonSelectBean and
     * CommonExtendFiledBean items and returns its value. When none is flagged, it returns null and
     * leaves the default and the selection as they were.
     */
    public String setDefaultValueFromItems(boolean listener) {
        if (items == null || items.length == 0) {
            return null;
        }

        String defaultVal = null;

        for (ISelectItem item : items) {
            if (item instanceof CommonSelectBean) {
                CommonSelectBean commonSelect = (CommonSelectBean) item;
                if (commonSelect.getIsDefault() == 1) {
                    defaultVal = commonSelect.getValue();
                    break;
                }
            } else if (item instanceof CommonExtendFiledBean) {
                CommonExtendFiledBean commonExtend = (CommonExtendFiledBean) item;
                if (commonExtend.getIsDefault() == 1) {
                    defaultVal = commonExtend.getValue();
                    break;
                }
            }
        }

        if (defaultVal != null) {
            setDefaultValue(defaultVal, listener);
        }
        return defaultVal;
    }

    public String setDefaultValueFromItems() {
        return setDefaultValueFromItems(true);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Neither overload checks the index against items or updates the text, and the listener is
     * told even when the index does not change, e.g. 2 to 2.
     */
    public void setSelectedIndex(int index) {
        int oldSelectedIndex = selectedIndex;
        selectedIndex = index;

        if (mChangedListener != null) {
            mChangedListener.onChanged(oldSelectedIndex, selectedIndex);
        }
    }

    public void setSelectedIndex(int index, boolean changeListener) {
        int oldSelectedIndex = selectedIndex;
        selectedIndex = index;

        if (mChangedListener != null && changeListener) {
            mChangedListener.onChanged(oldSelectedIndex, selectedIndex);
        }
    }

    public ISelectItem getSelectedItem() {
        if (selectedIndex == -1) {
            return null;
        } else {
            return items[selectedIndex];
        }
    }

    /**
     * While nothing is selected, this returns defaultValue, which may be null or a value that no
     * item matched.
     */
    public String getSelectedValue() {
        if (selectedIndex == -1) {
            return defaultValue;
        } else {
            return items[selectedIndex].getValue();
        }
    }

    /**
     * Clears only the index and notifies no one: the text stays, and getSelectedValue then returns
     * defaultValue.
     */
    public void reset() {
        selectedIndex = -1;
    }

    public interface ChangedListener {
        void onChanged(int oldIndex, int newIndex);
    }

    public interface ClickListener {
        void onClick(int index);
    }

    /**
     * A single listener slot; a new listener replaces the old one.
     */
    public void addChangedListener(ChangedListener changedListener) {
        this.mChangedListener = changedListener;
    }

    public void clearChangedListener() {
        mChangedListener = null;
    }

    public void addClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

}
