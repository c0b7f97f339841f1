/*
 * A single-method log sink, usable as a lambda.
 */
package unnamed

/**
 * Where the web core's log lines go: level, message and an optional error.
 */
fun interface TbsLogger {
    fun log(level: Int, message: Any?, error: Throwable?)
}
