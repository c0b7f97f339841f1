/*
 * Implementers supply format; nothing else is required of them.
 */
package unnamed;

/**
 * A picker item shown by the text it formats itself to.
 */
public interface Displayable {
    String format();
}
