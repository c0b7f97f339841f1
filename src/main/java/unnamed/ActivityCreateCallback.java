package unnamed;

import android.app.Activity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Default activity creation callback; it does nothing.
 */
public final class ActivityCreateCallback extends Lambda implements Function1 {

  public final void invokeActivity(Activity it) {
  }

  /**
   * Returns Unit so the callback fits the Function1 signature used by InstrumentationHook.
   */
  @Override
  public Object invoke(Object activity) {
    this.invokeActivity((Activity) activity);
    return Unit.INSTANCE;
  }

  public ActivityCreateCallback() {
    super(1);
  }

  public static final ActivityCreateCallback INSTANCE = new ActivityCreateCallback();
}
