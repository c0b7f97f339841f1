/*
 * Insets animation callback that, on each animation frame, moves targetView up by the current
 * keyboard height scaled by ratio, optionally leaving out the navigation bar height. The public
 * fields must be set before the animation runs.
 */
package com.zendador.max.utils.keyboard;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewOffsetHelper;

public final class
KeyBoardHelper$listenKeyBoardWithOffset$1 extends WindowInsetsAnimationCompat.Callback {
    public float ratio;
    public boolean navBarAware;
    public View targetView;

    @Override
    public WindowInsetsCompat onProgress(
            WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(runningAnimations, "runningAnimations");
        int keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        if (navBarAware) {
            Insets systemBars = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
            // Subtracts the navigation bar height, since the IME inset includes it; the result is
            // kept at zero or above so a hidden keyboard gives no offset.
            keyboardHeight = Math.max(0, keyboardHeight - systemBars.bottom);
        }
        // A negative top offset lifts the view; for example an 800px keyboard with ratio 0.5 gives
        // an offset of -400.
        new ViewOffsetHelper(targetView).setTopOffset(-(int) (keyboardHeight * ratio));
        return insets;
    }

    protected KeyBoardHelper$listenKeyBoardWithOffset$1() {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation is not passed on to child views
        // of the view this callback is set on.
        super(0);
    }
}
