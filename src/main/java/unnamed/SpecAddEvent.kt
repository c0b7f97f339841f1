package unnamed

/**
 * A spec value typed on the spec page, to add at the backend (addPropName, then addPropVal under
 * it); the callback gets the spec and value ids the row keeps as kid and vid.
 */
data class SpecAddEvent(val specId: String, val callback: (SpecResult) -> Unit)
