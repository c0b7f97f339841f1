/*
 * Validates a password: it must be 8 to 20 characters long and contain at least two of four
 * character kinds. Each rejection can show a toast, but only when toasts are enabled and a context
 * is given.
 */
package com.youzan.mobile.account

import android.content.Context
import android.widget.Toast

object PasswordChecker {

    /**
     * Whole-string match: every character must come from this set, so a single character outside
     * it leaves the kind count at zero and the password is rejected.
     */
    private val limitRegex = Regex("[0-9A-Za-z~`!@#\$%^&*()\\-_+ =<>,.?/:;\"'|\\{}\\[\\]]{8,20}")

    private val regexs = arrayOf(
        Regex("[A-Z]"),
        Regex("[a-z]"),
        Regex("[0-9]"),
        Regex("[~`!@#\$%^&*()\\-_+ =<>,.?/:;\"'|\\{}\\[\\]]")
    )

    @JvmStatic
    fun check(context: Context?, password: String?, toastEnable: Boolean = true): Boolean {
        // A null password, or one whose length is out of range, fails before any pattern is tried,
        // with the length message.
        if (password == null || password.length < 8 || password.length > 20) {
            if (toastEnable && context != null)
                Toast.makeText(context, R.string.zanaccount_password_length_invalid, Toast.LENGTH_LONG).show()
            return false
        }
        var count = 0
        if (limitRegex.matches(password)) {
            regexs.forEach {
                if (it.containsMatchIn(password)) {
                    count++
                }
            }
        }
        // Example: "abcdefgh" has only lowercase, so count is 1 and it is rejected; "abcdefg1" has
        // lowercase and a digit, so count is 2 and it is accepted.
        if (count < 2) {
            if (toastEnable && context != null)
                Toast.makeText(context, R.string.zanaccount_password_format_invalid, Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }
}
