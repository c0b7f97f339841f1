/*
 * A false return leaves the back press to the caller's own handling.
 */
package unnamed

/**
 * Gets the back press first; true when it consumed it.
 */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}
