// Stand-in for mcumgr (io.runtime.mcumgr): an image and where it goes on the device.
package io.runtime.mcumgr.dfu.mcuboot.model;

import io.runtime.mcumgr.image.McuMgrImage;

public class TargetImage {
    public final int imageIndex;
    public final int slot;
    public final McuMgrImage image;

    public TargetImage(int imageIndex, int slot, McuMgrImage image) {
        this.imageIndex = imageIndex;
        this.slot = slot;
        this.image = image;
    }
}
