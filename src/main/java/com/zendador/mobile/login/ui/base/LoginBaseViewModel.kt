/*
 * Base view model bound to the application context. Its helpers pass a caught exception and a
 * block to ResponseHandler.handleError on the main dispatcher.
 */
package com.zendador.mobile.login.ui.base

import androidx.lifecycle.AndroidViewModel
import com.zendador.mobile.login.viewmodel.ResponseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppContextProvider

abstract class LoginBaseViewModel: AndroidViewModel(AppContextProvider.application()) {
    suspend fun <T> remoteDataHandlerWithMain(exception: Exception, block: () -> T) {
        withMain {
            ResponseHandler.handleError(exception) { block() }
        }
    }

    /**
     * The JVM name avoids a clash with the member above, which has the same parameter types once
     * the receiver becomes a parameter.
     */
    @JvmName("remoteDataHandlerWithMainFor")
    suspend fun Exception.remoteDataHandlerWithMain(block: () -> Unit) = remoteDataHandlerWithMain(this, block)

    suspend fun withMain(
        block: suspend CoroutineScope.() -> Unit
    ): Unit = withContext(block = block, context = Dispatchers.Main)
}
