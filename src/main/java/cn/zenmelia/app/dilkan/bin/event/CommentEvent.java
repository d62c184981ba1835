/*
 * Holds a comment id and a user name; the constructor overwrites the empty-string defaults, so
 * null arguments stay null.
 */
package cn.zenmelia.app.dilkan.bin.event;

public class CommentEvent {
    public String commentId = "";//评论id
    public String userName = "";

    public CommentEvent(String commentId, String userName) {
        this.commentId = commentId;
        this.userName = userName;
    }
}
