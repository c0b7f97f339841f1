/*
 * List over a backing list in which each mutator first calls ensureWritable from
 * MutabilityGuardedList. It bumps modCount only after the backing list has accepted the change,
 * and reads go straight through. A shared EMPTY instance is made read-only once, at class
 * initialization, and handed out by emptyList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableArrayList<E>
    extends MutabilityGuardedList<E>
{
  public static final ImmutableArrayList<Object> EMPTY;
  public final List<E> list;
  
  static
  {
    ImmutableArrayList<Object> empty = new ImmutableArrayList<>();
    EMPTY = empty;
    empty.makeReadOnly();
  }
  
  public ImmutableArrayList()
  {
    this(new ArrayList(10));
  }
  
  public ImmutableArrayList(List<E> list)
  {
    // The given list is kept, not copied, so later changes to it show through.
    this.list = list;
  }
  
  public static <E> ImmutableArrayList<E> emptyList()
  {
    return (ImmutableArrayList<E>) EMPTY;
  }
  
  @Override
  public final void add(int index, E element)
  {
    ensureWritable();
    list.add(index, element);
    modCount += 1;
  }
  
  @Override
  public final E get(int index)
  {
    return list.get(index);
  }
  
  @Override
  public final E remove(int index)
  {
    ensureWritable();
    E removed = list.remove(index);
    modCount += 1;
    return removed;
  }
  
  @Override
  public final E set(int index, E element)
  {
    ensureWritable();
    element = list.set(index, element);
    modCount += 1;
    return element;
  }
  
  @Override
  public final int size()
  {
    return list.size();
  }
  
  @Override
  public final CapacityCopyableList copyWithCapacity(int capacity)
  {
    // Capacity below size is rejected: with three elements, copyWithCapacity(2) throws, while 3 or
    // more copies all three into a fresh ArrayList.
    if (capacity >= size())
    {
      ArrayList copy = new ArrayList(capacity);
      copy.addAll(list);
      return new ImmutableArrayList(copy);
    }
    throw new IllegalArgumentException();
  }
}
