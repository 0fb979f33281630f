/*
 * Gives each report type its own background thread running an Android message loop. getInstance
 * creates and caches one worker per key. post queues a Runnable on that worker's handler, so tasks
 * run one at a time in order. Until the thread has built its handler, post runs the task on a new
 * thread instead.
 */
package com.calvira.sdk.tracking;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public class LooperWorker {
    public Thread thread;
    public Handler handler;

    public static ConcurrentHashMap<Config2.ReportType, LooperWorker> instances = new ConcurrentHashMap<>();

    public LooperWorker(){
        thread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                // The handler is assigned on the worker thread, so it stays null for a short time
                // after the constructor returns.
                handler = new Handler(Looper.myLooper());
                Looper.loop();//loop()方法开始后在此处阻塞while(true)，所以方法结束不了
            }
        };

        thread.start();
    }

    public static LooperWorker getInstance(Config2.ReportType key) {
        synchronized (LooperWorker.class) {
            if (instances == null) {
                instances = new ConcurrentHashMap<Config2.ReportType, LooperWorker>();
            }
        }
        if (!instances.containsKey(key)) {
            LooperWorker instance = new LooperWorker();
            instances.put(key, instance);
        }
        return instances.get(key);
    }

    public void post(Runnable runnable) {
        if (handler == null) {
            // In case the handler is not initialized yet, post a task to a new thread
            new Thread(runnable).start();
        } else {
            handler.post(runnable);
        }
    }


}
