/*
 * Shows a tap-to-open multi-choice field: a near-stationary tap opens a DownMultiSelectDialog over
 * the items, and a confirmed choice replaces the parallel name and value lists, shows the names
 * comma-joined and notifies the single change listener. Values can also be set in code, either as
 * a list or as one comma-separated string, and are mapped back to display names through the items
 * array. setItems must therefore be called before setValue or setValueList for any names to
 * appear.
 */
package com.selvovik.co.widget.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selvovik.co.R;
import com.selvovik.co.bean.common.CommonExtendFiledBean;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.widget.dialog.DownMultiSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class DownMultiSelectEditor extends AppCompatTextView {

    private String TAG = "DownMultiSelectEditor";

    private String title;
    private boolean mCancelable = true;
    /**
     * Where the last ACTION_DOWN landed, in view pixels; compared on ACTION_UP to tell a tap from
     * a drag.
     */
    private int eventX = 0;
    private int eventY = 0;
    /**
     * Gates only whether a tap opens the dialog; both setClickable and setIsClickable write it.
     */
    private boolean isClickable = true;
    private boolean isShowSearch;
    /**
     * Source for both the dialog's choices and the value-to-name lookup in setName; null until
     * setItems is called.
     */
    private ISelectItem[] items;
    /**
     * After a dialog confirm the two lists run in parallel, but setName drops the name of any
     * value with no matching item, so nameList can be shorter than valueList.
     */
    private List<String> nameList = new ArrayList<>();
    private List<String> valueList = new ArrayList<>();

    public DownMultiSelectEditor(Context context) {
        this(context, null);
    }

    public DownMultiSelectEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * Reads the down_cancelable attribute from the DownDialog styleable, keeping true when it is
     * absent; the result is passed to every dialog this view opens.
     */
    public void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.DownDialog);
        mCancelable = a.getBoolean(R.styleable.DownDialog_down_cancelable,
                mCancelable);
        a.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass still sees every event, but its return value is ignored and true is
        // always returned, so this view consumes the whole gesture.
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            eventX = (int) event.getX();
            eventY = (int) event.getY();
        }

        // The movement limit is strict on each axis: down at (10,10) and up at (55,40) opens the
        // dialog, while up at (60,10) does not, since 50 is not below 50.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int upX = (int) event.getX();
            int upY = (int) event.getY();

            // Only treat it as a click when the finger barely moved
            if (Math.abs(upX - eventX) < 50 && Math.abs(upY - eventY) < 50) {
                if (isClickable) {
                    // The current valueList is passed as the dialog's preselection.
                    DownMultiSelectDialog dialog = new DownMultiSelectDialog(getContext(), title, items, valueList, mCancelable, isShowSearch);
                    dialog.setListener(new DownMultiSelectDialog.OnConfirmListener() {
                        @Override
                        public void onConfirmListener(List<String> names, List<String> values) {
                            // Clearing before adding makes a confirm replace the earlier selection
                            // rather than extend it.
                            nameList.clear();
                            valueList.clear();
                            nameList.addAll(names);
                            valueList.addAll(values);

                            // The listener gets the display text and the joined values, e.g. names
                            // [Red, Blue] and values [1, 3] give "Red,Blue" and "1,3".
                            String sText = getNameStr();
                            setText(sText);
                            if (mChangedListeners != null) {
                                mChangedListeners.onChanged(sText, getValue());
                            }
                        }
                    });
                    dialog.show();
                }
            }
        }
        return true;
    }

    /**
     * Replaces the selection and refreshes the text; unlike a dialog confirm, it does not call the
     * change listener.
     */
    public void setValueList(List<String> list) {
        this.valueList.clear();
        this.valueList.addAll(list);
        setName();
    }

    /**
     * Splits on commas and drops empty pieces, so "1,,3" becomes [1, 3], and null or "" clears the
     * selection; a value containing a comma would be read back as two values.
     */
    public void setValue(String value) {
        this.valueList.clear();

        if (!TextUtils.isEmpty(value)) {
            String[] split = value.split(",");

            for (String val : split) {
                if (!TextUtils.isEmpty(val)) {
                    this.valueList.add(val);
                }
            }
        }

        setName();
    }

    /**
     * Maps each value, in value order, to the text of the first item with an equal getValue; with
     * no values or no items the text is simply cleared.
     */
    private void setName() {
        nameList.clear();
        if (valueList.size() != 0 && items != null) {
            for (String val : valueList) {
                for (ISelectItem item : items) {
                    if (val.equals(item.getValue())) {
                        nameList.add(item.getText(getContext()));
                        break;
                    }
                }
            }
            String sText = getNameStr();
            setText(sText);
        } else {
            setText("");
        }
    }

    /**
     * Prefixes every name with a comma and then drops the first character: [A, B] gives ",A,B" and
     * then "A,B"; an empty list gives "".
     */
    private String getNameStr() {
        StringBuilder sbText = new StringBuilder();
        for (String name : nameList) {
            sbText.append(",");
            sbText.append(name);
        }

        String sText = sbText.toString();
        if (!sText.isEmpty()) {
            sText = sText.substring(1);
        }
        return sText;
    }

    /**
     * Same join as getNameStr, applied to the values; replaceFirst treats "," as a regex that
     * matches a literal comma, so only the leading one is removed.
     */
    public String getValue() {
        StringBuilder sbValue = new StringBuilder();
        for (String value : valueList) {
            sbValue.append(",");
            sbValue.append(value);
        }

        String sValue = sbValue.toString();
        if (sValue.isEmpty()) {
            return "";
        }
        return sValue.replaceFirst(",", "");
    }

    /**
     * Returns the live list, so a caller's changes alter the selection without refreshing the
     * text.
     */
    public List<String> getValueList() {
        return this.valueList;
    }

    /**
     * Only stores the array; the text keeps the names resolved earlier until setValue or
     * setValueList runs again.
     */
    public void setItems(ISelectItem[] items) {
        this.items = items;
    }

    /**
     * Selects every item flagged with getIsDefault() == 1, looking only at CommonSelectBean and
     * CommonExtendFiledBean items; with no items, or none flagged, the selection is cleared.
     */
    public void setDefaultValueFromItems() {
        if (items == null || items.length == 0) {
            this.setValue("");
            return;
        }

        List<String> defaultValues = new ArrayList<>();

        for (ISelectItem item : items) {
            if (item instanceof CommonSelectBean) {
                CommonSelectBean commonSelect = (CommonSelectBean) item;
                if (commonSelect.getIsDefault() == 1) {
                    defaultValues.add(commonSelect.getValue());
                }
            } else if (item instanceof CommonExtendFiledBean) {
                CommonExtendFiledBean commonExtend = (CommonExtendFiledBean) item;
                if (commonExtend.getIsDefault() == 1) {
                    defaultValues.add(commonExtend.getValue());
                }
            }
        }

        if (defaultValues.isEmpty()) {
            this.setValue("");
        } else {
            this.setValueList(defaultValues);
        }
    }

    /**
     * Does not call the superclass, so the view's own clickable state is untouched; the flag only
     * decides whether a tap opens the dialog.
     */
    @Override
    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsClickable(boolean isClick) {
        isClickable = isClick;
    }

    public void setIsShowSearch(boolean isShowSearch) {
        this.isShowSearch = isShowSearch;
    }

    public interface ChangedListener {
        void onChanged(String name, String value);
    }

    /**
     * A single listener slot: addChangedListener replaces any earlier listener instead of adding
     * another.
     */
    private ChangedListener mChangedListeners;

    public void addChangedListener(ChangedListener changedListener) {
        this.mChangedListeners = changedListener;
    }

    public void clearChangedListener() {
        mChangedListeners = null;
    }
}
