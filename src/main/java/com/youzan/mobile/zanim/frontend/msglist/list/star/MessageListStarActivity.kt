/*
 * Inflates the activity's layout and places a MessageListStarFragment into its fragment_container
 * on first creation.
 */
package com.youzan.mobile.zanim.frontend.msglist.list.star

import android.os.Bundle
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity

class MessageListStarActivity : IMBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_message_list_star)
        // The fragment is added only on a fresh create; on recreation the restored one is kept.
        if (savedInstanceState == null) {
            // The fragment always gets the fixed arguments "dkf" and true from its factory.
            val fragment = MessageListStarFragment.newInstance(
                    "dkf", true
            )
            // commitAllowingStateLoss does not throw if state was already saved, but then this add
            // may be missing after restoration.
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, null)
                    .commitAllowingStateLoss()
        }
    }

}
