/*
 * Lists notice problems found by NoticeCheckService and shows in the header how many are still
 * active. onCreate sets up the toolbar and list, then generateNoticeProblems adds one item for
 * each failing check into problems, the list handed to the adapter. Later resumes, typically after
 * the user returns from a settings screen, call refresh to recompute each item's enable flag.
 * updateTitle counts the enabled items and is also called by NoticeIgnoreProblemViewHolder after
 * it removes a row.
 */
package com.youzan.mobile.zanim.frontend.msglist.notice

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.NoticeCheckService
import com.youzan.mobile.zanim.util.IMStatusBarUtil
import com.youzan.mobile.zanim.getAppName
import unnamed.ThrowingPredicate

class NoticeProblemActivity : AppCompatActivity() {
    private lateinit var adapter: NoticeProblemAdapter
    private val problems = mutableListOf<NoticeProblemItem>()
    private lateinit var toolbar: Toolbar
    private lateinit var title: AppCompatTextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    /**
     * True until the first onResume, which follows onCreate, where the list was just built.
     */
    private var firstIn = true

    override fun onCreate(savedInstanceState: Bundle?) {
        IMStatusBarUtil.setTranslucent(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_notice_problem)
        initToolbar()
        title = findViewById(R.id.notice_problem_title)
        recyclerView = findViewById(R.id.content_list)
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        // The adapter is given problems, so every change to that list below is followed by a
        // notify call.
        adapter = NoticeProblemAdapter(problems)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout)
        IMStatusBarUtil.setDarkMode(this)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        generateNoticeProblems()
    }

    private fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.toolbar_back_arrow_white)
        toolbar.title = ""
        toolbar.setTitleTextColor(Color.WHITE)
        setSupportActionBar(toolbar)
    }


    private fun generateNoticeProblems() {
        // Each check adds an item only when it finds a problem.
        if (!NoticeCheckService.checkRunBackgroundEnable(this)) {
            problems.add(NoticeProblemItem(NoticeProblemType.run_Background_Permission,
                    getString(R.string.zanim_notice_problem_run_background),
                    String.format(getString(R.string.zanim_notice_problem_run_background_explain), getAppName()),
                    true, getString(R.string.zanim_to_open), getString(R.string.zanim_to_open)))
        }
        // Unlike the other checks this one is not negated: a true result adds the battery item.
        if (NoticeCheckService.checkBatteryOptimizationEnable(this)) {
            problems.add(NoticeProblemItem(NoticeProblemType.battery_Permission,
                    getString(R.string.zanim_notice_problem_battery_optimization),
                    getString(R.string.zanim_notice_problem_battery_optimization_explain),
                    true, getString(R.string.zanim_to_close_immediately),
                    getString(R.string.zanim_to_already_open)))
        }
        // The new-message item is created with an empty explanation.
        if (!NoticeCheckService.checkNewMessageNoticeEnable(this)) {
            problems.add(NoticeProblemItem(NoticeProblemType.newMessage_Permission,
                    getString(R.string.zanim_notice_problem_new_message_permission),
                    "",
                    true, getString(R.string.zanim_to_open_immediately),
                    getString(R.string.zanim_to_already_open)))
        }

        if (!NoticeCheckService.checkNotificationVoiceEnable(this)) {
            problems.add(NoticeProblemItem(NoticeProblemType.voice_Permission,
                    getString(R.string.zanim_notice_problem_voice_permission),
                    getString(R.string.zanim_notice_problem_voice_explain),
                    true, getString(R.string.zanim_to_open),
                    getString(R.string.zanim_to_open)))
        }
        // Every item is created with enable true, so at first the title shows the number of items
        // added.
        updateTitle()
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds the auto_Reply item; refresh has no branch for this type, so its enable flag keeps
     * its created value.
     */
    private fun getAutoReply(): NoticeProblemItem {
        return NoticeProblemItem(NoticeProblemType.auto_Reply,
                getString(R.string.zanim_notice_problem_auto_end_conversation),
                getString(R.string.zanim_notice_problem_auto_end_conversation_explain),
                true, getString(R.string.zanim_to_setting),
                getString(R.string.zanim_to_setting))
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume because generateNoticeProblems has just computed the same state.
        if (firstIn) {
            firstIn = false
            return
        }
        refresh()
    }

    private fun refresh() {
        // Recomputes enable with the same polarity as generateNoticeProblems, so true still means
        // the problem remains. Items are toggled, not removed. Example: the user turns on
        // background running and returns; that item's enable becomes false and the title count
        // drops by one.
        problems.forEach {
            when (it.type) {
                NoticeProblemType.battery_Permission -> {
                    it.enable = NoticeCheckService.checkBatteryOptimizationEnable(this)
                }
                NoticeProblemType.newMessage_Permission -> {
                    it.enable = !NoticeCheckService.checkNewMessageNoticeEnable(this)
                }
                NoticeProblemType.run_Background_Permission -> {
                    it.enable = !NoticeCheckService.checkRunBackgroundEnable(this)
                }
                NoticeProblemType.voice_Permission -> {
                    it.enable = !NoticeCheckService.checkNotificationVoiceEnable(this)
                }
                else -> {

                }
            }
        }
        updateTitle()
        adapter.notifyDataSetChanged()
    }

    /**
     * Walks the list with an explicit iterator, so removal during the walk goes through the
     * iterator. An exception from the predicate is printed and the loop moves on to the next
     * element.
     */
    private fun <E> removeIf(list: MutableList<E>, bm: ThrowingPredicate<E>) {
        val each = list.iterator()
        while (each.hasNext()) {
            try {
                if (bm.test(each.next()))
                    each.remove()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Counts items with enable true, not the list size. Example: three items, one refreshed to
     * false, gives "2" in the title format.
     */
    fun updateTitle() {
        var enableItems = 0
        problems.forEach {
            if (it.enable) {
                enableItems++
            }
        }
        title.text = String.format(getString(R.string.zanim_notice_problem_title), enableItems.toString())
    }
}
