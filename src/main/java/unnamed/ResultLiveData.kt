/*
 * Turns onError into onFail. A null exception is replaced with CodedException(-1, null), so onFail
 * always receives a non-null error.
 */
package unnamed

/**
 * A ResultCallback for the share requests (ShareRepository): the caller overrides onSuccess, and
 * an error reaches the open onFail, whose default does nothing more (the data source has already
 * shown the message).
 */
abstract class ResultLiveData<T> : ResultCallback<T> {

    override fun onError(exception: CodedException?) {
        onFail(exception ?: CodedException(-1, null))
    }

    open fun onFail(error: CodedException) {
    }
}
