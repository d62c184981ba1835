// Stand-in for the Lebo cast SDK (not served here): the cast session a player event is about.
package com.hpplay.sdk.source.bean;

public class CastBean {
}
