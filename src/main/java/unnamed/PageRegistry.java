/*
 * Listens to every activity's lifecycle once init has registered it with the Application. On
 * resume, a skipped page name ends the round, and so does a missing or empty clipboard text;
 * otherwise the handlers are tried until one returns true. On pause and destroy every handler is
 * told.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Watches the app's activities and offers the text on the clipboard (a copied goods password,
 * short link or app link) to the link handlers, in the order they were added, when a page comes
 * to the front. Pages registered here (launcher, permission bridge, login pages) are skipped.
 */
public final class PageRegistry implements Application.ActivityLifecycleCallbacks {
    public static final PageRegistry INSTANCE = new PageRegistry();

    /**
     * Compared against the activity's simple class name, so a name matches every activity class
     * with that simple name, whatever its package; adding a name twice has no effect.
     */
    public final HashSet<String> skippedPages = new HashSet<>();
    public final ArrayList<ActivityListener> handlers = new ArrayList<>();
    /**
     * init registers the callbacks on the first call; later calls do nothing, even with another
     * Application.
     */
    public boolean initialized;

    public final void init(Application application) {
        if (!initialized) {
            initialized = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public final void registerPage(String pageName) {
        skippedPages.add(pageName);
    }

    public final void addHandler(ActivityListener handler) {
        handlers.add(handler);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (skippedPages.contains(activity.getClass().getSimpleName())) {
            return;
        }
        String text = ClipboardHelper.INSTANCE.getPrimaryText();
        if (text == null || text.length() == 0) {
            return;
        }
        // The first handler that takes the text ends the round.
        for (ActivityListener handler : handlers) {
            if (handler.handleDeepLink(activity, text)) {
                return;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause and destroy are not filtered by skippedPages, so handlers hear of them for every
        // activity, skipped pages included.
        for (ActivityListener handler : handlers) {
            handler.onActivityPause(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityListener handler : handlers) {
            handler.onActivityDestroy(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
