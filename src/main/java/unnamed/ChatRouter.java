/*
 * Builds handlers and fragments for a ChatRoute, and parses Intents into ChatRoutes.
 */
package unnamed;

import android.content.Intent;

public interface ChatRouter {
    RouteHandler createHandler(ChatRoute chatRoute);

    RouteFragment createFragment(ChatRoute chatRoute);

    ChatRoute parseIntent(Intent intent);
}
