/*
 * Provides one shared executor sized from the CPU count, with a bounded 20-slot queue and a
 * rejection handler that only logs. An afterExecute hook logs any exception a task threw,
 * including one hidden inside a Future by submit.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.thread

import java.util.concurrent.BlockingQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * 自定义线程池 ，优化方案：
 * 1. 根据CPU核数，初始化线程数量CORE_SIZE。
 * 2. 当线程池中的工作线程全部忙时，后续加入的任务存储在任务队列中，当队列被塞满时，创建超出核心线程数的工作线程，
 * 直到所建立的线程总数超过MAX_SIZE, 触发饱和策略。
 * 3. CORE_SIZE 个线程，默认在空闲时不会被销毁，除非手动设置allowCoreThreadTimeOut 为 true，此时也根据
 * KEEP_ALIVE_TIME，最后一次运行任务到当前时间的时间差来判断是否销毁。
 * 4. 超出核心线程数量的所有线程，只要空闲KEEP_ALIVE_TIME，都会被销毁
 **/
class ThreadPool private constructor(
    corePoolSize: Int,
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit,
    workQueue: BlockingQueue<Runnable>,
    threadFactory: ThreadFactory
) :
    ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, { _, _ ->
        Timber.tag(TAG).e("任务被拒绝，线程数量超过限制")
    }) {

    // Runs on the worker thread after each task. t is set only for tasks passed to execute,
    // because submit wraps the task in a Future that stores the exception instead of throwing it.
    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        var throwable = t
        if (throwable == null && r is Future<*>) {
            try {
                // The task has already finished here, so get returns at once. A stored failure
                // comes back as ExecutionException or CancellationException.
                r.get()
            } catch (ce: CancellationException) {
                throwable = ce
            } catch (ee: ExecutionException) {
                throwable = ee.cause
            } catch (ie: InterruptedException) {
                // ignore/reset
                Thread.currentThread().interrupt()
            }
        }

        if (throwable != null) {
            Timber.tag(TAG).e("任务出现异常 Thread [${Thread.currentThread().name}], 原因 [${throwable.message}]")
            Timber.tag(TAG).e(throwable)
        }
    }

    companion object {
        const val TAG = "PoolExecutor"
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        internal val INIT_THREAD_COUNT = CPU_COUNT + 1
        /**
         * Max equals core, so no extra threads are created and keep-alive applies only if
         * allowCoreThreadTimeOut is turned on. With 8 CPUs there are 9 threads: tasks 1–9 run,
         * 10–29 wait in the queue, and the 30th is rejected and only logged.
         */
        internal val MAX_THREAD_COUNT = INIT_THREAD_COUNT
        private const val SURPLUS_THREAD_LIFE = 1L
        private const val BLOCKING_DEQUE_CAPACITY = 20

        /**
         * Built once on first access; SYNCHRONIZED makes concurrent first callers share the same
         * pool.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val workQueue = LinkedBlockingDeque<Runnable>(BLOCKING_DEQUE_CAPACITY)
            ThreadPool(INIT_THREAD_COUNT, MAX_THREAD_COUNT, SURPLUS_THREAD_LIFE, TimeUnit.SECONDS, workQueue, ThreadFactoryImpl())
        }
    }
}
