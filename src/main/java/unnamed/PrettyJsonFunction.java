/*
 * One-argument function that reformats a JSON string: Gson's JsonParser builds a tree, and
 * JsonTool writes it back pretty-printed. ConfigureLambda installs it as formatString, and
 * malformed input makes parseString throw to the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 格式化 JSON 字符串
 */
public final class PrettyJsonFunction extends Lambda<String> implements Function1<String, String> {

    public static final PrettyJsonFunction INSTANCE = new PrettyJsonFunction();

    @Override
    public final String invoke(String it) {
        // Parses, then re-serializes pretty-printed.
        return JsonTool.INSTANCE.toPrettyJson(com.google.gson.JsonParser.parseString(it));
    }

    public PrettyJsonFunction() {
        super(1);
    }
}
