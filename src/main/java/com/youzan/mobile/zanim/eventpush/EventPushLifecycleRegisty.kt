/*
 * Provides an internal IM lifecycle listener whose create, resume, stop, logout and shop-switch
 * callbacks all have empty bodies.
 */
package com.youzan.mobile.zanim.eventpush

import com.youzan.mobile.zanim.IMLifecycle

internal object EventPushLifecycleRegisty :IMLifecycle{
    override fun onIMCreate() {

    }

    override fun onIMResume() {

    }

    override fun onIMStop() {

    }

    override fun onIMLogout() {

    }

    override fun onIMSwitchShop() {

    }
}
