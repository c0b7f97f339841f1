/*
 * Route step that records the entry's key and value with ClearcutManager, then hands the entry to
 * a RouteRunnable posted on PushClientThread.
 */
package unnamed;

import android.content.Context;

public final class EventHandler2 extends RouteFragment {

  public EventHandler2(ChatRoute route) {
    super(route);
  }


  @Override
  public final void process(ChatRoute route) {
    // Throws ClassCastException for any route that is not a ChatRouteEntry.
    ChatRouteEntry entry = (ChatRouteEntry) route;
    ClearcutManager.getInstance().record(entry.getRouteKey(), entry.getRouteValue());


    PushClientThread.post(new RouteRunnable(this, entry));

  }

  public static Context getContext(EventHandler2 handler) {
    return handler.context;
  }
}
