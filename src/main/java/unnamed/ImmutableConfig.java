/*
 * Immutable value holding a logger settings object, a thread send policy, a project package list
 * and a plugin list; the constructor rejects nulls by parameter name, and equals, hashCode and
 * toString follow the usual data-class pattern over all four fields.
 */
package unnamed;

import com.zendador.mobile.bugsnag.core.thread.ThreadSendPolicy;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImmutableConfig {
    public final ConfigSettings          logger;
    public final List<PluginConfig>      plugins;
    public final ArrayList<String>       projectPackages;
    public final ThreadSendPolicy        sendThreads;

    public ImmutableConfig(ConfigSettings configSettings, ThreadSendPolicy threadSendPolicy, ArrayList<String> arrayList, List<PluginConfig> list) {
        Intrinsics.checkNotNullParameter(configSettings, "logger");
        Intrinsics.checkNotNullParameter(threadSendPolicy, "sendThreads");
        Intrinsics.checkNotNullParameter(arrayList, "projectPackages");
        Intrinsics.checkNotNullParameter(list, "plugins");
        this.logger          = configSettings;
        this.sendThreads     = threadSendPolicy;
        // Lists are stored as the passed references, so a caller that later changes them changes
        // this config and its hash code.
        this.projectPackages = arrayList;
        this.plugins         = list;
    }

    public final ConfigSettings getLogger() {
        return this.logger;
    }

    public final List<PluginConfig> getPlugins() {
        return this.plugins;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImmutableConfig) {
                ImmutableConfig immutableConfig = (ImmutableConfig) other;
                // sendThreads is compared by reference while the other three use null-tolerant
                // equality; hashCode combines the same four fields, keeping equal configs' hashes
                // equal.
                return Intrinsics.areEqual(this.logger, immutableConfig.logger) && this.sendThreads == immutableConfig.sendThreads && Intrinsics.areEqual(this.projectPackages, immutableConfig.projectPackages) && Intrinsics.areEqual(this.plugins, immutableConfig.plugins);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((this.logger.hashCode() * 31) + this.sendThreads.hashCode()) * 31) + this.projectPackages.hashCode()) * 31) + this.plugins.hashCode();
    }

    @Override
    public String toString() {
        return "ImmutableConfig(logger=" + this.logger + ", sendThreads=" + this.sendThreads + ", projectPackages=" + this.projectPackages + ", plugins=" + this.plugins + ')';
    }

    /**
     * Default-argument constructor: bit 2 substitutes ThreadSendPolicy.ALWAYS, bit 4 a new project
     * package list, bit 8 a new plugin list; logger has no default. Example: mask 6 keeps the
     * given plugins and fills in the middle two.
     */
    public ImmutableConfig(ConfigSettings configSettings, ThreadSendPolicy threadSendPolicy, ArrayList arrayList, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(configSettings, (i & 2) != 0 ? ThreadSendPolicy.ALWAYS : threadSendPolicy, (i & 4) != 0 ? new ArrayList() : arrayList, (i & 8) != 0 ? new ArrayList() : list);
    }
}
