/*
 * An interface over two clocks, so that another implementation can be supplied.
 */
package unnamed;

/**
 * Wall-clock and since-boot time in milliseconds.
 */
public interface TimeSource {
    long currentTimeMillis();

    long elapsedRealtime();
}
