/*
 * Keeps an Android context plus wall and monotonic clocks, and joins them with a backend name to
 * build a datatransport CreationContext.
 */
package unnamed;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;

public class BackendFactory {

	public final Context context;
	public final Clock wallClock;
	public final Clock monotonicClock;

	public BackendFactory(Context context, Clock wallClock, Clock monotonicClock) {
		this.context = context;
		this.wallClock = wallClock;
		this.monotonicClock = monotonicClock;
	}

	/**
	 * Each call builds its own CreationContext, but every name gets the same three stored values.
	 */
	public com.google.android.datatransport.runtime.backends.CreationContext createBackend(String name) {
		return com.google.android.datatransport.runtime.backends.CreationContext.create(context, wallClock, monotonicClock, name);
	}
}
