/*
 * Base class for list adapters backed by a List. It keeps the context, the data list and a
 * LayoutInflater built from that context, and it answers count, item and id from the list, which
 * leaves getView to subclasses. The data may come as a list, which is used as given, or from an
 * iterator, whose items are copied into a new list.
 */
package com.selvovik.co.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;

import com.selvovik.co.adapter.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    private Context mContext;
    private List<T> mListData;
    private LayoutInflater mLayoutInflater;

    public BaseAdapter(final Context mContext, final List<T> mListData) {
        this.setContext(mContext);
        this.setListData(mListData);
        this.setLayoutInflater();
    }

    public BaseAdapter(final Context mContext, final Iterator<T> mListData) {
        this.setContext(mContext);
        this.setListData(mListData);
        this.setLayoutInflater();
    }

    //成员函数
    private void setContext(final Context mContext) {
        // A null context is refused because the inflater is built from it.
        if (mContext != null) {
            this.mContext = mContext;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    protected final Context getContext() {
        return mContext;
    }

    private void setListData(final List<T> mListData) {
        // A null list becomes an empty one, so getCount returns zero instead of throwing.
        this.mListData = (mListData != null) ? mListData : new ArrayList<T>();
    }

    private void setListData(final Iterator<T> iterator) {
        // When called from the constructor the field is still null here, so the iterator's items
        // are copied into a fresh list.
        if (this.mListData == null) this.mListData = new ArrayList<>();

        while (iterator.hasNext()) {
            this.mListData.add(iterator.next());
        }
    }

    protected final List<T> getListData() {
        return this.mListData;
    }

    private void setLayoutInflater() {
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    protected final LayoutInflater getLayoutInflater() {
        return this.mLayoutInflater;
    }

    @Override
    public int getCount() {
        return getListData().size();
    }

    @Override
    public Object getItem(final int position) {
        return this.getListData().get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are plain positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
