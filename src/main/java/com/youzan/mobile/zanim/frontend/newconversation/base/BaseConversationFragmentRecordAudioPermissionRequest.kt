/*
 * Holds a pending record-audio request. proceed asks for RECORD_AUDIO again, and grant replays
 * recordAudio with the view and motion event captured from the original touch.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

/**
 * v and e are held strongly, and only the fragment is held weakly.
 */
internal class BaseConversationFragmentRecordAudioPermissionRequest(target: BaseConversationFragment, private val v: View, private val e: MotionEvent) : GrantableRequest {
    private val weakTarget: WeakReference<BaseConversationFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(BaseConversationFragmentPermissionsDispatcher.PERMISSION_RECORDAUDIO,
                BaseConversationFragmentPermissionsDispatcher.REQUEST_RECORDAUDIO)
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.recordAudio(v, e)
    }

    /**
     * A cancel after the rationale takes no action here.
     */
    override fun cancel() {
    }
}
