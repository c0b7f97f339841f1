/*
 * A base view for refresh headers and footers that wraps a content view and forwards refresh
 * callbacks to a delegate component. When the content view itself is a RefreshComponent, it
 * becomes the delegate. A header wrapper used as a footer, or a footer wrapper used as a header,
 * is flipped vertically when its spinner style is Scale, and the state changes sent to it are
 * turned to its own side. Without a delegate, the spinner style and the horizontal-drag color come
 * from the content view's SmartRefreshLayout layout params.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public abstract class RefreshInternalView extends RelativeLayout implements RefreshComponent {
    /**
     * Every forwarding method checks for null and for identity with this, so a view that is its
     * own delegate never calls itself without end.
     */
    public RefreshComponent delegate;
    /**
     * Once set, this is returned by every later getSpinnerStyle call, ahead of the delegate and
     * the layout params.
     */
    public SpinnerMode cachedSpinnerStyle;
    /**
     * Null only after the Context constructor, and in that case getView returns this view.
     */
    public View contentView;

    /**
     * The content view is used as the delegate only when it implements RefreshComponent; otherwise
     * no delegate is set.
     */
    public RefreshInternalView(@NonNull View contentView) {
        this(contentView, contentView instanceof RefreshComponent ? (RefreshComponent) contentView : null);
    }

    public RefreshInternalView(@NonNull View contentView, @Nullable RefreshComponent delegate) {
        super(contentView.getContext(), null, 0);
        this.contentView = contentView;
        this.delegate = delegate;
        // a wrapped component used on the opposite side is flipped vertically
        if (this instanceof FooterComponent && delegate instanceof RefreshHeaderWrapper && delegate.getSpinnerStyle() == SpinnerMode.Scale) {
            delegate.getView().setScaleY(-1);
        } else if (this instanceof HeaderComponent && this.delegate instanceof RefreshFooterWrapper && this.delegate.getSpinnerStyle() == SpinnerMode.Scale) {
            delegate.getView().setScaleY(-1);
        }
    }

    /**
     * Leaves contentView and delegate null. Forwarding then does nothing, onFinish returns 0 and
     * getSpinnerStyle ends on DEFAULT.
     */
    public RefreshInternalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns true only when the delegate is a RefreshFooterWrapper and it accepts the flag. Any
     * other delegate gives false.
     */
    @SuppressLint("RestrictedApi")
    public boolean setNoMoreData(boolean noMoreData) {
        return delegate instanceof RefreshFooterWrapper && ((RefreshFooterWrapper) delegate).setNoMoreData(noMoreData);
    }

    @Override
    public void onPullingDown(float percent, int offset, int footerHeight) {
        RefreshComponent delegate = this.delegate;
        if (delegate != null && delegate != this) {
            delegate.onPullingDown(percent, offset, footerHeight);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        RefreshComponent delegate = this.delegate;
        return delegate != null && delegate != this && delegate.isSupportHorizontalDrag();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        RefreshComponent delegate = this.delegate;
        if (delegate != null && delegate != this) {
            delegate.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onInitialized(@NonNull LoaderOptions kernel, int height, int maxDragHeight) {
        RefreshComponent delegate = this.delegate;
        if (delegate != null && delegate != this) {
            delegate.onInitialized(kernel, height, maxDragHeight);
        }
    }

    /**
     * Returns the delegate's value, or 0 when there is no delegate.
     */
    @Override
    public int onFinish(@NonNull LoaderOptions kernel, boolean success) {
        RefreshComponent delegate = this.delegate;
        if (delegate != null && delegate != this) {
            return delegate.onFinish(kernel, success);
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull LoaderOptions layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        RefreshComponent delegate = this.delegate;
        if (delegate != null && delegate != this) {
            // translate states for a component wrapped on the opposite side
            if (this instanceof FooterComponent && delegate instanceof RefreshHeaderWrapper) {
                // For example, a state whose isFooter flag is set is replaced by its toHeader form
                // before it reaches a header wrapper. States that already belong to the header
                // side pass through unchanged.
                if (oldState.isFooter) {
                    oldState = oldState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }
            } else if (this instanceof HeaderComponent && delegate instanceof RefreshFooterWrapper) {
                if (oldState.isHeader) {
                    oldState = oldState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }
            }
            // The delegate is read again from the field after the translation and checked for null
            // before the call.
            StateListener delegate2 = this.delegate;
            if (delegate2 != null) {
                delegate2.onStateChanged(layout, oldState, newState);
            }
        }
    }

    @Override
    public void onReleased(@NonNull LoaderOptions kernel, int height, int maxDragHeight) {
        RefreshComponent delegate = this.delegate;
        if (delegate != null && delegate != this) {
            delegate.onReleased(kernel, height, maxDragHeight);
        }
    }

    @Override
    public void onHorizontalDrag(@NonNull ViewHost host, int offsetX, int offsetMax) {
        RefreshComponent delegate = this.delegate;
        if (delegate != null && delegate != this) {
            delegate.onHorizontalDrag(host, offsetX, offsetMax);
        } else if (contentView != null) {
            // With no delegate, the content view's SmartRefreshLayout background color is handed
            // to the host for this component. Any other kind of layout params leaves the host
            // untouched.
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                SmartRefreshLayout.LayoutParams params = (SmartRefreshLayout.LayoutParams) lp;
                host.setStateColor(this, params.backgroundColor);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Besides identity, any RefreshComponent whose getView returns the same view counts as
        // equal, so a wrapper can equal the component whose view it wraps.
        if (super.equals(obj)) {
            return true;
        } else {
            if (obj instanceof RefreshComponent) {
                RefreshComponent delegate = (RefreshComponent) obj;
                return getView() == delegate.getView();
            }
            return false;
        }
    }

    /**
     * Looks up the style in this order: the cached value, then the delegate's style (which is not
     * cached), then the spinnerStyle in the content view's SmartRefreshLayout params, then a
     * height test, and finally DEFAULT.
     */
    @Override
    @NonNull
    public SpinnerMode getSpinnerStyle() {
        if (this.cachedSpinnerStyle != null) {
            return this.cachedSpinnerStyle;
        }
        RefreshComponent delegate = this.delegate;
        if (delegate != null && delegate != this) {
            return delegate.getSpinnerStyle();
        }
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                SmartRefreshLayout.LayoutParams params = (SmartRefreshLayout.LayoutParams) lp;
                // A null spinnerStyle is stored here but falls through, and a later step
                // overwrites it.
                this.cachedSpinnerStyle = params.spinnerStyle;
                if (this.cachedSpinnerStyle != null) {
                    return this.cachedSpinnerStyle;
                }
            }
            if (lp != null) {
                int height = lp.height;
                // A height of 0 or MATCH_PARENT (-1) picks the first style in SpinnerMode.values
                // whose fixed flag is set. Any other height, such as 120, or finding no fixed
                // style, ends on DEFAULT.
                if (height == 0 || height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    SpinnerMode[] styles = SpinnerMode.values;
                    for (SpinnerMode ss : styles) {
                        if (ss.fixed) {
                            this.cachedSpinnerStyle = ss;
                            return this.cachedSpinnerStyle;
                        }
                    }
                }
            }
        }
        this.cachedSpinnerStyle = SpinnerMode.DEFAULT;
        return this.cachedSpinnerStyle;
    }

    @NonNull
    @Override
    public View getView() {
        return contentView == null ? this : contentView;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        RefreshComponent delegate = this.delegate;
        if (delegate != null && delegate != this) {
            delegate.setPrimaryColors(colors);
        }
    }
}
