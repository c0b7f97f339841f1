/*
 * Shows one switch for associate search, set from AutoSearchSettings on creation and toggled by
 * taps on its surrounding row, with each tap saving the new state immediately.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.Switch

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity

class AutoSearchSettingsActivity : IMBaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.zanim_activity_auto_search_settings)
    val switch = findViewById<Switch>(R.id.associate_search_switch)
    switch.isChecked = AutoSearchSettings.associateSearchEnabled(this)
    findViewById<RelativeLayout>(R.id.associate_search).setOnClickListener {
      // The row, not the switch, carries the listener; the switch is flipped first so the value
      // saved is the new state.
      switch.isChecked = !switch.isChecked
      AutoSearchSettings.setAssociateSearchEnabled(this, switch.isChecked)
    }
  }
}
