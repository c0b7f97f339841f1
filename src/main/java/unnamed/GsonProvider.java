/*
 * Zero-argument producer that returns a new Gson on each call; PrefsAccountStore passes INSTANCE
 * to LazyFactory.lazy to back getGson.
 */
package unnamed;

import com.google.gson.Gson;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda<Gson> implements ResultProducer<Gson> {
	public static final GsonProvider INSTANCE;

	public GsonProvider() {
		super(0);
	}

	@Override
	public final Gson invoke() {
		return new Gson();
	}

	static {
		GsonProvider provider = new GsonProvider();
		INSTANCE = provider;
	}
}
