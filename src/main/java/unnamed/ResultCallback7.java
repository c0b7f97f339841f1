/*
 * A callback that receives a BasePendingResult through its one onResult method.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface ResultCallback7 {
    void onResult(BasePendingResult<?> basePendingResult);
}
