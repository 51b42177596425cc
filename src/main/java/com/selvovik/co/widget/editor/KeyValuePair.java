/*
 * Holds one key and one value of any types, set in the constructor and then only read.
 */
package com.selvovik.co.widget.editor;

public class KeyValuePair<K, V> {
    private K key;
    private V value;

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
