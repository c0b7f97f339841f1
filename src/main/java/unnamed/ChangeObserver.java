/*
 * Content observer that sets the shared ChangeFlagHolder flag to true on every change
 * notification, whatever selfUpdate says.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeObserver extends ContentObserver {
    public ChangeObserver(Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfUpdate) {
        ChangeFlagHolder.getFlag().set(true);
    }
}
