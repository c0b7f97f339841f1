package unnamed;

import java.util.List;

/**
 * Receives the result of a permission request: onGranted when all were granted, otherwise
 * onDenied with the denied ones.
 */
public interface PermissionCallback {

    void onGranted(List<String> permissions);

    void onDenied(List<String> permissions);

}
