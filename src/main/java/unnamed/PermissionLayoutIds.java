/*
 * Mirrors one R.layout value under the same name.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class PermissionLayoutIds {
    public static final int app_permission_request_dialog_layout = R.layout.app_permission_request_dialog_layout;
}
