/*
 * Copies one generated string id into a static field for callers.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class WxBindStrings {
    public static final int bindFailed = R.string.bindFailed;
}
