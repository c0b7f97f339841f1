/*
 * Links a refresh layout to the AppBarLayout children of a CoordinatorLayout root, reporting on
 * every offset change whether the bar is fully expanded and whether it is fully collapsed. Roots
 * of other types are left untouched, and any Throwable is printed and swallowed.
 */
package unnamed;

import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorAppBarHelper {
    public static void bindAppBarOffset(View rootView, final RefreshKernel mView, final CoordinatorLayoutListener listener) {
        try {
            if (rootView instanceof CoordinatorLayout) {
                mView.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup viewGroup = (ViewGroup) rootView;
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt instanceof AppBarLayout) {
                        ((AppBarLayout) childAt).addOnOffsetChangedListener(
                                new AppBarLayout.OnOffsetChangedListener() {
                                    @Override
                                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                                        // The offset is 0 when the bar is fully shown and falls to
                                        // minus the total scroll range when it is collapsed. For a
                                        // range of 200, offset 0 gives (true, false), -100 gives
                                        // (false, false) and -200 gives (false, true).
                                        listener.onCoordinatorUpdate(offset >= 0, appBarLayout.getTotalScrollRange() + offset <= 0);
                                    }
                                });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
