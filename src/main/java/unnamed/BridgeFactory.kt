package unnamed

/**
 * Makes the handler of a web page's "doAction" calls, which passes each call on by its "action"
 * argument to the handlers the page registers.
 */
object BridgeFactory {
    fun create(): CompositeBridgeHandler = CompositeBridgeHandler("doAction")
}
