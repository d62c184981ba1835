package cn.zenmelia.app.dilkan.net.pojo.movie;

import com.google.gson.annotations.Expose;

/**
 * One choice of a filter row: the list is asked with key=value; check 1 marks the chosen one.
 */
public class FilterItemData {

    @Expose
    private String title;
    @Expose
    private String key;
    @Expose
    private String value;
    @Expose
    private int check;

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return check == 1;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
