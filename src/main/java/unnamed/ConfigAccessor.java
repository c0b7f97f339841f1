/*
 * Captures a NetConfig from SessionHolder2 once, when the class is initialized. The getters read
 * fields from that config and its ColumnConfig policy, and each returns false or 0 when the
 * config, the policy or a boxed value is null. Because the reference is static final, a different
 * config object that SessionHolder2 returns later is never seen here.
 */
package unnamed;

public final class ConfigAccessor {

    public static final NetConfig config;

    public static final ConfigAccessor INSTANCE = new ConfigAccessor();

    static {
        // This runs during class initialization, so SessionHolder2 must already be able to return
        // its config when ConfigAccessor is first touched.
        SessionHolder2 sessionHolder2 = SessionHolder2.INSTANCE;
        config = sessionHolder2.getNetConfig();
    }

    public final boolean isEnabled() {
        Boolean enabled;
        NetConfig appConfig = config;
        return (appConfig == null || (enabled = appConfig.getEnabled()) == null) ? false : enabled.booleanValue();
    }

    public final int getVersion() {
        NetConfig appConfig = config;
        return appConfig != null ? appConfig.getPriority() : 0;
    }

    /**
     * Returns the policy's layout mode, or 0 when there is no config or no policy.
     */
    public final int getDuration() {
        ColumnConfig config2;
        NetConfig appConfig = config;
        if (appConfig == null || (config2 = appConfig.getPolicy()) == null) {
            return 0;
        }
        return config2.getLayoutMode();
    }

    /**
     * Returns the policy's portrait column count and getLimit returns its landscape count. A null
     * count gives 0.
     */
    public final int getMaxValue() {
        Integer maxValue;
        NetConfig appConfig = config;
        ColumnConfig config2 = appConfig != null ? appConfig.getPolicy() : null;
        if (config2 != null && (maxValue = config2.getPortraitColumns()) != null) {
            return maxValue.intValue();
        }
        return 0;
    }

    public final int getLimit() {
        Integer limit;
        NetConfig appConfig = config;
        ColumnConfig config2 = appConfig != null ? appConfig.getPolicy() : null;
        if (config2 != null && (limit = config2.getLandscapeColumns()) != null) {
            return limit.intValue();
        }
        return 0;
    }
}
