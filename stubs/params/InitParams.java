// Stand-in for the juliang attribution SDK (not served here): start parameters.
package params;

import callback.ResultCallback;

public class InitParams {
    Provider oaid, deviceIdProvider;
    public ResultCallback callback;

    public void setOaid(Provider oaid) {
        this.oaid = oaid;
    }

    public void setDeviceIdProvider(Provider deviceIdProvider) {
        this.deviceIdProvider = deviceIdProvider;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public interface Provider {
        String get();
    }
}
