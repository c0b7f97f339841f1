/*
 * The ActionHandler accepts no item, because canHandle returns false, and reset and handle do
 * nothing.
 */
package unnamed;

/**
 * {@link ActionHandler} that handles nothing.
 */
public final class NoOpSwipeCallback extends ActionHandler {
  @Override
  public void reset() {
  }

  @Override
  public boolean canHandle(CalendarItem item) {
    return false;
  }

  @Override
  public void handle(CalendarItem item) {

  }
}
