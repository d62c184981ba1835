/*
 * Empty type with no fields or methods; only its class identity can carry meaning.
 */
package cn.zenmelia.app.dilkan.bin.event;

public class PayEvent {
}
