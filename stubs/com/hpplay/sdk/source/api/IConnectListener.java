// Stand-in for the Lebo cast SDK (not served here): connection to a renderer.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo info, int resultCode);

    void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
