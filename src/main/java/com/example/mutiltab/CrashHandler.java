/*
 * Logs any uncaught exception with the crashing thread's name, then passes it on to whichever
 * default handler was installed before init ran; one shared instance serves the whole program.
 */
package com.example.mutiltab;

import android.content.Context;
import android.util.Log;

//程序全局的异常捕获工具：记录未捕获的异常后交给原来的处理器

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    protected static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Without this check a second init would save this handler as its own predecessor and call
        // itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            return;  //已初始化
        }
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "未捕获的异常: " + thread.getName(), ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
