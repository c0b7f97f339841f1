/*
 * Base DialogFragment whose show adds the fragment in a transaction committed with
 * commitAllowingStateLoss. Showing after the host has saved its state therefore does not throw.
 */
package com.youzan.wantui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class YzDialogFragment : DialogFragment() {
          override fun show(manager: FragmentManager, tag: String?) {
                    val transaction = manager?.beginTransaction()
                    transaction?.add(this, tag)
                    transaction?.commitAllowingStateLoss()
          }

          override fun onDestroyView() {
                    super.onDestroyView()
          }
}
