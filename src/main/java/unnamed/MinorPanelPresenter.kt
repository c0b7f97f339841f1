/*
 * register passes WebviewDialogHandler.INSTANCE both as the handler and, through its method(), as
 * the name it answers.
 */
package unnamed

/**
 * Registers the web-dialog bridge call (webview/dialog) on the shared dispatcher at start (the Router task).
 */
object MinorPanelPresenter {
    fun register() {
        RemoteCallDispatcher.instance.registerAsyncHandler(WebviewDialogHandler.INSTANCE, WebviewDialogHandler.INSTANCE.method())
    }
}
