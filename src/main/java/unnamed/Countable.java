/*
 * Lets implementers report how many items they hold through one method.
 */
package unnamed;

public interface Countable {

    int getItemCount();

}
