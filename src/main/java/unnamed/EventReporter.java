/*
 * Callback contract for reporting a named event with one arbitrary argument object.
 */
package unnamed;

public interface EventReporter {
    void report(String eventName, Object args);
}
