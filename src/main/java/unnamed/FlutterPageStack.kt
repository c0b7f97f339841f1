/*
 * update stores a copy of the list; pages can only be set through update.
 */
package unnamed

/**
 * The pages of the Flutter navigator, as the Flutter side last reported them (oldest first).
 */
object FlutterPageStack {
    @Volatile
    var pages: List<Any?> = emptyList()
        private set

    fun update(pages: List<Any?>) {
        this.pages = pages.toList()
    }
}
