/*
 * Declares an empty public subclass that adds no members to ch_2.
 */
package unnamed;

public class BaseHolder extends ch_2 {

}
