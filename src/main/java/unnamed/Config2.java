/*
 * Abstract settings holder that exposes only getters: enabled flag, priority, name, cache flag and
 * a count. It also has a factory that seeds a builder with one fixed set of defaults.
 */
package unnamed;

import com.google.android.datatransport.Priority;

/**
 * 配置项，默认配置由 {@link #createConfig(String)} 创建。
 */
public abstract class Config2 {

    /**
     * 是否启用。
     */
    public abstract boolean isEnabled();

    /**
     * 优先级。
     */
    public abstract Priority getPriority();

    /**
     * 名称。
     */
    public abstract String getName();

    /**
     * 是否启用缓存。
     */
    public abstract boolean isCacheEnabled();

    /**
     * 次数。
     */
    public abstract int getRetryCount();

    /**
     * 默认配置；名称固定为 "vision-common"，参数不参与。
     */
    public static ConfigBuilder createConfig(String tag) {
        // The builder is returned unbuilt, so a caller can still change any default. It starts
        // disabled, with cache on, priority VERY_LOW and a count of zero.
        ConfigBuilder builder = new ConfigBuilder();
        builder.setName("vision-common");
        builder.setEnabled(false);
        builder.setCacheEnabled(true);
        builder.setSource(Priority.VERY_LOW);
        builder.setMaxCount(0);
        return builder;
    }


}
