/*
 * A bubble dialog whose content is built in getAddView from fields the caller sets beforehand.
 * These fields are the title, the message and up to two buttons, each with an optional action.
 * Each part is filled in only when its text is non-null, and the bubble's triangle height and
 * colour are passed to the base class. The inflated view is kept in alertView so onViewCreated can
 * fix its width after the base class has attached it.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import unnamed.ColorResourceIds2
import unnamed.LayoutRes4
import unnamed.ResourceIdTable
import unnamed.ResourceIds4

/**
 * bubble alert
 */
class BubbleAlert : CommonBubbleDialog() {
    var title: String? = null
    var message: String? = null
    var firstButtonText: String? = null
    var firstButtonAction: (() -> Unit)? = null
    var secondButtonText: String? = null
    var secondButtonAction: (() -> Unit)? = null
    var alertView: View? = null

    override fun getAddView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(LayoutRes4.bubble_alert, null)
        // With no title, the title view keeps the visibility set in the layout.
        if (title != null) {
            view.findViewById<TextView>(ResourceIds4.itemTitle).apply {
                text = title
                visibility = View.VISIBLE
            }
        }
        if (message != null) {
            view.findViewById<TextView>(ResourceIds4.messageText).apply {
                text = message
                // A message shown without a title gets the gray1 colour instead of the layout's
                // colour.
                if (title == null) {
                    setTextColor(ContextCompat.getColor(context, ColorResourceIds2.gray1))
                }

            }
        }

        if (firstButtonText != null) {
            view.findViewById<LoadingButton>(ResourceIds4.firstButton).apply {
                text = firstButtonText!!
                // A tap only runs the action, if set. It does not dismiss the dialog.
                setOnClickListener {
                    firstButtonAction?.invoke()
                }
            }
        }

        if (secondButtonText != null) {
            view.findViewById<LoadingButton>(ResourceIds4.secondButton).apply {
                text = secondButtonText!!
                setOnClickListener {
                    secondButtonAction?.invoke()
                }
            }
        }

        // The 8dp dimension is converted to whole pixels for the triangle.
        setTriangleHeight(view.resources.getDimension(ResourceIdTable.dimen_8_dp).toInt())
        setBubbleColor(ContextCompat.getColor(context, ColorResourceIds2.unimportant))
        // debug text only, it is not logged
        StringBuilder().append("getAddView: width: ").append(view.width).append(" height: ").append(view.height)
        // Kept so onViewCreated can resize this view.
        this.alertView = view
        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val addedView = this.alertView
        if (addedView != null) {
            // layoutParams exists only once the view has a parent, so this step depends on the
            // base class having attached it. The width is set in raw pixels, not dp.
            val params = addedView.layoutParams
            params.width = 800
            addedView.layoutParams = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
