/*
 * Makes container ids from the clock and an atomic counter, so ids stay distinct even within one
 * millisecond.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * Ids of Flutter containers, unique within the process.
 */
object ContainerIds {
    private val counter = AtomicLong()

    fun generate(): String = "container_${System.currentTimeMillis()}_${counter.incrementAndGet()}"
}
