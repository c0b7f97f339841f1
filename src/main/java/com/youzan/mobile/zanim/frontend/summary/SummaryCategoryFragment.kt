/*
 * Lets the user pick up to three leaf categories from a tree they browse level by level, and shows
 * each pick as a removable chip. Selected ids and their path names live in two parallel lists. The
 * lists are seeded from the fragment arguments in onAttach and replayed as chips in onViewCreated.
 * Category lists come from a presenter shared with the parent fragment, and its LiveData observer
 * fills the section tabs and the adapter, marking rows whose ids are already selected. Confirm
 * pops the back stack and passes copies of both lists to the presenter.
 */
package com.youzan.mobile.zanim.frontend.summary

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.view.SectionTabLayout
import com.youzan.mobile.zanim.frontend.view.list.ItemHolder
import com.youzan.mobile.zanim.model.summary.Category

import android.text.TextPaint

class SummaryCategoryFragment : androidx.fragment.app.Fragment(), SectionTabLayout.SectionChangedListener {

    private var categoryContainer: LinearLayout? = null
    private var closeBtn: View? = null
    private var confirmBtn: View? = null
    private var progressBar: ContentLoadingProgressBar? = null
    private var emptyView: View? = null
    private var contentView: View? = null
    private var recyclerView: RecyclerView? = null
    private var section: SectionTabLayout? = null
    private var presenter: SummaryCategoryPresenter? = null
    private val adapter = CategoryAdapter()
    /**
     * selectedIds and selectedNames are index-aligned: the entry at a given position in each
     * describes the same selection, so every add and remove touches both.
     */
    private val selectedIds = arrayListOf<Long>()
    private val selectedNames = arrayListOf<String>()

    private fun appendSelectView(category: Category) {
        // Collects the titles from the category up to its root, then reverses them into a path.
        val names = ArrayList<CharSequence>()
        val paint = TextPaint()
        var current: Category? = category
        do {
            // Each title is ellipsized to 40 pixels measured with a default TextPaint, so a long
            // title ends in an ellipsis rather than widening the chip.
            names.add(TextUtils.ellipsize(current!!.title, paint, 40f, TextUtils.TruncateAt.END))
            current = current.parent
        } while (current != null)
        // The loop gathered leaf-first, so reversing puts the root first: a leaf "Shoes" under
        // "Apparel" becomes "Apparel / Shoes".
        names.reverse()
        val name = TextUtils.join(" / ", names)
        appendSelectView(category.id, name)
        selectedIds.add(category.id)
        selectedNames.add(name)
    }

    /**
     * Only builds the chip and leaves both lists untouched, which lets onViewCreated replay
     * already recorded selections without duplicating them.
     */
    private fun appendSelectView(id: Long, name: String) {
        val view = layoutInflater.inflate(R.layout.zanim_settled_category, categoryContainer!!, false)
        val closeBtn = view.findViewById<View>(R.id.close)
        closeBtn.setOnClickListener(deselectAction)
        // The id tag is how deselectAction and the adapter's deselect branch find which chip
        // belongs to which category; both read it back as a Long.
        view.tag = id
        view.findViewById<TextView>(R.id.title).text = name
        categoryContainer!!.visibility = View.VISIBLE
        categoryContainer!!.addView(view)
    }

    private fun removeListSelection(id: Long) {
        // The same index is removed from both lists so the pairing of ids and names stays aligned.
        with(selectedIds.indexOf(id)) {
            selectedIds.removeAt(this)
            selectedNames.removeAt(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            val ids = it.getLongArray("selectedIds")
            val names = it.getStringArrayList("selectedNames")
            // Both lists are cleared before refilling so attaching again does not duplicate
            // earlier selections.
            selectedIds.clear()
            selectedIds.addAll(ids.toList())
            selectedNames.clear()
            selectedNames.addAll(names)
        }
    }

    /**
     * Reached through SectionTabLayout.SectionChangedListener with an untyped value, which is cast
     * to a category list and loaded into the adapter with already selected rows marked, as the
     * LiveData observer does.
     */
    override fun onChanged(categories: Any?) {
        categories ?: return
        categories as List<Category>
        val selectIndexes = categories.mapIndexedNotNull { index, it ->
            if (selectedIds.contains(it.id)) index else null
        }
        adapter.setup(categories.map { ItemHolder(it) }, selectIndexes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_session_summary_select_category, container, false)
    }

    @AutoTrackInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // Without a parent fragment nothing is bound, since the presenter is scoped to the parent.
        val parent = this.parentFragment ?: return
        categoryContainer = view.findViewById(R.id.zanim_summary_category_container)
        section = view.findViewById(R.id.section_layout)
        section!!.setSectionChangedListener(this)

        progressBar = view.findViewById(R.id.progressbar)
        emptyView = view.findViewById(R.id.layout_empty)
        contentView = view.findViewById(R.id.layout_content)
        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView!!.setHasFixedSize(true)

        closeBtn = view.findViewById<View>(R.id.close)
        closeBtn!!.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            fragmentManager?.popBackStack()
        }

        confirmBtn = view.findViewById(R.id.confirm)
        confirmBtn!!.setOnClickListener { clicked ->
            AutoTrackHelper.trackViewOnClick(clicked)
            fragmentManager?.let {
                it.popBackStack()
                // toList passes copies, so later edits to this fragment's lists cannot change what
                // the presenter received.
                presenter!!.performSelect(selectedIds.toList(), selectedNames.toList())
            }
        }

        // Scoping the ViewModel to the parent keeps loaded categories across reopenings of this
        // fragment, which is why the fetch below only runs when no value is held yet.
        presenter = ViewModelProviders.of(parent).get(SummaryCategoryPresenter::class.java)
        presenter!!.categoryListData.observe(this, object : Observer<List<Category>> {

            override fun onChanged(categories: List<Category>?) {
                progressBar!!.hide()
                if (categories.isNullOrEmpty()) {
                    contentView!!.visibility = View.GONE
                    emptyView!!.visibility = View.VISIBLE
                } else {
                    contentView!!.visibility = View.VISIBLE
                    emptyView!!.visibility = View.GONE
                    // The top section is popped before the fresh list is pushed, so a new value
                    // replaces the current level instead of stacking on it.
                    section!!.pop()
                    section!!.push(categories)
                    val selectIndexes = categories.mapIndexedNotNull { index, it ->
                        if (selectedIds.contains(it.id)) index else null
                    }
                    adapter.setup(categories.map { ItemHolder(it) }, selectIndexes)
                }
            }

        })
        if (presenter!!.categoryListData.value == null) {
            progressBar!!.show()
            presenter!!.fetchCategories()
        }
        // The returned Boolean reports whether the tap changed the selection: true after adding or
        // removing a chip, false after drilling into children or hitting the limit.
        adapter.onItemClickedListener = object : SummaryAdapter.OnItemSelectChangedLister<Category> {
            override fun onItemSelected(holder: SummaryAdapter.ViewHolder<Category>, selected: Boolean): Boolean {
                with(holder.item) {
                    val categoryName = this.title
                    if (selected) {
                        children.apply {
                            if (children.isNotEmpty()) {
                                // The current tab is relabelled with the tapped category's title
                                // and its children are pushed as a new level, so a category with
                                // children is opened rather than selected.
                                section!!.replaceLast(categoryName)
                                section!!.push(this)
                                val selectIndexes = mapIndexedNotNull { index, item ->
                                    if (selectedIds.contains(item.id)) index else null
                                }
                                adapter.setup(map { ItemHolder(it) }, selectIndexes)
                                return false
                            } else {
                                // With three ids already chosen, a fourth leaf shows a toast and
                                // is refused, so at most three selections exist.
                                if (selectedIds.size >= 3) {
                                    Toast.makeText(context, R.string.zanim_choose_category_less_than_four, Toast.LENGTH_SHORT).show()
                                    return false
                                }
                                appendSelectView(this@with)
                                return true
                            }
                        }
                    } else {
                        (0 until categoryContainer!!.childCount).forEach {
                            // Chips are matched by their id tag; the loop returns right after
                            // removing the match, so no later index is read from the shrunken
                            // container.
                            val childId = categoryContainer!!.getChildAt(it).tag as Long
                            if (childId == this.id) {
                                removeListSelection(childId)
                                categoryContainer!!.removeViewAt(it)
                                // The container is hidden once its last chip is gone, mirroring
                                // appendSelectView making it visible.
                                if (categoryContainer!!.childCount == 0) {
                                    categoryContainer!!.visibility = View.GONE
                                }
                                return true
                            }
                        }
                    }
                    return false
                }
            }
        }
        // Rebuilds chips for selections restored in onAttach.
        if (selectedIds.isNotEmpty()) {
            selectedIds.forEachIndexed { index, id -> appendSelectView(id, selectedNames[index]) }
        }
        // The adapter is attached only after its click listener is set.
        recyclerView!!.adapter = adapter
    }

    /**
     * The clicked view is the chip's close button, so its parent is the chip carrying the id tag.
     */
    private val deselectAction: View.OnClickListener = View.OnClickListener {
        AutoTrackHelper.trackViewOnClick(it)
        with(it.parent as View) {
            val id = this.tag as Long
            adapter.getItems().apply {
                removeListSelection(id)
                // indexOfLast returns -1 when the category is not in the level currently shown, in
                // which case only the lists and chip are updated.
                val index = indexOfLast { holder -> (holder.item as Category).id == id }
                if (index >= 0) {
                    adapter.deselect(index)
                }
            }
            categoryContainer!!.removeView(this)
            if (categoryContainer!!.childCount == 0) {
                categoryContainer!!.visibility = View.GONE
            }
        }
    }
}
