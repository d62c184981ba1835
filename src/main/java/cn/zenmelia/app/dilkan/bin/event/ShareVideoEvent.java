/*
 * Has no state or behaviour, so instances differ only by identity and type.
 */
package cn.zenmelia.app.dilkan.bin.event;

public class ShareVideoEvent {
}
