/*
 * Declares a single callback, gpsOpenListener, that takes no arguments and returns nothing.
 */
package com.selvovik.co.module.listeners;

public interface LocationServiceListener {
    void gpsOpenListener();
}
