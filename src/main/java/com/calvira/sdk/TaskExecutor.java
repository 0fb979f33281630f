/*
 * Runs tasks on one static pool created when the class loads, with 5 core threads, up to 100
 * threads and a queue of 10 slots.
 */
package com.calvira.sdk;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor {

	private static int corePoolSize = 5; // 线程池维护线程的最少数量
	private static int maxPoolSize = 100; // 线程池维护线程的最大数量
	/**
	 * Passed with TimeUnit.SECONDS, so threads above the core count wait 10000 idle seconds before
	 * ending.
	 */
	private static int keepAliveTime = 10 * 1000; // 线程池维护线程所允许的空闲时间;
	private static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(10); // 缓冲队列;

	private static ThreadFactory threadFactory = new ThreadFactory() {
		private final AtomicInteger counter = new AtomicInteger();

		@Override
		public Thread newThread(Runnable runnable) {
			// Threads are numbered from 0 in creation order.
			return new Thread(runnable, "myThreadPool thread:"
					+ counter.getAndIncrement());
		}
	};
	private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
			corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS,
			workQueue, threadFactory); // 创建线程池;
	
	
	public static void execute(Runnable task){
		// The sixth to fifteenth concurrent tasks wait in the queue, later ones add threads up to
		// 100, and beyond 100 running plus 10 queued the default policy throws
		// RejectedExecutionException to the caller.
		executor.execute(task); // 将线程任务放入到线程池,启动线程;
	}
	
}
