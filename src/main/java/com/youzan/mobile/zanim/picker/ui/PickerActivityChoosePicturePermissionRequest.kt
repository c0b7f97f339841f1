/*
 * Resumes or abandons the picture-reading permission request after its rationale is shown. The
 * activity is held only weakly, so a pending request does not keep it alive.
 */
package com.youzan.mobile.zanim.picker.ui

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PickerActivityChoosePicturePermissionRequest(target: PickerActivity) : PermissionRequest {
  private val weakTarget: WeakReference<PickerActivity> = WeakReference(target)

  override fun proceed() {
    // If the activity is gone, proceed and cancel both do nothing.
    val target = weakTarget.get() ?: return
    ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPICTURE, REQUEST_CHOOSEPICTURE)
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    target.showDeniedForExternalStorage()
  }

}
