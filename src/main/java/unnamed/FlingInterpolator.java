/*
 * Scroll helpers for Android views. An Interpolator produces either a quadratic ease-out or a
 * normalized viscous-fluid curve, and static helpers convert px and dp with the system density,
 * classify scrollable view types, dispatch a fling to the concrete scroller, and hit-test whether
 * the view under a touch point can still scroll up or down. canScrollDownAt and canScrollUpAt
 * descend from a target through the child containing the point, using isTouchInChild to translate
 * the shared PointF into each child's coordinates and restoring it after each level. measureHeight
 * and scrollListBy stand alone.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class FlingInterpolator implements Interpolator {


    public static int defaultMode;

    /**
     * Divides by the system density without rounding, e.g. 90 px at density 3 gives 30 dp.
     */
    public static float pxToDp(int pxValue) {
        float dp = (pxValue / density);
        return dp;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 10 dp at
     * density 2.75 is 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    public static int MODE_VISCOUS = 1;
    public int mode;
    /**
     * Read once from Resources.getSystem() when the class loads, so it reflects the system display
     * metrics rather than any per-context value.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Makes the viscous curve reach 1 at input 1: viscousFluid(1) is about 0.9994, so this scale
     * is slightly above 1.
     */
    public static final float viscousScale = 1.0f / viscousFluid(1.0f);
    /**
     * What is left of 1 after scaling; since the scale times viscousFluid(1) is 1 up to float
     * rounding, this offset is close to zero.
     */
    public static final float viscousOffset = 1.0f - viscousScale * viscousFluid(1.0f);

    public FlingInterpolator(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public float getInterpolation(float input) {
        // Mode 1 gives a quadratic ease-out, e.g. input 0.5 returns 1 - 0.25 = 0.75; any other
        // mode uses the scaled viscous curve.
        if (mode == MODE_VISCOUS) {
            return 1f - ((1f - input) * (1f - input));
        }
        float out = viscousFluid(input) * viscousScale;
        // The offset is skipped when out is 0, so input 0 still maps to exactly 0 (viscousFluid(0)
        // is 0).
        if (out > 0.0f) {
            out += viscousOffset;
        }
        return out;
    }

    public static float viscousFluid(float x) {
        // Inputs 0..1 are stretched to 0..8. Below 1 the curve is x - (1 - e^-x), which starts
        // flat at 0; from 1 upward it is offset + (1 - offset)(1 - e^(1-x)), which starts at
        // offset and approaches 1 as x grows.
        x *= 8.0f;
        float offset;
        float progress;
        if (x < 1.0f) {
            offset = 1.0f - (float) Math.exp(-x);
            x -= offset;
        } else {
            offset = 0.36787945f;
            progress = 1.0f - (float) Math.exp(1.0f - x);
            x = offset + (1.0f - offset) * progress;
        }
        return x;
    }

    /**
     * Broader than isNestedScrollable: it also accepts ViewPager and any NestedScrollingParent.
     */
    public static boolean isScrollableContainer(View target) {
        return target instanceof AbsListView
                || target instanceof ScrollView
                || target instanceof ScrollingView
                || target instanceof WebView
                || target instanceof ViewPager
                || target instanceof NestedScrollingChild
                || target instanceof NestedScrollingParent;
    }

    /**
     * canScrollDownAt uses this to stop descending, so a view matching here is judged by its own
     * canScrollVertically result rather than its children's.
     */
    public static boolean isNestedScrollable(View target) {
        return target instanceof AbsListView
                || target instanceof ScrollView
                || target instanceof ScrollingView
                || target instanceof WebView
                || target instanceof NestedScrollingChild;
    }

    /**
     * Dispatches on the concrete type in this order; views of any other type are ignored, an
     * AbsListView is left untouched below API 21, and WebView and RecyclerView get an x velocity
     * of 0.
     */
    public static void flingView(View view, int velocityY) {
        if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        } else if (view instanceof AbsListView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((AbsListView) view).fling(velocityY);
            }
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocityY);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fling(velocityY);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        }
    }

    /**
     * 递归检查view在point位置是否已不能向下滚动，依次检查包含该点的子view
     * 点落在fixed或fixed-top标记的子view内时返回false
     *
     * @param target     检查的view
     * @param touchPoint 点
     * @param checksParentsOnOverScroll 为false时，target不能向上滚动则返回false
     * @return true - 在point位置不能再向下滚动
     */
    public static boolean canScrollDownAt(@NonNull View target, PointF touchPoint, boolean checksParentsOnOverScroll) {
        // A visible target that can still scroll down settles the answer at once; an invisible one
        // is treated as unable to scroll and examined further.
        if (target.canScrollVertically(1) && target.getVisibility() == View.VISIBLE) {
            return false;
        }

        // Children are searched only when a touch point is given and the target is a container
        // that is not itself a nested-scrollable type.
        if (target instanceof ViewGroup && touchPoint != null && !isNestedScrollable(target)) {
            // 检查子view
            ViewGroup parent = (ViewGroup) target;
            int childCount = parent.getChildCount();
            PointF offset = new PointF();
            // Walks children from the last index to the first, so the child drawn on top wins
            // where siblings overlap; only the first child containing the point is examined, and
            // its answer is returned directly.
            for (; childCount > 0; childCount--) {
                View child = parent.getChildAt(childCount - 1);
                // 排除FIXED_TOP位置的view
                if (isTouchInChild(parent, child, touchPoint.x, touchPoint.y, offset)) {
                    Object tag = child.getTag(ViewIds.fixedTag);
                    if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                        return false;// 点在tagged view内
                    }
                    // The point is moved into the child's coordinates for the recursive call and
                    // moved back afterwards, so the caller's PointF is unchanged when this
                    // returns.
                    touchPoint.offset(offset.x, offset.y);
                    boolean childCanScroll = canScrollDownAt(child, touchPoint, checksParentsOnOverScroll);
                    touchPoint.offset(-offset.x, -offset.y);
                    return childCanScroll;
                }
            }
        }

        // Reached when no child decided the answer; with checksParentsOnOverScroll false, a target
        // that can scroll neither down nor up yields false.
        if (!checksParentsOnOverScroll && !target.canScrollVertically(-1)) {
            // 不检查父view且target在上方不能滚动
            return false;
        }

        return true;
    }

    /**
     * 递归检查view在point位置是否已不能向上滚动，依次检查包含该点的子view
     * 点落在fixed或fixed-bottom标记的子view内时返回false
     *
     * @param target     检查的view
     * @param touchPoint 点
     * @return true - 在point位置不能再向上滚动
     */
    public static boolean canScrollUpAt(@NonNull View target, PointF touchPoint) {
        // Mirrors canScrollDownAt for the upward direction, but also searches inside
        // nested-scrollable containers and has no flag for an opposite-direction check at the end.
        if (target.canScrollVertically(-1) && target.getVisibility() == View.VISIBLE) {
            return false; // 当前view可以向顶部滚动
        }

        if (target instanceof ViewGroup && touchPoint != null) {
            // 检查子view
            ViewGroup parent = (ViewGroup) target;
            int childCount = parent.getChildCount();
            PointF offset = new PointF();
            for (; childCount > 0; childCount--) {
                View child = parent.getChildAt(childCount - 1);
                if (isTouchInChild(parent, child, touchPoint.x, touchPoint.y, offset)) {
                    Object tag = child.getTag(ViewIds.fixedTag);
                    // Here fixed and fixed-bottom children block the result, where the downward
                    // check blocks fixed and fixed-top.
                    if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                        return false;// 点在tagged view内
                    }
                    touchPoint.offset(offset.x, offset.y);
                    boolean childCanScroll = canScrollUpAt(child, touchPoint);
                    touchPoint.offset(-offset.x, -offset.y);
                    return childCanScroll;
                }
            }
        }
        return true;
    }

    public static boolean isTouchInChild(@NonNull View parent, @NonNull View child, float x, float y, PointF offset) {
        // 跳过不可见view
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        // Converts the parent-local point to child-local coordinates by adding the parent's scroll
        // and subtracting the child's left and top, e.g. x 50, scrollX 0, child left 30 gives 20,
        // which is inside a child 40 wide.
        float[] point = new float[]{x, y};
        point[0] += (parent.getScrollX() - child.getLeft());
        point[1] += (parent.getScrollY() - child.getTop());

        // 点是否在child的范围内
        boolean inChild = point[0] >= 0f
                && point[1] >= 0f
                && point[0] < child.getWidth()
                && point[1] < child.getHeight();
        // offset receives the translation only on a hit, so callers can add it to their point
        // before recursing and subtract it afterwards.
        if (inChild && offset != null) {
            offset.set(point[0] - x, point[1] - y);
        }
        return inChild;
    }

    /**
     * 获取view的高度
     */
    public static int measureHeight(View v) {
        // Views without layout params are measured as MATCH_PARENT wide and WRAP_CONTENT tall.
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // With a parent spec of 0 (UNSPECIFIED, size 0), a positive fixed width stays exact while
        // MATCH_PARENT or WRAP_CONTENT become unconstrained.
        int w = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int h;
        // A positive fixed height is measured exactly; MATCH_PARENT, WRAP_CONTENT or 0 leave
        // height unconstrained so the natural height is returned, and measure() overwrites the
        // view's current measured size.
        if (p.height > 0) {
            h = View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY);
        } else {
            h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        v.measure(w, h);
        return v.getMeasuredHeight();
    }

    public static void scrollListBy(@NonNull AbsListView absListView, int distance) {
        // From API 19 the platform's own scrollListBy is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            absListView.scrollListBy(distance);
        } else {
            if (absListView instanceof ListView) {
                ListView listView = (ListView) absListView;
                int index = listView.getFirstVisiblePosition();
                if (index == AbsListView.INVALID_POSITION) {
                    // no visible position
                    return;
                }
                View v = listView.getChildAt(0);
                if (v == null) {
                    // child views not populated
                    return;
                }
                // Moves the first visible row's top up by distance, e.g. top -10 and distance 40
                // give setSelectionFromTop(index, -50); it returns early when no row or child view
                // exists yet.
                int top = v.getTop() - distance;
                listView.setSelectionFromTop(index, top);
            } else {
                // Other AbsListView types scroll by distance with a zero duration.
                absListView.smoothScrollBy(distance, 0);
            }
        }
    }
}
