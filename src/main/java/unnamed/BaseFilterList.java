/*
 * Keeps a list of filters, matches a calendar item when any filter accepts it, and notifies the
 * selection listener from getState after the list is cleared.
 */
package unnamed;

import java.util.List;

public abstract class BaseFilterList  extends ActionHandler {

    public List<Filter> filters;

    public final void dispatchUpdate() {
        if (this.getState() != null) {
            SelectionListener state = this.getState();
            state.notifyChanged();
        }
    }

    public final void clearAll() {
        List<Filter> list = this.filters;
        if (list != null) {
            list.clear();
        }

        this.dispatchUpdate();
    }

    public final boolean hasFilters() {
        List<Filter> list = this.filters;
        if (list != null) {
            if (!list.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stops at the first accepting filter, so the filters combine as OR, and a null or empty list
     * matches nothing. With filter A rejecting and filter B accepting, the result is true.
     */
    public final boolean matches(CalendarItem item) {
        if (this.hasFilters()) {
            for (Filter filter : this.filters) {
                if (filter.accepts(item)) {
                    return true;
                }
            }
        }

        return false;
    }

    public BaseFilterList() {
    }
}
