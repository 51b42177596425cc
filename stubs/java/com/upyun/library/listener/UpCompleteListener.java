// Stand-in for the UpYun SDK's UpCompleteListener (not served).
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
