/*
 * Shows a session-summary screen hosted inside a parent fragment, where the user picks categories
 * and writes a note before submitting. On attach, it gets a SummaryCategoryPresenter scoped to the
 * parent fragment through SummaryPresenterFactory. It then restores the selected categories from
 * the KEY_CATEGORY argument bundle, falling back to CategoryStorage keyed by the consult id. The
 * view observes the presenter: each selection change is saved to CategoryStorage and shown as
 * names, showProgress toggles the progress bar, and submitCommand dismisses the parent dialog.
 * onAttach must set the presenter before onViewCreated runs, because the listeners and observers
 * set up there read it.
 */
package com.youzan.mobile.zanim.frontend.summary

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R

internal class SummaryFragment : Fragment() {

    private lateinit var noteEdit: EditText

    private lateinit var submitBtn: View
    private lateinit var closeBtn: View
    private lateinit var selectedTextView: TextView
    private lateinit var counterText: TextView
    private lateinit var categoryPicker: View
    private lateinit var progressBar: ProgressBar

    /**
     * Set only in onAttach, and only when there is a parent fragment, an activity and arguments;
     * reading a lateinit before it is set throws.
     */
    private lateinit var presenter: SummaryCategoryPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.let { parent ->
            val activity = activity ?: return
            arguments?.run {
                val consultId = getLong("KEY_CONSULT_ID")
                val conversationId = getString("KEY_CONVERSATION_ID")
                // The presenter is keyed to the parent fragment, so every fragment asking that
                // parent for this class gets the same instance, and it outlives this fragment
                // being replaced or recreated.
                presenter = ViewModelProviders.of(
                    parent,
                    SummaryPresenterFactory(activity.application, consultId, conversationId)
                ).get(SummaryCategoryPresenter::class.java)

                getBundle("KEY_CATEGORY")?.run {
                    // attach上来的时候，可能是需要重建画面，此时需要获取出存储的categories
                    var selectedIds = getLongArray("selectedIds")
                    var storedSelectedNames = getStringArrayList("selectedNames")
                    // 如果传上来的数值不合法，获取出存储的数值
                    if (selectedIds.isEmpty() || storedSelectedNames.isEmpty()) {
                        val storedCategory = CategoryStorage.load(presenter.consultId)
                        selectedIds = storedCategory?.getLongArray("selectedIds") ?: LongArray(0)
                        storedSelectedNames = storedCategory?.getStringArrayList("selectedNames") ?: ArrayList()
                    }
                    // The selection is replayed only when both ids and names are present; it
                    // reaches selectedData, whose observer in onViewCreated saves and displays it.
                    if (selectedIds.isNotEmpty() && storedSelectedNames.isNotEmpty()) {
                        presenter.performSelect(selectedIds.toList(), storedSelectedNames)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_session_summary, container, false)
    }

    @AutoTrackInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are wired only when arguments exist.
        arguments?.run {
            noteEdit = view.findViewById(R.id.note_edit)
            counterText = view.findViewById(R.id.tv_counter)
            categoryPicker = view.findViewById(R.id.view_pick_category)
            submitBtn = view.findViewById(R.id.btn_submit)
            closeBtn = view.findViewById(R.id.close)
            selectedTextView = view.findViewById(R.id.tv_selected)
            progressBar = view.findViewById(R.id.progressbar)
            noteEdit.addTextChangedListener(CounterWatcher())
            closeBtn.setOnClickListener {
                AutoTrackHelper.trackViewOnClick(it)
                (parentFragment as? DialogFragment)?.dismiss()
            }
            categoryPicker.setOnClickListener {
                AutoTrackHelper.trackViewOnClick(it)
                val fm = fragmentManager
                if (fm != null) {
                    // The picker receives the currently stored selection as its arguments and
                    // replaces the content container; the back-stack entry lets back return to
                    // this screen.
                    val bundle = CategoryStorage.load(presenter.consultId)
                    val pickCategoryFragment = SummaryCategoryFragment().apply {
                        arguments = bundle
                    }
                    fm.beginTransaction()
                        .replace(R.id.content, pickCategoryFragment)
                        .addToBackStack("pick")
                        .commit()
                }
            }
            submitBtn.setOnClickListener {
                AutoTrackHelper.trackViewOnClick(it)
                // Storage for this consult is cleared before the input is checked.
                CategoryStorage.clear(presenter.consultId)
                val selectedTree = presenter.selectedData.value
                val bundle = selectedTree
                val ids = bundle?.getLongArray("selectedIds")
                val note = noteEdit.text.trim().toString()
                // Submitting needs a non-blank trimmed note or at least one selected id; for
                // example, a note of only spaces with no ids shows the toast and stops.
                if (TextUtils.isEmpty(note) && (ids == null || ids.isEmpty())) {
                    Toast.makeText(context, R.string.zanim_should_pick_a_category, Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                // Missing ids are sent as an empty list.
                presenter.updateConfig(ids?.toList() ?: ArrayList(), note)
            }
            presenter.selectedData.observe(this@SummaryFragment, Observer<Bundle> { bundle ->
                if (null == bundle) return@Observer
                // Each non-null selection is persisted under the consult id, so the picker or a
                // recreated fragment can read it back.
                CategoryStorage.save(presenter.consultId, bundle)
                // Names are shown one per line.
                val selectedNames = TextUtils.join("\n", bundle.getStringArrayList("selectedNames"))
                selectedTextView.text = selectedNames
            })
            presenter.showProgress.observe(this@SummaryFragment, Observer { show ->
                if (null == show) return@Observer
                if (show) progressBar.visibility = View.VISIBLE else progressBar.visibility = View.GONE
            })
            // Any emission dismisses the parent, but only if the parent is a DialogFragment.
            presenter.submitCommand.observe(this@SummaryFragment, Observer {
                (parentFragment as? DialogFragment)?.dismiss()
            })
            // The note is prefilled from the remark in KEY_CATEGORY; setText triggers
            // CounterWatcher, so the counter is filled in from the start.
            val remark = getBundle("KEY_CATEGORY")?.getString("remark")
            noteEdit.setText(remark)
        }
    }

    inner class CounterWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Shows the current length over a fixed 100, for example "12/100"; this code only
            // displays the count and does not limit input.
            counterText.text = StringBuilder().append(s.length).append("/100").toString()
        }
    }

    class SummaryPresenterFactory(

        val app: Application,

        val consultId: Long,

        val conversationId: String?

    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Only SummaryCategoryPresenter gets the extra arguments, with a null conversation id
         * passed as an empty string; any other class goes to the default no-argument creation.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return if (modelClass == SummaryCategoryPresenter::class.java) {
                SummaryCategoryPresenter(app, consultId, conversationId.orEmpty()) as T
            } else {
                super.create(modelClass)
            }
        }
    }
}
