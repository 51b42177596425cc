package com.selvovik.co.event;

/**
 * Posted after the language was changed; 1 means it was set and open screens should rebuild.
 */
public class LanguageEvent {
    private final int mIsSetSccess;

    public LanguageEvent(int isSetSccess) {
        mIsSetSccess = isSetSccess;
    }

    public int getIsSetSccess() {
        return mIsSetSccess;
    }
}
