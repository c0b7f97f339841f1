package unnamed

/**
 * The ids addSpec gets back: the new spec (property name) and the value added under it.
 */
data class SpecResult(var specId: Long, var valueId: Long)
