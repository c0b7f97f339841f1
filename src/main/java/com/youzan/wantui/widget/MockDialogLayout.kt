/*
 * Lays out children at sizes taken from fractions of the screen's pixel size, chosen by each
 * child's sizeMode, ignoring the child's declared width and height. XML children get LayoutParams
 * that read sizeMode from styled attributes; params of other types fail checkLayoutParams and are
 * converted. measureChildWithMargins turns the mode into a fixed target width and height and
 * measures the child at exactly that size.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.ResourceIds5

class MockDialogLayout : FrameLayout {

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    /**
     * Rejecting other params types makes ViewGroup convert them through generateLayoutParams, so
     * the cast in measureChildWithMargins holds.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
        val mockDialogLayoutParams = child.layoutParams as MockDialogLayout.LayoutParams

        val screenHeight = resources.displayMetrics.heightPixels
        val screenWidth = resources.displayMetrics.widthPixels

        // Mode 2 takes 68.7% of the screen width and every other mode 50%; on a 1080px-wide screen
        // that is 741px (741.96 truncated) or 540px.
        var childWidth = ( when(mockDialogLayoutParams.sizeMode) {
            // big height
            2 -> screenWidth * 0.687
            else -> screenWidth * 0.5
        }).toInt()

        // Modes 1 and 3 take 14.8% of the screen height, 2 and 4 take 34.5%, others 7.4%; on a
        // 1920px-tall screen mode 1 gives 284px (284.16 truncated).
        var childHeight  = (when(mockDialogLayoutParams.sizeMode) {
            // 小对话框
            1,3-> screenHeight * 0.148
            // 大对话框
            2,4-> screenHeight * 0.345
            else -> screenHeight * 0.074
        }).toInt()


        // The target size is passed as the child's dimension, so it sets the child's size directly.
        val childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, paddingLeft + paddingRight
                + mockDialogLayoutParams.leftMargin + mockDialogLayoutParams.rightMargin + widthUsed, childWidth)
        val childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, paddingTop + paddingBottom
                + mockDialogLayoutParams.topMargin + mockDialogLayoutParams.bottomMargin + heightUsed, childHeight)

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    /**
     * Children added without params fill the parent as declared, but measurement still uses
     * sizeMode 1.
     */
    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams? {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): FrameLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Params from another layout are first converted by FrameLayout, then wrapped; the new
     * instance starts with sizeMode 1.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
        return if (p is LayoutParams) {
            LayoutParams(p)
        } else {
            LayoutParams(super.generateLayoutParams(p))
        }
    }

    class LayoutParams : FrameLayout.LayoutParams {
        /**
         * Selects the size fractions; 1 unless the XML attribute sets another value.
         */
        var sizeMode: Int = 1

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs,
                    ResourceIds5.mockDialogStyleable)
            sizeMode = a.getInt(ResourceIds5.sizeModeAttr, 1)
            a.recycle()
        }

        constructor(width: Int,
                    height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(source: ViewGroup.MarginLayoutParams) : super(source)

        companion object {


        }
    }
}
