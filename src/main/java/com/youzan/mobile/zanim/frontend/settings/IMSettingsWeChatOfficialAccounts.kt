/*
 * Shows two on/off settings and saves each change to IMSettings at once. It reads both stored
 * values when the view is created and wires each switch to write its own flag. Tapping the
 * surrounding row flips the switch, so every change is saved through the switch listener.
 */
package com.youzan.mobile.zanim.frontend.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment

class IMSettingsWeChatOfficialAccounts : IMBaseFragment() {


    private lateinit var wechatAutoReplyContainer: View

    private lateinit var wechatAutoReplySwitch: Switch

    private lateinit var wechatCustomerOperationContainer: View

    private lateinit var wechatCustomerOperationSwitch: Switch

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.zanim_fragment_we_chat_official_accounts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context!! requires the fragment to be attached here; the stored values are read once per
        // view creation.
        val settings = IMSettings(context!!)
        wechatAutoReplySwitch = view.findViewById(R.id.wechat_auto_reply_switch)
        wechatAutoReplyContainer = view.findViewById(R.id.wechat_auto_reply_container)
        wechatCustomerOperationContainer = view.findViewById(R.id.wechat_customer_operation_container)
        wechatCustomerOperationSwitch = view.findViewById(R.id.wechat_customer_operation_switch)


        // The stored value is applied before the listener is attached, so loading it does not
        // write it straight back.
        wechatAutoReplySwitch.isChecked = settings.wechatAutoReplyEnabled
        wechatAutoReplySwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.wechatAutoReplyEnabled = isChecked
        }

        // Flipping isChecked fires the listener above, so a row tap and a direct tap on the switch
        // save through the same path.
        wechatAutoReplyContainer.setOnClickListener {
            wechatAutoReplySwitch.isChecked = !wechatAutoReplySwitch.isChecked
        }

        wechatCustomerOperationSwitch.isChecked = settings.wechatCustomerOperationEnabled
        wechatCustomerOperationSwitch.setOnCheckedChangeListener { _, isChecked ->
            settings.wechatCustomerOperationEnabled = isChecked
        }

        // The same row-to-switch forwarding applies here, so this setting is saved only by its
        // switch listener.
        wechatCustomerOperationContainer.setOnClickListener {
            wechatCustomerOperationSwitch.isChecked = !wechatCustomerOperationSwitch.isChecked
        }

    }


    companion object {

        @JvmStatic
        fun newInstance(): IMSettingsWeChatOfficialAccounts {
            // The Bundle is empty; the fragment takes no arguments.
            val args = Bundle()
            val fragment = IMSettingsWeChatOfficialAccounts()
            fragment.arguments = args
            return fragment
        }
    }
}
