package unnamed;

/**
 * The context a HeapVisitor visits a record in.
 */
public class HeapContext {
}
