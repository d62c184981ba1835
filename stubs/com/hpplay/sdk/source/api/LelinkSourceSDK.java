// Stand-in for the Lebo cast SDK (not served here): renderers come from the system property dilkan.renderers (comma-separated names); events arrive on the main looper.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CastBean castBean = new CastBean();
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private INewPlayerListener playerListener;
    private boolean playing;
    private long position, startedAt;
    private int volume = 50;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    private static List<String> renderers() {
        List<String> names = new ArrayList<>();
        for (String n : System.getProperty("dilkan.renderers", "").split(",")) {
            if (!n.trim().isEmpty()) names.add(n.trim());
        }
        return names;
    }

    /**
     * The app id and secret are ignored here, and the bind always reports success; the real SDK
     * uses them to authorise the app before binding.
     */
    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        main.post(() -> listener.onBindCallback(true));
    }

    public void unBindSdk() {
        playing = false;
    }

    public void setPermissionMode(int mode, String deviceId) {
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void startBrowse() {
        List<LelinkServiceInfo> list = new ArrayList<>();
        for (String name : renderers()) {
            LelinkServiceInfo info = new LelinkServiceInfo();
            info.setName(name);
            info.setIp("127.0.0.1");
            info.setPort(49152 + list.size());
            list.add(info);
        }
        main.post(() -> {
            if (browseListener != null) browseListener.onBrowse(1, list);
        });
    }

    public void stopBrowse() {
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    /** Connects when the name is one of the renderers; otherwise reports a disconnect. */
    public void connect(LelinkServiceInfo info) {
        boolean found = renderers().contains(info.getName());
        main.post(() -> {
            if (found) connectListener.onConnect(info, 1);
            else connectListener.onDisconnect(info, 212000, 210004);
        });
    }

    public void setNewPlayListener(INewPlayerListener listener) {
        playerListener = listener;
    }

    private long currentPosition() {
        return playing ? position + (SystemClock.uptimeMillis() - startedAt) / 1000 : position;
    }

    private void event(Runnable r) {
        main.post(() -> {
            if (playerListener != null) r.run();
        });
    }

    private void begin() {
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        long p = position;
        event(() -> playerListener.onStart(castBean));
        event(() -> playerListener.onPositionUpdate(castBean, 0, p));
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        if (info.url == null || info.url.isEmpty()) {
            event(() -> playerListener.onError(castBean, 210000, -1));
            return;
        }
        position = 0;
        event(() -> playerListener.onLoading(castBean));
        begin();
    }

    public void resume() {
        if (!playing) begin();
    }

    public void pause() {
        if (!playing) return;
        position = currentPosition();
        playing = false;
        event(() -> playerListener.onPause(castBean));
    }

    public void stopPlay() {
        playing = false;
        position = 0;
        event(() -> playerListener.onStop(castBean));
        event(() -> playerListener.onCompletion(castBean, 0));
    }

    public void seekTo(int seconds) {
        position = seconds;
        startedAt = SystemClock.uptimeMillis();
        event(() -> playerListener.onSeekComplete(castBean, seconds));
        event(() -> playerListener.onPositionUpdate(castBean, 0, seconds));
    }

    public void addVolume() {
        setVolume(Math.min(100, volume + 10));
    }

    public void subVolume() {
        setVolume(Math.max(0, volume - 10));
    }

    private void setVolume(int v) {
        volume = v;
        event(() -> playerListener.onVolumeChanged(castBean, v / 100f));
    }
}
