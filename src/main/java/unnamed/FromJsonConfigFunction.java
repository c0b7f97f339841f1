/*
 * One-argument function that deserializes a JSON string into a BugsnagConfig through JsonTool.
 * ConfigureLambda registers its shared INSTANCE through CrashConfig.setBugsnagConfig.
 */
package unnamed;

import com.zendador.max.snag.BugsnagConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 崩溃配置项 fromJson
 *
 */
public final class FromJsonConfigFunction extends Lambda<BugsnagConfig> implements Function1<String, BugsnagConfig> {

    public static final FromJsonConfigFunction INSTANCE = new FromJsonConfigFunction();

    @Override
    public final BugsnagConfig invoke(String it) {
        return JsonTool.INSTANCE.fromJson(it, BugsnagConfig.class);
    }

    public FromJsonConfigFunction() {
        // super(1) declares the lambda's arity as one argument.
        super(1);
    }
}
