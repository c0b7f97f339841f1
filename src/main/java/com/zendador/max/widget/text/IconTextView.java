/*
 * Renders text in an icon font loaded from the app's assets, which it applies over any typeface
 * set by the superclass on every construction.
 */
package com.zendador.max.widget.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.zendador.max.agfont.proxy.FontAppcompatTextView;

public class IconTextView extends FontAppcompatTextView {

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf"));
    }
}
