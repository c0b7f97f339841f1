/*
 * Implements SdkModule by passing the application, three fixed strings, a channel name, a true
 * flag and a mipmap id looked up by name to the SDK singleton's init. setDebugMode forwards only
 * the flag, and destroy does nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class YouzanModule implements SdkModule {

    @Override
    public void init(Application application) {
        YouzanSdk.getInstance().init(application, "YOUR_CLIENT_ID", "YOUR_APP_KEY", "YOUR_CLIENT_SECRET", "youzan", true, application.getResources().getIdentifier("aiguang", "mipmap", application.getPackageName()));
    }

    @Override
    public void setDebugMode(Context context, boolean debug) {
        YouzanSdk.getInstance().setDebugMode(debug);
    }

    @Override
    public void destroy() {
    }
}
