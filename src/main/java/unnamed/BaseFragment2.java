/*
 * Subclasses must supply a page type string; the class adds nothing else to Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment that names the type of page it shows.
 */
public abstract class BaseFragment2 extends Fragment {
    public abstract String getPageType();
}
