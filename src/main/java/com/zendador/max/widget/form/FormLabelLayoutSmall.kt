/*
 * Builds a compact form row: a label plus one right-side control, chosen by the RightType
 * attribute and read from the FormLabelLayout styleable. Init copies the attributes into fields,
 * recycles the TypedArray and then reveals the control for rightType. Every later getter and
 * setter branches on that same value. Unlike FormLabelLayout it has no end-margin attribute and
 * does not recolour the suffix when disabled. It also adds setters that scale the whole row and
 * set the split line's right margin.
 */
package com.zendador.max.widget.form

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.zendador.max.widget.databinding.IgFormLabelLayoutSmallBinding
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.DecimalInputFilter
import unnamed.DpUtils
import unnamed.DragSeeMoreStyleable

/**
 * The lint check is suppressed because init reads the styleable named FormLabelLayout, not one
 * named after this class.
 */
@SuppressLint("CustomViewStyleable")
class FormLabelLayoutSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    View.OnClickListener {

    /**
     * These are plain vals, not constants, but they still work as when branches because a Kotlin
     * when branch may be any expression.
     */
    object InputMode {
        val NUMBER = 0
        val DECIMAL = 1
    }

    /**
     * Stays empty unless RightHint is non-empty; setRightHintContent replaces it.
     */
    private var rightHint = ""
    /**
     * One of the TYPE_ constants, or -1 when RightType is missing; -1 reveals no right control.
     */
    private var rightType = -1
    /**
     * -1 means no LengthFilter is installed; the limit applies only to TYPE_INPUT.
     */
    private var maxLength: Int = -1

    private var contentClickListener: OnContentClickListener? = null
    /**
     * Attached during inflation, so the views exist before init reads attributes into them.
     */
    private val binding =
        IgFormLabelLayoutSmallBinding.inflate(LayoutInflater.from(context), this, true)
    private var suffix: String? = null
    private var singleLine = false

    interface OnContentClickListener {
        fun onRightTargetClick(view: View)
        fun onLabelClick(view: View)
    }

    init {
        // All values are copied out before recycle, since the TypedArray must not be touched after
        // recycle.
        val array = context.obtainStyledAttributes(attrs, DragSeeMoreStyleable.FormLabelLayout)
        binding.contentLabel.text = array.getString(DragSeeMoreStyleable.Label)
        binding.contentLabel.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            array.getDrawable(DragSeeMoreStyleable.LabelRightImage),
            null
        )

        suffix = array.getString(DragSeeMoreStyleable.Suffix)
        // Null or empty suffix gives GONE, so the row reserves no space for it.
        binding.tvHintAfterControl.visibility = if (suffix.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvHintAfterControl.text = suffix

        // Any value other than 0 (NUMBER) or 1 (DECIMAL), including the -1 default, leaves the
        // input type from the layout file.
        when (array.getInteger(DragSeeMoreStyleable.InputType, -1)) {
            InputMode.NUMBER -> {
                binding.contentValue.inputType = InputType.TYPE_CLASS_NUMBER
            }

            InputMode.DECIMAL -> {
                binding.contentValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                // Only decimal mode changes filters here; number mode keeps the existing ones.
                binding.contentValue.filters = arrayOf(DecimalInputFilter())
            }
        }


        if (array.getBoolean(DragSeeMoreStyleable.SplitLineVisible, false)) {
            binding.lineContentCenter.visibility = View.VISIBLE
        }
        array.getString(DragSeeMoreStyleable.RightHint)?.let {
            if (it.isNotEmpty()) {
                rightHint = it
            }
        }
        // Read after the hint, but applied only in the when below, so the stored hint is ready for
        // the branch that needs it.
        rightType = array.getInteger(DragSeeMoreStyleable.RightType, -1)
        singleLine = array.getBoolean(DragSeeMoreStyleable.SingleLine, false)
        maxLength = array.getInt(DragSeeMoreStyleable.MaxLength, -1)
        array.recycle()

        binding.contentLabel.setOnClickListener(this)

        // Only the matching control is touched; the other right-side views keep their inflated
        // visibility.
        when (rightType) {
            TYPE_ARROW -> {
                binding.contentTitle.run {
                    visibility = View.VISIBLE
                    hint = rightHint
                }
                // Only arrow mode registers the title for clicks, so onRightTargetClick fires in
                // that mode alone.
                binding.contentTitle.setOnClickListener(this)
            }

            TYPE_TITLE -> {
                binding.contentValueLabel.run {
                    visibility = View.VISIBLE
                    // Removing the key listener stops typed input; text arrives only through
                    // setRightContent.
                    keyListener = null
                    hint = ""
                }
            }

            TYPE_INPUT -> {
                binding.contentValue.run {
                    // Wrapping is allowed unless the SingleLine attribute is true.
                    setSingleLine(singleLine)
                    if (maxLength != -1) {
                        filters = arrayOf(InputFilter.LengthFilter(maxLength))
                    }
                    visibility = View.VISIBLE
                    hint = rightHint
                }
            }

            TYPE_STEPPER -> {
                binding.editBtn1.visibility = View.VISIBLE
                binding.editBtn1.setDefaultData(1)
            }

            TYPE_SWITCH -> {
                binding.switchMode.visibility = View.VISIBLE
            }

            TYPE_RADIO -> {
                binding.radioGroup.visibility = View.VISIBLE
            }

        }

    }

    @AutoTrackInstrumented
    override fun onClick(view: View) {
        // Every click is tracked before dispatch; views other than title and label produce no
        // callback.
        AutoTrackHelper.trackViewOnClick(view)
        if (view == binding.contentTitle) {
            contentClickListener?.onRightTargetClick(this)
        } else if (view == binding.contentLabel) {
            contentClickListener?.onLabelClick(this)
        }
    }

    fun setOnContentClickListener(listener: OnContentClickListener?) {
        contentClickListener = listener
    }

    /**
     * TYPE_RADIO yields the checked button id as text, and TYPE_SWITCH returns the empty string;
     * use getSwitchStatus for the switch.
     */
    fun getNormalContent(): String {
        return when (rightType) {
            TYPE_ARROW -> {
                binding.contentTitle.text.toString()
            }

            TYPE_TITLE -> {
                binding.contentValueLabel.text.toString()
            }

            TYPE_INPUT -> {
                "${binding.contentValue.text}"
            }

            TYPE_STEPPER -> {
                "${binding.editBtn1.getData()}"
            }

            TYPE_RADIO -> {
                "${binding.radioGroup.checkedRadioButtonId}"
            }

            else -> ""
        }
    }

    /**
     * Null becomes an empty string for the text types. TYPE_RADIO receives the raw value cast to
     * RadioData, or null if the cast fails. All other types, arrow included, write to
     * contentTitle.
     */
    fun setRightContent(value: Any?) {
        val valueStr = value?.toString() ?: ""
        when (rightType) {
            TYPE_TITLE -> binding.contentValueLabel.text = valueStr
            TYPE_INPUT -> binding.contentValue.setText(valueStr)

            TYPE_RADIO -> {
                binding.radioGroup.setData(value as? FormRadioGroup.RadioData)
            }

            else -> binding.contentTitle.text = valueStr
        }
    }

    fun getRightTargetView(): View {
        return binding.contentTitle
    }

    // Scales the whole layout down; the size argument is not used.
    @SuppressLint()
    fun setContentTextSize(size: Int) {
        // Scaling happens around the view's pivot, which defaults to its centre, and does not
        // change its measured size, so the row keeps its full layout space while drawing at 80%.
        binding.root.scaleX = 0.8f
        binding.root.scaleY = 0.8f
    }

    /**
     * Applies a fixed 12dp right margin to the split line; the cast requires margin-capable layout
     * params.
     */
    @SuppressLint()
    fun setLineRightGap(width: Int) {
        (binding.lineContentCenter.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = DpUtils.dp(12)
    }

    /**
     * Disabling goes one way: passing true re-enables only this layout, not the label or the right
     * control.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            binding.contentLabel.isEnabled = false
            when (rightType) {
                TYPE_TITLE -> binding.contentValueLabel.isEnabled = false
                TYPE_INPUT -> binding.contentValue.isEnabled = false
                TYPE_ARROW -> binding.contentTitle.isEnabled = false
                TYPE_STEPPER -> {
                    binding.editBtn1.isEnabled = false
                }

                TYPE_SWITCH -> binding.switchMode.isEnabled = false
            }
        }
    }


    /**
     * rightHint always takes the value; only the title, input and arrow types display it.
     */
    fun setRightHintContent(value: String) {
        rightHint = value
        when (rightType) {
            TYPE_TITLE -> binding.contentValueLabel.hint = value
            TYPE_INPUT -> binding.contentValue.hint = value
            TYPE_ARROW -> binding.contentTitle.hint = value
        }
    }

    /**
     * value is a string resource id; an unknown id makes resources.getString throw
     * Resources.NotFoundException.
     */
    fun setRightHintContent(value: Int) {
        setRightHintContent(resources.getString(value))
    }

    /**
     * Null or empty hides the suffix, as in init.
     */
    fun setSuffixValue(value: String?) {
        suffix = value
        binding.tvHintAfterControl.visibility = if (suffix.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvHintAfterControl.text = suffix
    }

    fun setSplitLineVisible(show: Boolean) {
        binding.lineContentCenter.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Returns the input view in every mode; outside TYPE_INPUT it keeps its inflated visibility.
     */
    fun getEditText(): EditText {
        return  binding.contentValue
    }

    fun setLabelRightImg(@DrawableRes resid: Int) {
        binding.contentLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, resid, 0)
    }

    fun setOnSwitchChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.switchMode.setOnCheckedChangeListener(listener)
    }

    fun getSwitchStatus(): Boolean {
        return binding.switchMode.isChecked
    }

    fun setSwitchStatus(isChecked: Boolean) {
        binding.switchMode.isChecked = isChecked
    }

    /**
     * Only TYPE_RADIO is visible outside this class; callers pick the other modes through the
     * integer RightType attribute in XML.
     */
    companion object {
        private const val TYPE_ARROW = 0x00
        private const val TYPE_TITLE = 0x01
        private const val TYPE_INPUT = 0x02
        private const val TYPE_STEPPER = 0x03
        private const val TYPE_SWITCH = 0x04
        const val TYPE_RADIO = 0x05
    }

}
