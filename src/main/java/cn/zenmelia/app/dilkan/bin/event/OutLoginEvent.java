/*
 * Carries one string in the public final field event, fixed at construction.
 */
package cn.zenmelia.app.dilkan.bin.event;

/**
 * 类描述：类描述：退出登录事件通知
 */
public class OutLoginEvent {
    public final String event;

    public OutLoginEvent(String event) {
        this.event = event;
    }
}
