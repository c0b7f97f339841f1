/*
 * Declares one dispatch method taking a method name, arguments, a result handle and a context;
 * DispatchDefaults adds a static helper that nulls out omitted arguments.
 */
package unnamed;

import android.content.Context;

import com.zendador.mobile.methodcall.RemoteCall;

import java.util.Map;

public interface CallDispatcher {

    Map<String, Object> dispatch(
            String method,
            Map<String, ? extends Object> arguments,
            RemoteCall.Result result,
            Context context
    );

    final class DispatchDefaults {

        public static Map dispatch(CallDispatcher dispatcher, String method, Map map, RemoteCall.Result result, Context context, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dispatch");
            }
            // Bits in i choose which arguments become null: 2 for arguments, 4 for result, 8 for
            // context; e.g. i = 6 passes null arguments and result but keeps context.
            return dispatcher.dispatch(method, (i & 2) != 0 ? null : map, (i & 4) != 0 ? null : result, (i & 8) != 0 ? null : context);
        }
    }
}
