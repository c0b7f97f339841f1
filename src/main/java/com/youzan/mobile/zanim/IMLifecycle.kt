/*
 * Callbacks for IM create, resume, stop, shop switch and logout.
 */
package com.youzan.mobile.zanim

interface IMLifecycle {

  fun onIMCreate()

  fun onIMResume()

  fun onIMStop()

  fun onIMSwitchShop()

  fun onIMLogout()
}
