/*
 * Shows, hides and suppresses the soft keyboard for a view, doing nothing when given null. Hiding
 * and showing go through getInputMethodManager on the view's context, while suppressSoftInput
 * changes the EditText so that focus no longer raises the keyboard.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object InputMethodUtils {

    fun getInputMethodManager(view: View?): InputMethodManager? {
        if (view == null) {
            return null
        }
        return view.getContext()?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    }

    /**
     * 隐藏输入法
     */
    fun hideKeyboard(view: View?) {
        view ?: return
        // Focus is cleared before the keyboard is hidden from the view's window.
        view.clearFocus()
        val imm: InputMethodManager? = getInputMethodManager(view)
        imm?.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }

    /**
     * 显示输入法
     */
    fun showKeyboard(view: View?) {
        view ?: return
        // Without a manager it returns before requesting focus, so focus is left as it was.
        val imm: InputMethodManager = getInputMethodManager(view) ?: return
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun suppressSoftInput(text: EditText?) {
        text ?: return
        // API 16 and up use setShowSoftInputOnFocus, 14 and 15 use the older name, and earlier
        // versions fall back to a null input type.
        val methodName: String?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus"
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus"
        } else {
            methodName = null
        }
        if (methodName == null) {
            text.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                // Looked up with a primitive boolean parameter and called with false; any failure
                // is only printed.
                val setShowSoftInputOnFocus: java.lang.reflect.Method = EditText::class.java.getMethod(methodName, java.lang.Boolean.TYPE)
                setShowSoftInputOnFocus.setAccessible(true)
                setShowSoftInputOnFocus.invoke(text, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
