/*
 * A one-shot thread that checks every 10 ms whether the worker's handler exists, then posts the
 * task with the given delay.
 */
package com.calvira.sdk.tracking;

/**
 * For a LooperWorker whose looper is not ready yet: waits until its handler exists, then posts
 * the task on it after the delay.
 */
public class DelayedTaskThread extends Thread {
    public LooperWorker worker;
    public long delayMillis;
    public Runnable task;

    public DelayedTaskThread(LooperWorker worker, long delayMillis, Runnable task) {
        this.worker = worker;
        this.delayMillis = delayMillis;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            while (worker.handler == null) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            // Interrupting the thread while it waits drops the task without posting it.
            return;
        }
        // The delay counts from when the handler appeared, not from when this thread started.
        worker.handler.postDelayed(task, delayMillis);
    }
}
