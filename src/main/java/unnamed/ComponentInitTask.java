/*
 * Task that initializes the app component with the application context when the router has one
 * registered, and otherwise does nothing.
 */
package unnamed;

import android.content.Context;

import com.zendador.mobile.component.Router;

public final class ComponentInitTask extends BaseTask {

  public final TaskConfig info;

  public ComponentInitTask(TaskConfig info) {
    super(info);
    this.info = info;
  }

  @Override
  public void execute() {
    new StringBuilder().append(info.getName()).append('\n');
    long start = System.currentTimeMillis();
    Router router = Router.INSTANCE;
    AppComponent appComponent = router.getComponent(AppComponent.class);
    // A null component skips initialization without an error.
    if (appComponent != null) {
      Context context = AppInfoProvider.getContext();
      appComponent.init(context);
    }
    new StringBuilder().append(info.getName()).append(":time:")
        .append(System.currentTimeMillis() - start).append('\n');
  }
}
