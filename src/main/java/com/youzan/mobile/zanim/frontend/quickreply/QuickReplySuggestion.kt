/*
 * Hosts the quick-reply picker as a themed bottom dialog. On attach it puts a quick-reply list
 * fragment into the container at once and registers for two local broadcasts, either of which
 * dismisses the dialog; detaching unregisters that receiver. The view's buttons close the dialog,
 * open the manage screen, or open search and close. A reflection helper spreads a TabLayout's tabs
 * evenly, with margins given in dip.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplyManageActivity
import java.lang.reflect.Field

open class QuickReplySuggestion : AppCompatDialogFragment() {

    private lateinit var quickReplyListPresenter: QuickReplyListPresenter
    private lateinit var close: View
    private lateinit var settings: View
    private lateinit var search: View
    private lateinit var background: View

    override fun getTheme(): Int {
        return R.style.ZanIM_BottomDialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context == null){
            return
        }
        val activity = activity ?: return
        val listFragment = QuickReplyListFragment()
        listFragment.arguments = Bundle().apply {
            putInt("TYPE", 0)
        }

        val sendReplyFragment = QuickReplyTypedFragment()
        sendReplyFragment.arguments = Bundle().apply {
            putInt("TYPE", 1)
        }

        val sendReplyFragment2 = QuickReplyTypedFragment()
        sendReplyFragment2.arguments = Bundle().apply {
            putInt("TYPE", 2)
            putString("ADMIN_ID", UserFactory.get()?.adminId ?: "")
        }
        // Activity-scoped, so it is the same instance the reply list fragments of this activity
        // obtain.
        quickReplyListPresenter = ViewModelProviders.of(activity).get(QuickReplyListPresenter::class.java)

        val filter = IntentFilter().apply {
            addAction("SELECT_QUICKREPLY")
            addAction("SEND_QUICKREPLY")
        }
        // Executes immediately instead of being queued, and does not throw if the host's state has
        // already been saved.
        childFragmentManager.beginTransaction().add(R.id.container, listFragment)
                .commitNowAllowingStateLoss()
        // Paired with the unregister in onDetach; while registered, any "SELECT_QUICKREPLY" or
        // "SEND_QUICKREPLY" broadcast dismisses the dialog.
        LocalBroadcastManager.getInstance(context).registerReceiver(sendBroadcastReceiver, filter)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the theme from getTheme to the bottom dialog.
        return BottomDialog(context!!, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_quickreply_suggestion, container, false)
    }

    override fun onDetach() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(sendBroadcastReceiver)
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        close = view.findViewById(R.id.close)
        settings = view.findViewById(R.id.settings)
        search = view.findViewById(R.id.search)
        background = view.findViewById(R.id.background)
        close.setOnClickListener { dismiss() }
        // Opens the manage screen and leaves the dialog open, unlike search below, which dismisses
        // it.
        settings.setOnClickListener {
            val intent = Intent(activity, QuickReplyManageActivity::class.java)
            startActivity(intent)
        }
        search.setOnClickListener {
            startActivity(Intent(context, QuickReplySearchActivity::class.java))
            dismiss()
        }
        background.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class TextSenderReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dismiss()
        }
    }

    /**
     * Property initialisers run during construction, so this receiver exists before onAttach
     * registers it, even though it is declared below.
     */
    private val sendBroadcastReceiver = TextSenderReceiver()

    // Reads TabLayout's private tab strip by reflection to give every tab equal width and dip margins.
    private fun setIndicator(tabs: TabLayout, leftDip: Int, rightDip: Int) {
        val tabLayout = tabs.javaClass
        var tabStrip: Field? = null
        try {
            // Depends on TabLayout having a private field with this name; if it does not, tabStrip
            // stays null and so does llTab.
            tabStrip = tabLayout.getDeclaredField("mTabStrip")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

        tabStrip?.isAccessible = true
        var llTab: LinearLayout? = null
        try {
            llTab = tabStrip?.get(tabs) as? LinearLayout
        } catch (e: IllegalAccessException) {
            e.printStackTrace()

        }

        // Converts dip to pixels with the system display density; at density 3.0 a leftDip of 8
        // gives 24 px.
        val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip.toFloat(), Resources.getSystem().displayMetrics).toInt()
        val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip.toFloat(), Resources.getSystem().displayMetrics).toInt()

        // The !! throws NullPointerException when the strip could not be read.
        for (i in 0 until llTab!!.childCount) {
            val child = llTab.getChildAt(i)
            child.setPadding(0, 0, 0, 0)
            // Zero width with weight 1 makes the tabs share the strip equally, so four tabs each
            // get a quarter before margins.
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
            params.leftMargin = left
            params.rightMargin = right
            child.layoutParams = params
            child.invalidate()
        }
    }
}
