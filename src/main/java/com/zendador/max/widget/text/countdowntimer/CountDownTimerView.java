/*
 * Shows a live countdown to a target wall-clock time in milliseconds, redrawn once per second.
 * startCountDown subscribes an RxJava interval that ticks on a single background scheduler and is
 * observed on the main thread. Each tick splits the time left with CountDownFormat.helper, writes
 * prefix, formatted units and suffix into the text, and reports the split to the listener. When no
 * time is left the timer is disposed and onFinish fires. configure sets the formatting state that
 * ticks read, and detaching from the window stops the timer.
 */
package com.zendador.max.widget.text.countdowntimer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zendador.max.agfont.proxy.FontAppcompatTextView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.RoundedBackgroundSpan;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class CountDownTimerView extends FontAppcompatTextView {
    public CountDownListener countDownListener;
    public Disposable timerDisposable;
    public boolean running;
    public Long targetTime;
    public RoundedBackgroundSpan unitSpan;
    public ArrayList<String> unitTexts;
    public ArrayList<Integer> unitMillis;
    public CountDownFormat.HidePolicy hidePolicy;
    public String prefix;
    public String suffix;

    // Bits set in the mask select the default value for the matching argument.
    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        // Mask 4 makes defStyleAttr 0 while attrs is kept as given.
        this(context, attrs, 0, 4, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults to the four day-to-second units with their three labels, every count shown.
        unitTexts = CountDownFormat.helper.getUnitLabels();
        unitMillis = CountDownFormat.helper.getUnitMillis();
        hidePolicy = CountDownFormat.HidePolicy.DEFAULT;
        prefix = "";
        this.suffix = "";
    }

    public final void configure(long targetMillis, ArrayList<String> labels, ArrayList<Integer> units, CountDownFormat.HidePolicy hidePolicy, RoundedBackgroundSpan unitSpan, String prefix, String suffix, boolean start) {
        targetTime = Long.valueOf(targetMillis);
        unitTexts = labels;
        unitMillis = units;
        this.hidePolicy = hidePolicy;
        this.unitSpan = unitSpan;
        this.prefix = prefix;
        this.suffix = suffix;
        // running only gates the text update on each tick; listener calls happen either way. With
        // start false nothing ticks until startCountDown is called.
        running = true;
        if (start) {
            startCountDown(targetMillis);
        }
    }

    // Bits set in the mask select the default value for the matching argument.
    public static void configure$default(CountDownTimerView countDownTimerView, long targetMillis, ArrayList arrayList, ArrayList arrayList2, CountDownFormat.HidePolicy hidePolicy, RoundedBackgroundSpan roundedBackgroundSpan, String prefixText, String suffixText, boolean start, int mask, Object marker) {
        // targetMillis has no default, so bit 1 is never tested. Example: mask 252 keeps only the
        // given labels and takes default units, DEFAULT policy, no span, empty prefix and suffix,
        // and start true.
        countDownTimerView.configure(targetMillis, (mask & 2) != 0 ? CountDownFormat.helper.getUnitLabels() : arrayList, (mask & 4) != 0 ? CountDownFormat.helper.getUnitMillis() : arrayList2, (mask & 8) != 0 ? CountDownFormat.HidePolicy.DEFAULT : hidePolicy, (mask & 16) != 0 ? null : roundedBackgroundSpan, (mask & 32) != 0 ? "" : prefixText, (mask & 64) != 0 ? "" : suffixText, (mask & 128) != 0 ? true : start);
    }

    /**
     * Leaves the disposed reference in place; startCountDown checks isDisposed, so a cancelled
     * view can be started again.
     */
    public final void cancelTimer() {
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                Disposable disposable2 = this.timerDisposable;
                if (disposable2 != null) {
                    disposable2.dispose();
                    return;
                }
                return;
            }
            return;
        }
    }

    @SuppressLint({"SetTextI18n"})
    public final void startCountDown(long targetMillis) {
        // The target is stored before the check, so calling this on a live timer only moves the
        // target for the next tick and adds no second subscription.
        targetTime = Long.valueOf(targetMillis);
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                return;
            }
        }
        SpannableStringBuilder resultBuilder = new SpannableStringBuilder();
        final CountDownTimerView countDownTimerView = this;
        // The first tick fires at once, so a target already past finishes immediately; the one
        // builder is cleared and reused on every tick.
        this.timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> startCountDown$lambda$0(countDownTimerView, resultBuilder, tick));
    }

    public static final void startCountDown$lambda$0(CountDownTimerView countDownTimerView, SpannableStringBuilder spannableStringBuilder, Long l) {
        CountDownFormat.CountDownHelper countDownHelper = CountDownFormat.helper;
        Long targetTime = countDownTimerView.targetTime;
        // A null target counts as zero, giving a negative difference that ends the countdown. Time
        // below one second is dropped: with 500 ms left all zeros show, and finish comes on a
        // later tick once the difference is zero or below.
        int[] split = countDownHelper.splitDuration((targetTime != null ? targetTime.longValue() : 0) - System.currentTimeMillis(), countDownTimerView.unitMillis);
        if (split != null) {
            if (countDownTimerView.running) {
                SpannableStringBuilder formatDuration = countDownHelper.formatDuration(split, countDownTimerView.unitTexts, countDownTimerView.unitMillis, countDownTimerView.hidePolicy, countDownTimerView.unitSpan);
                spannableStringBuilder.clear();
                // The suffix goes onto the freshly formatted builder, and the prefix plus that
                // result go into the cleared shared builder.
                countDownTimerView.setText(spannableStringBuilder.append((CharSequence) countDownTimerView.prefix).append((CharSequence) formatDuration.append((CharSequence) countDownTimerView.suffix)));
            }
            CountDownListener countDownListener = countDownTimerView.countDownListener;
            if (countDownListener != null) {
                countDownListener.onTick(countDownTimerView, split);
            }
        } else {
            // Disposing inside the tick stops later ticks, so onFinish follows a started timer
            // once.
            countDownTimerView.cancelTimer();
            CountDownListener countDownListener2 = countDownTimerView.countDownListener;
            if (countDownListener2 != null) {
                countDownListener2.onFinish();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks for a view no longer shown; reattaching does not restart them.
        cancelTimer();
    }

    public final void setOnCountDownListener(CountDownListener listener) {
        this.countDownListener = listener;
    }

    public interface CountDownListener {
        void onTick(TextView view, int[] split);

        void onFinish();

        final class ListenerHelper {
            // Default tick handler does nothing.
            public static void onTick(CountDownListener countDownListener, TextView view, int[] split) {
            }
        }
    }
}
