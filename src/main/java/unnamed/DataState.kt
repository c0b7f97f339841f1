/*
 * A closed set of display states that a page switches on; only Loading carries data and the rest
 * are singletons, so a when over DataState is exhaustive without else.
 */
package unnamed

/**
 * What a v2 page (BaseActivity, BaseFragment, BaseDialogFragment) shows, as its BaseVm sets it in
 * dataState; an error for the page's commonError comes as a [PayloadHolder].
 */
sealed class DataState : UtilityBase() {
    /** Loading: a dialog with the message when showDialog is set, else the page's loading view. */
    class Loading(val message: String?, val showDialog: Boolean) : DataState()

    object Content : DataState()

    object Empty : DataState()

    /** The request failed or was not sent: the page's fail view, with retry. */
    object Error : DataState()

    object Skeleton : DataState()

    object Hide : DataState()
}
