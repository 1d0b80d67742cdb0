// Stand-in for mcumgr (io.runtime.mcumgr): the images one upgrade sends.
package io.runtime.mcumgr.dfu.mcuboot.model;

import java.util.ArrayList;
import java.util.List;

import io.runtime.mcumgr.exception.McuMgrException;
import io.runtime.mcumgr.image.McuMgrImage;

public class ImageSet {
    private final List<TargetImage> images = new ArrayList<>();

    /**
     * Adds an image for image 0, secondary slot (1). Throws when the bytes are not an image.
     */
    public ImageSet add(byte[] data) throws McuMgrException {
        return add(new TargetImage(0, 1, new McuMgrImage(data)));
    }

    public ImageSet add(TargetImage image) {
        images.add(image);
        return this;
    }

    /**
     * Puts the given images in, each replacing one already held for the same image and slot.
     */
    public ImageSet set(List<TargetImage> targets) {
        for (TargetImage t : targets) {
            images.removeIf(i -> i.imageIndex == t.imageIndex && i.slot == t.slot);
            images.add(t);
        }
        return this;
    }

    public List<TargetImage> getImages() {
        return images;
    }
}
