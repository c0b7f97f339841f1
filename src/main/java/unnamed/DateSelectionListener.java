package unnamed;

import android.view.View;

import java.util.Date;

/**
 * Listener notified when a date is selected.
 */
public interface DateSelectionListener {
    /**
     * Notifies the selection of a day.
     *
     * @param day the selected day.
     */
    void onDateSelected(Date day);

    /**
     * Notifies the selection of a day together with its view.
     *
     * @param day the selected day.
     * @param view the view of the selected day.
     */
    void onDateViewSelected(Date day, View view);
}
