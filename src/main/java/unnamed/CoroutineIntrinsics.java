/*
 * Static accessor that returns the single CoroutineState.COROUTINE_SUSPENDED marker object.
 */
package unnamed;

public class CoroutineIntrinsics extends ContinuationHelper {
    public static final Object getCoroutineSuspended() {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
