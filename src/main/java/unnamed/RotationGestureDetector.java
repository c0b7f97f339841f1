/*
 * Follows a two-pointer rotation from raw MotionEvents and reports it to a Listener. DOWN and
 * POINTER_DOWN record positions and pointer indexes. Each MOVE with both indexes set compares the
 * angle of the line between the two points with the one from the previous MOVE, stores the
 * difference in degrees in rotation, calls onRotate, then saves the new points as the baseline.
 * The first MOVE after a pointer goes down reports 0. UP and POINTER_UP clear an index, which
 * stops further reports.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class RotationGestureDetector {

    /**
     * first* and second* hold the positions from the previous processed event, for the pointers at
     * pointerId1 and pointerId2.
     */
    public float firstX;

    public float firstY;
    /**
     * True right after a pointer goes down, so the next MOVE only sets the baseline and reports 0.
     */
    public boolean firstMove;
    public Listener listener;
    /**
     * These hold pointer indexes from findPointerIndex, not ids; -1 means not tracked.
     */
    public int pointerId1;
    public int pointerId2;

    public float secondX;

    public float secondY;
    /**
     * The last computed change in degrees, kept within [-180, 180].
     */
    public float rotation;

    public interface Listener {
        boolean onRotate(RotationGestureDetector rotationGestureDetector);
    }

    /**
     * Listener that ignores every rotation and returns false.
     */
    public static class SimpleListener implements Listener {
        @Override
        public boolean onRotate(RotationGestureDetector detector) {
            return false;
        }
    }

    public RotationGestureDetector(Listener listener) {
        this.listener = listener;
        // With both indexes at -1, nothing is reported until DOWN and POINTER_DOWN have set them.
        this.pointerId1 = -1;
        this.pointerId2 = -1;
    }

    /**
     * Uses atan2 to find the angle of the line from the second point to the first, before and
     * after, in degrees. A horizontal line (0°) turning vertical (90°) gives 90.
     */
    public final float calculateAngle(float fX, float fY, float sX, float sY, float nfX, float nfY, float nsX, float nsY) {
        float angle1 = (float) Math.toDegrees((double) ((float) Math.atan2((double) (fY - sY), (double) (fX - sX))));
        float angle2 = (float) Math.toDegrees((double) ((float) Math.atan2((double) (nfY - nsY), (double) (nfX - nsX))));
        return angleDelta(angle1, angle2);
    }

    // Difference of the two angles, normalized to [-180, 180].
    public final float angleDelta(float angle1, float angle2) {
        float angle3 = angle2 % 360.0f;
        float angle4 = angle1 % 360.0f;
        this.rotation = angle3 - angle4;
        float f = this.rotation;
        // From 170 to -170 the raw difference is -340; adding 360 gives 20, the shorter turn.
        if (f < -180.0f) {
            this.rotation = f + 360.0f;
        } else if (f > 180.0f) {
            this.rotation = f - 360.0f;
        }
        return this.rotation;
    }

    public float getRotation() {
        return this.rotation;
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int action = event.getActionMasked();
        // These action codes are MotionEvent constants: 0 DOWN, 1 UP, 2 MOVE, 5 POINTER_DOWN, 6
        // POINTER_UP.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 5) {
                        if (action == 6) {
                            this.pointerId2 = -1;
                        }
                    } else {
                        this.secondX = event.getX();
                        this.secondY = event.getY();
                        this.pointerId2 = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                        this.rotation = 0.0f;
                        this.firstMove = true;
                    }
                } else if (this.pointerId1 != -1 && this.pointerId2 != -1 && event.getPointerCount() > this.pointerId2) {
                    float nfX = event.getX(this.pointerId1);
                    float nfY = event.getY(this.pointerId1);
                    float nsX = event.getX(this.pointerId2);
                    float nsY = event.getY(this.pointerId2);
                    if (this.firstMove) {
                        this.rotation = 0.0f;
                        this.firstMove = false;
                    } else {
                        // angleDelta stores the result in rotation, which the listener reads
                        // through getRotation.
                        calculateAngle(this.secondX, this.secondY, this.firstX, this.firstY, nsX, nsY, nfX, nfY);
                    }
                    Listener currentListener = this.listener;
                    if (currentListener != null) {
                        currentListener.onRotate(this);
                    }
                    // The new points become the baseline, so each report is the change since the
                    // previous MOVE, not since the gesture began.
                    this.secondX = nsX;
                    this.secondY = nsY;
                    this.firstX = nfX;
                    this.firstY = nfY;
                }
            } else {
                this.pointerId1 = -1;
            }
        } else {
            this.firstX = event.getX();
            this.firstY = event.getY();
            this.pointerId1 = event.findPointerIndex(event.getPointerId(0));
            this.rotation = 0.0f;
            this.firstMove = true;
        }
        // Every event is reported as consumed.
        return true;
    }
}
