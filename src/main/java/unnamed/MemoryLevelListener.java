/*
 * Both callbacks carry the same four values: the tag, who, the amount available and the threshold.
 */
package unnamed;

/**
 * Told when the free memory or storage a tag watches falls to a low or a high level of need.
 */
public interface MemoryLevelListener {
    void onLevelLow(String tag, int who, long available, int threshold);

    void onLevelHigh(String tag, int who, long available, int threshold);
}
