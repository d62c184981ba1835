// Stand-in for the Lebo cast SDK (not served here): SDK bind result.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean binded);
}
