/*
 * Builds a one-row notice bar from an inflated layout that holds a left icon, a notice text, a
 * right text and a right icon, set up from XML attributes when the view is created. The
 * constructor runs init, which reads the NoticeBar styleable and hands each value to a setter, and
 * the public setters can change the same children later. Every child is reached through
 * findViewCached, so each id is searched for in the hierarchy only until it is found. Taps on the
 * left icon go to onLeftClick, and taps on either right-side element go to onRightClick of
 * mOnNoticeBarClickListener.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import unnamed.R

class NoticeBar : LinearLayout {

    // 点击事件回调
    var mOnNoticeBarClickListener: OnNoticeBarClickListener? = null

    /**
     * Maps view ids to the views found for them; created on the first findViewCached call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    companion object {}

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    interface OnNoticeBarClickListener {
        fun onLeftClick(view: View)
        fun onRightClick(view: View)
    }

    /**
     * Inflates the layout into this bar before any setter looks up a child; the TypedArray is
     * released by recycle at the end and cannot be read after that.
     */
    fun init(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        View.inflate(context, R.layout.notice_bar_layout, this)

        // get defined styles
        context.obtainStyledAttributes(attrs, R.styleable.NoticeBar).apply {
            // 0 means no preset, so the left_icon attribute is used, and its default of -1 leaves
            // the icon untouched; other values go to the built-in icon mapping.
            val noticeType = getInt(R.styleable.NoticeBar_notice_status, 0)

            if (noticeType == 0) {
                setLeftIcon(getResourceId(R.styleable.NoticeBar_left_icon, -1))
            } else {
                setLeftIconByNoticeType(noticeType)
            }

            val noticeText = getString(R.styleable.NoticeBar_notice_text)
            val noticeTextColor = getColorStateList(R.styleable.NoticeBar_notice_text_color)
            // -1 when the attribute is absent, and the text size from the layout is then kept.
            val noticeTextSize = getDimensionPixelSize(R.styleable.NoticeBar_notice_text_size, -1)
            // Defaults to one line of notice text when the attribute is absent.
            val maxLines = getInt(R.styleable.NoticeBar_notice_max_lines, 1)
            // 0 leaves the layout's truncation as it is; 1 ellipsizes at the end; 2 turns on the
            // marquee.
            val overflow = getInt(R.styleable.NoticeBar_notice_overflow, 0)
            val rightText = getString(R.styleable.NoticeBar_right_text)
            val rightTextColor = getColorStateList(R.styleable.NoticeBar_right_text_color)
            val gravity = getInt(R.styleable.NoticeBar_notice_text_gravity, 0)

            setNoticeText(noticeText)
            setNoticeTextColor(noticeTextColor)
            if (noticeTextSize != -1) setNoticeTextSize(noticeTextSize)
            // Max lines is applied before the overflow style, so a marquee (overflow 2) forces the
            // text back to a single line whatever notice_max_lines asked for.
            setNoticeTextMaxLines(maxLines)
            setNoticeTextOverflow(overflow)
            setNoticeTextGravity(gravity)
            setRightText(rightText, rightTextColor)
            // The default of -1 leaves the right icon in its layout state.
            setRightIcon(getResourceId(R.styleable.NoticeBar_right_icon, -1))

            recycle()
        }
    }

    /**
     * Takes a CharSequence so styled spans are kept, unlike setNoticeText which accepts only a
     * String.
     */
    fun setSpannableString(spannableString: CharSequence?) {
        (findViewCached(R.id.notice_text) as NoticeBarTextView).text = spannableString
    }

    /**
     * set notice content
     */
    fun setNoticeText(noticeText: String?) {
        (findViewCached(R.id.notice_text) as NoticeBarTextView).text = noticeText
    }

    /**
     * set notice text color
     */
    private fun setNoticeTextColor(noticeTextColor: ColorStateList?) {
        // A null color leaves the text color from the layout.
        noticeTextColor?.let {
            (findViewCached(R.id.notice_text) as NoticeBarTextView).setTextColor(it)
        }
    }

    /**
     * set notice text size
     */
    private fun setNoticeTextSize(noticeTextSize: Int) {
        (findViewCached(R.id.notice_text) as NoticeBarTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, noticeTextSize.toFloat())
    }

    /**
     * set notice text max lines
     */
    private fun setNoticeTextMaxLines(maxLines: Int) {
        (findViewCached(R.id.notice_text) as NoticeBarTextView).setMaxLines(maxLines)
    }

    /**
     * set text gravity
     */
    private fun setNoticeTextGravity(noticeRightTextGravity: Int?) {
        // Any value other than 0, 1 or 2, including null, leaves the gravity set by the layout.
        when (noticeRightTextGravity) {
            0 -> (findViewCached(R.id.notice_text) as NoticeBarTextView).gravity = Gravity.START
            1 -> (findViewCached(R.id.notice_text) as NoticeBarTextView).gravity = Gravity.CENTER
            2 -> (findViewCached(R.id.notice_text) as NoticeBarTextView).gravity = Gravity.END
        }
    }

    /**
     * notice text overflow style
     */
    private fun setNoticeTextOverflow(overflow: Int) {
        when (overflow) {
            1 -> {
                (findViewCached(R.id.notice_text) as NoticeBarTextView).ellipsize = TextUtils.TruncateAt.END
            }
            2 -> {
                // marquee show as single line
                setNoticeTextMaxLines(1)
                (findViewCached(R.id.notice_text) as NoticeBarTextView).apply {
                    setSingleLine()
                    // -1 repeats the marquee without end.
                    marqueeRepeatLimit = -1
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                }
            }
        }
    }

    /**
     * set left icon
     */
    fun setLeftIcon(resId: Int) {
        // -1 is the no-icon marker; any other id shows the icon, sets it as the background
        // drawable rather than the image, and routes taps to onLeftClick.
        if (resId != -1) {
            (findViewCached(R.id.left_icon) as ImageView).visibility = View.VISIBLE
            (findViewCached(R.id.left_icon) as ImageView).setBackgroundResource(resId)
            (findViewCached(R.id.left_icon) as ImageView).setOnClickListener {
                mOnNoticeBarClickListener?.onLeftClick(findViewCached(R.id.left_icon) as ImageView)
            }
        }
    }

    /**
     * For example notice_status 2 shows ic_notice_warn; values outside 1 to 5 pass -1 and change
     * nothing.
     */
    private fun setLeftIconByNoticeType(noticeType: Int) {
        when (noticeType) {
            1 -> setLeftIcon(R.drawable.ic_notice_success)
            2 -> setLeftIcon(R.drawable.ic_notice_warn)
            3 -> setLeftIcon(R.drawable.ic_notice_sad)
            4 -> setLeftIcon(R.drawable.ic_notice_info)
            5 -> setLeftIcon(R.drawable.ic_notice_nothing)
            else -> setLeftIcon(-1)
        }
    }

    /**
     * set right text
     */
    fun setRightText(rightText: String?, color: ColorStateList?) {
        // A null text changes neither visibility nor the click handler, but a non-null color is
        // still applied below.
        rightText?.let {
            (findViewCached(R.id.right_text) as TextView).visibility = View.VISIBLE
            (findViewCached(R.id.right_text) as TextView).text = it
            (findViewCached(R.id.right_text) as TextView).setOnClickListener {
                mOnNoticeBarClickListener?.onRightClick(findViewCached(R.id.right_text) as TextView)
            }
        }
        color?.let {
            (findViewCached(R.id.right_text) as TextView).setTextColor(it)
        }
    }

    /**
     * set right icon
     */
    private fun setRightIcon(rightIcon: Int) {
        if (rightIcon != -1) {
            (findViewCached(R.id.right_icon) as AppCompatImageView).visibility = View.VISIBLE
            (findViewCached(R.id.right_icon) as AppCompatImageView).setImageResource(rightIcon)
            (findViewCached(R.id.right_icon) as AppCompatImageView).setOnClickListener {
                // Uses onRightClick like the right text, so a listener tells the two apart only by
                // the view passed in.
                mOnNoticeBarClickListener?.onRightClick(findViewCached(R.id.right_icon) as AppCompatImageView)
            }
        }
    }

    /**
     * An id that yields no view stores null, and because a null entry counts as a miss, it is
     * searched for again on the next call. Entries are never removed, so a cached view stays in
     * use even if that child is later replaced.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById<View>(id)
            viewCache?.put(id, view)
        }
        return view
    }

}
