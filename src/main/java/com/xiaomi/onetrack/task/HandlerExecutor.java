package com.xiaomi.onetrack.task;

import android.os.Handler;
import android.os.HandlerThread;

import com.xiaomi.onetrack.util.Logger;

import mimo_1011.runtime.text.StringDecoder;

public class HandlerExecutor {
    private static final String TAG = StringDecoder.decode(new byte[]{}, "");
    private static String threadName = StringDecoder.decode(new byte[]{}, "");
    private static Handler handler;

    // Lazily starts the background thread and its handler, at most once.
    private static void ensureHandler() {
        if (handler == null) {
            synchronized (HandlerExecutor.class) {
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread(threadName);
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    public static void post(Runnable runnable) {
        try {
            ensureHandler();
            handler.post(runnable);
        } catch (Throwable e) {
            Logger.logError(TAG, e.getMessage());
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        try {
            ensureHandler();
            handler.postDelayed(runnable, delayMillis);
        } catch (Throwable e) {
            Logger.logError(TAG, e.getMessage());
        }
    }
}
