/*
 * Binds one speaker setting row: it shows the template name and mirrors `item.enable` on a switch.
 * A user toggle writes the new flag into the item and asks the presenter to persist it through a
 * subscribed call. On success with the switch on, it asks the presenter to play a test. On error
 * it reverts `item.enable`, asks the adapter to rebind the row so the switch follows the item
 * again, and logs the message. Every toggle also reports an analytics event picked by
 * `templateType`.
 */
package com.youzan.mobile.zanim.frontend.settings.speaker

import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import com.youzan.mobile.zanlog.Log

class SpeakerSettingViewHolder(itemView: View,
                               val peripheralId: String,
                               val presenter: SpeakerPresenter,
                               val adapter: SpeakerSettingAdapter)
    : RecyclerView.ViewHolder(itemView) {

    var title = itemView.findViewById<AppCompatTextView>(R.id.item_title)
    /**
     * setup clears any listener from an earlier bind before assigning isChecked,
     * then installs the new listener.
     */
    var switch: Switch = itemView.findViewById(R.id.item_switch)

    fun setup(item: SpeakerSettingItem, position: Int) {
        title.text = item.templateName
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = item.enable
        val listener = object : CompoundButton.OnCheckedChangeListener {
            @AutoTrackInstrumented
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                AutoTrackHelper.trackViewOnClick(buttonView)
                // The switch has already changed by the time this runs, so its state matches the
                // `isChecked` argument.
                val enable = switch.isChecked
                item.enable = enable
                presenter.updateSetting(peripheralId, item)
                        .subscribe({
                            if (isChecked) {
                                presenter.speakTest(peripheralId, item)
                            }
                        }, { e ->
                            switch.setOnCheckedChangeListener(null)
                            // `item.enable` gets the opposite of the switch's new state. The
                            // rebind from `notifyItemChanged` runs `setup` again, which pushes
                            // that value back onto the switch without firing this listener.
                            item.enable = !switch.isChecked
                            adapter.notifyItemChanged(position)
                            Log.e("ZanIM", e.message)
                        })
                // Tracking runs right away, before the update result arrives, so it records the
                // attempted state even when the update later fails.
                track(isChecked, item.templateType)
            }
        }
        switch.setOnCheckedChangeListener(listener)
    }

    fun track(enable: Boolean, templateType: Int) {
        // Only types 3, 2 and 4 have events; any other type returns without tracking. For example,
        // type 2 toggled on sends `ZIM_SPEAKER_SETTING_NEWORDER` with `enable` = 1.
        val eventName = when(templateType) {
            3 -> Analysis.ZIM_SPEAKER_SETTING_COLLECTION
            2 -> Analysis.ZIM_SPEAKER_SETTING_NEWORDER
            4 -> Analysis.ZIM_SPEAKER_SETTING_REFUND
            else -> return
        }
        itemView.context.imAnalysisTrackInternal(eventName,
                mapOf("enable" to if (enable) 1 else 0))
    }
}
