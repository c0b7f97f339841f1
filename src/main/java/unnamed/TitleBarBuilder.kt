/*
 * Keeps every title bar setting in fields and builds the view lazily: build makes a vertical
 * layout holding a 44dp frame with the back button, the centred title and a right action row,
 * followed by a 1px divider. Every setter stores its value and calls update, which does nothing
 * before build and afterwards re-applies all settings to the views, so the order of calls doesn't
 * matter. Each of the many aliases forwards to one real setter. The nested interfaces let pages
 * return a builder.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Builds the title bar that the base activities and fragments put above their content: a back
 * button on the left (it calls the back click listener the page sets), the title in the middle, an
 * optional text or icon action on the right and a divider below. Setters may be called before
 * or after [build]; after it they update the bar in place.
 */
class TitleBarBuilder(val context: Context) {

    private var title: CharSequence? = null
    /**
     * The title takes clicks only when this is true and a title listener is set as well.
     */
    private var titleClickable = false
    private var titleClickListener: View.OnClickListener? = null
    private var backVisible = true
    /**
     * When false, the back button stays visible, but the view is disabled and its click handler
     * also skips the listener.
     */
    private var backEnabled = true
    /**
     * 0 means the drawn chevron in the style's text colour; any other value is used as a drawable
     * resource.
     */
    private var backIconRes = 0
    private var backClickListener: View.OnClickListener? = null
    private var rightText: CharSequence? = null
    private var rightIconRes = 0
    /**
     * The master switch for the right side: false hides both the text and the icon, whatever they
     * hold.
     */
    private var rightVisible = true
    private var rightTextClickListener: View.OnClickListener? = null
    private var rightIconClickListener: View.OnClickListener? = null
    private var showDivider = true
    private var dividerRes = 0
    /**
     * 0 falls back to the style's background colour.
     */
    private var backgroundRes = 0
    private var style = TitleStyle.LIGHT

    /**
     * Null until build; update checks it to know whether the lateinit views exist yet.
     */
    private var barView: View? = null
    /**
     * The lateinit views are assigned only in build, before barView is set, so update never reads
     * them uninitialised.
     */
    private lateinit var backView: ImageView
    private lateinit var titleView: TextView
    private lateinit var rightTextView: TextView
    private lateinit var rightIconView: ImageView
    private lateinit var dividerView: View

    // ---- title ----

    fun setTitle(title: CharSequence?): TitleBarBuilder = apply { this.title = title; update() }

    /**
     * Resolves the string immediately through context.getText, so an unknown id throws here.
     */
    fun setTitle(resId: Int): TitleBarBuilder = setTitle(context.getText(resId))

    fun setTitleRes(resId: Int): TitleBarBuilder = setTitle(resId)

    fun setTitleResId(resId: Int): TitleBarBuilder = setTitle(resId)

    /**
     * Despite its name, this sets the title text from the resource id and does not change the
     * style.
     */
    fun setStyleRes(resId: Int): TitleBarBuilder = setTitle(resId)

    fun title(resId: Int): TitleBarBuilder = setTitle(resId)

    fun title(title: CharSequence?): TitleBarBuilder = setTitle(title)

    /** With true the title text is an action: it takes the click listener of [setTextClickListener]. */
    fun setTitleMode(clickable: Boolean): TitleBarBuilder = apply { titleClickable = clickable; update() }

    /**
     * Stored even while the title is not clickable; it takes effect once setTitleMode(true) runs.
     */
    fun setTextClickListener(listener: View.OnClickListener?): TitleBarBuilder =
        apply { titleClickListener = listener; update() }

    fun titleStyle(style: TitleStyle): TitleBarBuilder = apply { this.style = style; update() }

    /**
     * A non-zero resource replaces the style's background colour on the root, which holds both the
     * bar and the divider.
     */
    fun setBackground(resId: Int): TitleBarBuilder = apply { backgroundRes = resId; update() }

    // ---- back button ----

    fun setShowBack(show: Boolean): TitleBarBuilder = apply { backVisible = show; update() }

    fun showBack(show: Boolean): TitleBarBuilder = setShowBack(show)

    fun setBackVisible(visible: Boolean): TitleBarBuilder = setShowBack(visible)

    fun backVisible(visible: Boolean): TitleBarBuilder = setShowBack(visible)

    fun setBackEnabled(enabled: Boolean): TitleBarBuilder = apply { backEnabled = enabled; update() }

    fun backIcon(resId: Int): TitleBarBuilder = apply { backIconRes = resId; update() }

    /**
     * The back button has no default action: with no listener set, tapping it does nothing.
     */
    fun setOnBackClickListener(listener: View.OnClickListener?): TitleBarBuilder =
        apply { backClickListener = listener; update() }

    fun setBackClickListener(listener: View.OnClickListener?): TitleBarBuilder = setOnBackClickListener(listener)

    // ---- right action ----

    fun setRightText(text: CharSequence?): TitleBarBuilder = apply { rightText = text; update() }

    /**
     * Empty or null text hides the right text view even when the right side is visible.
     */
    fun setRightText(resId: Int): TitleBarBuilder = setRightText(context.getText(resId))

    fun setRightIcon(resId: Int): TitleBarBuilder = apply { rightIconRes = resId; update() }

    fun setRightVisible(visible: Boolean): TitleBarBuilder = apply { rightVisible = visible; update() }

    /** One listener for the right text and the right icon. */
    fun setRightClickListener(listener: View.OnClickListener?): TitleBarBuilder = apply {
        rightTextClickListener = listener
        rightIconClickListener = listener
        update()
    }

    fun setRightClick(listener: View.OnClickListener?): TitleBarBuilder = setRightClickListener(listener)

    fun setRightAction(listener: View.OnClickListener?): TitleBarBuilder = setRightClickListener(listener)

    fun onRightClick(listener: View.OnClickListener?): TitleBarBuilder = setRightClickListener(listener)

    /**
     * Replaces only the text listener, so the icon keeps whatever setRightClickListener gave it.
     */
    fun setRightTextClick(listener: View.OnClickListener?): TitleBarBuilder =
        apply { rightTextClickListener = listener; update() }

    fun setRightIconClick(listener: View.OnClickListener?): TitleBarBuilder =
        apply { rightIconClickListener = listener; update() }

    fun onIconClick(listener: View.OnClickListener?): TitleBarBuilder = setRightIconClick(listener)

    // ---- divider ----

    fun setShowDivider(show: Boolean): TitleBarBuilder = apply { showDivider = show; update() }

    fun showDivider(show: Boolean): TitleBarBuilder = setShowDivider(show)

    /**
     * A non-zero value replaces the divider's built-in colour with this drawable.
     */
    fun dividerRes(resId: Int): TitleBarBuilder = apply { dividerRes = resId; update() }

    // ---- the view ----

    /** The bar's view, made on the first call and the same view afterwards. */
    fun build(): View {
        // Later calls, including those through getTitleBar and getTitleBarView, return here
        // without constructing anything.
        barView?.let { return it }
        val metrics = context.resources.displayMetrics
        // Rounds dp to the nearest pixel: at density 2.75, 44dp gives 44 * 2.75 + 0.5 = 121.5,
        // truncated to 121.
        fun dp(value: Int) = (value * metrics.density + 0.5f).toInt()

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val bar = FrameLayout(context)
        root.addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44)))

        backView = ImageView(context)
        backView.scaleType = ImageView.ScaleType.CENTER
        // A 44dp-wide touch area pinned to the start edge, with the icon centred in it.
        bar.addView(backView, FrameLayout.LayoutParams(dp(44), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START))

        titleView = TextView(context)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.gravity = Gravity.CENTER
        titleView.maxLines = 1
        titleView.ellipsize = TextUtils.TruncateAt.END
        val titleParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        // The 60dp side margins keep a long title clear of the 44dp back button; longer text is
        // cut to one line with an ellipsis.
        titleParams.leftMargin = dp(60)
        titleParams.rightMargin = dp(60)
        bar.addView(titleView, titleParams)

        // The text and the icon share one row aligned to the end, text first, so both can show at
        // once.
        val right = LinearLayout(context)
        right.orientation = LinearLayout.HORIZONTAL
        right.gravity = Gravity.CENTER_VERTICAL
        rightTextView = TextView(context)
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightTextView.gravity = Gravity.CENTER
        rightTextView.setPadding(dp(12), 0, dp(12), 0)
        right.addView(rightTextView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT))
        rightIconView = ImageView(context)
        rightIconView.scaleType = ImageView.ScaleType.CENTER
        right.addView(rightIconView, LinearLayout.LayoutParams(dp(44), LinearLayout.LayoutParams.MATCH_PARENT))
        bar.addView(right, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END))

        dividerView = View(context)
        // The divider is 1 pixel, not 1dp, so it stays a hairline at every density.
        root.addView(dividerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1))

        // Set before update so that update's guard lets the first full pass through; settings made
        // before build are applied here.
        barView = root
        update()
        return root
    }

    fun getTitleBar(): View = build()

    fun getTitleBarView(): View = build()

    private fun update() {
        val root = barView ?: return
        if (backgroundRes != 0) root.setBackgroundResource(backgroundRes) else root.setBackgroundColor(style.backgroundColor)

        backView.visibility = if (backVisible) View.VISIBLE else View.GONE
        backView.isEnabled = backEnabled
        // Without a custom icon, a fresh chevron is drawn in the style's text colour, so switching
        // the style recolours it on the next update.
        if (backIconRes != 0) backView.setImageResource(backIconRes) else backView.setImageDrawable(BackArrowDrawable(style.textColor, context))
        // The listener is looked up at click time and gated by backEnabled.
        backView.setOnClickListener { view -> if (backEnabled) backClickListener?.onClick(view) }

        titleView.text = title
        titleView.setTextColor(style.textColor)
        if (titleClickable && titleClickListener != null) titleView.setOnClickListener(titleClickListener)
        else titleView.setOnClickListener(null)
        // Set after the listener because setOnClickListener marks a view clickable even when
        // passed null; this restores the intended state.
        titleView.isClickable = titleClickable && titleClickListener != null

        rightTextView.text = rightText
        rightTextView.setTextColor(style.textColor)
        // Shown only when the right side is on and the text is non-empty; for example,
        // setRightText("") hides it.
        rightTextView.visibility = if (rightVisible && !TextUtils.isEmpty(rightText)) View.VISIBLE else View.GONE
        rightTextView.setOnClickListener(rightTextClickListener)
        if (rightIconRes != 0) rightIconView.setImageResource(rightIconRes) else rightIconView.setImageDrawable(null)
        // The icon shows only when a resource is set, and setting it back to 0 also clears the
        // image.
        rightIconView.visibility = if (rightVisible && rightIconRes != 0) View.VISIBLE else View.GONE
        rightIconView.setOnClickListener(rightIconClickListener)

        dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE
        // Without a divider resource, a new ColorDrawable with the built-in colour is set on every
        // update.
        if (dividerRes != 0) dividerView.setBackgroundResource(dividerRes) else dividerView.background = ColorDrawable(0xFFEBEDF0.toInt())
    }

    /** A "<" chevron in the title colour, 20dp square. */
    private class BackArrowDrawable(color: Int, context: Context) : Drawable() {
        /**
         * The intrinsic size is 20dp in pixels, truncated rather than rounded as build's dp helper
         * does: at density 2.625, 20dp gives 52.5, which becomes 52.
         */
        private val size = (20 * context.resources.displayMetrics.density).toInt()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = 2 * context.resources.displayMetrics.density
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        override fun draw(canvas: Canvas) {
            // The chevron runs from 65% of the width back to 30% and from 20% to 80% of the
            // height, meeting at the vertical centre, so it scales with whatever bounds it is
            // given.
            val b = bounds
            val path = Path()
            path.moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.2f)
            path.lineTo(b.left + b.width() * 0.3f, b.exactCenterY())
            path.lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.8f)
            canvas.drawPath(path, paint)
        }

        override fun getIntrinsicWidth() = size
        override fun getIntrinsicHeight() = size
        /**
         * Alpha and the colour filter act on the paint, so they take effect on the next draw.
         */
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        /**
         * Reported as translucent because only the stroke is painted and the rest stays
         * transparent.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    /** Activities that have a title bar return its builder here; null means no title bar. */
    interface Creator {
        fun onTitleBarCreate(): TitleBarBuilder? = null
    }

    /** As [Creator], for the Java base activity. */
    interface TitleBarHost {
        fun onTitleBarCreate(): TitleBarBuilder? = null
    }

    /** Fragments that have a title bar return its builder here; null means no title bar. */
    interface Provider {
        fun createTitleBarBuilder(): TitleBarBuilder? = null
    }

    /** As [Provider], for the Java base fragment. */
    interface Factory {
        fun createTitleBarBuilder(): TitleBarBuilder? = null
    }

    /**
     * All four factories do the same thing: each makes a new builder with the activity as context,
     * and none is cached.
     */
    companion object {
        @JvmStatic
        fun create(activity: Activity): TitleBarBuilder = TitleBarBuilder(activity)

        @JvmStatic
        fun with(activity: Activity): TitleBarBuilder = create(activity)

        @JvmStatic
        fun of(activity: Activity): TitleBarBuilder = create(activity)

        @JvmStatic
        fun from(activity: Activity): TitleBarBuilder = create(activity)
    }
}
