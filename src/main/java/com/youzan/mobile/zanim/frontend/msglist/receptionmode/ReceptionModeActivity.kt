/*
 * Lets the user switch the chain reception mode between two rows, each with a check mark. onCreate
 * registers observers on the presenter's error and result LiveData, then asks it to load the
 * current mode. Clicks call updateReceptionMode, which swaps the marks at once and rolls them back
 * if the presenter's update Observable errors. currentMode and requestFlag gate the clicks, so
 * nothing is sent before the load result arrives or while an update is in flight.
 */
package com.youzan.mobile.zanim.frontend.msglist.receptionmode

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.util.NetworkUtil

class ReceptionModeActivity : IMBaseActivity() {

    private lateinit var headquartersMark: ImageView
    private lateinit var chainStoreMark: ImageView
    private lateinit var headquarters: RelativeLayout
    private lateinit var chainStore: RelativeLayout
    private lateinit var receptionModePresenter: ReceptionModePresenter
    // -2 means the current mode has not been loaded yet
    private var currentMode: Int = -2
    private var allowSet: Boolean = false
    /**
     * True while an update request is subscribed. It is set in doOnSubscribe and cleared in
     * doOnTerminate, so repeated taps are ignored until the request completes or fails.
     */
    private var requestFlag = false

    @SuppressLint("CheckResult")
    private fun updateReceptionMode(selected: View, unselected: View, targetMode: Int) {
        if (currentMode == -2 || currentMode == targetMode || requestFlag) {
            return
        }
        // Captured before the swap, because only a mark that was visible before is restored on
        // failure. E.g. with currentMode 1, tapping the chain store row shows chainStoreMark and
        // hides headquartersMark; on error chainStoreMark is hidden and headquartersMark is shown
        // again. If currentMode was -1, no mark was visible, so none is restored.
        val enableRevert = unselected.visibility == View.VISIBLE
        receptionModePresenter.updateReceptionMode(targetMode)
            .doOnSubscribe {
                requestFlag = true
                selected.visibility = View.VISIBLE
                unselected.visibility = View.GONE
            }
            .doOnTerminate {
                requestFlag = false
            }
            .subscribe({
                if (it) {
                    currentMode = targetMode
                }
                selected.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (!it && enableRevert) {
                    unselected.visibility = View.VISIBLE
                }
            }, {
                // Errors include a false server result, which the presenter turns into an error.
                selected.visibility = View.GONE
                if (enableRevert) {
                    unselected.visibility = View.VISIBLE
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_reception_mode_setting)
        headquarters = findViewById(R.id.headquarters)
        chainStore = findViewById(R.id.chainstore)
        headquartersMark = findViewById(R.id.headquarters_mark)
        chainStoreMark = findViewById(R.id.chainstore_mark)
        receptionModePresenter = ViewModelProviders.of(this).get(ReceptionModePresenter::class.java)
        receptionModePresenter.errorLive.observe(this, Observer {
            fun showDataErrorToast() {
                Toast.makeText(this, getString(R.string.zanim_network_error_please_check), Toast.LENGTH_LONG)
                    .show()
            }

            // Without network a generic toast is shown. Otherwise the error's own message is
            // shown, falling back to the generic toast when the message is empty or null.
            if (!NetworkUtil.isNetWorkAvailable(this)) {
                showDataErrorToast()
            } else {
                val msg = if (TextUtils.isEmpty(it?.message)) {
                    showDataErrorToast()
                    return@Observer
                } else {
                    it?.message
                }
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            }
        })
        receptionModePresenter.resultLive.observe(this, Observer {
            currentMode = it.first
            allowSet = it.second
            // 1: headquarters reception, 0: chain store reception
            if (currentMode == 1) {
                headquartersMark.visibility = View.VISIBLE
            } else if (currentMode == 0) {
                chainStoreMark.visibility = View.VISIBLE
            }
        })
        // Called after both observers are registered. Until its result arrives, currentMode stays
        // -2 and clicks do nothing.
        receptionModePresenter.getReceptionMode()
        headquarters.setOnClickListener {
            updateReceptionMode(headquartersMark, chainStoreMark, 1)
        }
        chainStore.setOnClickListener {
            updateReceptionMode(chainStoreMark, headquartersMark, 0)
        }
    }
}
