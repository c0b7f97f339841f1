/*
 * Declares the push component's calls: attach to the front activity, set the user id, bind or
 * unbind the push token, and read the device token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zendador.mobile.component.IComponent;

/**
 * The push component: keeps the push channel alive for the front activity and binds the device's
 * push token to the logged-in user.
 */
public interface ComponentLifecycle extends IComponent {

    void attachActivity(Activity activity);

    void setPushUserId(long userId);

    void bindPushToken(Context context);

    void unbindPushToken(Context context);

    String getDeviceToken();
}
