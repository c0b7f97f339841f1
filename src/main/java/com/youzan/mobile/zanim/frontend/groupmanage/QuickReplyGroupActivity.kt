/*
 * Screen for choosing a quick-reply group, which can also create a group through AddGroupDialog.
 * Its presenter is built with the is_team_extra flag and sends group lists, fetch errors and
 * selected ids through LiveData. The activity rebuilds the shared wrapper list from these and
 * marks one entry selected. Tapping a row returns that group in SELECTED_EXTRA with RESULT_OK and
 * closes the screen.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.view.HorizontalDivider
import com.youzan.mobile.zanim.frontend.view.NoAlphaItemAnimator
import com.youzan.mobile.zanim.frontend.view.SmoothScrollLayoutManager
import com.youzan.mobile.zanim.frontend.view.want.IMYZNavigationBar

class QuickReplyGroupActivity : com.youzan.mobile.zanim.frontend.IMBaseLoadingActivity() {
    private var toolbar: IMYZNavigationBar? = null

    internal lateinit var presenter: QuickReplyGroupPresenter

    /**
     * The adapter holds this same list instance, so every change here must be followed by a notify
     * call.
     */
    private val list = mutableListOf<GroupEntityWrapper>()

    private lateinit var adapter: QuickReplyGroupAdapter

    // Marks only the group with the given id as selected
    fun itemSelected(id: Long) {
        list.forEach {
            it.selected = false
        }
        list.find {
            it.item.id == id
        }?.selected = true
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_quick_reply_group)
        toolbar = findViewById(R.id.nav_bar)

        val selectedId = intent.getLongExtra(SELECTED_EXTRA, -1L)
        val isTeam = intent.getBooleanExtra("is_team_extra", false)
        // ViewModelProviders reuses this activity's presenter, so the factory and its isTeam flag
        // apply only on first creation.
        presenter = ViewModelProviders.of(this,
                QuickReplyGroupPresenter.Factory(application, isTeam)).get(QuickReplyGroupPresenter::class.java)

        val addGroupBtn = findViewById<RelativeLayout>(R.id.add_group_btn)
        addGroupBtn.setOnClickListener {
            // The progress bar stays up until a presenter observer below hides it.
            AddGroupDialog.newInstance {
                showProgressBar()
                presenter.createGroup(it)
            }.show(supportFragmentManager, null)
        }

        adapter = QuickReplyGroupAdapter(this, list) {
            itemSelected(it)
            val intent = android.content.Intent()
            // The whole group item is returned, not just its id; if no row matches, the result
            // carries no extra.
            list.find { wrapper ->
                wrapper.item.id == it
            }?.item?.let {
                intent.putExtra(SELECTED_EXTRA, it)
            }
            setResult(android.app.Activity.RESULT_OK, intent)
            finish()
        }

        findViewById<RecyclerView>(R.id.recyclerview).apply {
            adapter = this@QuickReplyGroupActivity.adapter
            itemAnimator = NoAlphaItemAnimator()
            addItemDecoration(HorizontalDivider.Builder(this@QuickReplyGroupActivity)
                    .size(1)
                    .colorResId(R.color.zanim_line)
                    .build())
            layoutManager = SmoothScrollLayoutManager(this@QuickReplyGroupActivity)
        }

        showProgressBar()
        presenter.fetchGroup()
        presenter.registerGroupListLive().observe(this, Observer {
            hideProgressBar()
            // New wrappers start unselected, so the starting intent's selection is applied again
            // after each reload.
            list.clear()
            list.addAll((it.orEmpty()).map {
                GroupEntityWrapper(it, false)
            })
            itemSelected(selectedId)
        })
        presenter.whenFetchError().observe(this, Observer {
            hideProgressBar()
            list.clear()
            adapter.notifyDataSetChanged()
            Toast.makeText(this@QuickReplyGroupActivity, it, Toast.LENGTH_LONG).show()
        })
        // Selection pushed by the presenter; a null value is ignored.
        presenter.registerSelectIdLive().observe(this, Observer {
            it?.let {
                itemSelected(it)
            }
        })
        itemSelected(selectedId)

    }

    companion object {

        const val SELECTED_EXTRA = "selected_extra"
    }
}
