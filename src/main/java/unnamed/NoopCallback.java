/*
 * A single shared zero-argument function that does nothing and returns Unit, used as
 * ShareBuilder's starting result callback so that field is set from construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoopCallback
    extends Lambda
    implements ResultProducer {
  public static final NoopCallback INSTANCE;

  public NoopCallback() {
    super(0);
  }

  public final void invokeVoid() {
  }

  @Override
  public Object invoke() {
    this.invokeVoid();
    return Unit.INSTANCE;
  }

  static {
    NoopCallback callback = new NoopCallback();
    INSTANCE = callback;
  }
}
