/*
 * Holds one boolean flag, set by the constructor and later read or replaced through isFlag and
 * setFlag.
 */
package cn.zenmelia.app.dilkan.bin.event;

public class AreaEventBus {
    private boolean isFlag;

    public AreaEventBus(boolean isFlag) {
        this.isFlag = isFlag;
    }

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }
}
