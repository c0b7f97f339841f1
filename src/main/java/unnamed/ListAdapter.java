package unnamed;

import java.util.List;

/**
 * Exposes a list through a count and a position lookup.
 */
public class ListAdapter<T> implements CountedItems {
    public List<T> items;

    public ListAdapter(List<T> list) {
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        // An index outside 0 to size-1 returns an empty string instead of throwing.
        if (i < 0 || i >= this.items.size()) {
            return "";
        }
        return this.items.get(i);
    }
}
