/*
 * Function returning the key set of a SharedPreferences, taken from getAll() after a null check;
 * PerformanceConfig.Builder uses its shared INSTANCE as the default key reader.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceKeysReader extends Lambda<Set<String>> implements Function1<SharedPreferences, Set<String>> {
    public static final PreferenceKeysReader INSTANCE = new PreferenceKeysReader();

    @Override
    public final Set<String> invoke(SharedPreferences it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getAll().keySet();
    }

    public PreferenceKeysReader() {
        super(1);
    }
}
