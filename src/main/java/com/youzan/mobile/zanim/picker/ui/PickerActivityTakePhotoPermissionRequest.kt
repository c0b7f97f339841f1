/*
 * Resumes the camera permission request after its rationale is shown, holding the activity weakly
 * so the request does not keep it alive.
 */
package com.youzan.mobile.zanim.picker.ui

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PickerActivityTakePhotoPermissionRequest(target: PickerActivity) : PermissionRequest {
  private val weakTarget: WeakReference<PickerActivity> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO)
  }

  /**
   * Declining the camera rationale has no follow-up.
   */
  override fun cancel() {
  }

}
