// Stand-in for the Lebo cast SDK (not served here): what is being cast.
package com.hpplay.sdk.source.bean;

public class MediaAssetBean {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
