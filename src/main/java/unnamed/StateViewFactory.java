/*
 * Maps a numeric state id to a freshly built view: 3 gives loading, 2 failure, 5 skeleton, 4 an
 * empty zero-size view, and any other id gives null. Each builder is a public overridable method,
 * so a subclass can swap one state's view without touching the switch.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zendador.max.widget.state.view.FailView;
import com.zendador.max.widget.state.view.GlobalLoadingView;
import com.zendador.max.widget.state.view.SkeletonView;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 自定义 ViewCreator
 */
public class StateViewFactory implements ViewCreator {
    /**
     * Kept for the failure view and may be null.
     */
    public final Runnable callback;

    public StateViewFactory(Runnable callback) {
        this.callback = callback;
    }

    public StateViewFactory() {
        this(null);
    }

    // 默认参数构造：mask 第 1 位置位时 callback 取 null
    public StateViewFactory(Runnable callback, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 1 drops the given callback, while a mask of 0 keeps it.
        this((mask & 1) != 0 ? null : callback);
    }

    @Override
    public View createView(Context context, int stateId) {
        switch (stateId) {
            case 3:
                return createLoadingView(context);
            case 2:
                return createFailView(context, callback);
            case 5:
                return createSkeletonView(context);
            case 4:
                return createDividerView(context);
        }
        return null;
    }

    public View createDividerView(Context context) {
        View dividerView = new View(context);
        // Zero width and height keep this view from taking any space when it is laid out.
        dividerView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        return dividerView;
    }

    public View createLoadingView(Context context) {
        return new GlobalLoadingView(context, null, 0, 6, null);
    }

    public View createFailView(Context context, Runnable callback) {
        return new FailView(context, null, 0, 6, null);
    }

    public View createSkeletonView(Context context) {
        return new SkeletonView(context, null, 0, 6, null);
    }
}
