/*
 * Holds two string ids, camera_permission_rationale and go_to_settings, as constants the scan code
 * refers to.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class ScanStrings {
    public static final int camera_permission_rationale = R.string.camera_permission_rationale;
    public static final int go_to_settings = R.string.go_to_settings;
}
