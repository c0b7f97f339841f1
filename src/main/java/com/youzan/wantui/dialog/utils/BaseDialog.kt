/*
 * Describes a dialog separately from the fragment that displays it. show records the theme, builds
 * the dismiss callback, pushes the dialog onto the shared dialogStack and calls showInternal.
 * showInternal creates a YzDialogHelper for target and layoutId, applies theme, animations,
 * callbacks and cancelability, and adds it to the activity. When the helper's view is created, it
 * finds this object in dialogStack by its toString value and calls bindView. attach and activity
 * must both be set before show, or showInternal fails on !!.
 */
package com.youzan.wantui.dialog.utils

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import unnamed.DialogConfig
import unnamed.DialogStyles
import unnamed.OnDialogClickListener
import unnamed.OnDialogDismissListener
import unnamed.OnDialogShowCallback
import unnamed.OnDialogShowListener

abstract class BaseDialog {
          var activity: FragmentActivity? = null
          private var layoutId = 0
          private var target: BaseDialog? = null
          protected var themeStyle: Int = 0
          private var clickListener: OnDialogClickListener? = null
          private var positiveListener: OnDialogClickListener? = null
          private var negativeListener: OnDialogClickListener? = null
          private var cancelListener: OnDialogClickListener? = null
          private var showListener: OnDialogShowListener? = null
          private var showCallback: OnDialogShowCallback? = null
          private var dismissListener: OnDialogDismissListener? = null
          private var dismissCallback: OnDialogDismissListener? = null
          /**
           * Null means not yet decided; showInternal then takes the value from
           * DialogConfig.isCancelable.
           */
          private var cancelable: TriState? = null
          private var helper: YzDialogHelper? = null

          init {
                    applyDefaults()
          }

          fun setHelper(helper: YzDialogHelper?) {
                    this.helper = helper
          }

          fun onPreDismiss(isClick: Boolean) {}
          abstract fun bindView(view: View)
          fun show(tangTheme: Int) {
                    DialogConfig.lifecycleListener?.onShow(this)
                    themeStyle = tangTheme
                    // On dismissal the dialog is removed from dialogStack, and then the dismiss
                    // listener and the global lifecycle listener are notified.
                    dismissCallback = OnDialogDismissListener {
                              onPreDismiss(false)
                              dialogStack.remove(this@BaseDialog)
                              dismissListener?.onDismiss()
                              DialogConfig.lifecycleListener?.onCancel(this@BaseDialog)
                    }
                    // Added before showInternal so the helper's bindDialog can find this instance
                    // when its view is created.
                    dialogStack.add(this)
                    showInternal()
          }

          open fun show() {
                    show(DialogStyles.DEFAULT_THEME)
          }

          fun showInternal() {
                    //执行 show
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity!!.isDestroyed) {
                              activity = currentActivity ?: return
                    }
                    val supportFragmentManager = activity!!.supportFragmentManager
                    // A new helper is created on each show, and the toString of the dialog passed
                    // to attach becomes the helper's parentId.
                    helper = YzDialogHelper().setup(target!!, layoutId)
                    // A nonzero global theme overrides the theme passed to show.
                    if (DialogConfig.themeResId != 0) {
                              themeStyle = DialogConfig.themeResId
                    }
                    helper!!.setStyle(DialogFragment.STYLE_NORMAL, themeStyle)
                    helper!!.show(supportFragmentManager, "YzBaseDialog")
                    // These callbacks are set after helper.show, but the commit runs
                    // asynchronously, so they are in place when the helper's onCreateView runs.
                    helper!!.setOnShowCallback(OnDialogShowCallback { dialog ->
                              if (showCallback != null) {
                                        showCallback!!.onShow(dialog)
                              }
                              DialogConfig.lifecycleListener?.onViewCreated(this@BaseDialog)
                    })
                    helper!!.setWindowAnimations(DialogStyles.WINDOW_ANIMATION)
                    helper!!.setOnDismissCallback(dismissCallback)
                    if (cancelable == null) {
                              // For example, when DialogConfig.isCancelable is false, cancelable
                              // becomes FALSE and the helper is made non-cancelable.
                              cancelable = if (DialogConfig.isCancelable) TriState.TRUE else TriState.FALSE
                    }
                    helper?.setCancelable(cancelable == TriState.TRUE)
          }

          fun bindTextListener(textView: TextView, listener: OnDialogClickListener?) {}

          fun dismissDialog() {
                    helper!!.dismiss()
          }

          /**
           * Stores the dialog that the helper will bind and its layout id, and returns the same
           * parent dialog so calls can be chained.
           */
          fun attach(
                    parent: BaseDialog,
                    layoutId: Int
          ): BaseDialog {
                    target = parent
                    this.layoutId = layoutId
                    return parent
          }

          fun getPositiveListener() = positiveListener

          fun getClickListener() = clickListener

          fun getNegativeListener() = negativeListener

          fun getShowCallback() = showCallback

          fun getShowListener() = showListener

          fun getCancelListener() = cancelListener

          fun getDismissListener() = dismissListener

          fun getDismissCallback() = dismissCallback

          fun applyDefaults() {

                    DialogConfig.titleStyle
                    DialogConfig.messageStyle
                    DialogConfig.buttonStyle
                    DialogConfig.customButtonStyle
                    DialogConfig.backgroundStyle
          }

          companion object {
                    /**
                     * Shared by all dialogs; each helper's bindDialog sets it to that helper's
                     * host activity.
                     */
                    private var currentActivity: FragmentActivity? = null
                    /**
                     * Holds dialogs from show until dismissal; helpers search it by toString.
                     */
                    private var dialogStack = mutableListOf<BaseDialog>()

                    fun getDialogStack(): MutableList<BaseDialog> {
                              return dialogStack
                    }

                    fun setCurrentActivity(activity: FragmentActivity?) {
                              currentActivity = activity
                    }
          }

          enum class TriState {
                    NULL,
                    FALSE,
                    TRUE
          }
}
