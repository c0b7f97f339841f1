/*
 * Exposes one shared PickerConfig, built once by PickerConfig.Builder with its defaults, under
 * four static names that all refer to the same instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultPickerConfig {
    public static final PickerConfig config;
    public static final PickerConfig DEFAULT;
    public static final PickerConfig defaultConfig;
    public static final PickerConfig INSTANCE;

    static {
        new ConfigBuilder(null);
        // Touching LazyHolder here runs its static initializer, which builds the config before
        // this class finishes initializing.
        config = LazyHolder.instance.getDefaultConfig();
        DEFAULT = config;
        defaultConfig = config;
        INSTANCE = config;
    }

    public static final class ConfigBuilder {
        public ConfigBuilder() {}

        public ConfigBuilder(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class LazyHolder {
        public static final LazyHolder instance = new LazyHolder();
        public static final PickerConfig defaultConfig = new PickerConfig.Builder().build();

        public final PickerConfig getDefaultConfig() {
            return defaultConfig;
        }
    }
}
