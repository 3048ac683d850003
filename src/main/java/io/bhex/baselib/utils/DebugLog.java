/*
 * Logs a message at error level under the given tag through android.util.Log.
 */
package io.bhex.baselib.utils;

import android.util.Log;

public class DebugLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
