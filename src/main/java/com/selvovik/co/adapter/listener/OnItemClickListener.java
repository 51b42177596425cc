package com.selvovik.co.adapter.listener;

/**
 * Item click listener that BaseAdapter holds for its subclasses; no subclass calls it yet.
 */
public interface OnItemClickListener {
}
