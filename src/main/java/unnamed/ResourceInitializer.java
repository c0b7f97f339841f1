package unnamed;

import android.content.Context;

/**
 * Abstract class that performs initialization.
 */
public abstract class ResourceInitializer {

    /**
     * <p>Runs initialization with the application context of the given context.</p>
     *
     * @param context context whose application context (or itself, if there is none) is used.
     */
    public static void initFromContext(Context context) {
        // Prefers the application context so no Activity is held; falls back to the given context
        // when there is none.
        Context applied = context.getApplicationContext();
        if (applied == null) {
            applied = context;
        }
        new SourceInitializer(applied);
    }
}
