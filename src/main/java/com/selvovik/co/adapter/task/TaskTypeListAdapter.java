/*
 * Shows the task types of one supporting-task entry as item_task_type_list cards, coloured by
 * whether a log can be added. A tap on a card's title is reported to the listener the adapter was
 * given. SupportingTaskAdapter creates one of these for each row it binds, sets its listener and
 * then its data.
 */
package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ItemOnClickListener;
import com.selvovik.co.bean.task.SupportingTaskListBean;

import java.util.ArrayList;
import java.util.List;

public class TaskTypeListAdapter extends RecyclerView.Adapter {
    Context context;
    List<SupportingTaskListBean.Data.TaskTypeList> list = new ArrayList<>();
    ItemOnClickListener<SupportingTaskListBean.Data.TaskTypeList> onClickListener;
    /**
     * Package-private, so only classes in this package can construct it.
     */
    TaskTypeListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself. It must not be null, because getItemCount calls size on it.
     */
    public void setData(List<SupportingTaskListBean.Data.TaskTypeList> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void setOnClickListener(ItemOnClickListener<SupportingTaskListBean.Data.TaskTypeList> onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_type_list, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTaskTypeName.setText(list.get(position).getTitle());
        Log.i("onBindViewHolderrrr: ",""+list.get(position).getCan_add_log());
        // Entries with can_add_log equal to 1 get black text on colorYellow5; any other value gets
        // white text on colorGray4. Both branches set both colours so a recycled card never keeps
        // the previous entry's look.
        if (list.get(position).getCan_add_log()==1){
            viewHolder.tvTaskTypeName.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.cvTaskTypeName.setCardBackgroundColor(context.getResources().getColor(R.color.colorYellow5));
        }else {
            viewHolder.tvTaskTypeName.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.cvTaskTypeName.setCardBackgroundColor(context.getResources().getColor(R.color.colorGray4));
        }
        // Only the title text is clickable, not the whole card, and with no listener set the tap
        // does nothing.
        viewHolder.tvTaskTypeName.setOnClickListener(v -> {
            if(onClickListener != null) {
                // Passes the whole TaskTypeList entry rather than its index, so the receiver needs
                // no access to this adapter's list.
                onClickListener.callback(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_task_type_name)
        CardView cvTaskTypeName;
        @BindView(R.id.tv_task_type_name)
        TextView tvTaskTypeName;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
