/*
 * Holds three view ids under their resource names, camera_preview, capture_fragment and
 * finder_view, for lookups by id.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class ScanIds {
    public static final int camera_preview = R.id.camera_preview;
    public static final int capture_fragment = R.id.capture_fragment;
    public static final int finder_view = R.id.finder_view;
}
