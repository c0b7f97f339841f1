/*
 * Static array helpers in the style of Kotlin's collection extensions, covering element lookup,
 * conversion to lists and sets, min and max, slicing and sorting. Many helpers delegate to others
 * here: contains uses indexOf, containsChar uses indexOfChar, and indices, getOrNull, last and the
 * min/max scans rely on lastIndex. Empty input is handled in two ways: the "OrNull" variants
 * return null, while first, last and single throw NoSuchElementException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Array helpers. Each one passes its receiver, and any other object argument, to
 * Intrinsics.checkNotNullParameter before using it.
 */
public class PermissionUtils extends ArraysJvm {

    /**
     * Delegates to a linear scan, so a match anywhere in the array returns true.
     */
    public static final boolean containsChar(char[] charArray, char c) {
        Intrinsics.checkNotNullParameter(charArray, "<this>");
        return indexOfChar(charArray, c) >= 0;
    }

    /**
     * Returns null both for an empty array and for one whose first element is null, and callers
     * cannot tell the two apart.
     */
    public static final <T> T firstOrNull(T[] first) {
        Intrinsics.checkNotNullParameter(first, "<this>");
        return (T) (first.length == 0 ? null : first[0]);
    }

    /**
     * Empty input throws NoSuchElementException and two or more elements throw
     * IllegalArgumentException; for example, a length of 3 reaches the last throw.
     */
    public static final char single(char[] single) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        int length = single.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (length == 1) {
            return single[0];
        }
        throw new IllegalArgumentException("Array has more than one element.");
    }

    /**
     * Returns null for lengths 0 and 2 or more, and the lone element for length 1.
     */
    public static final <T> T singleOrNull(T[] singleOrNull) {
        Intrinsics.checkNotNullParameter(singleOrNull, "<this>");
        return (T) (singleOrNull.length == 1 ? singleOrNull[0] : null);
    }

    /**
     * Adds elements in array order, nulls included, and returns the same destination object so the
     * call can be chained.
     */
    public static final <T, C extends Collection<? super T>> C toCollection(T[] array, C destination) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        for (T t : array) {
            destination.add(t);
        }
        return destination;
    }

    /**
     * A null element is matched against null slots, because indexOf handles that case separately.
     */
    public static final <T> boolean contains(T[] contains, T element) {
        Intrinsics.checkNotNullParameter(contains, "<this>");
        return indexOf(contains, element) >= 0;
    }

    /**
     * Null elements are skipped; everything else is added in array order.
     */
    public static final <C extends Collection<? super T>, T> C filterNotNullTo(T[] filterNotNullTo, C destination) {
        Intrinsics.checkNotNullParameter(filterNotNullTo, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        for (T element : filterNotNullTo) {
            if (element != null) {
                destination.add(element);
            }
        }
        return destination;
    }

    public static final <T> T first(T[] first) {
        Intrinsics.checkNotNullParameter(first, "<this>");
        if (!(first.length == 0)) {
            return first[0];
        }
        throw new NoSuchElementException("Array is empty.");
    }

    /**
     * Gives -1 for an empty array, which the range and bounds checks below rely on.
     */
    public static final int lastIndex(int[] lastIndex) {
        Intrinsics.checkNotNullParameter(lastIndex, "<this>");
        return lastIndex.length - 1;
    }

    public static final <T> IntRange indices(T[] indices) {
        Intrinsics.checkNotNullParameter(indices, "<this>");
        // For an empty array this builds IntRange(0, -1), which contains no indices.
        return new IntRange(0, lastIndex(indices));
    }

    public static final <T> T getOrNull(T[] getOrNull, int i) {
        Intrinsics.checkNotNullParameter(getOrNull, "<this>");
        // Both ends are checked, so for a length of 3 both i = 3 and i = -1 return null instead of
        // throwing.
        return (0 > i || i > lastIndex(getOrNull)) ? null : (T) getOrNull[i];
    }

    public static final Integer getOrNull(int[] getOrNull, int i) {
        Intrinsics.checkNotNullParameter(getOrNull, "<this>");
        // In range, the int is boxed so null can signal out of range.
        return (0 > i || i > lastIndex(getOrNull)) ? null : Integer.valueOf(getOrNull[i]);
    }

    public static final int indexOfChar(char[] indexOfChar, char c) {
        Intrinsics.checkNotNullParameter(indexOfChar, "<this>");
        int length = indexOfChar.length;
        for (int i = 0; i < length; i++) {
            if (c == indexOfChar[i]) {
                return i;
            }
        }
        return -1;
    }

    public static final <T> int indexOf(T[] indexOf, T element) {
        Intrinsics.checkNotNullParameter(indexOf, "<this>");
        // A null element is matched by reference equality with null, so equals is never called on
        // null. Any other element is compared with Intrinsics.areEqual, and the first match wins.
        if (element == null) {
            int length = indexOf.length;
            for (int i = 0; i < length; i++) {
                if (indexOf[i] == null) {
                    return i;
                }
            }
            return -1;
        }
        int length = indexOf.length;
        for (int i = 0; i < length; i++) {
            if (Intrinsics.areEqual(element, indexOf[i])) {
                return i;
            }
        }
        return -1;
    }

    public static final <T> int lastIndex(T[] lastIndex) {
        Intrinsics.checkNotNullParameter(lastIndex, "<this>");
        return lastIndex.length - 1;
    }

    public static final <T> List<T> toArrayList(T[] toArrayList) {
        Intrinsics.checkNotNullParameter(toArrayList, "<this>");
        // Wraps the array as a collection and copies it into a new, independent ArrayList.
        return new ArrayList<>(CollectionsKt.asCollection(toArrayList));
    }

    /**
     * The result depends on length: 0 gives CollectionsKt.emptyList(), 1 gives AliasUtils.listOf,
     * and anything longer gives a new ArrayList copy.
     */
    public static final <T> List<T> toList(T[] toList) {
        Intrinsics.checkNotNullParameter(toList, "<this>");
        int length = toList.length;
        if (length == 0) {
            return CollectionsKt.emptyList();
        }
        // Any length other than 0 or 1 reaches the ArrayList copy.
        if (length != 1) {
            return toArrayList(toList);
        }
        return AliasUtils.listOf(toList[0]);
    }

    public static final <T> List<T> toMutableList(T[] toMutableList) {
        Intrinsics.checkNotNullParameter(toMutableList, "<this>");
        // Goes through filterNotNullTo, so null elements are left out; for example, [a, null, b]
        // gives [a, b].
        return filterNotNullTo(toMutableList, new ArrayList<>());
    }

    public static final <T extends Comparable<? super T>> T maxOrNull(T[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        if (array.length == 0) {
            return null;
        }
        T max = array[0];
        // Scans indices 1 to lastIndex; for a one-element array the range (1, 0) is empty and
        // element 0 is returned. Only a strictly larger candidate replaces max, so ties keep the
        // earliest element; for example, [3, 7, 7] returns the 7 at index 1.
        IntIterator it = new IntRange(1, lastIndex(array)).iterator();
        while (it.hasNext()) {
            T candidate = array[it.nextInt()];
            if (max.compareTo(candidate) < 0) {
                max = candidate;
            }
        }
        return max;
    }

    public static final <T extends Comparable<? super T>> T minOrNull(T[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        if (array.length == 0) {
            return null;
        }
        T min = array[0];
        IntIterator it = new IntRange(1, lastIndex(array)).iterator();
        while (it.hasNext()) {
            T candidate = array[it.nextInt()];
            // Only a strictly smaller candidate replaces min, so ties keep the earliest element.
            if (min.compareTo(candidate) > 0) {
                min = candidate;
            }
        }
        return min;
    }

    public static final <T> T last(T[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        if (!(array.length == 0)) {
            // The emptiness check comes first, because lastIndex would be -1 for an empty array.
            return array[lastIndex(array)];
        }
        throw new NoSuchElementException("Array is empty.");
    }

    public static final <T> T[] sliceArray(T[] sliceArray, IntRange intRange3) {
        Intrinsics.checkNotNullParameter(sliceArray, "<this>");
        Intrinsics.checkNotNullParameter(intRange3, "indices");
        if (intRange3.isEmpty()) {
            return (T[]) ArraysJvm.copyOfRange(sliceArray, 0, 0);
        }
        // The inclusive range end is turned into an exclusive bound by adding 1; for example, 2..4
        // calls copyOfRange(2, 5) and copies indices 2, 3 and 4.
        return (T[]) ArraysJvm.copyOfRange(sliceArray, intRange3.getStart(), intRange3.getEndInclusive().intValue() + 1);
    }

    public static final <T> List<T> sortedWith(T[] sortedWith, Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(sortedWith, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // Sorts a copy of the array and exposes it as a list; the input array is not reordered.
        return ArraysJvm.asList(sortedArrayWith(sortedWith, comparator));
    }

    public static final <T> T[] sortedArrayWith(T[] sortedArrayWith, Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(sortedArrayWith, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // An empty input is returned as the same array object, not a copy.
        if (sortedArrayWith.length == 0) {
            return sortedArrayWith;
        }
        // Non-empty input is copied before sorting, so the caller's array keeps its order.
        T[] copyOf = (T[]) Arrays.copyOf(sortedArrayWith, sortedArrayWith.length);
        ArraysJvm.sortWith(copyOf, comparator);
        return copyOf;
    }

    public static final List<Long> toLongArrayList(long[] toLongArrayList) {
        Intrinsics.checkNotNullParameter(toLongArrayList, "<this>");
        // Presized to the array length, with each long boxed in order.
        ArrayList arrayList = new ArrayList(toLongArrayList.length);
        for (long value : toLongArrayList) {
            arrayList.add(Long.valueOf(value));
        }
        return arrayList;
    }

    public static final List<Long> toLongList(long[] toLongList) {
        Intrinsics.checkNotNullParameter(toLongList, "<this>");
        int length = toLongList.length;
        if (length == 0) {
            return CollectionsKt.emptyList();
        }
        // Uses the same length split as toList: 0 gives the shared empty list, 1 a single-element
        // list, and more an ArrayList.
        if (length != 1) {
            return toLongArrayList(toLongList);
        }
        return AliasUtils.listOf(Long.valueOf(toLongList[0]));
    }

    public static final <T> Set<T> toSet(T[] toSet) {
        Intrinsics.checkNotNullParameter(toSet, "<this>");
        int length = toSet.length;
        if (length == 0) {
            return SetsEmpty.emptySet();
        }
        if (length != 1) {
            // LinkedHashSet keeps first-seen order, and repeated elements collapse into one; for
            // example, [a, b, a] gives {a, b}.
            return toCollection(toSet, new LinkedHashSet(TrackParamsBuilder.mapCapacity(toSet.length)));
        }
        return SingletonSets.singletonSet(toSet[0]);
    }
}
