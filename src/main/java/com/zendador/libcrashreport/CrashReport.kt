/*
 * Static front for App Center: the enabled check waits on the future from Crashes.isEnabled, and
 * events pass straight to Analytics.trackEvent.
 */
package com.zendador.libcrashreport

import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

/**
 * The app's crash-report library: errors go to App Center's Crashes (the start-up crash task
 * forwards its reports only while it is on), named events to App Center's Analytics.
 */
object CrashReport {

    /**
     * Comparing with true turns a null result into false.
     */
    @JvmStatic
    fun isEnabled(): Boolean = Crashes.isEnabled().get() == true

    @JvmStatic
    fun postEvent(name: String, properties: Map<String, String>?) {
        Analytics.trackEvent(name, properties)
    }
}
