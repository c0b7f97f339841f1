/*
 * Answers the remote call "uikit/calendar" by opening a date picker dialog and replying with the
 * picked date. onCall reads optional fromDate and toDate strings in yyyy-MM-dd form as the
 * dialog's bounds. It then registers a listener that replies through onDateSelected and closes the
 * dialog. If the call's context doesn't resolve to a FragmentActivity that is still running, the
 * call gets a failure reply instead.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.zendador.max.common.widget.AGCalendarPickerDialog;
import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;
import com.zendador.max.widget.picker.calendarview.calendar.MaterialCalendarView;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class CalendarHandler implements RemoteCalllHandler {
    /**
     * One shared instance serves every call; DateTimeFormatter is immutable and thread-safe.
     */
    public static final CalendarHandler INSTANCE = new CalendarHandler();
    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern(
            "yyyy-MM-dd");

    /**
     * A deselection sends an empty string as a success, so callers must read "" as "no date".
     */
    public static final void onDateSelected(RemoteCall.Result result, AGCalendarPickerDialog dialog,
            MaterialCalendarView widget, CalendarDay date, boolean selected) {
        LocalDate selectedDate;
        if (selected) {
            selectedDate = date.getDate();
        } else {
            selectedDate = null;
        }
        String formatted;
        if (selectedDate == null || (formatted = selectedDate.format(DATE_FORMATTER)) == null) {
            formatted = "";
        }
        ResultUtils.sendSuccess(result, formatted);
        // The dialog is dismissed right after the reply is sent.
        dialog.dismiss();
    }

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        RemoteCall.Arguments argument = call.arguments();
        Activity activity = ContextUtils.getActivity(argument.getContext());
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        // A null activity, one that is not a FragmentActivity, or one that is finishing skips the
        // dialog and falls through to the failure reply.
        if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
            CharSequence fromDate = argument.getString("fromDate", "");
            CharSequence toDate = argument.getString("toDate", "");
            LocalDate from;
            // An empty or unparsable fromDate becomes null, the same way toDate is handled below.
            if (fromDate != null && fromDate.length() != 0) {
                try {
                    from = LocalDate.parse(fromDate, DATE_FORMATTER);
                } catch (Exception e) {
                    from = null;
                }
            } else {
                from = null;
            }

            LocalDate to = null;
            if (toDate != null && toDate.length() != 0) {
                try {
                    to = LocalDate.parse(toDate, DATE_FORMATTER);
                } catch (Exception e) {
                    // an unparsable date leaves the end of the range open
                }
            }

            // The dialog gets the support fragment manager and both bounds; the remaining
            // parameters keep their Kotlin defaults.
            AGCalendarPickerDialog dialog = AGCalendarPickerDialog.Companion.show$default(AGCalendarPickerDialog.Companion,
                    fragmentActivity.getSupportFragmentManager(), from, to, null, 8, null);
            // The lambda captures result and dialog, so the reply is sent only when the selection
            // changes.
            dialog.setDateChangedListener((widget, date, selected) -> onDateSelected(result, dialog, widget, date, selected));
            // Returning here leaves the call unanswered until the listener fires.
            return;
        }
        // Failure reply built with the helper's default arguments.
        ResultUtils.sendFailure$default(result, 0, null, 3, null);
    }

    @Override
    public String method() {
        return "uikit/calendar";
    }
}
