/*
 * Component interface that exposes a fragment and controls for a top notification view.
 * DefaultImpls fills in omitted showTopNotificationView arguments from a bitmask before
 * delegating.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.zendador.mobile.component.IComponent;

import java.util.HashMap;

public interface UserStateComponent extends IComponent {

    Fragment getFragment();

    void showTopNotificationView(
        String title,
        String scheme,
        String jurisdictionTitle,
        Integer from,
        HashMap<String, String> trackData
    );

    void hide();

    void clearNotifications();

    /**
     * Each set bit of i marks one omitted argument: 1 is title, 2 scheme, 4 jurisdictionTitle, 8
     * the Integer and 16 the map. Omitted arguments become null, except the Integer, which becomes
     * 0. A non-null obj throws first. For i = 9, title becomes null and num becomes 0, while the
     * other arguments pass through unchanged.
     */
    final class DefaultImpls {
        public static void showTopNotificationView(UserStateComponent userStateComponent,
            String title, String scheme, String jurisdictionTitle, Integer num, HashMap hashMap, int i,
            Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: showTopNotificationView");
            }
            if ((i & 1) != 0) {
                title = null;
            }
            if ((i & 2) != 0) {
                scheme = null;
            }
            if ((i & 4) != 0) {
                jurisdictionTitle = null;
            }
            if ((i & 8) != 0) {
                num = Integer.valueOf(0);
            }
            if ((i & 16) != 0) {
                hashMap = null;
            }
            userStateComponent.showTopNotificationView(title, scheme, jurisdictionTitle, num, hashMap);
        }
    }
}
