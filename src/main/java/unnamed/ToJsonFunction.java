/*
 * One-argument function that serializes any object to pretty-printed JSON through JsonTool.
 * ConfigureLambda installs its shared INSTANCE as the crash config's toPrettyJson function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 崩溃配置项 toJson
 */
public final class ToJsonFunction extends Lambda<String> implements Function1<Object, String> {

    public static final ToJsonFunction INSTANCE = new ToJsonFunction();

    @Override
    public final String invoke(Object value) {
        return JsonTool.INSTANCE.toPrettyJson(value);
    }

    public ToJsonFunction() {
        super(1);
    }
}
