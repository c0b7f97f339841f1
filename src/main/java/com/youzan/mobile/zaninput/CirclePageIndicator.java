/*
 * Draws a row of dots for the pages of whichever emotion group the pager is showing, with the
 * current page in a darker grey. setupEmotions stores the EmotionManager, subscribes to the pager
 * and computes the first state. Each onPageSelected then maps the pager's absolute position
 * through EmotionManager to its group, that group's page count and the page within the group, and
 * asks for a redraw. onDraw reads only pageCount and current, which update alone sets.
 */
package com.youzan.mobile.zaninput;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The dots under the emotion pager: one per page of the emotion group being shown, the current
 * page filled darker.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setupEmotions runs; update then treats the pager as having no pages and shows no
     * dots.
     */
    private EmotionManager emotionManager;
    private int pageCount;
    private int current;

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Follows pager, whose pages are the pages of all groups of emotionManager in a row. */
    public void setupEmotions(ViewPager pager, EmotionManager emotionManager) {
        this.emotionManager = emotionManager;
        // Removing before adding keeps a repeated setupEmotions call from registering this
        // listener twice, which would run update twice per page change.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        update(pager.getCurrentItem());
    }

    private void update(int position) {
        if (emotionManager == null || emotionManager.getEmotionPageCount() == 0) {
            pageCount = 0;
            current = 0;
        } else {
            int group = emotionManager.findGroupByItem(position);
            pageCount = emotionManager.getEmotionPagesByGroup(group);
            current = emotionManager.findRelativeIndexByItem(position);
        }
        // A group with a single page shows no dots.
        setVisibility(pageCount > 1 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        // Width of the whole row, which is centred in the view: for 3 pages at density 2, radius
        // is 6 and gap 16, so total is 3*12 + 2*16 = 68 pixels.
        float total = pageCount * radius * 2 + (pageCount - 1) * gap;
        // x starts at the first dot's centre, one radius right of the row's left edge.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == current ? Color.parseColor("#999999") : Color.parseColor("#DDDDDD"));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        update(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
