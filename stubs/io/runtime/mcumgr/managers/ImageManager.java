// Stand-in for mcumgr (io.runtime.mcumgr): image requests (list, erase, confirm, upload) to the simulated device.
package io.runtime.mcumgr.managers;

import io.runtime.mcumgr.McuMgrCallback;
import io.runtime.mcumgr.McuMgrTransport;
import io.runtime.mcumgr.ble.McuMgrBleTransport;
import io.runtime.mcumgr.exception.McuMgrException;
import io.runtime.mcumgr.response.img.McuMgrImageResponse;
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse;
import io.runtime.mcumgr.transfer.UploadCallback;

public class ImageManager {
    /**
     * Bytes per upload step, as sent in one request.
     */
    static final int CHUNK = 4096;

    private final McuMgrBleTransport device;

    public ImageManager(McuMgrTransport transport) {
        device = (McuMgrBleTransport) transport;
    }

    public void list(McuMgrCallback<McuMgrImageStateResponse> callback) {
        device.post(() -> {
            try {
                device.checkLink();
                callback.onResponse(device.state());
            } catch (McuMgrException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Erases the (non-running) image in the given slot of image 0.
     */
    public void erase(int slot, McuMgrCallback<McuMgrImageResponse> callback) {
        device.post(() -> {
            try {
                device.checkLink();
                device.erase(0, slot);
                callback.onResponse(new McuMgrImageResponse());
            } catch (McuMgrException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Confirms the image with this hash: a waiting image is made permanent for the next reset; a
     * null hash confirms the running image. The answer lists the slots.
     */
    public void confirm(byte[] hash, McuMgrCallback<McuMgrImageStateResponse> callback) {
        device.post(() -> {
            try {
                device.checkLink();
                McuMgrImageStateResponse state = device.state();
                byte[] h = hash;
                if (h == null) {
                    for (McuMgrImageStateResponse.ImageSlot s : state.images) {
                        if (s.active) h = s.hash;
                    }
                }
                boolean found = device.mark(h, true);
                McuMgrImageStateResponse r = device.state();
                if (!found) {
                    r.rc = 3;
                }
                callback.onResponse(r);
            } catch (McuMgrException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Sends the image in steps of CHUNK bytes into slot 1 of the given image.
     */
    public void imageUpload(byte[] data, int image, UploadCallback callback) {
        uploadStep(data, image, 0, callback);
    }

    private void uploadStep(byte[] data, int image, int sent, UploadCallback callback) {
        device.post(() -> {
            try {
                device.checkLink();
            } catch (McuMgrException e) {
                callback.onUploadFailed(e);
                return;
            }
            int next = Math.min(sent + CHUNK, data.length);
            callback.onUploadProgressChanged(next, data.length, System.currentTimeMillis());
            if (next < data.length) {
                uploadStep(data, image, next, callback);
            } else {
                device.write(image, data);
                callback.onUploadCompleted();
            }
        });
    }
}
