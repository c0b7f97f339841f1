package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class MediaPickerIds {
    public static final int actionAlbum = R.id.actionAlbum;
    public static final int actionCamera = R.id.actionCamera;
    public static final int actionCancel = R.id.actionCancel;
}
