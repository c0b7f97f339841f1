package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared singleton source that produces empty item lists and new Item objects.
 */
public class ItemFactory2 implements ResultSource<Item> {
    public static final ItemFactory2 INSTANCE = new ItemFactory2();

    public static ItemFactory2 getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Item> getPage(int i) {
        // The argument is only the initial capacity, so the list is empty; a negative value throws
        // IllegalArgumentException.
        return new ArrayList<>(i);
    }

    @Override
    public Item getLatest() {
        return new Item();
    }
}
