package unnamed

/**
 * A publish form's title to check on the server; the page answers through the callback (true when
 * the title is refused).
 */
data class TitleCheckEvent(val title: String, val callback: (Boolean) -> Unit)
