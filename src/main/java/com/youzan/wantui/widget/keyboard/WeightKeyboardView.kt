/*
 * A numeric keypad built on a flexbox: it inflates its key layout into itself, routes every key to
 * one click handler and keeps the typed text as a string. Digit and dot keys go through
 * appendInput, which normalizes leading zeros and decimal points and then passes the result to
 * setValue. setValue stores the text only if the optional InputListener's canChange does not
 * return false. Backspace trims through the same path, while the confirm and action keys only
 * forward to the listener. Two tasks posted 100 ms after construction size key heights and text
 * from measured sizes, so they depend on layout having run by then.
 */
package com.youzan.wantui.widget.keyboard

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.ColorRes
import unnamed.DimenConverter
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.InputListener
import unnamed.LayoutRes

/**
 * Acts as the click listener for its own keys, so all input arrives through onClick.
 */
class WeightKeyboardView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FlexboxLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Passes 0 as the default style attribute.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Keys whose text sizes are set together in updateTextSizes, including the dot and "00" keys.
     */
    private val numberKeys: ArrayList<TextView> = ArrayList()

    /**
     * Both panels are assigned in initView from the init block and shown or hidden only by
     * setKeyboardMode.
     */
    private lateinit var alternatePanel: View
    private lateinit var numberPanel: View

    /**
     * The typed text. It starts empty and is written only by applyValue.
     */
    private var currentValue = ""

    val value: String
        get() = currentValue

    /**
     * The initial 1 does not change panel visibility; only a call to setKeyboardMode does.
     */
    private var keyboardMode = 1

    private var inputListener: InputListener? = null

    /**
     * While false, appendInput turns "00" into "0" on empty input and refuses further zeros after
     * a lone "0".
     */
    private var allowLeadingZero = false

    init {
        // The constructor accepts a nullable Context, so a null one throws here.
        initView(context!!)
    }

    private fun initView(context: Context) {
        // Stretch alignment lets the inflated rows and keys fill the flexbox, with dividers drawn
        // only between items.
        alignContent = AlignContent.STRETCH
        alignItems = AlignItems.STRETCH
        setDividerDrawable(ContextCompat.getDrawable(context, DrawableRes.ic_keyboard_divider))
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        setClipToPadding(true)
        // Outline clipping exists only from API 21, so the view is clipped to its background's
        // shape there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setClipToOutline(true)
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        clipChildren = true
        // Inflating with this as the root attaches the layout, which the findViewById calls below
        // rely on.
        View.inflate(context, LayoutRes.layout_keyboard_view, this)

        findViewById<View>(IdRes.keyboard_header)
        numberPanel = findViewById(IdRes.keyboard_number_panel)
        findViewById<View>(IdRes.keyboard_action_panel)
        findViewById<ImageView>(IdRes.keyboard_preview_image)
        alternatePanel = findViewById(IdRes.keyboard_alternate_panel)
        numberKeys.add(findViewById(IdRes.keyboard_key_1))
        numberKeys.add(findViewById(IdRes.keyboard_key_1))
        numberKeys.add(findViewById(IdRes.keyboard_key_2))
        numberKeys.add(findViewById(IdRes.keyboard_key_3))
        numberKeys.add(findViewById(IdRes.keyboard_key_4))
        numberKeys.add(findViewById(IdRes.keyboard_key_5))
        numberKeys.add(findViewById(IdRes.keyboard_key_6))
        numberKeys.add(findViewById(IdRes.keyboard_key_7))
        numberKeys.add(findViewById(IdRes.keyboard_key_8))
        numberKeys.add(findViewById(IdRes.keyboard_key_9))
        numberKeys.add(findViewById(IdRes.keyboard_key_0))
        numberKeys.add(findViewById(IdRes.keyboard_key_dot))
        numberKeys.add(findViewById(IdRes.keyboard_key_00))
        // Every key shares one listener, and onClick tells them apart by view id.
        numberKeys.forEach { it.setOnClickListener(this) }
        findViewById<View>(IdRes.keyboard_key_backspace).setOnClickListener(this)
        findViewById<View>(IdRes.keyboard_key_confirm).setOnClickListener(this)
        findViewById<View>(IdRes.keyboard_action_panel).setOnClickListener(this)
        findViewById<View>(IdRes.keyboard_first_action).setOnClickListener(this)
        findViewById<View>(IdRes.keyboard_second_action).setOnClickListener(this)
        findViewById<View>(IdRes.keyboard_confirm_button).setOnClickListener(this)
        findViewById<View>(IdRes.keyboard_backspace_button).setOnClickListener(this)
        findViewById<View>(IdRes.extra_key).setOnClickListener(this)

        setBackgroundColor(ContextCompat.getColor(context, ColorRes.keyboard_view_background))

        // Applies 10 dp of padding on every side, converted to pixels.
        DimenConverter.let { p ->
            setPadding(
                p.toPx(context, 10.toDouble()),
                p.toPx(context, 10.toDouble()),
                p.toPx(context, 10.toDouble()),
                p.toPx(context, 10.toDouble())
            )
        }

        // Both calls post delayed work instead of reading sizes now, because measured sizes are
        // still zero during construction.
        updateTextSizes()
        syncKeyHeights()
    }

    // Once laid out, give the side keys the measured height of a digit key.
    fun syncKeyHeights() {
        // The 100 ms delay lets the first layout pass finish. For example, if key 1 measures 120
        // px, the height target, backspace, action panel and footer are all set to 120 px.
        // Reassigning layoutParams makes each change take effect.
        postDelayed({
            ContentPaddingHelper.instance.applyPadding(this)
            val keyHeight = findViewById<View>(IdRes.keyboard_key_1).measuredHeight
            findViewById<AppCompatTextView>(IdRes.keyboard_height_target).let { target ->
                target.layoutParams.let { lp ->
                    lp.height = keyHeight
                    target.layoutParams = lp
                }
            }
            findViewById<FrameLayout>(IdRes.keyboard_key_backspace).let { bk ->
                bk.layoutParams.let { lp ->
                    lp.height = keyHeight
                    bk.layoutParams = lp
                }
            }
            findViewById<FrameLayout>(IdRes.keyboard_action_panel).let { ap ->
                ap.layoutParams.let { lp ->
                    lp.height = keyHeight
                    ap.layoutParams = lp
                }
            }
            findViewById<FrameLayout>(IdRes.keyboard_footer).let { footer ->
                footer.layoutParams.let { lp ->
                    lp.height = keyHeight
                    footer.layoutParams = lp
                }
            }
        }, 100)
    }

    /**
     * Always goes through the listener check.
     */
    fun setValue(value: String) {
        applyValue(value, true)
    }

    private fun applyValue(
        value: String,
        notify: Boolean
    ) {
        // Only an explicit false from canChange blocks the change. A null listener or a true
        // answer lets the new text be stored.
        if (notify && (inputListener?.canChange(this.value, value) == false)) {
            return
        }
        currentValue = value
    }

    /**
     * Traced results: "" + "." gives "0."; "" + "00" gives "0"; "0" + "5" replaces it with "5";
     * "0" + "0" is ignored; "0" + "." gives "0."; "3.1" + "." is ignored; "12" + "00" gives
     * "1200". With allowLeadingZero true, "0" + "5" falls through and gives "05".
     */
    fun appendInput(input: String) {
        var currentInput = input
        val oldValue: String = value
        if (TextUtils.isEmpty(oldValue)) {
            if (currentInput == ".") {
                currentInput = "0."
            } else if (currentInput == "00" && !allowLeadingZero) {
                currentInput = "0"
            }
        } else if (oldValue == "0") {
            if (!allowLeadingZero) {
                if (currentInput == "00" || currentInput == "0") {
                    return
                }
                if (currentInput != ".") {
                    setValue(currentInput)
                    return
                }
                // currentInput == "."
            }

        } else if (oldValue.contains(".")) {
            if (currentInput == ".") {
                return
            }
        }

        // value still equals oldValue here, because no earlier branch changed it before reaching
        // this line.
        setValue(value + currentInput)
    }

    fun updateTextSizes() {
        postDelayed({
            // The measured height in pixels is converted to dp by dividing by density. For
            // example, 600 px at density 2 passes 300.
            val contentSize = ContentPaddingHelper.instance.scaleDp(
                context, measuredHeight / resources.displayMetrics.density,
                ContentPaddingHelper.SpacingType.CONTENT
            )
            numberKeys.forEach {
                // scaleDp takes the height in dp and answers a size in px.
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    contentSize
                )
            }
            // Action and confirm labels use the CONTROL spacing type, so they can be sized
            // differently from the digits.
            ContentPaddingHelper.instance.scaleDp(
                context,
                measuredHeight / resources.displayMetrics.density,
                ContentPaddingHelper.SpacingType.CONTROL
            ).let { textSize ->
                findViewById<TextView>(IdRes.keyboard_first_action).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize
                )
                findViewById<TextView>(IdRes.keyboard_second_action).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize
                )
                findViewById<TextView>(IdRes.keyboard_confirm_button).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize
                )
                findViewById<AppCompatTextView>(IdRes.keyboard_height_target).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize
                )
                findViewById<TextView>(IdRes.keyboard_key_confirm).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize
                )
            }
        }, 100)
    }

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        // Click tracking runs before dispatch, for every id.
        AutoTrackHelper.trackViewOnClick(v)
        val id = v.id
        // Digit keys append their own label, so the "00" key sends "00" through appendInput's zero
        // rules.
        if (id == IdRes.keyboard_key_1 || id == IdRes.keyboard_key_2 || id == IdRes.keyboard_key_3 || id == IdRes.keyboard_key_4 || id == IdRes.keyboard_key_5 || id == IdRes.keyboard_key_6 || id == IdRes.keyboard_key_7 || id == IdRes.keyboard_key_8 || id == IdRes.keyboard_key_9 || id == IdRes.keyboard_key_0 || id == IdRes.keyboard_key_00) {
            appendInput((v as TextView).text.toString())
        } else if (id == IdRes.keyboard_key_dot) {
            // The dot key always sends a literal ".", whatever its label shows.
            appendInput(".")
        } else if (id == IdRes.keyboard_key_backspace || id == IdRes.keyboard_backspace_button) {
            // On empty input this still calls setValue, so canChange is consulted with both values
            // empty.
            if (value.isEmpty()) {
                setValue(value)
            } else {
                // Drops the last character, so "12.5" becomes "12." and "7" becomes "".
                setValue(
                    value.substring(
                        0,
                        value.length - 1
                    )
                )
            }
        } else if (id == IdRes.keyboard_key_confirm || id == IdRes.keyboard_confirm_button) {
            // Confirm hands the current text to the listener without clearing it. The elvis with
            // Unit makes the branch a no-op when no listener is set.
            inputListener?.onConfirm(value) ?: Unit
        } else if (id == IdRes.keyboard_first_action) {
            inputListener?.onFirstAction(this) ?: Unit
        } else if (id == IdRes.keyboard_second_action) {
            inputListener?.onSecondAction(this) ?: Unit
        }
    }

    fun setClearBtnText(text: CharSequence) {
    }

    /**
     * Returns null when the view is not a TextView, because the cast is a safe one.
     */
    val confirmBtn: TextView?
        get() = findViewById<View>(IdRes.keyboard_key_confirm) as? TextView

    /**
     * Does nothing silently when the confirm key is not a TextView.
     */
    fun setConfirmText(text: String) {
        (findViewById<View>(IdRes.keyboard_key_confirm) as? TextView)?.text =
            text
    }

    fun setInputListener(inputListener: InputListener?) {
        this.inputListener = inputListener
    }

    /**
     * Mode 2 shows the number panel and hides the alternate one, and any other value does the
     * reverse. The panels are lateinit, but they are assigned during construction.
     */
    fun setKeyboardMode(mode: Int) {
        keyboardMode = mode
        if (mode == 2) {
            numberPanel.visibility = View.VISIBLE
            alternatePanel.visibility = View.GONE
        } else {
            numberPanel.visibility = View.GONE
            alternatePanel.visibility = View.VISIBLE
        }
    }
}
