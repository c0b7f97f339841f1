/*
 * Glide lifecycle listener with a nested callback that reports one boolean result.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public interface ResultContract extends LifecycleListener {

    interface BoolCallback {
        void onResult(boolean isAllow);
    }
}
