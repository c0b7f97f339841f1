package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.Set;

/**
 * 连接结果聚合器
 * Collects the connection results per key and, once every key has reported, fails the task
 * if any result was unsuccessful or completes it with the error messages otherwise.
 */
public final class ConnectionResultAggregator {

    /** 请求结果 */
    public ArrayMap<ApiKey<?>, ConnectionResult> results;
    /** 错误信息 */
    public ArrayMap<ApiKey<?>, String> errorMessages;
    /** 回调 */
    public TaskCompletionSource<Map<ApiKey<?>, String>> callback;
    /** 持有的结果个数 */
    public int pendingCount;
    /** 是否失败 */
    public boolean hasFailure;

    /**
     * Returns a Set of the {@link ClientKey} being
     * processed by this aggregator.
     */
    public final Set<ApiKey<?>> getRequestedKeys() {
        return results.keySet();
    }

    /**
     * 当结果被持有时调用
     * Called when the result for the given key is being held.
     */
    public final void onResult(ApiKey<?> key, ConnectionResult result,
            @Nullable String errorMessage) {
        results.put(key, result);
        errorMessages.put(key, errorMessage);
        // pendingCount must start at the number of requested keys; a key reported twice would
        // count down twice and settle the callback early.
        pendingCount--;
        if (!result.isSuccess()) {
            hasFailure = true;
        }

        // The callback is settled only once, when the last pending result arrives; later calls
        // would settle it again.
        if (pendingCount == 0) {
            if (hasFailure) {
                // One unsuccessful result fails the whole task, and the exception carries every
                // collected result, including the successful ones.
                AvailabilityException exception =
                        new AvailabilityException(results);
                callback.setException(exception);
            } else {
                // Completes with the per-key messages, which may contain null values.
                callback.setResult(errorMessages);
            }
        }
    }
}
