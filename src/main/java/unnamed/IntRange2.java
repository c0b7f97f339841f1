/*
 * Exposes the inclusive integer range from start to end as a counted list of boxed Integers.
 */
package unnamed;

public class IntRange2 implements CountedItems {
    public int start;
    public int end;

    @Override // unnamed.CountedItems
    public int getCount() {
        // Both ends are inclusive, so start 3 and end 5 give a count of 3.
        return (this.end - this.start) + 1;
    }

    public IntRange2(int rangeStart, int rangeEnd) {
        this.start = rangeStart;
        this.end = rangeEnd;
    }

    @Override // unnamed.CountedItems
    public Object getItem(int i) {
        if (i >= 0 && i < getCount()) {
            return Integer.valueOf(this.start + i);
        }
        // An out-of-range index returns 0, which looks the same as a real element that equals 0.
        return 0;
    }
}
