/*
 * A settings screen with sound and vibrate toggles for customer messages, both backed by
 * IMSettings. It also shows a row linking to the system notification-channel page. onViewCreated
 * binds the views and restores the toggles. It wires each whole row to flip its switch and adds a
 * NoticeCheckFragment into the problem_check container. onResume runs on every return to the
 * screen. There it decides, from the configured main channel, whether the channel-settings row is
 * shown.
 */
package com.youzan.mobile.zanim.frontend.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.push.util.NotificationUtil
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment
import com.youzan.mobile.zanim.frontend.msglist.notice.NoticeCheckFragment

internal class IMSettingsCustomerMessageFragment : IMBaseFragment() {

    private lateinit var soundSwitch: Switch
    private lateinit var vibrateSwitch: Switch
    private lateinit var soundContainer: View
    private lateinit var vibrateContainer: View
    private lateinit var notificationLayout:View

    companion object {
        @JvmStatic
        fun newInstance(): IMSettingsCustomerMessageFragment {
            val args = Bundle()
            val fragment = IMSettingsCustomerMessageFragment().apply { arguments = args }
            return fragment
        }
    }

    /**
     * Running this in onResume, not once, re-checks the channel after the user comes back from the
     * system settings page. The row then hides once voice is turned on.
     */
    override fun onResume() {
        super.onResume()
        val noticeCheckConfig = ZanIMManager.imConfig.notificationCheckConfig
        val mainNotificationChannelId = noticeCheckConfig?.getMainNotificationChannelId()
        // With no configured channel id the method returns early. The row keeps its layout-defined
        // visibility and gets no click listener.
        if (mainNotificationChannelId.isNullOrEmpty()){
            return
        }
        val noticeChannelVoiceEnable = NotificationUtil.getNotificationChannelVoiceEnable(activity, mainNotificationChannelId)
        // Notification channels only exist from Android O onward, so older devices never show the
        // row. Newer devices show it only while the channel's voice is off.
        if (noticeChannelVoiceEnable || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationLayout.visibility = View.GONE
        } else {
            notificationLayout.visibility = View.VISIBLE
        }
        notificationLayout.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            NotificationUtil.jumpToChannelSettingPage(activity, mainNotificationChannelId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context!! throws if the fragment is not attached. onViewCreated runs while it is
        // attached.
        val helper = IMSettings(context!!)
        soundSwitch = view.findViewById(R.id.sound_switch)
        vibrateSwitch = view.findViewById(R.id.vibrate_switch)
        soundContainer = view.findViewById(R.id.sound)
        vibrateContainer = view.findViewById(R.id.vibrate)
        notificationLayout = view.findViewById(R.id.notification_check)

        // The switch is set before its listener is attached, so restoring the saved value does not
        // write it back or send a tracking event.
        soundSwitch.isChecked = helper.customerMessageSoundEnable
        // The whole sound setting is stored here on every change.
        soundSwitch.setOnCheckedChangeListener { v, isChecked ->
            AutoTrackHelper.trackViewOnClick(v)
            helper.customerMessageSoundEnable = isChecked
        }
        // Tapping the whole row flips the switch. That change fires the listener above, so the
        // setting is persisted through one path for both taps.
        soundContainer.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            soundSwitch.isChecked = !soundSwitch.isChecked
        }

        vibrateSwitch.isChecked = helper.customerMessageVibrateEnable
        vibrateSwitch.setOnCheckedChangeListener { v, isChecked ->
            AutoTrackHelper.trackViewOnClick(v)
            helper.customerMessageVibrateEnable = isChecked
        }
        vibrateContainer.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            vibrateSwitch.isChecked = !vibrateSwitch.isChecked
        }
        // A NoticeCheckFragment is added only when the container does not already hold one, for
        // example after recreation.
        if (fragmentManager?.findFragmentById(R.id.problem_check) == null) {
            val noticeCheckFragment = NoticeCheckFragment()
            // commit() runs the transaction asynchronously. The findFragmentById check above only
            // sees the added fragment once that transaction has executed.
            fragmentManager?.beginTransaction()?.add(R.id.problem_check, noticeCheckFragment)?.commit()
        }
    }

    /**
     * The view is inflated with attachToRoot false, so the fragment manager attaches it to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.zanim_fragment_im_settings_customer_message, container, false)
}
