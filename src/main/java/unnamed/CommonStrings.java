/*
 * Exposes the generated permission_denied string id as a constant of its own.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class CommonStrings {
    public static final int permission_denied = R.string.permission_denied;
}
