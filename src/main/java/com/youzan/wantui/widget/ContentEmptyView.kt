/*
 * Renders an empty-state block, centred and vertical, by inflating layout_empty_content into
 * itself and setting its image, title and subtitle from XML attributes. The image is shown by
 * default and the subtitle is hidden by default.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.youzan.wantui.R

class ContentEmptyView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These getters call findViewById on every access, which works because init inflates the
     * children first.
     */
    private val imageView get() = findViewById<ImageView>(R.id.imageView)
    private val mainHint get() = findViewById<TextView>(R.id.mainHint)
    private val subHint get() = findViewById<TextView>(R.id.subHint)

    init {
        inflate(context, R.layout.layout_empty_content, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        context!!.obtainStyledAttributes(attrs, R.styleable.ContentEmptyView).run {
            imageView.visibility = if (getBoolean(R.styleable.ContentEmptyView_cev_show_image, true)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // With no cev_image the drawable is null, which leaves the image empty.
            imageView.setImageDrawable(getDrawable(R.styleable.ContentEmptyView_cev_image))
            mainHint.text = getText(R.styleable.ContentEmptyView_cev_title)
            subHint.visibility =
                if (getBoolean(R.styleable.ContentEmptyView_cev_show_sub, false)) View.VISIBLE else View.GONE
            subHint.text = getText(R.styleable.ContentEmptyView_cev_sub_title)
            // The attributes are recycled only after every value has been read.
            recycle()
        }
    }

}
