/*
 * Zero-argument function with one shared INSTANCE that returns ProfileInfoCollector's collected
 * info map on every call. ConfigureLambda installs it as the crash config's info provider.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Lambda;

/**
 * 提供附加信息 Map 的 Lambda
 *
 */
public final class EmptyMapProvider extends Lambda<Map<String, ? extends Object>> implements ResultProducer<Map<String, ? extends Object>> {

    public static final EmptyMapProvider INSTANCE = new EmptyMapProvider();

    @Override
    public final Map<String, Object> invoke() {
        return ProfileInfoCollector.INSTANCE.collectInfo();
    }

    public EmptyMapProvider() {
        super(0);
    }
}
