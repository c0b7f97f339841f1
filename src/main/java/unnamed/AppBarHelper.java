/*
 * Hooks a refresh layout up to the scroll state of app bars inside a coordinator layout. When the
 * container is a CoordinatorLayout, nested scrolling on the kernel's refresh layout is turned off.
 * Each direct AppBarLayout child then gets an offset listener that tells the callback whether the
 * bar is fully expanded or fully collapsed. Other containers are left untouched.
 */
package unnamed;

import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarHelper {
    public static void bindAppBarListener(View container, RefreshKernel viewHost, CoordinatorLayoutListener viewlistener) {
        try {
            if (container instanceof CoordinatorLayout) {
                viewHost.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup viewGroup = (ViewGroup) container;
                // Direction only sets the order in which listeners are added. Each call adds fresh
                // listeners, so binding the same container twice reports every offset change
                // twice.
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View view = viewGroup.getChildAt(i);
                    if (view instanceof AppBarLayout) {
                        ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                                // The offset is 0 when expanded and falls to minus the total
                                // scroll range when collapsed. With a range of 200: offset 0 gives
                                // top true and bottom false, -200 gives top false and bottom true,
                                // and -80 gives both false.
                                boolean isTop = i >= 0;
                                boolean isBottom = i + appBarLayout.getTotalScrollRange() <= 0;
                                viewlistener.onCoordinatorUpdate(isTop, isBottom);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable ends up here and is only printed, so listeners added before the
            // failure stay attached and the caller is not told.
            e.printStackTrace();
        }
    }
}
