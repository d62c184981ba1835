// Stand-in for the juliang attribution SDK (not served here): the result of SdkManager.start.
package callback;

public interface ResultCallback {
    void onSuccess();

    void onFailure(int errorCode, Throwable error);

    void onWarning(int errorCode, Throwable error);

    void onError(String tag, int errorCode, String msg, Throwable error);

    void onInfo(String tag, String msg);
}
