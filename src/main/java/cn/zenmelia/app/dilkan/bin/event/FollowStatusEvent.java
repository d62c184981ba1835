/*
 * Stores one string in the package-private field go, visible only within this package.
 */
package cn.zenmelia.app.dilkan.bin.event;

public class FollowStatusEvent {

    String go;
    public FollowStatusEvent(String go){
        this.go = go;
    }

}
