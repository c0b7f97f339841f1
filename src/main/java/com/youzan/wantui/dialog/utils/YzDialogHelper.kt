/*
 * Hosts a BaseDialog's layout in a DialogFragment and passes lifecycle events back to it. setup
 * stores the layout id and the dialog's toString as parentId, and both are saved in
 * onSaveInstanceState and restored in onCreate. onCreateView inflates the layout, or for layoutId
 * -1 relies on the AlertDialog from onCreateDialog. It then fires the show callback, and
 * bindDialog links the fragment to the matching BaseDialog in the shared stack. savedState
 * suppresses the dismiss callback from a state save until the next onStart.
 */
package com.youzan.wantui.dialog.utils

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import unnamed.OnDialogDismissListener
import unnamed.OnDialogShowCallback

class YzDialogHelper : DialogFragment() {
          private var windowAnimations = 0
          private var layoutId = 0
          private var parentId: String? = null
          private var showCallback: OnDialogShowCallback? = null
          private var dismissCallback: OnDialogDismissListener? = null
          private var themeResId: Int = 0
          private var dialog: BaseDialog? = null
          /**
           * True from onSaveInstanceState until onStart or a restoring onCreate; while it is true,
           * onDismiss skips dismissCallback.
           */
          private var savedState: Boolean = false

          private var contentView: View? = null

          private var alertDialog: AlertDialog? = null

          fun bindDialog(view: View?) {
                    // Loops over a copy of the shared stack, so changes made to the stack during
                    // the loop, for example from bindView, do not affect iteration.
                    val tempDialog = ArrayList(BaseDialog.getDialogStack())
                    BaseDialog.setCurrentActivity((context as FragmentActivity?))
                    for (it in tempDialog) {
                              // Every dialog on the stack is given this activity, not just the
                              // matching one.
                              it.activity = context as FragmentActivity?
                              if (it.toString() == parentId) {
                                        dialog = it
                                        it.setHelper(this)
                                        if (view != null) dialog!!.bindView(view)
                                        dialog!!.applyDefaults()
                                        dismissCallback = it.getDismissCallback()
                              }
                    }
          }

          fun setWindowAnimations(windowAnimations: Int) {
                    this.windowAnimations = windowAnimations
          }

          fun setup(
                    dialog: BaseDialog,
                    layoutId: Int
          ): YzDialogHelper {
                    this.layoutId = layoutId
                    this.dialog = dialog
                    parentId = dialog.toString()
                    return this
          }

          fun setOnShowCallback(showCallback: OnDialogShowCallback?) {
                    this.showCallback = showCallback
          }

          fun setOnDismissCallback(dismissCallback: OnDialogDismissListener?) {
                    this.dismissCallback = dismissCallback
          }

          override fun dismiss() {
                    // Any exception thrown by DialogFragment.dismiss is swallowed.
                    try {
                              super.dismiss()
                    } catch (ignored: Exception) {
                    }
          }

          override fun onActivityCreated(savedInstanceState: Bundle?) {
                    // When no Dialog exists, showsDialog is turned off first so the base
                    // onActivityCreated does not try to use one.
                    if (getDialog() == null) setShowsDialog(false)
                    super.onActivityCreated(savedInstanceState)
          }

          override fun onCreate(savedInstanceState: Bundle?) {
                    // Restores the values bindDialog needs to find its BaseDialog again, and
                    // clears savedState because the fragment is being created again.
                    if (savedInstanceState != null) {
                              layoutId = savedInstanceState.getInt("layoutId")
                              parentId = savedInstanceState.getString("parentId")
                              savedState = false
                    }
                    super.onCreate(savedInstanceState)
          }

          override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
                    // Layout id -1 selects a plain AlertDialog built with the theme from setStyle,
                    // with an empty title, empty message and a positive button that dismisses the
                    // fragment. Any other id uses the default Dialog with the inflated layout.
                    if (layoutId == -1) {
                              val dialog: AlertDialog = AlertDialog.Builder(activity!!, themeResId)
                                        .setTitle("")
                                        .setMessage("")
                                        .setPositiveButton("", object : DialogInterface.OnClickListener {
                                                  override fun onClick(dialog: DialogInterface, which: Int) {
                                                            dismiss()
                                                  }
                                        })
                                        .create()
                              alertDialog = dialog
                              return dialog
                    }
                    return super.onCreateDialog(savedInstanceState)
          }

          override fun onSaveInstanceState(savedInstanceState: Bundle) {
                    savedInstanceState.putInt("layoutId", layoutId)
                    savedInstanceState.putString("parentId", parentId)
                    savedState = true
                    super.onSaveInstanceState(savedInstanceState)
          }

          @SuppressLint("InflateParams", "PrivateResource")
          override fun onCreateView(
                    inflater: LayoutInflater,
                    container: ViewGroup?,
                    savedInstanceState: Bundle?
          ): View? {
                    // In the AlertDialog case nothing is inflated, and bindDialog gets null, so
                    // bindView is not called.
                    if (layoutId == -1) {
                              if (showCallback != null) {
                                        showCallback!!.onShow(getDialog())
                              }
                              bindDialog(null)
                              return super.onCreateView(inflater, container, savedInstanceState)
                    }
                    // Window animations are applied only when a nonzero value was set.
                    if (windowAnimations != 0) getDialog()!!.window!!.setWindowAnimations(windowAnimations)
                    // Inflated with no parent, so the root's layout params are not resolved
                    // against a container.
                    contentView = inflater.inflate(layoutId, null)

                    // The show callback fires before bindDialog, which means it runs before the
                    // dialog's bindView.
                    if (showCallback != null) {
                              showCallback!!.onShow(getDialog())
                    }
                    bindDialog(contentView)
                    return contentView
          }

          override fun onDismiss(dialog: DialogInterface) {
                    super.onDismiss(dialog)
                    // Skipped while savedState is true, so a dismissal during state saving does
                    // not report the dialog as dismissed or remove it from the stack.
                    if (dismissCallback != null && !savedState) dismissCallback!!.onDismiss()
          }

          override fun setStyle(style: Int, theme: Int) {
                    // Kept so that onCreateDialog can pass the same theme to AlertDialog.Builder.
                    themeResId = theme
                    super.setStyle(style, theme)
          }

          override fun show(
                    manager: FragmentManager,
                    tag: String?
          ) {
                    // An IllegalStateException from the transaction is printed, and in that case
                    // the dialog is not added.
                    try {
                              val beginTransaction = manager.beginTransaction()
                              beginTransaction.add(this, tag)
                              beginTransaction.commitAllowingStateLoss()
                    } catch (e: IllegalStateException) {
                              e.printStackTrace()
                    }
          }

          override fun onStart() {
                    super.onStart()
                    // Once the fragment is started again, later dismissals report through
                    // dismissCallback.
                    savedState = false
          }

          override fun onDestroyView() {
                    super.onDestroyView()
          }
}
