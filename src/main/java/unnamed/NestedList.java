package unnamed;

import java.util.List;

/**
 * A {@link List} that also gives access to its raw elements.
 */
public interface NestedList extends List {
    /**
     * Gives raw element access, alongside a plain-list view and a copy.
     */
    Object getItem(int index);
    List<?> toList();

    NestedList copy();
}
