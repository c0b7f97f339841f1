/*
 * Passes app Resources lookups straight through to ResourceProviderBase.getAppResources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.RecentlyNonNull;

public final class ResourceProvider extends ResourceProviderBase {
	@RecentlyNonNull
	public static Resources getAppResources(@RecentlyNonNull Context context) {
		return ResourceProviderBase.getAppResources(context);
	}
}
