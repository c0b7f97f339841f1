/*
 * Extends TypeProvider with resolving a reflected Type from a target object and a name.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver extends TypeProvider {
    Type resolveType(Object target, String name);
}
