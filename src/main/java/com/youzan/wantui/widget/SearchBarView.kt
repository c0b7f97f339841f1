/*
 * A search bar view that inflates a layout holding an input field, left and right icons, a cancel
 * label and a classify section, sets them up from styled attributes, and passes user actions to
 * optional callbacks. The init block wires the listeners. Each edit switches the right icon
 * between its search and clear labels and is relayed to onTextChangeListener. The keyboard search
 * action performs a click on the left icon, which reports the current text. Gaining focus can
 * reveal the cancel label, and visibility changes can run through a delayed AutoTransition on this
 * view. Child views are looked up by id on each call; only the two icon views are kept in fields.
 */
package com.youzan.wantui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.youzan.wantui.widget.input.KeyEventInterceptorEditText
import unnamed.ColorResourceIds2
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.LayoutRes4
import unnamed.ResourceStrings
import unnamed.StyleableIds
import unnamed.TextWatcherAdapter
import unnamed.ViewIds

class SearchBarView @SuppressLint("CustomViewStyleable") @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * flag is the integer the backgroundMode attribute carries; the Int overload of
     * setBackgroundMode turns only 1 into SHALLOW and every other value into DARK.
     */
    enum class BackgroundMode(var flag: Int) {
        DARK(0),
        SHALLOW(1)
    }

    /**
     * height holds a dimension resource id, not pixels; setHeightMode resolves it with
     * getDimensionPixelSize.
     */
    enum class HeightMode(var flag: Int, var height: Int) {
        BAG(0, DimenIds.searchBarHeightBag),
        MIDDLE(1, DimenIds.searchBarHeightMiddle),
        SMALL(2, DimenIds.searchBarHeightSmall)
    }

    /**
     * onSearch fires from the right icon only while the input is blank; onRightIconClick fires
     * after non-blank text has been cleared; onLeftIconClick receives the input's text and also
     * fires on the keyboard search action.
     */
    interface OnSearchBarCallback {
        /**
         * 搜索事件
         */
        fun onSearch(v: View)

        /**
         * 右边的按钮可点击触发事件
         */
        fun onRightIconClick(v: View)

        /**
         * 输入框中能输入点击软键盘搜索要确认的事件
         */
        fun onLeftIconClick(v: View, inputContent: CharSequence)
    }

    /**
     * Never stored as its own type: the view checks at runtime whether onSearchBarCallback
     * implements this, and only then reports focus changes and cancel clicks.
     */
    interface OnSearchBarCallbackExpand : OnSearchBarCallback {

        fun onFocusChanged(hasFocus: Boolean)

        /**
         * cancel
         */
        fun onCancelClick(v: View)
    }

    /**
     * Gets all three TextWatcher events from the internal watcher; afterTextChanged arrives after
     * the right icon has already been updated.
     */
    interface OnTextChangeListener : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
    }

    interface OnSearchBarClassifyCallback {

        /**
         * classify 按钮点击事件
         */
        fun onClassifyClick(v: View)
    }

    var onSearchBarCallback: OnSearchBarCallback? = null

    var onTextChangeListener: OnTextChangeListener? = null

    var onSearchBarClassifyCallback: OnSearchBarClassifyCallback? = null

    /**
     * Only matters while the input is empty; non-empty text always shows the clear label whatever
     * this holds.
     */
    private var rightIconVisible: Boolean = true

    /**
     * Both the default visibility used by setCancelVisible and whether focusing the input shows
     * the cancel label.
     */
    private var cancelOnFocus: Boolean = false

    private var showClassify: Boolean = false

    /**
     * The setter pushes the listener onto the input before storing it, so it can only run once the
     * layout has been inflated.
     */
    var dispatchKeyEventListener: KeyEventInterceptorEditText.KeyEventListener? = null
        set(value) {
            findViewById<KeyEventInterceptorEditText>(ViewIds.searchInput)
                .dispatchKeyEventListener = value
            field = value
        }

    /**
     * Both icon fields are assigned in init before setRightIconVisible runs, because
     * updateRightIcon writes to rightIconView.
     */
    var rightIconView: TextView
    var leftIconView: TextView

    init {
        // Must come first: every findViewById below depends on the inflated children.
        inflate(context, LayoutRes4.widget_search_bar, this)

        rightIconView = rootView.findViewById(ViewIds.rightIcon)
        leftIconView = rootView.findViewById(ViewIds.leftIcon)
        // setRightIconVisible runs setCancelVisible while cancelOnFocus still holds its default
        // false; the setCancelOnFocus call two steps later applies the attribute value, so that
        // call decides the cancel label's start state.
        val array = context!!.obtainStyledAttributes(attrs, StyleableIds.searchBarAttrs)
        val hint = array.getText(StyleableIds.searchBarAttrs_hint)
        setHint(hint)
        setRightIconVisible(
            array.getBoolean(
                StyleableIds
                    .searchBarAttrs_rightIconVisible,
                rightIconVisible
            )
        )
        setShowClassify(array.getBoolean(StyleableIds.searchBarAttrs_showClassify, showClassify))
        setCancelOnFocus(array.getBoolean(StyleableIds.searchBarAttrs_cancelOnFocus, cancelOnFocus))
        setClassifyText(array.getString(StyleableIds.searchBarAttrs_classifyText))
        setBackgroundMode(
            array.getInt(
                StyleableIds.searchBarAttrs_backgroundMode,
                BackgroundMode.SHALLOW.flag
            )
        )
        setHeightMode(
            array.getInt(
                StyleableIds.searchBarAttrs_heightMode,
                HeightMode.SMALL.flag
            )
        )
        // Runs after setBackgroundMode, so an explicit cancelTextColor overrides the mode color;
        // without the attribute the default is the color just applied, leaving it unchanged.
        setCancelTextColor(
            array.getColor(
                StyleableIds.searchBarAttrs_cancelTextColor,
                findViewById<TextView>(ViewIds.cancel).currentTextColor
            )
        )

        array.recycle()
        // Making the bar focusable lets setEditTextEditable(false) move focus onto the bar itself.
        isFocusable = true
        isFocusableInTouchMode = true

        findViewById<EditText>(ViewIds.searchInput)!!.addTextChangedListener(object :
            TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // Recomputes the icon after every edit; deleting the last character switches to
                // the search label, or hides the icon when rightIconVisible is false.
                updateRightIcon(TextUtils.isEmpty(s.toString()))
                onTextChangeListener?.afterTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                onTextChangeListener?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onTextChangeListener?.onTextChanged(s, start, before, count)
            }
        })
        // Only gaining focus shows the cancel label; losing focus leaves it as it is.
        findViewById<KeyEventInterceptorEditText>(ViewIds.searchInput).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && cancelOnFocus) {
                setCancelVisible(true, true)
            }
            if (onSearchBarCallback is OnSearchBarCallbackExpand) {
                (onSearchBarCallback as OnSearchBarCallbackExpand).onFocusChanged(hasFocus)
            }
        }
        // Hands the callback this view and the input's text exactly as the EditText returns it.
        leftIconView.setOnClickListener {
            onSearchBarCallback?.onLeftIconClick(
                this,
                findViewById<EditText>(ViewIds.searchInput).text
            )
        }
        findViewById<KeyEventInterceptorEditText>(ViewIds.searchInput)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {

                // Only IME_ACTION_SEARCH is consumed, and it is sent through the left icon's click
                // so both paths report the same way; other actions return false and keep their
                // default handling.
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            clickLeftIcon()
                            return true
                        }
                    }
                    return false
                }
            })
        // isNullOrBlank treats whitespace as empty: text of two spaces fires onSearch and is not
        // cleared. Clearing with setText("") runs the text watcher, which switches the icon back
        // to the search label.
        rightIconView.setOnClickListener {
            val text = findViewById<EditText>(ViewIds.searchInput).text
            if (text.isNullOrBlank()) {
                onSearchBarCallback?.onSearch(this)
            } else {
                findViewById<EditText>(ViewIds.searchInput).setText("")
                onSearchBarCallback?.onRightIconClick(rightIconView)
            }
        }
        // Clears the text but leaves the cancel label visible and focus where it is.
        findViewById<TextView>(ViewIds.cancel).setOnClickListener {
            findViewById<EditText>(ViewIds.searchInput).setText("")
            if (onSearchBarCallback is OnSearchBarCallbackExpand) {
                (onSearchBarCallback as OnSearchBarCallbackExpand).onCancelClick(this)
            }
        }
        findViewById<LinearLayout>(ViewIds.classifyLayout).setOnClickListener {
            onSearchBarClassifyCallback?.onClassifyClick(it)
        }
    }

    fun getSearchRootView(): View {
        return findViewById<ConstraintLayout>(ViewIds.searchRoot)
    }

    fun getClassifyIcon(): View {
        return findViewById<AppCompatImageView>(ViewIds.classifyIcon)
    }

    fun getInputView(): EditText {
        return findViewById<EditText>(ViewIds.searchInput)
    }

    fun getCancelTextView(): TextView {
        return findViewById<TextView>(ViewIds.cancel)
    }

    fun getSearchText(): String {
        return findViewById<KeyEventInterceptorEditText>(ViewIds.searchInput).text.toString()
    }

    /**
     * Reapplies the cancel visibility from cancelOnFocus, then refreshes the icon for the current
     * text.
     */
    fun setRightIconVisible(visible: Boolean, animate: Boolean = false) {
        rightIconVisible = visible
        setCancelVisible(animate)
        updateRightIcon()
    }

    /**
     * Goes through the left icon's click listener, so onLeftIconClick gets the current input text.
     */
    fun clickLeftIcon() {
        leftIconView.performClick()
    }

    fun setCancelOnFocus(cancelOnFocus: Boolean, animate: Boolean = false) {
        this@SearchBarView.cancelOnFocus = cancelOnFocus
        setCancelVisible(animate)
    }

    /**
     * Does nothing when animate is false; otherwise starts a 250 ms accelerate-decelerate
     * AutoTransition across this view's subtree.
     */
    fun animateLayout(animate: Boolean) {
        if (animate) {
            val transition: TransitionSet = AutoTransition().apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 250L
            }
            TransitionManager.beginDelayedTransition(this, transition)
        }
    }

    /**
     * With no argument it reads the current input. Empty and visible shows the search label, empty
     * and hidden sets GONE, and any text shows the clear label.
     */
    private fun updateRightIcon(isEmpty: Boolean =
        TextUtils.isEmpty(findViewById<EditText>(ViewIds.searchInput).text.toString())) {
        if (isEmpty) {
            if (rightIconVisible) {
                rightIconView.setText(ResourceStrings.searchLabel)
                rightIconView.visibility = View.VISIBLE
            } else {
                rightIconView.visibility = View.GONE
            }
        } else {
            rightIconView.setText(ResourceStrings.clearLabel)
            rightIconView.visibility = View.VISIBLE
        }
    }

    /**
     * visible defaults to cancelOnFocus, so callers passing only animate restore the configured
     * state; animate defaults to true here, unlike the public setters.
     */
    private fun setCancelVisible(
        animate: Boolean = true,
        visible: Boolean = cancelOnFocus
    ) {
        if (visible) {
            findViewById<TextView>(ViewIds.cancel).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(ViewIds.cancel).visibility = View.GONE
        }
        animateLayout(animate)
    }

    fun setContentBackgroundMode(backgroundMode: BackgroundMode) {
        setBackgroundMode(backgroundMode)
    }

    /**
     * DARK picks the night header drawable and the dark text color; every other mode uses
     * bg_search_box. One color is applied to the cancel label and to the classify text and icon.
     */
    fun setBackgroundMode(backgroundMode: BackgroundMode) {
        val drawableId: Int
        val textColorInt: Int
        if (backgroundMode == BackgroundMode.DARK) {
            drawableId = DrawableIds.preset_bg_header_goods_night
            textColorInt = ContextCompat.getColor(context, ColorResourceIds2.searchBarDarkText)
        } else {
            drawableId = DrawableIds.bg_search_box
            textColorInt = ContextCompat.getColor(context, ColorResourceIds2.searchBarText)
        }
        setContentBackgroundResource(drawableId)
        setCancelTextColor(textColorInt)
        setClassifyTextColor(textColorInt)
        setClassifyIconColor(textColorInt)
    }

    /**
     * Replaces searchRoot's layout params with new match-parent-width params of this class's
     * LayoutParams type, so params that view had before are not kept.
     */
    fun setHeightMode(heightMode: HeightMode) {
        resources.getDimensionPixelSize(heightMode.height).also {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.height = it
            findViewById<ConstraintLayout>(ViewIds.searchRoot).layoutParams = params
        }
    }

    fun setContentBackground(drawable: Drawable?) {
        findViewById<View>(ViewIds.contentContainer).background = drawable
    }

    private fun setContentBackgroundResource(resId: Int) {
        findViewById<View>(ViewIds.contentContainer).setBackgroundResource(resId)
    }

    /**
     * A null hint leaves the current hint in place; setSearchText and setClassifyText skip null
     * the same way.
     */
    fun setHint(hint: CharSequence?) {
        hint?.let {
            findViewById<EditText>(ViewIds.searchInput).hint = hint
        }
    }

    /**
     * setText runs the text watcher, so the right icon updates and onTextChangeListener is
     * notified.
     */
    fun setSearchText(text: String?) {
        text?.let {
            findViewById<EditText>(ViewIds.searchInput).setText(text)
        }
    }

    fun setSearchText(@StringRes textId: Int) {
        setSearchText(context.getString(textId))
    }

    fun setClassifyText(text: String?) {
        text?.let {
            findViewById<TextView>(ViewIds.classifyText).text = text
        }
    }

    fun setShowClassify(show: Boolean) {
        showClassify = show
        findViewById<LinearLayout>(ViewIds.classifyLayout)
            .visibility = if (showClassify) View.VISIBLE else View.GONE
    }

    /**
     * Maps attribute values: 0 gives BAG, 1 gives MIDDLE, and anything else, including the default
     * 2, gives SMALL.
     */
    private fun setHeightMode(height: Int) {
        setHeightMode(
            when (height) {
                HeightMode.BAG.flag -> HeightMode.BAG
                BackgroundMode.SHALLOW.flag -> HeightMode.MIDDLE
                else -> HeightMode.SMALL
            }
        )
    }

    /**
     * 1 gives SHALLOW; any other value, for example 0, gives DARK.
     */
    private fun setBackgroundMode(mode: Int) {
        setBackgroundMode(
            when (mode) {
                BackgroundMode.SHALLOW.flag -> BackgroundMode.SHALLOW
                else -> BackgroundMode.DARK
            }
        )
    }

    private fun setCancelTextColor(@ColorInt color: Int) {
        findViewById<TextView>(ViewIds.cancel).setTextColor(color)
    }

    private fun setClassifyTextColor(@ColorInt color: Int) {
        findViewById<TextView>(ViewIds.classifyText).setTextColor(color)
        setClassifyIconColor(color)
    }

    /**
     * Builds a new vector drawable on each call; if create returns null, the classify icon is left
     * unchanged.
     */
    private fun setClassifyIconColor(@ColorInt color: Int) {
        VectorDrawableCompat.create(
            this@SearchBarView.resources,
            DrawableIds.icon_select_o, this@SearchBarView.context.theme
        )?.apply {
            setTint(color)
            findViewById<AppCompatImageView>(ViewIds.classifyIcon).setImageDrawable(this)
        }
    }

    /**
     * When editing is turned off, focus is requested on the bar, which init made focusable.
     */
    fun setEditTextEditable(editable: Boolean) {
        findViewById<KeyEventInterceptorEditText>(ViewIds.searchInput).editable = editable
        if (!editable) {
            requestFocus()
        }
    }
}
