/*
 * Implements the onStart, onStop and onDestroy callbacks with empty bodies, so each call does
 * nothing.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public class EmptyLifecycleObserver implements ResultContract {
    @Override
    public void onStart() {
        
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
