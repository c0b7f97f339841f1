/*
 * On any content change, invalidates the owning PhenotypeFlagCache and then calls dispatchChange
 * on it, in that order.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final PhenotypeFlagCache owner;

    public SettingsObserver(PhenotypeFlagCache phenotypeFlagCache, Handler handler) {
        // The handler argument is not passed on; with null, onChange runs on a binder thread
        // instead of being posted.
        super(null);
        this.owner = phenotypeFlagCache;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.owner.invalidate();
        PhenotypeFlagCache.dispatchChange(this.owner);
    }
}
