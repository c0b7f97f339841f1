/*
 * Labels week days with the JDK's short display name in the default locale, read at each call so
 * locale changes take effect.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * The week-day labels of the default locale, in their short form.
 */
public class DayOfWeekNames implements DayOfWeekLabel {

    @Override
    public CharSequence format(DayOfWeek dayOfWeek) {
        return dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }
}
