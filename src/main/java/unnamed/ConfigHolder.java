/*
 * Process-wide holder for one CrashConfig: configure creates a fresh config, lets the supplied
 * lambda fill it, then stores it in a static field that every getter reads through getConfig.
 */
package unnamed;

import com.zendador.max.snag.BugsnagConfig;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ConfigHolder {
    public static CrashConfig config;
    public static final ConfigHolder INSTANCE = new ConfigHolder();

    public final Function1<String, BugsnagConfig> getBugsnagConfig() {
        return getConfig().getBugsnagConfig();
    }

    public final CrashConfig getConfig() {
        CrashConfig crashConfig = config;
        if (crashConfig != null) {
            return crashConfig;
        }
        // Throws until configure or setConfig has run, with the property name "build"; the null
        // return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("build");
        return null;
    }

    public final ResultProducer<Map<String, Object>> getCrashInfo() {
        return getConfig().getCrashInfo();
    }

    public final Function1<String, String> getFormatString() {
        return getConfig().getFormatString();
    }

    public final void configure(Function1<? super CrashConfig, Unit> build) {
        CrashConfig crashConfig = new CrashConfig();
        // The config is stored only after the lambda returns, so if the lambda throws, the
        // previous config stays in place.
        build.invoke(crashConfig);
        setConfig(crashConfig);
    }

    public final Function1<Object, String> getToPrettyJson() {
        return getConfig().getToPrettyJson();
    }

    public final void setConfig(CrashConfig crashConfig) {
        config = crashConfig;
    }
}
