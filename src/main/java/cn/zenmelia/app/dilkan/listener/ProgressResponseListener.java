/*
 * Single-method callback receiving bytes read, total content length and a completion flag.
 */
package cn.zenmelia.app.dilkan.listener;

public interface ProgressResponseListener {

    void onResponseProgress(long bytesRead, long contentLength, boolean done);

}
