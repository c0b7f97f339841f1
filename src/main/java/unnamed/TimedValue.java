/*
 * Exposes a string value and a yes/no check against a supplied timestamp.
 */
package unnamed;

/**
 * 带有时间标签的值
 */
public interface TimedValue {
    String getValue();

    boolean checkTimestamp(long timestamp);
}
