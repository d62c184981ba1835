package cn.zenmelia.app.dilkan.net.pojo;

import com.google.gson.annotations.Expose;

/**
 * Answer of the actions (save, like, delete, ...): state and title, plus a like's new count and
 * status.
 */
public class HttpOtherData extends BaseData {

    @Expose
    private String count;
    @Expose
    private int status;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
