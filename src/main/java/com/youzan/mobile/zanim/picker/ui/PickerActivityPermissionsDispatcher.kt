/*
 * Runs PickerActivity's picture-choosing and photo-taking actions only once their runtime
 * permission is granted. If it is not granted, the activity either shows a rationale or asks the
 * system directly. The activity must pass the system's answer to onRequestPermissionsResult, which
 * routes it by request code.
 */
package com.youzan.mobile.zanim.picker.ui

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * These two codes must stay different, because onRequestPermissionsResult tells the two requests
 * apart only by their code.
 */
internal const val REQUEST_CHOOSEPICTURE = 5
internal const val REQUEST_TAKEPHOTO = 6
internal val PERMISSION_CHOOSEPICTURE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
internal val PERMISSION_TAKEPHOTO = arrayOf(Manifest.permission.CAMERA)

object PickerActivityPermissionsDispatcher {

  @JvmStatic
  fun choosePictureWithPermissionCheck(target: PickerActivity) {
    if (PermissionUtils.hasSelfPermissions(target, *PERMISSION_CHOOSEPICTURE)) {
      target.choosePicture()
    } else {
      // The request object's proceed repeats this exact system request and code, so its answer
      // reaches the same result branch.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_CHOOSEPICTURE)) {
        target.showReadExternalStorageRationale(
            PickerActivityChoosePicturePermissionRequest(target))
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPICTURE, REQUEST_CHOOSEPICTURE)
      }
    }
  }

  @JvmStatic
  fun onRequestPermissionsResult(target: PickerActivity, requestCode: Int,
                                 grantResults: IntArray) {
    when (requestCode) {
      REQUEST_CHOOSEPICTURE -> {
        // An empty grantResults array counts as not granted here.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
          target.choosePicture()
        } else {
          target.showDeniedForExternalStorage()
        }
      }
      // If the camera is refused, nothing is called, unlike the picture branch.
      REQUEST_TAKEPHOTO -> {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
          target.takePhoto()
        }
      }
    }
  }

  @JvmStatic
  fun takePhotoWithPermissionCheck(target: PickerActivity) {
    if (PermissionUtils.hasSelfPermissions(target, *PERMISSION_TAKEPHOTO)) {
      target.takePhoto()
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_TAKEPHOTO)) {
        target.showCameraRationale(PickerActivityTakePhotoPermissionRequest(target))
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO)
      }
    }
  }
}
