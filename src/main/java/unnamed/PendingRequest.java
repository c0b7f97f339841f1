/*
 * Pairs a client key with a Boolean task source, and the getters return the public fields as they
 * were set, possibly null.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** 待请求 */
public final class PendingRequest {

    public ClientKey<?> key;
    public TaskCompletionSource<Boolean> booleanState;

    public final ClientKey<?> getKey() {
        return key;
    }

    public final TaskCompletionSource<Boolean> getBooleanState() {
        return booleanState;
    }
}
