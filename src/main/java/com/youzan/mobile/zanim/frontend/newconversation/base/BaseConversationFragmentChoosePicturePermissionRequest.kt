/*
 * Holds a pending choose-picture request for the rationale flow. proceed asks for
 * READ_EXTERNAL_STORAGE again, grant runs choosePicture with the saved view, and cancel shows the
 * storage-denied message. Each method does nothing once the fragment has been collected.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import android.view.View
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class BaseConversationFragmentChoosePicturePermissionRequest(target: BaseConversationFragment, private val view: View) : GrantableRequest {
    /**
     * A weak reference means the dispatcher's static pending field does not keep the fragment
     * alive.
     */
    private val weakTarget: WeakReference<BaseConversationFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(BaseConversationFragmentPermissionsDispatcher.PERMISSION_CHOOSEPICTURE,
                BaseConversationFragmentPermissionsDispatcher.REQUEST_CHOOSEPICTURE)
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.choosePicture(view)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForExternalStorage()
    }
}
