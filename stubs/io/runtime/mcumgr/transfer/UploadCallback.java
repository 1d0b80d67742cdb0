// Stand-in for mcumgr (io.runtime.mcumgr): progress and outcome of a raw image upload.
package io.runtime.mcumgr.transfer;

import io.runtime.mcumgr.exception.McuMgrException;

public interface UploadCallback {
    void onUploadProgressChanged(int current, int total, long timestamp);

    void onUploadFailed(McuMgrException error);

    void onUploadCanceled();

    void onUploadCompleted();
}
