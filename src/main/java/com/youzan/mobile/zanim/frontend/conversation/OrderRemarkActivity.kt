/*
 * Screen that loads an order's remark, lets the user edit it and saves it. onCreate reads three
 * intent extras, binds the views and gets an OrderRemarkPresenter scoped to this activity. It then
 * observes the presenter's progress, error and remark streams and starts the load. The loaded
 * remark, with orderInfo appended, fills the editor. Save sends the editor text and, on success,
 * shows a toast and finishes.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.getStringExtraWithCheck
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.util.KeyBoardUtils
import com.youzan.mobile.zanim.util.NetworkUtil
import com.youzan.wantui.widget.LoadingButton

class OrderRemarkActivity : IMBaseActivity() {

    private lateinit var progressbar: ContentLoadingProgressBar
    private lateinit var editText: EditText
    private lateinit var btnSave: LoadingButton
    private lateinit var orderInfo: String
    private lateinit var orderNumber: String
    private lateinit var conversationId: String

    private lateinit var toolbar: Toolbar

    private lateinit var remarkPresenter: OrderRemarkPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_order_remark)

        // ViewModelProviders.of(this) ties the presenter to this activity's ViewModelStore, so it
        // survives configuration changes.
        remarkPresenter = ViewModelProviders.of(this).get(OrderRemarkPresenter::class.java)

        // orEmpty turns a missing extra into an empty string, so the lateinit fields are always
        // set before use.
        orderNumber = intent.getStringExtraWithCheck(ARG_ORDER_NUMBER).orEmpty()
        orderInfo = intent.getStringExtraWithCheck(ARG_ORDER_INFO).orEmpty()
        conversationId = intent.getStringExtraWithCheck("conversationId").orEmpty()

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressbar = findViewById(R.id.zanim_progress)
        editText = findViewById(R.id.et_remark)
        btnSave = findViewById(R.id.btn_save)

        btnSave.setOnClickListener {
            // The callback runs only on success, on the main thread because of the presenter's
            // observeOn, so it can show a toast and finish.
            remarkPresenter.updateOrderRemark(orderNumber, editText.text.toString(), conversationId) {
                Toast.makeText(this@OrderRemarkActivity, R.string.zanim_modify_success, Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        KeyBoardUtils.showKeyBoardWidthDelay(editText)

        remarkPresenter.getProcessingLive().observe(this, Observer {
            // A null value is ignored, so the progress bar keeps its current state.
            it?:return@Observer
            if (it) {
                progressbar.show()
            } else {
                progressbar.hide()
            }
        })

        remarkPresenter.getErrorLive().observe(this, Observer {
            // With no network, the generic network message is shown whatever the error says.
            if (!NetworkUtil.isNetWorkAvailable(this@OrderRemarkActivity)) {
                Toast.makeText(this@OrderRemarkActivity, R.string.zanim_network_error_please_check, Toast.LENGTH_LONG).show()
                return@Observer
            }

            // If the error has a message, that message is shown; a null or empty message falls
            // back to the network string.
            val showText = if (TextUtils.isEmpty(it?.message)) {
                getString(R.string.zanim_network_error_please_check)
            } else {
                it?.message
            }

            Toast.makeText(this@OrderRemarkActivity, showText, Toast.LENGTH_LONG).show()
        })

        remarkPresenter.getRemarkLive().observe(this, Observer {
            // orderInfo is appended to every loaded remark. For example, remark "abc" and info
            // "#1" give the editor "abc#1".
            editText.setText(it + orderInfo)
            // Places the cursor after the last character so typing continues at the end.
            editText.setSelection(this@OrderRemarkActivity.editText.text.length)
        })

        // Starts the load only after all three observers are attached.
        remarkPresenter.getOrderRemark(orderNumber)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) { finish() }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard when the screen loses focus, so it does not linger over the next
        // screen.
        KeyBoardUtils.hideKeyBoard(editText)
    }
}
