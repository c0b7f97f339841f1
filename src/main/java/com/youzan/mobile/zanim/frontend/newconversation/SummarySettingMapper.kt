/*
 * Unwraps the settings from a summary settings response, so the next steps receive only the
 * Settings object.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.summary.remote.SummarySettingResponse

import io.reactivex.functions.Function

internal object SummarySettingMapper : Function<SummarySettingResponse, SummarySettingResponse.Settings> {
    override fun apply(response: SummarySettingResponse): SummarySettingResponse.Settings {
        return response.settings
    }

}
