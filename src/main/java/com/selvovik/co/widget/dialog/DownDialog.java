/*
 * Shows a bottom-anchored list dialog. It reports the tapped item either as its text or as its
 * index in the full list, then closes. The constructors copy the names into mNameList and set up
 * the window. onCreate copies mNameList into mResultList, which is the list the adapter shows, and
 * each later change edits that same list and notifies the adapter. When search is on, the icon
 * toggles an input area, and each text change refills mResultList from mNameList by substring or
 * pattern match. setData replaces mNameList and refreshes the view once the adapter exists.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.DownDialogAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DownDialog extends Dialog {
    private Context mContext;
    private String mTitle;
    private ItemListener mListener;
    private DownDialogAdapter adapter;
    /**
     * Used only when mListener is null; the tapped item is reported as its index in mNameList.
     */
    private ItemIndexListener mItemIndexListener;
    /**
     * Set only by the constructor that takes isLong. When false, the search icon gets no click
     * handler.
     */
    private boolean searchable = false;// default hidden
    /**
     * Whether the search input area is currently shown; the search icon toggles it.
     */
    private boolean searchAreaShowing = false;

    public interface ItemListener {
        void onResult(String result);
    }

    public interface ItemIndexListener {
        void onResult(int index);
    }

    /**
     * default location of item
     */
    private static final int ITEM_SHOW_LOCATION_DEFAULT = Gravity.CENTER_VERTICAL;

    /**
     * location of item
     */
    private int mItemShowLocation = ITEM_SHOW_LOCATION_DEFAULT;// gravity center vertical

    /**
     * set the gravity of the items
     *
     * @param itemShowLocation
     */
    public void setItemShowLocation(int itemShowLocation) {
        mItemShowLocation = itemShowLocation;
    }

    /**
     * get location of item
     */
    public int getItemShowLocation() {
        return mItemShowLocation;
    }

    public void setItemIndexListener(ItemIndexListener itemIndexListener) {
        mItemIndexListener = itemIndexListener;
    }

    /**
     * constructor function
     */
    public DownDialog(Context context, String title, List<String> name, boolean canceled, ItemListener listener) {
        // Window gravity, width and padding are set here, before onCreate, so the dialog spans the
        // screen width at the bottom.
        super(context, R.style.style_down_dialog);
        this.mContext = context;
        this.mTitle = title;
        this.mListener = listener;
        mNameList.clear();
        mNameList.addAll(name);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView()
                .setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // One flag controls both back-key cancel and cancel on touching outside.
        this.setCancelable(canceled);
        this.setCanceledOnTouchOutside(canceled);
    }

    public DownDialog(Context context, String title, List<String> name, boolean canceled, ItemIndexListener listener) {
        // The cast picks the ItemListener overload with null, so taps reach the index listener
        // instead.
        this(context, title, name, canceled, (ItemListener) null);
        mItemIndexListener = listener;
        this.setCancelable(canceled);
        this.setCanceledOnTouchOutside(canceled);
    }

    public DownDialog(Context context, String title, List<String> name, boolean canceled) {
        // With no listener, tapping an item only dismisses the dialog.
        this(context, title, name, canceled, (ItemListener) null);
        this.setCancelable(canceled);
        this.setCanceledOnTouchOutside(canceled);
    }

    /**
     *
     * @param context
     * @param title
     * @param name
     * @param canceled
     * @param listener
     * @param isLong set true to enable search/filter
     */
    public DownDialog(Context context, String title, List<String> name, boolean canceled, ItemIndexListener listener, boolean isLong) {
        this(context, title, name, canceled, (ItemListener) null);
        mItemIndexListener = listener;
        this.setCancelable(canceled);
        this.setCanceledOnTouchOutside(canceled);
        // Enables the search icon and text filter that onCreate sets up.
        this.searchable = isLong;
    }

    /**
     * mNameList holds every item and mResultList the shown subset. Both are edited in place
     * because the adapter keeps a reference to mResultList.
     */
    private List<String> mNameList = new ArrayList<>();
    private List<String> mResultList = new ArrayList<>();

    /**
     * update new list data if needed
     *
     * @param list new data
     */
    public void setData(List<String> list) {
        // mNameList is replaced here. The adapter displays mResultList, which is refilled
        // from mNameList here, in onCreate and by the search.
        mNameList.clear();
        if (list != null) {
            mNameList.addAll(list);
        }
        // Before onCreate the adapter is null, and the new names are picked up when onCreate
        // copies mNameList.
        if (adapter != null) {
            mResultList.clear();
            mResultList.addAll(mNameList);
            adapter.notifyDataSetChanged();
            TextView tvNoData = findViewById(R.id.tv_down_no_data);
            tvNoData.setVisibility(mNameList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_down_layout);
        ListView listView = findViewById(R.id.lv_down_listView);
        LinearLayout llTitle = findViewById(R.id.ll_down_title);
        ImageView ivBack = findViewById(R.id.iv_down_back);
        TextView tvTitle = findViewById(R.id.tv_down_title);
        TextView tvNoData = findViewById(R.id.tv_down_no_data);
        TextView tvDismiss = findViewById(R.id.tv_down_dismiss);
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ImageView search = findViewById(R.id.iv_extends);
        LinearLayout searchArea = findViewById(R.id.ll_search_input_area);
        EditText inputText = findViewById(R.id.edit_search);
        tvTitle.setText(mTitle);
        // The title bar is hidden for an empty title or the literal text "null".
        if (TextUtils.isEmpty(mTitle) || "null".equals(mTitle)) {
            llTitle.setVisibility(View.GONE);
        } else {
            llTitle.setVisibility(View.VISIBLE);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The empty-list message is decided when the dialog is created and again in setData.
        if (mNameList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        mResultList.clear();
        mResultList.addAll(mNameList);
        // The adapter keeps this mResultList reference; filtering and setData change its contents
        // and then call notifyDataSetChanged.
        adapter = new DownDialogAdapter(mContext, mResultList, getItemShowLocation());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position refers to the filtered list, so the index is found in the full list
                // by text. For example, with names ["a","b"] filtered to ["b"], position 0 reports
                // index 1. Duplicate names map to their first position, and a missing name gives
                // 0.
                String name = mResultList.get(i);
                int index = 0;
                if (mNameList.contains(name)) {
                    index = mNameList.indexOf(name);
                }
                // The text listener takes priority; only one of the two listeners is called.
                if (mListener != null) {
                    mListener.onResult(name);
                } else if (mItemIndexListener != null) {
                    mItemIndexListener.onResult(index);
                }
                dismiss();
            }
        });
        if (searchable) {
            search.setImageDrawable(getContext().getResources()
                    .getDrawable(R.drawable.search_gay));
            search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing search restores the full list and clears the input. The empty text
                    // this sets makes onTextChanged refill mResultList with all names.
                    if (searchAreaShowing) {
                        mResultList.clear();
                        mResultList.addAll(mNameList);
                        adapter.notifyDataSetChanged();
                        searchArea.setVisibility(View.GONE);
                        searchAreaShowing = false;
                        inputText.setText("");
                    } else {
                        searchArea.setVisibility(View.VISIBLE);
                        searchAreaShowing = true;
                    }
                }
            });
            inputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each name is kept if it contains the input, ignoring case. Otherwise the
                    // trimmed input plus "*" is tried as a case-sensitive regex that must match
                    // the whole name; for example, "ab" becomes "ab*", which matches "a", "ab" or
                    // "abb".
                    mResultList.clear();
                    for (String name : mNameList) {
                        if (name.toLowerCase().contains(s.toString().toLowerCase())) {
                            mResultList.add(name);
                        } else {
                            String input = s.toString().trim();
                            String text = input + "*";
                            try {
                                if (Pattern.matches(text, name)) {
                                    mResultList.add(name);
                                }
                            } catch (PatternSyntaxException e) {
                                // input is not a valid pattern; no pattern match
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Hides the soft keyboard when the search field loses focus.
            inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
            });
        }

    }
}
