/*
 * Runs as a startup task that initializes the device-info manager with the application object from
 * AppInfoProvider, timing the call in wall-clock milliseconds.
 */
package unnamed;

import com.youzan.mobile.zandeviceinfo.ZanDeviceInfoManager;

public final class DeviceInfoTask extends BaseTask {
   public final TaskConfig taskInfo;

   public DeviceInfoTask(TaskConfig taskInfo) {
      super(taskInfo);
      this.taskInfo = taskInfo;
   }

   @Override
   public void execute() {
      // Trace text is built around the init call but never emitted.
      new StringBuilder().append(this.taskInfo.getAliasName()).append('\n');
      long startTime = System.currentTimeMillis();
      // The manager receives whatever getApp returns at this moment, so the application must
      // already be available when execute runs.
      ZanDeviceInfoManager.init(AppInfoProvider.getApp());
      new StringBuilder().append(this.taskInfo.getAliasName()).append(":time:")
              .append(System.currentTimeMillis() - startTime).append('\n');
   }
}
