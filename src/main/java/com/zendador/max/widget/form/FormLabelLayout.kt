/*
 * Builds one form row: a label on the left and, on the right, one control chosen by the RightType
 * attribute (arrow-style title, read-only value, text input, stepper, switch or radio group). Init
 * copies the styled attributes into fields, recycles the TypedArray, and then makes the control
 * for rightType visible. Later getters and setters branch on the same rightType, so they reach the
 * view that init revealed. Clicks on the label, and on the title in arrow mode, go through onClick
 * to one OnContentClickListener, which receives this layout rather than the child that was tapped.
 */
package com.zendador.max.widget.form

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
import com.zendador.max.widget.databinding.IgFormLabelLayoutBinding
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.ColorTokens
import unnamed.DecimalInputFilter
import unnamed.DensityUtils
import unnamed.DpUtils
import unnamed.DragSeeMoreStyleable

class FormLabelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    View.OnClickListener {

    /**
     * Stays empty unless the RightHint attribute is non-empty; setRightHintContent overwrites it
     * later.
     */
    private var rightHint = ""
    /**
     * Holds one of the TYPE_ constants, or -1 when RightType is absent; -1 matches no init branch,
     * so no right control is revealed.
     */
    private var rightType = -1
    /**
     * -1 means no limit; any other value installs a LengthFilter, but only for TYPE_INPUT.
     */
    private var maxLength: Int = -1

    private var contentClickListener: OnContentClickListener? = null
    /**
     * Inflated with attachToParent true, so the row's views are children of this FrameLayout
     * before the init block runs.
     */
    private val binding =
        IgFormLabelLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var suffix: String? = null
    private var singleLine = false

    /**
     * Both callbacks receive the FormLabelLayout itself, not the child view, so one listener can
     * serve several rows and tell them apart.
     */
    interface OnContentClickListener {
        fun onRightTargetClick(view: View)
        fun onLabelClick(view: View)
    }

    init {
        // Every attribute is read into a field or applied to a view before recycle, because the
        // TypedArray must not be read after it is recycled.
        val array = context.obtainStyledAttributes(attrs, DragSeeMoreStyleable.FormLabelLayout)
        binding.contentLabel.text = array.getString(DragSeeMoreStyleable.Label)
        binding.contentLabel.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            array.getDrawable(DragSeeMoreStyleable.LabelRightImage),
            null
        )

        suffix = array.getString(DragSeeMoreStyleable.Suffix)
        // Null and empty suffix both give GONE, so a blank suffix takes no space in the row.
        binding.tvHintAfterControl.visibility = if (suffix.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvHintAfterControl.text = suffix

        // The cast requires the split line's parent to give it margin-capable layout params.
        if (array.getBoolean(DragSeeMoreStyleable.SplitLineEndMargin, false)) {
            (binding.lineContentCenter.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                DpUtils.dp(16)
        }

        // 0: digits only, 1: decimal number
        when (array.getInteger(DragSeeMoreStyleable.InputType, -1)) {
            0 -> {
                binding.contentValue.inputType = InputType.TYPE_CLASS_NUMBER
            }

            1 -> {
                binding.contentValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                // Only decimal mode sets filters here; digits-only mode keeps the EditText's
                // existing filters.
                binding.contentValue.filters = arrayOf(DecimalInputFilter())
            }

            else -> {}
        }

        if (array.getBoolean(DragSeeMoreStyleable.SplitLineVisible, false)) {
            binding.lineContentCenter.visibility = View.VISIBLE
        }
        array.getString(DragSeeMoreStyleable.RightHint)?.let {
            if (it.isNotEmpty()) {
                rightHint = it
            }
        }
        rightType = array.getInteger(DragSeeMoreStyleable.RightType, -1)
        singleLine = array.getBoolean(DragSeeMoreStyleable.SingleLine, false)
        maxLength = array.getInt(DragSeeMoreStyleable.MaxLength, -1)
        array.recycle()

        binding.contentLabel.setOnClickListener(this)

        // Only the control matching rightType is changed; every other right-side view keeps the
        // visibility it was inflated with.
        when (rightType) {
            TYPE_ARROW -> {
                binding.contentTitle.run {
                    visibility = View.VISIBLE
                    hint = rightHint
                }
                // The title gets the click listener only in arrow mode, so onRightTargetClick can
                // fire only when rightType is TYPE_ARROW.
                binding.contentTitle.setOnClickListener(this)
            }

            TYPE_TITLE -> {
                binding.contentValueLabel.run {
                    visibility = View.VISIBLE
                    // Clearing keyListener stops typed input, so this view shows only text set
                    // through setRightContent.
                    keyListener = null
                    hint = ""
                }
            }

            TYPE_INPUT -> {
                binding.contentValue.run {
                    // singleLine defaults to false, so input may wrap unless the SingleLine
                    // attribute is true.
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
        // Tracking runs first for every click; a click from a view other than the title or label
        // reaches no callback.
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
     * For TYPE_RADIO this returns the checked button id as text, not a label; TYPE_SWITCH falls to
     * the empty string, so read the switch through getSwitchStatus.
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
     * Null becomes an empty string for the text types. For TYPE_RADIO the raw value is passed on,
     * and anything that is not a RadioData arrives as null. Every type without a branch, including
     * TYPE_ARROW, TYPE_STEPPER and TYPE_SWITCH, writes to contentTitle.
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

    /**
     * Disabling goes one way: passing true re-enables only this layout, not the label or the right
     * control, and the suffix keeps the disabled colour.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            binding.contentLabel.isEnabled = false
            binding.tvHintAfterControl.setTextColor(DensityUtils.getColor(ColorTokens.disabled))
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
     * The hint is always stored in rightHint; only the title, input and arrow types also show it.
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
     * value is a string resource id; resources.getString throws Resources.NotFoundException for an
     * id that does not exist.
     */
    fun setRightHintContent(value: Int) {
        setRightHintContent(resources.getString(value))
    }

    /**
     * Uses the same rule as init: null or empty hides the suffix view.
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
     * Returns the input view whatever rightType is; outside TYPE_INPUT it still has the visibility
     * it was inflated with.
     */
    fun getRightEditText(): EditText {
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
     * These values are compared with the integer read from RightType, so they must stay in step
     * with the values used in XML.
     */
    companion object {
        const val TYPE_ARROW = 0x00
        const val TYPE_TITLE = 0x01
        const val TYPE_INPUT = 0x02
        const val TYPE_STEPPER = 0x03
        const val TYPE_SWITCH = 0x04
        const val TYPE_RADIO = 0x05
    }

}
