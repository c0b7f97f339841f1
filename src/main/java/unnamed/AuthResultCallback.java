/*
 * Turns a Kotlin one-argument Boolean callback into a reply on a RemoteCall.Result. The generic
 * invoke unboxes its argument and hands it to ResultUtils.sendSuccess.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AuthResultCallback extends Lambda implements Function1 {

  public final RemoteCall.Result result;

  public AuthResultCallback(RemoteCall.Result result) {
    super(1);
    this.result = result;
  }

  @Override
  public Object invoke(Object p1) {
    // A non-Boolean argument fails with ClassCastException, and null fails with
    // NullPointerException when it is unboxed.
    this.invoke(((Boolean) p1).booleanValue());
    return Unit.INSTANCE;
  }

  public final void invoke(boolean success) {
    ResultUtils.sendSuccess(this.result, success);
  }
}
