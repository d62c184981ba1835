/*
 * Carries one string, fixed at construction and read through the public json field.
 */
package cn.zenmelia.app.dilkan.bin.event;

public class AdDialogEvent {
    public final String json;

    public AdDialogEvent(String json) {
        this.json = json;
    }
}
