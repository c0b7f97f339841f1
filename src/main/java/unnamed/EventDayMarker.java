/*
 * Keeps a lazily created shared marker that holds a list of events and marks a calendar item as
 * highlighted when any event date falls on the item's day. Callers fetch the marker through the
 * companion, set events, then call applyEvents per item; hasEvents reports whether a non-empty
 * list is set.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventDayMarker {
	public static final Companion Companion = new Companion(null);
	public static EventDayMarker instance;
	public List<Event> events;

	public EventDayMarker() {
	}

	public EventDayMarker(DefaultConstructorMarker marker) {
		this();
	}

	/**
	 * Two dates match when Calendar YEAR (1) and DAY_OF_YEAR (6) are equal, ignoring time of day.
	 * Throws if events, an event's dates or the item's calendar are null. When several dates
	 * match, the last match's month, year and weekday win.
	 */
	public final void applyEvents(CalendarItem calendarItem) {
		List<Event> list = this.events;
		if (list == null) {
			Intrinsics.throwNpe();
		}

		for (Event event : list) {
			Set<Long> dates = event.getDates();
			if (dates == null) {
				Intrinsics.throwNpe();
			}

			for (Number n : dates) {
				long l = n.longValue();
				Calendar calendar = CalendarConverter.INSTANCE.toCalendar(l);
				Calendar itemCalendar = calendarItem.getCalendar();
				if (itemCalendar == null) {
					Intrinsics.throwNpe();
				}

				if (itemCalendar.get(1) == calendar.get(1)) {
					Calendar itemDayCalendar = calendarItem.getCalendar();
					if (itemDayCalendar == null) {
						Intrinsics.throwNpe();
					}

					if (itemDayCalendar.get(6) == calendar.get(6)) {
						calendarItem.setHighlighted(true);
						calendarItem.setMonth(event.getMonth());
						calendarItem.setYear(event.getYear());
						calendarItem.setWeekDay(event.getWeekDay());
					}
				}
			}
		}

	}

	/**
	 * Returns false for both a null and an empty list.
	 */
	public final boolean hasEvents() {
		List<Event> list = this.events;
		if (list != null) {
			if (list == null) {
				Intrinsics.throwNpe();
			}

			if (!list.isEmpty()) {
				return true;
			}
		}

		return false;
	}

	public static final EventDayMarker access$getInstance$cp() {
		return instance;
	}

	public static final void access$setInstance$cp(EventDayMarker marker) {
		instance = marker;
	}

	public static final class Companion {
		public Companion() {
		}

		/**
		 * Creates the marker on first call and returns that same instance afterwards.
		 */
		public final EventDayMarker getOrCreate() {
			if (EventDayMarker.access$getInstance$cp() == null) {
				EventDayMarker.access$setInstance$cp(new EventDayMarker(null));
			}

			EventDayMarker marker = EventDayMarker.access$getInstance$cp();
			if (marker == null) {
				Intrinsics.throwNpe();
			}

			return marker;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
