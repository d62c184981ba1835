// Stand-in for the DLNA library (not served here): playback control of a renderer.
package com.android.dlna.player.control;

import org.cybergarage.upnp.Device;

public interface IController {
    void setPlayMonitor(PlayerMonitor monitor);

    void play(Device device, String url);

    void pause(Device device);

    void resume(Device device, int position);

    void stop(Device device);

    boolean isPlaying();

    interface PlayerMonitor {
        void onPreparing();

        void onPlay();

        void onPause();

        void onStop();

        void onComplete();

        void onError();

        void onSeekComplete();

        void onPlayItemChanged();

        void onProgressUpdated(int progress);

        void onGetMediaDuration(int duration);

        void onGetMaxVolume(int maxVolume);

        void onVolumeChanged(int volume);

        void onMuteStatusChanged(boolean muted);
    }
}
