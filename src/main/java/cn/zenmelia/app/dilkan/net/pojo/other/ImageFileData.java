package cn.zenmelia.app.dilkan.net.pojo.other;

/**
 * A picked image of the feedback form: its local file, and the md5 id the server gave it once
 * uploaded.
 */
public class ImageFileData {

    private final String fileName;
    private String md5;

    public ImageFileData(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
