package unnamed;

public interface PermissionGrantListener extends PermissionRequest3 {
    /**
     * Adds a grant() action to PermissionRequest3.
     */
    void grant();
}
