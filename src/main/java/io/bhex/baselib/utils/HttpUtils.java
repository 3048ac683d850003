/*
 * Runs each GET on a new thread and parses the UTF-8 JSON body into the given type with Gson. It
 * then posts either onSuccess or onError to the main thread, so callbacks can touch views.
 */
package io.bhex.baselib.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;

public class HttpUtils {
    public interface Callback<T> {
        void onSuccess(T data);

        /**
         * A caller that passes only a lambda gets this default, which logs the error and calls
         * nothing else.
         */
        default void onError(Exception e) {
            DebugLog.e("HttpUtils", e.toString());
        }
    }

    public static <T> void get(String url, Type type, Callback<T> callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
                T data = new Gson().fromJson(reader, type);
                handler.post(() -> callback.onSuccess(data));
            } catch (Exception e) {
                handler.post(() -> callback.onError(e));
            }
        }).start();
    }
}
