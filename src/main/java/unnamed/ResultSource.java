package unnamed;

import java.util.List;

/**
 * Supplies JsonSerializable values, either singly or as a page selected by index.
 */
public interface ResultSource<T extends JsonSerializable> {
    T get();

    List<T> getPage(int index);
}
