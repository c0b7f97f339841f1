/*
 * The data class stores the raw values, and the extra getters are second names over them. For
 * example, primaryColorRes is clickEnable and progressColorRes is disabledColor.
 */
package unnamed

/**
 * Colours of a LoadingButton given in code: background colour resources when enabled, pressed
 * and disabled, the colour used when disabled, and whether the background is dark (filled, with
 * light text). [textSizeStyle] is LoadingButton's size code (0 big, 1 small, 2 middle, 3 super
 * big).
 */
data class ButtonStyle(
    val clickEnable: Int,
    val clickDown: Int,
    val unClickEnable: Int,
    val disabledColor: Int,
    val isBgDark: Boolean,
    val textSizeStyle: Int = 0
) {
    /**
     * Equality and copy cover only the six constructor values; these derived getters take no part.
     */
    val isFilled: Boolean
        get() = isBgDark

    val primaryColorRes: Int
        get() = clickEnable

    val secondaryColorRes: Int
        get() = clickDown

    val strokeColorRes: Int
        get() = unClickEnable

    val progressColorRes: Int
        get() = disabledColor
}
