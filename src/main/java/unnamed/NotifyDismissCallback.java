/*
 * A two-argument callback handed to a TopNotifyView. When the view reports code 0, it removes that
 * view from the activity's decor view and tells the manager to start showing the next queued
 * notification.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.zendador.max.msg.topnotify.ui.TopNotifyView;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NotifyDismissCallback extends Lambda implements Function2 {

  public final TopNotifyView view;

  public final Activity activity;

  public final TopNotifyManager manager;

  public final ViewGroup decorView;

  public NotifyDismissCallback(Activity activity, ViewGroup decorView, TopNotifyManager manager, TopNotifyView topNotifyView) {
    super(2);
    this.activity = activity;
    this.decorView = decorView;
    this.manager = manager;
    this.view = topNotifyView;
  }

  public static final void removeNotifyView(final ViewGroup decorView, final TopNotifyView notifyView) {
    decorView.removeView(notifyView);
  }

  public final void handleResult(int i, Object any) {
    if (i == 0) {
      if (!activity.isFinishing()) {
        final ViewGroup parent = this.decorView;
        final TopNotifyView notifyView = this.view;
        // Removal is posted to the decor view's queue rather than done inline, and it is skipped
        // once the activity is finishing. The manager is notified in either case.
        parent.post(new Runnable() {
          public void run() {
            removeNotifyView(parent, notifyView);
          }
        });
      }
      TopNotifyManager.onDismissed(manager);
    }
  }

  @Override
  public Object invoke(Object result, Object object) {
    // The first argument must be a Number, or the cast throws ClassCastException. The second
    // argument is passed through unused by handleResult.
    handleResult(((Number) result).intValue(), object);
    return Unit.INSTANCE;
  }
}
