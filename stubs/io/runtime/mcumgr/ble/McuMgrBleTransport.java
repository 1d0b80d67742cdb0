// Stand-in for mcumgr (io.runtime.mcumgr): BLE link to a device, with the device itself simulated (its image slots, upload, confirm, reset).
package io.runtime.mcumgr.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.runtime.mcumgr.McuMgrTransport;
import io.runtime.mcumgr.exception.McuMgrException;
import io.runtime.mcumgr.image.McuMgrImage;
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse;
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse.ImageSlot;

public class McuMgrBleTransport implements McuMgrTransport {
    /**
     * Slots per device address, so a device keeps its images across links, as flash would.
     */
    private static final Map<String, List<ImageSlot>> DEVICES = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ConnectionObserver> observers = new ArrayList<>();
    private final List<ImageSlot> slots;
    private boolean released;

    public McuMgrBleTransport(Context context, BluetoothDevice device) {
        synchronized (DEVICES) {
            List<ImageSlot> s = DEVICES.get(device.getAddress());
            if (s == null) {
                // A fresh device runs a confirmed image in slot 0 of image 0.
                ImageSlot running = new ImageSlot();
                running.version = "0.0.0.0";
                running.hash = new byte[32];
                running.bootable = true;
                running.confirmed = true;
                running.active = true;
                s = new ArrayList<>();
                s.add(running);
                DEVICES.put(device.getAddress(), s);
            }
            slots = s;
        }
    }

    public boolean requestConnPriority(int priority) {
        return !released;
    }

    @Override
    public void addObserver(ConnectionObserver observer) {
        observers.add(observer);
    }

    @Override
    public void release() {
        released = true;
        observers.clear();
    }

    /**
     * Device answers arrive later on the main thread, as they would from the link.
     */
    public void post(Runnable r) {
        handler.post(r);
    }

    /**
     * Throws when the link was released, as a request on a closed link fails.
     */
    public void checkLink() throws McuMgrException {
        if (released) {
            throw new McuMgrException("Transport released");
        }
    }

    public McuMgrImageStateResponse state() {
        McuMgrImageStateResponse r = new McuMgrImageStateResponse();
        synchronized (slots) {
            r.images = slots.toArray(new ImageSlot[0]);
        }
        return r;
    }

    /**
     * Writes an image into slot 1 of the given image, unconfirmed.
     */
    public void write(int image, byte[] data) {
        ImageSlot s = new ImageSlot();
        s.image = image;
        s.slot = 1;
        s.bootable = true;
        try {
            McuMgrImage img = new McuMgrImage(data);
            s.hash = img.getHash();
            s.version = img.getVersion();
        } catch (McuMgrException e) {
            s.hash = new byte[32];
            s.version = "";
            s.bootable = false;
        }
        synchronized (slots) {
            erase(image, 1);
            slots.add(s);
        }
    }

    public void erase(int image, int slot) {
        synchronized (slots) {
            slots.removeIf(s -> s.image == image && s.slot == slot && !s.active);
        }
    }

    /**
     * Marks the slot with this hash: a non-running image becomes pending (for the next reset),
     * the running one becomes confirmed. False when no slot has the hash.
     */
    public boolean mark(byte[] hash, boolean permanent) {
        synchronized (slots) {
            for (ImageSlot s : slots) {
                if (Arrays.equals(s.hash, hash)) {
                    if (s.active) {
                        s.confirmed = true;
                    } else {
                        s.pending = true;
                        s.permanent = permanent;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reboots the device: a pending image swaps into slot 0 and runs (confirmed only when marked
     * permanent); the link drops.
     */
    public void reset() {
        synchronized (slots) {
            for (ImageSlot s : new ArrayList<>(slots)) {
                if (!s.pending) continue;
                for (ImageSlot old : slots) {
                    if (old.image == s.image && old.active) {
                        old.active = false;
                        old.slot = 1;
                    }
                }
                s.slot = 0;
                s.active = true;
                s.pending = false;
                s.confirmed = s.permanent;
            }
        }
        for (ConnectionObserver o : new ArrayList<>(observers)) {
            post(o::onDisconnected);
        }
    }
}
