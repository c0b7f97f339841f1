/*
 * Routes a navigation intent to a registered handler chosen by a numeric permission code. The code
 * is read from the "permissionCode" extra and compared bitwise against each handler's priority in
 * FlowRegistry's cache. The first handler with a shared bit handles the postcard and stops the
 * navigation by returning true.
 */
package unnamed;

import android.content.Intent;

import com.zendador.max.navigation.PostCard;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntentPermissionInterceptor implements Interceptor {

    @Override
    public boolean intercept(PostCard postcard, Intent intent) {
        String extra = intent.getStringExtra("permissionCode");
        if (extra == null) {
            return false;
        } else {
            // Handlers are tried in whatever order the cache's entrySet yields. With an empty
            // cache, the extra is never parsed and the result is false.
            for (Map.Entry<Integer, IntentHandler> entry : FlowRegistry.INSTANCE.getCache().entrySet()) {
                IntentHandler it = entry.getValue();

                int err = it.getPriority();
                String errCode = (extra);

                // Example: code "6" and priority 4 give 4 & 6 = 4, so that handler is used;
                // priority 1 gives 0, so it is skipped. A non-numeric extra makes Integer.parseInt
                // throw NumberFormatException.
                boolean permit = (err & Integer.parseInt(errCode)) != 0;

                if (permit) {
                    it.handle(postcard.getContext(), postcard.getUrl(), intent);
                    return true;
                }
            }
        }
        return false;
    }

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
