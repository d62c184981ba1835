/*
 * Pairs an int id with a name; both are public final and fixed at construction.
 */
package cn.zenmelia.app.dilkan.bin.event;

/**
 * 类描述：类描述：城市切换选中
 */
public class CityChangeEvent {
    public final int id;
    public final String name;

    public CityChangeEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
