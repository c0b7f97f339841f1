/*
 * Callback with one method that is handed a CallResult.
 */
package unnamed;

public interface ResultListener {
  void onResult(CallResult result);
}
