/*
 * Timer step for a fling on a WheelView: each run moves the wheel's total scroll offset by the
 * current velocity divided by 100, bounces off the ends when the wheel does not loop, and moves
 * the velocity 20 closer to zero. When the speed falls to 20 or below it calls cancelFuture and
 * sends message 2000 to the view's handler; every other run ends by sending message 1000.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 惯性滚动
 */
public final class WheelScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final float initialVelocity;
    // Marker value: replaced by the clamped initial velocity on the first run
    public float currentVelocity = 2.1474836E09F;

    public WheelScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        initialVelocity = velocity;
    }

    @Override
    public final void run() {
        if (currentVelocity == 2.1474836E09F) {
            // The starting speed is clamped to 2000; e.g. 2500 becomes 2000, which decays by 20
            // per run and reaches 20 on the 100th run, giving 99 scrolling steps.
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F)
                    currentVelocity = 2000F;
                else
                    currentVelocity = -2000F;
            } else {
                currentVelocity = initialVelocity;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Truncated to int, so speeds below 100 in magnitude move nothing but still decay.
        int i = (int) (currentVelocity / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - (float) i);
        // Bounds are applied only when wheelView.isLoop() returns false.
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            // With initPosition 2, item height 50 and 10 items, maxY is -100 and minY is 350.
            float maxY = (-(float) wheelView.getInitPosition()) * itemHeight;
            float minY = ((float) (wheelView.getItemsCount() - 1) - (float) wheelView.getInitPosition()) * itemHeight;
            if ((double) wheelView.getTotalScrollY() - 0.25D * (double) itemHeight < (double) maxY) {
                // Within a quarter item of the maxY end, maxY becomes the offset before this step,
                // so a step that moved further that way is undone by the check below.
                maxY = wheelView.getTotalScrollY() + (float) i;
            } else if ((double) wheelView.getTotalScrollY() + 0.25D * (double) itemHeight > (double) minY) {
                minY = wheelView.getTotalScrollY() + (float) i;
            }

            if (wheelView.getTotalScrollY() <= maxY) {
                // A bounce sets speed 40, which the decay below turns into 20, so the next run
                // ends the fling.
                currentVelocity = 40F;
                wheelView.setTotalScrollY((int) maxY);
            } else if (wheelView.getTotalScrollY() >= minY) {
                wheelView.setTotalScrollY((int) minY);
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        wheelView.getHandler().sendEmptyMessage(1000);
    }

}
