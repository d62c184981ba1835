/*
 * Adds the stored cookie string as a Cookie header to every request passing through, reading it
 * fresh each time.
 */
package cn.zenmelia.app.dilkan.net.interceptor;

import android.text.TextUtils;

import cn.zenmelia.app.dilkan.utils.PreferencesUtils;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies SaveCookiesInterceptor kept.
 */
public class ReadCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookies = PreferencesUtils.getString(Utils.getApp(), SaveCookiesInterceptor.KEY);
        // A null or empty stored value adds nothing. addHeader appends, so an existing Cookie
        // header is kept alongside.
        if (!TextUtils.isEmpty(cookies)) {
            builder.addHeader("Cookie", cookies);
        }
        return chain.proceed(builder.build());
    }
}
