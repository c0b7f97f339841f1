/*
 * Edits an existing quick reply or creates a new one, depending on the action extra, and closes
 * with RESULT_OK once the presenter's reply LiveData emits. The id and action extras are read
 * once, when the submit listener is built, so each click uses those values for the activity's
 * lifetime. Closing via home leaves the result unset, which the caller sees as canceled.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.frontend.conversation.model.QuickReply

class QuickReplyEditActivity : IMBaseActivity() {
    private lateinit var btnSubmit: Button
    private lateinit var editContent: EditText
    private lateinit var quickReplyPresenter: QuickReplyPresenter
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        quickReplyPresenter = ViewModelProviders.of(this).get(QuickReplyPresenter::class.java)
        setContentView(R.layout.zanim_activity_quick_reply_item_edit)
        toolbar = findViewById(R.id.toolbar)
        btnSubmit = findViewById(R.id.btn_submit)
        editContent = findViewById(R.id.et_content)
        // A missing or non-String data extra leaves the field empty.
        val data = intent?.extras?.get(KEY_DATA) as? String
        editContent.setText(data ?: "")
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        btnSubmit.setOnClickListener(handleClick(intent, editContent))
        // Any emission counts as success; the emitted reply itself is ignored.
        quickReplyPresenter.getReplyLive().observe(this, Observer<QuickReply> {
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    private fun handleClick(intent: Intent?, editContent: TextView): (View) -> Unit {
        val id = intent?.extras?.get(KEY_ID) as? Long
        // Without an action extra the screen edits; without a Long id extra an edit is sent with
        // -1L.
        val action = intent?.extras?.get(KEY_ACTION) as? Int ?: ACTION_EDIT
        return { handleSubmit(editContent.text.toString(), id, action) }
    }

    private fun handleSubmit(data: String, id: Long?, action: Int) {
        // Any action other than edit or create, such as ACTION_DELETE, makes the submit button do
        // nothing.
        if (action == ACTION_EDIT) {
            quickReplyPresenter.editReply(data, id ?: -1L)
        } else if (action == ACTION_CREATE) {
            quickReplyPresenter.saveReply(data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }


    companion object {
        @JvmStatic
        val ACTION_EDIT = 0
        @JvmStatic
        var ACTION_CREATE = 1
            private set
        @JvmStatic
        var ACTION_DELETE = 2
            private set
        @JvmStatic
        var KEY_ACTION = "action"
            private set
        @JvmStatic
        var KEY_ID = "id"
            private set
        @JvmStatic
        var KEY_DATA = "data"
            private set
    }
}
