/*
 * Shows a title bar with a close icon above a child IGMessageToolbarFragment, which is built from
 * a channel and a list of message cells. newInstance puts the channel in the arguments bundle and
 * copies the cells into the instance. onCreate reads the channel back, and onCreateView uses both
 * values to create the child once. The close icon opens the IM settings route.
 */
package com.zendador.max.msg.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zendador.max.msg.R
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomMessageCell
import unnamed.MsgRoutes
import unnamed.Navigator2
import unnamed.ResUtils

class ZanIMToolbarFragment : IMBaseFragment() {

    /**
     * Only newInstance fills this list, and the list is not in the arguments bundle. A fragment
     * the system recreates with its no-argument constructor therefore starts with it empty.
     */
    private val cells = mutableListOf<CustomMessageCell>()

    lateinit var channel: String

    var titleView : AppCompatTextView? = null

    var closeButton : AppCompatImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty channel, so the lateinit is always set before
        // onCreateView reads it.
        channel = arguments?.getString("channel") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_zan_im_toolbar, container, false)
        val transaction = childFragmentManager.beginTransaction()
        // Reusing the tagged child stops a second copy being added when the child manager already
        // holds one, as after recreation.
        var fragment = childFragmentManager.findFragmentByTag("messageToolbarFragment")
        if (fragment == null) {
            fragment = IGMessageToolbarFragment.newInstance(channel, cells)
            transaction.add(R.id.fl_toolbar_container, fragment, "messageToolbarFragment")
        }
        val chatFragment = fragment as IGMessageToolbarFragment
        // commitNow applies the add at once, before the root view is returned.
        transaction.commitNow()
        titleView = root.findViewById(R.id.tv_title)
        closeButton = root.findViewById(R.id.iv_close)
        titleView?.text = ResUtils.getString(R.string.msg_toolbar_title)

        closeButton?.setOnClickListener {
            onToolbarClick(it)
        }
        return root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun newInstance(channel: String?, messages: List<CustomMessageCell>): ZanIMToolbarFragment {
            val fragment = ZanIMToolbarFragment()
            val bundle = Bundle()
            bundle.putString("channel", channel)
            fragment.arguments = bundle
            fragment.cells.clear()
            fragment.cells.addAll(messages)
            return fragment
        }

        /**
         * As an extension on the fragment, requireContext comes from the instance whose icon was
         * tapped; the view argument is not used.
         */
        private fun ZanIMToolbarFragment.onToolbarClick(view: View) {
            Navigator2.navigate(requireContext(), MsgRoutes.imSettingsPath)
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

}
