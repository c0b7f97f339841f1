/*
 * Declares a single contract: implementers report an integer count.
 */
package unnamed;

public interface Counted {

    int count();
}
