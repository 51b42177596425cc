/*
 * Upload callback that adds one success notice without arguments.
 */
package com.selvovik.co.presenter.imp.impupload;

import com.selvovik.co.presenter.imp.base.IUpLoadBaseCallback;

public interface IAddFramilyMemberCallback extends IUpLoadBaseCallback {
    void onAddFramilySuccess();
}
