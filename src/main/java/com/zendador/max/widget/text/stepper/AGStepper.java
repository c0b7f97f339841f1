/*
 * Lets the user pick an integer between min and max with minus and plus buttons or by typing
 * digits. Button taps go through setAction, and the done key and keyboard closing go through
 * applyInput. Those paths and the text watcher all end in setData. setData stores the value, shows
 * it, refreshes which buttons are selected and tells the value listener. Reaching a bound with the
 * buttons also calls the limit listener and shows the matching toast text when it is not empty.
 * setDefaultData changes the value without notifying.
 */
package com.zendador.max.widget.text.stepper;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;
import unnamed.SoftKeyboardWatcher;

public final class AGStepper extends LinearLayout implements View.OnClickListener, SoftKeyboardWatcher.SoftKeyboardListener {
    public int data;
    public int max;
    public OnLimitListener limitListener;
    /**
     * min and step start at 1, while max starts at 0 until the constructor sets it to 1.
     */
    public int min = 1;
    public String maxToast = "";
    public String minToast = "";
    public final AppCompatImageView minusButton;
    public final AppCompatImageView plusButton;
    public int step = 1;
    public final TextView unitView;
    public OnValueChangeListener valueListener;
    public final TextView valueView;

    public interface OnLimitListener {
        void onMaxReached(int i);

        void onMinReached(int i);
    }

    public interface OnValueChangeListener {
        void onValueChanged(int i);
    }

    public AGStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds3.layout_stepper, this);
        View findViewById = findViewById(ResourceIdsThree.iv_stepper_red);
        minusButton = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(ResourceIdsThree.iv_stepper_add);
        plusButton = (AppCompatImageView) findViewById2;
        View findViewById3 = findViewById(ResourceIdsThree.tv_stepper_unit);
        unitView = (TextView) findViewById3;
        View findViewById4 = findViewById(ResourceIdsThree.et_stepper_data);
        TextView editText = (TextView) findViewById4;
        valueView = editText;
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        // Digits only, so no sign or separator reaches parseInt. A number beyond int range is
        // taken as max.
        editText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        // Registers this view for the keyboard open and close callbacks at the end of the class.
        new SoftKeyboardWatcher(this, context).addListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is left alone here; the done key and keyboard closing later treat it
                // as 1.
                if (s.toString().length() == 0) {
                    return;
                }
                int temp;
                try {
                    temp = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    AGStepper.this.setData(AGStepper.this.max);
                    return;
                }
                // setData rewrites the text, which calls this watcher again, and this equality
                // check ends that loop. Example with max 10: typing 25 stores and shows 10, then
                // the next pass sees 10 equal to data and returns.
                if (AGStepper.this.data == temp) {
                    return;
                }
                // Out-of-range values are clamped here without calling the limit listener or
                // showing a toast.
                AGStepper.this.setData(temp < AGStepper.this.min ? AGStepper.this.min : temp > AGStepper.this.max ? AGStepper.this.max : temp);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return AGStepper._init_$lambda$0(AGStepper.this, textView, i, keyEvent);
            }
        });
        // Max is set before data so the arrow refresh inside setData sees the range; min 1, max 1
        // and data 1 leave both buttons unselected.
        setMax(1);
        setData(1);
    }

    // Applies the typed value when the "done" editor action is sent.
    public static final boolean _init_$lambda$0(AGStepper aGStepper, TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false leaves the action unconsumed, so the editor's own handling of done still
        // runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        String text = textView.getText().toString();
        String it = text.length() == 0 ? "1" : text;
        aGStepper.applyInput(it);
        return false;
    }

    private final void setAction(boolean isAdd) {
        // All three at zero is treated as no range: each button only shows the toast for its
        // direction and the value stays.
        if (this.data != 0 || this.min != 0 || this.max != 0) {
            int i = 1;
            // Example: data 2, step 1, min 1; minus gives 1, which is at min, so onMinReached(1)
            // fires and the min toast shows if set. Landing exactly on a bound counts as reaching
            // it.
            int data2 = this.data + (this.step * (isAdd ? 1 : -1));
            OnLimitListener onLimitListener2;
            if (data2 <= this.min) {
                data2 = this.min;
                if (this.limitListener != null) {
                    onLimitListener2 = this.limitListener;
                    onLimitListener2.onMinReached(this.min);
                }
                if (this.minToast.length() <= 0) {
                    i = 0;
                }
                if (i != 0) {
                    Toast.makeText(getContext(), this.minToast, Toast.LENGTH_SHORT).show();
                }
                setArrowState(true);
            } else if (data2 >= this.max) {
                data2 = this.max;
                if (this.limitListener != null) {
                    onLimitListener2 = this.limitListener;
                    onLimitListener2.onMaxReached(this.max);
                }
                if (this.maxToast.length() <= 0) {
                    i = 0;
                }
                if (i != 0) {
                    Toast.makeText(getContext(), this.maxToast, Toast.LENGTH_SHORT).show();
                }
                setArrowState(false);
            }
            setData(data2);
        } else if (isAdd) {
            if (this.maxToast.length() <= 0) {
                return;
            }
            Toast.makeText(getContext(), this.maxToast, Toast.LENGTH_SHORT).show();
        } else if (this.minToast.length() > 0) {
            Toast.makeText(getContext(), this.minToast, Toast.LENGTH_SHORT).show();
        }
    }

    public final void updateArrows(int value) {
        // Selected marks a button that can still move the value: with min 1, max 10 and value 1,
        // minus is unselected and plus selected.
        this.minusButton.setSelected(value > this.min);
        this.plusButton.setSelected(value < this.max);
    }

    public final void applyInput(String input) {
        // Callers put "1" in place of empty text before calling, since parseInt rejects an empty
        // string.
        int candidate = Integer.parseInt(input);
        // A value at or past a limit is taken as that limit, then stored, shown and reported
        // through setData.
        if (candidate <= this.min) {
            candidate = this.min;
        } else if (candidate >= this.max) {
            candidate = this.max;
        }
        setData(candidate);
    }

    public final void setArrowState(boolean atMax) {
        this.minusButton.setSelected(!atMax);
        this.plusButton.setSelected(atMax);
    }

    public final int getData() {
        return this.data;
    }

    public final void setStep(int step2) {
        this.step = step2;
    }

    public final void setMin(int min2) {
        // Changing a bound only refreshes the buttons; the current value is not clamped to the new
        // range.
        this.min = min2;
        updateArrows(this.data);
    }

    public final void setMax(int max2) {
        this.max = max2;
        updateArrows(this.data);
    }

    public final void setStrMinToast(String minToast2) {
        this.minToast = minToast2;
    }

    public final void setStrMaxToast(String maxToast2) {
        this.maxToast = maxToast2;
    }

    public final void setListener(OnLimitListener listener) {
        this.limitListener = listener;
    }

    public final void setListener(OnValueChangeListener listener) {
        this.valueListener = listener;
    }

    public final void setDefaultData(int value) {
        // data is set before the text, so the watcher finds them equal and returns, and the value
        // listener stays silent.
        this.data = value;
        this.valueView.setText(String.valueOf(value));
        updateArrows(this.data);
    }

    public final void setData(int value) {
        setDefaultData(value);
        OnValueChangeListener onValueChangeListener = this.valueListener;
        if (onValueChangeListener != null) {
            // Runs on every setData, even when the value did not change.
            onValueChangeListener.onValueChanged(value);
        }
    }

    public final void setUnit(String unit) {
        this.unitView.setVisibility(View.VISIBLE);
        this.unitView.setText(unit);
    }

    @Override // android.view.View.OnClickListener
    @AutoTrackInstrumented
    public void onClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);
        if (view == this.minusButton) {
            setAction(false);
        } else if (view == this.plusButton) {
            setAction(true);
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        String input;
        // Only empty text or a value above max is acted on; other text has already passed the
        // watcher's clamping.
        String temp = this.valueView.getText().toString();
        if (temp.length() == 0) {
            input = "1";
        } else if (Integer.parseInt(temp) > this.max) {
            input = String.valueOf(this.max);
        } else {
            return;
        }
        applyInput(input);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
    }
}
