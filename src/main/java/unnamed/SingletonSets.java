/*
 * Wraps Collections.singleton to build an immutable set holding one element.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public class SingletonSets {
    public static final <T> Set<T> singletonSet(T element){
        return Collections.singleton(element);
    }
}
