/*
 * Builds one form row: a label on the left and, depending on the contentType attribute, one of
 * three value views on the right. These are a clickable title, a read-only label or an edit text.
 * The constructor reads the styled attributes once to set the label text and drawable, input mode,
 * divider, hint and content type. After that, contentType decides which value view the getters and
 * setters read or write. Taps on the label and on the clickable title are forwarded to
 * OnContentClickListener.
 */
package com.zendador.max.widget.form;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.zendador.max.widget.databinding.IgFormContentLeftLayoutBinding;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.DecimalInputFilter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DragSeeMoreStyleable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

@SuppressLint("CustomViewStyleable")
public final class FormContentLeftLayout extends FrameLayout implements View.OnClickListener {
    public final IgFormContentLeftLayoutBinding binding;
    public OnContentClickListener contentClickListener;
    public String hintText;
    /**
     * Holds -1 until the constructor reads the attribute, and is then matched against the TYPE
     * constants.
     */
    public int contentType;
    public final int TYPE_DEFAULT;
    public final int TYPE_TEXT_WITHOUT_ARROW;
    /**
     * Not assigned anywhere in this class, so it keeps the int default 0, and a contentType of 0
     * selects the clickable title view.
     */
    public int TYPE_TEXT_WITH_ARROW;
    public final int TYPE_EDITTEXT;

    public FormContentLeftLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public FormContentLeftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = IgFormContentLeftLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        this.hintText = "";
        this.contentType = -1;
        this.TYPE_DEFAULT = -1;
        this.TYPE_TEXT_WITHOUT_ARROW = 1;
        this.TYPE_EDITTEXT = 2;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, DragSeeMoreStyleable.FormContentLeftLayout);
        binding.contentLabel.setText(obtainStyledAttributes.getString(DragSeeMoreStyleable.FormContentLeftLayout_labelText));
        binding.contentLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, obtainStyledAttributes.getDrawable(DragSeeMoreStyleable.FormContentLeftLayout_labelDrawable), null);
        binding.contentLabel.setOnClickListener(this);
        // A value of -1 means the attribute is absent. 0 gives a whole-number keyboard, and 1
        // gives a decimal keyboard plus a DecimalInputFilter. Any other value leaves the input
        // type unchanged.
        int integer = obtainStyledAttributes.getInteger(DragSeeMoreStyleable.FormContentLeftLayout_inputMode, -1);
        if (integer != -1) {
            InputMode inputMode = InputMode.INSTANCE;
            if (integer == inputMode.getNumberType()) {
                binding.contentValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (integer == inputMode.getDecimalType()) {
                binding.contentValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                binding.contentValue.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(0, 0, 3, null)});
            }
        }
        // The divider is only switched on here. When the attribute is false or missing, it stays
        // as inflated.
        if (obtainStyledAttributes.getBoolean(DragSeeMoreStyleable.FormContentLeftLayout_showDivider, false)) {
            binding.lineContentCenter.setVisibility(VISIBLE);
        }
        // Read before the content type so that the chosen value view can receive the hint. A
        // missing or empty string keeps the initial "".
        String string = obtainStyledAttributes.getString(DragSeeMoreStyleable.FormContentLeftLayout_hintText);
        if (!(string == null || string.length() == 0)) {
            setHintTextContent(string.toString());
        }
        int contentTypeValue = obtainStyledAttributes.getInteger(DragSeeMoreStyleable.FormContentLeftLayout_contentType, -1);
        this.contentType = contentTypeValue;
        // Type 0 (TYPE_TEXT_WITH_ARROW) shows the title, gives it the hint and routes its taps to
        // onClick. Type 1 shows the read-only label without a hint, and type 2 shows the edit text
        // with the hint. -1 or any other value shows none of them.
        if (contentTypeValue == this.TYPE_TEXT_WITH_ARROW) {
            AppCompatTextView textView = binding.contentTitle;
            textView.setVisibility(VISIBLE);
            textView.setHint(this.hintText);
            binding.contentTitle.setOnClickListener(this);
        } else if (contentTypeValue == this.TYPE_TEXT_WITHOUT_ARROW) {
            binding.contentValueLabel.setVisibility(VISIBLE);
        } else if (contentTypeValue == this.TYPE_EDITTEXT) {
            AppCompatEditText editText = binding.contentValue;
            editText.setVisibility(VISIBLE);
            editText.setHint(this.hintText);
        }
        // Recycled once every attribute has been read; the TypedArray must not be used after this.
        obtainStyledAttributes.recycle();
    }

    public FormContentLeftLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 of mask is honoured here, and attrs are passed through unchanged.
        this(context, attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final EditText getRightEditTextView() {
        return binding.contentValue;
    }

    public final View getRightTargetView() {
        return binding.contentTitle;
    }

    private final void setHintTextContent(String hint) {
        this.hintText = hint;
    }

    /**
     * Example: contentType 2 returns the edit text's text, while -1 or an unknown type returns "".
     */
    public final String getNormalContent() {
        if (this.contentType == this.TYPE_TEXT_WITH_ARROW) {
            return this.binding.contentTitle.getText().toString();
        }
        if (this.contentType == this.TYPE_TEXT_WITHOUT_ARROW) {
            return this.binding.contentValueLabel.getText().toString();
        }
        if (this.contentType == this.TYPE_EDITTEXT) {
            return String.valueOf(this.binding.contentValue.getText());
        }
        return "";
    }

    public final int getTYPE_DEFAULT() {
        return this.TYPE_DEFAULT;
    }

    public final int getTYPE_EDITTEXT() {
        return this.TYPE_EDITTEXT;
    }

    public final int getTYPE_TEXT_WITHOUT_ARROW() {
        return this.TYPE_TEXT_WITHOUT_ARROW;
    }

    public final int getTYPE_TEXT_WITH_ARROW() {
        return this.TYPE_TEXT_WITH_ARROW;
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View it) {
        // The analytics hook runs for every tap, even when no listener is set.
        AutoTrackHelper.trackViewOnClick(it);
        // The title only has this listener when contentType is TYPE_TEXT_WITH_ARROW. The label
        // gets it in every case.
        if (Intrinsics.areEqual(it, this.binding.contentTitle)) {
            OnContentClickListener onContentClickListener = this.contentClickListener;
            if (onContentClickListener == null) {
                return;
            }
            onContentClickListener.onContentClick(this);
            return;
        }
        if (!Intrinsics.areEqual(it, this.binding.contentLabel)) {
            return;
        }
        OnContentClickListener onContentClickListener2 = this.contentClickListener;
        if (onContentClickListener2 == null) {
            return;
        }
        onContentClickListener2.onLabelClick(this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling also disables the label and the value view for the current content type.
        // Passing true only re-enables the frame itself, and the child views keep their state.
        if (!enabled) {
            this.binding.contentLabel.setEnabled(false);
            if (this.contentType == this.TYPE_EDITTEXT) {
                this.binding.contentValue.setEnabled(false);
            } else if (this.contentType == this.TYPE_TEXT_WITHOUT_ARROW) {
                this.binding.contentValueLabel.setEnabled(false);
            } else if (this.contentType == this.TYPE_TEXT_WITH_ARROW) {
                this.binding.contentTitle.setEnabled(false);
            }
        }
    }

    public final void setLabelRightImg(@DrawableRes int drawableRes) {
        this.binding.contentLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    public final void setOnContentClickListener(OnContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    public final void setRightContent(Object rightContent) {
        String content;
        // Null becomes an empty string; any other object is shown through its toString.
        if (rightContent == null || (content = rightContent.toString()) == null) {
            content = "";
        }
        // Any type other than the edit text or the read-only label, including -1, writes into the
        // title view.
        if (this.contentType == this.TYPE_EDITTEXT) {
            this.binding.contentValue.setText(content);
        } else if (this.contentType == this.TYPE_TEXT_WITHOUT_ARROW) {
            this.binding.contentValueLabel.setText(content);
        } else {
            this.binding.contentTitle.setText(content);
        }
    }

    public final void setRightContentEndGravity(int gravity) {

        // The argument is used as right padding in pixels, not as a gravity. The read-only label
        // and the edit text are both aligned end and centre-vertical, and unless the value is -1,
        // their right padding is replaced. Example: 16 sets right padding to 16 px. The title view
        // is not touched.
        RightGravityAction rightGravityAction = new RightGravityAction(gravity);
        rightGravityAction.invoke(this.binding.contentValueLabel);
        rightGravityAction.invoke(this.binding.contentValue);
    }

    public final void setRightHintContent(String rightHintContent) {
        // For -1 or an unknown type, no hint changes.
        if (this.contentType == this.TYPE_EDITTEXT) {
            this.binding.contentValue.setHint(rightHintContent);
        } else if (this.contentType == this.TYPE_TEXT_WITHOUT_ARROW) {
            this.binding.contentValueLabel.setHint(rightHintContent);
        } else if (this.contentType == this.TYPE_TEXT_WITH_ARROW) {
            this.binding.contentTitle.setHint(rightHintContent);
        }
    }

    /**
     * Codes for the inputMode attribute, compared in the constructor: 0 selects a whole-number
     * keyboard and 1 a decimal keyboard.
     */
    public static final class InputMode {
        public static final int NUMBER_TYPE = 0;
        public static final InputMode INSTANCE = new InputMode();
        public static final int DECIMAL_TYPE = 1;

        public final int getDecimalType() {
            return DECIMAL_TYPE;
        }

        public final int getNumberType() {
            return NUMBER_TYPE;
        }
    }

    /**
     * A one-argument function object; invoke casts its argument to TextView, so it must only be
     * given TextViews.
     */
    public static final class RightGravityAction extends Lambda implements Function1 {
        public final int padding;

        @Override
        public Object invoke(Object p1) {
            applyEndGravity((TextView) p1);
            return Unit.INSTANCE;
        }

        public RightGravityAction(int i) {
            super(1);
            this.padding = i;
        }

        public final void applyEndGravity(TextView textView) {
            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            // The -1 sentinel keeps the existing padding. The left, top and bottom padding are
            // always kept, with the left value taken from the start padding.
            if (this.padding != -1) {
                textView.setPadding(textView.getPaddingStart(), textView.getPaddingTop(), this.padding, textView.getPaddingBottom());
            }
        }
    }

    /**
     * onContentClick fires for the title and onLabelClick for the label; both receive this whole
     * layout, not the tapped child.
     */
    public interface OnContentClickListener {
        void onContentClick(View param);

        void onLabelClick(View param);
    }
}
