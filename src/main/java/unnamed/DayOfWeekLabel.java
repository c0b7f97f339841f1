package unnamed;

import java.time.DayOfWeek;

/** provides formatted labels for {@link DayOfWeek} values */
public interface DayOfWeekLabel {

    /**
     * Returns the display label for the given day.
     */
    CharSequence format(DayOfWeek dayOfWeek);

    /** shared default instance */
    DayOfWeekLabel DEFAULT = new DayOfWeekNames();
}
