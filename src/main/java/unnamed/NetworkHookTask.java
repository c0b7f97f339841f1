/*
 * Startup task that sets the networkhook Environment's debuggable flag from the app's debuggable
 * state, then initialises NetworkHookManager with the app and the name "sampleapp".
 */
package unnamed;

import com.youzan.mobile.networkhook.Environment;
import com.youzan.mobile.networkhook.NetworkHookManager;

public final class NetworkHookTask extends BaseTask {
  public final TaskConfig config;

  public NetworkHookTask(TaskConfig wm) {
    super(wm);
    this.config = wm;
  }

  @Override
  public void execute() {
    new StringBuilder().append(config.getAliasName()).append('\n');
    final long start = System.currentTimeMillis();
    // Both this call and the init below take the application from AppInfoProvider.getApp2().
    Environment.INSTANCE.debuggable(ContextUtils.isDebuggable(AppInfoProvider.getApp2()));
    NetworkHookManager.init(AppInfoProvider.getApp2(), "sampleapp");
    new StringBuilder().append(config.getAliasName()).append(":time:").append((System.currentTimeMillis() - start)).append('\n');
  }
}
