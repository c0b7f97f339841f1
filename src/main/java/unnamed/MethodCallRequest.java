/*
 * RemoteCall holding a method name, its parameter map and an optional context. arguments() builds
 * a new MapArguments on every call, using AppInfoProvider's context when none was stored.
 */
package unnamed;

import android.content.Context;

import com.zendador.mobile.methodcall.RemoteCall;

import java.util.Map;

public final class MethodCallRequest implements RemoteCall {
  public final String methodName;
  public final Map<String, Object> params;
  public final Context context;

  public MethodCallRequest(Context context, String method, Map<String, ?> params) {
    this.context = context;
    this.methodName = method;
    // Unchecked cast of the caller's map, not a copy, so later changes to that map show through
    // params.
    this.params = (Map<String, Object>) params;
  }

  @Override
  public RemoteCall.Arguments arguments() {

    // fall back to the application context when none was given
    Context context = this.context == null ? AppInfoProvider.getContext() : this.context;

    return new MapArguments(context, params);
  }

  @Override
  public String method() {
    return methodName;
  }
}
