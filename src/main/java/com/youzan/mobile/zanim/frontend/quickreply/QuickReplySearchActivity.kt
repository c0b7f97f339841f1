/*
 * Quick-reply search screen: a keyword confirmed from the keyboard is saved as history and
 * searched through the search presenter, whose observable history and result lists fill two
 * RecyclerViews. onCreate builds both presenters before setContentView, because onContentChanged
 * runs inside setContentView and wires every view, adapter and observer using those presenters. An
 * adapter data observer switches between the result list and the empty view, while the text
 * watcher brings the history panel back when the field is cleared. A local broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, closes the screen when a quick reply is
 * selected or sent.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity

class QuickReplySearchActivity : IMBaseActivity() {

    private lateinit var searchPresenter: QuickReplySearchPresenter
    private lateinit var quickReplyPresenter: QuickReplyListPresenter
    private lateinit var btnClose: View
    private lateinit var editSearch: EditText
    private lateinit var recyclerHistory: RecyclerView
    private lateinit var recyclerSearchResults: RecyclerView
    private lateinit var historyPanel: View
    private lateinit var emptyView: View
    private lateinit var clear: View

    private lateinit var historyAdapter: QuickReplySearchHistoryAdapter
    private lateinit var searchAdapter: QuickReplySearchAdapter


    /**
     * Built lazily on first use; both presenter types get a LocalQuickReplyRepository over the
     * current user's quickReplyDAO, so UserFactory.get()!! throws if no user is present, and any
     * other requested class throws IllegalArgumentException.
     */
    private val viewModelProviders by lazy  {
        object : ViewModelProvider.Factory{
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return when {
                    QuickReplySearchPresenter::class.java.isAssignableFrom(modelClass) ->
                        QuickReplySearchPresenter(application,
                                LocalQuickReplyRepository(UserFactory.get()!!.zanIMDB.quickReplyDAO)) as T
                    QuickReplyListPresenter::class.java.isAssignableFrom(modelClass) ->
                        QuickReplyListPresenter(application,
                                LocalQuickReplyRepository(UserFactory.get()!!.zanIMDB.quickReplyDAO)) as T
                    else -> throw IllegalArgumentException("Presenter not defined here")
                }
            }

        }
    }


    /**
     * Called from setContentView in onCreate, so searchPresenter and quickReplyPresenter must
     * already be assigned; calling setContentView first would make the lateinit reads below throw
     * UninitializedPropertyAccessException.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        btnClose = findViewById(R.id.close)
        editSearch = findViewById(R.id.et_search)
        recyclerHistory = findViewById(R.id.recyclerview_history)
        recyclerSearchResults = findViewById(R.id.recyclerview)
        historyPanel = findViewById(R.id.layout_history)
        emptyView = findViewById(R.id.layout_empty)
        clear = findViewById(R.id.clear)

        // Tapping a history entry hands its keyword to fillSearch, which fills the field and
        // searches again.
        historyAdapter = QuickReplySearchHistoryAdapter(this, this::fillSearch)
        searchAdapter = QuickReplySearchAdapter(this, quickReplyPresenter)

        val layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW)
        layoutManager.justifyContent = 0
        recyclerHistory.layoutManager = layoutManager
        recyclerHistory.adapter = historyAdapter

        recyclerSearchResults.adapter = searchAdapter
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.zanim_item_divider)!!)
        recyclerSearchResults.addItemDecoration(dividerItemDecoration)
        recyclerSearchResults.setHasFixedSize(true)

        btnClose.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            finish()
        }

        // Assigned here rather than at declaration because it is an inner class reading views
        // bound above; onDestroy unregisters this same instance.
        searchResultsObserver = EmptyDataObserver()
        searchAdapter.registerAdapterDataObserver(searchResultsObserver)

        clear.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            clearHistory()
        }
        
        // Null emissions are ignored; an empty list hides the panel without submitting, so the
        // adapter keeps its old entries while hidden.
        searchPresenter.historyRecords().observe(this, Observer {
            if(it!=null){
                if (it.isNotEmpty()) {
                    historyPanel.visibility = View.VISIBLE
                    historyAdapter.submitList(it)
                }else{
                    historyPanel.visibility = View.GONE
                }
            }
        })

        searchPresenter.searchRecords().observe(this, Observer {
            if (it!=null){
                // The field text is read when results arrive, not when the search started, so any
                // edit made meanwhile is what the adapter receives with the list.
                searchAdapter.submitList(it, editSearch.text.toString())
            }
        })


        editSearch.addTextChangedListener(object  : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Only an emptied field changes anything; typing non-empty text never searches, which
            // happens only through the editor action or a history tap.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(TextUtils.isEmpty(s)){
                    historyPanel.visibility = View.VISIBLE
                    recyclerSearchResults.visibility = View.GONE
                    emptyView.visibility = View.GONE
                }

            }
        })

        editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // Any editor action lands here; the trimmed text is what gets recorded, e.g. "
                // abc " is stored as "abc" while doSearch still searches the untrimmed "  abc ".
                val keyword = editSearch.text.toString().trim()
                when {
                    TextUtils.isEmpty(keyword) -> {
                        Toast.makeText(this@QuickReplySearchActivity, getString(R.string.zanim_search_pls_input_keyword_or_content), Toast.LENGTH_SHORT).show()
                        // Returning false leaves the action unconsumed so default handling still
                        // runs; true below consumes it.
                        return false
                    }
                    else -> {
                        searchPresenter.recordHistory(keyword)
                        doSearch()
                        historyPanel.visibility = View.GONE
                        // Results are made visible straight away; the EmptyDataObserver swaps in
                        // the empty view once an empty list is submitted.
                        recyclerSearchResults.visibility = View.VISIBLE
                        return true
                    }
                }
            }

        })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchPresenter = ViewModelProviders.of(this, viewModelProviders).get(QuickReplySearchPresenter::class.java)
        quickReplyPresenter = ViewModelProviders.of(this, viewModelProviders).get(QuickReplyListPresenter::class.java)
        setContentView(R.layout.zanim_activity_quickreply_search)

        findViewById<ImageView>(R.id.back).setOnClickListener{
            AutoTrackHelper.trackViewOnClick(it)
            finish()
        }

        val it = IntentFilter()
        it.addAction("SELECT_QUICKREPLY")
        it.addAction("SEND_QUICKREPLY")
        // The same receiver handles both actions and is removed in onDestroy, pairing with this
        // registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(textSender, it)

    }

    private lateinit var searchResultsObserver : EmptyDataObserver
    override fun onDestroy() {
        // Undoes the registrations from onContentChanged and onCreate before the base class tears
        // down.
        searchAdapter.unregisterAdapterDataObserver(searchResultsObserver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(textSender)
        super.onDestroy()
    }

    /**
     * Created with the activity, so it exists before onCreate registers it.
     */
    private val textSender : TextSenderReceiver = TextSenderReceiver()

    // Shows the empty view instead of the result list whenever the search results are empty.
    inner class EmptyDataObserver:RecyclerView.AdapterDataObserver(){

        // Decides purely from the adapter's current itemCount, so every change callback below can
        // call it regardless of what changed.
        private fun toggleVisible() {

            if (searchAdapter.itemCount == 0) {
                emptyView.visibility = View.VISIBLE
                recyclerSearchResults.visibility = View.GONE
            } else {
                emptyView.visibility = View.GONE
                recyclerSearchResults.visibility = View.VISIBLE
            }
        }

        override fun onChanged() {
            super.onChanged()
            toggleVisible()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            toggleVisible()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            toggleVisible()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            toggleVisible()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            toggleVisible()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            toggleVisible()
        }
    }



    /**
     * Cursor is placed at the end of the inserted keyword; unlike the editor action, this path
     * does not record history and leaves panel visibility to the adapter observer.
     */
    private fun fillSearch(keyword: String) {
        editSearch.setText(keyword)
        editSearch.requestFocus()
        editSearch.setSelection(keyword.length)
        doSearch()
    }

    private fun clearHistory() {
        // The history panel hides when the history observer then receives an empty list.
        searchPresenter.clearHistory()
    }



    private fun doSearch() {
        // Reads the raw field text, without trimming.
        val keyword = editSearch.text.toString()
        searchPresenter.searchKeyword(keyword)
        hideKeyboard(editSearch)
    }

    /**
     * Uses the view's window token to close the soft keyboard; a null view does nothing.
     */
    private fun hideKeyboard(view: View?) {
        view?.run {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(windowToken, 0)
        }
    }

    // Closes the search screen once a quick reply has been selected or sent.
    inner class TextSenderReceiver:BroadcastReceiver() {
        /**
         * Either registered action, SELECT_QUICKREPLY or SEND_QUICKREPLY, finishes the activity;
         * the intent contents are not read.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }

    }
}
