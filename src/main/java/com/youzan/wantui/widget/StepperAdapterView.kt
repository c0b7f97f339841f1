/*
 * Adds keyboard editing on top of the stepper: after the base buttons are set up, it attaches a
 * text watcher, a focus listener and a Done-key handler to amountView, and makes touches on
 * decoratorView either call the input-click callback or open the soft keyboard. Typed text goes
 * through the watcher into setValueOrCurrent. Gaining focus schedules a delayed task that later
 * clears focus. Losing focus validates the value, notifies onValueDidChangeListener and cancels
 * that task.
 */
package com.youzan.wantui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.youzan.wantui.widget.stepper.StepperView
import unnamed.Constants
import unnamed.DelayedTask
import unnamed.InputMethodUtils

abstract class StepperAdapterView : StepperView {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
      defStyleAttr)

  @SuppressLint("ClickableViewAccessibility")
  override fun initButtons(context: Context) {
    super.initButtons(context)
    // The listeners must be built before they are attached below, because reading the lateinit
    // fields earlier would throw.
    initTextWatcher()
    initFocusChangeListener()
    initEditorActionListener()
    amountView?.addTextChangedListener(mTextWatch)
    amountView?.onFocusChangeListener = mFocusChangeListener

    decoratorView?.let {
      // Only ACTION_DOWN acts, but the handler returns true for every event, so decoratorView
      // never gets its own touch handling.
      it.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
          if (!mShowKeyboard) {
            mInputClickListener?.onInputClick(currentValueBd)
          } else {
            InputMethodUtils.showKeyboard(amountView)
            appendDecoratorSpan()
          }
        }
        true
      }
    }
  }

  override fun onInitViews() {
    super.onInitViews()
    // The cursor is hidden and soft input is suppressed at start, so the field does not bring up
    // the system keyboard by itself.
    amountView?.isCursorVisible = false
    InputMethodUtils.suppressSoftInput(amountView)
  }

  fun setValueOrCurrent(value: String?) {
    // A value equal to Constants.EMPTY_VALUE keeps the current value, and a null result falls back
    // to "".
    val newValue: String? = if (value != Constants.EMPTY_VALUE) value else currentValue
    setCurrentValue(newValue ?: "")
  }

  private lateinit var mTextWatch: TextWatcher

  private lateinit var mFocusChangeListener: OnFocusChangeListener

  fun initFocusChangeListener() {
    mFocusChangeListener = object : OnFocusChangeListener {
      override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
          scheduleClearFocus()
          appendDecoratorSpan()
        } else {
          // On blur the decorator shows plain currentValue again, without the span added on focus.
          decoratorView?.text = currentValue
          val newValue = getValidatedValue(true)
          // The validated value is applied only when below the minimum. Otherwise the listener is
          // still notified with getFixCurrentValue().
          if (isBelowMinValue()) {
            setValueOrCurrent(newValue)
          }
          onValueDidChangeListener?.onValueChanged(getFixCurrentValue())
          // This stops the pending clear-focus task from firing after focus has already been lost.
          cancelPending()
        }
      }
    }
  }

  private var activeTask: DelayedTask? = null

  private fun cancelPending() {
    activeTask?.cancel()
    activeTask = null
  }

  private fun scheduleClearFocus() {
    activeTask = DelayedTask.schedule(
        decoratorView,
        object : DelayedTask.Callback {
          override fun onCancel() {

          }

          override fun onTimeout() {
            // The timeout clears focus only if the field still has it.
            if (amountView?.hasFocus() == true) {
              amountView?.clearFocus()
            }
          }

        }
    )
  }

  private fun initEditorActionListener() {
    amountView?.setOnEditorActionListener { textView, actionId, event ->
      when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
          InputMethodUtils.hideKeyboard(amountView)
          return@setOnEditorActionListener true
        }
      }
      false
    }
  }

  fun initTextWatcher() {
    mTextWatch = object : TextWatcher {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(editable: Editable?) {
        editable ?: return
        // Only growing text is filtered, e.g. currentValue "12" and input "123". Deletions and
        // same-length edits are used as typed.
        if (editable.length > currentValue.length) {
          setValueOrCurrent(inputFilter.filter(editable.toString()))
        } else {
          val value = editable.toString()
          setValueOrCurrent(value)
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //empty implementation
      }
    }
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Disabling also hides the keyboard, so no input stays open on a disabled stepper.
    if (!enabled) {
      if (amountView != null) {
        InputMethodUtils.hideKeyboard(amountView)
      }
    }
  }

  /**
   * @param value 将要显示的文字
   *
   */
  override fun setText(value: String) {
    // Removing the watcher during the write keeps afterTextChanged from feeding this value back
    // into setValueOrCurrent.
    amountView?.removeTextChangedListener(mTextWatch)
    amountView?.setText(value)
    // The caret is placed at the end of the new text.
    amountView?.setSelection(value.length)
    amountView?.addTextChangedListener(mTextWatch)
    decoratorView?.text = value

    // The decorator span is added only while the field is focused, matching the focus listener.
    if (amountView?.hasFocus() == true) {
      appendDecoratorSpan()
    }
  }
}
