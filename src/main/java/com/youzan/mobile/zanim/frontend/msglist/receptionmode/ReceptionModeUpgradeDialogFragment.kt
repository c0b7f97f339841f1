/*
 * Shows a fixed-width dialog that cannot be cancelled and offers to switch the reception mode now
 * or later. onCreateDialog supplies a ReceptionDialog that sizes and styles its window.
 * onCreateView inflates the content, and onViewCreated sizes the banner and wires both buttons.
 * "Set now" dismisses the dialog, tracks the event and opens ReceptionModeActivity. "Later"
 * dismisses the dialog, updates the counters in ReceptionModeSettings and shows a message dialog
 * that names the PC settings path.
 */
package com.youzan.mobile.zanim.frontend.msglist.receptionmode

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.blueFillButtonStyle
import com.youzan.mobile.zanim.imAnalysisTrack
import com.youzan.wantui.widget.LoadingButton

import unnamed.DisplayUtil
import unnamed.MessageDialog

class ReceptionModeUpgradeDialogFragment : AppCompatDialogFragment() {

    class ReceptionDialog : AppCompatDialog {
        constructor(context: Context?, theme: Int) : super(context, theme) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
                super(context, cancelable, cancelListener) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val window = window
            if (window != null) {
                // The back key and outside taps cannot close the dialog, so only the two buttons'
                // dismiss calls end it.
                setCancelable(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
                // The width leaves a 64dp margin in total; on a 1080px screen at density 3 this is
                // 1080 - 192 = 888px.
                window.setLayout(
                    DisplayUtil.getScreenWidth(context) - DisplayUtil.dpToPx(context, 64.0),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The `!!` on context throws if the fragment is not attached when the dialog is created.
        return ReceptionDialog(context!!, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_fragment_reception_mode_upgrade, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity the method returns early, so neither button gets a click listener.
        if (activity == null) return
        val screenWidth = DisplayUtil.getScreenWidth(activity!!)
        val params = view.findViewById<TextView>(R.id.banner).layoutParams
        // The banner height follows the dialog width at RATIO, so 888px wide gives about 888 * 280
        // / 1040 ≈ 239px.
        params.height =
            ((screenWidth - DisplayUtil.dpToPx(activity!!, 64.0)) * RATIO).toInt()
        val settingImmediatelyBtn = view.findViewById<LoadingButton>(R.id.btn_setting_immediately)
        val settingLaterBtn = view.findViewById<TextView>(R.id.btn_setting_later)
        settingImmediatelyBtn.setCustomStyle(blueFillButtonStyle)

        settingImmediatelyBtn.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            dismiss()
            imAnalysisTrack(this, Analysis.ZIM_UPGRADE_SETTING_IMMEDIATELY)
            startActivity(Intent(activity, ReceptionModeActivity::class.java))
        }
        settingLaterBtn.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            dismiss()
            // The stored count is read before setSettingLaterTimes runs, so the event is tracked
            // only when the value read equals 1.
            if (ReceptionModeSettings.getSettingLaterTimes(context!!) == 1) {
                imAnalysisTrack(this, Analysis.ZIM_UPGRADE_SETTING_LATER)
            }
            ReceptionModeSettings.setSettingLaterTimes(context!!)
            ReceptionModeSettings.setDialogRemindTime(context!!)
            MessageDialog.Companion().createWithTitle(
                activity as FragmentActivity, "设置路径", "稍后你可以在PC端：“设置-通用设置”中，修改客服接待模式。", "知道了"
            )
        }
    }

    companion object {
        /**
         * Height-to-width proportion of the banner, 280:1040.
         */
        private const val RATIO: Double = 280.0 / 1040.0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
