/*
 * Shows a bottom-anchored dialog that stacks pages in one container and shows only the top page
 * and the top entry of a title stack. Pages added before the view exists are queued and then
 * attached in onCreateView; after that, each add or pop acts on the container directly. The first
 * build and every pop run refreshNavigation. It picks the back and close icons from the page
 * count, hides all but the last child, and dismisses the dialog once no pages remain.
 */
package com.youzan.wantui.widget.modal

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.youzan.wantui.YzDialogFragment
import unnamed.R
import java.util.Stack

open class NavModal : YzDialogFragment(){
    /**
     * Its top entry is the text that refreshNavigation puts into titleText.
     */
    private val titleStack = Stack<String>()
    /**
     * Holds pages added while pageContainer is null; onCreateView attaches them in order, then
     * clears the list.
     */
    private val pendingViews = arrayListOf<View>()
    private var pageContainer: FrameLayout? = null
    private lateinit var mContainerView: View
    private lateinit var mBackIv: ImageView
    private lateinit var mCloseIv: ImageView
    private lateinit var mTitleBar: RelativeLayout
    /**
     * Read only in onCreateView, so it must be set before the view is created to drop the
     * container padding and swap the title bar background.
     */
    var transparentTitle = false
    companion object {}


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContainerView = inflater.inflate(R.layout.nav_modal_layout, container,false)
        mBackIv = mContainerView.findViewById(R.id.backIcon)
        mCloseIv = mContainerView.findViewById(R.id.closeIcon)
        mTitleBar = mContainerView.findViewById(R.id.titleBar)
        pageContainer = mContainerView.findViewById(R.id.pageContainer)
        for (pendingView in pendingViews) {
            addPage(pendingView)
        }
        // Runs after the queued pages are attached; with none queued the count is 0 and the dialog
        // dismisses right away.
        refreshNavigation()
        pendingViews.clear()
        mBackIv.setOnClickListener {
            popPage()
        }
        mCloseIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        if (transparentTitle) {
            mContainerView.setPadding(0,0,0,0)
            mTitleBar.setBackgroundResource(R.drawable.bg_title_empty)
        }
        setupWindow()
        return mContainerView
    }
    private fun setupWindow(){
        val attributes = dialog!!.window.attributes
        dialog!!.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window.decorView.setPadding(0, 0, 0, 0)
        dialog!!.window.setWindowAnimations(R.style.windowAnimations);//添加动画
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window.attributes = attributes;
    }

    /**
     * Removes the top page and its title. A title is popped only when titleStack is not empty.
     */
    fun popPage(){
        pageContainer?.also {
            if (it.childCount > 0){
                it.removeViewAt(it.childCount - 1)
            }
        }
        if (titleStack.isNotEmpty()) titleStack.pop()
        refreshNavigation()
    }

    internal fun addPage(view:View){
        // Before onCreateView and after onDestroyView the container is null, so the view is queued
        // instead of added.
        pageContainer?.addView(view) ?: pendingViews.add(view)
    }
    private fun refreshNavigation() {
        val childCount = pageContainer?.childCount ?: 0
        when(childCount){
            0 -> {
                dismissAllowingStateLoss()
            }
            1 -> {
                mCloseIv.visibility = View.VISIBLE
                mBackIv.visibility = View.GONE
            }
            else -> {
                mCloseIv.visibility = View.VISIBLE
                mBackIv.visibility = View.VISIBLE
            }
        }
        // Example: with three pages, children 0 to 2 are hidden, then child 2 is shown again, and
        // both icons are visible.
        repeat(childCount){
            pageContainer?.getChildAt(it)?.visibility = View.GONE
        }
        if (childCount > 0) {
            pageContainer?.getChildAt(childCount - 1)?.visibility = View.VISIBLE
        }
        // peek throws on an empty stack, and the catch turns that into empty title text.
        mContainerView.findViewById<TextView>(R.id.titleText).text = try {
            titleStack.peek()
        }catch (e:Exception){
            e.printStackTrace()
            ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageContainer?.removeAllViews()
        // Nulling the container sends later addPage calls back to the pending queue.
        pageContainer = null
    }
}
