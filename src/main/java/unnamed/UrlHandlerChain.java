/*
 * Ordered chain of URL handlers. process passes the url through each handler in turn, and copy
 * makes a new chain holding the same handler objects.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class UrlHandlerChain implements MutableNode {
    public final ArrayList<UrlHandler> handlers = new ArrayList<>();

    // Passes the url through every handler in order.
    @Override
    public String process(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // With no handlers, the url is returned unchanged.
        String str = url;
        for (UrlHandler handle : this.handlers) {
            str = handle.handle(str);
        }
        return str;
    }

    @Override
    public void addChild(UrlHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        synchronized (this) {
            this.handlers.add(handler);
        }
    }

    @Override
    public MutableNode copy() {
        UrlHandlerChain node = new UrlHandlerChain();
        // The handlers themselves are shared, not cloned, but the list is new, so adding to the
        // copy leaves this chain unchanged.
        node.handlers.addAll(this.handlers);
        return node;
    }
}
