/*
 * Lists notices from MsgViewModel.noticeListData in a RecyclerView and hosts a ZanIMFragment in
 * flContainer. Three things call loadNoticeList: onResume, pull-to-refresh and the IM fragment's
 * callback. The observer copies each result into the local notices list, redraws every row and
 * ends the refresh animation. The binding exists only between onCreateView and onDestroyView, so
 * view access goes through the nullable field.
 */
package com.zendador.max.msg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendador.max.msg.adapter.vh.MsgVH
import com.zendador.max.msg.api.vo.NoticeListDTO
import com.zendador.max.msg.databinding.MsgFragment2Binding
import com.zendador.max.msg.ui.ZanIMFragment
import com.zendador.max.msg.viewmodel.MsgViewModel

/**
 * The messages tab (what [unnamed.UserStateComponent.getFragment] gives the home screen): one row
 * per notification type with its newest notice and unread count (pull to refresh), and below it
 * the IM conversation list. The back arrow shows only when the page is opened on its own
 * (argument "showBack").
 */
class MsgFragment2 : Fragment() {

    private var binding: MsgFragment2Binding? = null
    /**
     * Scoped to this fragment, so the view model and its last list outlive a recreated view.
     */
    private val viewModel: MsgViewModel by lazy { ViewModelProvider(this).get(MsgViewModel::class.java) }
    /**
     * The adapter's only backing list. The observer refills it in place rather than swapping it.
     */
    private val notices = mutableListOf<NoticeListDTO>()

    private val adapter = object : RecyclerView.Adapter<MsgVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MsgVH(parent)
        override fun getItemCount() = notices.size
        override fun onBindViewHolder(holder: MsgVH, position: Int) {
            // A fresh empty map goes to each bind. binding is null here only after onDestroyView.
            holder.bind(notices[position], position, binding?.recyclerView, hashMapOf())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = MsgFragment2Binding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // Missing arguments or a missing key count as false, so the arrow is hidden by default.
        b.ivBack.visibility = if (arguments?.getBoolean("showBack") == true) View.VISIBLE else View.GONE
        b.ivBack.setOnClickListener { activity?.finish() }
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = adapter
        b.refreshLayout.setOnRefreshListener { viewModel.loadNoticeList() }
        // A null list empties the rows. finishRefresh runs on every update, including the value
        // LiveData replays to the observer of a recreated view.
        viewModel.noticeListData.observe(viewLifecycleOwner) { list ->
            notices.clear()
            list?.let { notices.addAll(it) }
            adapter.notifyDataSetChanged()
            binding?.refreshLayout?.finishRefresh()
        }
        // The child fragment manager keeps the IM fragment when the view is recreated, so it is
        // added only when no fragment with this tag exists. commitNow makes it present before this
        // method returns.
        if (childFragmentManager.findFragmentByTag("ZanIMFragment") == null) {
            // The conversation list's unread changes reload the type rows (their counts move too).
            val imList = ZanIMFragment.FACTORY.create("dkf", arrayListOf()) { viewModel.loadNoticeList() }
            childFragmentManager.beginTransaction().add(b.flContainer.id, imList, "ZanIMFragment").commitNow()
        }
        viewModel.saveCustomerConfig()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadNoticeList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the old view tree while it has no view.
        binding = null
    }
}
