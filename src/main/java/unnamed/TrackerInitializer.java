/*
 * Setup done entirely in the constructor. It initializes NetworkInit with the context, then adds
 * two listeners to the shared Tracker: one built from str and one mapped from config.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.HashMap;

public final class TrackerInitializer {
    @VisibleForTesting
    public TrackerInitializer(Context context, Config config, Storage storage, String str) {
        new HashMap<>();
        new HashMap<>();
        context.getPackageName();
        NetworkInit.init(context);
        Tracker.getInstance().addListener(new TrackerListener(str));
        Tracker.getInstance().addListener(ConfigMapper.fromConfig(config));
    }
}
