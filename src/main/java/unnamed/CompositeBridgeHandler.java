/*
 * Routes each bridge call to a sub-handler chosen by the string "action" argument, so one named
 * bridge method can serve many actions. Handlers are kept in a map keyed by action name, and every
 * registry read or write other than onCall's lookup holds that map's lock. Registering an action
 * name that is already present replaces the earlier handler and logs it. An action with no
 * registered handler gets notImplemented.
 */
package unnamed;

import com.zendador.log.Luke;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * current bridge: To deal with the multiple action of the bridge
 */
public class CompositeBridgeHandler implements RemoteCalllHandler {

    /**
     * Reported by method() as this handler's own name, and written into the overwrite log
     * messages.
     */
    public final String name;

    /**
     * Maps an action name to its handler; this map is also the lock object for registration,
     * copying and name queries.
     */
    public final HashMap<String, RemoteCalllHandler> handlers;

    public CompositeBridgeHandler(String name) {
        this.name = name;
        handlers = new HashMap<>();
    }

    /**
     * Makes a shallow snapshot: the new instance has the same name and the same handler objects,
     * and later registrations on either side do not affect the other.
     */
    public final CompositeBridgeHandler copy() {
        CompositeBridgeHandler copy = new CompositeBridgeHandler(name);
        synchronized (handlers) {
            copy.handlers.putAll(handlers);
        }
        return copy;
    }

    /**
     * Returns a fresh set, so callers may change it without touching the registry.
     */
    public final Set<String> getHandlerNames() {
        Set<String> sets = new HashSet<>();
        synchronized (handlers) {
            sets.addAll(handlers.keySet());
        }
        return sets;
    }

    public final boolean hasHandler(String jsMethod) {
        synchronized (handlers) {
            return handlers.containsKey(jsMethod);
        }
    }

    /**
     * The key is the handler's own method() value; the two-argument overload lets the key differ
     * from it.
     */
    public void register(RemoteCalllHandler remoteCalllHandler) {
        String method = remoteCalllHandler.method();
        synchronized (handlers) {
            // put returns the replaced handler, which is non-null only when the name was already
            // registered.
            RemoteCalllHandler last = handlers.put(method, remoteCalllHandler);
            if (last != null) {
                Luke.INSTANCE.info("Webview", "CompositeBridgeHandler: " + name + ", 已经有了js方法：" + method + ", 现在重新覆盖了");
            }
        }
    }

    public void register(String jsAction, RemoteCalllHandler jsActionHandler) {
        synchronized (handlers) {
            RemoteCalllHandler last = handlers.put(jsAction, jsActionHandler);
            if (last != null) {
                Luke.INSTANCE.info("Webview", "CompositeBridgeHandler: " + name + ", 已经有了js方法：" + jsAction + ", 现在重新覆盖了");
            }
        }
    }

    @Override
    public String method() {
        return name;
    }

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        // A missing "action" argument falls back to null here.
        CharSequence action = call.arguments().getString("action", null);

        // Null or empty action returns without any reply on result.
        if (action == null || action.length() == 0) {
            return;
        }

        RemoteCalllHandler jsActionHandler = handlers.get(action);

        // not register action
        if (jsActionHandler == null) {
            // Unknown actions are answered with notImplemented rather than dropped.
            result.notImplemented();
        } else {
            jsActionHandler.onCall(call, result);
        }
    }


}
