/*
 * A calendar item for a header; it only passes its date to the parent.
 */
package unnamed;

import java.util.Date;

public final class HeaderItem extends CalendarItem {

    public HeaderItem(Date date) {
        super(date);
    }
}
