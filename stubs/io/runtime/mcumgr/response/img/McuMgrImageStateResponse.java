// Stand-in for mcumgr (io.runtime.mcumgr): the image slots a device holds.
package io.runtime.mcumgr.response.img;

import io.runtime.mcumgr.response.McuMgrResponse;

public class McuMgrImageStateResponse extends McuMgrResponse {
    public ImageSlot[] images;

    public static class ImageSlot {
        public int image;
        public int slot;
        public String version;
        public byte[] hash;
        public boolean bootable;
        public boolean pending;
        public boolean confirmed;
        public boolean active;
        public boolean permanent;
        public boolean compressed;
    }
}
