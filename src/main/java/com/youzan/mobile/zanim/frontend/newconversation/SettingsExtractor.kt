/*
 * Maps a summary setting response to its settings object, so later steps in the Rx chain receive
 * only the settings.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.summary.remote.SummarySettingResponse
import io.reactivex.functions.Function

internal object SettingsExtractor : Function<SummarySettingResponse, SummarySettingResponse.Settings> {
    override fun apply(response: SummarySettingResponse): SummarySettingResponse.Settings = response.settings
}
