package cn.zenmelia.app.dilkan.net;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enqueues calls and keeps those still running, so cancelAll can cancel them. Answers reach the
 * callback on the main thread, where the views it updates live, whatever thread Retrofit used.
 */
public class RetrofitManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Call<?>> calls = new ArrayList<>();

    public <T> void call(Call<T> call, Callback<T> callback) {
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                remove(c);
                MAIN.post(() -> callback.onResponse(c, response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                remove(c);
                MAIN.post(() -> callback.onFailure(c, t));
            }
        });
    }

    private void remove(Call<?> call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    public void cancelAll() {
        synchronized (calls) {
            for (Call<?> call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }
}
