/*
 * One method maps a context and a state id to a view, or to null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Makes the view shown for a page state (see {@link SkeletonHelper}); null when the creator has
 * no view for that state.
 */
public interface ViewCreator {
    View createView(Context context, int stateId);
}
