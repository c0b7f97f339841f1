/*
 * Implements ComponentLifecycle by forwarding each push call to the shared PushManager.INSTANCE
 * singleton: activity keep-alive, binding and unbinding the push token, reading the device token
 * and setting the user id.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class AnalyticsBridge implements ComponentLifecycle {
    @Override
    public void attachActivity(Activity activity) {
        PushManager.INSTANCE.keepPushAlive(activity);
    }

    @Override
    public void unbindPushToken(Context context) {
        PushManager.INSTANCE.unbindPushToken(context);
    }

    @Override
    public String getDeviceToken() {
        return PushManager.INSTANCE.getDeviceToken();
    }

    @Override
    public void setPushUserId(long userId) {
        PushManager.INSTANCE.setPushUserId(userId);
    }

    @Override
    public void bindPushToken(Context context) {
        PushManager.INSTANCE.bindPushToken(context);
    }

    /**
     * Both destroy and init are empty, since this class holds no fields and has nothing to set up
     * or release.
     */
    @Override
    public void destroy() {
    }

    @Override
    public void init(Application application) {
    }
}
