package com.youzan.mobile.zanim.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyBoardUtils {

    private const val SHOW_DELAY_MILLIS = 200L

    /**
     * Focuses view and opens the soft keyboard for it a moment later, once it is laid out.
     */
    @JvmStatic
    fun showKeyBoardWidthDelay(view: View) {
        view.requestFocus()
        view.postDelayed({
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, SHOW_DELAY_MILLIS)
    }

    @JvmStatic
    fun hideKeyBoard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
