/*
 * Static helpers that submit tasks to one process-wide scheduled pool, either at once or after a
 * delay, and shut that pool down; null tasks are ignored.
 */
package com.torladex.shengfeng.baseui.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtil {

    /**
     * The pool keeps CPU_COUNT + 1 core threads, for example 9 on an 8-core device.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    //线程池中线程的个数
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final ScheduledExecutorService SCHEDULED_EXECUTOR =
            Executors.newScheduledThreadPool(CORE_POOL_SIZE);
    private static final ScheduledExecutorService SCHEDULED_SINGLE_EXECUTOR =
            Executors.newSingleThreadScheduledExecutor();

    public static void execute(Runnable runnable) {
        if (runnable != null) {
            SCHEDULED_EXECUTOR.execute(runnable);
        }
    }

    public static void executeDelay(Runnable runnable, long delay, TimeUnit unit) {
        if (runnable != null) {
            SCHEDULED_EXECUTOR.schedule(runnable, delay, unit);
        }
    }

    /**
     * now = true calls shutdownNow, which interrupts running tasks and drops queued ones; false
     * lets queued tasks finish. The pool is never recreated, so later submissions are rejected.
     */
    public static void shutdown(boolean now) {
        if (!SCHEDULED_EXECUTOR.isShutdown()) {
            if (now) {
                SCHEDULED_EXECUTOR.shutdownNow();
            } else {
                SCHEDULED_EXECUTOR.shutdown();
            }
        }
    }

}
