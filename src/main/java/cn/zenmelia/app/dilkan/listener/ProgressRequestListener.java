/*
 * Single-method callback receiving bytes written, total content length and a completion flag.
 */
package cn.zenmelia.app.dilkan.listener;

public interface ProgressRequestListener {

    void onRequestProgress(long bytesWritten, long contentLength, boolean done);

}
