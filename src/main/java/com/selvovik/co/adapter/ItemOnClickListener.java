/*
 * Generic callback with no-op default overloads for a single item and for a list.
 */
package com.selvovik.co.adapter;

import java.util.List;

public interface ItemOnClickListener<T> {
    default void callback(T t) {

    }

    default void callback(List<T> t) {

    }
}
