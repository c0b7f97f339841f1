/*
 * Wraps JsonParser calls so that any exception thrown while parsing is logged through
 * ExceptionLogger and turned into a null result instead of propagating. Callers must check for
 * null.
 */
package unnamed;

public class SafeParser {

    public static JsonValue parse(String json) {
        try {
            return JsonParser.parseTree(json);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return null;
        }
    }

    public static <T> T parseAs(String json, Class<T> rootClass) {
        try {
            return JsonParser.parseObject(json, rootClass);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return null;
        }
    }
}
