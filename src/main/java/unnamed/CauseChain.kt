/*
 * Walks cause links from the receiver, and the contains check stops a loop: A caused by B caused
 * by A yields [A, B].
 */
package unnamed

/**
 * The throwable and its causes, outermost first; a cause that repeats ends the chain.
 */
fun Throwable.getCauseChain(): List<Throwable> {
    val chain = ArrayList<Throwable>()
    var current: Throwable? = this
    while (current != null && !chain.contains(current)) {
        chain.add(current)
        current = current.cause
    }
    return chain
}
