/*
 * Creates a RefreshSession from a Context and a RefreshEvent.
 */
package unnamed;

import android.content.Context;

public interface SessionFactory {
    RefreshSession create(Context context, RefreshEvent refreshEvent);
}
