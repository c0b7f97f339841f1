/*
 * Replaces the support Toolbar's own title and navigation views with an inflated layout that holds
 * a custom icon view and a title TextView. The overrides for title, color, text appearance,
 * navigation icon and click listener all forward to those views instead of the base class. The
 * constructor applies XML attributes through those same overrides, and onLayout re-centres the
 * title across the full toolbar width after the normal layout pass.
 */
package com.youzan.wantui.widget.navigation

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import unnamed.R

class YZWidgetCompatToolBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : Toolbar(context, attrs, defStyleAttr) {
    /**
     * Nullable and accessed with safe calls, so the overrides below do nothing if they are called
     * before init assigns these views.
     */
    private var navigationIconView : AppCompatImageView? = null
    var titleView : TextView? = null
        private set
    constructor(context: Context, attrs: AttributeSet?)
            : this(context,attrs, AppCompatR.attr.toolbarStyle)
    init {
        val view = View.inflate(context, R.layout.toolbar_layout, this)
        navigationIconView = view.findViewById(R.id.navigationIconView)
        titleView = view.findViewById(R.id.titleView)
        // Without XML attributes the inflated layout keeps its own defaults.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.toolbarAttrs)
            val titleText = typedArray.getText(R.styleable.toolbarAttrs_title)
            val defaultTextSize = resources.getDimensionPixelSize(R.dimen.title_text_size)
            val textSize = typedArray.getDimensionPixelSize(R.styleable.toolbarAttrs_titleSize, defaultTextSize)
            val titleColor = typedArray.getColor(R.styleable.toolbarAttrs_titleTextColor, ContextCompat.getColor(context, R.color.textPrimary))
            // This flag only picks the typeface weight: true, the default, gives bold and false
            // gives normal.
            val showTitle = typedArray.getBoolean(R.styleable.toolbarAttrs_showTitle,true)
            val textAppearId  = typedArray.getResourceId(R.styleable.toolbarAttrs_titleAppearance,0)
            val navigationIcon = typedArray.getDrawable(R.styleable.toolbarAttrs_navigationIcon)
            // Every value is read before recycle, which releases the TypedArray.
            typedArray.recycle()
            if (!TextUtils.isEmpty(titleText)){
                title = titleText
            }
            // Goes through the override below, so the color lands on titleView.
            setTitleTextColor(titleColor)
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
            if (showTitle){
                titleView?.typeface = Typeface.create(titleView?.typeface,Typeface.BOLD)
            }else {
                titleView?.typeface = Typeface.create(titleView?.typeface,Typeface.NORMAL)
            }
            // Applied after size, color and weight, so anything the appearance style sets
            // overrides those earlier values.
            if (textAppearId != 0){
                setTitleTextAppearance(context,textAppearId)
            }
            if (navigationIcon != null){
                setNavigationIcon(navigationIcon)
            }
        }
    }

    override fun setNavigationIcon(icon: Drawable?) {
        navigationIconView?.setImageDrawable(icon)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // keep the title horizontally centred across the whole toolbar
        val width = measuredWidth
        val titleMeasuredWidth = titleView!!.measuredWidth
        // Example: a 1080px toolbar with a 300px title gives start 390 and a right edge of 690;
        // top and bottom stay where super.onLayout placed them.
        val start = (width - titleMeasuredWidth)/2
        titleView!!.layout(start,titleView!!.top,start + titleMeasuredWidth,titleView!!.bottom)

    }
    override fun setTitle(title: CharSequence?) {
        titleView?.text = title
    }

    override fun setTitleTextColor(color: Int) {
        titleView?.setTextColor(color)
    }

    override fun setTitleTextAppearance(context: Context, resId: Int) {
        // The single-argument setTextAppearance exists from API 23; older versions need the
        // Context overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleView?.setTextAppearance(resId)
        }else {
            titleView?.setTextAppearance(context,resId)
        }
    }



    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        navigationIconView?.setOnClickListener(listener)
    }

}
