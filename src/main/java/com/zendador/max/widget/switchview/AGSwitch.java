/*
 * Builds the whole look of a SwitchCompat from drawables made at construction time. Track width,
 * height, corner radius, the two track colors, the thumb color and a thumb stroke width are read
 * from XML or the given style, and each has a fallback. The track becomes a state list of two
 * rounded rectangles picked by the checked state. The thumb becomes a circle as tall as the track.
 * The fallback colors come from the three public fields, which are filled before initAttrs reads
 * the attributes.
 */
package com.zendador.max.widget.switchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import unnamed.DensityUtils;
import unnamed.DragSeeMoreStyleable;
import unnamed.SwitchColorIds;

@SuppressWarnings("unused")
public final class AGSwitch extends SwitchCompat {

    /** the default track color when switch off */
    public final int uncheckedTrackColor =
        ContextCompat.getColor(getContext(), SwitchColorIds.uncheckedTrackColorRes);

    /** the default track color when switch on */
    public final int checkedTrackColor =
        ContextCompat.getColor(getContext(), SwitchColorIds.checkedTrackColorRes);

    /** the default thumb color */
    public final int thumbColor =
        ContextCompat.getColor(getContext(), SwitchColorIds.thumbColorRes);

    public AGSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, -1);
    }

    public AGSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, DragSeeMoreStyleable.switchStyleable, defStyleAttr, 0);

        float trackWidth = typedArray.getDimension(DragSeeMoreStyleable.trackWidth, 0);
        float trackHeight = typedArray.getDimension(DragSeeMoreStyleable.trackHeight, 0);
        // With no radius attribute the radius is half the height, which gives a pill-shaped track;
        // for example, a height of 28 gives a radius of 14.
        float trackRadius = typedArray.getDimension(DragSeeMoreStyleable.trackRadius, trackHeight / 2);

        int uncheckedColor = typedArray.getColor(DragSeeMoreStyleable.uncheckedTrackColor,
            uncheckedTrackColor);
        int checkedColor = typedArray.getColor(DragSeeMoreStyleable.checkedTrackColor,
            checkedTrackColor);
        float thumbRadiusGap = typedArray.getDimension(DragSeeMoreStyleable.thumbStrokeWidth, 0);
        int thumbColor = typedArray.getColor(DragSeeMoreStyleable.thumbColor, this.thumbColor);

        typedArray.recycle();

        setBackgroundColor(Color.TRANSPARENT);
        // Takes the larger of the existing minimum and the track width, so a narrow or zero track
        // width never shrinks the minimum the base class already set.
        setSwitchMinWidth(Math.max(getSwitchMinWidth(), DensityUtils.dpToPx(trackWidth)));

        StateListDrawable trackDrawable = new StateListDrawable();
        GradientDrawable uncheckedDrawable = new GradientDrawable();
        uncheckedDrawable.setSize(DensityUtils.dpToPx(trackWidth), DensityUtils.dpToPx(trackHeight));
        uncheckedDrawable.setCornerRadius(trackRadius);
        uncheckedDrawable.setColor(uncheckedColor);

        GradientDrawable checkedDrawable = new GradientDrawable();
        checkedDrawable.setSize(DensityUtils.dpToPx(trackWidth), DensityUtils.dpToPx(trackHeight));
        checkedDrawable.setCornerRadius(trackRadius);
        checkedDrawable.setColor(checkedColor);

        // The two state specs, not checked and checked, exclude each other, so exactly one
        // rectangle matches at any time and the order they are added in does not matter.
        trackDrawable.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
        trackDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        setTrackDrawable(trackDrawable);

        GradientDrawable bg = new GradientDrawable();
        bg.setSize(DensityUtils.dpToPx(trackHeight), DensityUtils.dpToPx(trackHeight));
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(thumbColor);
        // GradientDrawable insets the fill by half the stroke width on each side, and a
        // transparent stroke paints nothing. The visible colored circle is therefore smaller than
        // the square bounds by the full stroke width. The larger the gap value, the thinner the
        // stroke and the bigger the thumb.
        bg.setStroke(DensityUtils.dpToPx(trackHeight - thumbRadiusGap), Color.TRANSPARENT);
        setThumbDrawable(bg);

    }
}
