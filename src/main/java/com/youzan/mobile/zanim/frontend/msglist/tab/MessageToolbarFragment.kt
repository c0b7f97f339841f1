package com.youzan.mobile.zanim.frontend.msglist.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomMessageCell
import com.youzan.mobile.zanim.frontend.msglist.online.OnlineStatusFragment

/**
 * The toolbar above the message list: the title, the menu of onCreateOptionsMenu (filled into the
 * fragment's own Toolbar rather than the activity's action bar) and the online status switch,
 * which sits in a child OnlineStatusFragment sharing the parent's MessageTabHeaderPresenter.
 */
open class MessageToolbarFragment : IMBaseFragment() {

    protected val customCells = mutableListOf<CustomMessageCell>()

    protected var channel: String = ""

    protected var toolbar: Toolbar? = null

    fun setCustomerCells(cells: List<CustomMessageCell>) {
        customCells.clear()
        customCells.addAll(cells)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channel = arguments?.getString("channel") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_fragment_message_toolbar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)?.also { bar ->
            onCreateOptionsMenu(bar.menu, MenuInflater(bar.context))
            bar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        }
        // The online status child is looked up by tag first, so a restored one is reused.
        val onlineStatusFragment = (childFragmentManager.findFragmentByTag(TAG_ONLINE_STATUS)
                ?: OnlineStatusFragment.new(channel).also {
                    childFragmentManager.beginTransaction()
                            .add(R.id.online_status, it, TAG_ONLINE_STATUS)
                            .commitNow()
                }) as OnlineStatusFragment
        onlineStatusFragmentLoad(onlineStatusFragment)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Called once the online status child is attached; subclasses may hide it or listen to it.
     */
    open fun onlineStatusFragmentLoad(onlineStatusFragment: OnlineStatusFragment) {
    }

    companion object {
        private const val TAG_ONLINE_STATUS = "onlineStatusFragment"

        @JvmStatic
        fun newInstanceWithCells(channel: String, cells: List<CustomMessageCell>): MessageToolbarFragment {
            return MessageToolbarFragment().apply {
                setCustomerCells(cells)
                arguments = Bundle().apply { putString("channel", channel) }
            }
        }
    }
}
