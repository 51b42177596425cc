package com.selvovik.co.bean;

/**
 * A mutable pair, e.g. an album picture and whether it is ticked.
 */
public class MyPair<F, S> {
    public F first;
    public S second;

    public MyPair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
