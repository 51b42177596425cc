/*
 * Shows a client's location groups: a title over a nested RecyclerView that lists the group's
 * locations through LocationDetailListAdapter. setData swaps the whole list and rebinds. Each bind
 * builds a new inner adapter for its group, so the nested lists never share state.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.LocationDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Location groups of a client: each group's title over its locations (LocationDetailListAdapter).
 */
public class LocationDetailAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * Starts empty, so getItemCount returns 0 before setData is called.
     */
    List<LocationDetailBean> list = new ArrayList<>();

    public LocationDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LocationDetailBean> list) {
        // A null list is replaced with an empty one, so getItemCount and onBindViewHolder never
        // touch null.
        this.list = list == null ? new ArrayList<LocationDetailBean>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_location_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LocationDetailBean bean = list.get(position);
        viewHolder.tvTitle.setText(bean.getTitle());
        // A new inner adapter and layout manager are made on each bind, so a recycled row never
        // shows the previous group's locations.
        LocationDetailListAdapter listAdapter = new LocationDetailListAdapter(context);
        viewHolder.rvList.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.rvList.setAdapter(listAdapter);
        // A group with no list gets an empty one, so its inner RecyclerView simply shows nothing.
        listAdapter.setData(bean.getList() == null ? new ArrayList<LocationDetailBean.ListData>() : bean.getList());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_location_detail_title)
        TextView tvTitle;
        @BindView(R.id.rv_location_detail_list)
        RecyclerView rvList;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
