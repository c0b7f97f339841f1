/*
 * Lets the user edit a whole number of minutes and hands it back to the caller as an activity
 * result. onCreate reads an int under "key" and a string under "key_content". When "key" is
 * missing it stops before filling the input; otherwise it parses the string as a BigDecimal into
 * the number input. Confirm reads the input back as an Int, rejects values outside 3 to 720 with a
 * toast, and otherwise returns RESULT_OK and finishes.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.wantui.widget.inputview.YZWidgetInputNumberNormalView
import java.math.BigDecimal

class ConversationTimeoutSettingsMinutesActivity : IMBaseActivity() {
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_conversation_timeout_settings_minutes)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val intKey = intent.getIntExtra("key", -1)
        val content = intent.getStringExtra("key_content") ?: ""

        // The -1 default marks a missing "key" extra, and returning here leaves the number input
        // at its layout default.
        when (intKey) {
            -1 -> return
            else -> {
            }
        }

        findViewById<YZWidgetInputNumberNormalView>(R.id.minutes_edit).weightValue = BigDecimal(content)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zanim_menu_confirm, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> finish()
            R.id.confirm -> {
                val result = try {
                    // Any value that does not convert to an Int becomes 0 through the catch, which
                    // then fails the lower bound. For example, 2.5 becomes "2.5", toInt throws,
                    // the result is 0, and the minimum toast appears.
                    findViewById<YZWidgetInputNumberNormalView>(R.id.minutes_edit).weightValue.toString().toInt()
                } catch (e: Exception) {
                    0
                }
                when {
                    // Both bounds are inclusive: 3 and 720 are accepted, while 2 and 721 show a
                    // toast and keep the screen open.
                    result > 720 -> {
                        Toast.makeText(this, "最长时间不能超过 720 分钟", Toast.LENGTH_LONG).show()
                        return super.onOptionsItemSelected(item)
                    }
                    result < 3 -> {
                        Toast.makeText(this, "最短时间不能小于 3 分钟", Toast.LENGTH_LONG).show()
                        return super.onOptionsItemSelected(item)
                    }
                    else -> {
                        // The result goes back as an Int under "key_content", although the
                        // incoming extra under that key was read as a String.
                        setResult(Activity.RESULT_OK, Intent()
                                .putExtra("key_content", result))
                        finish()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
