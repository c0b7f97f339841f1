package unnamed;

import androidx.annotation.RestrictTo;

public interface SelectionListener2 {

    /**
     * Lint allows calls only from the library group and from subclasses.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onSelectionChanged(s33 reason,
            u33 item,
            u33 selection);
}
