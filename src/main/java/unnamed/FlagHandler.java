package unnamed;

import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Adds a flag-taking hook to RefreshFooter, restricted to library and subclass use.
 */
public interface FlagHandler extends RefreshFooter {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean handleFlag(boolean value);

}
