/*
 * Shows the speaker templates for one peripheral whose id arrives in the PERIPHERAL_ID intent
 * extra. onCreate wires a RecyclerView to a list it owns, observes the presenter's progress, error
 * and result LiveData, then starts the load. Each result replaces the list contents and refreshes
 * the adapter; per-row actions go through the same presenter via the adapter.
 */
package com.youzan.mobile.zanim.frontend.settings.speaker

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.dip2Px
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.frontend.view.HorizontalDivider
import com.youzan.mobile.zanim.util.NetworkUtil

/**
 * 说明： 扬声器设置
 */
class SpeakerSettingActivity : IMBaseActivity() {

    /**
     * Shared by reference with the adapter, so it must be changed in place rather than reassigned.
     */
    private val settingList = mutableListOf<SpeakerSettingItem>()
    private lateinit var adapter: SpeakerSettingAdapter
    private var peripheralId = ""
    private lateinit var speakerPresenter: SpeakerPresenter
    private lateinit var progressbar: ContentLoadingProgressBar
    private lateinit var recyclerView: RecyclerView

    companion object {
        var PERIPHERAL_ID = "PERIPHERAL_ID"
            private set
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_speaker_setting)
        peripheralId = intent.getStringExtra(PERIPHERAL_ID) ?: ""
        if (TextUtils.isEmpty(peripheralId)) {
            finish()
        }
        // Obtained through ViewModelProviders, so the presenter and its last posted values outlive
        // configuration changes and are delivered again to the new observers.
        speakerPresenter = ViewModelProviders.of(this).get(SpeakerPresenter::class.java)
        progressbar = findViewById(R.id.zanim_progress)
        adapter = SpeakerSettingAdapter(settingList, peripheralId, speakerPresenter)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            HorizontalDivider.Builder(this)
                .margin(dip2Px(16f), 0)
                .size(1).build()
        )

        speakerPresenter.processingLive.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            if (it) {
                progressbar.show()
            } else {
                progressbar.hide()
            }
        })

        speakerPresenter.errorLive.observe(this, Observer {
            // Without a network a fixed message is shown; otherwise the error's own message is
            // shown, falling back to the same string when that message is empty.
            if (!NetworkUtil.isNetWorkAvailable(this)) {
                Toast.makeText(this, R.string.zanim_network_error_please_check, Toast.LENGTH_LONG).show()
            } else {
                val errorStr = if (TextUtils.isEmpty(it?.message)) getString(R.string.zanim_network_error_please_check) else it?.message
                Toast.makeText(this, errorStr, Toast.LENGTH_LONG).show()
            }
        })
        speakerPresenter.resultLive.observe(this, Observer {
            // Cleared even when the result is null or empty, so a stale list never stays on
            // screen.
            settingList.clear()
            if (!it.isNullOrEmpty()) {
                settingList.addAll(it)
            }
            adapter.notifyDataSetChanged()
        })
        speakerPresenter.getSetting(peripheralId)
    }
}
