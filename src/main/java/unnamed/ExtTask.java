package unnamed;

import android.view.Gravity;

/**
 * Startup task that binds the app context holder to the application, registers activity callbacks,
 * and sets up toasts to show centred with a custom view.
 */
public final class ExtTask extends BaseTask {
    public ExtTask(TaskConfig startMeta) {
        super(startMeta);
    }

    @Override
    public void execute() {
        AppContextHolder extHolder = AppContextHolder.INSTANCE;
        extHolder.init(AppInfoProvider.getApp2());
        ActivityUtils.INSTANCE.registerActivityCallbacks(AppInfoProvider.getApp2());
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.setView(ResourceIdHolder.resourceId);
    }
}
