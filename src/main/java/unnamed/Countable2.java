/*
 * Contract for objects that report an int count through getCount.
 */
package unnamed;

public interface Countable2 {

    int getCount();

}
