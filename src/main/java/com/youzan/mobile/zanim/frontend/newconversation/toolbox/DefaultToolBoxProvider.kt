/*
 * Builds the conversation screen's default toolbox, an album entry and a camera entry. Each entry
 * pairs a label and icon with a click handler that logs an analytics event and then passes the
 * host fragment and the clicked view to a permission-checking dispatcher call.
 */
package com.youzan.mobile.zanim.frontend.newconversation.toolbox

import android.content.pm.PackageManager
import android.widget.Toast

import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.newconversation.base.BaseConversationFragment
import com.youzan.mobile.zanim.frontend.newconversation.base.BaseConversationFragmentPermissionsDispatcher
import com.youzan.mobile.zanim.imAnalysisTrack

class DefaultToolBoxProvider(val host: BaseConversationFragment) : IToolBoxProvider {
    
    /**
     * Each call builds a fresh mutable list, so callers can add or remove entries without
     * affecting later calls.
     */
    override fun customToolBoxes(): MutableList<ToolBox> {
        return mutableListOf(
                ToolBox("相册", R.drawable.zanim_guang_icon_album, clickListener = { v, context ->
                    imAnalysisTrack(context, Analysis.ZIM_CAMERA_CLICK)
                    BaseConversationFragmentPermissionsDispatcher.choosePictureWithPermissionCheck(host, v)
                }),
                ToolBox("拍摄", R.drawable.zanim_guang_icon_camera, clickListener = { v, context ->
                    imAnalysisTrack(context, Analysis.ZIM_CAMERA_CLICK)
                    // 去拍照
                    if (context.packageManager!!.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        BaseConversationFragmentPermissionsDispatcher.createTemporaryFileForTakePhotoWithPermissionCheck(host, v)
                    } else {
                        // Devices without the camera feature only get a short toast; no permission
                        // request or photo file is started.
                        Toast.makeText(context, R.string.zanim_your_device_do_not_have_camera, Toast.LENGTH_SHORT).show()
                    }
                })
        )
    }
}
