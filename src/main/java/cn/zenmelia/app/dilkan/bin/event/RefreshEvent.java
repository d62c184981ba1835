/*
 * Carries one final message string: the public no-argument constructor sets it to empty, while
 * getInstance passes any text, including null, through the private constructor.
 */
package cn.zenmelia.app.dilkan.bin.event;

public class RefreshEvent {
    public final String message;
    public static RefreshEvent getInstance(String message) {
        return new RefreshEvent(message);
    }
    public RefreshEvent() {
        message = "";
    }
    private RefreshEvent(String message) {
        this.message = message;
    }
}
