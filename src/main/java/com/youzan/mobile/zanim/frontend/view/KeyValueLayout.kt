/*
 * Builds a vertical list of title/content rows, one per pair passed to setup, each inflated from a
 * row layout and styled with the gravity and colors stored in the fields at that moment. setup
 * clears old rows first, so a null or empty list leaves the layout empty.
 */
package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.youzan.mobile.zanim.R

class KeyValueLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private var titleGravity = Gravity.RIGHT
    private var contentGravity = Gravity.LEFT

    private var titleTextColor = Color.parseColor("#727272")

    private var contentTextColor = Color.parseColor("#333333")

    /**
     * The style setters only affect rows added by later setup calls; existing rows keep their old
     * style.
     */
    fun setTitleGravity(titleGravity: Int) {
        this.titleGravity = titleGravity
    }

    fun setContentGravity(contentGravity: Int) {
        this.contentGravity = contentGravity
    }

    fun setTitleTextColor(titleTextColor: Int) {
        this.titleTextColor = titleTextColor
    }

    fun setContentTextColor(contentTextColor: Int) {
        this.contentTextColor = contentTextColor
    }

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun setup(data: List<Pair<CharSequence?, CharSequence?>>?) {
        removeAllViews()
        if (data == null || data.isEmpty()) {
            return
        }

        data.forEach { addTextItem(it) }
    }

    private fun addTextItem(dataItem: Pair<CharSequence?, CharSequence?>) {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.zanim_item_keyvalue, this, false) as LinearLayout

        val titleTv = view.findViewById<TextView>(R.id.item_title)
        val contentTv = view.findViewById<TextView>(R.id.item_content)

        // A null title or content leaves that text view empty.
        titleTv.text = dataItem.first
        titleTv.gravity = titleGravity
        contentTv.gravity = contentGravity

        titleTv.setTextColor(titleTextColor)
        contentTv.setTextColor(contentTextColor)

        contentTv.text = dataItem.second
        contentTv.includeFontPadding = false
        // Lets links and clickable spans in the content react to taps.
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        addView(view)
    }


}
