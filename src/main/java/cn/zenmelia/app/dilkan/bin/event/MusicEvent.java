/*
 * Wraps one boolean set at construction and read only through isIslike; there is no setter.
 */
package cn.zenmelia.app.dilkan.bin.event;

public class MusicEvent {

    private boolean islike;

    public MusicEvent(boolean islike){
        this.islike=islike;
    }

    public boolean isIslike() {
        return islike;
    }

}
