/*
 * Maps each DayOfWeek to a label in a seven-element array that starts at Monday. getValue runs
 * from 1 for Monday to 7 for Sunday, so subtracting 1 gives the index.
 */
package unnamed;

import java.time.DayOfWeek;

/**
 * Default implementation of {@link DayOfWeekLabel} backed by an array.
 */
public class WeekdayNames implements DayOfWeekLabel {

  public final CharSequence[] dayNames;

  public WeekdayNames(CharSequence[] dayNames) {
    if (dayNames == null) {
      throw new IllegalArgumentException("Cannot be null");
    }
    if (dayNames.length != 7) {
      throw new IllegalArgumentException("Array must contain exactly 7 elements");
    }
    // The array is stored without copying.
    this.dayNames = dayNames;
  }

  @Override
  public CharSequence format(DayOfWeek dayOfWeek) {
    return dayNames[dayOfWeek.getValue() - 1];
  }
}
