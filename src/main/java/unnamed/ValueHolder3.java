/*
 * Mutable public holder for a single CalendarItem, also readable through getValue.
 */
package unnamed;

public final class ValueHolder3 {
	public CalendarItem value;

	public ValueHolder3(CalendarItem calendarItem){
	   this.value = calendarItem;
	}

	public final CalendarItem getValue() {
		return this.value;
	}
}
