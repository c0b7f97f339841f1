/*
 * Describes one plugin to set up: its Plugin class, whether it is enabled, and a map of settings.
 * The mask constructor supplies a default for each argument whose bit is set. The no-argument
 * constructor calls it with mask 7, which gives a null class, false and a null map. Equality and
 * hashing cover all three fields.
 */
package unnamed;

import com.zendador.mobile.bugsnag.core.plugin.Plugin;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PluginConfig {

    /**
     * Not final and possibly null; the whole map can be replaced after construction, and equals
     * and hashCode read its current value.
     */
    public HashMap<String, Object> config;
    public final boolean enabled;
    public final Class<? extends Plugin> pluginClass;

    public PluginConfig(Class<? extends Plugin> cls, boolean pluginEnabled, HashMap<String, Object> map) {
        this.pluginClass = cls;
        this.enabled = pluginEnabled;
        this.config = map;
    }

    public final Class<? extends Plugin> getPluginClass() {
        return this.pluginClass;
    }

    public final HashMap<String, Object> getConfig() {
        return this.config;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Bits 1, 2 and 4 of i pick the default for cls (null), pluginEnabled (false) and map (null).
     */
    public PluginConfig(Class cls, boolean pluginEnabled, HashMap hashMap, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 5 sets bits 1 and 4, so cls and hashMap become null while
        // pluginEnabled keeps the value passed in. The marker argument is ignored.
        this((i & 1) != 0 ? null : cls, (i & 2) != 0 ? false : pluginEnabled, (i & 4) != 0 ? null : hashMap);
    }

    public PluginConfig() {
        this(null, false, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PluginConfig)) {
            return false;
        }
        PluginConfig pluginConfig = (PluginConfig) other;
        if (!Intrinsics.areEqual(this.pluginClass, pluginConfig.pluginClass)) {
            return false;
        }
        if (this.enabled != pluginConfig.enabled) {
            return false;
        }
        return Intrinsics.areEqual(this.config, pluginConfig.config);
    }

    /**
     * Folds the class, the flag and the map together with multiplier 31, counting null as 0. A
     * null class, true and a null map give (0 * 31 + 1) * 31 + 0 = 31.
     */
    @Override
    public int hashCode() {
        Class<? extends Plugin> cls = this.pluginClass;
        int hash = (cls == null ? 0 : cls.hashCode()) * 31;
        boolean z = this.enabled;
        int i = z ? 1 : 0;
        int i2 = (hash + i) * 31;
        HashMap<String, Object> map = this.config;
        return i2 + (map != null ? map.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PluginConfig(clazz=" + this.pluginClass + ", enable=" + this.enabled + ", config=" + this.config + ')';
    }
}
