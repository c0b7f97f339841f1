/*
 * Gathers the checks behind the IM notice reminders: whether system notifications are on, whether
 * configured channels have sound, whether the app is exempt from battery optimization, whether the
 * background-running reminder was dismissed, and whether the server has consultation auto-end
 * timeouts on. Most checks first read a stored ignore flag from NoticeCheckSettings, so a
 * dismissed reminder counts as no problem. getProblemNumber sums the local checks. The dialog and
 * disableBatteryOptimization send the user to system settings or record the dismissal.
 */
package com.youzan.mobile.zanim.frontend

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.youzan.mobile.push.util.NotificationUtil
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.frontend.conversation.remote.ConsultationApi
import com.youzan.mobile.zanim.frontend.msglist.notice.NoticeCheckSettings
import com.youzan.wantui.dialog.utils.BaseDialog
import java.util.Locale
import unnamed.MessageDialog
import unnamed.DialogClickListener
import io.reactivex.Observable

object NoticeCheckService {
    /**
     * Built on first use, so the remote entry is created only when checkAutoEndConversationEnable
     * reaches the network.
     */
    private val api: ConsultationApi by lazy {
        CarmenServiceFactory.createOauthEntry(ConsultationApi::class.java)
    }
    /**
     * Returns a dialog asking to enable notifications, or null when no reminder is needed.
     */

    fun checkAndGetNoticeDialog(context: FragmentActivity):MessageDialog?{
        // A dialog is built only when notifications are off and the stored remind setting still
        // allows it; every other case falls through to null.
        if (!NotificationUtil.isNotificationEnabled(context)){
            if (NoticeCheckSettings.getDialogRemindEnable(context)) {
                return MessageDialog.Companion().createFull(context, context.getString(R.string.zanim_notice_check_dialog_title),
                        context.getString(R.string.zanim_notice_problem_hint),
                        context.getString(R.string.zanim_notice_check_dialog_immediately_open), object : DialogClickListener {
                    override fun onClick(yzBaseDialog: BaseDialog, v: View): Boolean {
                        // The open button only jumps to settings and records nothing, so the
                        // dialog can return while notifications stay off.
                        NotificationUtil.jumpToSettingPage(context)
                        return false
                    }
                }, context.getString(R.string.zanim_ignore), object : DialogClickListener {
                    override fun onClick(yzBaseDialog: BaseDialog, v: View): Boolean {
                        NoticeCheckSettings.setDialogRemindTime(context)
                        return false
                    }
                }, null, null,null)
            }
        }
        return null
    }

    fun checkAutoEndConversationEnable(context: Context): Observable<Boolean> {
        // A stored ignore flag skips the network call and emits true at once.
        if(NoticeCheckSettings.getAutoEndIgnoreEnable(context)){
            return Observable.just(true)
        }

        return api.getConsultation().toObservable().compose(RemoteTransformer(context)).map { it.response }
            .flatMap {
                // True when either timeout flag is on; for example false and true gives true.
                Observable.just( it.consultation_timeout.customer_service_timeout_enabled|| it.consultation_timeout.customer_timeout_enabled)
            }
    }

    fun checkBatteryOptimizationEnable(context:Context): Boolean {
        // True here means optimization is still active, so an ignored check reports false.
        if(NoticeCheckSettings.getIgnoreBatteryEnable(context)){
            return false
        }
        // Battery optimization exemptions exist only from API 23, so older devices fall through to
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager   //6.0需要加省电策略的白名单
                val isWhileList = powerManager.isIgnoringBatteryOptimizations(context.packageName)		    //ignoring 白名单
                "isWhileList :$isWhileList"
                return !isWhileList
            } catch (e: Exception) {
                // Any failure is swallowed and the method ends with false, so an error reads as no
                // problem.
                e.printStackTrace()
            }
        }
        return false
    }

    fun checkNewMessageNoticeEnable(context: Context): Boolean {
        return NotificationUtil.isNotificationEnabled(context)
    }

    fun checkNotificationVoiceEnable(context: Context): Boolean {
        // With no channel ids configured, null or empty, there is nothing to check and sound
        // counts as enabled.
        val channelIds =
                ZanIMManager.imConfig.notificationCheckConfig?.getNotificationCheckChannelIds()
        channelIds?:return true
        if (channelIds.isNullOrEmpty()){
            return true
        }
        if(NoticeCheckSettings.getVoiceIgnoreEnable(context)){
            return true
        }
        // Stops at the first silent channel; with channels a and b where b is silent, b is found
        // and the result is false.
        val notEnableChannel = channelIds.firstOrNull {
            !NotificationUtil.getNotificationChannelVoiceEnable(context, it)
        }
        var result =  notEnableChannel == null
        "checkNotificationVoiceEnable: $result"
        return result
    }

    fun checkRunBackgroundEnable(context: Context): Boolean {
        // Reads only the stored flag, no system state, so it is true only after the user dismissed
        // the background reminder.
        return NoticeCheckSettings.getRunBackgroundIgnoreEnable(context)
    }

    fun disableBatteryOptimization(context: Context){
        // On this brand no settings request is tried: a toast asks the user to do it manually and
        // the check is marked ignored, so it stops counting.
        if(isSmartisan()){
            Toast.makeText(context,"请在系统设置中操作关闭电池优化！",Toast.LENGTH_LONG).show()
            NoticeCheckSettings.setIgnoreBatteryEnable(context,true)
            return
        }
        if (Build.VERSION.SDK_INT   >=  Build.VERSION_CODES.M){
            try {
                val intent =  Intent (Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + context.packageName));
                // Needed because the context passed in may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }catch ( e:Exception) {
                // If the settings screen cannot open, the fallback matches the brand case: toast
                // plus ignore flag.
                Toast.makeText(context,"请在系统设置中操作关闭电池优化！",Toast.LENGTH_LONG).show()
                NoticeCheckSettings.setIgnoreBatteryEnable(context,true)
                e.printStackTrace();
            }
        }

    }

    fun getProblemNumber(context: Context):Observable<Int>{
        // The network auto-end check is not counted. For example, an undismissed background
        // reminder plus active optimization, with notifications and sound on, gives 2.
        var problem = 0
        if (!checkRunBackgroundEnable(context)){
            problem ++
        }
        if (checkBatteryOptimizationEnable(context)){
            problem ++
        }
        if (!checkNewMessageNoticeEnable(context)){
            problem ++
        }
        if (!checkNotificationVoiceEnable(context)){
            problem ++
        }
        return Observable.just(problem)
    }


    @SuppressLint("DefaultLocale")
    fun isSmartisan(): Boolean {
        return Build.BRAND.lowercase(Locale.getDefault()) == "smartisan"
    }



}
