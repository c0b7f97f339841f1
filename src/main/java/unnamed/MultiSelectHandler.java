/*
 * Multi-selection over calendar items, kept in a HashSet and combined with the base class's
 * matches check. Membership relies on CalendarItem equals and hashCode.
 */
package unnamed;

import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

public final class MultiSelectHandler extends BaseFilterList {
    public final HashSet<CalendarItem> selectedItems = new HashSet<>();

    public MultiSelectHandler(SelectionListener selectionListener) {
        this.setSelectionListener(selectionListener);
    }

    @Override
    public void clearSelection() {
        this.selectedItems.clear();
    }

    @Override
    public boolean isSelected(CalendarItem calendarItem) {
        // An item counts as selected if it is in the set or if matches accepts it, so
        // clearSelection doesn't unselect the items matches accepts.
        return this.selectedItems.contains(calendarItem) || this.matches(calendarItem);
    }

    @Override
    public void toggle(CalendarItem calendarItem) {
        if (this.selectedItems.contains(calendarItem)) {
            this.selectedItems.remove(calendarItem);
        } else {
            this.selectedItems.add(calendarItem);
        }

        // The listener must be set; when it is null the call throws a NullPointerException after
        // the set has already changed.
        SelectionListener listener = this.getSelectionListener();
        if (listener == null) {
            Intrinsics.throwNpe();
        }

        listener.onSelectionChanged();
    }


    public final void deselect(CalendarItem calendarItem) {
        // Removing an absent item is a no-op, but the listener is still notified.
        this.selectedItems.remove(calendarItem);
        SelectionListener listener = this.getSelectionListener();
        if (listener == null) {
            Intrinsics.throwNpe();
        }

        listener.onSelectionChanged();
    }
}
