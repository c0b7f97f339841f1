/*
 * Answers whether the device user is unlocked, using the Application taken from AppHolder when
 * constructed; a true answer is cached, while a false one is checked again on the next call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public class UserUnlockChecker {

    public static UserUnlockChecker INSTANCE = new UserUnlockChecker();

    public static UserUnlockChecker getInstance() {
        return INSTANCE;
    }

    public boolean unlocked = false;

    public Context context;

    public UserUnlockChecker() {
        this.context = AppHolder.getApplication();
    }

    @TargetApi(24)
    public boolean isUserUnlocked() {
        // Once true, the result is returned without asking UserManager again.
        if (unlocked) {
            return unlocked;
        }

        // With no context the answer is false and nothing is cached.
        if (context == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
            if (um == null) {
                unlocked = false;
            } else {
                unlocked = um.isUserUnlocked();
            }
        } else {
            // Before API 24 there is no isUserUnlocked, and the user is treated as unlocked.
            unlocked = true;
        }

        return unlocked;
    }
}
