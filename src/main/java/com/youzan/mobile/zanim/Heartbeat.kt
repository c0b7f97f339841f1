/*
 * Detects a dead connection by counting unanswered pings. start schedules run on one background
 * thread at once and then every DELAY seconds; each run counts a ping and calls manager.ping, and
 * pong resets the count. When the count reaches THRESHOLD, run stops the heartbeat and calls
 * manager.breakDown. The started flag makes repeated start or stop calls no-ops.
 */
package com.youzan.mobile.zanim

import androidx.annotation.VisibleForTesting
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class Heartbeat(private val manager: HeartbeatDial): Runnable {
  private val scheduledExecutorService = Executors.newScheduledThreadPool(1)
  private var future: ScheduledFuture<*>? = null
  @VisibleForTesting
  val pingStack = AtomicInteger(0)
  private val started: AtomicBoolean = AtomicBoolean(false)

  private fun timeout(): Boolean {
    val prev = pingStack.getAndIncrement()
    // Example with no pongs: runs one to five see 0 to 4 and ping; the sixth sees 5 and breaks
    // down, about 50 seconds after start.
    return prev >= THRESHOLD
  }

  fun pong() {
    if (!started.get()) {
      return
    }
    pingStack.lazySet(0)
  }

  override fun run() {
    val timeout = timeout()
    if (timeout) {
      // Stopping first clears started, so a start() reached from breakDown schedules a fresh
      // heartbeat.
      stop()
      manager.breakDown()
    } else {
      manager.ping()
    }
  }

  fun start() {
    if (started.getAndSet(true)) {
      return
    }
    pingStack.lazySet(0)
    future = scheduledExecutorService.scheduleAtFixedRate(
        this,
        0,
        DELAY,
        TimeUnit.SECONDS
    )
  }

  fun stop() {
    "stop heartbeat, pingStack.size = ${pingStack.get()}"
    if (!started.getAndSet(false)) {
      return
    }
    pingStack.set(0)
    future?.cancel(true)
  }

  companion object {
    const val DELAY = 10L
    const val THRESHOLD = 5
  }
}
