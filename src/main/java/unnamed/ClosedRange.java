/*
 * Describes an inclusive range by its start and end; DefaultImpls provides contains and isEmpty
 * for any implementation.
 */
package unnamed;

public interface ClosedRange<T extends Comparable<? super T>> {

    T getEndInclusive();

    T getStart();

    final class DefaultImpls {

        public static <T extends Comparable<? super T>> boolean contains(ClosedRange<T> range, T item) {
            return item.compareTo(range.getStart()) >= 0 && item.compareTo(range.getEndInclusive()) <= 0;
        }

        public static <T extends Comparable<? super T>> boolean isEmpty(ClosedRange<T> range) {
            // A start of 5 with an end of 3 gives an empty range.
            return range.getStart().compareTo(range.getEndInclusive()) > 0;
        }
    }
}
