// Stand-in for the juliang attribution SDK (not served here): no attribution service; start answers success, on the main looper, to the callback set on InitParams.
package sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import params.InitParams;

public class SdkManager {
    public static final SdkManager instance = new SdkManager();

    public void start(Context context, InitParams params, Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (params.callback != null) params.callback.onSuccess();
        });
    }
}
