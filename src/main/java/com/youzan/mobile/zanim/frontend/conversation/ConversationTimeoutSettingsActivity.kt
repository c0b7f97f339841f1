/*
 * Shows and edits two consultation timeout settings, one for customers and one for customer
 * service, each with an on/off switch, a minute count and a message. onCreate wires the views,
 * loads the current values with getConsultation, fills the fields and views, and then calls
 * permissionEnabled to decide whether the controls are usable and which label color to use. The
 * minute and message rows open child activities with startActivityForResult, and onActivityResult
 * shows the returned value and sends it through ConsultationApi. Switch changes are sent only
 * after switchButtonChangedEnabled turns true and permissionEnabled confirms the
 * consultation_timeout permission; otherwise a toast shows hintContent.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.remote.rx2.transformer.SchedulerTransformer
import com.youzan.mobile.zanim.ChainStoreManager
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.subscribeSafely
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.frontend.conversation.remote.ConsultationApi
import com.youzan.mobile.zanim.frontend.groupmanage.GroupManageService
import com.youzan.wantui.timepicker.wheelview.widget.NormalPickerView
import com.youzan.wantui.widget.CommonActionSheet
import com.youzan.wantui.widget.SwitchButton
import io.reactivex.Observable

/**
 * 会话超时设置 Activity
 */
class ConversationTimeoutSettingsActivity : IMBaseActivity() {

    private lateinit var toolbar: Toolbar
    /**
     * Both service proxies are created by CarmenServiceFactory on first use, so no remote entry is
     * built until a request needs one.
     */
    private val api: ConsultationApi by lazy {
        CarmenServiceFactory.createOauthEntry(ConsultationApi::class.java)
    }
    private val permissionApi: GroupManageService by lazy {
        CarmenServiceFactory.createOauthEntry(GroupManageService::class.java)
    }

    /**
     * These hold the last known minute values, set from getConsultation or from a child result.
     * They stay 0 until the load arrives, so tapping a minutes row before then sends "0" as the
     * current value.
     */
    internal var customerMinutes = 0
    internal var customerServiceMinutes = 0
    private var noPermissionHint = "无权限操作，请联系管理员"
    private var onlineStoreHint = "无权限操作，请联系总部管理员"
    /**
     * Starts false so that the checked-state listeners ignore changes while onCreate is still
     * applying server state; it is set to true only in the delayed post inside the load.
     */
    internal var switchButtonChangedEnabled = false

    /**
     * The result depends on ChainStoreManager.isOnlineStore(): an online store gets
     * onlineStoreHint and any other store gets noPermissionHint. Both the toasts and the
     * RuntimeException in the switch chains use it.
     */
    internal val hintContent: String
        get() = if (ChainStoreManager.isOnlineStore()) {
            onlineStoreHint
        } else {
            noPermissionHint
        }

    /**
     * Emits true only when the response and its acl are both non-null and the acl contains
     * "consultation_timeout". A null response or acl makes the comparison with true fail, which
     * yields false.
     */
    internal fun permissionEnabled(): Observable<Boolean> {
        return permissionApi.getPermissionList()
                .compose(RemoteTransformer(this))
                .map {
                    it.response?.acl?.contains("consultation_timeout") == true
                }
    }

    /**
     * Builds a wheel picker and shows it in a CommonActionSheet. Each selection is passed as a
     * string to onViewScroll. The right button runs dowhat and then dismisses, and the left button
     * only dismisses. Choosing a value therefore only notifies; saving happens in dowhat.
     */
    private fun showTimeoutActionSheet(onViewScroll: (String) -> Unit, dowhat: () -> Unit) {
        val pickerView = NormalPickerView(this)
        // listOf wraps the mapped list, so dataList holds one column: the whole list of 718
        // strings.
        pickerView.dataList = listOf((3..720).map {
            it.toString()
        }.toList())
        pickerView.refreshWheelViews()
        pickerView.listener = object : NormalPickerView.OnItemSelectedListener {
            override fun onItemSelected(index: Int, value: String) = onViewScroll(value)
        }
        // The wheels are refreshed again after the listener is set, in addition to the refresh
        // after the data is set.
        pickerView.refreshWheelViews()
        CommonActionSheet
                .Factory
                .create()
                .setRightText("设置超时时间")
                .setTitle("取消")
                .setLeftText("确定")
                .setCustomView(pickerView)
                .setClickListener(object : CommonActionSheet.SheetClickListener {
                    override fun onClickLeft(fragment: DialogFragment) {
                        fragment.dismiss()
                    }

                    override fun onClickRight(fragment: DialogFragment) {
                        dowhat()
                        fragment.dismiss()
                    }
                }).show(supportFragmentManager, "")
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed child activity leaves both the views and the stored minutes
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CUSTOMER_CONTENT -> {
                data ?: return
                // A missing message extra skips both the view update and the remote call, while an
                // empty string is still shown and sent.
                data.getStringExtra(KEY_CONTENT)?.also {
                    findViewById<TextView>(R.id.customer_timeout_message).text = it
                    api.triggleCustomerTimeoutMessage(it)
                            .compose(RemoteTransformer(this))
                            .subscribeSafely()
                }
            }
            REQUEST_CUSTOMER_SERVICE_CONTENT -> {
                data ?: return
                data.getStringExtra(KEY_CONTENT)?.also {
                    findViewById<TextView>(R.id.customer_service_timeout_message).text = it
                    api.triggleCustomerServiceTimeoutMessage(it)
                            .compose(RemoteTransformer(this))
                            .subscribeSafely()
                }
            }
            REQUEST_CUSTOMER_MINUTES -> {
                data ?: return
                // The child must return an Int under KEY_CONTENT. A missing extra, or one of
                // another type, reads as -1, and the branch returns before touching the view or
                // the server. That leaves customerMinutes at -1 until the next load or result.
                customerMinutes = data.getIntExtra(KEY_CONTENT, -1)
                if (customerMinutes == -1) {
                    return
                }
                findViewById<TextView>(R.id.customer_timeout_minutes).text = "${customerMinutes}分钟"
                // The value sent is parsed back from the label just written. For example, 30
                // becomes "30分钟", substringBefore gives "30", and toInt gives 30, so it always
                // equals customerMinutes.
                api.triggleCustomerTimeoutMinutes(findViewById<TextView>(R.id.customer_timeout_minutes).text.toString().substringBefore("分钟").toInt())
                        .compose(RemoteTransformer(this))
                        .subscribeSafely()
            }
            REQUEST_CUSTOMER_SERVICE_MINUTES -> {
                data ?: return
                // The same -1 guard applies here: a missing or non-Int extra ends the branch with
                // customerServiceMinutes left at -1.
                customerServiceMinutes = data.getIntExtra(KEY_CONTENT, -1)
                if (customerServiceMinutes == -1) {
                    return
                }
                findViewById<TextView>(R.id.customer_service_timeout_minutes).text = "${customerServiceMinutes}分钟"
                // The round trip matches the customer branch: 15 becomes "15分钟", then "15", then
                // 15.
                api.triggleCustomerServiceTimeoutMinutes(findViewById<TextView>(R.id.customer_service_timeout_minutes).text.toString().substringBefore("分钟").toInt())
                        .compose(RemoteTransformer(this))
                        .subscribeSafely()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_conversation_timeout_settings)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val customerTimeoutRL = findViewById<SwitchButton>(R.id.custom_not_responding_setting_button)
        val customerTimeoutMinutesLL = findViewById<LinearLayout>(R.id.customer_timeout_container)
        val customerTimeoutMessageLL = findViewById<LinearLayout>(R.id.customer_timeout_tips_container)

        val customerServiceTimeoutRL = findViewById<SwitchButton>(R.id.custom_not_accept_setting)
        val customerServiceTimeoutMessageLL = findViewById<LinearLayout>(R.id.customer_service_timeout_tips_container)
        val customerServiceTimeoutMinutesLL = findViewById<LinearLayout>(R.id.customer_service_timeout_container)
        // On each toggle, after startup, permission is checked first. A false result throws with
        // hintContent inside map, which skips flatMap and sends the message to the error toast. A
        // true result sends the new checked state with triggleCustomerTimeoutBtn.
        customerTimeoutRL
                .setOnCheckedChangeListener { _, isChecked ->
                    if (!switchButtonChangedEnabled) {
                        return@setOnCheckedChangeListener
                    }
                    permissionEnabled()
                            .compose(SchedulerTransformer())
                            .map {
                                if (!it) {
                                    throw RuntimeException(hintContent)
                                }
                                it
                            }
                            .flatMap {
                                api
                                        .triggleCustomerTimeoutBtn(isChecked).toObservable()
                                        .compose(RemoteTransformer(this))
                            }
                            .subscribeSafely(consumer = {

                            }, error = {
                                Toast.makeText(this@ConversationTimeoutSettingsActivity, it.message, Toast.LENGTH_LONG).show()
                            })
                }

        // This is the same permission-then-send chain as the customer switch, but it calls
        // triggleCustomerServiceTimeoutBtn.
        customerServiceTimeoutRL
                .setOnCheckedChangeListener { _, isChecked ->
                    if (!switchButtonChangedEnabled) {
                        return@setOnCheckedChangeListener
                    }
                    permissionEnabled()
                            .compose(SchedulerTransformer())
                            .map {
                                if (!it) {
                                    throw RuntimeException(hintContent)
                                }
                                it
                            }
                            .flatMap {
                                api
                                        .triggleCustomerServiceTimeoutBtn(isChecked).toObservable()
                                        .compose(RemoteTransformer(this))
                            }
                            .subscribeSafely(consumer = {

                            }, error = {
                                Toast.makeText(this@ConversationTimeoutSettingsActivity, it.message, Toast.LENGTH_LONG).show()
                            })
                }
        // The switches are disabled when permission is missing, so this listener explains the
        // refusal with a toast. Returning false follows the OnTouchListener rule of not consuming
        // the event.
        customerTimeoutRL.setOnClickListenerWhenDisabled(View.OnTouchListener { _, _ ->
            Toast.makeText(this@ConversationTimeoutSettingsActivity, hintContent, Toast.LENGTH_LONG).show()
            false
        })
        customerServiceTimeoutRL.setOnClickListenerWhenDisabled(View.OnTouchListener { _, _ ->
            Toast.makeText(this@ConversationTimeoutSettingsActivity, hintContent, Toast.LENGTH_LONG).show()
            false
        })
        // Each row sends its request code under KEY and the currently shown value under
        // KEY_CONTENT. The same request code routes the result back to the matching branch of
        // onActivityResult.
        customerTimeoutMessageLL.setOnClickListener { _ ->
            startActivityForResult(Intent(this@ConversationTimeoutSettingsActivity, ConversationTimeoutSettingsTipsActivity::class.java).apply {
                putExtra(KEY, REQUEST_CUSTOMER_CONTENT)
                putExtra(KEY_CONTENT, findViewById<TextView>(R.id.customer_timeout_message).text)
            }, REQUEST_CUSTOMER_CONTENT)
        }
        customerServiceTimeoutMinutesLL.setOnClickListener { _ ->
            startActivityForResult(Intent(this@ConversationTimeoutSettingsActivity, ConversationTimeoutSettingsMinutesActivity::class.java).apply {
                putExtra(KEY, REQUEST_CUSTOMER_SERVICE_MINUTES)
                // Minutes are sent as a String, but onActivityResult reads the reply with
                // getIntExtra, so the child must return an Int.
                putExtra(KEY_CONTENT, customerServiceMinutes.toString())
            }, REQUEST_CUSTOMER_SERVICE_MINUTES)
        }
        customerTimeoutMinutesLL.setOnClickListener { _ ->
            startActivityForResult(Intent(this@ConversationTimeoutSettingsActivity, ConversationTimeoutSettingsMinutesActivity::class.java).apply {
                putExtra(KEY, REQUEST_CUSTOMER_MINUTES)
                putExtra(KEY_CONTENT, customerMinutes.toString())
            }, REQUEST_CUSTOMER_MINUTES)
        }
        customerServiceTimeoutMessageLL.setOnClickListener { _ ->
            startActivityForResult(Intent(this@ConversationTimeoutSettingsActivity, ConversationTimeoutSettingsTipsActivity::class.java).apply {
                putExtra(KEY, REQUEST_CUSTOMER_SERVICE_CONTENT)
                putExtra(KEY_CONTENT, findViewById<TextView>(R.id.customer_service_timeout_message).text)
            }, REQUEST_CUSTOMER_SERVICE_CONTENT)
        }
        // The load must finish before permissionEnabled runs, because doOnNext fills the fields
        // and switches first, and the permission result then decides the colors and clickability.
        api.getConsultation().toObservable()
                .compose(RemoteTransformer(this))
                .map {
                    it.response
                }
                .doOnNext {
                    customerMinutes = it.consultation_timeout.customer_timeout_minutes
                    customerServiceMinutes = it.consultation_timeout.customer_service_timeout_minutes
                    // Setting isChecked here fires the checked-state listeners, but
                    // switchButtonChangedEnabled is still false at this point, so no remote toggle
                    // is sent.
                    customerTimeoutRL.isChecked = it.consultation_timeout.customer_timeout_enabled
                    findViewById<TextView>(R.id.customer_timeout_minutes).text = "${customerMinutes}分钟"
                    findViewById<TextView>(R.id.customer_timeout_message).text = it.consultation_timeout.customer_timeout_msg
                    customerServiceTimeoutRL.isChecked = it.consultation_timeout.customer_service_timeout_enabled
                    findViewById<TextView>(R.id.customer_service_timeout_minutes).text = "${customerServiceMinutes}分钟"
                    findViewById<TextView>(R.id.customer_service_timeout_message).text = it.consultation_timeout.customer_service_timeout_msg
                    // Only react to switch changes once the initial state has been applied
                    customerServiceTimeoutRL.postDelayed({
                        // The flag is posted on the switch view 1000 ms later, which gives the
                        // programmatic isChecked changes above time to pass before user toggles
                        // count.
                        switchButtonChangedEnabled = true
                    }, 1000)
                }
                .flatMap {
                    permissionEnabled()
                }
                .subscribeSafely(consumer = {
                    if (!it) {
                        findViewById<TextView>(R.id.customer_timeout_time_text).setTextColor(Color.parseColor("#c2c2c2"))
                        findViewById<TextView>(R.id.customer_timeout_minutes).setTextColor(Color.parseColor("#c2c2c2"))
                        findViewById<TextView>(R.id.customer_service_timeout_time_text).setTextColor(Color.parseColor("#c2c2c2"))
                        findViewById<TextView>(R.id.customer_service_timeout_minutes).setTextColor(Color.parseColor("#c2c2c2"))
                        findViewById<TextView>(R.id.customer_timeout_time_text_tips).setTextColor(Color.parseColor("#c2c2c2"))
                        findViewById<TextView>(R.id.customer_timeout_message).setTextColor(Color.parseColor("#c2c2c2"))
                        findViewById<TextView>(R.id.customer_timeout_message_tips).setTextColor(Color.parseColor("#c2c2c2"))
                        findViewById<TextView>(R.id.customer_service_timeout_time_text_tips).setTextColor(Color.parseColor("#c2c2c2"))
                        findViewById<TextView>(R.id.customer_service_timeout_message).setTextColor(Color.parseColor("#c2c2c2"))
                        findViewById<TextView>(R.id.customer_service_timeout_message_tips).setTextColor(Color.parseColor("#c2c2c2"))
                        customerTimeoutMinutesLL.isClickable = false
                        customerTimeoutMessageLL.isClickable = false
                        customerServiceTimeoutMinutesLL.isClickable = false
                        customerServiceTimeoutMessageLL.isClickable = false
                        customerTimeoutRL.isEnabled = false
                        customerTimeoutRL.isClickable = false
                        customerServiceTimeoutRL.isEnabled = false
                        customerServiceTimeoutRL.isClickable = false
                    } else {
                        // With permission, the labels get the normal color and every row and
                        // switch is made clickable and enabled again. This undoes the
                        // no-permission branch if both branches ever run for the same views.
                        findViewById<TextView>(R.id.customer_timeout_time_text).setTextColor(Color.parseColor("#323233"))
                        findViewById<TextView>(R.id.customer_timeout_minutes).setTextColor(Color.parseColor("#323233"))
                        findViewById<TextView>(R.id.customer_service_timeout_time_text).setTextColor(Color.parseColor("#323233"))
                        findViewById<TextView>(R.id.customer_service_timeout_minutes).setTextColor(Color.parseColor("#323233"))
                        findViewById<TextView>(R.id.customer_timeout_time_text_tips).setTextColor(Color.parseColor("#323233"))
                        findViewById<TextView>(R.id.customer_timeout_message).setTextColor(Color.parseColor("#323233"))
                        findViewById<TextView>(R.id.customer_timeout_message_tips).setTextColor(Color.parseColor("#323233"))
                        findViewById<TextView>(R.id.customer_service_timeout_time_text_tips).setTextColor(Color.parseColor("#323233"))
                        findViewById<TextView>(R.id.customer_service_timeout_message).setTextColor(Color.parseColor("#323233"))
                        findViewById<TextView>(R.id.customer_service_timeout_message_tips).setTextColor(Color.parseColor("#323233"))
                        customerTimeoutMinutesLL.isClickable = true
                        customerTimeoutMessageLL.isClickable = true
                        customerServiceTimeoutMinutesLL.isClickable = true
                        customerServiceTimeoutMessageLL.isClickable = true
                        customerTimeoutRL.isEnabled = true
                        customerTimeoutRL.isClickable = true
                        customerServiceTimeoutRL.isEnabled = true
                        customerServiceTimeoutRL.isClickable = true
                    }
                })
    }

    /**
     * The toolbar's up arrow finishes the activity, but the result of super is still returned for
     * every item, including home.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The request codes 1 to 4 also travel to the child under KEY. KEY_CONTENT carries both the
     * value sent to the child and the value it returns.
     */
    companion object {
        const val KEY_CONTENT = "key_content"
        const val KEY = "key"
        const val REQUEST_CUSTOMER_CONTENT = 1
        const val REQUEST_CUSTOMER_SERVICE_CONTENT = 2
        const val REQUEST_CUSTOMER_MINUTES = 3
        const val REQUEST_CUSTOMER_SERVICE_MINUTES = 4
    }
}
