// Stand-in for the Lebo cast SDK (not served here): browse results; resultCode 1 is success.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
