package kshark;

/**
 * A heap dump record a HeapVisitor is handed.
 */
public class OooO0OO {
}
