/*
 * Adds a grant callback to the PermissionsDispatcher permission request contract.
 */
package unnamed;
import permissions.dispatcher.PermissionRequest;

public interface PermissionGrantListener extends PermissionRequest {
    void grant();
}
