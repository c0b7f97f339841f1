/*
 * Startup task that installs the ZanAccount singleton while ZanAccount.services() returns null.
 * The singleton is built from the app, a ZanSecurity installer given the icon drawable, the
 * analytics device id and PrefsAccountStore. The task also writes the TaskConfig alias name and an
 * elapsed time into local StringBuilder messages.
 */
package unnamed;

import com.youzan.mobile.account.ZanAccount;
import com.youzan.mobile.analytics.ZanAnalytics;
import com.youzan.mobile.security.ZanSecurity;

public final class ZanAccountTask extends BaseTask {
    public final TaskConfig appInfo;

    public ZanAccountTask(TaskConfig app) {
        super(app);

        appInfo = app;
    }

    @Override
    public void execute() {
        StringBuilder message = new StringBuilder();
        message.append(appInfo.getAliasName()).append('\n');

        if (ZanAccount.services() == null) {
            ZanSecurity.ComponentInstaller installer = ZanSecurity.installApp(AppInfoProvider.getApp(), IconResources.drawableRes);
            ZanAccount.setSingletonInstance(new ZanAccount.Builder(AppInfoProvider.getApp(), installer)
                    .deviceId(ZanAnalytics.getDeviceId(AppInfoProvider.getApp())).store(PrefsAccountStore.INSTANCE).build());
        }

        long startTime = System.currentTimeMillis();
        message = new StringBuilder();
        message.append(appInfo.getAliasName()).append(":time:").append(System.currentTimeMillis() - startTime).append('\n');
    }
}
