/*
 * Wraps one boolean chosen at construction and readable only through isFlag, with no setter.
 */
package cn.zenmelia.app.dilkan.bin.event;

/**
 * 类描述：类描述：Video保存Event
 */
public class VideoSaveStatus {

    private boolean isFlag;

    public VideoSaveStatus(boolean isFlag){
        this.isFlag=isFlag;
    }

    public boolean isFlag() {
        return isFlag;
    }

}
