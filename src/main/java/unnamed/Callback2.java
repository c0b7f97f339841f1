/*
 * Single-method callback taking no arguments and returning nothing.
 */
package unnamed;

public interface Callback2 {

   void invoke();

}
