/*
 * Wraps a RemoteCall.Result so that at most one final outcome reaches it, using a BooleanRef flag
 * that the creator can also read and set.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;

import java.util.Map;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class OnceResult implements RemoteCall.Result {

    /**
     * Shared with RemoteCallDispatcher.dispatchAsync, which also sets it when the handler throws,
     * so a later final report through this wrapper is dropped.
     */
    public final BooleanRef flag;
    // 实际的 Result
    public final RemoteCall.Result delegate;

    public OnceResult(RemoteCall.Result delegate, BooleanRef flag) {
        this.delegate = delegate;
        this.flag = flag;
    }

    /**
     * 失败的 结果
     *
     * @param error 错误信息
     */
    @Override
    public void failure(RemoteCall.Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (!flag.element) {
            flag.element = true;
            RemoteCall.Result target = delegate;
            if (target != null) {
                target.failure(error);
            }
        }

    }

    @Override
    public void notImplemented() {
        if (!flag.element) {
            flag.element = true;
            RemoteCall.Result target = delegate;
            if (target != null) {
                target.notImplemented();
            }
        }

    }

    // 成功的 结果，带 __progress 的进度结果可以多次回调
    @Override
    public void success(Map<String, ?> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Progress results are those whose "__progress" value is the string "__progress". They
        // neither check nor set the flag, so they pass through even after a final result; for
        // example, two progress maps and then one final map all reach the delegate.
        if (Intrinsics.areEqual(result.get("__progress"), "__progress")) {
            RemoteCall.Result target = delegate;
            if (target != null) {
                target.success(result);
            }
        } else if (!flag.element) {
            flag.element = true;
            RemoteCall.Result target = delegate;
            if (target != null) {
                target.success(result);
            }
        }

    }
}
