/*
 * Zero-argument producer that opens the private SharedPreferences file named by
 * PrefsAccountStore.getPrefsName, using AppContextHolder's context; PrefsAccountStore passes
 * INSTANCE to LazyFactory.lazy to back getPrefs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Lambda;

public final class PreferencesProvider extends Lambda<SharedPreferences> implements ResultProducer<SharedPreferences> {
	public static final PreferencesProvider INSTANCE;

	public PreferencesProvider() {
		super(0);
	}

	@Override
	public final SharedPreferences invoke() {
		Context context = AppContextHolder.getContext();
		String prefsName = PrefsAccountStore.getPrefsName();
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	static {
		PreferencesProvider provider = new PreferencesProvider();
		INSTANCE = provider;
	}
}
