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
	 * Forwards the stored context and both clocks, together with the given name, for each backend
	 * created.
	 */
	public com.google.android.datatransport.runtime.backends.OooO createBackend(String name) {
		return com.google.android.datatransport.runtime.backends.OooO.OooO00o(context, wallClock, monotonicClock, name);
	}
}
