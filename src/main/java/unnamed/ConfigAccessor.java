package unnamed;

public final class ConfigAccessor {

    public static final AppConfig config;

    public static final ConfigAccessor INSTANCE = new ConfigAccessor();

    static {
        SessionHolder2 sessionHolder2 = SessionHolder2.INSTANCE;
        config = sessionHolder2.getConfig();
    }

    public final boolean isEnabled() {
        Boolean enabled;
        AppConfig appConfig = config;
        // A missing config or a null flag both count as disabled.
        return (appConfig == null || (enabled = appConfig.getEnabled()) == null) ? false : enabled.booleanValue();
    }

    public final int getVersion() {
        AppConfig appConfig = config;
        return appConfig != null ? appConfig.getVersion() : 0;
    }

    /**
     * Each getter returns 0 when the config, its value object or the field is missing, so 0 cannot
     * be told apart from "unset".
     */
    public final int getDuration() {
        ConfigValue config2;
        AppConfig appConfig = config;
        if (appConfig == null || (config2 = appConfig.getConfigValue()) == null) {
            return 0;
        }
        return config2.getDuration();
    }

    public final int getMaxValue() {
        Integer maxValue;
        AppConfig appConfig = config;
        ConfigValue config2 = appConfig != null ? appConfig.getConfigValue() : null;
        if (config2 != null && (maxValue = config2.getMaxValue()) != null) {
            return maxValue.intValue();
        }
        return 0;
    }

    public final int getLimit() {
        Integer limit;
        AppConfig appConfig = config;
        ConfigValue config2 = appConfig != null ? appConfig.getConfigValue() : null;
        if (config2 != null && (limit = config2.getLimit()) != null) {
            return limit.intValue();
        }
        return 0;
    }
}
