/*
 * Guards the fragment's camera, audio, storage and record actions behind runtime permission
 * checks. Each ...WithPermissionCheck method either runs the action at once or stores a pending
 * request object and then either shows a rationale or calls requestPermissions with a distinct
 * request code. onRequestPermissionsResult routes the answer by that code, runs the stored
 * request's grant only when every permission was granted, and then clears the pending field. The
 * pending fields are static and shared by all fragments, so a second request of the same kind
 * before the result arrives replaces the first.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import android.Manifest
import android.os.Build
import android.view.MotionEvent
import android.view.View
import java.io.File
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

object BaseConversationFragmentPermissionsDispatcher {

    /**
     * Set only while a camera request is outstanding, and cleared when its result arrives.
     */
    private var PENDING_TAKEPHOTO: GrantableRequest? = null

    /**
     * Request codes 0 to 4 are all distinct, which is what lets onRequestPermissionsResult route
     * each result.
     */
    internal var REQUEST_TAKEPHOTO = 4

    internal val PERMISSION_TAKEPHOTO = arrayOf(Manifest.permission.CAMERA)
    private var PENDING_RECORDAUDIO: GrantableRequest? = null

    @JvmStatic
    fun recordAudioWithPermissionCheck(target: BaseConversationFragment, v: View, e: MotionEvent) {
        if (PermissionUtils.hasSelfPermissions(target.activity, *PERMISSION_RECORDAUDIO)) {
            target.recordAudio(v, e)
        } else {
            PENDING_RECORDAUDIO = BaseConversationFragmentRecordAudioPermissionRequest(target, v, e)
            // On the rationale path, the fragment receives the pending request and decides whether
            // to call proceed or cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_RECORDAUDIO)) {
                PENDING_RECORDAUDIO?.let { target.showRecordAudioRationale(it) }
            } else {
                target.requestPermissions(PERMISSION_RECORDAUDIO, REQUEST_RECORDAUDIO)
            }
        }
    }

    internal var REQUEST_RECORDAUDIO = 3

    internal val PERMISSION_RECORDAUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)

    private var PENDING_CREATETEMPORARYFILEFORTAKEPHOTO: GrantableRequest? = null

    internal var REQUEST_CREATETEMPORARYFILEFORTAKEPHOTO = 2

    internal val PERMISSION_CREATETEMPORARYFILEFORTAKEPHOTO = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun createTemporaryFileForTakePhotoWithPermissionCheck(target: BaseConversationFragment, view: View) {
        // WRITE_EXTERNAL_STORAGE is checked only up to API 18. On newer versions the file is
        // created without any check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (PermissionUtils.hasSelfPermissions(target.activity, *PERMISSION_CREATETEMPORARYFILEFORTAKEPHOTO)) {
                target.createTemporaryFileForTakePhoto(view)
            } else {
                PENDING_CREATETEMPORARYFILEFORTAKEPHOTO = BaseConversationFragmentCreateTemporaryFileForTakePhotoPermissionRequest(target, view)
                if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_CREATETEMPORARYFILEFORTAKEPHOTO)) {
                    PENDING_CREATETEMPORARYFILEFORTAKEPHOTO?.let { target.showWriteExternalStorageRationale(it) }
                } else {
                    target.requestPermissions(PERMISSION_CREATETEMPORARYFILEFORTAKEPHOTO, REQUEST_CREATETEMPORARYFILEFORTAKEPHOTO)
                }
            }
        } else {
            target.createTemporaryFileForTakePhoto(view)
        }
    }

    private var PENDING_CHOOSEPICTURE: GrantableRequest? = null

    internal val REQUEST_CHOOSEPICTURE = 0

    internal val PERMISSION_CHOOSEPICTURE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)


    @JvmStatic
    fun choosePictureWithPermissionCheck(target: BaseConversationFragment, view: View) {
        if (PermissionUtils.hasSelfPermissions(target.activity, *PERMISSION_CHOOSEPICTURE)) {
            target.choosePicture(view)
        } else {
            PENDING_CHOOSEPICTURE = BaseConversationFragmentChoosePicturePermissionRequest(target, view)
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_CHOOSEPICTURE)) {
                PENDING_CHOOSEPICTURE?.let { target.showReadExternalStorageRationale(it) }
            } else {
                target.requestPermissions(PERMISSION_CHOOSEPICTURE, REQUEST_CHOOSEPICTURE)
            }
        }
    }

    /**
     * The record action has no pending object or rationale step; its result handler calls
     * chooseRecord directly.
     */
    private var REQUEST_CHOOSERECORD = 1

    private val PERMISSION_CHOOSERECORD = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun chooseRecordWithPermissionCheck(target: BaseConversationFragment) {
        // All four permissions must already be held, or the fragment asks for all of them
        // together.
        if (PermissionUtils.hasSelfPermissions(target.activity, *PERMISSION_CHOOSERECORD)) {
            target.chooseRecord()
        } else {
            target.requestPermissions(PERMISSION_CHOOSERECORD, REQUEST_CHOOSERECORD)
        }
    }


    @JvmStatic
    fun takePhotoWithPermissionCheck(target: BaseConversationFragment, photoFile: File) {
        if (PermissionUtils.hasSelfPermissions(target.activity, *PERMISSION_TAKEPHOTO)) {
            target.takePhoto(photoFile)
        } else {
            PENDING_TAKEPHOTO = BaseConversationFragmentTakePhotoPermissionRequest(target, photoFile)
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_TAKEPHOTO)) {
                PENDING_TAKEPHOTO?.let { target.showCameraRationale(it) }
            } else {
                target.requestPermissions(
                        PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO)
            }
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(target: BaseConversationFragment, requestCode: Int,
                           grantResults: IntArray) {
        // Result codes that match no branch are ignored.
        when (requestCode) {
            REQUEST_TAKEPHOTO -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    PENDING_TAKEPHOTO?.grant()
                }
                // The field is cleared whether or not permission was granted, so a later result
                // cannot replay an old request.
                PENDING_TAKEPHOTO = null
            }
            REQUEST_CHOOSEPICTURE -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    PENDING_CHOOSEPICTURE?.grant()
                } else {
                    // Only the choose-picture branch reacts to a denial. The other branches just
                    // drop their pending request.
                    target.showDeniedForExternalStorage()
                }
                PENDING_CHOOSEPICTURE = null
            }
            REQUEST_CREATETEMPORARYFILEFORTAKEPHOTO -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    PENDING_CREATETEMPORARYFILEFORTAKEPHOTO?.grant()
                }
                PENDING_CREATETEMPORARYFILEFORTAKEPHOTO = null
            }
            // Nothing to clear here, since chooseRecord never stores a pending request.
            REQUEST_CHOOSERECORD -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                target.chooseRecord()
            }
            REQUEST_RECORDAUDIO -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    PENDING_RECORDAUDIO?.grant()
                }
                PENDING_RECORDAUDIO = null
            }
        }
    }
}
