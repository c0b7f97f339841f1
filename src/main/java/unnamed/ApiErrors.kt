package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.youzan.mobile.remote.internal.Errors
import retrofit2.HttpException
import java.io.IOException

/**
 * A failed API call as the data sources report it: the coded error, and whether it is a common
 * one (the network failed) that the host handles itself.
 */
class ParsedApiError(val remoteException: CodedException, private val commonError: Boolean) {
    fun isCommonError(): Boolean = commonError
}

/**
 * Turns what an API call threw into a ParsedApiError.
 */
class ApiErrorParser {
    fun handleThrowable(e: Throwable): ParsedApiError = when (e) {
        is CodedException -> ParsedApiError(e, false)
        is HttpException -> ParsedApiError(CodedException(e.code(), Errors.NETWORK_ERROR_EXCEPTION_TEXT), false)
        is IOException -> ParsedApiError(CodedException(-1, Errors.NETWORK_ERROR_EXCEPTION_TEXT), true)
        else -> ParsedApiError(CodedException(-1, e.message), false)
    }
}

internal val errorParser = ApiErrorParser()

/**
 * Shows a short toast on the main thread; an empty message, or no application yet, shows nothing.
 */
fun showMessage(message: String?) {
    if (TextUtils.isEmpty(message)) return
    val app = currentApplication() ?: return
    Handler(Looper.getMainLooper()).post { Toast.makeText(app, message, Toast.LENGTH_SHORT).show() }
}

private fun currentApplication(): Context? = try {
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
} catch (e: Exception) {
    null
}
