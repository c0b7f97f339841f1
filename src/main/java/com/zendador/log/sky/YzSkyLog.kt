/*
 * A log entry with a level name and a LogDetail, built from raw arguments by create.
 */
package com.zendador.log.sky

import androidx.annotation.Keep

@Keep
data class YzSkyLog(
  var level: String? = "info",
  val detail: LogDetail = LogDetail(),
  var prettyString: String? = null
) {

  companion object {
    /**
     * Returns null when there is no data and the error is null or empty; otherwise create(7,
     * "net", x, null, null) gives level info, because unknown levels fall back to info, with
     * extras {tag=net}.
     */
    fun create(level: Int, tag: String, anyData: Any?, error: String?, extra: Map<String, String>?): YzSkyLog? {
      if (anyData == null && error.isNullOrEmpty()) {
        return null
      }

      return YzSkyLog().apply {
        // 1 = debug, 2 = info, 3 = warn, 4 = error
        val lv = when (level) {
          1 -> "debug"
          2 -> "info"
          3 -> "warn"
          4 -> "error"
          else -> "info"
        }

        this.level = lv

        // The tag is written first, so a caller extra keyed tag replaces it.
        detail.extra["tag"] = tag
        if (!extra.isNullOrEmpty()) {
          detail.extra.putAll(extra)
        }

        detail.data = anyData
        // An empty error string leaves _error null.
        if (!error.isNullOrEmpty()) {
          detail._error = error
        }
      }
    }
  }
}
