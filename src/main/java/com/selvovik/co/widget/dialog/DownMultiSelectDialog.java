/*
 * Shows a bottom-anchored, full-width dialog with a checkable list built from ISelectItem options,
 * and reports the checked names and values to an OnConfirmListener on confirm. The constructor
 * builds originList, marking an item selected when its value appears in valueList, and copies the
 * same SelectItem objects into adapterList, which the RecyclerView adapter displays. Because both
 * lists share item objects, toggling a row in the filtered adapterList also changes originList, so
 * confirm sees every toggle. The optional search button rebuilds adapterList from originList by
 * case-insensitive substring match, and setNoDateIsShow shows the empty label whenever adapterList
 * is empty.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.DownMultiSelectRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class DownMultiSelectDialog extends Dialog {
    private Context mContext;
    private String mTitle;
    private boolean isShowSearch ;
    /**
     * Full option list in constructor order; search never removes anything from it.
     */
    private List<SelectItem> originList;
    /**
     * Rows currently shown; the adapter holds this exact list, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<SelectItem> adapterList;
    private TextView tvNoData;
    private OnConfirmListener listener;

    /***
     *
     * @param items  select item
     * @param valueList 选中value的列表
     * @param isShowSearch true显示搜索框 false不能搜索
     */
    public DownMultiSelectDialog(Context context, String mTitle, ISelectItem[] items,List<String> valueList, boolean mCancelable,boolean isShowSearch) {
        super(context, R.style.style_down_dialog);
        mContext = context;
        this.mTitle = mTitle;
        this.isShowSearch = isShowSearch;
        originList = new ArrayList<>();
        adapterList = new ArrayList<>();
        // Selection is restored by value: an item is checked if any entry of valueList equals its
        // value, e.g. values [a, b, c] with valueList [c] check only c.
        for(ISelectItem item:items){
            String value = item.getValue();
            boolean isChoose = false;
            for(String v:valueList){
                if(value.equals(v)){
                    isChoose = true;
                }
            }
            originList.add( new SelectItem(item.getText(getContext()),isChoose,item.getValue()));
        }
        adapterList.addAll(originList);
        // Anchors the window to the bottom edge, removes the default background and decor padding,
        // and makes it full width with content height.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The one flag governs both back-key cancelling and cancelling by touching outside.
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_down_multi_select);
        LinearLayout llTitle = findViewById(R.id.ll_down_title);
        TextView tvBack = findViewById(R.id.tv_multi_select_cancel);
        TextView tvTitle = findViewById(R.id.tv_multi_select_title);
        TextView tvConfirm = findViewById(R.id.tv_multi_select_confirm);
        tvNoData = findViewById(R.id.tv_multi_select_no_data);
        LinearLayout searchArea = findViewById(R.id.ll_search_input_area);
        EditText editSearchText = findViewById(R.id.edit_search);
        ImageButton btnSearch = findViewById(R.id.imgbtn_search);

        tvTitle.setText(mTitle);
        // A title that is empty or the literal text "null" hides the title bar; INVISIBLE keeps
        // its space in the layout.
        if (TextUtils.isEmpty(mTitle) || "null".equals(mTitle)) {//没有标题
            llTitle.setVisibility(View.INVISIBLE);
        } else {
            llTitle.setVisibility(View.VISIBLE);
        }

        tvBack.setOnClickListener((View view) -> dismiss());

        // Every selected item in originList is reported, including one hidden by the search
        // filter.
        tvConfirm.setOnClickListener(v -> {
            List<String> nameList = new ArrayList<>();
            List<String> valueList = new ArrayList<>();
            for(SelectItem item:originList){
                if(item.isSelect()){
                    nameList.add(item.getName());
                    valueList.add(item.getValue());
                }
            }
            if(listener !=null){
                listener.onConfirmListener(nameList,valueList);
            }
            dismiss();
        });

        RecyclerView rvItem = findViewById(R.id.rv_item);
        DownMultiSelectRvAdapter adapter = new DownMultiSelectRvAdapter(getContext(), adapterList);
        rvItem.setAdapter(adapter);
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        rvItem.addItemDecoration(new RvItemDecoration(mContext, LinearLayoutManager.VERTICAL, 8));

        adapter.setListener(new DownMultiSelectRvAdapter.SelectListChangedListener() {
            @Override
            public void OnChanged(int position) {

                // position indexes adapterList, the filtered view; since the item object is shared
                // with originList, the new state survives a later search or confirm.
                adapterList.get(position).setSelect(!adapterList.get(position).isSelect());
                adapter.notifyDataSetChanged();
            }
        });
        // Sets the empty label for the initial list, e.g. shown when items was empty.
        setNoDateIsShow();

        // Without search no click handler is set, so adapterList keeps every item for the dialog's
        // lifetime.
        if(isShowSearch){
            searchArea.setVisibility(View.VISIBLE);
            btnSearch.setOnClickListener( v -> {
                String searchText = editSearchText.getText().toString();
                // An empty query restores all items; otherwise both sides are lowercased, so query
                // "AB" matches name "xaby". Filtering runs only on the button click, not while
                // typing.
                adapterList.clear();
                if(TextUtils.isEmpty(searchText)){
                    adapterList.addAll(originList);
                }else{
                    for(SelectItem item:originList){
                        if(item.name.toLowerCase().contains(searchText.toLowerCase())){
                            adapterList.add(item);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                setNoDateIsShow();
            });
        }
    }

    private void setNoDateIsShow(){
        // Visible exactly when no row is shown, either because there were no items or because the
        // search matched none.
        if(adapterList.size()==0){
            tvNoData.setVisibility(View.VISIBLE);
        }else{
            tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Must be set before confirm is clicked for the result to be delivered; with none, confirm
     * only dismisses.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Row model shared by originList and adapterList: name is the display text, value the key
     * matched against valueList, isSelect the checked state. It is an inner class, so it needs an
     * enclosing dialog instance.
     */
    public class SelectItem {
        public SelectItem(String name, boolean isSelect,String value) {
            this.name = name;
            this.isSelect = isSelect;
            this.value = value;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        private boolean isSelect;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        private String value;

        @Override
        public String toString() {
            return "SelectItem{" +
                    "name='" + name + '\'' +
                    ", isSelect=" + isSelect +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
    /**
     * names.get(i) and values.get(i) belong to the same checked item, in originList order.
     */
    public interface OnConfirmListener{
        void onConfirmListener(List<String> names,List<String> values);
    }
}
