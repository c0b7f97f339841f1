/*
 * Pairs a bar background colour with a text colour used for the title, the back chevron and the
 * right text.
 */
package unnamed

/**
 * Colour scheme of a title bar made by [TitleBarBuilder]: LIGHT is dark text on white, DARK is
 * white text on a dark bar.
 */
enum class TitleStyle(val backgroundColor: Int, val textColor: Int) {
    LIGHT(0xFFFFFFFF.toInt(), 0xFF323233.toInt()),
    DARK(0xFF1A1A1A.toInt(), 0xFFFFFFFF.toInt())
}
