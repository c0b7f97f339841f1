/*
 * A plain mutable holder for one text style; nothing here checks its fields.
 */
package unnamed;

/**
 * Text style of a dialog's title or message: size in sp and colour, each applied only when set
 * (size above 0, colour other than 0), and bold.
 */
public final class TextStyle {
    public float textSize;
    public int textColor;
    public boolean bold;
}
