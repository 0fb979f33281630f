/*
 * Runs submitted tasks on one process-wide ThreadPoolExecutor held in a static field, so every
 * WorkExecutorPool, including the lazily created shared instance, feeds the same queue and
 * threads. Core and maximum thread counts come from the processor count at class load. Core
 * threads also expire after a minute idle, and shutdown stops that shared pool for all callers.
 */
package com.calvira.sdk.util.common;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkExecutorPool implements Executor {

    private final static int KEEP_ALIVE_TIME = 1;
    private final static int CPU_CORE = Runtime.getRuntime().availableProcessors();
    /** 线程池核心线程数根据实际的CPU核心数来确定，最少2个，最多4个 */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_CORE - 1, 4));
    /** 最大线程数为 CPU_CORE * 2 + 1 */
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, CPU_CORE * 2 + 1, KEEP_ALIVE_TIME,
            TimeUnit.MINUTES, new LinkedBlockingDeque<>(128),
            new ThreadFactory() {
                ThreadGroup threadGroup = new ThreadGroup("XJ-WorkPool ");
                AtomicInteger atomicInteger = new AtomicInteger(0);

                @Override
                public Thread newThread(Runnable r) {
                    // Threads are named "# 0", "# 1" and so on, from a counter that never resets.
                    return new Thread(threadGroup, r, "# " + atomicInteger.getAndIncrement());
                }
            }
    );

    static {
        THREAD_POOL_EXECUTOR.allowCoreThreadTimeOut(true);
    }


    public static WorkExecutorPool instance = null;

    public static synchronized WorkExecutorPool getInstance() {
        if (instance == null) {
            instance = new WorkExecutorPool();
        }
        return instance;
    }


    @Override
    public void execute(Runnable command) {
        THREAD_POOL_EXECUTOR.execute(command);
    }

    public void shutdown() {
        THREAD_POOL_EXECUTOR.shutdown();
    }
}
