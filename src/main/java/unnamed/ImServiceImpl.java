/*
 * Implements UserStateComponent by forwarding each call to IM singletons: init starts IMManager
 * with the application, notifications go to TopNotifyManager, hide logs out of ZanIMManager,
 * clearNotifications calls its onSwitchStore, and getFragment returns a new MsgFragment2 on every
 * call. destroy does nothing.
 */
package unnamed;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.zendador.max.msg.MsgFragment2;
import com.youzan.mobile.zanim.ZanIMManager;

import java.util.HashMap;

public final class ImServiceImpl implements UserStateComponent {
    @Override
    public void init(Application application) {
        IMManager.Companion.getInstance().startUp(application, true);
    }

    @Override
    public void showTopNotificationView(String topic, String sessionId, String shopName, Integer type, HashMap<String, String> data) {
        TopNotifyManager.Companion.getInstance().addNotify(topic, sessionId, shopName, type, data);
    }

    @Override
    public void hide() {
        ZanIMManager.INSTANCE.logout();
    }


    @Override
    public void destroy() {
    }

    @Override
    public void clearNotifications() {
        ZanIMManager.INSTANCE.onSwitchStore();
    }

    @Override
    public Fragment getFragment() {
        return new MsgFragment2();
    }
}
