/*
 * Holds a pending take-photo request. proceed asks for CAMERA again, and grant calls takePhoto
 * with the saved file, but only while the fragment is still reachable.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import java.io.File
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class BaseConversationFragmentTakePhotoPermissionRequest(target: BaseConversationFragment, private val photoFile: File) : GrantableRequest {
    private val weakTarget: WeakReference<BaseConversationFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(BaseConversationFragmentPermissionsDispatcher.PERMISSION_TAKEPHOTO,
                BaseConversationFragmentPermissionsDispatcher.REQUEST_TAKEPHOTO)
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.takePhoto(photoFile)
    }

    /**
     * A cancel after the rationale takes no action here.
     */
    override fun cancel() {
    }
}
