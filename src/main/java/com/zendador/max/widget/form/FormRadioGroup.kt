/*
 * A horizontal RadioGroup that rebuilds its buttons from a RadioData each time setData is called.
 */
package com.zendador.max.widget.form

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * The radio row of a form item: one button per option of its [RadioData], laid out in a row.
 * A button's id is its option's position plus one, so checkedRadioButtonId tells the option
 * (-1 when none is checked).
 */
class FormRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /** The options' labels and the position checked at first (-1 for none). */
    class RadioData @JvmOverloads constructor(val options: List<String>, val checkedIndex: Int = -1)

    /** Shows the options of [data]; null clears the group. */
    fun setData(data: RadioData?) {
        /**
         * Calling setData again replaces the buttons rather than adding to them.
         */
        removeAllViews()
        data ?: return
        data.options.forEachIndexed { index, label ->
            val button = RadioButton(context)
            // For example, position 2 gets id 3, and a checkedRadioButtonId of 3 minus one gives
            // position 2 back. These ids are unique only within this group.
            button.id = index + 1
            button.text = label
            addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        /**
         * An out-of-range index, including the default -1, leaves every button unchecked. For
         * example, checkedIndex 5 with three options checks nothing.
         */
        if (data.checkedIndex in data.options.indices) check(data.checkedIndex + 1)
    }
}
