/*
 * Every name returns a fresh HashMap, so a handler can fill its reply without touching another's;
 * INSTANCE and Companion are one object.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The reply a bridge handler sends when it has nothing to return: an empty map. The five names
 * are the ones the handlers use for it.
 */
public final class RemoteResult {
    public static final RemoteResult INSTANCE = new RemoteResult();
    public static final RemoteResult Companion = INSTANCE;

    public static Map<String, Object> success() {
        return new HashMap<>();
    }

    public static Map<String, Object> getSuccess() {
        return success();
    }

    public static Map<String, Object> empty() {
        return success();
    }

    public static Map<String, Object> ok() {
        return success();
    }

    public static Map<String, Object> create() {
        return success();
    }
}
