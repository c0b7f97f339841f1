package unnamed;

import java.util.List;

/**
 * Receives the affected permission names, with additions and removals reported through separate
 * calls.
 */
public interface PermissionCallback {

    void onAdded(List<String> permissions);

    void onRemoved(List<String> permissions);

}
