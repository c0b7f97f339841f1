/*
 * Horizontal self-service menu bar for a conversation. It inflates a RecyclerView, requests the
 * current shop's menu from SelfServiceMenuAPI, and shows the bar only when the response is enabled
 * and has at least one item. A tap on an item goes to the listener passed to newInstance. The bar
 * hides itself when no kdt id is set or the request fails in any way.
 */
package com.youzan.mobile.zanim.frontend.newconversation.menubar

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.remote.ApiServiceFactory
import com.youzan.mobile.remote.rx2.transformer.ErrorCheckerTransformer
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment
import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationArguments
import com.youzan.mobile.zanim.imAnalysisTrack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DkfMenuBarFragment : IMBaseFragment() {

    /**
     * This is set only on the instance and is not stored in the arguments bundle, so a fragment
     * that the system recreates with its no-arg constructor has no listener.
     */
    private var itemClickListener: ((MenuBarItem) -> Unit)? = null

    companion object {

        @JvmStatic
        fun newInstance(intent: Intent?, listener: ((MenuBarItem) -> Unit)? = null): DkfMenuBarFragment {
            return DkfMenuBarFragment().apply {
                this.itemClickListener = listener
                // Uses the intent's extras as the arguments, or an empty Bundle when the intent or
                // its extras are null.
                arguments = intent?.extras ?: Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zanim_dkf_menu_bar, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter starts empty; items arrive later through updateItems once the request
        // succeeds.
        val adapter = MenuBarAdapter(itemClickListener = itemClickListener)
        recyclerView.adapter = adapter
        val kdtId = DkfConversationArguments.kdtIdForC
        // Without a kdt id, no request is made and the bar stays hidden.
        if (TextUtils.isEmpty(kdtId)) {
            view.visibility = View.GONE
            return
        }
        val selfServiceMenuApi =
            ApiServiceFactory.createEntry(SelfServiceMenuAPI::class.java)
        // A kdt id that does not parse as a Long is sent as 0. The call runs on the io scheduler
        // and its result is handled on the main thread, where views can be touched.
        selfServiceMenuApi.getSelfServiceMenus(kdtId?.toLongOrNull() ?: 0L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(ErrorCheckerTransformer(context))
            .map {
                // A disabled menu or a null or empty item list is turned into an error, so it
                // reaches the error branch and hides the bar, just like a failed request.
                if (!it.response.enable || it.response.menuItems.isNullOrEmpty()) {
                    throw RuntimeException("自助菜单功能GG")
                }
                it.response.menuItems.toString()
                it.response.menuItems
            }
            .subscribe({
                // The page-view event is tracked only when the menu is actually shown.
                imAnalysisTrack(this, Analysis.ZIM_HELP_MENU_PV)
                view.visibility = View.VISIBLE
                adapter.updateItems(it.orEmpty())
            }, {
                view.visibility = View.GONE
            })
    }
}
