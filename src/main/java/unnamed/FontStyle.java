package unnamed;

/**
 * Only two values; code that switches on this must handle both.
 */
public enum FontStyle {
    //普通的
    Normal,

    //斜体的
    Italic
}
