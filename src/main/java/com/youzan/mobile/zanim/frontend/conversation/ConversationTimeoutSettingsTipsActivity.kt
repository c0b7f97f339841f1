/*
 * Lets the user edit a tip text and returns it to the caller as an activity result. onCreate reads
 * "key" and "key_content" from the intent. When "key" is missing it leaves the editor empty;
 * otherwise it puts the text into the multi-line editor and keeps a copy. Confirm returns the
 * editor's current text under "key_content" with RESULT_OK. Home finishes without setting a
 * result.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.wantui.widget.input.MultiLineWithNumberEditText

class ConversationTimeoutSettingsTipsActivity : IMBaseActivity() {

    private lateinit var toolbar: Toolbar
    /**
     * Copy of the text loaded in onCreate, assigned only when "key" is present.
     */
    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_conversation_timeout_settings_tips)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val intKey = intent.getIntExtra("key", -1)
        val content = intent.getStringExtra("key_content") ?: ""

        // A missing "key" (-1) returns before the editor or the content field is filled.
        when (intKey) {
            -1 -> return
            else -> {
            }
        }

        findViewById<MultiLineWithNumberEditText>(R.id.edit_text).setText(content)
        this.content = content
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zanim_menu_confirm, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> finish()
            R.id.confirm -> {
                // The editor's current text is sent back, not the stored content, so any edits the
                // user made are what the caller receives.
                setResult(Activity.RESULT_OK, Intent()
                        .putExtra("key_content", findViewById<MultiLineWithNumberEditText>(R.id.edit_text).text))
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
