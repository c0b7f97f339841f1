/*
 * The fields name by role the layout's R.id entries pickerText, pickerText2 and textView, so the
 * layout keeps its own names.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R: the media picker's rows as its layout
 * (base_media_picker, BaseMediaPickerBinding) holds them: album, camera, cancel.
 */
public final class MediaPickerIds {
    public static final int actionAlbum = R.id.pickerText;
    public static final int actionCamera = R.id.pickerText2;
    public static final int actionCancel = R.id.textView;
}
