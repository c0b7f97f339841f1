/*
 * Inflates a fixed layout into this FrameLayout and configures its single inner TextView once,
 * from XML attributes read in the constructor: text, a left compound drawable, color, size, line
 * count, ellipsize mode and layout gravity. Attributes that are absent leave most TextView
 * defaults in place, except size, which always gets a value. After construction, only the left
 * drawable can be changed, through setLeftDrawable.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import unnamed.LayoutIds
import unnamed.StyleableIds
import unnamed.ViewIds

class IconTextView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The inner TextView exists only after this inflation, so every findViewById call below
        // depends on it running first.
        View.inflate(context, LayoutIds.viewIconText, this)
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.iconTextViewAttrs)
        findViewById<TextView>(ViewIds.iconText).setText(typedArray.getText(StyleableIds.iconTextViewText))
        findViewById<TextView>(ViewIds.iconText).setCompoundDrawablesWithIntrinsicBounds(
            typedArray.getDrawable(StyleableIds.iconTextViewDrawableLeft),
            null,
            null,
            null
        )
        typedArray.getColorStateList(
            StyleableIds.iconTextViewTextColor
        )?.let { findViewById<TextView>(ViewIds.iconText).setTextColor(it) }
        // Falls back to 20 when the size attribute is missing; the unit is COMPLEX_UNIT_PX because
        // getDimensionPixelSize already converts to pixels, so no second scaling happens.
        findViewById<TextView>(ViewIds.iconText).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimensionPixelSize(
                StyleableIds.iconTextViewTextSize,
                20
            ).toFloat()
        )
        // With no lines attribute, the TextView keeps its own line count.
        if (typedArray.hasValue(StyleableIds.iconTextViewLines)) findViewById<TextView>(ViewIds.iconText).setLines(
            typedArray.getInteger(
                StyleableIds.iconTextViewLines,
                Int.MAX_VALUE
            )
        )
        // The enum values map 1 to START, 2 to MIDDLE and 3 to END; -1 (attribute absent) or any
        // other value leaves the TextView's ellipsize untouched.
        when (typedArray.getInt(StyleableIds.iconTextViewEllipsize, -1)) {
            1 -> findViewById<TextView>(ViewIds.iconText).ellipsize =
                TextUtils.TruncateAt.START

            2 -> findViewById<TextView>(ViewIds.iconText).ellipsize =
                TextUtils.TruncateAt.MIDDLE

            3 -> findViewById<TextView>(ViewIds.iconText).ellipsize =
                TextUtils.TruncateAt.END

            else -> {

            }
        }
        // The safe cast yields null when the child's params are not FrameLayout params, and the
        // gravity assignments below then do nothing.
        var textViewLayoutParams: FrameLayout.LayoutParams? =
            findViewById<TextView>(ViewIds.iconText).layoutParams as? FrameLayout.LayoutParams
        // On API 24 and up a missing attribute gives -1, FrameLayout's unspecified gravity; below
        // that it gives 0, no gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewLayoutParams?.gravity = typedArray.getInt(StyleableIds.iconTextViewGravity, -1)
        } else {
            textViewLayoutParams?.gravity = typedArray.getInt(StyleableIds.iconTextViewGravity, 0)
        }
        findViewById<TextView>(ViewIds.iconText).layoutParams = textViewLayoutParams
        // Must follow the last attribute read, since a recycled TypedArray can no longer be
        // queried.
        typedArray.recycle()
    }

    /**
     * Replaces all four compound drawables, so any top, right or bottom drawable is cleared;
     * passing null removes the left icon.
     */
    fun setLeftDrawable(drawable: Drawable?) {
        findViewById<TextView>(ViewIds.iconText).setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
    }
}
