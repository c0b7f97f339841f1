/*
 * Holds a pending temporary-photo-file request. proceed asks for WRITE_EXTERNAL_STORAGE again, and
 * grant calls createTemporaryFileForTakePhoto with the saved view, but only while the fragment is
 * still reachable.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import android.view.View
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class BaseConversationFragmentCreateTemporaryFileForTakePhotoPermissionRequest(target: BaseConversationFragment, private val view: View) : GrantableRequest {
    private val weakTarget: WeakReference<BaseConversationFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(BaseConversationFragmentPermissionsDispatcher.PERMISSION_CREATETEMPORARYFILEFORTAKEPHOTO,
                BaseConversationFragmentPermissionsDispatcher.REQUEST_CREATETEMPORARYFILEFORTAKEPHOTO)
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.createTemporaryFileForTakePhoto(view)
    }

    /**
     * A cancel after the rationale takes no action here.
     */
    override fun cancel() {
    }
}
