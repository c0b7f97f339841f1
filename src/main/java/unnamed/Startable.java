/*
 * Interface with one no-argument start method; T appears in no member.
 */
package unnamed;

public interface Startable<T> {
    void start();
}
