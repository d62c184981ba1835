/*
 * Holds one episode of a title; check and is_new arrive as ints, and isCheck and isNew turn them
 * into booleans by comparing with 1.
 */
package cn.zenmelia.app.dilkan.net.pojo.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MovieEpisodesData {

    @Expose
    private String id;
    @Expose
    private String label;
    @Expose
    private int check;
    @SerializedName("is_new")
    private int isNew;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Any value other than 1, including the 0 that a missing key leaves, reads as false.
     */
    public boolean isCheck() {
        return check == 1;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public boolean isNew() {
        return isNew == 1;
    }
}
