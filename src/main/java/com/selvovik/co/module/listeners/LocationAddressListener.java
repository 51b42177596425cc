/*
 * Receives the address text that was looked up; CurrentLocationMapActivity treats empty text or
 * "null" as a failure.
 */
package com.selvovik.co.module.listeners;

public interface LocationAddressListener {
    void addressInfo(String address);
}
