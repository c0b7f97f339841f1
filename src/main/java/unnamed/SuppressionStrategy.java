/*
 * Abstract base whose one method takes two throwables; AddSuppressedStrategy passes them to
 * addSuppressed.
 */
package unnamed;

public abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable th, Throwable th2);
}
