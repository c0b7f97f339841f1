/*
 * Shows quick-reply groups as rows that can be renamed in place or deleted. It reports both
 * actions through the two constructor callbacks and does not change its data itself. setList swaps
 * the whole list and redraws every row. Each row holds a read-only name label and a hidden edit
 * field, and tapping the row swaps in the field. Losing focus either commits the new name through
 * updateGroup, or keeps the field open with a placeholder when the name is blank.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R

class QuickReplyGroupSettingsAdapter(val context: Context,
                                     val groupDeleteConfirm: (GroupEntity) -> Unit,
                                     val updateGroup: (String, GroupEntity) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Replaced as a whole by setList; the adapter never edits the list.
     */
    private var data: List<GroupEntity> = mutableListOf()

    internal fun hideKeyboard(token: View?) {
        if (token != null) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(token.windowToken, 0)
        }
    }

    internal fun showKeyboard(view: View?) {
        if (view != null) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, 0)
        }
    }

    override fun getItemCount() = data.size

    /**
     * The cast holds because onCreateViewHolder builds only GroupSettingsItemViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as GroupSettingsItemViewHolder).bindView(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupSettingsItemViewHolder(
            LayoutInflater.from(context).inflate(R.layout.zanim_group_settings_item,
                    parent, false))


    fun setList(list: List<GroupEntity>) {
        data = list
        notifyDataSetChanged()
    }

    inner class GroupSettingsItemViewHolder(itemView: View) : ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val nameEdit: EditText = itemView.findViewById(R.id.name_edit)
        val clear: ImageView = itemView.findViewById(R.id.clear)
        private val deleteIcon: ImageView = itemView.findViewById(R.id.delete_icon)
        private val container: LinearLayout = itemView.findViewById(R.id.container)

        /**
         * Holds the name at bind time. A rename is reported only when the committed text differs
         * from it. It is not updated after reporting, so it stays the bound name until the row is
         * bound again.
         */
        var oldName = ""

        fun bindView(entity: GroupEntity) {
            oldName = entity.name
            name.text = entity.name
            // The default group counts as protected only when its name matches the resource string
            // and adminId is 0 or -1. Such rows get no delete icon and no tap-to-edit listener.
            if (entity.name == context.getString(R.string.zanim_default_group) && (entity.adminId == 0L || entity.adminId == -1L)) {
                deleteIcon.visibility = View.GONE
                container.setOnClickListener(null)
            } else {
                deleteIcon.visibility = View.VISIBLE
                container.setOnClickListener {
                    AutoTrackHelper.trackViewOnClick(it)
                    name.visibility = View.GONE
                    nameEdit.visibility = View.VISIBLE
                    nameEdit.setText(name.text)
                    // Moves the cursor to the end of the field's current text before and after
                    // requesting focus.
                    nameEdit.setSelection(name.text.length)
                    nameEdit.requestFocus()
                    nameEdit.setSelection(nameEdit.text.length)
                    // Asks for the soft keyboard right after focus is requested, so the field is
                    // ready for typing.
                    this@QuickReplyGroupSettingsAdapter.showKeyboard(nameEdit)
                }

                deleteIcon.setOnClickListener {
                    AutoTrackHelper.trackViewOnClick(it)
                    // Deletion is only handed to the callback with the row's entity; the list here
                    // stays unchanged until setList is called again.
                    groupDeleteConfirm(entity)
                }

                clear.setOnClickListener {
                    AutoTrackHelper.trackViewOnClick(it)
                    nameEdit.setText("")
                }

                nameEdit.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // The placeholder shown for a blank name keeps its highlight colour; any
                        // other text turns black.
                        val isForbidden = s.toString() == context.getString(R.string.zanim_forbid_empty_group_name)
                        if (!isForbidden) {
                            nameEdit.setTextColor(Color.BLACK)
                        }
                        // INVISIBLE hides the clear button for an empty field while still keeping
                        // its space in the layout.
                        if (s.isNullOrEmpty()) {
                            clear.visibility = View.INVISIBLE
                        } else {
                            clear.visibility = View.VISIBLE

                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })

                nameEdit.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        nameEdit.setTextColor(Color.BLACK)
                        // Regaining focus reloads the bound entity's name, which also replaces the
                        // blank-name placeholder.
                        nameEdit.setText(entity.name)
                    } else {
                        this@QuickReplyGroupSettingsAdapter.hideKeyboard(nameEdit)
                        // Whitespace-only names count as blank. For example, "  " leaves the field
                        // in edit mode filled with the placeholder instead of committing it.
                        if (TextUtils.isEmpty(nameEdit.text.trim())) {
                            nameEdit.setText(context.getString(R.string.zanim_forbid_empty_group_name))
                            nameEdit.setTextColor(itemView.context.resources.getColor(R.color.zanim_quick_reply_keyword_color))
                        } else {
                            name.visibility = View.VISIBLE
                            nameEdit.visibility = View.GONE
                            name.text = nameEdit.text
                            nameEdit.setTextColor(Color.BLACK)
                            // For example, a row bound as "A" and renamed to "B" calls
                            // updateGroup("B", entity). Renaming it back to "A" before a rebind
                            // reports nothing, since oldName is still "A".
                            if (oldName != name.text.toString()) {
                                this@QuickReplyGroupSettingsAdapter.updateGroup(name.text.toString(), entity)
                            }
                            clear.visibility = View.GONE

                        }
                    }
                }
            }
        }
    }
}
