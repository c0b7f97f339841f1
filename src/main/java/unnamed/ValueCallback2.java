/*
 * Callback with separate entry points for a text value and an Integer value.
 */
package unnamed;

public interface ValueCallback2 {
  void onText(String string);
  void onNumber(Integer integer);
}
