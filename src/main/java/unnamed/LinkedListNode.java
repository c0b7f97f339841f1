/*
 * Holds only an empty Owner marker interface and no node state.
 */
package unnamed;

/**
 * Node of a linked list; Owner is what holds a node.
 */
public class LinkedListNode {
    public interface Owner {
    }
}
