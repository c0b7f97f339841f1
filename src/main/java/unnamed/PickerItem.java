package unnamed;

public interface PickerItem {
    /**
     * Text the picker displays for this item.
     */
    String getPickerViewText();

    /** The item's main line in a picker list; its display text unless overridden. */
    default String getTitle() {
        return getPickerViewText();
    }

    /** A second line under the title; none unless overridden. */
    default String getSubtitle() {
        return null;
    }

    /** The name a cascading picker shows and compares items by; the display text by default. */
    default String getName() {
        return getPickerViewText();
    }

    /** Whether choosing this item opens a further column of options. */
    default boolean hasChildren() {
        return false;
    }

    /** Whether the item is checked in a picker list; the list keeps it up to date. */
    boolean getChecked();

    void setChecked(boolean checked);
}
