// Stand-in for the DLNA library (not served here): discovery reports the renderers named in the system property dilkan.renderers (comma-separated), on the main looper.
package com.android.dlna.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Device;

public class DLNADeviceManager {
    private static final DLNADeviceManager INSTANCE = new DLNADeviceManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Device> known = new LinkedHashMap<>();
    private Device currentDevice;

    public static DLNADeviceManager getInstance() {
        return INSTANCE;
    }

    /** The same renderer keeps the same Device object across rounds. */
    public void startDiscovery(MediaRenderDeviceChangeListener listener) {
        List<Device> devices = new ArrayList<>();
        for (String n : System.getProperty("dilkan.renderers", "").split(",")) {
            String name = n.trim();
            if (name.isEmpty()) continue;
            if (!known.containsKey(name)) known.put(name, new Device(name));
            devices.add(known.get(name));
        }
        main.post(() -> {
            listener.onStarted();
            listener.onDeviceListChanged(devices);
            listener.onFinished();
        });
    }

    public void stopDiscovery() {
    }

    public Device getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(Device device) {
        currentDevice = device;
    }

    public interface MediaRenderDeviceChangeListener {
        void onStarted();

        void onFinished();

        void onDeviceListChanged(List<Device> devices);
    }
}
