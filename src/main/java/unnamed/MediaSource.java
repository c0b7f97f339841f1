/*
 * Three constants, DEFAULT, VERY_LOW and HIGHEST, in that ordinal order.
 */
package unnamed;

public enum MediaSource {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
