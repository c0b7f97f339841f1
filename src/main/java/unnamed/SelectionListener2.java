/*
 * Single callback that receives a refresh layout and two RefreshState values. RestrictTo limits
 * its use to the library, its group and subclasses.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface SelectionListener2 {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onSelectionChanged(RefreshLayout reason,
            RefreshState item,
            RefreshState selection);
}
