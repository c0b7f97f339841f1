/*
 * Shows the quick-reply list, lets the user search it and delete entries through a context menu,
 * opens the editor to create a reply, and hands a tapped reply's content back to the caller. Views
 * and LiveData observers are wired in onContentChanged, which setContentView triggers from
 * onCreate, so every lateinit field is set before any other callback uses it. The presenter is an
 * activity-scoped ViewModel, and list, progress and error changes reach the views only through its
 * LiveData. When the editor returns any result other than cancel, the list is fetched again.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.frontend.conversation.model.QuickReply
import com.youzan.mobile.zanim.frontend.view.HorizontalDivider

class QuickReplyActivity : IMBaseActivity() {
    /**
     * Loaded reply count at or above which creating a new reply is refused.
     */
    private val QUICK_REPLY_LIMIT = 1000
    private lateinit var recyclerView: RecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var quickReplyListAdapter: QuickReplyListAdapter
    private lateinit var quickReplyPresenter: QuickReplyPresenter
    private lateinit var progress: ContentLoadingProgressBar
    private lateinit var searchEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_quick_reply_settings)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editor leaves its result unset when closed without submitting, which arrives here as
        // RESULT_CANCELED, so only a submitted change triggers a refetch.
        if (resultCode == RESULT_CANCELED) return
        quickReplyPresenter.fetchReplyList()
    }

    override fun onContentChanged() {
        super.onContentChanged()
        quickReplyPresenter = ViewModelProviders.of(this).get(QuickReplyPresenter::class.java)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.addItemDecoration(HorizontalDivider.Builder(this).size(2).colorResId(R.color.zanim_line).build())
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Tapping a row passes that reply to handleReplySelect, which ends this screen.
        quickReplyListAdapter = QuickReplyListAdapter(::handleReplySelect)
        recyclerView.adapter = quickReplyListAdapter
        progress = findViewById(R.id.zanim_progress)
        quickReplyPresenter.getReplyListLive().observe(this, Observer {
            if (it == null) return@Observer
            // toMutableList hands the adapter a new list rather than the LiveData's own value;
            // null emissions are ignored.
            quickReplyListAdapter.setList(it.toMutableList())
        })
        quickReplyPresenter.getProcessingLive().observe(this, Observer {
            if (it == null) return@Observer
            if (it) progress.show() else progress.hide()
        })
        quickReplyPresenter.errorLive.observe(this, Observer {
            Toast.makeText(this, R.string.zanim_network_error_please_check, Toast.LENGTH_SHORT).show()
        })
        quickReplyPresenter.fetchReplyList()

        searchEdit = findViewById(R.id.et_search)
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                quickReplyPresenter.searchReply(searchEdit.text.toString())
            } else return@setOnEditorActionListener false;
            true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zanim_menu_quick_reply, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> finish()
            R.id.create -> {
                // Example: with 1000 replies loaded, a toast is shown and the editor is not
                // opened; while no list has loaded yet (value is null), creating is allowed.
                if (quickReplyPresenter.getReplyListLive().value != null && quickReplyPresenter.getReplyListLive().value!!.size >= QUICK_REPLY_LIMIT) {
                    Toast.makeText(this, R.string.zanim_quick_reply_reach_limit, Toast.LENGTH_SHORT).show()
                    return true
                }

                startActivityForResult(
                        Intent(this, QuickReplyEditActivity::class.java)
                                .apply {
                                    putExtra(QuickReplyEditActivity.KEY_ACTION, QuickReplyEditActivity.ACTION_CREATE)
                                }
                        ,
                        REQUEST_CREATE_QUICK_REPLY
                )
            }
        }
        // Both the home and create branches also fall through to super with the same item.
        return super.onOptionsItemSelected(item)
    }

    override fun onContextItemSelected(item: MenuItem?): Boolean {
        if (item == null) return false
        // Any context item deletes. A missing or non-Long "id" extra becomes 0L, which is still
        // passed to deleteReply.
        val id = item.intent?.extras?.get("id") as? Long ?: 0L
        quickReplyPresenter.deleteReply(id)
        return true
    }

    private fun handleReplySelect(quickReply: QuickReply) {
        val intent = Intent()
        // The caller reads the chosen text from the "content" extra of the RESULT_OK intent.
        intent.putExtra("content", quickReply.content)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        @JvmStatic
        var REQUEST_CREATE_QUICK_REPLY = 0x01
            private set
        @JvmStatic
        var REQUEST_EDIT_QUICK_REPLY = 0x02
            private set
    }
}
