// Stand-in for mcumgr (io.runtime.mcumgr): runs an upgrade on the simulated device: validate, upload each image, mark it for test, reset.
package io.runtime.mcumgr.dfu.mcuboot;

import java.util.List;

import io.runtime.mcumgr.McuMgrTransport;
import io.runtime.mcumgr.ble.McuMgrBleTransport;
import io.runtime.mcumgr.dfu.FirmwareUpgradeCallback;
import io.runtime.mcumgr.dfu.FirmwareUpgradeController;
import io.runtime.mcumgr.dfu.mcuboot.model.ImageSet;
import io.runtime.mcumgr.dfu.mcuboot.model.TargetImage;
import io.runtime.mcumgr.exception.McuMgrException;
import io.runtime.mcumgr.managers.ImageManager;
import io.runtime.mcumgr.transfer.UploadCallback;

/**
 * Unlike mcumgr, validation is only a link check, and the upgrade reports completion right after
 * the reset, without waiting for the device to reboot and reconnect.
 */
public class FirmwareUpgradeManager implements FirmwareUpgradeController {

    public enum State {NONE, VALIDATE, UPLOAD, TEST, RESET, CONFIRM}

    /**
     * TEST_ONLY: the new images are marked for test and run after the reset, unconfirmed.
     */
    public enum Mode {TEST_ONLY}

    public static class Settings {
        public static class Builder {
            public Settings build() {
                return new Settings();
            }
        }
    }

    private final McuMgrBleTransport device;
    private final FirmwareUpgradeCallback<State> callback;
    private State state = State.NONE;
    private Mode mode = Mode.TEST_ONLY;
    private boolean cancelled;

    public FirmwareUpgradeManager(McuMgrTransport transport, FirmwareUpgradeCallback<State> callback) {
        this.device = (McuMgrBleTransport) transport;
        this.callback = callback;
    }

    /**
     * The mode is kept but never read.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * The settings are ignored.
     */
    public void start(ImageSet images, Settings settings) {
        device.post(() -> {
            callback.onUpgradeStarted(this);
            if (images == null || images.getImages().isEmpty()) {
                fail(new McuMgrException("No images"));
                return;
            }
            moveTo(State.VALIDATE);
            try {
                device.checkLink();
            } catch (McuMgrException e) {
                fail(e);
                return;
            }
            moveTo(State.UPLOAD);
            upload(images.getImages(), 0);
        });
    }

    private void upload(List<TargetImage> images, int index) {
        if (cancelled) {
            finishCanceled();
            return;
        }
        if (index == images.size()) {
            test(images);
            return;
        }
        TargetImage target = images.get(index);
        new ImageManager(device).imageUpload(target.image.getData(), target.imageIndex, new UploadCallback() {
            @Override
            public void onUploadProgressChanged(int current, int total, long timestamp) {
                callback.onUploadProgressChanged(current, total, timestamp);
            }

            @Override
            public void onUploadFailed(McuMgrException error) {
                fail(error);
            }

            @Override
            public void onUploadCanceled() {
                finishCanceled();
            }

            @Override
            public void onUploadCompleted() {
                upload(images, index + 1);
            }
        });
    }

    private void test(List<TargetImage> images) {
        moveTo(State.TEST);
        for (TargetImage t : images) {
            if (!device.mark(t.image.getHash(), false)) {
                fail(new McuMgrException("Image not found on device"));
                return;
            }
        }
        moveTo(State.RESET);
        device.reset();
        device.post(() -> {
            state = State.NONE;
            callback.onUpgradeCompleted();
        });
    }

    private void moveTo(State next) {
        State prev = state;
        state = next;
        callback.onStateChanged(prev, next);
    }

    private void fail(McuMgrException error) {
        State at = state;
        state = State.NONE;
        callback.onUpgradeFailed(at, error);
    }

    private void finishCanceled() {
        State at = state;
        state = State.NONE;
        callback.onUpgradeCanceled(at);
    }

    @Override
    public boolean isInProgress() {
        return state != State.NONE;
    }

    /**
     * Only sets a flag that is read before the next image starts; unlike mcumgr, an upload already
     * under way runs to its end.
     */
    @Override
    public void cancel() {
        cancelled = true;
    }
}
