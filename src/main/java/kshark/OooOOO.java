package kshark;

/**
 * Shark's primitive type of a heap value, in shark's order; its callers keep and read only the
 * ordinal.
 */
public enum OooOOO {
    BOOLEAN,
    CHAR,
    FLOAT,
    DOUBLE,
    BYTE,
    SHORT,
    INT,
    LONG
}
