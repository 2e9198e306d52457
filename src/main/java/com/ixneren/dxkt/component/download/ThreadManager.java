package com.ixneren.dxkt.component.download;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The thread pool that the native downloads run in (a few at a time; the rest wait their turn).
 */
public class ThreadManager {

    private static ThreadPoolProxy threadProxyPool;

    /**
     * The method is synchronized so that two threads asking at the same time cannot each create a
     * pool.
     */
    public static synchronized ThreadPoolProxy getThreadProxyPool() {
        if (threadProxyPool == null) {
            threadProxyPool = new ThreadPoolProxy(3);
        }
        return threadProxyPool;
    }

    public static class ThreadPoolProxy {
        private final ThreadPoolExecutor executor;

        ThreadPoolProxy(int threads) {
            // The core and maximum sizes are equal and the queue has no bound. At most this many
            // tasks run at once and every other task waits in the queue.
            executor = new ThreadPoolExecutor(threads, threads, 5, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            // Idle threads end after 5 seconds, so an idle pool holds no threads.
            executor.allowCoreThreadTimeOut(true);
        }

        public void execute(Runnable task) {
            if (task != null) {
                executor.execute(task);
            }
        }

        /** Takes a task that has not started yet out of the queue. */
        public void cancel(Runnable task) {
            if (task != null) {
                // This only finds a task still in the queue, matched as the same Runnable. A task
                // that is already running goes on.
                executor.getQueue().remove(task);
            }
        }
    }
}
