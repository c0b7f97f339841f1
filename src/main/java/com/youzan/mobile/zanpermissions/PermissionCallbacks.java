package com.youzan.mobile.zanpermissions;

import androidx.core.app.ActivityCompat;

import java.util.List;

/**
 * Interface for classes that provide permission callbacks.
 */
public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Called when one or more permissions have been granted by the user.
     *
     * @param requestCode  The request code of the permission request.
     * @param permissions  The granted permissions.
     */
    void onPermissionsGranted(int requestCode, List<String> permissions);

    /**
     * Called when one or more permissions have been denied by the user.
     *
     * @param requestCode  The request code of the permission request.
     * @param permissions   The denied permissions.
     */
    void onPermissionsDenied(int requestCode, List<String> permissions);

}
