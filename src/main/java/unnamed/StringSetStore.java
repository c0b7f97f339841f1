/*
 * Interface for adding, listing and removing a collection of string keys.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface StringSetStore {
    void putKeys(Set<String> set);

    List<String> getKeys();

    void removeKeys(Set<String> set);
}
