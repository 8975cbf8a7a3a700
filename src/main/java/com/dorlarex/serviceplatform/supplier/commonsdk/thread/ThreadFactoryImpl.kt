package com.dorlarex.serviceplatform.supplier.commonsdk.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the pool's threads "ThreadPool-N" so they can be told apart in logs.
 */
class ThreadFactoryImpl : ThreadFactory {
    private val count = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "ThreadPool-${count.getAndIncrement()}")
}
