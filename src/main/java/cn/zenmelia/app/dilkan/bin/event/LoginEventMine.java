/*
 * Same shape as LoginEvent: a single final token string supplied to the constructor.
 */
package cn.zenmelia.app.dilkan.bin.event;

/**
 * 类描述：类描述：登录状态检查
 */
public class LoginEventMine {
    public final String token;

    public LoginEventMine(String token) {
        this.token = token;
    }
}
