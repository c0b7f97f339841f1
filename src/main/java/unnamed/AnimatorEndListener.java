package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that does nothing unless a callback is overridden.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
}
