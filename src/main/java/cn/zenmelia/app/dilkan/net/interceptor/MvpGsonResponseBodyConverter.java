/*
 * Turns a Retrofit response body into the endpoint's declared type. When that type is exactly
 * String.class, it returns the body as decoded text. For any other type, it streams the body
 * through the Gson adapter. In both paths the body is closed in a finally block, even when reading
 * or parsing throws.
 */
package cn.zenmelia.app.dilkan.net.interceptor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MvpGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /**
     * Only compared by identity against String.class, so a type such as a parameterized or
     * wildcard String type does not take the text path.
     */
    private Type type;

    MvpGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;

    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // 如果 Retrofit ConvertFactory 为 String 类型，就把读到的流转成字符串
        if (this.type == String.class) {
            // The finally block closes the body even when reading the bytes fails.
            try {
                MediaType mediaType = value.contentType();
                // For example, "text/plain; charset=GBK" gives GBK, while a missing header or one
                // with no charset gives null.
                Charset charset = mediaType == null ? null : mediaType.charset();
                // Reads the whole body into memory; with no declared charset the text falls back
                // to UTF-8.
                String data = new String(value.bytes(), charset == null ? StandardCharsets.UTF_8 : charset);
                // The unchecked cast holds because T is String on this path.
                return (T) data;
            } finally {
                value.close();
            }
        }
        // charStream picks its own charset from the body, and the JsonReader takes Gson's lenient
        // and other settings.
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            // A malformed body makes the adapter throw, and that exception reaches the caller
            // after the body is closed.
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
