package com.zendador.max.msg.topnotify.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zendador.max.msg.databinding.MsgViewTopNotifyBinding;
import com.zendador.max.msg.topnotify.data.TopNotifyObj;

import unnamed.AnimRes;
import unnamed.AnimationEndListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.Function2;
import unnamed.ImageLoader2;
import unnamed.TrackingClient;
import unnamed.Navigator2;
import unnamed.StatusBarUtils;
import kotlin.Unit;

/**
 * IM通用顶部浮窗
 *
 */
public final class TopNotifyView extends FrameLayout {
    public final MsgViewTopNotifyBinding binding;
    /**
     * Starts true; cleared once a swipe-up dismiss fires, so later MOVE and UP events of the same
     * gesture neither dismiss again nor count as a click.
     */
    public boolean dragging;
    public int touchStartY;
    public TopNotifyObj data;
    public Function2<? super Integer, Object, Unit> callback;
    public Handler handler;
    public final Runnable hideRunnable;

    public TopNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TopNotifyView topNotifyView = this;
        binding = MsgViewTopNotifyBinding.inflate(LayoutInflater.from(context), this, true);
        dragging = true;
        // A single fixed instance, so dismiss() can remove exactly the auto-hide that show()
        // posted.
        hideRunnable = () -> dismissNow(topNotifyView);
        // The no-argument Handler binds to the Looper of the thread that builds the view.
        handler = new Handler();
        //内容区域下移一个状态栏的高度
        ViewGroup.LayoutParams layoutParams = binding.contentLayout.getLayoutParams();
        // If the content layout's params are not FrameLayout params, no status-bar offset is
        // applied.
        FrameLayout.LayoutParams params = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams)layoutParams : null;
        if (params != null) {
            params.topMargin += StatusBarUtils.getStatusBarHeight(context);
            binding.contentLayout.setLayoutParams((ViewGroup.LayoutParams)params);
        }

        binding.getRoot()
                .setOnTouchListener((View.OnTouchListener) (touchedView, event) -> onRootTouch(topNotifyView, context, touchedView, event));
        // The view stays hidden until show() makes it visible.
        setVisibility(GONE);
    }

    public TopNotifyView(Context context, AttributeSet attrs) {
        // Mask 4 makes defStyleAttr default to 0, while attrs is passed through.
        this(context, attrs, 0, 4, null);
    }

    /**
     * 按mask中的位使用默认参数: 2为attrs, 4为defStyleAttr
     */
    public TopNotifyView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final boolean onRootTouch(TopNotifyView view, Context context, View touchedView, MotionEvent event) {
        // Raw screen Y, so the distance is measured in screen coordinates, not relative to the
        // moving view.
        int currentY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.dragging = true;
                view.touchStartY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //如果手指向上滑动, 并且dragging, 说明是向上关闭浮窗。
                if (view.touchStartY - currentY > DensityUtils.dp2px(20) && view.dragging) {
                    view.dragging = false;
                    TrackingClient.INSTANCE.trackCustom("TopNotificationCard_close", view.data != null ? view.data.getTrackParams() : null, "TopNotificationCard");
                    view.dismiss();
                    return true;
                } else {
                    break;
                }
            case MotionEvent.ACTION_UP:
                //抬起手指时未触发上滑关闭, 视为点击, 跳转到目标页
                if (view.dragging) {
                    TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "TopNotificationCard", "TopNotificationCard",
                            view.data != null ? view.data.getTrackParams() : null, null, null, "TopNotificationCard", 24, null);

                    Navigator2.navigate(
                            Navigator2.INSTANCE,
                            context,
                            view.data != null ? view.data.getTargetKey() : null,
                            null,
                            0, 0, 0, 0,
                            124,
                            null);
                    view.dismiss();
                    return true;
                }
            default:
                break;
        }
        // Every event is consumed. Returning true on DOWN is what keeps MOVE and UP coming to this
        // listener.
        return true;
    }

    public static final Function2 getCallback(TopNotifyView view) {
        return view.callback;
    }

    public static final void dismissNow(TopNotifyView view) {
        view.dismiss();
    }

    /**
     * 显示浮窗
     * @param data     浮窗数据
     * @param callback 浮窗消失后的回调
     */
    public final void show(TopNotifyObj data, Function2<? super Integer, Object, Unit> callback) {
        this.data = data;
        this.callback = callback;
        ImageLoader2.DefaultImpls.loadResource(binding.avatarImage,
                data != null ? data.getImgUrl() : null, 0, 0, null, false, 30, null);
        binding.nameText.setText(data != null ? data.getTitle() : null);
        showWithAnimation();
        // Stay time is in seconds. For example, 3 gives 3000 ms. Null data or a null stay time
        // gives 5000 ms.
        if (handler != null) {
            Runnable hideRunnable = this.hideRunnable;
            long delay = (data != null ? data.getStayTime() : null) != null ?
                    (long) (data.getStayTime()) * 1000L : 5000L;
            handler.postDelayed(hideRunnable, delay);
        }

        TrackingClient.trackViewDefault(
                TrackingClient.INSTANCE,
                "TopNotificationCard",
                "TopNotificationCard",
                data != null ? data.getTrackParams() : null,
                null,
                null,
                "TopNotificationCard",
                24,
                null);
    }

    /**
     * 带动画消失浮窗
     */
    public final void hideWithAnimation() {
        // When not attached, nothing animates, the view keeps its visibility and the callback is
        // not invoked.
        if (!isAttachedToWindow()) {
            return;
        }
        TopNotifyView topNotifyView = this;
        Animation animation = AnimationUtils.loadAnimation(getContext(), AnimRes.exitAnim);
        // Keeps the final exit frame drawn until GONE is set in onAnimationEnd.
        animation.setFillAfter(true);
        animation.setDuration(300);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The callback runs only after the exit animation ends, always with 0 and null.
                topNotifyView.setVisibility(topNotifyView.GONE);
                Function2 nb = TopNotifyView.getCallback(TopNotifyView.this);
                if (nb != null) {
                    nb.invoke(0, null);
                }
            }
        });
        startAnimation(animation);
    }

    /**
     * 带动画显示浮窗
     */
    public final void showWithAnimation() {
        setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), AnimRes.enterAnim);
        animation.setDuration(400);
        startAnimation(animation);
    }

    /**
     * dismiss浮窗
     */
    public final void dismiss() {
        // Removing hideRunnable stops the pending auto-hide from starting a second exit after a
        // manual or swipe dismiss.
        hideWithAnimation();
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }

    public final MsgViewTopNotifyBinding getViewBinding() {
        return binding;
    }
}
