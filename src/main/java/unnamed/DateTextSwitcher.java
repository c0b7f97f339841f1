/*
 * Shows the formatted text of a calendar day in a TextView and animates the change when the month
 * changes. setDay picks the path, applyDay swaps the text, and setViewOffset moves the view along
 * the axis set by orientation. currentDay and lastChangeTime are shared state: applyDay updates
 * both, and setDay reads both to choose between an immediate and an animated swap. The direction
 * of the animation comes from comparing the new day with currentDay. So currentDay must already
 * hold a day, from an earlier applyDay or setCurrentDay, before an animated change.
 */
package unnamed;

import android.animation.Animator;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;

public class DateTextSwitcher {
    /**
     * Length of each of the two animation phases, fade-out and slide-in. It is half the platform's
     * short animation time, so a whole swap takes about that full time.
     */
    public final int animDuration;

    public CalendarDay currentDay = null;
    /**
     * Time in milliseconds of the last applyDay. At 0 the gap to the current time is huge, so the
     * first call is not treated as a rapid repeat.
     */
    public long lastChangeTime = 0L;
    public final Interpolator interpolator = new DecelerateInterpolator(2.0f);
    public final int offsetPx;
    /**
     * A value of 1 slides the text horizontally; any other value slides it vertically.
     */
    public int orientation = 0;

    @NonNull
    public DayFormatter2 style = DayFormatter2.DEFAULT;
    public final int shortDelay;
    public final TextView textView;

    public int getOrientation() {
        return this.orientation;
    }

    public void setCurrentDay(CalendarDay calendarDay) {
        this.currentDay = calendarDay;
    }

    public DateTextSwitcher(TextView textView) {
        this.textView = textView;
        Resources resources = textView.getResources();
        this.shortDelay = 400;
        this.animDuration = resources.getInteger(android.R.integer.config_shortAnimTime) / 2;
        // Converts 20 dp to pixels for this screen, e.g. 60 px at a density factor of 3.
        this.offsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, resources.getDisplayMetrics());
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Null falls back to DEFAULT, so style is never null when applyDay formats a day.
     */
    public void setStyle(@Nullable DayFormatter2 dayFormatter) {
        if (dayFormatter == null) {
            dayFormatter = DayFormatter2.DEFAULT;
        }
        this.style = dayFormatter;
    }

    public void setDay(CalendarDay date) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (date == null) {
            return;
        }
        // Empty text, or a call within shortDelay of the last change, swaps the text at once; e.g.
        // a call 250 ms after the previous one is not animated. That swap sets currentDay to date,
        // so the check below then returns.
        if (TextUtils.isEmpty(this.textView.getText()) || jCurrentTimeMillis - this.lastChangeTime < this.shortDelay) {
            applyDay(jCurrentTimeMillis, date, false);
        }
        // A day in the same year and month as currentDay returns without touching the text or
        // currentDay.
        if (date.equals(this.currentDay) || (date.getYear() == this.currentDay.getYear() && date.getMonth() == this.currentDay.getMonth())) {
            return;
        }
        applyDay(jCurrentTimeMillis, date, true);
    }

    public final void applyDay(long now, final CalendarDay newDay, boolean animate) {
        // Canceling first runs any running animation's cancel handler. With the resets below,
        // every swap then starts from zero offset and full opacity, even if the previous one was
        // still moving.
        this.textView.animate().cancel();
        setViewOffset(this.textView, 0);
        this.textView.setAlpha(1.0f);
        this.lastChangeTime = now;
        final CharSequence charSequenceFormat = this.style.format(newDay);
        if (!animate) {
            this.textView.setText(charSequenceFormat);
        } else {
            // fade the old text out in the direction of travel, then slide the new text in from the opposite side
            final int offset = (this.currentDay.isBefore(newDay) ? 1 : -1) * this.offsetPx;
            ViewPropertyAnimator viewPropertyAnimatorAnimate = this.textView.animate();
            // Moving forward, e.g. currentDay before newDay with offsetPx 60, the old text fades
            // toward -60 (up or left) and the new text later enters from +60.
            if (this.orientation == 1) {
                viewPropertyAnimatorAnimate.translationX(offset * (-1));
            } else {
                viewPropertyAnimatorAnimate.translationY(offset * (-1));
            }
            viewPropertyAnimatorAnimate.alpha(0.0f).setDuration(this.animDuration).setInterpolator(this.interpolator).setListener(new AnimatorEndListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // A canceled fade-out restores position and opacity but leaves the text
                    // unchanged; the applyDay that canceled it sets its own text.
                    DateTextSwitcher dateTextSwitcher = DateTextSwitcher.this;
                    dateTextSwitcher.setViewOffset(dateTextSwitcher.textView, 0);
                    DateTextSwitcher.this.textView.setAlpha(1.0f);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The new text appears only after the fade-out ends. It is then placed at the
                    // opposite offset so it slides back to zero while fading in.
                    DateTextSwitcher.this.textView.setText(charSequenceFormat);
                    DateTextSwitcher.this.setViewOffset(DateTextSwitcher.this.textView, offset);
                    ViewPropertyAnimator viewPropertyAnimatorAnimate2 = DateTextSwitcher.this.textView.animate();
                    if (DateTextSwitcher.this.orientation == 1) {
                        viewPropertyAnimatorAnimate2.translationX(0.0f);
                    } else {
                        viewPropertyAnimatorAnimate2.translationY(0.0f);
                    }
                    // Setting the plain listener replaces this one on the shared animator, so
                    // these handlers do not run again when the slide-in ends.
                    viewPropertyAnimatorAnimate2.alpha(1.0f).setDuration(DateTextSwitcher.this.animDuration).setInterpolator(DateTextSwitcher.this.interpolator).setListener(new AnimatorEndListener()).start();
                }
            }).start();
        }
        // currentDay changes right away, before any animation ends, so the next call compares
        // against the newest day even mid-swap.
        this.currentDay = newDay;
    }

    public void setViewOffset(TextView textView, int offset) {
        if (this.orientation == 1) {
            textView.setTranslationX(offset);
        } else {
            textView.setTranslationY(offset);
        }
    }
}
