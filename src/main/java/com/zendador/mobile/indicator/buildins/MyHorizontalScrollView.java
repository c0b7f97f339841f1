/*
 * Tells a listener each time the scroll view starts or stops touching its right end. It checks
 * after every scroll change and calls onEdgeChanged only when the state flips.
 */
package com.zendador.mobile.indicator.buildins;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    public OnEdgeListener listener;
    public boolean edgeReached=false;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void notifyEdgeChanged(){
        if (listener !=null){
           listener.onEdgeChanged(edgeReached);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // True when the scroll offset plus the padded visible width equals the first child's
        // width. With a width of 400, no padding and a 1000-wide child, it is true at scrollX 600.
        // A view needs a child here.
        boolean isEdge = getScrollX() != 0 && ( (getScrollX() + getWidth() - getPaddingStart() - getPaddingEnd()) == getChildAt(0).getWidth());
        if (edgeReached!=isEdge){
            edgeReached = isEdge;
            notifyEdgeChanged();
        }
    }

    public void setListener(OnEdgeListener listener) {
        this.listener = listener;
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnEdgeListener{
        void onEdgeChanged(boolean isEdge);
    }
}
