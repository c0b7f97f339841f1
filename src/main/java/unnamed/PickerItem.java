package unnamed;

public interface PickerItem {
    /**
     * Text the picker displays for this item.
     */
    String getPickerViewText();
}
