// Stand-in for the DLNA library (not served here): plays nothing, answers the monitor on the main looper as a renderer would.
package com.android.dlna.player.control;

import android.os.Handler;
import android.os.Looper;

import org.cybergarage.upnp.Device;

public class MultiPointController implements IController {
    private final Handler main = new Handler(Looper.getMainLooper());
    private PlayerMonitor monitor;
    private boolean playing;

    private void event(Runnable r) {
        main.post(() -> {
            if (monitor != null) r.run();
        });
    }

    @Override
    public void setPlayMonitor(PlayerMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void play(Device device, String url) {
        event(() -> monitor.onPreparing());
        if (device == null || url == null || url.isEmpty()) {
            event(() -> monitor.onError());
            return;
        }
        playing = true;
        event(() -> monitor.onPlay());
        event(() -> monitor.onProgressUpdated(0));
    }

    @Override
    public void pause(Device device) {
        if (!playing) return;
        playing = false;
        event(() -> monitor.onPause());
    }

    @Override
    public void resume(Device device, int position) {
        playing = true;
        event(() -> monitor.onSeekComplete());
        event(() -> monitor.onPlay());
        event(() -> monitor.onProgressUpdated(position));
    }

    @Override
    public void stop(Device device) {
        playing = false;
        event(() -> monitor.onStop());
        event(() -> monitor.onComplete());
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }
}
