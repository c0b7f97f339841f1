/*
 * Random-access List that can be made immutable, report whether it is mutable, and give mutable
 * copies.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList<E> extends List<E>, RandomAccess {
    ProtoList<E> mutableCopyWithCapacity(int i);

    boolean isMutable();

    void makeImmutable();
}
