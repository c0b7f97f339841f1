/*
 * Mutable record pairing a value with a timestamp and a count.
 */
package unnamed;

public final class TimedValue2 {

    public Object value;
    public long timestamp;
    public int count;

}
