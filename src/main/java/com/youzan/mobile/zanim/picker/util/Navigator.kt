package com.youzan.mobile.zanim.picker.util

import android.app.Activity
import android.content.Intent
import com.youzan.mobile.zanim.picker.bus.ImagesObservable
import com.youzan.mobile.zanim.picker.core.MediaEntity
import com.youzan.mobile.zanim.picker.core.MediaOption
import com.youzan.mobile.zanim.picker.ui.PickerPreviewActivity

object Navigator {
    /**
     * Opens the full-screen preview of previewList at position; pickedList is the current
     * selection. The preview reports selection changes and a confirm through RxBus.
     */
    @JvmStatic
    fun showPreviewView(activity: Activity, option: MediaOption, previewList: List<MediaEntity>,
                        pickedList: List<MediaEntity>, position: Int) {
        ImagesObservable.getInstance().savePreviewMediaList(previewList)
        activity.startActivity(Intent(activity, PickerPreviewActivity::class.java)
                .putExtra(MediaOption.EXTRA_OPTION, option)
                .putParcelableArrayListExtra(PickerPreviewActivity.EXTRA_PICKED, ArrayList(pickedList))
                .putExtra(PickerPreviewActivity.EXTRA_POSITION, position))
    }
}
