/*
 * Callback interface whose single method receives a LogBuilder event.
 */
package unnamed;

public interface EventListener {
  void onEvent(LogBuilder logEvent);
}
