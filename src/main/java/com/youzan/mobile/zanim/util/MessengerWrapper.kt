/*
 * Lets a Messenger be passed where an IInterface is expected, backed by its binder.
 */
package com.youzan.mobile.zanim.util

import android.os.IBinder
import android.os.IInterface
import android.os.Messenger

class MessengerWrapper(val messenger: Messenger) : IInterface {
    override fun asBinder(): IBinder {
        return messenger.binder
    }
}
