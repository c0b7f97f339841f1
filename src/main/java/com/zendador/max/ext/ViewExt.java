/*
 * Helpers for views: focusing an EditText and optionally moving its caret to the end, setting text
 * size in sp, attaching text and focus callbacks that are detached at ON_DESTROY, and making views
 * visible. The WithDefaults methods fill arguments from a bit mask and pass them on to the
 * matching method.
 */
package com.zendador.max.ext;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import unnamed.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ViewExt {

    /**
     * editText must not be null. It is made focusable first because requestFocus has no effect on
     * a view that cannot take focus; the result of findFocus is not used.
     */
    public static final void focusEditText(EditText editText, boolean callFindFocus) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        // When callFindFocus is true the caret goes to the end of the text: "hello" gives
        // selection 5, while empty or null text gives 0.
        if (callFindFocus) {
            Editable text = editText.getText();
            int selection = 0;
            if (text != null) {
                String content = text.toString();
                if (content != null) {
                    selection = content.length();
                }
            }

            editText.setSelection(selection);
        }

    }

    /**
     * Mask bit 1 defaults callFindFocus to false; marker is not used.
     */
    public static void focusEditTextWithDefaults(EditText editText, boolean callFindFocus, int mask, Object marker) {
        // Example: mask 1 focuses without moving the caret, whatever callFindFocus was.
        if ((mask & 1) != 0) {
            callFindFocus = false;
        }

        focusEditText(editText, callFindFocus);
    }


    public static final void setTextSizeSp(TextView textView, float value) {
        if (textView != null) {
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the value is read as scaled pixels. A null
            // view does nothing.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        }

    }

    /**
     * Bits 2, 4, 8 and 16 set afterChanged, beforeChanged, onChanged and focusChanged to null;
     * lifecycle has no bit and must be passed, since addTextWatcher rejects null. marker is not
     * used. Example: mask 6 drops afterChanged and beforeChanged.
     */
    public static void addTextWatcherWithDefaults(EditText editText, Lifecycle lifecycle, Function1 afterChanged, Function4 beforeChanged, Function4 onChanged, Function2 focusChanged, int mask, Object marker) {
        if ((mask & 2) != 0) {
            afterChanged = null;
        }

        if ((mask & 4) != 0) {
            beforeChanged = null;
        }

        if ((mask & 8) != 0) {
            onChanged = null;
        }

        if ((mask & 16) != 0) {
            focusChanged = null;
        }

        addTextWatcher(editText, lifecycle, afterChanged, beforeChanged, onChanged, focusChanged);
    }

    /**
     * One TextWatcher forwards the three text events to their callbacks, each of which may be
     * null. The focus listener replaces any focus listener already set on the view, even when
     * focusChanged is null. Both are undone at ON_DESTROY.
     */
    public static final void addTextWatcher(final EditText editText, Lifecycle lifecycle, final Function1<? super Editable, Unit> afterChanged, final Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> beforeChanged, final Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> onChanged, final Function2<? super View, ? super Boolean, Unit> focusChanged) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        final TextWatcher textWatcher = (new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Function1 callback = afterChanged;
                if (callback != null) {
                    callback.invoke(p0);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Function4 callback = beforeChanged;
                if (callback != null) {
                    callback.invoke(p0, p1, p2, p3);
                }

            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Function4 callback = onChanged;
                if (callback != null) {
                    callback.invoke(p0, p1, p2, p3);
                }

            }
        });
        editText.addTextChangedListener(textWatcher);
        // The focus listener goes through dispatchFocusChange, which drops the event when
        // focusChanged is null.
        editText.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View view, boolean hasFocus) {
                        dispatchFocusChange(focusChanged, view, hasFocus);
                    }
                }
        );
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(event, "event");
                switch (event) {
                    case ON_DESTROY:
                        // Setting the focus listener to null clears whatever focus listener the
                        // view has at that time.
                        editText.removeTextChangedListener(textWatcher);
                        editText.setOnFocusChangeListener(null);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Calls focusChanged with the view and its new focus state; a null callback does nothing.
     */
    public static final void dispatchFocusChange(Function2 focusChanged, View view, boolean hasFocus) {
        if (focusChanged != null) {
            focusChanged.invoke(view, hasFocus);
        }

    }
    
    /**
     * views must not be null; each element is set to VISIBLE in argument order.
     */
    public static final void setViewsVisible(View... views) {
        Intrinsics.checkNotNullParameter(views, "views");
        boolean isEmpty = views.length == 0;
        if (!isEmpty) {
            View[] viewArray = views;
            int length = views.length;
            int index = 0;

            for (; index < length; index++) {
                View view = viewArray[index];
                View target = view;
                // An empty array does nothing; a null element would throw.
                target.setVisibility(View.VISIBLE);
            }
        }
    }

}
