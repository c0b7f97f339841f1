/*
 * Declares one test that accepts or rejects a RefreshLayout.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface Filter {
    boolean matches(@androidx.annotation.NonNull RefreshLayout options);
}
