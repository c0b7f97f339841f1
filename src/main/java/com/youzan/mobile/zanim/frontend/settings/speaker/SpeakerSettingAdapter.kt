/*
 * Binds each SpeakerSettingItem to a row view, reading from the list it was given on every call,
 * so changes the activity makes show after notifyDataSetChanged.
 */
package com.youzan.mobile.zanim.frontend.settings.speaker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.R

class SpeakerSettingAdapter(val list: List<SpeakerSettingItem>, private val peripheralId: String, val presenter: SpeakerPresenter) : RecyclerView.Adapter<SpeakerSettingViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SpeakerSettingViewHolder, position: Int) {
        holder.setup(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerSettingViewHolder {
        // Each holder receives the peripheral id, the presenter and this adapter along with the
        // inflated row.
        return SpeakerSettingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.zanim_item_speaker_setting, parent, false), peripheralId, presenter, this)
    }
}
