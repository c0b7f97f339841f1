/*
 * Screen with one switch that turns phone notifications on or off. It sets the switch from the
 * MOBILE_NOTICE extra and sends each toggle to the server as a settings update. On success it asks
 * OnlineStatusService to sync the status of the "channel" extra, and on failure it flips the
 * switch back.
 */
package com.youzan.mobile.zanim.frontend.msglist.pc

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.frontend.msglist.tab.OnlineStatusApi
import com.youzan.mobile.zanim.state.OnlineStatusService

class MobileNoticeSettingActivity : IMBaseActivity(){

    companion object {
        /**
         * Intent key for the current notice state, which PCOnlineStatusFragment fills before
         * starting this screen.
         */
        const val MOBILE_NOTICE = "mobile_notice"
    }

    val onlineStatusApi: OnlineStatusApi = CarmenServiceFactory.createOauthEntry(OnlineStatusApi::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_mobile_notice_setting)

        val mobileNotice = intent.getBooleanExtra(MOBILE_NOTICE, false)

        val mobileNoticeSwitchCompat = findViewById<SwitchCompat>(R.id.mobile_notice_switch)
        mobileNoticeSwitchCompat.isChecked = mobileNotice
        // Set only while the error handler restores the switch. Changing isChecked fires this
        // listener again, and the flag makes that call return at once, so the revert sends no
        // second update.
        var reverting = false
        mobileNoticeSwitchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            if (reverting) return@setOnCheckedChangeListener
            AutoTrackHelper.trackViewOnClick(buttonView)
            onlineStatusApi.updateUserSettings(
                    mapOf(
                            "mobileNotice" to isChecked.toString()
                    )
            ).compose(RemoteTransformer(this)).subscribe({
                OnlineStatusService.syncOnlineStatus(intent.getStringExtra("channel") ?: "")
            },{
               // revert the switch when the update fails
               reverting = true
               mobileNoticeSwitchCompat.isChecked = !isChecked
               reverting = false
            })
        }
    }
}
