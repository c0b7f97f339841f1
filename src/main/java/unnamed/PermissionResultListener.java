/*
 * Receives the request code, the permissions and the grant results, passed on unchanged by
 * PermissionManager2.
 */
package unnamed;

/**
 * Told the result of the permission request that BridgeActivity made.
 */
public interface PermissionResultListener {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
