/*
 * Returns the first child of the activity's android.R.id.content container, the root of its shown
 * layout, or null if it has none.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewsKt {
    public static final View getContentView(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
