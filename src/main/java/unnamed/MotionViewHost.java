package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 可操纵组件的操作集合
 */
public interface MotionViewHost {

    @NonNull
    View getView();

    @NonNull
    View getHeaderView();

    void updateOffsets(int headerLimit, int totalScrollRange, int totalScrollCount);

    void setCallback(ViewVisibilityChecker callback);

    void setDraggable(boolean enabled);

    /**
     * Tells whether the view is being dragged.
     *
     * @return {@code true} if the view is being dragged.
     */
    boolean isDragging();

    /**
     * 更新Trampoline
     */
    void swapViews(SwapHolder trampoline, View dummyView, View animView);

    /**
     * 传递触摸事件
     */
    void dispatchTouch(MotionEvent event);

    /**
     * 是否正在动画中
     */
    boolean isAnimating();

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int yOffset);
}
