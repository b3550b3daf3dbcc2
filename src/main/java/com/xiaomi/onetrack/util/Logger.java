/*
 * Writes HandlerExecutor's errors to the Android log; a null message is logged as "null".
 */
package com.xiaomi.onetrack.util;

import android.util.Log;

public final class Logger {
    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
