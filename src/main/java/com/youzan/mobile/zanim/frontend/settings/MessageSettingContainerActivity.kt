/*
 * Hosts one message-settings fragment under a navigation bar. The title and the fragment type come
 * from the intent extras "title" and "type".
 */
package com.youzan.mobile.zanim.frontend.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.wantui.widget.YZNavigationBar

class MessageSettingContainerActivity : IMBaseActivity() {

    private lateinit var fragment: Fragment

    private lateinit var yzNavigationBar: YZNavigationBar

    private var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_message_setting_container)
        yzNavigationBar = findViewById(R.id.nav_bar)
        val title = intent.getStringExtra("title")
        // A missing title extra shows an empty title.
        yzNavigationBar.setTitle(title ?: "")

        //0-微信公众号消息设置 1-客服消息设置
        type = intent.getIntExtra("type", 0)

        // Any type other than 1, including a missing extra that defaults to 0, gets the WeChat
        // official accounts fragment.
        fragment = when (type) {
            1 -> {
                IMSettingsCustomerMessageFragment.newInstance()
            }
            else -> {
                IMSettingsWeChatOfficialAccounts.newInstance()
            }
        }
        // The fragment is added only on a fresh create; on recreation the restored one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .commit()
        }
    }
}
