/*
 * Shows a short banner at the top of the screen for one ShortChainObj, with its image, and closes
 * it on a tap, an upward swipe or after five seconds. initData starts the five-second timer on a
 * Handler, and every path that dismisses early, as well as onDestroy, removes the pending
 * dismissRunnable. initView makes the window non-focusable and undimmed, then wires touch and
 * click on the root view. shortChainObj must be set before the views are created, because a null
 * object leaves the image URL and the navigation target null.
 */
package com.zendador.max.goods.shortchain.ui;

import unnamed.ImageLoader2;

import android.app.Dialog;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.zendador.max.goods.databinding.GoodsDialogSimilarDialogBinding;
import com.zendador.max.goods.shortchain.data.ShortChainObj;
import com.youzan.yzimg.YzImgView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.Navigator2;
import unnamed.StyleIds;

public final class SimilarGoodsDialogFragment extends GuangBaseDialogFragment<GoodsDialogSimilarDialogBinding> {

    public ShortChainObj shortChainObj;

    /**
     * A single shared instance, so removeCallbacks with the same reference cancels the delayed
     * dismissal.
     */
    public final Runnable dismissRunnable = () -> autoDismiss(this);

    /**
     * Created during field initialisation, so it posts to the looper of the thread that builds the
     * fragment.
     */
    public Handler handler = new Handler();
    /**
     * Raw screen Y of the last ACTION_DOWN, read on later ACTION_MOVE events.
     */
    public int touchStartY;

    static {
        new Companion(null);
    }

    public static final void autoDismiss(SimilarGoodsDialogFragment similarGoodsDialogFragment) {
        // Uses the state-loss variant so a timer that fires after state has been saved still
        // closes the dialog.
        similarGoodsDialogFragment.dismissAllowingStateLoss();
    }

    // Swiping upwards by more than 20dp dismisses the dialog.
    public static final boolean onRootTouch(SimilarGoodsDialogFragment similarGoodsDialogFragment, View view, MotionEvent motionEvent) {
        int rawY = (int) motionEvent.getRawY();
        int action = motionEvent.getAction();
        if (action != 0) {
            // Action 2 is ACTION_MOVE; at density 3, 20 dp is 60 px, so a finger that went down at
            // 500 and moved to 430 (70 px up) closes the banner.
            if (action == 2 && similarGoodsDialogFragment.touchStartY - rawY > DensityUtils.dp2px(20)) {
                similarGoodsDialogFragment.dismissAllowingStateLoss();
                Runnable runnable = similarGoodsDialogFragment.dismissRunnable;
                if (runnable != null) {
                    similarGoodsDialogFragment.handler.removeCallbacks(runnable);
                }
                return false;
            }
        } else {
            similarGoodsDialogFragment.touchStartY = (int) motionEvent.getRawY();
        }
        // Returning false leaves the event unconsumed, so the root's click listener still receives
        // taps.
        return false;
    }

    public static final void onRootClick(SimilarGoodsDialogFragment similarGoodsDialogFragment, View view) {
        String targetKey;
        Navigator2 navigator = Navigator2.INSTANCE;
        ShortChainObj shortChainObj2 = similarGoodsDialogFragment.shortChainObj;
        if (shortChainObj2 != null) {
            targetKey = shortChainObj2.getTargetKey();
        } else {
            targetKey = null;
        }
        // Navigates with the fragment itself as the source, then dismisses and cancels the timer
        // so it does not fire later.
        Navigator2.navigate(navigator, similarGoodsDialogFragment, targetKey, null, 0, 0, 0, 0, 124, null);
        similarGoodsDialogFragment.dismissAllowingStateLoss();
        Runnable runnable = similarGoodsDialogFragment.dismissRunnable;
        if (runnable != null) {
            similarGoodsDialogFragment.handler.removeCallbacks(runnable);
        }
    }

    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public int getGravity() {
        // 48 is Gravity.TOP, which pins the banner to the top edge.
        return 48;
    }

    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public int getHeight() {
        return DensityUtils.dp2px(78);
    }

    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public int getWindowAnimations() {
        return StyleIds.topDialogAnimation;
    }

    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public void initData() {
        // Starts the 5000 ms auto-dismiss countdown.
        this.handler.postDelayed(this.dismissRunnable, 5000L);
    }

    @Override
    public void onDestroy() {
        // Removes the pending dismissal so it cannot run once the fragment is destroyed.
        this.handler.removeCallbacks(this.dismissRunnable);
        super.onDestroy();
    }

    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public void initView() {
        WindowManager.LayoutParams layoutParams;
        Window window;
        Window window3;
        Window window4;
        Dialog dialog = getDialog();
        if (dialog == null || (window = dialog.getWindow()) == null) {
            layoutParams = null;
        } else {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // Replaces all window flags with 8, FLAG_NOT_FOCUSABLE, so the banner never takes
            // focus.
            layoutParams.flags = 8;
        }
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window4 = dialog2.getWindow()) == null)) {
            window4.setAttributes(layoutParams);
        }
        Dialog dialog3 = getDialog();
        if (!(dialog3 == null || (window3 = dialog3.getWindow()) == null)) {
            // A dim amount of 0 leaves the screen behind the banner undimmed.
            window3.setDimAmount(0.0f);
        }
        getViewBinding().getRoot().setOnTouchListener((view, event) -> onRootTouch(this, view, event));
        YzImgView yzImgView = getViewBinding().listItem;
        ShortChainObj shortChainObj2 = this.shortChainObj;
        ImageLoader2.DefaultImpls.loadResource(yzImgView, shortChainObj2 != null ? shortChainObj2.getImgUrl() : null, 0, 0, null, false, 30, null);
        getViewBinding().getRoot().setOnClickListener(view -> onRootClick(this, view));
    }

    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public GoodsDialogSimilarDialogBinding initViewBinding() {
        return GoodsDialogSimilarDialogBinding.inflate(getLayoutInflater());
    }

    @Override // com.zendador.max.common.ui.GuangBaseDialogFragment
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
