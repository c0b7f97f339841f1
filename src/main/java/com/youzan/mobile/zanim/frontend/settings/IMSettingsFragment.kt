/*
 * Builds the IM settings screen, where each row either opens another screen or changes a setting.
 * onAttach reads the channel and the customer-service flag from the arguments and creates the
 * presenter, which onViewCreated needs. onViewCreated then binds the rows and gives each a click
 * handler that checks the intent with checkActivityAvailable before starting it. It also
 * subscribes to the speaker-setting fetch and observes the maximum reception value. Last, it hides
 * rows based on role, permissions and the page config. onResume refreshes the notification status
 * label every time the screen returns.
 */
package com.youzan.mobile.zanim.frontend.settings

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.account.ZanAccount
import com.youzan.mobile.push.util.NotificationUtil
import com.youzan.mobile.push.util.PlatformUtil
import com.youzan.mobile.push.util.SystemUtil
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.config.IMSettingItems
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.ext.goPushHelperPage
import com.youzan.mobile.zanim.ext.withUrlClickable
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment
import com.youzan.mobile.zanim.frontend.msglist.notice.NoticeCheckFragment
import com.youzan.mobile.zanim.frontend.settings.speaker.SpeakerSettingActivity
import com.youzan.mobile.zanim.imAnalysisTrack
import com.youzan.mobile.zanim.impermission.IMPermissionManager
import com.youzan.mobile.zanim.state.AdminIdStore
import com.youzan.mobile.zanim.util.AppUtils
import com.youzan.mobile.zanlog.Log
import io.reactivex.disposables.Disposable
import unnamed.JsonUtil

/**
 * Build instances only through newInstance, because onAttach throws when the arguments have no
 * "channel" entry.
 */
class IMSettingsFragment : IMBaseFragment() {

  companion object {
    /**
     * Sent as the "type" extra to MessageSettingContainerActivity; the customer-messages row sends
     * CUSTOMER_MESSAGE and the official-accounts row sends WE_CHAT_OFFICIAL_ACCOUNTS.
     */
    const val CUSTOMER_MESSAGE = 1
    const val WE_CHAT_OFFICIAL_ACCOUNTS = 2

    @JvmStatic
    fun newInstance(channel: String, isCustomerServe: Boolean): IMSettingsFragment {
      val fragment = IMSettingsFragment()
      val data = Bundle()
      data.putString("channel", channel)
      data.putBoolean("is_customer_serve", isCustomerServe)
      fragment.arguments = data
      return fragment
    }
  }

  /**
   * 新消息提醒
   */
  private lateinit var newMessageContainer: View
  /**
   * 自动接待设置
   */
  private lateinit var autoReceptionContainer: View
  /**
   * 最大接待量
   */
  private lateinit var autoReceptionMaxNum: TextView
  /**
   * 当前开关设置
   */
  private lateinit var enableText: AppCompatTextView
  /**
   * 通知提醒
   */
  private lateinit var notificationSettings: View
  /**
   * 客户消息提醒
   */
  private lateinit var customerMessageSettings: View
  /**
   * 系统消息提醒
   */
  private lateinit var systemMessageSettings: View
  /**
   * 公众号消息提醒
   */
  private lateinit var weChatOfficialAccountsSettings: View
  /**
   * 自动回复设置
   */
  private lateinit var automaticReplySettings: View
  /**
   * 音箱购买
   */
  private lateinit var speakerBuy: View
  /**
   * 音箱设置
   */
  private lateinit var speakerSettings: View
  /**
   * 关闭提示语
   */
  private lateinit var closeTip: TextView
  /**
   * 音箱外设ID
   */
  private var peripheralId: String? = null

  /**
   * 渠道
   */
  private lateinit var channel: String

  /**
   * 是否是客服身份
   */
  private var isCustomerServe = false

  /**
   * 当前最大接待量
   */
  internal var maxReception = 0

  /**
   * 连接客服回调
   */
  private var contactCSListener: View.OnClickListener? = null

  /**
   * 系统消息提醒点击回调
   */
  private var systemSettingListener: View.OnClickListener? = null

  /**
   * 连接customer service回调
   */
  fun setConnectCSListener(contactCSListener: View.OnClickListener?) {
    // When set, this listener handles the contact-service links in showTips and contactCustomer
    // instead of opening the help URL in a browser.
    this.contactCSListener = contactCSListener
  }

  /**
   * 设置系统消息提醒点击回调
   */
  fun setSystemSettingListener(systemSettingListener: View.OnClickListener?) {
    // The system-message row forwards its click here, so while this is null, tapping that row does
    // nothing.
    this.systemSettingListener = systemSettingListener
  }

  private lateinit var presenter: IMSettingsPresenter

  /**
   * Returns true when no page config exists; otherwise returns false for any id listed as
   * unsupported. For example, if the unsupported list holds 7, both speaker rows stay hidden.
   */
  private fun canVisible(@IMSettingItems id: Int): Boolean {
    if (ZanIMManager.imConfig.settingPageConfig == null) return true
    val settingPageConfig = ZanIMManager.imConfig.settingPageConfig!!
    return !settingPageConfig.getUnSupportSettings().contains(id)
  }

  /**
   * 获取App 名称
   */
  private val appName: String
    get() = AppUtils.getAppName(activity) ?: "应用"

   /**
    * Can only hide a view, never show it, so a config entry overrides any VISIBLE set earlier by
    * the permission checks.
    */
   private fun setVisibilityWithConfig(v: View, @IMSettingItems id: Int) {
     if (!canVisible(id)) {
       v.visibility = View.GONE
     }
   }

  private fun showTips(root: View) {
    val tvTip = root.findViewById<TextView>(R.id.auto_run_tips)
    // Checks run in order and the first matching platform gives the brand name. Any other device
    // falls back to the reported system brand with a space added on each side.
    val deviceBrand = when {
      PlatformUtil.isXiaomi() -> "小米"
      PlatformUtil.isOppo() -> " oppo "
      PlatformUtil.isVivo() -> " vivo "
      PlatformUtil.isHuawei() -> "华为"
      PlatformUtil.isMeizu() -> "魅族"
      PlatformUtil.isSamsung() -> "三星"
      else -> " ${SystemUtil.INSTANCE.deviceBrand} "
    }
    val token = ZanAccount.services().accountStore().token()
    // The help URL carries the store id and the current account token as query parameters.
    val url = "https://help.vendor.example/online/wscApp/index?kdt_id=${AdminIdStore.kdtId}&access_token=$token&access_token_type=oauth"
    tvTip.text = Html.fromHtml(
        "由于$deviceBrand" + "手机系统的限制，导致$appName" + "在后台无法及时接收新消息，通过设置来提高接收消息的及时性。" +
            "<a href='$url'>教程不匹配，联系客服</a>"
    )

    // onClick returns Unit, so the elvis branch runs only when no contact listener is set. In that
    // case the URL opens through a view intent, and only if an activity can handle it.
    tvTip.withUrlClickable {
      contactCSListener?.onClick(tvTip)
          ?: checkActivityAvailable(Intent(Intent.ACTION_VIEW, Uri.parse(url)), tvTip.context)?.run {
            context?.startActivity(this)
          }
    }
  }

  /**
   * Creates the presenter through ViewModelProviders with this fragment as owner, so the same
   * instance survives configuration changes. Its factory gets the application context and the
   * channel.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    arguments?.apply {
      if (!containsKey("channel")) throw RuntimeException("GIVE ME CHANNEL")
      // The cast throws if the "channel" value is not a String.
      channel = get("channel") as String
      isCustomerServe = this.getBoolean("is_customer_serve", false)
      presenter = ViewModelProviders.of(this@IMSettingsFragment, IMSettingsPresenter.create(context.applicationContext as Application, channel)).get(IMSettingsPresenter::class.java)
    } ?: throw RuntimeException("GIVE ME CHANNEL")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.zanim_fragment_im_settings, container, false)
  }

  /**
   * Holds the speaker-setting subscription; onDestroyView disposes it so the callback stops
   * touching views after they are released.
   */
  private var disposable: Disposable? = null

  override fun onDestroyView() {
    super.onDestroyView()
    disposable?.dispose()
  }

  /**
   * Runs on every resume, so the label updates after the user returns from the system notification
   * page. The label is clickable only while notifications are off.
   */
  override fun onResume() {
    super.onResume()
    // 检测通知是否开启
    val enable = NotificationUtil.isNotificationEnabled(context)
    if (!enable) {
      enableText.text = getString(R.string.zanim_notification_unenabled)
      enableText.isEnabled = true
    } else {
      enableText.text = getString(R.string.zanim_notification_enabled)
      enableText.isEnabled = false
    }
  }

  @SuppressLint("SetTextI18n")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val settings = IMSettings(context!!)
    // Without a fragment manager, the rest of the view setup is skipped.
    val manager = fragmentManager ?: return
    // A NoticeCheckFragment is added only when the container does not already hold one, for
    // example after recreation.
    if (manager.findFragmentById(R.id.problem_check) == null) {
      manager.beginTransaction()
          .add(R.id.problem_check, NoticeCheckFragment())
          .commit()
    }
    newMessageContainer = view.findViewById(R.id.new_message_container)
    autoReceptionContainer = view.findViewById(R.id.auto_reception_container)
    autoReceptionMaxNum = view.findViewById(R.id.auto_reception_max_num)
    notificationSettings = view.findViewById(R.id.notification_settings)
    customerMessageSettings = view.findViewById(R.id.customer_message_settings)
    systemMessageSettings = view.findViewById(R.id.system_message_settings)
    weChatOfficialAccountsSettings = view.findViewById(R.id.we_chat_official_accounts_settings)
    automaticReplySettings = view.findViewById(R.id.automatic_reply_settings)
    speakerBuy = view.findViewById(R.id.speaker_buy_layout)
    speakerSettings = view.findViewById(R.id.speaker_setting_layout)
    closeTip = view.findViewById(R.id.close_tip)
    enableText = view.findViewById(R.id.notification_enabled_text)
    enableText.setOnClickListener {
      NotificationUtil.jumpToSettingPage(context)
    }
    // The close tip appears only while new-message alerts are turned off.
    closeTip.visibility = if (settings.newMessageEnabled) View.GONE else View.VISIBLE
    // The format string takes the app name twice.
    closeTip.text = String.format(getString(R.string.zanim_im_settings_new_message_tip), appName, appName)
    systemMessageSettings.setOnClickListener { v -> systemSettingListener?.onClick(v) }
    notificationSettings.setOnClickListener {
      checkActivityAvailable(Intent(Intent.ACTION_VIEW, Uri.parse("youzan://im/notificationSettings")), activity!!)?.let {
        activity?.startActivity(it)
      }
    }
    customerMessageSettings.setOnClickListener {
      // Opens one shared container activity; the title and type extras choose which message
      // category it shows.
      checkActivityAvailable(Intent(activity!!, MessageSettingContainerActivity::class.java), activity!!)?.let {
        it.putExtra("title", getString(R.string.zanim_im_settings_customer))
        it.putExtra("type", CUSTOMER_MESSAGE)
        activity?.startActivity(it)
      }
    }
    weChatOfficialAccountsSettings.setOnClickListener {
      checkActivityAvailable(Intent(activity!!, MessageSettingContainerActivity::class.java), activity!!)?.let {
        it.putExtra("title", getString(R.string.zanim_im_settings_we_chat_official_accounts))
        it.putExtra("type", WE_CHAT_OFFICIAL_ACCOUNTS)
        activity?.startActivity(it)
      }
    }
    automaticReplySettings.setOnClickListener {
      val map = hashMapOf<String, Boolean>()
      // "disabled" is true only when both permissions are missing, and it reaches the page as JSON
      // in EXTRA_DATA.
      map["disabled"] = !IMPermissionManager.permissionEnable("109110102101") && !IMPermissionManager.permissionEnable("109106101102102")
      checkActivityAvailable(Intent(Intent.ACTION_VIEW, Uri.parse("youzan://im/weex")), activity!!)?.let {
        it.putExtra("EXTRA_H5_URL", "https://weex.vendor.example/weex/ZanIM_notification/welcome-page-welcome-setting.html")
        it.putExtra("EXTRA_DATA", JsonUtil.toJson(map))
        activity?.startActivity(it)
      }
    }
    speakerBuy.setOnClickListener {
      // 音箱购买
      imAnalysisTrack("speaker_buy")
      checkActivityAvailable(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.m.vendor.example/wscgoods/detail/3ez76edgtv7dg")), activity!!)?.let {
        activity?.startActivity(it)
      }
    }
    // On success, and only if config id 7 is supported, the speaker row is shown and the
    // peripheral id is read from the first element of the response array. On error, the row is
    // hidden and the message is logged.
    disposable = presenter.fetchSpeakSettingEnable().subscribe({
      if (canVisible(7)) {
        speakerSettings.visibility = View.VISIBLE
        peripheralId = it.response.asJsonArray[0].asJsonObject["peripheralId"].asString
      }
    }, {
      speakerSettings.visibility = View.GONE
      Log.w("ZanIM", it.message)
    })
    speakerSettings.setOnClickListener {
      // 音箱设置
      imAnalysisTrack(Analysis.ZIM_SPEAKER_SETTING_ENTERPAGE_FROM_SETTING)
      checkActivityAvailable(Intent(Intent.ACTION_VIEW, Uri.parse("youzan://im/speakerSetting")), activity!!)?.let {
        // peripheralId stays null until the speaker fetch has succeeded.
        it.putExtra(SpeakerSettingActivity.PERIPHERAL_ID, peripheralId)
        activity?.startActivity(it)
      }
    }
    autoReceptionContainer.setOnClickListener {
      // Picking an option sends both the chosen value and the current one. For example, with
      // maxReception at 20, picking the third entry calls setMaxReception(50, 20).
      val items = arrayOf(10, 20, 50, 100, 200)
      AlertDialog.Builder(activity!!)
          .setTitle(R.string.zanim_setting_menu_set_max_reception)
          .setItems(items.map { it.toString() }.toTypedArray()) { di, index ->
            presenter.setMaxReception(items[index], maxReception)
          }
          .show()
    }
    // The fragment is the lifecycle owner, so updates arrive only while it is active. Each value
    // updates both the label and maxReception, which the dialog above reads.
    presenter.maxReceptionNum().observe(this, Observer<Int> {
      autoReceptionMaxNum.text = "${it!!}人"
      maxReception = it
    })
    presenter.err().observe(this, object : Observer<Throwable> {
      override fun onChanged(it: Throwable?) {
      }
    })
    // Starts the load whose result reaches the label through the maxReceptionNum observer.
    presenter.fetchMaxReception()
    // Reception limit, customer-message and official-account rows apply only to customer-service
    // users.
    if (!isCustomerServe) {
      customerMessageSettings.visibility = View.GONE
      autoReceptionContainer.visibility = View.GONE
      weChatOfficialAccountsSettings.visibility = View.GONE
    }
    // The auto-reply row becomes visible when either permission is granted and config id 6 is
    // supported.
    if (IMPermissionManager.permissionEnable("109110102102") || IMPermissionManager.permissionEnable("109106101102101")) {
      if (canVisible(6)) {
        automaticReplySettings.visibility = View.VISIBLE
      }
    }
    showTips(view)
    view.findViewById<View>(R.id.tutorial).setOnClickListener {
      activity?.run { goPushHelperPage() }
    }
    val token = ZanAccount.services().accountStore().token()
    val url = "https://help.vendor.example/online/wscApp/index?kdt_id=${AdminIdStore.kdtId}&access_token=$token&access_token_type=oauth"
    val contactCustomer = view.findViewById<TextView>(R.id.contact_customer)
    // Clicks on this link work the same way as the link in showTips: the contact listener comes
    // first, then the browser.
    contactCustomer.text = Html.fromHtml("无法收到消息？<a href='$url'>联系客服</a>")
    contactCustomer.withUrlClickable {
      contactCSListener?.onClick(contactCustomer)
          ?: checkActivityAvailable(Intent(Intent.ACTION_VIEW, Uri.parse(url)), contactCustomer.context)?.run {
            context?.startActivity(this)
          }
    }
    // This row stays hidden after setup even though its text and click handler are in place.
    contactCustomer.visibility = View.GONE

    // Runs last so config can hide rows that earlier steps made visible. Ids 1 to 7 map to rows,
    // and both speaker rows share id 7.
    setVisibilityWithConfig(newMessageContainer, 1)
    setVisibilityWithConfig(customerMessageSettings, 2)
    setVisibilityWithConfig(notificationSettings, 3)
    setVisibilityWithConfig(autoReceptionContainer, 4)
    setVisibilityWithConfig(weChatOfficialAccountsSettings, 5)
    setVisibilityWithConfig(automaticReplySettings, 6)
    setVisibilityWithConfig(speakerBuy, 7)
    setVisibilityWithConfig(speakerSettings, 7)
  }
}
