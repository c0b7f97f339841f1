/*
 * An on-screen keyboard view that inflates a key layout into itself and turns taps on digit,
 * letter and control keys into edits of a private string value. It reports value changes, confirm,
 * close and custom-key presses to an InputListener. Construction runs initViews, which registers
 * the character keys in keyTextViews and wires every key to onClick, then applies the dark
 * background set. Every edit goes through assignValue, where the listener may refuse the new value
 * before it replaces inputValue. keyboardMode decides whether the switch keys insert a decimal
 * point or swap between the number and symbol panels, while sizing and text-size work is posted to
 * the message queue so it reads measured sizes later.
 */
package com.youzan.wantui.widget.keyboard

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import java.util.Locale
import unnamed.InputListener

/**
 * The view handles its own key clicks; callers drive it through setKeyboardMode, setValue,
 * setDarkMode and the visibility setters, and read results through getValue or the listener.
 */
class KeyboardView : LinearLayout, View.OnClickListener {

    /**
     * Delegates with defStyleAttr 0, so all setup happens in the three-argument constructor.
     */
    constructor(
        context: Context?, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // The context must be non-null; a null one throws here before any view is inflated.
        // Property initializers such as keyTextViews have already run, so initViews can fill the
        // list.
        initViews(context!!)
        // Dark backgrounds are the default; setDarkMode(false) switches to the other resource set
        // later.
        setDarkModeInner(true)
    }

    companion object {
        /**
         * Any mode other than MODE_SYMBOL is treated as number mode by setKeyboardMode and
         * onClick.
         */
        const val MODE_NUMBER: Int = 1
        const val MODE_SYMBOL: Int = 2
    }

    private var symbolPanel: View? = null
    /**
     * Its visibility decides whether the extra panel may show and which key sizes
     * adjustButtonSizes copies.
     */
    private var numberPanel: ViewGroup? = null
    /**
     * Holds the view found under the shift key id, so updateExtraPanelVisibility shows or hides
     * that key.
     */
    private var extraPanel: View? = null
    private var shiftIcon: ImageView? = null
    /**
     * Read by onClick: in MODE_SYMBOL the switch keys insert a decimal point instead of swapping
     * panels.
     */
    private var keyboardMode: Int = MODE_NUMBER
    /**
     * Starts true, so letters are first shown uppercase; each shift press flips it and rewrites
     * the key labels.
     */
    private var upperCase: Boolean = true
    /**
     * Character keys whose label is what a tap appends; also the set that receives case, text size
     * and background changes.
     */
    private val keyTextViews: ArrayList<TextView> = ArrayList()
    private var inputListener: InputListener? = null
    /**
     * When true, appendInput concatenates the input as is, without the zero handling.
     */
    private var rawInput: Boolean = false
    /**
     * The last requested extra-panel state, kept so it can be reapplied whenever the panels
     * switch.
     */
    private var extraVisible: Boolean = false

    /**
     * Created lazily by findViewCached and never cleared, so it keeps the views from the first
     * lookup.
     */
    private var viewCache: java.util.HashMap<Int, View?>? = null
    /**
     * Paints the keyboard background color and gives every registered key plus the custom, delete,
     * shift and close keys the same background drawable, choosing one of two resource sets by
     * darkMode. The confirm key is left untouched.
     */
    private fun setDarkModeInner(darkMode: Boolean) {
        if (darkMode) {
            this.setBackgroundColor(ContextCompat.getColor(this.getContext(), unnamed.ColorResourceIds2.colorRes14))
            val iterator = keyTextViews.iterator()
            while (iterator.hasNext()) {
                val textViews = iterator.next() as TextView
                textViews.setBackgroundResource( unnamed.ResourceIdGroupA.resId57)
            }
            (findViewCached( unnamed.ResourceIds4.customKey) as AppCompatTextView).setBackgroundResource( unnamed.ResourceIdGroupA.resId57)
            (findViewCached( unnamed.ResourceIds4.deleteKey) as FrameLayout).setBackgroundResource( unnamed.ResourceIdGroupA.resId57)
            (findViewCached( unnamed.ResourceIds4.shiftKey) as FrameLayout).setBackgroundResource( unnamed.ResourceIdGroupA.resId57)
            (findViewCached( unnamed.ResourceIds4.closeKey) as FrameLayout).setBackgroundResource( unnamed.ResourceIdGroupA.resId57)
        } else {
            this.setBackgroundColor(ContextCompat.getColor(this.getContext(), unnamed.ColorResourceIds2.colorRes25))
            val iterator = keyTextViews.iterator()
            while (iterator.hasNext()) {
                val textViews = iterator.next() as TextView
                textViews.setBackgroundResource( unnamed.ResourceIdGroupA.resId59)
            }
            (findViewCached( unnamed.ResourceIds4.customKey) as AppCompatTextView).setBackgroundResource( unnamed.ResourceIdGroupA.resId59)
            (findViewCached( unnamed.ResourceIds4.deleteKey) as FrameLayout).setBackgroundResource( unnamed.ResourceIdGroupA.resId59)
            (findViewCached( unnamed.ResourceIds4.shiftKey) as FrameLayout).setBackgroundResource( unnamed.ResourceIdGroupA.resId59)
            (findViewCached( unnamed.ResourceIds4.closeKey) as FrameLayout).setBackgroundResource( unnamed.ResourceIdGroupA.resId59)
        }
    }

    /**
     * Swaps the shift icon and recases key labels with the default locale. Only labels exactly one
     * character long change, so a label such as "ABC" stays as it is, while "a" becomes "A".
     */
    private fun setUpperCase(uppercase: Boolean) {
        if (uppercase) {
            shiftIcon!!.setImageResource( unnamed.ResourceIdGroupA.resId54)
        } else {
            shiftIcon!!.setImageResource( unnamed.ResourceIdGroupA.resId52)
        }
        for (textView in keyTextViews) {
            if (textView.text.length == 1) {
                if (uppercase) {
                    textView.text = textView.text.toString().uppercase(Locale.getDefault())
                } else {
                    textView.text = textView.text.toString().lowercase(Locale.getDefault())
                }
            }
        }
    }

    /**
     * Matches the control keys' sizes to the character keys. The work is posted with a 10 ms
     * delay, so a caller can change visibility right after calling this and the block still sees
     * the new state, and measured sizes are read later than the call itself.
     */
    fun adjustButtonSizes() {
        postDelayed({
            val numberHeight = (findViewCached( unnamed.ResourceIds4.digitKey2) as TextView).measuredHeight
            val numberWidth = (findViewCached( unnamed.ResourceIds4.digitKey2) as TextView).measuredWidth
            val actionHeight: Int
            val actionWidth: Int
            // The action size comes from the letter key when the number panel is showing or the
            // digit key still measures 0 high; otherwise it copies the digit key, e.g. a 120x96
            // digit key makes the control keys 96 high and the two keys below 120x96.
            if (numberPanel?.visibility == View.VISIBLE || numberHeight == 0) {
                actionHeight = (findViewCached( unnamed.ResourceIds4.letterKey1) as TextView).measuredHeight
                actionWidth = (findViewCached( unnamed.ResourceIds4.letterKey1) as TextView).measuredWidth
            } else {
                actionHeight = numberHeight
                actionWidth = numberWidth
            }

            // Only visible control keys are resized, and only in height; null width keeps their
            // width, but the default weight of 0 is still applied.
            if (findViewCached( unnamed.ResourceIds4.customKey) as TextView? != null &&
                    ((findViewCached( unnamed.ResourceIds4.customKey) as View).visibility == View.VISIBLE)) {
                updateLayoutParams((findViewCached( unnamed.ResourceIds4.customKey) as View) , null, actionHeight)
            }

            val deleteKey = findViewCached( unnamed.ResourceIds4.deleteKey) as FrameLayout?
            if (deleteKey != null) {
                if ((findViewCached( unnamed.ResourceIds4.deleteKey) as FrameLayout).visibility == View.VISIBLE) {
                    updateLayoutParams((findViewCached( unnamed.ResourceIds4.deleteKey) as View), null, actionHeight)
                }
            }

            val shiftKey = findViewCached( unnamed.ResourceIds4.shiftKey) as FrameLayout?
            if (shiftKey != null) {
                if ((findViewCached( unnamed.ResourceIds4.shiftKey) as FrameLayout).visibility == View.VISIBLE) {
                    updateLayoutParams((findViewCached( unnamed.ResourceIds4.shiftKey) as View), null, actionHeight)
                }
            }

            val closeKey = findViewCached( unnamed.ResourceIds4.closeKey) as FrameLayout?
            if (closeKey != null) {
                if ((findViewCached( unnamed.ResourceIds4.closeKey) as FrameLayout).visibility == View.VISIBLE) {
                    updateLayoutParams((findViewCached( unnamed.ResourceIds4.closeKey) as View), null, actionHeight)
                }
            }

            // These two keys get both width and height, and weight 0, so their size no longer
            // comes from layout weight.
            updateLayoutParams(findViewCached( unnamed.ResourceIds4.switchToNumberKey) as View, actionWidth, actionHeight)
            updateLayoutParams(findViewCached( unnamed.ResourceIds4.extraInputKey) as View, actionWidth, actionHeight)
            // With the number panel showing, the symbol switch key spans two letter keys plus one
            // left margin, e.g. widths 100 and 100 with a 6 px margin give 206 px, and alignedView
            // takes that same margin; otherwise alignedView's margin follows digitKey10.
            if (findViewCached( unnamed.ResourceIds4.numberPanel) != null && (findViewCached( unnamed.ResourceIds4.numberPanel) as View).visibility == View.VISIBLE)
            {
                val leftButtonWidth = (findViewCached( unnamed.ResourceIds4.letterKey21) as TextView).measuredWidth + (findViewCached( unnamed.ResourceIds4.letterKey20) as TextView).measuredWidth
                val widthReference = findViewCached( unnamed.ResourceIds4.letterKey21) as TextView
                updateLayoutParams(findViewCached( unnamed.ResourceIds4.switchToSymbolKey) as TextView, leftButtonWidth + (widthReference.getLayoutParams() as LinearLayout.LayoutParams
                        ).leftMargin, null)
                val alignedParams = findViewCached( unnamed.ResourceIds4.alignedView)!!.layoutParams as LinearLayout.LayoutParams
                val marginReference = findViewCached( unnamed.ResourceIds4.letterKey21) as TextView
                alignedParams.leftMargin = (marginReference.getLayoutParams() as LinearLayout.LayoutParams
                        ).leftMargin
                findViewCached( unnamed.ResourceIds4.alignedView)!!.layoutParams = alignedParams
            } else {
                val alignedParams = findViewCached( unnamed.ResourceIds4.alignedView)!!.layoutParams as LinearLayout.LayoutParams
                val marginReference = findViewCached( unnamed.ResourceIds4.digitKey10) as TextView
                alignedParams.leftMargin = (marginReference.getLayoutParams() as LinearLayout.LayoutParams
                        ).leftMargin
                findViewCached( unnamed.ResourceIds4.alignedView)!!.layoutParams = alignedParams
            }
        }, 10L)
    }

    /**
     * The request is stored even when it cannot be shown, so a later switch that reveals the
     * number panel shows the extra panel again.
     */
    fun updateExtraPanelVisibility(visible: Boolean) {
        extraVisible = visible
        if (visible && (numberPanel!!.visibility == View.VISIBLE)) {
            extraPanel!!.visibility = View.VISIBLE
        } else {
            extraPanel!!.visibility = View.GONE
        }
    }

    /**
     * Builds the view tree and must run once: keys are appended to keyTextViews, so a second call
     * would register them twice.
     */
    fun initViews(context: Context) {
        dividerDrawable = ContextCompat.getDrawable(context, unnamed.ResourceIdGroupA.resId32)
        clipToPadding = true
        // Outline clipping from the background needs API 21, so older devices only get padding and
        // child clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        clipChildren = true
        // Inflating with this as root attaches the layout's views directly, which must happen
        // before any lookup below.
        inflate(context, unnamed.LayoutRes4.keyboardLayout, this)

        symbolPanel = findViewById( unnamed.ResourceIds4.symbolPanel)
        numberPanel = findViewById( unnamed.ResourceIds4.numberPanel)
        extraPanel = findViewById( unnamed.ResourceIds4.shiftKey)
        shiftIcon = findViewById( unnamed.ResourceIds4.shiftIcon)

        // Thirty-nine keys are registered: the extra input key, ten digits, twenty-six letters and
        // both switch keys; they all share onClick and the label-based handling in setUpperCase
        // and updateTextSizes.
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.extraInputKey) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.digitKey1) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.digitKey2) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.digitKey3) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.digitKey4) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.digitKey5) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.digitKey6) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.digitKey7) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.digitKey8) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.digitKey9) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.digitKey10) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey1) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey2) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey3) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey4) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey5) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey6) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey7) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey8) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey9) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey10) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey11) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey12) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey13) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey14) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey15) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey16) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey17) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey18) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey19) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey20) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey21) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey22) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey23) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey24) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey25) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.letterKey26) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.switchToSymbolKey) as TextView))
        keyTextViews.add((findViewCached( unnamed.ResourceIds4.switchToNumberKey) as TextView))

        for (textView in keyTextViews) {
            textView.setOnClickListener(this)
        }

        // These control keys are not in keyTextViews, so they are wired one by one; onClick tells
        // them apart by id.
        findViewById<View>( unnamed.ResourceIds4.deleteKey).setOnClickListener(this)
        findViewById<View>( unnamed.ResourceIds4.confirmKey).setOnClickListener(this)
        findViewById<View>( unnamed.ResourceIds4.shiftKey).setOnClickListener(this)
        findViewById<View>( unnamed.ResourceIds4.closeKey).setOnClickListener(this)
        findViewById<View>( unnamed.ResourceIds4.customKey).setOnClickListener(this)

        gravity = Gravity.CENTER

        // The two measurement-dependent steps are posted, so they run after this setup path has
        // finished.
        setUpperCase(upperCase)
        updateTextSizes()
        adjustButtonSizes()
    }

    /**
     * Current text; in this class it changes only through assignValue.
     */
    private var inputValue: String = ""

    fun getValue(): String {
        return inputValue
    }

    /**
     * Goes through validation, so the listener can refuse a value set from outside.
     */
    fun setValue(newValue: String) {
        assignValue(newValue, true)
    }

    /**
     * Derives text sizes from the keyboard's own height in dp, posted so measuredHeight is read
     * later than the call. Key labels get the CONTENT scale and the confirm and custom keys the
     * CONTROL scale, both applied as pixel sizes.
     */
    fun updateTextSizes() {
        post {
            // For example, a keyboard measured 600 px high at density 2.0 passes 300 dp to
            // scaleDp.
            val contentSize = ContentPaddingHelper.instance
                .scaleDp(context, measuredHeight / resources.displayMetrics.density, ContentPaddingHelper.SpacingType.CONTENT)

            for (textView in keyTextViews) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize)
            }
            val controlSize =
                ContentPaddingHelper.instance
                    .scaleDp(context, measuredHeight / resources.displayMetrics.density, ContentPaddingHelper.SpacingType.CONTROL)

            (findViewCached( unnamed.ResourceIds4.confirmKey) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, controlSize)
            (findViewCached( unnamed.ResourceIds4.customKey) as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, controlSize)
        }
    }

    // When validating, the listener may reject the new value
    fun assignValue(newValue: String, validate: Boolean) {
        // flag stays true when validation is off or no listener is set, so the value is stored
        // unconditionally; otherwise onValueChange(old, new) decides and false keeps the old
        // value.
        var flag = true
        if (validate) {
            if (inputListener != null) {
                flag = inputListener!!.onValueChange(inputValue, newValue)
            }
        }
        if (flag) {
            this.inputValue = newValue
        }
    }

    // Unless raw input is enabled, leading zeros are collapsed
    fun appendInput(input: String) {
        // Examples: "" plus "00" stores "0"; "0" plus "0" or "00" is dropped; "0" plus "5" stores
        // "05" and "12" plus "00" stores "1200", since only zero keys on an empty or lone-zero
        // value are changed.
        var inputStr = input
        if (rawInput) {
            assignValue(inputValue + inputStr, true)
        } else {
            if (TextUtils.isEmpty(inputValue)) {
                if ("00" == inputStr) {
                    inputStr = "0"
                }
            } else if (("0" == inputValue) && (("00" == inputStr || ("0" == inputStr)))) {
                    return
                }
            // Reached after the empty-value case and for any other input, still subject to
            // listener validation.
            assignValue(inputValue + inputStr, true)
            }
        }

    /**
     * The view's params must be LinearLayout.LayoutParams or the cast throws. A null argument
     * leaves that field unchanged; weight defaults to 0, so callers that omit it reset the weight
     * and must pass null to keep it.
     */
    fun updateLayoutParams(
        view: View, width: Int?, height: Int?, weight: Float? = 0f
    ) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        width?.let { layoutParams.width = it }
        height?.let { layoutParams.height = it }
        weight?.let { layoutParams.weight = it }
        // Assigning the params back is what makes the view request a new layout with the changed
        // values.
        view.layoutParams = layoutParams
    }

    /**
     * The size pass runs 10 ms later and the colors on the next post, so both happen after the
     * caller returns.
     */
    fun setDarkMode(darkMode: Boolean) {
        adjustButtonSizes()
        post { setDarkModeInner(darkMode) }
    }

    fun setInputListener(listener: InputListener?) {
        inputListener = listener
    }

    /**
     * Showing is immediate; hiding plays the exit animation and sets GONE only when it ends, so
     * the view stays VISIBLE while it runs.
     */
    fun setKeyboardVisible(visible: Boolean) {
        if (visible) {
            visibility = View.VISIBLE
        } else {
            val animation =
                AnimationUtils.loadAnimation(getContext(),  unnamed.AnimRes2.keyboardExit)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            startAnimation(animation)
        }
    }

    /**
     * adjustButtonSizes is called first but runs after the panel changes below. In symbol mode the
     * number panel is hidden, so the extra panel also goes GONE and the switch key shows "."; any
     * other mode leaves the panels as they are, labels that key "ABC" and hides the custom key.
     */
    fun setKeyboardMode(mode: Int) {
        adjustButtonSizes()
        keyboardMode = mode
        if (mode == MODE_SYMBOL) {
            numberPanel!!.visibility = View.GONE
            symbolPanel!!.visibility = View.VISIBLE
            updateExtraPanelVisibility(extraVisible)
            (findViewCached( unnamed.ResourceIds4.switchToNumberKey) as TextView).text = "."
        } else {
            (findViewCached( unnamed.ResourceIds4.switchToNumberKey) as TextView).text = "ABC"
            // customView reads the cached custom key; the !! throws if the layout has no such key.
            customView!!.visibility = View.GONE
        }
    }

    fun setClearBtnText(text: CharSequence) {
    }

    fun setConfirmText(text: String) {
        
        // The getter's safe cast yields null when the confirm key is missing or not a TextView,
        // and then no text is set.
        val confirmBtn =confirmBtn
        confirmBtn?.text = text
    }

    /**
     * The visibility change below is applied before the posted size pass runs, so that pass sizes
     * the keys for the new state.
     */
    fun setCloseButtonVisibility(visible: Boolean) {
        adjustButtonSizes()
        findViewById<View>( unnamed.ResourceIds4.closeKey).visibility = (if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Looked up on every access instead of through findViewCached.
     */
    val confirmBtn: TextView?
        get() = findViewById<View>( unnamed.ResourceIds4.confirmKey) as? TextView

    val customView: TextView?
        get() = (findViewCached( unnamed.ResourceIds4.customKey) as AppCompatTextView?)

    @AutoTrackInstrumented
    override fun onClick(view: View) {
        // Click tracking runs first for every key, before the value changes.
        AutoTrackHelper.trackViewOnClick(view)
        when (view.id) {
            unnamed.ResourceIds4.digitKey1, unnamed.ResourceIds4.digitKey2, unnamed.ResourceIds4.digitKey3, unnamed.ResourceIds4.digitKey4, unnamed.ResourceIds4.digitKey5, unnamed.ResourceIds4.digitKey6, unnamed.ResourceIds4.digitKey7, unnamed.ResourceIds4.digitKey8, unnamed.ResourceIds4.digitKey9, unnamed.ResourceIds4.digitKey10, unnamed.ResourceIds4.extraInputKey, unnamed.ResourceIds4.letterKey1, unnamed.ResourceIds4.letterKey2, unnamed.ResourceIds4.letterKey3, unnamed.ResourceIds4.letterKey4, unnamed.ResourceIds4.letterKey5, unnamed.ResourceIds4.letterKey6, unnamed.ResourceIds4.letterKey7, unnamed.ResourceIds4.letterKey8, unnamed.ResourceIds4.letterKey9, unnamed.ResourceIds4.letterKey10, unnamed.ResourceIds4.letterKey11, unnamed.ResourceIds4.letterKey12, unnamed.ResourceIds4.letterKey13, unnamed.ResourceIds4.letterKey14, unnamed.ResourceIds4.letterKey15, unnamed.ResourceIds4.letterKey16, unnamed.ResourceIds4.letterKey17, unnamed.ResourceIds4.letterKey18, unnamed.ResourceIds4.letterKey19, unnamed.ResourceIds4.letterKey20, unnamed.ResourceIds4.letterKey21, unnamed.ResourceIds4.letterKey22, unnamed.ResourceIds4.letterKey23, unnamed.ResourceIds4.letterKey24, unnamed.ResourceIds4.letterKey25, unnamed.ResourceIds4.letterKey26 -> {
                // The label is appended as shown, so the shift state decides the case of letters
                // that reach the value.
                appendInput((view as TextView).text.toString())
            }
            unnamed.ResourceIds4.switchToSymbolKey, unnamed.ResourceIds4.switchToNumberKey -> {
                adjustButtonSizes()
                // In symbol mode both switch keys act as a decimal point: a blank value becomes
                // "0.", "12" becomes "12.", and a value that already holds a dot, such as "1.5",
                // is left as is.
                if (keyboardMode == MODE_SYMBOL) {
                    if (!inputValue.contains(".")) {
                        if (inputValue.isBlank()) {
                            assignValue("0.", true)
                        } else {
                            assignValue(inputValue + ".", true)
                        }
                    }
                } else {
                    // In number mode these keys swap panels instead, and the extra panel is
                    // re-evaluated against the newly visible panel.
                    if (view.id == unnamed.ResourceIds4.switchToSymbolKey) {
                        adjustButtonSizes()
                        numberPanel!!.visibility = View.GONE
                        symbolPanel!!.visibility = View.VISIBLE
                    } else {
                        numberPanel!!.visibility = View.VISIBLE
                        symbolPanel!!.visibility = View.GONE
                    }
                    updateExtraPanelVisibility(extraVisible)
                }
            }
            unnamed.ResourceIds4.customKey -> {
                // Without a listener, or when onCustomClick returns false, the key clears the
                // value; returning true means the listener handled it and the value stays.
                if (inputListener == null || !inputListener!!.onCustomClick(this)
                ) {
                    assignValue("", true)
                }
            }
            unnamed.ResourceIds4.deleteKey -> {
                // Delete on an empty value does nothing; otherwise the last character goes, e.g.
                // "123" becomes "12", still subject to validation.
                if (inputValue.isEmpty()) {
                    return
                }
                assignValue(inputValue.substring(0, inputValue.length - 1), true)
            }
            unnamed.ResourceIds4.confirmKey -> {
                // Confirm only reports the current value; the keyboard stays visible and the value
                // is kept.
                if (inputListener != null) {
                    inputListener!!.onConfirm(inputValue)
                }
            }
            unnamed.ResourceIds4.shiftKey -> {
                // The flag and the labels change together, keeping the shift icon in step with the
                // key text.
                upperCase = !upperCase
                setUpperCase(upperCase)
            }
            unnamed.ResourceIds4.closeKey -> {
                // The listener hears about the close before the exit animation starts.
                if (inputListener != null) {
                    inputListener!!.onClose()
                }
                setKeyboardVisible(false)
            }
        }
    }    

    /**
     * Returns the view for an id, creating the map on first use. A null result is stored but reads
     * back as null, so a missing id is looked up again on every call.
     */
    private fun findViewCached(@IdRes id: Int): View? {
        if (viewCache == null){
            viewCache = java.util.HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById<View>(id)
            viewCache?.put(id, view)
        }
        return view
    }
}
