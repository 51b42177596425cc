/*
 * Shows a list of AssetsGradeBean items in a bottom-anchored, full-width dialog with an optional
 * title bar, a back icon that dismisses it and a no-data label. The constructor copies the given
 * items into mDataList and sizes the window. onCreate then builds the views and an
 * AssetGradeRvAdapter over that same mDataList, so later setData calls change its contents in
 * place. The item click listener is handed to the adapter only in onCreate, so it has to be set
 * before the dialog is first shown.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetGradeRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AssetsGradeBean;

import java.util.ArrayList;
import java.util.List;

public class AssetGradeSelectDialog extends Dialog {
    private Context mContext;
    private String mTitle;


    private int mItemShowLocation = Gravity.CENTER_VERTICAL;
    private AssetGradeRvAdapter adapter;

    /**
     * The same list object is passed to the adapter in onCreate and is only ever cleared and
     * refilled, never replaced.
     */
    private List<AssetsGradeBean> mDataList = new ArrayList<>();
    private AssetGradeRvAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AssetGradeRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it alter the dialog's own
     * data.
     */
    public List<AssetsGradeBean> getDataList() {
        return mDataList;
    }

    /**
     * A null argument just empties the list. The adapter is only built in onCreate, so this relies
     * on the dialog having been created first.
     */
    public void setData(List<AssetsGradeBean> items) {
        mDataList.clear();
        if (items != null)
            mDataList.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * cancelable controls both the back key and taps outside the dialog. The items are copied into
     * mDataList, so later changes to list itself do not reach the dialog.
     */
    public AssetGradeSelectDialog(Context context, String title, List<AssetsGradeBean> list, boolean cancelable){
        super(context, R.style.style_down_dialog);
        mContext = context;
        mTitle = title;
        mDataList.clear();
        mDataList.addAll(list);

        // Bottom gravity, a transparent background and zero decor padding let the content sit
        // flush on the bottom edge. Width MATCH_PARENT spans the screen, while height follows the
        // content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0,0,0,0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_down_rv_layout);

        RecyclerView recyclerView = findViewById(R.id.rv_down_recyclerView);
        LinearLayout llTitle = findViewById(R.id.ll_down_title);
        ImageView ivBack = findViewById(R.id.iv_down_back);
        TextView tvTitle = findViewById(R.id.tv_down_title);
        TextView tvNoData = findViewById(R.id.tv_down_no_data);

        tvTitle.setText(mTitle);
        // The title bar is hidden for empty text and also for the literal string "null".
        if(TextUtils.isEmpty(mTitle) || "null".equals(mTitle)){
            llTitle.setVisibility(View.GONE);
        }else{
            llTitle.setVisibility(View.VISIBLE);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssetGradeSelectDialog.this.dismiss();
            }
        });

        // Chosen once, from the list size at creation time.
        if(mDataList.size() == 0){
            tvNoData.setVisibility(View.VISIBLE);
        }else{
            tvNoData.setVisibility(View.GONE);
        }

        // The adapter receives mDataList itself, the list that setData later refills.
        adapter = new AssetGradeRvAdapter(mContext, mDataList);
        adapter.setOnItemClickListener(onItemClickListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RvItemDecoration(mContext, 1));
        recyclerView.setAdapter(adapter);
    }
}
