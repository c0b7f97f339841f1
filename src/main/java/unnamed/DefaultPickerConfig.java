package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultPickerConfig {
    public static final PickerConfig config;

    static {
        new ConfigBuilder(null);
        // Read once when this class loads, so every caller shares the single PickerConfig built
        // from Builder defaults.
        config = LazyHolder.instance.getDefaultConfig();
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
