/*
 * onSelectionChanged hands over the selected ids together with the all-selected flag in one call.
 * onSelected and onCancel pass the PickerBottomModal concerned, so one listener can serve several
 * sheets.
 */
package unnamed;

import com.youzan.wantui.widget.picker.PickerBottomModal;

import java.util.List;

/**
 * Told about a selection: a list's selected ids changing, or a picker sheet being confirmed or
 * cancelled. Each callback does nothing unless overridden.
 */
public interface SelectionListener {
    default void onSelectionChanged(List<String> selectedIds, boolean isAllSelected) {
    }

    default void onSelected(PickerBottomModal modal, List<PickerItem> selected) {
    }

    default void onCancel(PickerBottomModal modal) {
    }
}
