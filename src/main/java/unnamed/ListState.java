/*
 * Holds a copied list of MonthData items with a version number and a changed flag. The constructor
 * copies the list, so later edits to the caller's list don't show here. Equality and hashing use
 * only the items and the flag, so two states that differ only in version are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListState {

    public final List<MonthData> items;


    public final boolean changed;
    public final int version;

    public ListState(List<MonthData> items, int version, boolean changed) {
        this.items = new ArrayList<MonthData>(items);
        this.version = version;
        this.changed = changed;
    }

    public List<MonthData> getItems() {
        return this.items;
    }


    public int getVersion() {
        return this.version;
    }

    /**
     * Compares only the item lists, element by element in order; version and changed are ignored.
     */
    public boolean matchesItems(List<MonthData> other) {
        return this.items.equals(other);

    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ListState) {
            ListState archData = (ListState) other;
            if (this.items.equals(archData.getItems()) && this.changed == archData.changed) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.changed).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + this.items + " }";
    }
}
