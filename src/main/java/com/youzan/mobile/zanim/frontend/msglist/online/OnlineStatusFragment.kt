/*
 * Shows the user's online status for one channel as a text label and a tinted dot, and lets the
 * user change it through a popup menu. The fragment gets a MessageTabHeaderPresenter scoped to its
 * parent fragment, so onAttach must run before any view code uses it. Clicks and setOnlineStatus
 * send requests to the presenter, and the presenter's LiveData streams update the shown state.
 * Loading mode hides the content and blocks clicks until a status arrives, a server-invalid event
 * forces HOLD, or the offline dialog is dismissed.
 */
package com.youzan.mobile.zanim.frontend.msglist.online

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment
import com.youzan.mobile.zanim.frontend.msglist.tab.MessageTabHeaderPresenter
import com.youzan.mobile.zanim.frontend.view.ViewUtils
import com.youzan.mobile.zanim.isAgMax

class OnlineStatusFragment : IMBaseFragment() {

    private lateinit var statusText: TextView

    private lateinit var statusIcon: ImageView

    private lateinit var progressBar: ProgressBar

    private lateinit var content: View

    private lateinit var rootLayout: View

    /**
     * Wrapped and mutated copy of the dot drawable, so tinting it does not change other users of
     * the same drawable resource; one instance is re-tinted for every status.
     */
    private lateinit var dotDrawablew: Drawable

    /**
     * Set only by the presenter observers, and passed to the presenter as the current status with
     * each change request.
     */
    internal lateinit var onlineStatus: MobileOnlineStatus

    internal lateinit var presenter: MessageTabHeaderPresenter

    private var onOnlineStatusLiveCallBack: OnOnlineStatusLiveCallBack? = null

    private var channel: String? = null

    companion object {

        /**
         * 获取当前Fragment实例
         */
        fun new(channel: String): OnlineStatusFragment {
            // The channel goes in the arguments bundle, so a recreated fragment can still read it
            // in onAttach.
            val fragment = OnlineStatusFragment()
            fragment.arguments = Bundle().apply {
                putString("channel", channel)
            }
            return fragment
        }
    }

    @SuppressLint("CheckResult")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fragments not created through new() have no "channel" argument, and the !! below then
        // throws.
        channel = requireArguments().getString("channel")
        requireParentFragment().also {
            // Scoped to the parent fragment, so fragments under the same parent share one
            // presenter instance; the factory and its channel are used only when that store has no
            // presenter yet.
            presenter = ViewModelProviders.of(it, MessageTabHeaderPresenter.viewModelFactory(
                context.applicationContext as Application, channel!!)).get(MessageTabHeaderPresenter::class.java)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.zanim_view_online_status, container, false)
        rootLayout = root.findViewById(R.id.root_layout)
        rootLayout.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            // The menu is placed 10dp right of the view's left edge, just under its bottom; e.g.
            // root at (40, 200), height 48, density 2 gives (60, 248).
            val location = IntArray(2)
            root.getLocationOnScreen(location)
            val window = OnlineStatusMenu(
                requireActivity(),
                onlineStatus) {
                showLoading()
                // HOLD goes through checkWebOnlineStatus first, which can lead to the offline
                // dialog below; other statuses are set directly.
                if (it == MobileOnlineStatus.HOLD) {
                    presenter.checkWebOnlineStatus(onlineStatus, it)
                } else {
                    presenter.setOnlineStatus(onlineStatus, it)
                }
            }
            window.showAtLocation(
                root,
                Gravity.NO_GRAVITY,
                location[0] + ViewUtils.dipToPx(root.context, 10f),
                location[1] + root.height
            )
        }
        ContextCompat.getDrawable(
            root.context,
            R.drawable.zanim_dot_black
        )!!.also {
            dotDrawablew = DrawableCompat.wrap(it).mutate()
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusText = view.findViewById(R.id.status_text)
        statusIcon = view.findViewById(R.id.status_icon)
        progressBar = view.findViewById(R.id.zanim_progress)
        content = view.findViewById(R.id.content)

        // Either button, or cancelling, dismisses the dialog, and the dismiss listener then ends
        // loading. Without it the spinner would stay if no status update follows. The negative
        // button still asks for HOLD, but leaves the web side as it is.
        presenter.whenShowOfflineDialog().observe(viewLifecycleOwner, Observer {
            AlertDialog.Builder(activity)
                .setTitle(R.string.zanim_set_offline_dialog_title)
                .setMessage(R.string.zanim_set_offline_dialog_message)
                .setCancelable(true)
                .setPositiveButton(
                    R.string.zanim_set_offline_dialog_positive
                ) { _, _ ->
                    presenter.setWebOffline(onlineStatus)
                }
                .setNegativeButton(
                    R.string.zanim_set_offline_dialog_negative
                ) { _, _ ->
                    presenter.setOnlineStatus(onlineStatus, MobileOnlineStatus.HOLD)
                }
                .create().apply {
                    setOnDismissListener {
                        dismissLoading()
                    }
                }.show()
        })

        // Null counts are skipped. The count fills the dialog message, and only the positive
        // button calls setAutoReception.
        presenter.whenSetOnlineSuccess().observe(viewLifecycleOwner, Observer { count ->
            if (count == null) return@Observer
            AlertDialog.Builder(context).setTitle(R.string.zanim_tip)
                .setMessage(getString(R.string.zanim_costomer_wating_dlailog_message, count))
                .setPositiveButton(
                    R.string.zanim_ok
                ) { dialog, which ->
                    presenter.setAutoReception()
                }
                .setNegativeButton(
                    R.string.zanim_cancel
                ) { dialog, which ->
                }
                .show()

        })

        // The event's value is used as the toast text, which is not shown when isAgMax() is true.
        // The status is then forced to HOLD locally, without a presenter request.
        presenter.whenServerInvalid().observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }
            if (!isAgMax()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
            onlineStatus = MobileOnlineStatus.HOLD
            setStatus(onlineStatus)
        })

        // The main status stream: it updates the stored status, redraws the view, and notifies the
        // optional callback.
        presenter.onlineStatusLive().observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }
            onlineStatus = it
            setStatus(onlineStatus)
            onOnlineStatusLiveCallBack?.callback(it)
        })

        // Starts in loading mode, which also turns off the clicks that setOnClickListener turned
        // on, until the first status arrives.
        showLoading()
    }

    interface OnOnlineStatusLiveCallBack {
        fun callback(status: MobileOnlineStatus)
    }

    fun setOnOnlineStatusLiveCallBack(onOnlineStatusLiveCallBack: OnOnlineStatusLiveCallBack?) {
        this.onOnlineStatusLiveCallBack = onOnlineStatusLiveCallBack
    }

    /**
     * Same routing as the menu callback, for callers outside this fragment.
     */
    fun setOnlineStatus(status: MobileOnlineStatus) {
        showLoading()
        if (status == MobileOnlineStatus.HOLD) {
            presenter.checkWebOnlineStatus(onlineStatus, status)
        } else {
            presenter.setOnlineStatus(onlineStatus, status)
        }
    }

    /**
     * The parameter shadows the field. Loading ends for every value, but statuses not listed leave
     * the text and the dot unchanged.
     */
    private fun setStatus(onlineStatus: MobileOnlineStatus) {
        dismissLoading()
        when (onlineStatus) {
            MobileOnlineStatus.ONLINE -> {
                statusText.text = requireContext().getText(R.string.zanim_online_status_online)
                DrawableCompat.setTint(
                    dotDrawablew, ContextCompat.getColor(
                        requireContext(),
                        R.color.zanim_dot_green
                    )
                )
                statusIcon.setImageDrawable(dotDrawablew)
            }
            MobileOnlineStatus.BUSY -> {
                statusText.text = requireContext().getText(R.string.zanim_online_status_rest)
                DrawableCompat.setTint(
                    dotDrawablew, ContextCompat.getColor(
                        requireContext(),
                        R.color.zanim_dot_yellow
                    )
                )
                statusIcon.setImageDrawable(dotDrawablew)
            }
            MobileOnlineStatus.HOLD -> {
                statusText.text = requireContext().getText(R.string.zanim_online_status_hold)
                DrawableCompat.setTint(
                    dotDrawablew,
                    ContextCompat.getColor(requireContext(), R.color.zanim_dot_grey)
                )
                statusIcon.setImageDrawable(dotDrawablew)
            }
            else -> {
                /* do nothing */
            }
        }
    }


    /**
     * Shows the content and makes the row clickable again.
     */
    internal fun dismissLoading() {
        content.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        rootLayout.isClickable = true
    }

    /**
     * Hides the content behind the progress bar and blocks clicks, so no second menu opens while a
     * request is pending.
     */
    internal fun showLoading() {
        content.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        rootLayout.isClickable = false
    }
}
