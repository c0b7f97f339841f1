package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Adds a flag-taking hook to BaseFlagHandler, restricted to library and subclass use.
 */
public interface FlagHandler extends BaseFlagHandler {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean handleFlag(boolean value);

}
