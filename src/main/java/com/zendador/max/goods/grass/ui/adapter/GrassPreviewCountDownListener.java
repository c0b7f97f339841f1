/*
 * Ends a preview row's countdown: when the countdown finishes, it hides the timer view it was
 * built for and cancels that timer. Ticks are passed unchanged to the listener helper's default
 * handling.
 */
package com.zendador.max.goods.grass.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.zendador.max.widget.text.countdowntimer.CountDownTimerView;

public final class GrassPreviewCountDownListener implements CountDownTimerView.CountDownListener {
    public final CountDownTimerView timerView;

    public GrassPreviewCountDownListener(CountDownTimerView timerView) {
        this.timerView = timerView;
    }

    @Override
    public void onTick(TextView textView, int[] breakPoints) {
        CountDownTimerView.CountDownListener.ListenerHelper.onTick(this, textView, breakPoints);
    }

    @Override
    public void onFinish() {
        timerView.setVisibility(View.GONE);
        timerView.cancelTimer();
    }
}
