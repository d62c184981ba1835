/*
 * Carries one token string, fixed at construction and exposed as a public final field.
 */
package cn.zenmelia.app.dilkan.bin.event;

/**
 * 类描述：类描述：登录事件通知
 */
public class LoginEvent {
    public final String token;

    public LoginEvent(String token) {
        this.token = token;
    }
}
