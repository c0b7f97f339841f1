/*
 * Provides one shared instance with an empty stack trace, or a fresh instance each time when
 * runningInSurefire is set.
 */
package unnamed;

public final class PreallocatedException2 extends LightweightThrowable {
    public static final PreallocatedException2 sharedInstance = new PreallocatedException2();

    static {
        // Clearing the stack trace once means the shared instance never carries the trace from
        // where it was first created.
        sharedInstance.setStackTrace(LightweightThrowable.EMPTY_STACK);
    }

    public static PreallocatedException2 getInstance() {
        return LightweightThrowable.runningInSurefire ? new PreallocatedException2() : sharedInstance;
    }
}
