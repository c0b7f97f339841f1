package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 崩溃配置项
 */
public final class ConfigureLambda extends Lambda implements Function1 {

    public static final ConfigureLambda INSTANCE = new ConfigureLambda();

    /**
     * 配置自定义数据提供者, BugsnagConfig 序列化 和 反序列化
     *
     */
    public final void configure(CrashConfig crashConfig) {
        // Installs the info provider and the three JSON converters on the given crash config.
        crashConfig.setCrashInfo(EmptyMapProvider.INSTANCE);
        crashConfig.setToPrettyJson(ToJsonFunction.INSTANCE);
        crashConfig.setBugsnagConfig(FromJsonConfigFunction.INSTANCE);
        crashConfig.setFormatString(PrettyJsonFunction.INSTANCE);
    }

    /**
     * The argument must be a CrashConfig, or the cast throws; the result is always
     * Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object config) {
        configure((CrashConfig) config);
        return Unit.INSTANCE;
    }

    public ConfigureLambda() {
        super(1);
    }
}
