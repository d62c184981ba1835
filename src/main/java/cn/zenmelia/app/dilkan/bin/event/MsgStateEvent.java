package cn.zenmelia.app.dilkan.bin.event;

/**
 * 类描述：类描述：获取消息通知
 */
public class MsgStateEvent {
}
