/*
 * Pairs an int index with an isMusic flag; the no-argument constructor leaves them at 0 and false,
 * and with no setters both keep their constructed values.
 */
package cn.zenmelia.app.dilkan.bin.event;

public class SearchEmptyIndex {

    private int index;

    private boolean isMusic=false;

    public SearchEmptyIndex(){}

    public SearchEmptyIndex(int index,boolean isMusic){
        this.index=index;
        this.isMusic=isMusic;
    }

    public int getIndex() {
        return index;
    }

    public boolean isMusic() {
        return isMusic;
    }
}
