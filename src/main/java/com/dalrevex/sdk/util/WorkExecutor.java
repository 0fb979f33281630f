/*
 * Runs submitted tasks on one thread pool held in a static field, so every WorkExecutor, including
 * the one getInstance returns, feeds the same pool.
 */
package com.dalrevex.sdk.util;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkExecutor implements Executor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The core size is the CPU count minus one, capped at 4 and floored at 2. For example, 8 CPUs
     * give min(7,4)=4, and 1 CPU gives min(0,4)=0, then max(2,0)=2. The maximum is four times the
     * CPU count. With an unbounded deque, ThreadPoolExecutor queues tasks once all core threads
     * are busy. It starts extra threads only when the queue refuses a task, and the one-minute
     * keep-alive applies only to those extra threads.
     */
    private static final ThreadPoolExecutor THREAD_POOL = new ThreadPoolExecutor(
            Math.max(2, Math.min(CPU_COUNT - 1, 4)),
            CPU_COUNT * 4,
            1,
            TimeUnit.MINUTES,
            new LinkedBlockingDeque<Runnable>(),
            new ThreadFactory() {
                ThreadGroup tGroup = new ThreadGroup("WorkPool-");
                AtomicInteger et = new AtomicInteger(0);

                @Override
                public Thread newThread(Runnable runnable) {
                    // Threads are named "Thread-0", "Thread-1" and so on in creation order, inside
                    // the "WorkPool-" group.
                    return new Thread(tGroup, runnable, "Thread-" + et.getAndIncrement());
                }
            }
    );

    //单例模式
    public static WorkExecutor INSTANCE = null;

    public static WorkExecutor getInstance(){
        // Every call takes the class lock before the null check, so concurrent first calls create
        // one instance; the inner synchronized on the same class re-enters a lock already held.
        synchronized (WorkExecutor.class) {
            if (INSTANCE == null) {
                synchronized (WorkExecutor.class) {
                    INSTANCE = new WorkExecutor();
                }
            }
        }

        return INSTANCE;
    }

    @Override
    public void execute(Runnable r) {
        THREAD_POOL.execute(r);
    }
}
