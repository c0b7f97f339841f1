/*
 * Request codes, response codes and string keys for message data. Request and response numbers
 * overlap (REQUEST_CHECK_CONNECT and RESPONSE_CONNECT_STATE are both 1), so a value only has
 * meaning together with its direction.
 */
package com.youzan.mobile.zanim.internal

/**
 * Request and response message types and data keys
 */
object CoreProtocol {

    const val REQUEST_CHECK_CONNECT = 1
    const val REQUEST_CONNECT_SERVER = 2
    const val REQUEST_DISCONNECT_SERVER = 3
    const val REQUEST_MSG = 4

    const val REQUEST_CLIENT_MESSENGER = 5

    const val KEY_HOST = "HOST"
    const val KEY_PORT = "PORT"
    const val KEY_DATA = "DATA"

    const val KEY_CHECK_CONNECT = "REQUEST_CHECK_CONNECT"

    const val KEY_CONNECTION_STATE = "CONNECTION_STATE"
    const val KEY_CONNECTION_CODE = "CONNECTION_CODE"
    const val KEY_CONNECTION_MESSAGE = "CONNECTION_MESSAGE"

    /**
     * Response codes are separate from the request codes above.
     */
    const val RESPONSE_MSG = 2
    const val RESPONSE_CONNECT_STATE = 1
}
