/*
 * Gives Gson the full List<GuangPreviewEntry> type for decoding the preview list.
 */
package com.zendador.max.common.media.ui

import com.google.gson.reflect.TypeToken
import com.zendador.max.common.media.data.GuangPreviewEntry

class PreviewEntryListToken : TypeToken<List<GuangPreviewEntry>>()
