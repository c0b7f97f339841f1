/*
 * Builds the toolbox pager for a conversation fragment from the default tool boxes followed by the
 * host's own, in that order. Entries with showImmediately are put on screen at once. The others
 * that carry a visibilityObservable are subscribed. On each true emission, the entry is inserted
 * into the shared toolBoxList at a spot that follows the combined order, and the list is pushed
 * back to the pager. The pager only exists if the host had a context at construction, so
 * getToolBoxView relies on that.
 */
package com.youzan.mobile.zanim.frontend.newconversation.toolbox

import android.annotation.SuppressLint
import android.view.View
import com.youzan.mobile.zanim.frontend.newconversation.base.BaseConversationFragment
import com.youzan.mobile.zanim.frontend.view.toolbox.ToolBoxPagerView
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * [ToolBoxManager] 负责在工具栏显示批量功能特性
 *
 */

class ToolBoxManager(val host: BaseConversationFragment) {
    /**
     * Assigned only inside createToolBoxView when the host has a context; reading it before that
     * throws.
     */
    private lateinit var pagerView: ToolBoxPagerView
    /**
     * Entries currently shown, in display order; handed to the pager on every setUp and grown
     * later by the visibility subscriptions.
     */
    private val toolBoxList = ArrayList<ToolBox>()

    init {
        createToolBoxView()
    }

    private fun createToolBoxView() {
        host.context?.let { context ->
            pagerView = ToolBoxPagerView(context)
            DefaultToolBoxProvider(host)
            // This concatenated order is the reference order used later to place entries that
            // become visible.
            val toolBoxes = DefaultToolBoxProvider(host).customToolBoxes() +
                    host.toolBoxProvider().customToolBoxes()
            val toolBoxListMusrtShow = toolBoxes.filter {
                it.showImmediately
            }
            // Entries that neither show immediately nor have an observable are never displayed.
            val toolBoxListMustObserver = toolBoxes.filterNot {
                it.showImmediately
            }.filter {
                it.visibilityObservable != null
            }
            toolBoxList.clear()
            toolBoxList.addAll(toolBoxListMusrtShow)
            toolBoxListMustObserver.subscribeToolBoxVisibilityObservable(toolBoxes)
            pagerView.setUp(toolBoxList)
        }
    }

    @SuppressLint("CheckResult")
    private fun List<ToolBox>.subscribeToolBoxVisibilityObservable(originToolBoxList: List<ToolBox>) {
        forEach { toolBox ->
            toolBox.visibilityObservable?.let { observable ->
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // False emissions are ignored; nothing here removes an entry, and each
                            // true emission inserts the entry again.
                            if (it) {
                                val originIndex = originToolBoxList.indexOf(toolBox)
                                if (originIndex != -1) {
                                    //找到位于 originIndex左侧的实际添加到 toolBoxList 中的上一项
                                    if (originIndex == 0) {
                                        toolBoxList.add(0, toolBox)
                                    } else {
                                        // Scans leftwards for the nearest earlier entry already
                                        // shown and inserts right after it; once the scan reaches
                                        // index 0 the entry goes to the front. Example: origin
                                        // [A,B,C,D], shown [A,B,D], C turns visible at origin 2:
                                        // index 1 is B, shown at position 1, so C lands at 2
                                        // giving [A,B,C,D].
                                        for (index in originIndex - 1 downTo 0) {
                                            val previousToolBoxInOriginList = originToolBoxList[index]
                                            if (index == 0) {
                                                //当index已经降到0的时候，直接添加在 toolBoxList的第一个
                                                toolBoxList.add(0, toolBox)
                                                break
                                            } else if (toolBoxList.contains(previousToolBoxInOriginList)) {
                                                //已经找到 originIndex 左侧离originIndex最近，并且被添加的 ToolBox，将 toolBox 添加到
                                                //其后面的一项
                                                toolBoxList.add(toolBoxList.indexOf(previousToolBoxInOriginList) + 1, toolBox)
                                                break
                                            }
                                        }
                                    }
                                    // The whole list is re-pushed to the pager after every
                                    // insertion.
                                    updateToolBoxList(toolBoxList)
                                }
                            }
                        }, {
                            // 加载失败时不做处理
                            "toolbox: ${toolBox.title} load fail"
                        })
            } ?: return
        }
    }

    fun getToolBoxView(): View = pagerView

    private fun updateToolBoxList(toolBoxList: List<ToolBox>) {
        pagerView.setUp(toolBoxList)
    }
}
