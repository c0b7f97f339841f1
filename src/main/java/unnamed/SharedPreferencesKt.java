/*
 * Gets all keys of a SharedPreferences through the preference-keys reader in the shared monitor
 * configuration, rather than from the preferences directly.
 */
package unnamed;

import android.content.SharedPreferences;

import com.kwai.koom.base.MonitorManager;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesKt {
    public static final Set<String> allKeys(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "$this$allKeys");
        return (Set) MonitorManager.INSTANCE.getCommonConfig().getPreferenceKeysReader().invoke(sharedPreferences);
    }
}
