package cn.zenmelia.app.dilkan.bin.event;

/**
 * 类描述：类描述：字体切换
 */
public class FontEvent {
}
