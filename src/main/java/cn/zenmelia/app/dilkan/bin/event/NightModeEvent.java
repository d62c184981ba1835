/*
 * Carries one boolean in a public non-final field, so callers may reassign it after construction.
 */
package cn.zenmelia.app.dilkan.bin.event;

/**
 * 类描述：类描述：主题变化
 */
public class NightModeEvent {
    public boolean NightMode;
    public NightModeEvent(boolean NightMode){
        this.NightMode = NightMode;
    }


}
