/*
 * Shows a dialog fragment, full width and half the screen tall at the bottom, that lists countries
 * fetched through CountryRepository and reports the tapped item to a listener. newInstance is the
 * only place the listener is set, and without a listener onItemClick does nothing. onViewCreated
 * wires the letter side bar, list clicks and close button, then starts the request. A successful
 * reply stores the list and builds a CountryCodeAdapter, while a failure or non-zero code shows a
 * toast and closes. Every dismiss clears the listener and uses dismissAllowingStateLoss, so it can
 * also run from the asynchronous network callbacks.
 */
package com.zendador.mobile.login.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.DialogFragment

import com.zendador.mobile.login.databinding.LoginDialogCountryCodeSelectContainerBinding
import com.zendador.mobile.logincore.repo.data.CountryDTO
import com.zendador.mobile.logincore.repo.data.CountryResponse
import com.zendador.remote.response.NodeRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.AnimationStyles
import unnamed.AppLogger
import unnamed.CountryCodeAdapter
import unnamed.CountryRepository
import unnamed.StringIds
import unnamed.ToastUtils

@Suppress("UNUSED", "unused")
class CountryCodeDialog : DialogFragment(), AdapterView.OnItemClickListener {
    private var listener: FragmentInteractionListener? = null

    /**
     * Holds the last successful result and stays null until a reply with code 0 arrives.
     */
    private var countries: List<CountryDTO>? = null

    private lateinit var viewBinding: LoginDialogCountryCodeSelectContainerBinding

    /**
     * Used by onItemClick and the side bar; it stays null until setupAdapter runs with loaded
     * data.
     */
    private var adapter: CountryCodeAdapter? = null

    private fun loadCountries() {
        val repository = CountryRepository()
        repository.fetchCountries(object : Callback<NodeRsp<CountryResponse>> {
            override fun onFailure(call: Call<NodeRsp<CountryResponse>>, t: Throwable) {
                // 显示失败信息
                try {
                    // getString needs an attached fragment and throws otherwise, so these calls
                    // sit in a try that only logs.
                    ToastUtils.show(getString(StringIds.countryCodeLoadFailed))
                    dismiss()
                } catch (e: Exception) {
                    AppLogger.error("login", "国家码弹窗失败", e)
                }
            }

            override fun onResponse(
                call: Call<NodeRsp<CountryResponse>>,
                response: Response<NodeRsp<CountryResponse>>
            ) {
                // A reply without a body leaves the dialog open and the list empty.
                val rsp = response.body() ?: return
                try {
                    // Code 0 means success; any other code shows the server message and closes the
                    // dialog.
                    if (rsp.code == 0) {
                        countries = rsp.data.data
                        setupAdapter()
                    } else {
                        ToastUtils.show(rsp.msg)
                        dismiss()
                    }
                } catch (e: Exception) {
                    AppLogger.error("login", "国家码弹窗刷新数据失败", e)
                }
            }
        })
    }

    private fun setupAdapter() {
        // On first open nothing is loaded yet, so the call from onViewCreated returns here, and
        // the real setup happens after the network reply.
        val countries = countries ?: return
        val adapter = CountryCodeAdapter(layoutInflater)
        adapter.setData(countries)

        this.adapter = adapter
        viewBinding.listView.adapter = adapter
    }

    override fun dismiss() {
        // Clearing the listener first stops any later click from being reported after the dialog
        // closes.
        listener = null
        super.dismissAllowingStateLoss()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 设置动画
        dialog?.window?.setWindowAnimations(
            AnimationStyles.dialogWindowAnimation
        )
        // Replaces the default window background with a transparent one, so only the inflated
        // layout is visible.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        viewBinding = LoginDialogCountryCodeSelectContainerBinding.inflate(inflater)

        return viewBinding.root
    }


    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The tap is handled only when both the listener and the adapter are present; otherwise it
        // is ignored and the dialog stays open.
        if (listener != null) {
            if (adapter != null) {
                val item = adapter?.selectItem(view, position)
                listener?.onFragmentInteraction(item)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val layoutParams = window.attributes
                val displayMetrics = requireContext().resources.displayMetrics
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // On a display 2400 pixels tall, the dialog is 1200 pixels high and pinned to the
                // bottom edge.
                layoutParams.height = displayMetrics.heightPixels / 2
                layoutParams.gravity = Gravity.BOTTOM
                window.attributes = layoutParams
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.sideBarView.apply {
            textView = viewBinding.textView
            setOnTouchingLetterChangedListener { s ->
                adapter?.let { adapter ->
                    val position = adapter.getPositionForLetter(s[0])
                    if (position != -1) {
                        viewBinding.listView.setSelection(position)
                    }
                }
            }
        }

        viewBinding.listView.onItemClickListener = this
        setupAdapter()

        // 关闭按钮
        viewBinding.imageView.setOnClickListener {
            dismiss()
        }

        // The request starts last, after the binding and click listeners exist, because the reply
        // writes into viewBinding.listView.
        loadCountries()
    }

    interface FragmentInteractionListener {
        fun onFragmentInteraction(item: CountryDTO.Item?)
    }

    companion object {

        /**
         * The listener is kept in a field, not in the fragment arguments.
         */
        fun newInstance(listener: FragmentInteractionListener): CountryCodeDialog {
            val fragment = CountryCodeDialog()
            fragment.listener = listener
            return fragment
        }
    }
}
