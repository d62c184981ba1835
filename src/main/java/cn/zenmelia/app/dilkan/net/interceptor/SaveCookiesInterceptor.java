/*
 * Stores the cookies of each response that sets any, for ReadCookiesInterceptor to send.
 */
package cn.zenmelia.app.dilkan.net.interceptor;

import cn.zenmelia.app.dilkan.utils.PreferencesUtils;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the name=value part of every Set-Cookie of a response, as one Cookie header value.
 */
public class SaveCookiesInterceptor implements Interceptor {

    static final String KEY = "COOKIES";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> headers = response.headers("Set-Cookie");
        if (!headers.isEmpty()) {
            StringBuilder cookies = new StringBuilder();
            for (String header : headers) {
                // Keeps the text before the first ';', so 'a=1; Path=/' and 'b=2' become 'a=1;
                // b=2'.
                cookies.append(cookies.length() > 0 ? "; " : "").append(header.split(";")[0]);
            }
            // Overwrites the stored value, dropping cookies not in this response. Responses
            // without Set-Cookie leave it as is.
            PreferencesUtils.putString(Utils.getApp(), KEY, cookies.toString());
        }
        return response;
    }
}
